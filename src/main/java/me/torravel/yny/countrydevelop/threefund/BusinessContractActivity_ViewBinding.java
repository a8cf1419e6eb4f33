/*
 * Attaches a BusinessContractActivity's annotated view fields to the views in its layout and later
 * clears them. The one-argument constructor searches from the activity window's decor view and
 * hands off to the two-argument constructor. That constructor stores the activity and sets each
 * field by resource id. unbind drops the stored activity and nulls the same fields, so binding has
 * to come first and unbinding can succeed only once.
 */
package me.torravel.yny.countrydevelop.threefund;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.base.R;
import com.torravel.base.views.CustomAcitonBar;

public class BusinessContractActivity_ViewBinding implements Unbinder {
  private BusinessContractActivity target;

  @UiThread
  public BusinessContractActivity_ViewBinding(BusinessContractActivity target) {
    // Searching from the decor view only finds these views once the activity has called
    // setContentView; called earlier, the required views are not there yet.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessContractActivity_ViewBinding(BusinessContractActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and to have the given class, and the quoted text
    // names the field in the error raised otherwise. The action bar id comes from the base
    // module's R and the other ids come from the application module's R, so both layouts must be
    // merged into the one the activity set.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", CustomAcitonBar.class);
    target.collectivePropertyAccountRb = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.collective_property_account_rb, "field 'collectivePropertyAccountRb'", RadioButton.class);
    target.projectConstructionAccountRb = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.project_construction_account_rb, "field 'projectConstructionAccountRb'", RadioButton.class);
    target.businessContractRg = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.business_contract_rg, "field 'businessContractRg'", RadioGroup.class);
    target.noDataView = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.no_data_view, "field 'noDataView'", ImageView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.content_tv, "field 'contentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessContractActivity target = this.target;
    // Calling unbind a second time fails here, because target was already cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the activity stop holding references to its views once unbinding is
    // done.
    target.actionBar = null;
    target.collectivePropertyAccountRb = null;
    target.projectConstructionAccountRb = null;
    target.businessContractRg = null;
    target.noDataView = null;
    target.contentTv = null;
  }
}
