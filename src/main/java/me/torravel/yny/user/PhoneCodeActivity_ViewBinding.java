/*
 * Fills PhoneCodeActivity's nine annotated view fields from a root view. Each lookup is required
 * and typed, so a missing id or a view of the wrong class throws with the quoted field name. It
 * attaches no click listeners, because PhoneCodeActivity registers them itself in addListeners.
 * unbind nulls every field and may run only once.
 */
package me.torravel.yny.user;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.base.R;
import com.torravel.base.views.ClearableEditText;
import com.torravel.base.views.CustomAcitonBar;

public class PhoneCodeActivity_ViewBinding implements Unbinder {
  private PhoneCodeActivity target;

  @UiThread
  public PhoneCodeActivity_ViewBinding(PhoneCodeActivity target) {
    // Without a root, lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneCodeActivity_ViewBinding(PhoneCodeActivity target, View source) {
    // Kept so unbind can reach the same activity's fields later.
    this.target = target;

    // action_bar is resolved through com.torravel.base.R, the other ids through the app's R class.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", CustomAcitonBar.class);
    // findRequiredViewAsType fails fast here, so the layout must contain each of these ids with a
    // matching view class.
    target.phoneCodePhoneEt = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.phone_code_phone_et, "field 'phoneCodePhoneEt'", ClearableEditText.class);
    target.phoneCodePhoneCodeEt = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.phone_code_phone_code_et, "field 'phoneCodePhoneCodeEt'", ClearableEditText.class);
    target.phoneCodePhoneCodeBtn = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.phone_code_phone_code_btn, "field 'phoneCodePhoneCodeBtn'", Button.class);
    target.phoneCodeConfirmBtn = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.phone_code_confirm_btn, "field 'phoneCodeConfirmBtn'", Button.class);
    target.protrocalTv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.protrocal_tv, "field 'protrocalTv'", TextView.class);
    target.protrocalLl = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.protrocal_ll, "field 'protrocalLl'", LinearLayout.class);
    target.phoneCodePhoneHintTv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.phone_code_phone_hint_tv, "field 'phoneCodePhoneHintTv'", TextView.class);
    target.phoneCodeHintTv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.phone_code_hint_tv, "field 'phoneCodeHintTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneCodeActivity target = this.target;
    // A cleared binding throws on a second unbind instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.actionBar = null;
    target.phoneCodePhoneEt = null;
    target.phoneCodePhoneCodeEt = null;
    target.phoneCodePhoneCodeBtn = null;
    target.phoneCodeConfirmBtn = null;
    target.protrocalTv = null;
    target.protrocalLl = null;
    target.phoneCodePhoneHintTv = null;
    target.phoneCodeHintTv = null;
  }
}
