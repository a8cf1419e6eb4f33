/*
 * Binds the four @BindView fields of RegistSetPassWordActivity by looking each id up under a root
 * view, and clears them again in unbind. The one-argument constructor uses the activity's decor
 * view as that root, so it must run after setContentView. findRequiredViewAsType throws when a
 * view is missing or of the wrong type, naming the field in the message.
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

public class RegistSetPassWordActivity_ViewBinding implements Unbinder {
  private RegistSetPassWordActivity target;

  @UiThread
  public RegistSetPassWordActivity_ViewBinding(RegistSetPassWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistSetPassWordActivity_ViewBinding(RegistSetPassWordActivity target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", CustomAcitonBar.class);
    target.setPasswordPhoneTv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.set_password_phone_tv, "field 'setPasswordPhoneTv'", TextView.class);
    target.registerPasswordEt = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.register_password_et, "field 'registerPasswordEt'", ClearableEditText.class);
    target.setPasswordConfirmBtn = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.set_password_confirm_btn, "field 'setPasswordConfirmBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistSetPassWordActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.setPasswordPhoneTv = null;
    target.registerPasswordEt = null;
    target.setPasswordConfirmBtn = null;
  }
}
