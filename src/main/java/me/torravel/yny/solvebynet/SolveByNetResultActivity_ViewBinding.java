/*
 * Wires SolveByNetResultActivity's annotated fields to views found under a root view and routes
 * query button taps to the activity's onClick. Each lookup is required, so a missing id or a wrong
 * view type throws with the quoted field name. unbind clears the fields and the click listener and
 * may run only once.
 */
package me.torravel.yny.solvebynet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torravel.base.views.ClearableEditText;
import com.nongwei.nongwapplication.R;

public class SolveByNetResultActivity_ViewBinding implements Unbinder {
  private SolveByNetResultActivity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View queryBtnView;

  @UiThread
  public SolveByNetResultActivity_ViewBinding(SolveByNetResultActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SolveByNetResultActivity_ViewBinding(final SolveByNetResultActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.query_btn, "field 'queryBtn' and method 'onClick'");
    target.queryBtn = Utils.castView(view, R.id.query_btn, "field 'queryBtn'", TextView.class);
    queryBtnView = view;
    // The debouncing listener drops extra taps that arrive before the first has been processed, so
    // a fast double tap starts one query.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.resultEnquiryNoTv = Utils.findRequiredViewAsType(source, R.id.result_enquiry_no_tv, "field 'resultEnquiryNoTv'", TextView.class);
    target.resultEnquiryNoEt = Utils.findRequiredViewAsType(source, R.id.result_enquiry_no_et, "field 'resultEnquiryNoEt'", ClearableEditText.class);
    target.applyObjectTv = Utils.findRequiredViewAsType(source, R.id.apply_object_tv, "field 'applyObjectTv'", TextView.class);
    target.applyObjectEt = Utils.findRequiredViewAsType(source, R.id.apply_object_et, "field 'applyObjectEt'", ClearableEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SolveByNetResultActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.queryBtn = null;
    target.resultEnquiryNoTv = null;
    target.resultEnquiryNoEt = null;
    target.applyObjectTv = null;
    target.applyObjectEt = null;

    queryBtnView.setOnClickListener(null);
    queryBtnView = null;
  }
}
