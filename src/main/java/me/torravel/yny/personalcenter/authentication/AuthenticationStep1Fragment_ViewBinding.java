/*
 * Binds the four views of step 1 from the fragment's root view and routes clicks on the next
 * button to onViewClicked through a debouncing listener. unbind nulls the fields, detaches the
 * listener, and throws IllegalStateException on a second call.
 */
package me.torravel.yny.personalcenter.authentication;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torravel.base.views.ClearableEditText;
import com.nongwei.nongwapplication.R;

public class AuthenticationStep1Fragment_ViewBinding implements Unbinder {
    private AuthenticationStep1Fragment target;

    private View viewNextStepBtn;

    @UiThread
    public AuthenticationStep1Fragment_ViewBinding(final AuthenticationStep1Fragment target, View source) {
        this.target = target;

        target.loginPhoneTv = Utils.findRequiredViewAsType(source, R.id.login_phone_tv, "field 'loginPhoneTv'", TextView.class);
        target.realNameEt = Utils.findRequiredViewAsType(source, R.id.real_name_et, "field 'realNameEt'", ClearableEditText.class);
        target.idCardNoEt = Utils.findRequiredViewAsType(source, R.id.id_card_no_et, "field 'idCardNoEt'", ClearableEditText.class);
        // Found as a plain View and cast separately, so the same object can be kept in
        // viewNextStepBtn for unbind.
        View nextStepBtn = Utils.findRequiredView(source, R.id.next_step_btn, "field 'nextStepBtn' and method 'onViewClicked'");
        target.nextStepBtn = Utils.castView(nextStepBtn, R.id.next_step_btn, "field 'nextStepBtn'", Button.class);
        viewNextStepBtn = nextStepBtn;
        nextStepBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        AuthenticationStep1Fragment target = this.target;
        // Rejects a second unbind once target has been released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.loginPhoneTv = null;
        target.realNameEt = null;
        target.idCardNoEt = null;
        target.nextStepBtn = null;

        // Removing the listener drops its link to the fragment through target.
        viewNextStepBtn.setOnClickListener(null);
        viewNextStepBtn = null;
    }
}
