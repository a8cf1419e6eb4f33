/*
 * Binds the four @BindView fields of ResetPasswordActivity by id under a root view, and clears
 * them in unbind. The one-argument constructor takes the activity's decor view as the root, so it
 * only works once setContentView has run. Each lookup throws if the view is absent or of another
 * type, naming the field it was meant for.
 */
package me.torravel.yny.user;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.base.R;
import com.torravel.base.views.ClearableEditText;
import com.torravel.base.views.CustomAcitonBar;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", CustomAcitonBar.class);
    // register_phone_code_et is bound to registerPhoneCodeEt, which the activity uses as the
    // password input.
    target.registerPhoneCodeEt = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.register_phone_code_et, "field 'registerPhoneCodeEt'", ClearableEditText.class);
    target.resetPasswordConfirmBtn = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.reset_password_confirm_btn, "field 'resetPasswordConfirmBtn'", Button.class);
    target.resetPasswordHintTv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.reset_password_hint_tv, "field 'resetPasswordHintTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // target is nulled on the first call, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.registerPhoneCodeEt = null;
    target.resetPasswordConfirmBtn = null;
    target.resetPasswordHintTv = null;
  }
}
