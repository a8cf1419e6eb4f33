/*
 * Looks up four views under a root view and stores each in a field of a SpendingActivity, then
 * nulls those fields again on unbind. ButterKnife's findRequiredViewAsType throws when an id is
 * absent or the view has another type, so the layout must contain all four views before
 * construction.
 */
package me.torravel.yny.countrydevelop.threefund;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.base.R;
import com.torravel.base.views.CustomAcitonBar;

public class SpendingActivity_ViewBinding implements Unbinder {
  private SpendingActivity target;

  @UiThread
  public SpendingActivity_ViewBinding(SpendingActivity target) {
    // With no root given, the search starts at the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpendingActivity_ViewBinding(SpendingActivity target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", CustomAcitonBar.class);
    target.spendingCategoryRv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.spending_category_rv, "field 'spendingCategoryRv'", RecyclerView.class);
    target.discriptionTv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.discription_tv, "field 'discriptionTv'", TextView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.no_data_view, "field 'noDataView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpendingActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.spendingCategoryRv = null;
    target.discriptionTv = null;
    target.noDataView = null;
  }
}
