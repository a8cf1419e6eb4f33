/*
 * Binds the fragment's one RecyclerView from its inflated view and clears it on unbind.
 */
package me.torravel.yny.countrydevelop.yinongshe;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nongwei.nongwapplication.R;

public class YinongListFragment_ViewBinding implements Unbinder {
  private YinongListFragment target;

  /**
   * The source is the view the fragment inflated in onCreateView.
   */
  @UiThread
  public YinongListFragment_ViewBinding(YinongListFragment target, View source) {
    this.target = target;

    target.yinongInfoRv = Utils.findRequiredViewAsType(source, R.id.yinong_info_rv, "field 'yinongInfoRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YinongListFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yinongInfoRv = null;
  }
}
