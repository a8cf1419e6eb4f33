/*
 * Links YinongInfoListSubAreaAdapter.MyViewHolder's name TextView and selection ImageView to views
 * in a row by id. unbind clears both fields and may run only once.
 */
package me.torravel.yny.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nongwei.nongwapplication.R;

public class YinongInfoListSubAreaAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private YinongInfoListSubAreaAdapter.MyViewHolder target;

  @UiThread
  public YinongInfoListSubAreaAdapter$MyViewHolder_ViewBinding(
      YinongInfoListSubAreaAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    // Throws if is_selected_iv is missing or is not an ImageView.
    target.isSelectedIv = Utils.findRequiredViewAsType(source, R.id.is_selected_iv, "field 'isSelectedIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YinongInfoListSubAreaAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference first makes a second unbind throw instead of clearing again.
    this.target = null;

    target.nameTv = null;
    target.isSelectedIv = null;
  }
}
