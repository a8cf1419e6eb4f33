/*
 * Connects LocationDetailActivity's view fields to the views of its layout and sends clicks on the
 * two phone views and the navigation icon to the activity's onClick. The constructor looks up each
 * required view, stores it in the target's field and keeps the three clickable views so unbind can
 * later detach their listeners. unbind nulls every field and may run only once per binding.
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

public class LocationDetailActivity_ViewBinding implements Unbinder {
  private LocationDetailActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View phoneIvView;

  private View phoneTvView;

  private View navigationIvView;

  @UiThread
  public LocationDetailActivity_ViewBinding(LocationDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationDetailActivity_ViewBinding(final LocationDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the id is absent from the layout or the
    // view is of another type.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.b_map_view, "field 'mMapView'", MapView.class);
    target.localNameTv = Utils.findRequiredViewAsType(source, R.id.local_name_tv, "field 'localNameTv'", TextView.class);
    target.labelFl = Utils.findRequiredViewAsType(source, R.id.label_fl, "field 'labelFl'", FlowLayout.class);
    target.localAddressTv = Utils.findRequiredViewAsType(source, R.id.local_address_tv, "field 'localAddressTv'", TextView.class);
    target.concatsNameTv = Utils.findRequiredViewAsType(source, R.id.concats_name_tv, "field 'concatsNameTv'", TextView.class);
    // Looked up and cast in two steps because the uncast view is also needed to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.phone_iv, "field 'phoneIv' and method 'onClick'");
    target.phoneIv = Utils.castView(view, R.id.phone_iv, "field 'phoneIv'", ImageView.class);
    phoneIvView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_tv, "field 'phoneTv' and method 'onClick'");
    target.phoneTv = Utils.castView(view, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    phoneTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id comes from the base module's resource class, not the app's.
    target.actionBar = Utils.findRequiredViewAsType(source, com.torravel.base.R.id.action_bar, "field 'actionBar'", CustomAcitonBar.class);
    view = Utils.findRequiredView(source, R.id.navigation_iv, "field 'navigationIv' and method 'onClick'");
    target.navigationIv = Utils.castView(view, R.id.navigation_iv, "field 'navigationIv'", ImageView.class);
    navigationIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationDetailActivity target = this.target;
    // A second unbind throws here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.localNameTv = null;
    target.labelFl = null;
    target.localAddressTv = null;
    target.concatsNameTv = null;
    target.phoneIv = null;
    target.phoneTv = null;
    target.actionBar = null;
    target.navigationIv = null;

    // Listeners are removed so the views no longer hold a path back to the activity.
    phoneIvView.setOnClickListener(null);
    phoneIvView = null;
    phoneTvView.setOnClickListener(null);
    phoneTvView = null;
    navigationIvView.setOnClickListener(null);
    navigationIvView = null;
  }
}
