/*
 * Links the annotated fields of SolveByNetResultAdapter.MyHolder to views inside one row. The
 * constructor finds each view by id under source and stores it in the holder. unbind sets the same
 * fields back to null and works only once.
 */
package me.torravel.yny.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nongwei.nongwapplication.R;

public class SolveByNetResultAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * This is null after unbind, and unbind uses that to tell that the bindings were already
   * cleared.
   */
  private SolveByNetResultAdapter.MyHolder target;

  @UiThread
  public SolveByNetResultAdapter$MyHolder_ViewBinding(SolveByNetResultAdapter.MyHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name appears in that error message.
    target.nodeNameTv = Utils.findRequiredViewAsType(source, R.id.node_name_tv, "field 'nodeNameTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.labelTv = Utils.findRequiredViewAsType(source, R.id.label_tv, "field 'labelTv'", TextView.class);
    target.unitNameTv = Utils.findRequiredViewAsType(source, R.id.unit_name_tv, "field 'unitNameTv'", TextView.class);
    target.suggestTv = Utils.findRequiredViewAsType(source, R.id.suggest_tv, "field 'suggestTv'", TextView.class);
    // The dividers and the dot are typed as plain View, so for these only their presence is
    // checked.
    target.bottomDivider = Utils.findRequiredView(source, R.id.bottom_divider, "field 'bottomDivider'");
    target.topDivider = Utils.findRequiredView(source, R.id.top_divider, "field 'topDivider'");
    target.dotView = Utils.findRequiredView(source, R.id.dot_view, "field 'dotView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SolveByNetResultAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated call fails at the guard above
    // instead of clearing twice.
    this.target = null;

    target.nodeNameTv = null;
    target.dateTv = null;
    target.labelTv = null;
    target.unitNameTv = null;
    target.suggestTv = null;
    target.bottomDivider = null;
    target.topDivider = null;
    target.dotView = null;
  }
}
