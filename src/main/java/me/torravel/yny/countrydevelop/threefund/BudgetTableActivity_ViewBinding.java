/*
 * Binds BudgetTableActivity's nine @BindView fields, covering the action bar, two radio groups
 * with their buttons, the unit text and the no-data image, following ButterKnife's binding form.
 * The constructor looks each view up by id under a root view and assigns it to the activity's
 * field, and unbind nulls every one of them. The ids and field names here must match the
 * activity's annotations.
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

public class BudgetTableActivity_ViewBinding implements Unbinder {
    private BudgetTableActivity target;

    @UiThread
    public BudgetTableActivity_ViewBinding(BudgetTableActivity target) {
        // The decor view is the lookup root, so this must run after setContentView, which is why
        // the activity binds only after setting its layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BudgetTableActivity_ViewBinding(BudgetTableActivity target, View source) {
        this.target = target;

        // Each lookup throws when its id is missing from the layout or the view has another type,
        // and the quoted field name appears in that error; the action bar id comes from the base
        // library's R, the rest from the app's R.
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", CustomAcitonBar.class);
        target.villageCooperativeRb = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.village_cooperative_rb, "field 'villageCooperativeRb'", RadioButton.class);
        target.villageCommitteeRb = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.village_committee_rb, "field 'villageCommitteeRb'", RadioButton.class);
        target.budgetTableRg = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.budget_table_rg, "field 'budgetTableRg'", RadioGroup.class);
        target.unitTv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.unit_tv, "field 'unitTv'", TextView.class);
        target.noDataView = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.no_data_view, "field 'noDataView'", ImageView.class);
        target.incomeBudgetTableRb = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.income_budget_table_rb, "field 'incomeBudgetTableRb'", RadioButton.class);
        target.spendingBudgetTableRb = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.spending_budget_table_rb, "field 'spendingBudgetTableRb'", RadioButton.class);
        target.tableTypeRg = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.table_type_rg, "field 'tableTypeRg'", RadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BudgetTableActivity target = this.target;
        // Nulling target first makes a repeated unbind fail fast instead of touching a released
        // activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is cleared so the activity no longer holds its views after unbind.
        target.actionBar = null;
        target.villageCooperativeRb = null;
        target.villageCommitteeRb = null;
        target.budgetTableRg = null;
        target.unitTv = null;
        target.noDataView = null;
        target.incomeBudgetTableRb = null;
        target.spendingBudgetTableRb = null;
        target.tableTypeRg = null;
    }
}
