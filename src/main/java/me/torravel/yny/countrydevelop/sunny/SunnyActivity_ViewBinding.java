/*
 * Connects the annotated fields of SunnyActivity to its layout views and routes its three image
 * shortcuts to onViewClicked. The constructor looks up each view and fails with an error naming
 * the field, and the method where there is one, if an id is missing or the type differs. The three
 * clickable views are also stored here so unbind can remove their listeners. unbind clears the
 * activity's fields and those listeners, and it can run only once.
 */
package me.torravel.yny.countrydevelop.sunny;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torravel.base.R;
import com.torravel.base.views.CustomAcitonBar;
import com.torravel.base.views.ScrollViewWithRecycler;

import me.torravel.yny.views.FrameTitleView;

public class SunnyActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity. It becomes null once unbind has run.
   */
  private SunnyActivity target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View villageRegulationsView;

  private View villageProfileView;

  private View committeeOfVillageView;

  @UiThread
  public SunnyActivity_ViewBinding(SunnyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SunnyActivity_ViewBinding(final SunnyActivity target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", CustomAcitonBar.class);
    // For clickable views, the lookup is split into a find and a cast, so the same View can be
    // stored, assigned and given a listener.
    view = Utils.findRequiredView(source, com.nongwei.nongwapplication.R.id.village_regulations_iv, "field 'villageRegulationsIv' and method 'onViewClicked'");
    target.villageRegulationsIv = Utils.castView(view, com.nongwei.nongwapplication.R.id.village_regulations_iv, "field 'villageRegulationsIv'", ImageView.class);
    villageRegulationsView = view;
    // ButterKnife's debouncing listener drops clicks that arrive too quickly after the previous
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view so onViewClicked can branch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.nongwei.nongwapplication.R.id.village_profile_iv, "field 'villageProfileIv' and method 'onViewClicked'");
    target.villageProfileIv = Utils.castView(view, com.nongwei.nongwapplication.R.id.village_profile_iv, "field 'villageProfileIv'", ImageView.class);
    villageProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Wired to the same handler as the other two shortcuts. onViewClicked tells the three apart by
    // view id.
    view = Utils.findRequiredView(source, com.nongwei.nongwapplication.R.id.committee_of_village_iv, "field 'committeeOfVillageIv' and method 'onViewClicked'");
    target.committeeOfVillageIv = Utils.castView(view, com.nongwei.nongwapplication.R.id.committee_of_village_iv, "field 'committeeOfVillageIv'", ImageView.class);
    committeeOfVillageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sunnyRv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.sunny_rv, "field 'sunnyRv'", RecyclerView.class);
    target.collectiveThreeItemFundFrameTv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.collective_three_item_fund_frame_tv, "field 'collectiveThreeItemFundFrameTv'", FrameTitleView.class);
    target.collectiveThreeItemFundRv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.collective_three_item_fund_rv, "field 'collectiveThreeItemFundRv'", RecyclerView.class);
    target.sunnySv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.sunny_sv, "field 'sunnySv'", ScrollViewWithRecycler.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SunnyActivity target = this.target;
    // A second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.villageRegulationsIv = null;
    target.villageProfileIv = null;
    target.committeeOfVillageIv = null;
    target.sunnyRv = null;
    target.collectiveThreeItemFundFrameTv = null;
    target.collectiveThreeItemFundRv = null;
    target.sunnySv = null;

    // The anonymous listeners capture the activity, so removing them breaks the link from these
    // views back to it.
    villageRegulationsView.setOnClickListener(null);
    villageRegulationsView = null;
    villageProfileView.setOnClickListener(null);
    villageProfileView = null;
    committeeOfVillageView.setOnClickListener(null);
    committeeOfVillageView = null;
  }
}
