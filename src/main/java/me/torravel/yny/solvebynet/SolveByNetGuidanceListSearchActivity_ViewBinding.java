/*
 * Binds the search screen's input box, cancel button, history flow layout and result list to the
 * activity's fields. No click listeners are set here; the activity attaches its own in code, so
 * unbind only nulls the four fields.
 */
package me.torravel.yny.solvebynet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.base.views.ClearableEditText;
import com.torravel.base.views.FlowLayout;
import com.torravel.base.views.expandlv.CustomExpandableListView;
import com.nongwei.nongwapplication.R;

public class SolveByNetGuidanceListSearchActivity_ViewBinding implements Unbinder {
  private SolveByNetGuidanceListSearchActivity target;

  @UiThread
  public SolveByNetGuidanceListSearchActivity_ViewBinding(
      SolveByNetGuidanceListSearchActivity target) {
    // Searches the whole window under its decor view, which needs the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SolveByNetGuidanceListSearchActivity_ViewBinding(
      SolveByNetGuidanceListSearchActivity target, View source) {
    this.target = target;

    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", ClearableEditText.class);
    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    target.searchHistoryFl = Utils.findRequiredViewAsType(source, R.id.search_history_fl, "field 'searchHistoryFl'", FlowLayout.class);
    target.expandLv = Utils.findRequiredViewAsType(source, R.id.expand_lv, "field 'expandLv'", CustomExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SolveByNetGuidanceListSearchActivity target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEt = null;
    target.cancelTv = null;
    target.searchHistoryFl = null;
    target.expandLv = null;
  }
}
