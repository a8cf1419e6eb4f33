/*
 * Fills the search activity's four view fields from a root view and nulls them on unbind.
 * findRequiredViewAsType throws when an id is missing or maps to a view of another class, so every
 * one of these ids must exist in the layout.
 */
package me.torravel.yny.countrydevelop.yinongshe;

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

public class YinongActivitySearchActivity_ViewBinding implements Unbinder {
  private YinongActivitySearchActivity target;

  @UiThread
  public YinongActivitySearchActivity_ViewBinding(YinongActivitySearchActivity target) {
    // The decor view is only a usable root once the activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YinongActivitySearchActivity_ViewBinding(YinongActivitySearchActivity target, View source) {
    this.target = target;

    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", ClearableEditText.class);
    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    target.searchHistoryFl = Utils.findRequiredViewAsType(source, R.id.search_history_fl, "field 'searchHistoryFl'", FlowLayout.class);
    target.publicInfoRv = Utils.findRequiredViewAsType(source, R.id.public_info_rv, "field 'publicInfoRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YinongActivitySearchActivity target = this.target;
    // Because target is cleared first, a second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEt = null;
    target.cancelTv = null;
    target.searchHistoryFl = null;
    target.publicInfoRv = null;
  }
}
