/*
 * Attaches a CollectiveLandIncomeActivity's six annotated view fields to views in its window and
 * later releases them. Construction assigns every field by resource id, and unbind clears the
 * stored activity and then nulls the same fields. The pair is meant to be used in that order, once
 * each.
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

public class CollectiveLandIncomeActivity_ViewBinding implements Unbinder {
  private CollectiveLandIncomeActivity target;

  @UiThread
  public CollectiveLandIncomeActivity_ViewBinding(CollectiveLandIncomeActivity target) {
    // The no-source form uses the window's decor view as the search root. It must therefore run
    // after the layout has been set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectiveLandIncomeActivity_ViewBinding(CollectiveLandIncomeActivity target, View source) {
    this.target = target;

    // A missing view or a view of a different class makes this lookup fail, and the quoted field
    // name identifies which binding broke.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", CustomAcitonBar.class);
    target.collectiveLandIncomeRb = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.collective_land_income_rb, "field 'collectiveLandIncomeRb'", RadioButton.class);
    target.landCompensationRb = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.land_compensation_rb, "field 'landCompensationRb'", RadioButton.class);
    target.collectiveLandIncomeRg = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.collective_land_income_rg, "field 'collectiveLandIncomeRg'", RadioGroup.class);
    target.yearTv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.year_tv, "field 'yearTv'", TextView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.no_data_view, "field 'noDataView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectiveLandIncomeActivity target = this.target;
    // Guard against double unbinding. After the first call target is null, so a repeat call throws
    // here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is set back to null so the activity no longer refers to its views.
    target.actionBar = null;
    target.collectiveLandIncomeRb = null;
    target.landCompensationRb = null;
    target.collectiveLandIncomeRg = null;
    target.yearTv = null;
    target.noDataView = null;
  }
}
