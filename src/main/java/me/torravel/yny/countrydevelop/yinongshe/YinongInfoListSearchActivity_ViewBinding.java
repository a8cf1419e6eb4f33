/*
 * Looks up the four views of a YinongInfoListSearchActivity by id, stores them in its fields and
 * clears those fields on unbind. No listeners are attached here; the activity sets its own in
 * setListeners.
 */
package me.torravel.yny.countrydevelop.yinongshe;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.base.views.ClearableEditText;
import com.torravel.base.views.FlowLayout;
import com.nongwei.nongwapplication.R;

public class YinongInfoListSearchActivity_ViewBinding implements Unbinder {
  private YinongInfoListSearchActivity target;

  @UiThread
  public YinongInfoListSearchActivity_ViewBinding(YinongInfoListSearchActivity target) {
    // With no source given, the window's decor view is searched for each id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YinongInfoListSearchActivity_ViewBinding(YinongInfoListSearchActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name appears in the message.
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", ClearableEditText.class);
    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    target.searchHistoryFl = Utils.findRequiredViewAsType(source, R.id.search_history_fl, "field 'searchHistoryFl'", FlowLayout.class);
    target.containerView = Utils.findRequiredViewAsType(source, R.id.container, "field 'containerView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YinongInfoListSearchActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEt = null;
    target.cancelTv = null;
    target.searchHistoryFl = null;
    target.containerView = null;
  }
}
