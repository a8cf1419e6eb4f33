/*
 * Shows the signed-in user's name with a partly masked ID number, then fetches that user's
 * administrative punishment and permit records and shows one of them, picked by a radio group. In
 * loadAdministration, the user info callback fills the header and starts the record search. A
 * successful search stores the parsed result in administration and checks the punishment button.
 * Checking that button fires the group listener, and onTypeChecked then builds styled text from
 * the stored result. The listener must be registered before loading starts, which onCreate
 * ensures, so that this check can reach onTypeChecked.
 */
package me.torravel.yny.personalcenter.bills;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.base.R;
import com.torravel.base.utils.JsonUtil;
import com.torravel.base.views.CustomAcitonBar;

import me.torravel.yny.BaseActivity;
import me.torravel.yny.exceptions.YnyException;
import me.torravel.yny.javabeans.PersonalAdministrationBean;
import me.torravel.yny.javabeans.PersonalPermitBean;
import me.torravel.yny.javabeans.PersonalPunishBean;
import me.torravel.yny.javabeans.UserInfoBean;
import me.torravel.yny.network.RequestCallbackWithYnyCheck;
import me.torravel.yny.network.YinongAPI;
import me.torravel.yny.user.UserSession;

public class PersonalAdministrationActivity extends BaseActivity {

