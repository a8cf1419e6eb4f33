/*
 * Binds the views of a YinongInfoListActivity to its fields and sends clicks on three of them to
 * the activity's onClick. The constructor looks up each view by id in the source view and fails at
 * once if one is missing or has the wrong type. It keeps the three clickable views in its own
 * fields so that unbind can detach their listeners later. unbind may run only once.
 */
package me.torravel.yny.countrydevelop.yinongshe;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nongwei.nongwapplication.R;

public class YinongInfoListActivity_ViewBinding implements Unbinder {
  private YinongInfoListActivity target;

  private View viewBackTv;

  private View viewRightTitleTv;

  private View viewSelectAreaLl;

  @UiThread
  public YinongInfoListActivity_ViewBinding(YinongInfoListActivity target) {
    // With no source given, the window's decor view is searched, so every id must be in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YinongInfoListActivity_ViewBinding(final YinongInfoListActivity target, View source) {
    this.target = target;

    View view;
    target.titleLeftRb = Utils.findRequiredViewAsType(source, R.id.title_left_rb, "field 'titleLeftRb'", RadioButton.class);
    target.titleRightRb = Utils.findRequiredViewAsType(source, R.id.title_right_rb, "field 'titleRightRb'", RadioButton.class);
    target.titleRg = Utils.findRequiredViewAsType(source, R.id.title_rg, "field 'titleRg'", RadioGroup.class);
    // Lookup and cast are separate steps here so the plain View can be kept for the listener while
    // the field gets the typed view. The quoted text names the field and the method in any error.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onClick'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    viewBackTv = view;
    // Butter Knife's debouncing listener ignores a click that comes while an earlier one is still
    // being dispatched, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_title_tv, "field 'rightTitleTv' and method 'onClick'");
    target.rightTitleTv = Utils.castView(view, R.id.right_title_tv, "field 'rightTitleTv'", TextView.class);
    viewRightTitleTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.areaSelectorTv = Utils.findRequiredViewAsType(source, R.id.area_selector_tv, "field 'areaSelectorTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_area_ll, "field 'selectAreaLl' and method 'onClick'");
    target.selectAreaLl = Utils.castView(view, R.id.select_area_ll, "field 'selectAreaLl'", LinearLayout.class);
    viewSelectAreaLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.areaFirstListRv = Utils.findRequiredViewAsType(source, R.id.area_first_list_rv, "field 'areaFirstListRv'", RecyclerView.class);
    target.areaSencondListRv = Utils.findRequiredViewAsType(source, R.id.area_sencond_list_rv, "field 'areaSencondListRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YinongInfoListActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeftRb = null;
    target.titleRightRb = null;
    target.titleRg = null;
    target.backTv = null;
    target.rightTitleTv = null;
    target.areaSelectorTv = null;
    target.selectAreaLl = null;
    target.areaFirstListRv = null;
    target.areaSencondListRv = null;

    // The saved views are used because the activity's fields were already set to null above.
    viewBackTv.setOnClickListener(null);
    viewBackTv = null;
    viewRightTitleTv.setOnClickListener(null);
    viewRightTitleTv = null;
    viewSelectAreaLl.setOnClickListener(null);
    viewSelectAreaLl = null;
  }
}
