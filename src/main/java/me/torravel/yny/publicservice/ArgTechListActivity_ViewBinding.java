/*
 * Binds the action bar, the list and the no-data image of ArgTechListActivity to its fields by id.
 * It looks them up in the window's decor view unless another root view is passed. A missing or
 * wrongly typed view makes findRequiredViewAsType fail with the field name in its message.
 */
package me.torravel.yny.publicservice;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.base.R;
import com.torravel.base.views.CustomAcitonBar;

public class ArgTechListActivity_ViewBinding implements Unbinder {
  private ArgTechListActivity target;

  @UiThread
  public ArgTechListActivity_ViewBinding(ArgTechListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArgTechListActivity_ViewBinding(ArgTechListActivity target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", CustomAcitonBar.class);
    target.argTechListRv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.arg_tech_list_rv, "field 'argTechListRv'", RecyclerView.class);
    target.noDataIv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.no_data_view, "field 'noDataIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArgTechListActivity target = this.target;
    // A second unbind finds target null and throws, so each binding is cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.argTechListRv = null;
    target.noDataIv = null;
  }
}
