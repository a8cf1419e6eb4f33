/*
 * Binds LandTransferActivity's three view fields to views found by id, by default in the
 * activity's window, and nulls them on unbind.
 */
package me.torravel.yny.personalcenter.bills;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.base.views.CustomAcitonBar;
import com.nongwei.nongwapplication.R;

public class LandTransferActivity_ViewBinding implements Unbinder {
  private LandTransferActivity target;

  @UiThread
  public LandTransferActivity_ViewBinding(LandTransferActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandTransferActivity_ViewBinding(LandTransferActivity target, View source) {
    this.target = target;

    // These lookups are required: a missing id or a view of another class makes binding throw,
    // with the quoted field name in the message.
    target.personalInfoTv = Utils.findRequiredViewAsType(source, R.id.personal_info_tv, "field 'personalInfoTv'", TextView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", ImageView.class);
    target.actionBar = Utils.findRequiredViewAsType(source, com.torravel.base.R.id.action_bar, "field 'actionBar'", CustomAcitonBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LandTransferActivity target = this.target;
    // Throws when called a second time, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personalInfoTv = null;
    target.noDataView = null;
    target.actionBar = null;
  }
}
