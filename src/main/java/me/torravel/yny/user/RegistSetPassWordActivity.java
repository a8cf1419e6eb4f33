/*
 * Final step of phone registration: the launcher passes the phone number and SMS code as extras,
 * the screen shows the number, and the user types a password. The confirm button is enabled only
 * while the field is non-empty. Tapping it first sends exsitPhone for the number and, only when
 * noError accepts the returned code, registers with the MD5 of the password. The registration
 * reply goes to a UserSession.LoginCallback built with the same phone and hash, after which
 * MainActivity is opened.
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
import com.torravel.base.network.CommonOkhttpReqListener;
import com.torravel.base.utils.JsonUtil;
import com.torravel.base.utils.StringUtil;
import com.torravel.base.utils.TextChangeListener;
import com.torravel.base.views.ClearableEditText;
import com.torravel.base.views.CustomAcitonBar;

import me.torravel.yny.BaseActivity;
import me.torravel.yny.MainActivity;
import me.torravel.yny.javabeans.LoginBean;
import me.torravel.yny.network.YinongAPI;
import me.torravel.yny.utils.ToastUtils;

/**
 * 设置密码
 */

public class RegistSetPassWordActivity extends BaseActivity {

    @BindView(R.id.action_bar)
    CustomAcitonBar actionBar;
    @BindView(com.nongwei.nongwapplication.R.id.set_password_phone_tv)
    TextView setPasswordPhoneTv;
    @BindView(com.nongwei.nongwapplication.R.id.register_password_et)
    ClearableEditText registerPasswordEt;
    @BindView(com.nongwei.nongwapplication.R.id.set_password_confirm_btn)
    Button setPasswordConfirmBtn;

    private String phoneCode;
    private String phone;

    /**
     * The extra keys "phoneCode" and "phone" must match the ones read in loadExtras, or both
     * fields stay null.
     */
    public static void start(Activity context, String phone, String code, int requestCode) {
        Intent intent = new Intent(context, RegistSetPassWordActivity.class);
        intent.putExtra("phoneCode", code);
        intent.putExtra("phone", phone);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.nongwei.nongwapplication.R.layout.activity_set_password);
        ButterKnife.bind(this);

        // Order matters: loadExtras must fill phone before showPhone displays it and before any
        // request sends it.
        loadExtras();
        showPhone();
        setupListeners();
    }

    private void loadExtras() {
        Intent intent = getIntent();
        phoneCode = intent.getStringExtra("phoneCode");
        phone = intent.getStringExtra("phone");
    }

    private void showPhone() {
        setPasswordPhoneTv.setText(phone);
    }

    private void setupListeners() {
        actionBar.setListener(this);
        registerPasswordEt.addTextChangedListener(new TextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty input enables the button; unlike ResetPasswordActivity, no minimum
                // length is enforced here.
                setPasswordConfirmBtn.setEnabled(!TextUtils.isEmpty(s));
            }
        });
        setPasswordConfirmBtn.setOnClickListener(v -> onConfirmClick(v));
    }

    private void onConfirmClick(View v) {
        checkPhoneExists();
    }

    /**
     * register runs only from the success branch below, so a rejected code leaves the account
     * untouched and shows the server's msg instead.
     */
    private void checkPhoneExists() {
        YinongAPI.sms.exsitPhone(phone, new CommonOkhttpReqListener() {

            @Override
            public void onSuccess(final String response) {
                try {
                    LoginBean loginBean = JsonUtil.fromJson(response, LoginBean.class);
                    if (YinongAPI.noError(loginBean.getCode())) {
                        register();
                    } else {
                        ToastUtils.showToast(loginBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Parse failures, including a null bean that throws on getCode, go through the
                    // same onError path, so the user sees the default toast.
                    onError(e.getMessage());
                }
            }

            @Override
            public void onError(final String errorMsg) {
                ToastUtils.showToast(ToastUtils.DEFAULT_MES);
            }
        });
    }

    private void register() {
        String pwd = registerPasswordEt.getText().toString();
        // Only the StringUtil.getMD5 hash leaves the device, and the same hash is given to
        // LoginCallback so both agree.
        String pwdmd5 = StringUtil.getMD5(pwd);
        YinongAPI.sms.register(phone, pwdmd5, phoneCode, new UserSession.LoginCallback(phone, pwdmd5, UserSession.LOGIN_TYPE_PASSWORD) {
            @Override
            public void onCheckdResult(String response) {
                // The inherited handling runs first, then MainActivity is opened; CLEAR_TOP
                // removes any activities stacked above an existing MainActivity.
                super.onCheckdResult(response);
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }

        });
    }
}
