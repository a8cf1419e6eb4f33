/*
 * Binds the activity's @BindView fields to views found by id and clears them again on unbind. The
 * one-argument constructor searches the window's decor view and hands it to the two-argument
 * constructor, which does the lookups. Each required lookup throws an exception naming the field
 * if the view is missing or of another type, so the layout set before ButterKnife.bind must
 * contain every id. unbind nulls all fields and may be called only once.
 */
package me.torravel.yny.countrydevelop.yinongshe;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nongwei.nongwapplication.R;

public class YinongInfoListActivityNew_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  private YinongInfoListActivityNew target;

  @UiThread
  public YinongInfoListActivityNew_ViewBinding(YinongInfoListActivityNew target) {
    // Searches the decor view, so setContentView must already have run when ButterKnife.bind is
    // called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YinongInfoListActivityNew_ViewBinding(YinongInfoListActivityNew target, View source) {
    this.target = target;

    // Each result is cast to the field's declared type and written straight into the activity's
    // field, so those fields cannot be private.
    target.areaFirstListRv = Utils.findRequiredViewAsType(source, R.id.area_first_list_rv, "field 'areaFirstListRv'", RecyclerView.class);
    target.areaSencondListRv = Utils.findRequiredViewAsType(source, R.id.area_sencond_list_rv, "field 'areaSencondListRv'", RecyclerView.class);
    target.yinongInfoRv = Utils.findRequiredViewAsType(source, R.id.yinong_info_rv, "field 'yinongInfoRv'", RecyclerView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", ImageView.class);
    target.headerBannerIv = Utils.findRequiredViewAsType(source, R.id.header_banner_iv, "field 'headerBannerIv'", ImageView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.headerLeftRb = Utils.findRequiredViewAsType(source, R.id.header_left_rb, "field 'headerLeftRb'", RadioButton.class);
    target.headerRightRb = Utils.findRequiredViewAsType(source, R.id.header_right_rb, "field 'headerRightRb'", RadioButton.class);
    target.headerTitleRg = Utils.findRequiredViewAsType(source, R.id.header_title_rg, "field 'headerTitleRg'", RadioGroup.class);
    target.headerLeftArrowIv = Utils.findRequiredViewAsType(source, R.id.header_left_arrow_iv, "field 'headerLeftArrowIv'", ImageView.class);
    target.headerRightArrowIv = Utils.findRequiredViewAsType(source, R.id.header_right_arrow_iv, "field 'headerRightArrowIv'", ImageView.class);
    target.searchFl = Utils.findRequiredViewAsType(source, R.id.search_fl, "field 'searchFl'", FrameLayout.class);
    target.areaSelectorTv = Utils.findRequiredViewAsType(source, R.id.area_selector_tv, "field 'areaSelectorTv'", TextView.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.titleLeftRb = Utils.findRequiredViewAsType(source, R.id.title_left_rb, "field 'titleLeftRb'", RadioButton.class);
    target.titleRightRb = Utils.findRequiredViewAsType(source, R.id.title_right_rb, "field 'titleRightRb'", RadioButton.class);
    target.titleRg = Utils.findRequiredViewAsType(source, R.id.title_rg, "field 'titleRg'", RadioGroup.class);
    target.rightTitleTv = Utils.findRequiredViewAsType(source, R.id.right_title_tv, "field 'rightTitleTv'", TextView.class);
    target.headerYinongInfoRoot = Utils.findRequiredViewAsType(source, R.id.header_yinong_info_root, "field 'headerYinongInfoRoot'", ConstraintLayout.class);
    target.titleBgRl = Utils.findRequiredViewAsType(source, R.id.title_bg_rl, "field 'titleBgRl'", RelativeLayout.class);
    // systemBarView is declared as a plain View, so the untyped lookup needs no cast.
    target.systemBarView = Utils.findRequiredView(source, R.id.system_bar_view, "field 'systemBarView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    YinongInfoListActivityNew target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound view so the activity holds no view references after unbinding; a bound
    // field used after this point is null.
    target.areaFirstListRv = null;
    target.areaSencondListRv = null;
    target.yinongInfoRv = null;
    target.noDataView = null;
    target.headerBannerIv = null;
    target.backIv = null;
    target.headerLeftRb = null;
    target.headerRightRb = null;
    target.headerTitleRg = null;
    target.headerLeftArrowIv = null;
    target.headerRightArrowIv = null;
    target.searchFl = null;
    target.areaSelectorTv = null;
    target.backTv = null;
    target.titleLeftRb = null;
    target.titleRightRb = null;
    target.titleRg = null;
    target.rightTitleTv = null;
    target.headerYinongInfoRoot = null;
    target.titleBgRl = null;
    target.systemBarView = null;
  }
}
