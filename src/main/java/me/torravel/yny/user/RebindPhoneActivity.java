/*
 * Changes the signed-in user's phone number, using the base phone and SMS code form with
 * relabelled texts. On a checked success it parses a LoginBean and stores the new phone and the
 * bean's content as the session sign. It then saves the session, posts a "userInfoRefresh"
 * MessageEvent and closes.
 */
package me.torravel.yny.user;

import com.torravel.base.pojo.MessageEvent;
import com.torravel.base.utils.JsonUtil;
import com.nongwei.nongwapplication.R;

import me.torravel.yny.javabeans.LoginBean;
import me.torravel.yny.network.RequestCallbackWithYnyCheck;
import me.torravel.yny.network.YinongAPI;
import me.torravel.yny.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改手机号
 */

public class RebindPhoneActivity extends PhoneCodeActivity {

    @Override
    protected void initViews() {
        actionBar.setTitleText(R.string.edit_phone);
        phoneCodePhoneHintTv.setText(R.string.new_phone);
        phoneCodeHintTv.setText(R.string.phone_code_sms);
        phoneCodeConfirmBtn.setText(R.string.confirm);
    }

    @Override
    protected void onConfirm(CharSequence phoneCs, CharSequence codeCs) {
        showProgressDialog();
        YinongAPI.sms.changePhone(phoneCs.toString(), codeCs.toString(), new RequestCallbackWithYnyCheck(mContext) {
            @Override
            public void onCheckdResult(String json) {
                LoginBean bean = JsonUtil.fromJson(json, LoginBean.class);
                ToastUtils.showToast("修改成功");
                // Both session fields are set before saveSession, so the saved state holds the new
                // phone together with its new sign.
                UserSession.userPhone = phoneCs.toString();
                UserSession.sessionSign = bean.getContent();
                UserSession.saveSession();
                // Posted after saving, so subscribers that reread the session see the new values.
                EventBus.getDefault().post(new MessageEvent("userInfoRefresh"));
                finish();
            }
        });
    }
}
