/*
 * Binds the views of ArgTechDetailActivity by id onto its package-visible fields, and clears them
 * again in unbind. The one-argument constructor searches the activity window's decor view.
 * findRequiredViewAsType fails when a view is missing or has another class, and names the field in
 * its message. unbind can run only once per binding.
 */
package me.torravel.yny.publicservice;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.base.R;
import com.torravel.base.views.CustomAcitonBar;
import com.torravel.base.views.MyHtmlTextView;

public class ArgTechDetailActivity_ViewBinding implements Unbinder {
  private ArgTechDetailActivity target;

  @UiThread
  public ArgTechDetailActivity_ViewBinding(ArgTechDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArgTechDetailActivity_ViewBinding(ArgTechDetailActivity target, View source) {
    this.target = target;

    // action_bar is resolved through the base library's R and the other ids through the app's R,
    // the same split as in the @BindView annotations.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", CustomAcitonBar.class);
    target.titleTv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.title_tv, "field 'titleTv'", TextView.class);
    target.sorceAndDateTv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.sorce_and_date_tv, "field 'sorceAndDateTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.content_tv, "field 'contentTv'", MyHtmlTextView.class);
    target.sv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.sv, "field 'sv'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArgTechDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a second unbind reaches the null check above and
    // throws.
    this.target = null;

    target.actionBar = null;
    target.titleTv = null;
    target.sorceAndDateTv = null;
    target.contentTv = null;
    target.sv = null;
  }
}
