/*
 * Binds fourteen views from the activity's layout into OnlineConsultActivity's fields and sends
 * clicks on seven of them (three add images, the commit button and three preview images) to the
 * activity's single onViewClicked method. The one-argument constructor searches the window's decor
 * view, and the two-argument one looks up each required view and casts it to its field's type.
 * Every clickable view is also kept in a private field of this binder so that unbind can detach
 * its listener. The activity reference doubles as a guard: unbind clears it, and a second unbind
 * then throws IllegalStateException.
 */
package me.torravel.yny.publicservice;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torravel.base.R;
import com.torravel.base.views.ClearableEditText;
import com.torravel.base.views.CustomAcitonBar;

public class OnlineConsultActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, and that null is what marks the
   * bindings as cleared.
   */
  private OnlineConsultActivity target;

  /**
   * Handles to the clickable views, held so unbind can remove their listeners after the activity's
   * own fields have already been nulled.
   */
  private View addIv1View;
  private View addIv2View;
  private View addIv3View;
  private View commitBtnView;
  private View previewIv1View;
  private View previewIv2View;
  private View previewIv3View;

  @UiThread
  public OnlineConsultActivity_ViewBinding(OnlineConsultActivity target) {
    // The search root is the window's decor view, so the activity's content view must already be
    // set, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineConsultActivity_ViewBinding(final OnlineConsultActivity target, View source) {
    this.target = target;

    View view;
    // The action bar id is resolved from the base module's R class and every other id from the
    // app's R class; the quoted description is what the lookup reports if the view is missing or
    // has another type.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", CustomAcitonBar.class);
    target.consultantHintTv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.consultant_hint_tv, "field 'consultantHintTv'", TextView.class);
    target.consultantEt = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.consultant_et, "field 'consultantEt'", ClearableEditText.class);
    target.consultingPhoneHintTv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.consulting_phone_hint_tv, "field 'consultingPhoneHintTv'", TextView.class);
    target.consultingPhoneEt = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.consulting_phone_et, "field 'consultingPhoneEt'", ClearableEditText.class);
    target.consultingContentHintTv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.consulting_content_hint_tv, "field 'consultingContentHintTv'", TextView.class);
    // Clickable views are fetched as a plain View, then cast for the field, so the one reference
    // can be stored, cast and given a listener.
    view = Utils.findRequiredView(source, com.nongwei.nongwapplication.R.id.add_iv_1, "field 'addIv1' and method 'onViewClicked'");
    target.addIv1 = Utils.castView(view, com.nongwei.nongwapplication.R.id.add_iv_1, "field 'addIv1'", ImageView.class);
    addIv1View = view;
    // All seven listeners forward to the same onViewClicked, which has to tell the views apart by
    // the View it receives; the debouncing base class drops rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.nongwei.nongwapplication.R.id.add_iv_2, "field 'addIv2' and method 'onViewClicked'");
    target.addIv2 = Utils.castView(view, com.nongwei.nongwapplication.R.id.add_iv_2, "field 'addIv2'", ImageView.class);
    addIv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.nongwei.nongwapplication.R.id.add_iv_3, "field 'addIv3' and method 'onViewClicked'");
    target.addIv3 = Utils.castView(view, com.nongwei.nongwapplication.R.id.add_iv_3, "field 'addIv3'", ImageView.class);
    addIv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.nongwei.nongwapplication.R.id.commit_btn, "field 'commitBtn' and method 'onViewClicked'");
    target.commitBtn = Utils.castView(view, com.nongwei.nongwapplication.R.id.commit_btn, "field 'commitBtn'", Button.class);
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the consultant and phone inputs, this one is a plain EditText and gets no click
    // listener.
    target.cnosultingContentEt = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.cnosulting_content_et, "field 'cnosultingContentEt'", EditText.class);
    view = Utils.findRequiredView(source, com.nongwei.nongwapplication.R.id.preview_iv_1, "field 'previewIv1' and method 'onViewClicked'");
    target.previewIv1 = Utils.castView(view, com.nongwei.nongwapplication.R.id.preview_iv_1, "field 'previewIv1'", ImageView.class);
    previewIv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.nongwei.nongwapplication.R.id.preview_iv_2, "field 'previewIv2' and method 'onViewClicked'");
    target.previewIv2 = Utils.castView(view, com.nongwei.nongwapplication.R.id.preview_iv_2, "field 'previewIv2'", ImageView.class);
    previewIv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.nongwei.nongwapplication.R.id.preview_iv_3, "field 'previewIv3' and method 'onViewClicked'");
    target.previewIv3 = Utils.castView(view, com.nongwei.nongwapplication.R.id.preview_iv_3, "field 'previewIv3'", ImageView.class);
    previewIv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineConsultActivity target = this.target;
    // A second call fails here; target is cleared before any field, so the guard still holds if a
    // later line throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so they stop keeping the view hierarchy reachable through
    // the activity.
    target.actionBar = null;
    target.consultantHintTv = null;
    target.consultantEt = null;
    target.consultingPhoneHintTv = null;
    target.consultingPhoneEt = null;
    target.consultingContentHintTv = null;
    target.addIv1 = null;
    target.addIv2 = null;
    target.addIv3 = null;
    target.commitBtn = null;
    target.cnosultingContentEt = null;
    target.previewIv1 = null;
    target.previewIv2 = null;
    target.previewIv3 = null;

    // Each anonymous listener captures the activity, so a listener left attached would keep the
    // activity reachable from its view; it is removed before the handle is dropped.
    addIv1View.setOnClickListener(null);
    addIv1View = null;
    addIv2View.setOnClickListener(null);
    addIv2View = null;
    addIv3View.setOnClickListener(null);
    addIv3View = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
    previewIv1View.setOnClickListener(null);
    previewIv1View = null;
    previewIv2View.setOnClickListener(null);
    previewIv2View = null;
    previewIv3View.setOnClickListener(null);
    previewIv3View = null;
  }
}
