/*
 * Connects a PublicInfoAdapter.MyHolder to its row. The constructor finds the content, tag label,
 * year and date TextViews, plus the two divider Views and the dot View, and stores them in the
 * holder. unbind() sets all seven fields back to null.
 */
package me.torravel.yny.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nongwei.nongwapplication.R;

public class PublicInfoAdapter$MyHolder_ViewBinding implements Unbinder {
  private PublicInfoAdapter.MyHolder target;

  @UiThread
  public PublicInfoAdapter$MyHolder_ViewBinding(PublicInfoAdapter.MyHolder target, View source) {
    this.target = target;

    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.labelTv = Utils.findRequiredViewAsType(source, R.id.label_tv, "field 'labelTv'", TextView.class);
    target.dateYearTv = Utils.findRequiredViewAsType(source, R.id.date_year_tv, "field 'dateYearTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    // The dividers and the dot are looked up as plain Views with no type check, since the adapter
    // only toggles their visibility.
    target.bottomDivider = Utils.findRequiredView(source, R.id.bottom_divider, "field 'bottomDivider'");
    target.topDivider = Utils.findRequiredView(source, R.id.top_divider, "field 'topDivider'");
    target.dotView = Utils.findRequiredView(source, R.id.dot_view, "field 'dotView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicInfoAdapter.MyHolder target = this.target;
    // A second unbind() throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
    target.labelTv = null;
    target.dateYearTv = null;
    target.dateTv = null;
    target.bottomDivider = null;
    target.topDivider = null;
    target.dotView = null;
  }
}
