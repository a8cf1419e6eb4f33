/*
 * Binds FeedbackActivity's six view fields and two click handlers to its layout with ButterKnife,
 * and clears them in unbind. The commit button and the contact hint text both route to the same
 * onViewClicked, which tells them apart by view id. The two click views are kept in fields so
 * unbind can detach their listeners; a second unbind throws because target is already null.
 */
package me.torravel.yny.personalcenter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torravel.base.R;
import com.torravel.base.views.CustomAcitonBar;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View commitBtnView;

  private View contactPhoneHintTvView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Uses the activity window's decor view as the search root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or a view of another type, makes ButterKnife fail here rather than leave the
    // field null.
    target.acitonBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'acitonBar'", CustomAcitonBar.class);
    target.feedbackEt = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.feedback_et, "field 'feedbackEt'", EditText.class);
    target.contactPhoneEt = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.contact_phone_et, "field 'contactPhoneEt'", EditText.class);
    view = Utils.findRequiredView(source, com.nongwei.nongwapplication.R.id.commit_btn, "field 'commitBtn' and method 'onViewClicked'");
    target.commitBtn = Utils.castView(view, com.nongwei.nongwapplication.R.id.commit_btn, "field 'commitBtn'", Button.class);
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed through so onViewClicked can switch on its id.
        target.onViewClicked(clicked);
      }
    });
    target.contentLl = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.content_ll, "field 'contentLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.nongwei.nongwapplication.R.id.contact_phone_hint_tv, "field 'contactPhoneHintTv' and method 'onViewClicked'");
    target.contactPhoneHintTv = Utils.castView(view, com.nongwei.nongwapplication.R.id.contact_phone_hint_tv, "field 'contactPhoneHintTv'", TextView.class);
    contactPhoneHintTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call hit the check above.
    this.target = null;

    target.acitonBar = null;
    target.feedbackEt = null;
    target.contactPhoneEt = null;
    target.commitBtn = null;
    target.contentLl = null;
    target.contactPhoneHintTv = null;

    // Listeners are removed through the stored views because the activity's fields were already
    // cleared.
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
    contactPhoneHintTvView.setOnClickListener(null);
    contactPhoneHintTvView = null;
  }
}
