/*
 * Connects a PublicInfoSearchAdapter.MyHolder to its row. The constructor finds the content and
 * date TextViews and stores them in the holder, and unbind() clears both fields.
 */
package me.torravel.yny.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nongwei.nongwapplication.R;

public class PublicInfoSearchAdapter$MyHolder_ViewBinding implements Unbinder {
  private PublicInfoSearchAdapter.MyHolder target;

  @UiThread
  public PublicInfoSearchAdapter$MyHolder_ViewBinding(PublicInfoSearchAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicInfoSearchAdapter.MyHolder target = this.target;
    // Calling unbind() twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
    target.dateTv = null;
  }
}
