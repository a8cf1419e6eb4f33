/*
 * Connects SolveByNetFragment's five view fields to views found by id under a given root, and
 * clears them again. The constructor must run before the fragment touches those fields. unbind
 * reverses it once; a second call throws IllegalStateException because target is already null.
 */
package me.torravel.yny.solvebynet;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.base.views.MarqueeTextView;
import com.nongwei.nongwapplication.R;

public class SolveByNetFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the bindings are cleared.
   */
  private SolveByNetFragment target;

  @UiThread
  public SolveByNetFragment_ViewBinding(SolveByNetFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing under source or the view has another
    // type, and the quoted field name is used in that error.
    target.solveByNetMarqueeTv = Utils.findRequiredViewAsType(source, R.id.solve_by_net_marquee_tv, "field 'solveByNetMarqueeTv'", MarqueeTextView.class);
    target.searchFl = Utils.findRequiredViewAsType(source, R.id.search_fl, "field 'searchFl'", FrameLayout.class);
    target.personalBusinessRv = Utils.findRequiredViewAsType(source, R.id.personal_business_rv, "field 'personalBusinessRv'", RecyclerView.class);
    target.corporateBusinessRv = Utils.findRequiredViewAsType(source, R.id.corporate_business_rv, "field 'corporateBusinessRv'", RecyclerView.class);
    target.solveByNetResultIv = Utils.findRequiredViewAsType(source, R.id.solve_by_net_result_iv, "field 'solveByNetResultIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SolveByNetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.solveByNetMarqueeTv = null;
    target.searchFl = null;
    target.personalBusinessRv = null;
    target.corporateBusinessRv = null;
    target.solveByNetResultIv = null;
  }
}
