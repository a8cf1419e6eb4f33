/*
 * Binds ImageEditActivity's action bar, preview and two buttons, and routes clicks on the rotate
 * and confirm buttons to onViewClicked. There the view id decides the action. The clicked views
 * are also kept in this object's own fields, so unbind can remove their listeners after the
 * activity's fields are cleared. Clicks pass through DebouncingOnClickListener, which ignores
 * rapid repeat clicks.
 */
package me.torravel.yny.image;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torravel.base.R;
import com.torravel.base.views.CustomAcitonBar;

public class ImageEditActivity_ViewBinding implements Unbinder {
  private ImageEditActivity target;

  private View rotateTvView;

  private View confirmTvView;

  @UiThread
  public ImageEditActivity_ViewBinding(ImageEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageEditActivity_ViewBinding(final ImageEditActivity target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", CustomAcitonBar.class);
    target.editIv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.edit_iv, "field 'editIv'", ImageView.class);
    View view;
    // The lookup and the type check are split because this view serves both as a field and as a
    // click target. The description string names both for the error message.
    view = Utils.findRequiredView(source, com.nongwei.nongwapplication.R.id.rotate_tv, "field 'rotateTv' and method 'onViewClicked'");
    target.rotateTv = Utils.castView(view, com.nongwei.nongwapplication.R.id.rotate_tv, "field 'rotateTv'", TextView.class);
    rotateTvView = view;
    // target is final so the anonymous listener can call it. The listener keeps a reference to the
    // activity until unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.nongwei.nongwapplication.R.id.confirm_tv, "field 'confirmTv' and method 'onViewClicked'");
    target.confirmTv = Utils.castView(view, com.nongwei.nongwapplication.R.id.confirm_tv, "field 'confirmTv'", TextView.class);
    confirmTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.editIv = null;
    target.rotateTv = null;
    target.confirmTv = null;

    // Detaching the listeners drops their references to the activity, and then the cached views
    // are released as well.
    rotateTvView.setOnClickListener(null);
    rotateTvView = null;
    confirmTvView.setOnClickListener(null);
    confirmTvView = null;
  }
}
