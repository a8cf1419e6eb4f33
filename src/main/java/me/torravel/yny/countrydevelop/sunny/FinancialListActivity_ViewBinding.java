/*
 * Connects the annotated fields of FinancialListActivity to the views in its layout, and clears
 * them again on unbind. The one-argument constructor searches the activity's decor view. Each
 * lookup fails with an error naming the field if the id is missing or the view has the wrong type.
 */
package me.torravel.yny.countrydevelop.sunny;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.base.R;
import com.torravel.base.views.CustomAcitonBar;

public class FinancialListActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity. It becomes null once unbind has run.
   */
  private FinancialListActivity target;

  @UiThread
  public FinancialListActivity_ViewBinding(FinancialListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinancialListActivity_ViewBinding(FinancialListActivity target, View source) {
    this.target = target;

    // The quoted description appears in the error message if this view cannot be found or cast.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", CustomAcitonBar.class);
    target.yearRb1 = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.year_rb_1, "field 'yearRb1'", RadioButton.class);
    target.yearRb2 = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.year_rb_2, "field 'yearRb2'", RadioButton.class);
    target.yearRg = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.year_rg, "field 'yearRg'", RadioGroup.class);
    target.ext1Rv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.ext1_rv, "field 'ext1Rv'", RecyclerView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.no_data_view, "field 'noDataView'", ImageView.class);
    target.financialListRv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.financial_list_rv, "field 'financialListRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinancialListActivity target = this.target;
    // A second unbind call fails here instead of clearing an activity that has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field means the activity no longer holds references to these views.
    target.actionBar = null;
    target.yearRb1 = null;
    target.yearRb2 = null;
    target.yearRg = null;
    target.ext1Rv = null;
    target.noDataView = null;
    target.financialListRv = null;
  }
}
