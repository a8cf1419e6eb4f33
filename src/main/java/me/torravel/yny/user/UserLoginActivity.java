/*
 * Runs the phone login screen in two modes chosen by a radio group: SMS code on the left button
 * and password on the right. Switching mode rewrites the second field's label, input type and
 * length limit and which links are visible. It also sets isPasswordMode, which updateButtonStates
 * reads whenever either field changes to enable the login and get-code buttons. Submitting first
 * asks the server whether the phone exists: a result that passes the YnyException check registers
 * the account, and a failing one logs in. Either success posts a "login" event on EventBus and
 * closes the screen.
 */
package me.torravel.yny.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.base.pojo.MessageEvent;
import com.torravel.base.utils.StringUtil;
import com.torravel.base.utils.TextChangeListener;
import com.nongwei.nongwapplication.R;

import me.torravel.yny.BaseActivity;
import me.torravel.yny.WebViewActivity;
import me.torravel.yny.exceptions.YnyException;
import me.torravel.yny.network.RequestCallbackWithYnyCheck;
import me.torravel.yny.network.YinongAPI;
import me.torravel.yny.utils.ToastUtils;
import me.torravel.yny.views.ClearableEditTextToLogin;

import org.greenrobot.eventbus.EventBus;

/*
* 用户登录的页面
* */
public class UserLoginActivity extends BaseActivity {
    @BindView(R.id.logo_iv)
    ImageView logoIv;
    @BindView(R.id.title_left_rb)
    RadioButton titleLeftRb;
    @BindView(R.id.title_right_rb)
    RadioButton  titleRightRb;
    @BindView(R.id.title_rg)
    RadioGroup titleRg;
    @BindView(R.id.arrow_left_iv)
    ImageView arrowLeftIv;
    @BindView(R.id.arrow_right_iv)
    ImageView arrowRightIv;

    @BindView(R.id.user_name_tv)
    TextView userNameTv;
    @BindView(R.id.user_name_et)
    ClearableEditTextToLogin userNameEt;
    @BindView(R.id.user_name_divider)
    View userNameDivider;
    @BindView(R.id.psw_tv)
    TextView pswTv;
    @BindView(R.id.psw_et)
    ClearableEditTextToLogin pswEt;
    @BindView(R.id.get_verify_tv)
    TextView getVerifyTv;

    @BindView(R.id.psw_divider)
    View pswDivider;
    @BindView(R.id.login_tv)
    TextView loginTv;
    @BindView(R.id.register_tv)
    TextView registerTv;
    @BindView(R.id.find_psw_tv)
    TextView findPswTv;
    @BindView(R.id.tips_tv)
    TextView tipsTv;

    @BindView(android.R.id.content)
    View contentView;