    @BindView(R.id.action_bar)
    CustomAcitonBar actionBar;
    @BindView(com.nongwei.nongwapplication.R.id.personal_punish_rb)
    RadioButton personalPunishRb;
    @BindView(com.nongwei.nongwapplication.R.id.personal_permit_rb)
    RadioButton personalPermitRb;
    @BindView(com.nongwei.nongwapplication.R.id.personal_administration_rg)
    RadioGroup personalAdministrationRg;
    @BindView(com.nongwei.nongwapplication.R.id.personal_info_tv)
    TextView personalInfoTv;
    @BindView(com.nongwei.nongwapplication.R.id.no_data_view)
    ImageView noDataView;
    @BindView(com.nongwei.nongwapplication.R.id.content_tv)
    TextView contentTv;
    /**
     * Stays null until a search result parses; onTypeChecked treats null as no data for either
     * tab.
     */
    PersonalAdministrationBean administration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.nongwei.nongwapplication.R.layout.activity_personal_administration);
        ButterKnife.bind(this);
        // Registering listeners before the request means the button check done in the response
        // callback already reaches onTypeChecked.
        setListeners();
        loadAdministration();
    }

    private void setListeners() {
        actionBar.setListener(this);
        personalAdministrationRg.setOnCheckedChangeListener((rg, rbId) -> {
            onTypeChecked(rg, rbId);
        });
    }

    private void onTypeChecked(RadioGroup group, int rbId) {
        // No-data mode is set first and cleared only when text is produced, so a null result, an
        // empty section or an unknown button id all leave the placeholder showing.
        setNoData(true);
        if (administration == null) return;
        CharSequence message = null;
        switch (rbId) {
            case com.nongwei.nongwapplication.R.id.personal_permit_rb:
                message = buildPermitText();
                break;
            case com.nongwei.nongwapplication.R.id.personal_punish_rb:
                message = buildPunishText();
                break;
        }
        // Both a null and an empty message count as nothing to show here.
        if (!TextUtils.isEmpty(message)) {
            setNoData(false);
            contentTv.setText(message);
        }
    }

    private void loadAdministration() {
        UserSession.requestUserInfo(new UserSession.AuthFailureUserInfoCallback() {
            @Override
            public void onGetInfo(UserInfoBean.ContentBean.BaseInfoBean info) {
                showPersonalInfo(info);
                // The search is keyed by the ID card number and the name from the user info, so it
                // starts only after that info arrives.
                YinongAPI.allInOne.searchPersonalAdministration(info.getIdCard(), info.getUname(), new RequestCallbackWithYnyCheck() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            // The response is checked before it is parsed, and any failure from
                            // the check or from parsing ends in onError.
                            YnyException.check(result);
                            onCheckdResult(result);
                        } catch (YnyException e) {
                            e.printStackTrace();
                            onError(e.getMessage());
                        } catch (Exception e) {
                            e.printStackTrace();
                            onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onCheckdResult(String result) {
                        administration = JsonUtil.fromJson(result, PersonalAdministrationBean.class);
                        // Checking the punishment button fires the group listener, which renders
                        // the punishment section from the result just stored.
                        personalPunishRb.setChecked(true);
                    }

                    @Override
                    public void onError(String message) {
                        // The punishment button is still checked so the view settles; on a first
                        // failure administration is still null, so no-data is shown.
                        personalPunishRb.setChecked(true);
                    }
                });
            }
        });
    }

    private void showPersonalInfo(UserInfoBean.ContentBean.BaseInfoBean info) {
        // Null info clears the header instead of showing partial text.
        if (info == null) {
            personalInfoTv.setText(null);
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("姓名/名称: ").append(info.getUname()).append("\n");
        stringBuilder.append("身份证号码/机构代码: ");
        String idCard = info.getIdCard();
        // Only IDs longer than 3 characters get the number part; for a shorter or empty ID the
        // line ends after its label.
        if (!TextUtils.isEmpty(idCard) && idCard.length() > 3) {
            stringBuilder.append(idCard.substring(0, 3));
            final int displayLength = 6;
            // Up to 6 characters after the first 3 become asterisks, and the rest is kept; an
            // 18-character ID gives 3 characters, 6 asterisks, then its last 9, while "12345"
            // gives "123**".
            final int index = Math.min(idCard.length(), displayLength + 3);
            for (int i = 3; i < index; i++) {
                stringBuilder.append("*");
            }
            stringBuilder.append(idCard.substring(index));
        }
        personalInfoTv.setText(stringBuilder.toString());
    }

    private CharSequence buildPunishText() {
        String punishStr = administration.getContent().getPunish();
        // The punishment section arrives as a string; an empty one returns null, which leaves the
        // no-data view.
        if (TextUtils.isEmpty(punishStr)) return null;
        // That string is itself JSON and is parsed into its own bean.
        PersonalPunishBean bean = JsonUtil.fromJson(punishStr, PersonalPunishBean.class);
        SpannableStringBuilder result = new SpannableStringBuilder();
        result.append(getHintColorText("行政处罚决定书文号: ")).append(bean.getCF_WSH()).append("\n");
        result.append(getHintColorText("处罚名称: ")).append(bean.getCF_CFMC()).append("\n");
        result.append(getHintColorText("行政相对人名称: ")).append(bean.getCF_XDR_MC()).append("\n");
        result.append(getHintColorText("统一社会信用代码: ")).append(bean.getCF_XDR_SHXYM()).append("\n");
        result.append(getHintColorText("法定代表人姓名: ")).append(bean.getCF_FR()).append("\n");
        result.append(getHintColorText("主要违法事实: ")).append(bean.getCF_ZYWFSS()).append("\n");
        result.append(getHintColorText("处罚类别: ")).append(bean.getCF_CFLB()).append("\n");
        result.append(getHintColorText("处罚依据: ")).append(bean.getCF_YJ()).append("\n");
        result.append(getHintColorText("处罚结果: ")).append(bean.getCF_JG()).append("\n");
        result.append(getHintColorText("处罚机关: ")).append(bean.getCF_XZJG()).append("\n");
        result.append(getHintColorText("处罚决定日期: ")).append(bean.getCF_JDRQ()).append("\n");
        result.append(getHintColorText("当前状态: ")).append(bean.getCF_ZT()).append("\n");
        // The last line has no trailing newline, so the text does not end with a blank line.
        result.append(getHintColorText("当前状态备注: ")).append(bean.getCF_DQZTBZ());
        return result;
    }

    private CharSequence buildPermitText() {
        String permitStr = administration.getContent().getPermit();
        // Same rules as the punishment text: an empty section gives null, otherwise the string is
        // parsed as JSON.
        if (TextUtils.isEmpty(permitStr)) return null;
        PersonalPermitBean bean = JsonUtil.fromJson(permitStr, PersonalPermitBean.class);
        SpannableStringBuilder result = new SpannableStringBuilder();
        result.append(getHintColorText("事项名称: ")).append(bean.getXK_SXMC()).append("\n");
        result.append(getHintColorText("行政相对人名称: ")).append(bean.getXK_FR()).append("\n");
        result.append(getHintColorText("业务情形: ")).append(bean.getXK_SSQDQXID()).append("\n");
        result.append(getHintColorText("许可证号: ")).append(bean.getXK_WSH()).append("\n");
        result.append(getHintColorText("许可部门: ")).append(bean.getXK_XZBM()).append("\n");
        result.append(getHintColorText("发证日期: ")).append(bean.getXK_BJRQ()).append("\n");
        result.append(getHintColorText("有效期起: ")).append(bean.getXK_JDRQ()).append("\n");
        result.append(getHintColorText("有效期止: ")).append(bean.getXK_JZQ());
        return result;
    }
}
