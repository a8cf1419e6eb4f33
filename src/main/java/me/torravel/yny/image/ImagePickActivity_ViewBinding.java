/*
 * Binds ImagePickActivity's four views and gives each a debounced click listener that forwards to
 * onViewClicked, where the view id picks the action. Each clicked view is also cached in a private
 * field so unbind can reach it after the activity's fields are nulled. unbind clears the
 * activity's fields first, then detaches the listeners and drops the cached views, and it refuses
 * to run twice.
 */
package me.torravel.yny.image;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nongwei.nongwapplication.R;

public class ImagePickActivity_ViewBinding implements Unbinder {
  private ImagePickActivity target;

  /**
   * These four cached views mirror the activity's fields, but they are held here so unbind can
   * still reach them once the activity's references are cleared.
   */
  private View spaceView;

  private View takePhotoView;

  private View fromGallayView;

  private View cancelView;

  @UiThread
  public ImagePickActivity_ViewBinding(ImagePickActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImagePickActivity_ViewBinding(final ImagePickActivity target, View source) {
    this.target = target;

    View view;
    // The space field is a plain View, so it needs no castView step, unlike the three text views
    // below.
    view = Utils.findRequiredView(source, R.id.image_pick_space, "field 'imagePickSpace' and method 'onViewClicked'");
    target.imagePickSpace = view;
    spaceView = view;
    // Each view gets its own listener instance, but every one calls the same method with the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_pick_take_photo_tv, "field 'imagePickTakePhotoTv' and method 'onViewClicked'");
    // castView throws if the view under this id is not a TextView, naming the field in the
    // message.
    target.imagePickTakePhotoTv = Utils.castView(view, R.id.image_pick_take_photo_tv, "field 'imagePickTakePhotoTv'", TextView.class);
    takePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_pick_from_gallay_tv, "field 'imagePickFromGallayTv' and method 'onViewClicked'");
    target.imagePickFromGallayTv = Utils.castView(view, R.id.image_pick_from_gallay_tv, "field 'imagePickFromGallayTv'", TextView.class);
    fromGallayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_pick_cancel_tv, "field 'imagePickCancelTv' and method 'onViewClicked'");
    target.imagePickCancelTv = Utils.castView(view, R.id.image_pick_cancel_tv, "field 'imagePickCancelTv'", TextView.class);
    cancelView = view;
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
    ImagePickActivity target = this.target;
    // A second call throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imagePickSpace = null;
    target.imagePickTakePhotoTv = null;
    target.imagePickFromGallayTv = null;
    target.imagePickCancelTv = null;

    // Detaching the listeners releases the anonymous classes that capture target, so the activity
    // is no longer referenced from its views.
    spaceView.setOnClickListener(null);
    spaceView = null;
    takePhotoView.setOnClickListener(null);
    takePhotoView = null;
    fromGallayView.setOnClickListener(null);
    fromGallayView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
