/*
 * Connects AboutYnyActivity's fields and click handler to the views of its layout through
 * ButterKnife, and undoes that in unbind. The one-argument constructor searches the window's decor
 * view. The stored target and click view are what unbind later clears.
 */
package me.torravel.yny.personalcenter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nongwei.nongwapplication.R;

public class AboutYnyActivity_ViewBinding implements Unbinder {
  private AboutYnyActivity target;

  /**
   * Kept so unbind can remove the click listener after the target's field has been nulled.
   */
  private View protocalTvView;

  @UiThread
  public AboutYnyActivity_ViewBinding(AboutYnyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutYnyActivity_ViewBinding(final AboutYnyActivity target, View source) {
    this.target = target;

    View view;
    target.nameAndVersionTv = Utils.findRequiredViewAsType(source, R.id.name_and_version_tv, "field 'nameAndVersionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.protocal_tv, "field 'protocalTv' and method 'onViewClicked'");
    target.protocalTv = Utils.castView(view, R.id.protocal_tv, "field 'protocalTv'", TextView.class);
    protocalTvView = view;
    // Taps are forwarded to the activity's onViewClicked through ButterKnife's debouncing
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutYnyActivity target = this.target;
    // A second unbind throws, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameAndVersionTv = null;
    target.protocalTv = null;

    protocalTvView.setOnClickListener(null);
    protocalTvView = null;
  }
}
