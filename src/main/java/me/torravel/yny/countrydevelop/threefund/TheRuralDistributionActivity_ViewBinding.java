/*
 * Fills six package-visible fields of TheRuralDistributionActivity with views found under a root
 * view, and nulls them on unbind. Each lookup uses findRequiredViewAsType, which throws when an id
 * is missing from the layout or points to a view of another class, so a layout change that drops
 * one of these ids fails at bind time rather than later.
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

public class TheRuralDistributionActivity_ViewBinding implements Unbinder {
  private TheRuralDistributionActivity target;

  @UiThread
  public TheRuralDistributionActivity_ViewBinding(TheRuralDistributionActivity target) {
    // Defaulting to the decor view means the lookup only works after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TheRuralDistributionActivity_ViewBinding(TheRuralDistributionActivity target, View source) {
    this.target = target;

    // The action bar id comes from the base module's R class, while the other five ids come from
    // the application's R class.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", CustomAcitonBar.class);
    target.welfareExpenditureOfVillagersRb = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.welfare_expenditure_of_villagers_rb, "field 'welfareExpenditureOfVillagersRb'", RadioButton.class);
    target.incomeDistributionOverYearRb = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.income_distribution_over_year_rb, "field 'incomeDistributionOverYearRb'", RadioButton.class);
    target.theRuralDistributionRg = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.the_rural_distribution_rg, "field 'theRuralDistributionRg'", RadioGroup.class);
    target.timeTv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.time_tv, "field 'timeTv'", TextView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.no_data_view, "field 'noDataView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TheRuralDistributionActivity target = this.target;
    // Nulling target before the fields makes any second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.welfareExpenditureOfVillagersRb = null;
    target.incomeDistributionOverYearRb = null;
    target.theRuralDistributionRg = null;
    target.timeTv = null;
    target.noDataView = null;
  }
}
