/*
 * Assigns the views declared with @BindView in CommonDetailActivity from their layout ids and
 * clears them again on unbind. The one-argument constructor searches the window's decor view, and
 * the two-argument one searches any given root. Each lookup fails when the id is missing or the
 * view has the wrong type, and the error message names the field.
 */
package me.torravel.yny.countrydevelop;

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

public class CommonDetailActivity_ViewBinding implements Unbinder {
  private CommonDetailActivity target;

  @UiThread
  public CommonDetailActivity_ViewBinding(CommonDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonDetailActivity_ViewBinding(CommonDetailActivity target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", CustomAcitonBar.class);
    target.titleTv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.title_tv, "field 'titleTv'", TextView.class);
    target.sorceAndDateTv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.sorce_and_date_tv, "field 'sorceAndDateTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.content_tv, "field 'contentTv'", MyHtmlTextView.class);
    target.sv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.sv, "field 'sv'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonDetailActivity target = this.target;
    // A second unbind is rejected, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the view tree.
    target.actionBar = null;
    target.titleTv = null;
    target.sorceAndDateTv = null;
    target.contentTv = null;
    target.sv = null;
  }
}
