/*
 * Connects an ArgProductsSheetAdapter.MyViewHolder to its row views. The constructor finds the
 * label, name, address, phone and distance TextViews in the inflated row and stores them in the
 * holder's fields, and unbind() clears them again. The constructor must run before any holder
 * field is read.
 */
package me.torravel.yny.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nongwei.nongwapplication.R;

public class ArgProductsSheetAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ArgProductsSheetAdapter.MyViewHolder target;

  @UiThread
  public ArgProductsSheetAdapter$MyViewHolder_ViewBinding(ArgProductsSheetAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the row or the view is not a
    // TextView, so a layout mismatch fails here rather than later as a null.
    target.labelTv = Utils.findRequiredViewAsType(source, R.id.label_tv, "field 'labelTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.distanceTv = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'distanceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArgProductsSheetAdapter.MyViewHolder target = this.target;
    // Clearing target on the first call makes a second unbind() throw instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelTv = null;
    target.nameTv = null;
    target.addressTv = null;
    target.phoneTv = null;
    target.distanceTv = null;
  }
}
