/*
 * Binds the detail activity's RecyclerView field to the list_rv view, throwing if that view is
 * missing or is not a RecyclerView, and clears the field again on unbind.
 */
package me.torravel.yny.solvebynet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nongwei.nongwapplication.R;

public class SolveByNetResultDetailActivity_ViewBinding implements Unbinder {
  private SolveByNetResultDetailActivity target;

  @UiThread
  public SolveByNetResultDetailActivity_ViewBinding(SolveByNetResultDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SolveByNetResultDetailActivity_ViewBinding(SolveByNetResultDetailActivity target,
      View source) {
    this.target = target;

    target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SolveByNetResultDetailActivity target = this.target;
    // Clearing target first makes a repeated unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listRv = null;
  }
}
