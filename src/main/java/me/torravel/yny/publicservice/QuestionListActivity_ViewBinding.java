/*
 * Connects QuestionListActivity's three view fields to its layout and later disconnects them. The
 * one-argument constructor searches the window's decor view. unbind nulls the fields and the
 * stored target, so a second call throws.
 */
package me.torravel.yny.publicservice;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.base.R;
import com.torravel.base.views.CustomAcitonBar;

public class QuestionListActivity_ViewBinding implements Unbinder {
  private QuestionListActivity target;

  @UiThread
  public QuestionListActivity_ViewBinding(QuestionListActivity target) {
    // This must run after setContentView, because the lookups search the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionListActivity_ViewBinding(QuestionListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", CustomAcitonBar.class);
    target.noDataView = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.no_data_view, "field 'noDataView'", ImageView.class);
    target.questionListRv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.question_list_rv, "field 'questionListRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionListActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.noDataView = null;
    // After this, the activity's list field is null.
    target.questionListRv = null;
  }
}
