/*
 * Connects the fragment's bound view fields and its click handler to views found in the given
 * layout, and disconnects them in unbind. The constructor looks up each required view and casts it
 * into the matching fragment field. For each clickable view it installs a
 * DebouncingOnClickListener that forwards to onViewClicked, and keeps its own reference to that
 * view. unbind nulls the fragment's fields, then uses those references to remove each listener,
 * and it can succeed only once per instance.
 */
package me.torravel.yny.personalcenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nongwei.nongwapplication.R;

public class PersonalCenterFragment_ViewBinding implements Unbinder {
  private PersonalCenterFragment target;

  /**
   * These references are kept apart from the fragment's fields because unbind nulls those first
   * but still needs the views to remove their listeners. scan_tv has no fragment field, so
   * scanView is its only reference.
   */
  private View portraitView;
  private View authenticationView;
  private View checkBillView;
  private View shareView;
  private View feedbackView;
  private View settingView;
  private View scanView;

  /**
   * The description strings name the field and method that need each view, for the error
   * ButterKnife raises when a required id is missing from source.
   */
  @UiThread
  public PersonalCenterFragment_ViewBinding(final PersonalCenterFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.portrait_iv, "field 'portraitIv' and method 'onViewClicked'");
    target.portraitIv = Utils.castView(view, R.id.portrait_iv, "field 'portraitIv'", ImageView.class);
    portraitView = view;
    // The debouncing listener drops extra clicks that arrive before the first has been handled, so
    // a rapid double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in one call, and no reference is kept here.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.bgRv = Utils.findRequiredViewAsType(source, R.id.bg_rv, "field 'bgRv'", RelativeLayout.class);
    target.authenticationStateTv = Utils.findRequiredViewAsType(source, R.id.authentication_state_tv, "field 'authenticationStateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.authentication_rl, "field 'authenticationRl' and method 'onViewClicked'");
    target.authenticationRl = Utils.castView(view, R.id.authentication_rl, "field 'authenticationRl'", RelativeLayout.class);
    authenticationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_bill_rl, "field 'checkBillRl' and method 'onViewClicked'");
    target.checkBillRl = Utils.castView(view, R.id.check_bill_rl, "field 'checkBillRl'", RelativeLayout.class);
    checkBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_tv, "field 'shareTv' and method 'onViewClicked'");
    target.shareTv = Utils.castView(view, R.id.share_tv, "field 'shareTv'", TextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_tv, "field 'feedbackTv' and method 'onViewClicked'");
    target.feedbackTv = Utils.castView(view, R.id.feedback_tv, "field 'feedbackTv'", TextView.class);
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_tv, "field 'settingTv' and method 'onViewClicked'");
    target.settingTv = Utils.castView(view, R.id.setting_tv, "field 'settingTv'", TextView.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.checkBillTv = Utils.findRequiredViewAsType(source, R.id.check_bill_tv, "field 'checkBillTv'", TextView.class);
    target.authenticationBillLl = Utils.findRequiredViewAsType(source, R.id.authentication_bill_ll, "field 'authenticationBillLl'", LinearLayout.class);
    // Bound only for its click. The fragment has no field for this view.
    view = Utils.findRequiredView(source, R.id.scan_tv, "method 'onViewClicked'");
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local and the field is nulled first, so a second call reaches
    // the check and throws.
    PersonalCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.portraitIv = null;
    target.nameTv = null;
    target.bgRv = null;
    target.authenticationStateTv = null;
    target.authenticationRl = null;
    target.checkBillRl = null;
    target.shareTv = null;
    target.feedbackTv = null;
    target.settingTv = null;
    target.checkBillTv = null;
    target.authenticationBillLl = null;

    // Removing each listener drops the view's hold on the fragment through the listener's captured
    // target.
    portraitView.setOnClickListener(null);
    portraitView = null;
    authenticationView.setOnClickListener(null);
    authenticationView = null;
    checkBillView.setOnClickListener(null);
    checkBillView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    scanView.setOnClickListener(null);
    scanView = null;
  }
}
