/*
 * Base screen for forms that take a phone number and an SMS code. onCreate inflates the shared
 * layout, binds the views and attaches listeners, and only then calls the initViews hook, so
 * subclasses change texts on views that are already wired. The confirm button is enabled only
 * while both fields hold text, and it hands their contents to the abstract onConfirm. When a child
 * activity started with REQUEST_CODE returns RESULT_OK, this screen finishes too.
 */
package me.torravel.yny.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.base.R;
import com.torravel.base.utils.TextChangeListener;
import com.torravel.base.views.ClearableEditText;
import com.torravel.base.views.CustomAcitonBar;

import me.torravel.yny.BaseActivity;
import me.torravel.yny.WebViewActivity;

/**
 * 需要填写手机号和短信验证码的页面的基类
 */

public abstract class PhoneCodeActivity extends BaseActivity {
    /**
     * Used by subclasses when starting a follow-up screen; onActivityResult matches on it.
     */
    protected static final int REQUEST_CODE = 1;

    /**
     * Resolved through com.torravel.base.R, the import above, while every other field names the
     * app's R explicitly.
     */
    @BindView(R.id.action_bar)
    CustomAcitonBar actionBar;
    @BindView(com.nongwei.nongwapplication.R.id.phone_code_phone_et)
    ClearableEditText phoneCodePhoneEt;
    @BindView(com.nongwei.nongwapplication.R.id.phone_code_phone_code_et)
    ClearableEditText phoneCodePhoneCodeEt;
    @BindView(com.nongwei.nongwapplication.R.id.phone_code_phone_code_btn)
    Button phoneCodePhoneCodeBtn;
    @BindView(com.nongwei.nongwapplication.R.id.phone_code_confirm_btn)
    Button phoneCodeConfirmBtn;
    @BindView(com.nongwei.nongwapplication.R.id.protrocal_tv)
    TextView protrocalTv;
    @BindView(com.nongwei.nongwapplication.R.id.protrocal_ll)
    LinearLayout protrocalLl;
    @BindView(com.nongwei.nongwapplication.R.id.phone_code_phone_hint_tv)
    TextView phoneCodePhoneHintTv;
    @BindView(com.nongwei.nongwapplication.R.id.phone_code_hint_tv)
    TextView phoneCodeHintTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.nongwei.nongwapplication.R.layout.activity_phone_code);
        ButterKnife.bind(this);
        addListeners();
        // Running after addListeners means any text a subclass sets here fires the watcher, so a
        // prefilled phone field counts toward enabling confirm.
        initViews();
    }

    /**
     * Does nothing by default; subclasses override it to set titles, hints and texts.
     */
    protected void initViews(){

    }

    /**
     * 监听器和文本变化监听器
     */
    private void addListeners() {
        actionBar.setListener(this);
        TextChangeListener textChangeListener = new TextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // Recomputed from both fields on each edit; null or zero length counts as empty,
                // but spaces do not.
                boolean anyEmpty =
                        TextUtils.isEmpty(phoneCodePhoneEt.getText())
                                || TextUtils.isEmpty(phoneCodePhoneCodeEt.getText());
                phoneCodeConfirmBtn.setEnabled(!anyEmpty);
            }
        };
        phoneCodePhoneEt.addTextChangedListener(textChangeListener);
        phoneCodePhoneCodeEt.addTextChangedListener(textChangeListener);
        // These three views call back into onClick below instead of using ButterKnife click
        // bindings.
        phoneCodeConfirmBtn.setOnClickListener(this);
        phoneCodePhoneCodeBtn.setOnClickListener(this);
        protrocalTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case com.nongwei.nongwapplication.R.id.phone_code_phone_code_btn:
                toSendSmsCode(phoneCodePhoneCodeBtn, phoneCodePhoneEt.getText().toString());
                break;
            case com.nongwei.nongwapplication.R.id.phone_code_confirm_btn:
                // Passes the fields' live Editable contents; the implementations convert them with
                // toString.
                onConfirm(phoneCodePhoneEt.getText(), phoneCodePhoneCodeEt.getText());
                break;
            case com.nongwei.nongwapplication.R.id.protrocal_tv:
                // Opens the fixed page URL in WebViewActivity with sharing turned off.
                WebViewActivity.builder().setUrl("http://service.example/ynyfile/ynyUser.html")
                        .setShare(false).start(mContext);
                break;
        }

    }

    /**
     * 点击确定按钮时的操作
     * @param phoneCs 手机号
     * @param codeCs 验证码
     */
    protected abstract void onConfirm(CharSequence phoneCs, CharSequence codeCs);
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both values must match, so a cancelled result or another request code leaves this screen
        // open.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            finish();
        }
    }

}
