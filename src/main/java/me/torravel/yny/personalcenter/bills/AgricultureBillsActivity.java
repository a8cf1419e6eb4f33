/*
 * Personal bills hub that shows the user's name and ID number and opens one of three detail
 * screens from the matching text entry. onCreate binds the views, registers the activity as the
 * action bar listener and asks UserSession for the user's info; the callback fills the header
 * text.
 */
package me.torravel.yny.personalcenter.bills;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torravel.base.views.CustomAcitonBar;
import com.nongwei.nongwapplication.R;

import me.torravel.yny.BaseActivity;
import me.torravel.yny.javabeans.UserInfoBean;
import me.torravel.yny.user.UserSession;

public class AgricultureBillsActivity extends BaseActivity {
    @BindView(com.torravel.base.R.id.action_bar)
    CustomAcitonBar actionBar;
    @BindView(R.id.user_info_tv)
    TextView userInfoTv;
    @BindView(R.id.agriculture_allowance_tv)
    TextView agricultureAllowanceTv;
    @BindView(R.id.administrative_punishment_permit_tv)
    TextView administrativePunishmentPermitTv;
    @BindView(R.id.land_transfer_tv)
    TextView landTransferTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agriculture_bills);
        ButterKnife.bind(this);
        actionBar.setListener(this);
        loadUserInfo();
    }

    private void loadUserInfo() {
        UserSession.fetchUserInfo(new UserSession.AuthFailureUserInfoCallback() {
            @Override
            public void onGetInfo(UserInfoBean.ContentBean.BaseInfoBean baseInfoBean) {
                // There are three outcomes: a name and an ID give a two-line text, a name without
                // an ID gives a one-line user label, and no name leaves the text empty even if an
                // ID exists.
                StringBuffer userInfo = new StringBuffer();
                if (!TextUtils.isEmpty(baseInfoBean.getUname())) {
                    if (!TextUtils.isEmpty(baseInfoBean.getIdCard())) {
                        userInfo.append("姓名: ").append(baseInfoBean.getUname()).append("\n身份证号: ").append(baseInfoBean.getIdCard());
                    } else {
                        userInfo.append("用户: ").append(baseInfoBean.getUname());
                    }
                }
                userInfoTv.setText(userInfo);
            }
        });
    }


    /**
     * All three entries share this handler; the view id picks the screen to open, and any other id
     * does nothing.
     */
    @OnClick({R.id.agriculture_allowance_tv, R.id.administrative_punishment_permit_tv, R.id.land_transfer_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.agriculture_allowance_tv:
                startActivity(new Intent(mContext, AgricultureAllowanceActivity.class));
                break;
            case R.id.administrative_punishment_permit_tv:
                Intent intent = new Intent(mContext, PersonalAdministrationActivity.class);
                startActivity(intent);
                break;
            case R.id.land_transfer_tv:
                startActivity(new Intent(mContext, LandTransferActivity.class));
                break;
        }
    }
}
