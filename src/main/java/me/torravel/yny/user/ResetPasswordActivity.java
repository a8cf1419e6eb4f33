/*
 * One screen serves two flows, chosen by the "reset" extra: the title and hint text differ, and
 * submit calls changePwd when it is true and findPassWord when it is false. Phone and SMS code
 * come from the launcher, and the typed password is sent only as its MD5 hash. The confirm button
 * needs at least 6 characters. Both requests reply through a UserSession.LoginCallback, then set
 * RESULT_OK and finish. Only the false flow also opens UserLoginActivity, and only when
 * UserSession.sessionSign is still empty after the callback.
 */
package me.torravel.yny.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.base.R;
import com.torravel.base.utils.StringUtil;
import com.torravel.base.utils.TextChangeListener;
import com.torravel.base.views.ClearableEditText;
import com.torravel.base.views.CustomAcitonBar;

import me.torravel.yny.BaseActivity;
import me.torravel.yny.network.YinongAPI;

/**
 * 重置密码=true 设置登录密码-false
 */

public class ResetPasswordActivity extends BaseActivity {

    @BindView(R.id.action_bar)
    CustomAcitonBar actionBar;
    @BindView(com.nongwei.nongwapplication.R.id.register_phone_code_et)
    ClearableEditText registerPhoneCodeEt;
    @BindView(com.nongwei.nongwapplication.R.id.reset_password_confirm_btn)
    Button resetPasswordConfirmBtn;
    @BindView(com.nongwei.nongwapplication.R.id.reset_password_hint_tv)
    TextView resetPasswordHintTv;

    /**
     * True selects the reset title, the new-password hint and changePwd; false selects the
     * set-password texts and findPassWord.
     */
    private boolean reset;
    private String phone;
    private String smsCode;

    /**
     * Keys must match loadExtras; reset is stored as a boolean extra.
     */
    public static void start(Activity context, String phone, String smsCode, boolean reset, int requestCode) {
        Intent intent = new Intent(context, ResetPasswordActivity.class);
        intent.putExtra("reset", reset);
        intent.putExtra("phone", phone);
        intent.putExtra("smsCode", smsCode);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.nongwei.nongwapplication.R.layout.activity_reset_password);
        ButterKnife.bind(this);

        loadExtras();
        setupTexts();
        setupListeners();
    }

    private void loadExtras() {
        Intent intent = getIntent();
        // A missing extra defaults to false, which is the set-password flow.
        reset = intent.getBooleanExtra("reset", false);
        phone = intent.getStringExtra("phone");
        smsCode = intent.getStringExtra("smsCode");
    }

    private void setupTexts() {
        actionBar.setTitleText(reset ? com.nongwei.nongwapplication.R.string.reset_password
                : com.nongwei.nongwapplication.R.string.set_password);
        resetPasswordHintTv.setText(reset ? com.nongwei.nongwapplication.R.string.new_password
                : com.nongwei.nongwapplication.R.string.password);
    }

    private void setupListeners() {
        actionBar.setListener(this);
        registerPhoneCodeEt.addTextChangedListener(new TextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // Example: "12345" keeps the button disabled, and "123456" enables it.
                resetPasswordConfirmBtn.setEnabled(!TextUtils.isEmpty(s) && s.length() >= 6);
            }
        });

        resetPasswordConfirmBtn.setOnClickListener(v -> onConfirmClick(v));
    }

    private void onConfirmClick(View v) {
        submit();
    }

    private void submit() {
        // Despite its name, this field holds the new password typed by the user.
        String pwd = registerPhoneCodeEt.getText().toString();
        String pwdmd5 = StringUtil.getMD5(pwd);
        if (reset) {
            // Note the argument order: the SMS code comes before the hash here but after it in the
            // findPassWord call below.
            YinongAPI.sms.changePwd(phone, smsCode, pwdmd5,
                    new UserSession.LoginCallback(phone, pwdmd5, UserSession.LOGIN_TYPE_PASSWORD) {
                        @Override
                        public void onCheckdResult(String response) {
                            super.onCheckdResult(response);
                            setResult(RESULT_OK);
                            finish();
                        }
                    });
        } else {
            YinongAPI.sms.findPassWord(phone, pwdmd5, smsCode,
                    new UserSession.LoginCallback(phone, pwdmd5, UserSession.LOGIN_TYPE_PASSWORD) {
                        @Override
                        public void onCheckdResult(String response) {
                            super.onCheckdResult(response);
                            // Checked after the inherited handling; when no session sign is set,
                            // the login screen is brought forward with CLEAR_TOP. Either way this
                            // screen reports RESULT_OK and closes.
                            if (TextUtils.isEmpty(UserSession.sessionSign)) {
                                Intent intent = new Intent(mContext, UserLoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                            setResult(RESULT_OK);
                            finish();
                        }
                    });
        }
    }
}
