/*
 * Drives the countdown on the view that requests a verification code. Each tick shows the
 * remaining whole seconds with a retry prompt and disables the view, and the finish re-enables it
 * with either the get-code or the regain-code text. The default runs 30 seconds in one-second
 * steps, and a null view lets the timer run without touching any UI.
 */
package me.torravel.yny.user;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.nongwei.nongwapplication.R;

public class PhoneCodeTimer extends CountDownTimer{

    private TextView textView;
    private boolean isResend;

    public PhoneCodeTimer(@Nullable TextView textView) {
        this(textView,30000,1000);
    }

    public PhoneCodeTimer(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        isResend = false;
    }


    @Override
    public void onTick(long l) {
        // A countdown runs only after a code was sent, so its end offers to send again.
        isResend = true;
        if (textView == null) return;
        // Integer division truncates, so 29,400 ms left shows 29.
        textView.setText(TextUtils.concat(String.valueOf(l/1000),"秒后重试"));
        textView.setEnabled(false);
    }

    @Override
    public void onFinish() {
        if (textView == null) return;
        textView.setText(isResend ? R.string.regain_phone_code:R.string.get_phone_code);
        textView.setEnabled(true);
    }
}
