/*
 * Binds the category list screen's action bar, expandable list and search box to the activity's
 * fields, and sends clicks on the search box to the activity's onClick through a debouncing
 * listener. unbind clears those fields and the listener, and may run only once.
 */
package me.torravel.yny.solvebynet;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torravel.base.views.CustomAcitonBar;
import com.torravel.base.views.expandlv.CustomExpandableListView;
import com.nongwei.nongwapplication.R;

public class SolveByNetGuidanceListActivity_ViewBinding implements Unbinder {
  private SolveByNetGuidanceListActivity target;

  /**
   * Held here only so unbind can detach the click listener, which keeps a reference to the
   * activity.
   */
  private View searchFlView;

  @UiThread
  public SolveByNetGuidanceListActivity_ViewBinding(SolveByNetGuidanceListActivity target) {
    // Looks up the ids under the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SolveByNetGuidanceListActivity_ViewBinding(final SolveByNetGuidanceListActivity target,
      View source) {
    this.target = target;

    View view;
    target.actionBarView = Utils.findRequiredViewAsType(source, R.id.action_bar_view, "field 'actionBarView'", CustomAcitonBar.class);
    target.expandLv = Utils.findRequiredViewAsType(source, R.id.expand_lv, "field 'expandLv'", CustomExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.search_fl, "field 'searchFl' and method 'onClick'");
    target.searchFl = Utils.castView(view, R.id.search_fl, "field 'searchFl'", FrameLayout.class);
    searchFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SolveByNetGuidanceListActivity target = this.target;
    // A cleared target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBarView = null;
    target.expandLv = null;
    target.searchFl = null;

    searchFlView.setOnClickListener(null);
    searchFlView = null;
  }
}
