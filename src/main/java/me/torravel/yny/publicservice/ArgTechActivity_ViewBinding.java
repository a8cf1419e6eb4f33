/*
 * ButterKnife binder for ArgTechActivity. It assigns the action bar, the search frame and the
 * channel list from the source view. Click handling is set up by the activity itself. unbind nulls
 * the fields and throws if called twice.
 */
package me.torravel.yny.publicservice;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.base.R;
import com.torravel.base.views.CustomAcitonBar;

public class ArgTechActivity_ViewBinding implements Unbinder {
  private ArgTechActivity target;

  @UiThread
  public ArgTechActivity_ViewBinding(ArgTechActivity target) {
    // Binds against the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArgTechActivity_ViewBinding(ArgTechActivity target, View source) {
    this.target = target;

    // The action bar id comes from the base library's R; the other two ids are qualified with the
    // app's R.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", CustomAcitonBar.class);
    target.searchFl = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.search_fl, "field 'searchFl'", FrameLayout.class);
    target.agricultureKnowledgeRv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.agriculture_knowledge_rv, "field 'agricultureKnowledgeRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArgTechActivity target = this.target;
    // The target is cleared before the fields, so a second unbind fails immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.searchFl = null;
    target.agricultureKnowledgeRv = null;
  }
}
