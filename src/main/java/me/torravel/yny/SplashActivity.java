/*
 * Shows the splash layout and, while the stored isFirstIn flag is true, first asks the user to
 * accept the protocol. Agreeing in either dialog runs onAgreed. Refusing the first dialog opens a
 * second, firmer one, and refusing that one ends the process. onAgreed clears the flag so that
 * later launches skip the dialogs, requests version info, and one second later opens MainActivity
 * and closes the splash.
 */
package me.torravel.yny;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.torravel.base.dialog.CommonDialog;
import com.torravel.base.dialog.CommonDialogBuilder;
import com.torravel.base.utils.StringUtil;
import com.nongwei.nongwapplication.R;

import me.torravel.yny.utils.UpdateVersionHelper;

public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Only a true stored flag shows the dialog; in this class the flag is written only by
        // onAgreed, which sets it to false.
        if (getSharePrefenceUtil().getBooleanValue("isFirstIn")) {
            showAgreementDialog();
        } else {
            onAgreed();
        }
    }

    private void showAgreementDialog() {
        CommonDialogBuilder.create(this)
                .setTitle(getString(R.string.tiny_hint))
                .setLeftBtnText(getString(R.string.disagree))
                .setRightBtnText(getString(R.string.agree))
                .setContent(TextUtils.concat(getString(R.string.protocal_hint), createProtocolSpan()))
                .setListener(new CommonDialog.CommonDialogListener() {
                    @Override
                    public void commonDialogBtnOkListener(int id, int tag) {
                        onAgreed();
                    }

                    @Override
                    public void commonDialogBtnCancelListener(int id, int tag) {
                        showDisagreeDialog();
                    }
                }).show();
    }

    private void showDisagreeDialog() {
        CommonDialogBuilder.create(this)
                .setTitle(getString(R.string.tiny_hint))
                .setLeftBtnText(getString(R.string.mega_disagree))
                .setRightBtnText(getString(R.string.agree))
                .setContent(TextUtils.concat(getString(R.string.protocal_hint_last), createProtocolSpan()))
                .setListener(new CommonDialog.CommonDialogListener() {
                    @Override
                    public void commonDialogBtnOkListener(int id, int tag) {
                        onAgreed();
                    }

                    @Override
                    public void commonDialogBtnCancelListener(int id, int tag) {
                        // A second refusal terminates the whole process, not just this activity.
                        System.exit(0);
                    }
                }).show();
    }

    private SpannableString createProtocolSpan() {
        // Styles the protocol label in the theme color on a transparent background before it is
        // made clickable.
        SpannableString protocolText = StringUtil.getSpannableStringStyled(mContext,
                getString(R.string.protrocal), true, R.color.the_theme_color, android.R.color.transparent, 0);

        // The span covers the label from 0 to its length, so a tap on any part opens the protocol
        // page in WebViewActivity with the share button hidden.
        protocolText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebViewActivity.builder()
                        .setUrl("http://yny.torravel.me/ynyfile/ynyUser.html")
                        .setShare(false)
                        .start(mContext);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false); // 去除超链接的下划线
            }
        }, 0, protocolText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return protocolText;
    }

    private void onAgreed() {
        getSharePrefenceUtil().setBooleanValue("isFirstIn", false);
        UpdateVersionHelper.onRequestVersionInfo(mContext);
        // Handler() binds to the calling thread's looper, here the main thread, so
        // startMainActivity runs on the UI thread after 1000 ms.
        new Handler().postDelayed(this::startMainActivity, 1000);
    }

    private void startMainActivity() {
        startActivity(new Intent(mContext, MainActivity.class));
        // Back handling closes the splash so that it is not left beneath MainActivity.
        onBackPressed();
    }

    @Override
    protected void initSystemBar() {
        // Overridden to use the full-screen system bar setup.
        initFullSystemBar();
    }
}
