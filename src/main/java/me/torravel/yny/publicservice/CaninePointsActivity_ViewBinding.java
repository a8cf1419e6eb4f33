/*
 * Looks up each of CaninePointsActivity's eight bound views in a view tree, assigns them to its
 * fields, and clears them again in unbind. The one-argument constructor searches the window's
 * decor view, and the two-argument one searches any root it is given. findRequiredView and
 * findRequiredViewAsType throw when an id is not found or the view has a different type, and the
 * error message names the field. unbind may run only once.
 */
package me.torravel.yny.publicservice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.base.R;
import com.torravel.base.views.CustomAcitonBar;

public class CaninePointsActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind. Null means the bindings are already cleared.
   */
  private CaninePointsActivity target;

  @UiThread
  public CaninePointsActivity_ViewBinding(CaninePointsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaninePointsActivity_ViewBinding(CaninePointsActivity target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", CustomAcitonBar.class);
    target.systemBarView = Utils.findRequiredView(source, com.nongwei.nongwapplication.R.id.system_bar_view, "field 'systemBarView'");
    target.topLl = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.top_ll, "field 'topLl'", LinearLayout.class);
    target.bottomSheet = Utils.findRequiredView(source, com.nongwei.nongwapplication.R.id.bottom_sheet, "field 'bottomSheet'");
    target.bottomSheetRv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.bottom_sheet_rv, "field 'bottomSheetRv'", RecyclerView.class);
    target.bottomSheetTitleTv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.bottom_sheet_title_tv, "field 'bottomSheetTitleTv'", TextView.class);
    target.bottomSheetNumTv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.bottom_sheet_num_tv, "field 'bottomSheetNumTv'", TextView.class);
    target.sheetParentView = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.sheet_parent_view, "field 'sheetParentView'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaninePointsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind call fails at the check above.
    this.target = null;

    target.actionBar = null;
    target.systemBarView = null;
    target.topLl = null;
    target.bottomSheet = null;
    target.bottomSheetRv = null;
    target.bottomSheetTitleTv = null;
    target.bottomSheetNumTv = null;
    target.sheetParentView = null;
  }
}
