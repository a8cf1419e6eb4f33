/*
 * Binds the fragment's map view and list button from the inflated layout and routes button taps to
 * the fragment's onClick. unbind undoes these bindings and may be called only once.
 */
package me.torravel.yny.publicservice;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.nongwei.nongwapplication.R;

public class ArgMapFragment_ViewBinding implements Unbinder {
  private ArgMapFragment target;

  private View viewOpenListTv;

  @UiThread
  public ArgMapFragment_ViewBinding(final ArgMapFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing from the layout or has the wrong type.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.b_map_view, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.open_list_tv, "field 'openListTv' and method 'onClick'");
    target.openListTv = Utils.castView(view, R.id.open_list_tv, "field 'openListTv'", TextView.class);
    // Kept so unbind can remove the click listener.
    viewOpenListTv = view;
    // The debouncing listener filters rapid repeated taps before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ArgMapFragment target = this.target;
    // A second unbind throws, because the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.openListTv = null;

    viewOpenListTv.setOnClickListener(null);
    viewOpenListTv = null;
  }
}