    @BindView(R.id.back_tv)
    TextView backTv;
    /**
     * False means SMS-code mode. It is set only by the radio listener and read by
     * updateButtonStates to pick the length rule for the second field.
     */
    private boolean isPasswordMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_login);
        // Binding must come before initViews, which reads the bound fields and attaches listeners
        // to them.
        ButterKnife.bind(this);
        initViews();
        // initViews has already checked the left button, so this call changes nothing and fires no
        // second change event.
        titleLeftRb.setChecked(true);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.login_tv:
                submitLogin();
                break;
            case R.id.register_tv:
                Intent intent = new Intent(mContext, UserRegistActivity.class);
                startActivity(intent);
                break;
            case R.id.find_psw_tv:
                Intent findPswIntent = new Intent(mContext, FindPswActivity.class);
                startActivity(findPswIntent);
                break;
            case R.id.get_verify_tv:
                toSendSmsCode(getVerifyTv, userNameEt.getText().toString());
                break;
            case R.id.back_tv:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    private void submitLogin() {
        final String password;
        final String loginType;
        // The checked button decides both the secret sent and the login type. Code mode sends the
        // typed code as is, and password mode sends the MD5 of the typed password. With no
        // selection, the default branch falls back to code mode.
        int id = titleRg.getCheckedRadioButtonId();
        switch (id) {
            case R.id.title_left_rb:
                password = pswEt.getText().toString();
                loginType = UserSession.LOGIN_TYPE_CODE;
                break;
            case R.id.title_right_rb:
                password = StringUtil.getMD5(pswEt.getText().toString());
                loginType = UserSession.LOGIN_TYPE_PASSWORD;
                break;
            default:
                password = pswEt.getText().toString();
                loginType = UserSession.LOGIN_TYPE_CODE;
                break;
        }
        final String phone = userNameEt.getText().toString();
        // The existence check also chooses the route. onSuccess runs YnyException.check: a passing
        // result goes to onCheckdResult, which registers, and a thrown YnyException goes to
        // onError, which logs in. Any other exception only shows the default error toast.
        YinongAPI.sms.exsitPhone(phone, new RequestCallbackWithYnyCheck() {
            @Override
            public void onSuccess(String result) {
                try {
                    YnyException.check(result);
                    onCheckdResult(result);
                } catch (YnyException e) {
                    onError(e.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showDefaultErrToast();
                }
            }

            @Override
            public void onCheckdResult(String result) {
                registerAccount(phone, password);
            }

            @Override
            public void onError(String msg) {
                loginAccount(phone, password, loginType);
            }
        });
    }

    private void loginAccount(String phone, String password, String loginType) {
        YinongAPI.sms.login(phone, password, loginType, new UserSession.LoginCallback(phone, password, loginType) {
            @Override
            public void onCheckdResult(String result) {
                // super stores the sign and saves the session first, so the "login" event is
                // posted only after the session is in place.
                super.onCheckdResult(result);
                EventBus.getDefault().post(new MessageEvent("login"));
                UserLoginActivity.this.finish();
            }
        });
    }

    private void registerAccount(String phone, String password) {
        // Registration passes an empty second argument and a LoginCallback with an empty password
        // and code type, so the session keeps no password hash.
        YinongAPI.sms.register(phone, "", password, new UserSession.LoginCallback(phone, "", UserSession.LOGIN_TYPE_CODE){
            @Override
            public void onCheckdResult(String result) {
                super.onCheckdResult(result);
                EventBus.getDefault().post(new MessageEvent("login"));
                UserLoginActivity.this.finish();
            }
        });
    }

    private void initViews() {
        // The listener is attached before the left button is checked, so checking it runs the
        // code-mode setup.
        titleRg.setOnCheckedChangeListener(checkedChangeListener);
        titleLeftRb.setChecked(!isPasswordMode);

        registerTv.setOnClickListener(this);
        findPswTv.setOnClickListener(this);
        loginTv.setOnClickListener(this);

        userNameEt.addTextChangedListener(userNameWatcher);
        pswEt.addTextChangedListener(pswWatcher);

        getVerifyTv.setOnClickListener(this);
        backTv.setOnClickListener(this);

        String text = getString(R.string.protrocal);
        // The whole agreement string becomes one clickable span that opens the agreement page. It
        // is appended, so any text the layout already gives tipsTv stays in front of it.
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Removes the default link underline.
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View view) {
                WebViewActivity.builder()
                        .setUrl("http://agri.example/files/userAgreement.html")
                        .setShare(false)
                        .start(mContext);
            }
        },0,text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(com.torravel.base.R.color.color_blue_light));
        spannableString.setSpan(colorSpan,0,spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tipsTv.append(spannableString);
        // Without LinkMovementMethod, the ClickableSpan would receive no clicks.
        tipsTv.setMovementMethod(LinkMovementMethod.getInstance());

    }


    @Override
    protected void onKeyboardShowStateChanged(boolean keyboardShowState) {
        super.onKeyboardShowStateChanged(keyboardShowState);
        // 144 dp is converted to pixels for the current screen; at a density of 3.0 that is 432
        // px. The content slides up by that amount while the keyboard shows and returns to 0 when
        // it hides.
        int translation = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 144, getResources().getDisplayMetrics());
        if (keyboardShowState) {
            contentView.animate()
                    .translationY(-translation)
                    .setDuration(200)
                    .start();
        } else {
            contentView.animate()
                    .translationY(0)
                    .setDuration(200)
                    .start();
        }
    }

    private void updateButtonStates() {
        String userName = userNameEt.getText().toString();
        String password = pswEt.getText().toString();
        // Password mode needs at least 6 characters and code mode at least 1, while the phone must
        // be exactly 11. For an 11-digit phone and a 4-character entry, login is enabled in code
        // mode but not in password mode.
        boolean isPswOkay = (isPasswordMode && password.length() >= 6) || (!isPasswordMode && password.length() > 0);
        boolean isUsernameOkay = userName.length() == 11;
        loginTv.setEnabled(isPswOkay && isUsernameOkay);
        // The get-code button depends on the phone alone.
        getVerifyTv.setEnabled(isUsernameOkay);
    }

    private RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int id) {
            switch (id) {
                case R.id.title_left_rb:
                    // The mode flag is set before the field is cleared, because clearing fires
                    // pswWatcher and the recomputed button state must use the new mode.
                    isPasswordMode = false;
                    pswTv.setText("验证码");
                    pswEt.setText("");
                    pswEt.setHint("请输入验证码");
                    pswEt.setInputType(InputType.TYPE_CLASS_NUMBER);
                    // setFilters replaces every existing filter, so this 6-character cap and the
                    // 16-character cap of password mode each fully overwrite the other.
                    pswEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                    // Shows the code as plain text, undoing the masking set by the password
                    // branch.
                    pswEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                    registerTv.setVisibility(View.GONE);
                    findPswTv.setVisibility(View.GONE);
                    tipsTv.setVisibility(View.VISIBLE);
                    getVerifyTv.setVisibility(View.VISIBLE);

                    arrowLeftIv.setVisibility(View.VISIBLE);
                    arrowRightIv.setVisibility(View.GONE);
                    break;
                case R.id.title_right_rb:
                    isPasswordMode = true;
                    pswTv.setText("密码");
                    pswEt.setText("");
                    pswEt.setHint("请输入密码");
                    pswEt.setInputType(InputType.TYPE_CLASS_TEXT);
                    pswEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
                    pswEt.setTransformationMethod(PasswordTransformationMethod.getInstance());

                    registerTv.setVisibility(View.VISIBLE);
                    findPswTv.setVisibility(View.VISIBLE);
                    tipsTv.setVisibility(View.GONE);
                    getVerifyTv.setVisibility(View.GONE);

                    arrowLeftIv.setVisibility(View.GONE);
                    arrowRightIv.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    private TextWatcher userNameWatcher = new TextChangeListener() {
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            // When the phone reaches 11 characters, focus jumps to the second field. The button
            // state is refreshed on every change either way.
            if (!TextUtils.isEmpty(s.toString()) && s.toString().length() == 11) {
                pswEt.getNextFocusUpId();
                pswEt.setFocusable(true);
                pswEt.setFocusableInTouchMode(true);
                pswEt.requestFocus();
            }
            updateButtonStates();
        }
    };

    private TextWatcher pswWatcher = new TextChangeListener() {
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            updateButtonStates();
        }
    };

}
