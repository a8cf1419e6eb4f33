/*
 * Looks up the search box, the cancel text, the result list and the history FlowLayout of
 * ArgTechSearchActivity by id and assigns them to its fields; unbind sets them back to null. All
 * four ids come from the app's R, unlike the other screens, which mix in the base library's R.
 * Lookup uses the window's decor view when no root is given, and findRequiredViewAsType fails with
 * the field name when a view is missing or has another class.
 */
package me.torravel.yny.publicservice;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.base.views.ClearableEditText;
import com.torravel.base.views.FlowLayout;
import com.nongwei.nongwapplication.R;

public class ArgTechSearchActivity_ViewBinding implements Unbinder {
  private ArgTechSearchActivity target;

  @UiThread
  public ArgTechSearchActivity_ViewBinding(ArgTechSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArgTechSearchActivity_ViewBinding(ArgTechSearchActivity target, View source) {
    this.target = target;

    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", ClearableEditText.class);
    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    target.searchResultListRv = Utils.findRequiredViewAsType(source, R.id.search_result_list_rv, "field 'searchResultListRv'", RecyclerView.class);
    target.searchHistoryFl = Utils.findRequiredViewAsType(source, R.id.search_history_fl, "field 'searchHistoryFl'", FlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArgTechSearchActivity target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEt = null;
    target.cancelTv = null;
    target.searchResultListRv = null;
    target.searchHistoryFl = null;
  }
}
