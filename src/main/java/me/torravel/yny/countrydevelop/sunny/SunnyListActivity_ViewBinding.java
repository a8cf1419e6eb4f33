/*
 * Connects the three annotated fields of SunnyListActivity to its layout views, and clears them on
 * unbind. Each lookup fails with an error naming the field if its id is missing or the view type
 * differs.
 */
package me.torravel.yny.countrydevelop.sunny;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.base.R;
import com.torravel.base.views.CustomAcitonBar;

public class SunnyListActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity. It becomes null once unbind has run.
   */
  private SunnyListActivity target;

  @UiThread
  public SunnyListActivity_ViewBinding(SunnyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SunnyListActivity_ViewBinding(SunnyListActivity target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", CustomAcitonBar.class);
    target.noDataView = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.no_data_view, "field 'noDataView'", ImageView.class);
    target.sunnyListRv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.sunny_list_rv, "field 'sunnyListRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SunnyListActivity target = this.target;
    // A second unbind call fails here instead of clearing the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.noDataView = null;
    target.sunnyListRv = null;
  }
}
