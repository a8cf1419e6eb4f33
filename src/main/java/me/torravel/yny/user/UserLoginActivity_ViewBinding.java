/*
 * Fills UserLoginActivity's annotated view fields by looking up each id under a root view, and
 * clears them again on unbind. Every lookup is required, so a missing view, or one of the wrong
 * class, fails during binding rather than later on use. unbind may run only once; a second call
 * throws.
 */
package me.torravel.yny.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nongwei.nongwapplication.R;

import me.torravel.yny.views.ClearableEditTextToLogin;

public class UserLoginActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and that null marks the bindings as already cleared.
   */
  private UserLoginActivity target;

  @UiThread
  public UserLoginActivity_ViewBinding(UserLoginActivity target) {
    // With no root given, lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserLoginActivity_ViewBinding(UserLoginActivity target, View source) {
    this.target = target;

    // contentView is the framework content container, the view the activity slides up when the
    // keyboard shows. findRequiredView checks only that the view is present, not its type.
    target.contentView = Utils.findRequiredView(source, android.R.id.content, "field 'contentView'");
    target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
    target.titleLeftRb = Utils.findRequiredViewAsType(source, R.id.title_left_rb, "field 'titleLeftRb'", RadioButton.class);
    target.titleRightRb = Utils.findRequiredViewAsType(source, R.id.title_right_rb, "field 'titleRightRb'", RadioButton.class);
    target.titleRg = Utils.findRequiredViewAsType(source, R.id.title_rg, "field 'titleRg'", RadioGroup.class);
    target.arrowLeftIv = Utils.findRequiredViewAsType(source, R.id.arrow_left_iv, "field 'arrowLeftIv'", ImageView.class);
    target.arrowRightIv = Utils.findRequiredViewAsType(source, R.id.arrow_right_iv, "field 'arrowRightIv'", ImageView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    // Both input fields are bound as ClearableEditTextToLogin, so the layout must declare that
    // class for these ids.
    target.userNameEt = Utils.findRequiredViewAsType(source, R.id.user_name_et, "field 'userNameEt'", ClearableEditTextToLogin.class);
    target.userNameDivider = Utils.findRequiredView(source, R.id.user_name_divider, "field 'userNameDivider'");
    target.pswTv = Utils.findRequiredViewAsType(source, R.id.psw_tv, "field 'pswTv'", TextView.class);
    target.pswEt = Utils.findRequiredViewAsType(source, R.id.psw_et, "field 'pswEt'", ClearableEditTextToLogin.class);
    target.getVerifyTv = Utils.findRequiredViewAsType(source, R.id.get_verify_tv, "field 'getVerifyTv'", TextView.class);
    target.pswDivider = Utils.findRequiredView(source, R.id.psw_divider, "field 'pswDivider'");
    target.loginTv = Utils.findRequiredViewAsType(source, R.id.login_tv, "field 'loginTv'", TextView.class);
    target.registerTv = Utils.findRequiredViewAsType(source, R.id.register_tv, "field 'registerTv'", TextView.class);
    target.findPswTv = Utils.findRequiredViewAsType(source, R.id.find_psw_tv, "field 'findPswTv'", TextView.class);
    target.tipsTv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tipsTv'", TextView.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before the fields are nulled, so any later unbind call fails the
    // check above.
    this.target = null;

    // Nulling each field drops the activity's references to its views, so the activity must not
    // use them after this.
    target.contentView = null;
    target.logoIv = null;
    target.titleLeftRb = null;
    target.titleRightRb = null;
    target.titleRg = null;
    target.arrowLeftIv = null;
    target.arrowRightIv = null;
    target.userNameTv = null;
    target.userNameEt = null;
    target.userNameDivider = null;
    target.pswTv = null;
    target.pswEt = null;
    target.getVerifyTv = null;
    target.pswDivider = null;
    target.loginTv = null;
    target.registerTv = null;
    target.findPswTv = null;
    target.tipsTv = null;
    target.backTv = null;
  }
}
