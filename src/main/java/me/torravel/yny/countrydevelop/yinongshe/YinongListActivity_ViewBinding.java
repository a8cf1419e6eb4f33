/*
 * Binds the list and the empty-state image of a YinongListActivity by id and clears them on
 * unbind. The activity finds its header views itself.
 */
package me.torravel.yny.countrydevelop.yinongshe;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nongwei.nongwapplication.R;

public class YinongListActivity_ViewBinding implements Unbinder {
  private YinongListActivity target;

  @UiThread
  public YinongListActivity_ViewBinding(YinongListActivity target) {
    // With no source given, the window's decor view is searched for both ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YinongListActivity_ViewBinding(YinongListActivity target, View source) {
    this.target = target;

    target.yinongListRv = Utils.findRequiredViewAsType(source, R.id.yinong_list_rv, "field 'yinongListRv'", RecyclerView.class);
    target.noDataIv = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YinongListActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yinongListRv = null;
    target.noDataIv = null;
  }
}
