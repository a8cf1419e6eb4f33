/*
 * Connects PublicServiceFragment's eight view fields to its inflated layout and sends clicks on
 * nine views to the fragment's onViewClicked. There is no one-argument constructor, so the
 * fragment supplies its inflated root through ButterKnife.bind(this, view). Each clickable view is
 * kept in a private field here so unbind can detach its listener after the fragment's fields are
 * cleared. The target reference guards unbind: it is nulled on the first call, and any later call
 * throws IllegalStateException.
 */
package me.torravel.yny.publicservice;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nongwei.nongwapplication.R;

public class PublicServiceFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind nulls it, which is how a repeated unbind is detected.
   */
  private PublicServiceFragment target;

  /**
   * One handle per clickable view, nine in all, including arg_loc_product_tv, which has no field
   * on the fragment.
   */
  private View onlineConsultTvView;
  private View phoneConsultTvView;
  private View argTechTvView;
  private View mapDistanceViewView;
  private View argFoodTvView;
  private View argLocationTvView;
  private View argTestAgencyTvView;
  private View caninePointTvView;
  private View argLocProductTvView;

  /**
   * The caller supplies the root to search, here the view the fragment inflated in onCreateView.
   */
  @UiThread
  public PublicServiceFragment_ViewBinding(final PublicServiceFragment target, View source) {
    this.target = target;

    View view;
    // The view is fetched uncast, then cast to TextView for the field, so the same reference can
    // be stored and given a listener.
    view = Utils.findRequiredView(source, R.id.online_consult_tv, "field 'onlineConsultTv' and method 'onViewClicked'");
    target.onlineConsultTv = Utils.castView(view, R.id.online_consult_tv, "field 'onlineConsultTv'", TextView.class);
    onlineConsultTvView = view;
    // Every listener forwards to the single onViewClicked, which switches on the view's id; the
    // debouncing base class drops rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_consult_tv, "field 'phoneConsultTv' and method 'onViewClicked'");
    target.phoneConsultTv = Utils.castView(view, R.id.phone_consult_tv, "field 'phoneConsultTv'", TextView.class);
    phoneConsultTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.arg_tech_tv, "field 'argTechTv' and method 'onViewClicked'");
    target.argTechTv = Utils.castView(view, R.id.arg_tech_tv, "field 'argTechTv'", TextView.class);
    argTechTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_distance_view, "field 'mapDistanceView' and method 'onViewClicked'");
    // No cast is needed, because mapDistanceView is declared as a plain View.
    target.mapDistanceView = view;
    mapDistanceViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.arg_food_tv, "field 'argFoodTv' and method 'onViewClicked'");
    target.argFoodTv = Utils.castView(view, R.id.arg_food_tv, "field 'argFoodTv'", TextView.class);
    argFoodTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.arg_location_tv, "field 'argLocationTv' and method 'onViewClicked'");
    target.argLocationTv = Utils.castView(view, R.id.arg_location_tv, "field 'argLocationTv'", TextView.class);
    argLocationTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.arg_test_agency_tv, "field 'argTestAgencyTv' and method 'onViewClicked'");
    target.argTestAgencyTv = Utils.castView(view, R.id.arg_test_agency_tv, "field 'argTestAgencyTv'", TextView.class);
    argTestAgencyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.canine_point_tv, "field 'caninePointTv' and method 'onViewClicked'");
    target.caninePointTv = Utils.castView(view, R.id.canine_point_tv, "field 'caninePointTv'", TextView.class);
    caninePointTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view only gets a listener; argLocProductTvView is its sole reference, and unbind uses
    // it to detach the listener.
    view = Utils.findRequiredView(source, R.id.arg_loc_product_tv, "method 'onViewClicked'");
    argLocProductTvView = view;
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
    PublicServiceFragment target = this.target;
    // A second call fails here; target is cleared first, so the guard holds even if a later line
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Eight fields are nulled but nine listeners are removed below, since arg_loc_product_tv has
    // no field to clear.
    target.onlineConsultTv = null;
    target.phoneConsultTv = null;
    target.argTechTv = null;
    target.mapDistanceView = null;
    target.argFoodTv = null;
    target.argLocationTv = null;
    target.argTestAgencyTv = null;
    target.caninePointTv = null;

    // Each anonymous listener captures the fragment, so removing it keeps the views from holding
    // the fragment after unbind.
    onlineConsultTvView.setOnClickListener(null);
    onlineConsultTvView = null;
    phoneConsultTvView.setOnClickListener(null);
    phoneConsultTvView = null;
    argTechTvView.setOnClickListener(null);
    argTechTvView = null;
    mapDistanceViewView.setOnClickListener(null);
    mapDistanceViewView = null;
    argFoodTvView.setOnClickListener(null);
    argFoodTvView = null;
    argLocationTvView.setOnClickListener(null);
    argLocationTvView = null;
    argTestAgencyTvView.setOnClickListener(null);
    argTestAgencyTvView = null;
    caninePointTvView.setOnClickListener(null);
    caninePointTvView = null;
    argLocProductTvView.setOnClickListener(null);
    argLocProductTvView = null;
  }
}
