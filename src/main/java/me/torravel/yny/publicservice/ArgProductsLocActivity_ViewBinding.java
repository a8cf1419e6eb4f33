/*
 * Finds the action bar and the list in a root view and stores them in the activity's fields, and
 * unbind sets those fields back to null; with no click bindings, there are no listeners to remove.
 */
package me.torravel.yny.publicservice;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.base.R;
import com.torravel.base.views.CustomAcitonBar;

public class ArgProductsLocActivity_ViewBinding implements Unbinder {
  private ArgProductsLocActivity target;

  @UiThread
  public ArgProductsLocActivity_ViewBinding(ArgProductsLocActivity target) {
    // Uses the window's decor view as the root, so the views are found anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArgProductsLocActivity_ViewBinding(ArgProductsLocActivity target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", CustomAcitonBar.class);
    target.listRv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.list_rv, "field 'listRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArgProductsLocActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.listRv = null;
  }
}
