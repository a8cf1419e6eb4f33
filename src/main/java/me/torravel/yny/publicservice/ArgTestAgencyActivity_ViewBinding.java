/*
 * Finds eight views of ArgTestAgencyActivity by id in a root view and stores them in its fields,
 * then sets every one of them to null in unbind. The one-argument constructor uses the activity
 * window's decor view as the root. systemBarView and bottomSheet are plain View fields, so they go
 * through findRequiredView, which does no class check; the rest go through findRequiredViewAsType,
 * which also checks the class. A missing view makes either call fail with the field name in its
 * message.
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

public class ArgTestAgencyActivity_ViewBinding implements Unbinder {
  private ArgTestAgencyActivity target;

  @UiThread
  public ArgTestAgencyActivity_ViewBinding(ArgTestAgencyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArgTestAgencyActivity_ViewBinding(ArgTestAgencyActivity target, View source) {
    this.target = target;

    // action_bar is resolved through the base library's R, and every other id through the app's R.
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
    ArgTestAgencyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a second unbind reaches the null check above and
    // throws.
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
