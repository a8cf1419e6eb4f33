/*
 * ButterKnife binder for ArgProductsSearchActivity. The constructor looks up both lists, the
 * search box, the area selector and the cancel text in the source view and assigns them to the
 * activity. The selector and the cancel text also get debounced listeners that forward to the
 * activity's onClick. unbind reverses all of this, and a second call throws.
 */
package me.torravel.yny.publicservice;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torravel.base.views.ClearableEditText;
import com.nongwei.nongwapplication.R;

public class ArgProductsSearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind checks it to reject a repeated call.
   */
  private ArgProductsSearchActivity target;

  /**
   * These two views are kept here so unbind can remove their listeners.
   */
  private View areaSelectorTvView;

  private View cancelTvView;

  @UiThread
  public ArgProductsSearchActivity_ViewBinding(ArgProductsSearchActivity target) {
    // Uses the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArgProductsSearchActivity_ViewBinding(final ArgProductsSearchActivity target,
      View source) {
    this.target = target;

    View view;
    target.areaListRv = Utils.findRequiredViewAsType(source, R.id.area_list_rv, "field 'areaListRv'", RecyclerView.class);
    target.searchListRv = Utils.findRequiredViewAsType(source, R.id.search_list_rv, "field 'searchListRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.area_selector_tv, "field 'areaSelectorTv' and method 'onClick'");
    target.areaSelectorTv = Utils.castView(view, R.id.area_selector_tv, "field 'areaSelectorTv'", TextView.class);
    areaSelectorTvView = view;
    // Rapid repeat taps are suppressed before reaching onClick; the cancel text gets the same
    // wrapper below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onClick'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    cancelTvView = view;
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
    ArgProductsSearchActivity target = this.target;
    // Throws if the bindings were already cleared; the target is nulled before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.areaListRv = null;
    target.searchListRv = null;
    target.areaSelectorTv = null;
    target.searchEt = null;
    target.cancelTv = null;

    // Detaching the listeners drops their references to the activity.
    areaSelectorTvView.setOnClickListener(null);
    areaSelectorTvView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
  }
}
