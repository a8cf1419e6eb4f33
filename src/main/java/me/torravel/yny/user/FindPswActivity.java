/*
 * Password set-or-reset screen built on PhoneCodeActivity's phone and SMS code form. The "reset"
 * extra picks the title. The phone field is filled from UserSession.userPhone and locked when a
 * number is stored. Confirm opens ResetPasswordActivity with REQUEST_CODE, so the base class
 * finishes this screen once that one returns RESULT_OK.
 */
package me.torravel.yny.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.nongwei.nongwapplication.R;

import me.torravel.yny.network.RequestCallbackWithYnyCheck;
import me.torravel.yny.network.YinongAPI;
import me.torravel.yny.utils.ToastUtils;

/**
 * 找回或设置密码
 */

public class FindPswActivity extends PhoneCodeActivity {
    private boolean resetMode;

    public static void start(Context context, boolean resetMode) {
        Intent intent = new Intent(context, FindPswActivity.class);
        intent.putExtra("reset", resetMode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must precede super.onCreate, which calls initViews, and initViews reads resetMode to
        // choose the title.
        readResetMode();
        super.onCreate(savedInstanceState);
    }

    private void readResetMode() {
        resetMode = getIntent().getBooleanExtra("reset", false);
    }

    @Override
    protected void initViews() {
        int resId = resetMode ? R.string.reset_password : R.string.set_password;
        actionBar.setTitleText(getResources().getString(resId));

        phoneCodePhoneEt.setHint(R.string.hint_input_phone);
        // Editable only when no number is stored; a stored number is shown but cannot be changed.
        if (TextUtils.isEmpty(UserSession.userPhone)) {
            phoneCodePhoneEt.setEnabled(true);
        } else {
            phoneCodePhoneEt.setEnabled(false);
        }

        // A locked field is drawn in the base hint color and an open one in text_color_3.
        int resPhoneColorId = TextUtils.isEmpty(UserSession.userPhone) ? R.color.text_color_3 : com.torravel.base.R.color.text_color_hint;
        phoneCodePhoneEt.setTextColor(getResources().getColor(resPhoneColorId));
        phoneCodePhoneEt.setText(UserSession.userPhone);
    }

    @Override
    protected void onConfirm(CharSequence phoneCs, CharSequence codeCs) {
        ResetPasswordActivity.start(this, phoneCs.toString(), codeCs.toString(), resetMode, REQUEST_CODE);
    }

    @Override
    protected void sendSmsCode(@NonNull String phone) {
        YinongAPI.sms.codeByPassword(phone, new RequestCallbackWithYnyCheck() {
            @Override
            public void onCheckdResult(String json) {
                // Reports success only in onCheckdResult, after the checked response comes back.
                ToastUtils.showToast(getResources().getString(R.string.send_phone_code_success));
            }
        });
    }
}
