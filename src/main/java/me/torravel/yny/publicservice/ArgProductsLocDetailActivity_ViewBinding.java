/*
 * ButterKnife binder for ArgProductsLocDetailActivity. The constructor looks up each view in the
 * source view and writes it into the matching activity field. The navigation icon, phone icon and
 * phone text also get debounced click listeners that call the activity's onClick. unbind clears
 * those fields and detaches the listeners, and a second unbind throws.
 */
package me.torravel.yny.publicservice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.torravel.base.views.CustomAcitonBar;
import com.torravel.base.views.FlowLayout;
import com.nongwei.nongwapplication.R;

public class ArgProductsLocDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind uses null here to detect a repeated call.
   */
  private ArgProductsLocDetailActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the activity's
   * fields are cleared.
   */
  private View navigationIvView;

  private View phoneIvView;

  private View phoneTvView;

  @UiThread
  public ArgProductsLocDetailActivity_ViewBinding(ArgProductsLocDetailActivity target) {
    // Binds against the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArgProductsLocDetailActivity_ViewBinding(final ArgProductsLocDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails with an exception if the id is missing from the layout or the view has another type,
    // using the quoted description in the message.
    target.localNameTv = Utils.findRequiredViewAsType(source, R.id.local_name_tv, "field 'localNameTv'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.b_map_view, "field 'mMapView'", MapView.class);
    // The action bar id comes from the base library's R; the other ids come from the app's R
    // imported above.
    target.actionBar = Utils.findRequiredViewAsType(source, com.torravel.base.R.id.action_bar, "field 'actionBar'", CustomAcitonBar.class);
    target.localAddressTv = Utils.findRequiredViewAsType(source, R.id.local_address_tv, "field 'localAddressTv'", TextView.class);
    target.labelFl = Utils.findRequiredViewAsType(source, R.id.label_fl, "field 'labelFl'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.navigation_iv, "field 'navigationIv' and method 'onClick'");
    target.navigationIv = Utils.castView(view, R.id.navigation_iv, "field 'navigationIv'", ImageView.class);
    navigationIvView = view;
    // Rapid repeat taps are suppressed before onClick is reached. The same pattern follows for the
    // phone icon and the phone text.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.concatsNameTv = Utils.findRequiredViewAsType(source, R.id.concats_name_tv, "field 'concatsNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phone_iv, "field 'phoneIv' and method 'onClick'");
    target.phoneIv = Utils.castView(view, R.id.phone_iv, "field 'phoneIv'", ImageView.class);
    phoneIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_tv, "field 'phoneTv' and method 'onClick'");
    target.phoneTv = Utils.castView(view, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    phoneTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ArgProductsLocDetailActivity target = this.target;
    // The target is cleared before the fields, so a second call fails at once instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.localNameTv = null;
    target.mMapView = null;
    target.actionBar = null;
    target.localAddressTv = null;
    target.labelFl = null;
    target.navigationIv = null;
    target.concatsNameTv = null;
    target.phoneIv = null;
    target.phoneTv = null;

    // Removing the listeners drops their references to the activity.
    navigationIvView.setOnClickListener(null);
    navigationIvView = null;
    phoneIvView.setOnClickListener(null);
    phoneIvView = null;
    phoneTvView.setOnClickListener(null);
    phoneTvView = null;
  }
}
