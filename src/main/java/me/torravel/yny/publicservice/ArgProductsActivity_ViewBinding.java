/*
 * Connects an ArgProductsActivity to its views: it finds each view the activity marks with
 * @BindView inside a root view and stores it in the activity's field. Clicks on the area selector,
 * the category selector and the top bar are routed to the activity's onClick through debouncing
 * listeners. unbind clears these fields and listeners and drops the target, so a second unbind
 * throws.
 */
package me.torravel.yny.publicservice;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torravel.base.R;
import com.torravel.base.views.CustomAcitonBar;

public class ArgProductsActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, and that null is what the guard in unbind checks.
   */
  private ArgProductsActivity target;

  /**
   * The three clickable views are kept so unbind can take their listeners off.
   */
  private View areaSelectorTvView;

  private View categorySelectorTvView;

  private View topLlView;

  @UiThread
  public ArgProductsActivity_ViewBinding(ArgProductsActivity target) {
    // Searches the whole window, using the decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArgProductsActivity_ViewBinding(final ArgProductsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is not found, and uses the description string to name
    // the field in the error.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", CustomAcitonBar.class);
    target.areaListRv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.area_list_rv, "field 'areaListRv'", RecyclerView.class);
    target.categoryFirstListRv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.category_first_list_rv, "field 'categoryFirstListRv'", RecyclerView.class);
    target.categorySencondListRv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.category_sencond_list_rv, "field 'categorySencondListRv'", RecyclerView.class);
    // Clickable views are found as plain View and cast separately, so the uncast view can be
    // stored and given the listener.
    view = Utils.findRequiredView(source, com.nongwei.nongwapplication.R.id.area_selector_tv, "field 'areaSelectorTv' and method 'onClick'");
    target.areaSelectorTv = Utils.castView(view, com.nongwei.nongwapplication.R.id.area_selector_tv, "field 'areaSelectorTv'", TextView.class);
    areaSelectorTvView = view;
    // The debouncing listener drops rapid repeat clicks before it forwards one to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.nongwei.nongwapplication.R.id.category_selector_tv, "field 'categorySelectorTv' and method 'onClick'");
    target.categorySelectorTv = Utils.castView(view, com.nongwei.nongwapplication.R.id.category_selector_tv, "field 'categorySelectorTv'", TextView.class);
    categorySelectorTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // No cast is needed, since the field is a plain View.
    target.systemBarView = Utils.findRequiredView(source, com.nongwei.nongwapplication.R.id.system_bar_view, "field 'systemBarView'");
    view = Utils.findRequiredView(source, com.nongwei.nongwapplication.R.id.top_ll, "field 'topLl' and method 'onClick'");
    target.topLl = Utils.castView(view, com.nongwei.nongwapplication.R.id.top_ll, "field 'topLl'", ConstraintLayout.class);
    topLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bottomSheet = Utils.findRequiredView(source, com.nongwei.nongwapplication.R.id.bottom_sheet, "field 'bottomSheet'");
    target.bottomSheetRv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.bottom_sheet_rv, "field 'bottomSheetRv'", RecyclerView.class);
    target.bottomSheetTitleTv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.bottom_sheet_title_tv, "field 'bottomSheetTitleTv'", TextView.class);
    target.bottomSheetNumTv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.bottom_sheet_num_tv, "field 'bottomSheetNumTv'", TextView.class);
    target.sheetParentView = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.sheet_parent_view, "field 'sheetParentView'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArgProductsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.areaListRv = null;
    target.categoryFirstListRv = null;
    target.categorySencondListRv = null;
    target.areaSelectorTv = null;
    target.categorySelectorTv = null;
    target.systemBarView = null;
    target.topLl = null;
    target.bottomSheet = null;
    target.bottomSheetRv = null;
    target.bottomSheetTitleTv = null;
    target.bottomSheetNumTv = null;
    target.sheetParentView = null;

    // The anonymous listeners capture target, so removing them stops the views from holding on to
    // the activity.
    areaSelectorTvView.setOnClickListener(null);
    areaSelectorTvView = null;
    categorySelectorTvView.setOnClickListener(null);
    categorySelectorTvView = null;
    topLlView.setOnClickListener(null);
    topLlView = null;
  }
}
