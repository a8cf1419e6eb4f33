/*
 * Connects an ArgProductsSubCategoryAdapter.MyViewHolder to its row. The constructor finds the
 * name TextView and the selection ImageView and stores them in the holder, and unbind() clears
 * both fields.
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

public class ArgProductsSubCategoryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ArgProductsSubCategoryAdapter.MyViewHolder target;

  @UiThread
  public ArgProductsSubCategoryAdapter$MyViewHolder_ViewBinding(
      ArgProductsSubCategoryAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    // Throws if the id is missing or the view is not an ImageView, rather than leaving the field
    // null.
    target.isSelectedIv = Utils.findRequiredViewAsType(source, R.id.is_selected_iv, "field 'isSelectedIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArgProductsSubCategoryAdapter.MyViewHolder target = this.target;
    // Clearing target first makes a second unbind() fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.isSelectedIv = null;
  }
}
