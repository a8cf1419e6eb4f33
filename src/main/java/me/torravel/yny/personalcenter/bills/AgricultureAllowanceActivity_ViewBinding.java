/*
 * Binds AgricultureAllowanceActivity's five view fields to views found by id, by default in the
 * activity's window, and clears them again on unbind.
 */
package me.torravel.yny.personalcenter.bills;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.base.views.CustomAcitonBar;
import com.nongwei.nongwapplication.R;

public class AgricultureAllowanceActivity_ViewBinding implements Unbinder {
  private AgricultureAllowanceActivity target;

  @UiThread
  public AgricultureAllowanceActivity_ViewBinding(AgricultureAllowanceActivity target) {
    // The decor view is the search root, so each id is looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgricultureAllowanceActivity_ViewBinding(AgricultureAllowanceActivity target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws if the id is missing or the view is not of the
    // stated class, and the quoted text names the field in that error.
    target.actionBar = Utils.findRequiredViewAsType(source, com.torravel.base.R.id.action_bar, "field 'actionBar'", CustomAcitonBar.class);
    target.personalInfoTv = Utils.findRequiredViewAsType(source, R.id.personal_info_tv, "field 'personalInfoTv'", TextView.class);
    target.shenongSubsidyRv = Utils.findRequiredViewAsType(source, R.id.shenong_subsidy_rv, "field 'shenongSubsidyRv'", RecyclerView.class);
    target.yearRv = Utils.findRequiredViewAsType(source, R.id.year_rv, "field 'yearRv'", RecyclerView.class);
    target.yearFl = Utils.findRequiredViewAsType(source, R.id.year_fl, "field 'yearFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgricultureAllowanceActivity target = this.target;
    // A second unbind fails fast instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target link is dropped first, so this binder no longer holds the activity.
    this.target = null;

    target.actionBar = null;
    target.personalInfoTv = null;
    target.shenongSubsidyRv = null;
    target.yearRv = null;
    target.yearFl = null;
  }
}
