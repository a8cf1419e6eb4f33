/*
 * Links YinongInfoListFirstAdapter.MyViewHolder's name TextView and its item_view child to views
 * in a row. unbind clears both fields and may be called only once.
 */
package me.torravel.yny.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nongwei.nongwapplication.R;

public class YinongInfoListFirstAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private YinongInfoListFirstAdapter.MyViewHolder target;

  @UiThread
  public YinongInfoListFirstAdapter$MyViewHolder_ViewBinding(
      YinongInfoListFirstAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    // The holder declares its own itemView field, so this assigns the child with id item_view to
    // that field. RecyclerView.ViewHolder's final itemView is left as it is.
    target.itemView = Utils.findRequiredView(source, R.id.item_view, "field 'itemView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    YinongInfoListFirstAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a second unbind throws at the guard.
    this.target = null;

    target.nameTv = null;
    target.itemView = null;
  }
}
