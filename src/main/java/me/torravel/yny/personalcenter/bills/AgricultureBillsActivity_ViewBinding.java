/*
 * Binds AgricultureBillsActivity's header views and wires its three menu entries to onViewClicked.
 * It keeps each clickable view so unbind can detach its listener.
 */
package me.torravel.yny.personalcenter.bills;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torravel.base.views.CustomAcitonBar;
import com.nongwei.nongwapplication.R;

public class AgricultureBillsActivity_ViewBinding implements Unbinder {
  private AgricultureBillsActivity target;

  /**
   * These views are kept only so unbind can remove the listeners set on them.
   */
  private View agricultureAllowanceView;
  private View administrativePermitView;
  private View landTransferView;

  @UiThread
  public AgricultureBillsActivity_ViewBinding(AgricultureBillsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgricultureBillsActivity_ViewBinding(final AgricultureBillsActivity target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, com.torravel.base.R.id.action_bar, "field 'actionBar'", CustomAcitonBar.class);
    target.userInfoTv = Utils.findRequiredViewAsType(source, R.id.user_info_tv, "field 'userInfoTv'", TextView.class);
    // Each entry's view is looked up once, cast into the field, stored for unbind, then given a
    // click listener; the description names both field and method for the error thrown if the id
    // is missing.
    view = Utils.findRequiredView(source, R.id.agriculture_allowance_tv, "field 'agricultureAllowanceTv' and method 'onViewClicked'");
    target.agricultureAllowanceTv = Utils.castView(view, R.id.agriculture_allowance_tv, "field 'agricultureAllowanceTv'", TextView.class);
    agricultureAllowanceView = view;
    // DebouncingOnClickListener suppresses repeated clicks fired in quick succession, so a double
    // tap starts one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.administrative_punishment_permit_tv, "field 'administrativePunishmentPermitTv' and method 'onViewClicked'");
    target.administrativePunishmentPermitTv = Utils.castView(view, R.id.administrative_punishment_permit_tv, "field 'administrativePunishmentPermitTv'", TextView.class);
    administrativePermitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.land_transfer_tv, "field 'landTransferTv' and method 'onViewClicked'");
    target.landTransferTv = Utils.castView(view, R.id.land_transfer_tv, "field 'landTransferTv'", TextView.class);
    landTransferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AgricultureBillsActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.userInfoTv = null;
    target.agricultureAllowanceTv = null;
    target.administrativePunishmentPermitTv = null;
    target.landTransferTv = null;

    // Listeners are removed as well as the fields nulled, since the views would otherwise keep the
    // anonymous listeners and, through them, the activity.
    agricultureAllowanceView.setOnClickListener(null);
    agricultureAllowanceView = null;
    administrativePermitView.setOnClickListener(null);
    administrativePermitView = null;
    landTransferView.setOnClickListener(null);
    landTransferView = null;
  }
}
