/*
 * Attaches an IncomeSituationActivity's seven annotated view fields to views in its window and
 * releases them again. The constructor stores the activity and fills each field by resource id.
 * unbind clears the stored activity first and then nulls every field, so a binding can be released
 * only once and only after it was made.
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

public class IncomeSituationActivity_ViewBinding implements Unbinder {
  private IncomeSituationActivity target;

  @UiThread
  public IncomeSituationActivity_ViewBinding(IncomeSituationActivity target) {
    // Uses the window's decor view as the root, which holds the activity's views only after
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeSituationActivity_ViewBinding(IncomeSituationActivity target, View source) {
    this.target = target;

    // A required lookup either returns a view of the stated class or raises an error that quotes
    // the field name. The action bar id comes from the base module's R, the rest from the
    // application module's R.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", CustomAcitonBar.class);
    target.villageCooperativeRb = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.village_cooperative_rb, "field 'villageCooperativeRb'", RadioButton.class);
    target.villageCollectiveEnterpriseRb = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.village_collective_enterprise_rb, "field 'villageCollectiveEnterpriseRb'", RadioButton.class);
    target.villageCommitteeRb = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.village_committee_rb, "field 'villageCommitteeRb'", RadioButton.class);
    // The radio group is found under the fixed_assets_account_rg id, so the layout set by the
    // activity must contain a RadioGroup with that id.
    target.fixedAssetsAccountRg = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.fixed_assets_account_rg, "field 'fixedAssetsAccountRg'", RadioGroup.class);
    target.timeTv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.time_tv, "field 'timeTv'", TextView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.no_data_view, "field 'noDataView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeSituationActivity target = this.target;
    // Stops a repeated unbind: once target has been cleared below, any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field leaves the activity holding no view references.
    target.actionBar = null;
    target.villageCooperativeRb = null;
    target.villageCollectiveEnterpriseRb = null;
    target.villageCommitteeRb = null;
    target.fixedAssetsAccountRg = null;
    target.timeTv = null;
    target.noDataView = null;
  }
}
