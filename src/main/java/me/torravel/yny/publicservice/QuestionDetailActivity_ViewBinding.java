/*
 * Connects QuestionDetailActivity's view fields to the views of its layout and later disconnects
 * them. The one-argument constructor searches the whole window. The two-argument one looks up each
 * id under source and writes the cast view into the matching field. unbind nulls those fields and
 * the stored target, so it can succeed only once per binding object.
 */
package me.torravel.yny.publicservice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.base.R;
import com.torravel.base.views.CustomAcitonBar;

public class QuestionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the activity. Once it is nulled, a second unbind can be
   * detected.
   */
  private QuestionDetailActivity target;

  @UiThread
  public QuestionDetailActivity_ViewBinding(QuestionDetailActivity target) {
    // The decor view is the search root, so this must run after setContentView has placed the
    // layout in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionDetailActivity_ViewBinding(QuestionDetailActivity target, View source) {
    // The target is stored before the lookups so that unbind can clear exactly these fields.
    this.target = target;

    // A missing id or a view of a different class makes the lookup throw, and the text argument
    // names the field in the error. Every id below must therefore exist in the inflated layout.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", CustomAcitonBar.class);
    target.noDataView = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.no_data_view, "field 'noDataView'", ImageView.class);
    target.itemQuestionDetailConsultTimeTv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.item_question_detail_consult_time_tv, "field 'itemQuestionDetailConsultTimeTv'", TextView.class);
    target.itemQuestionDetailAskContentTv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.item_question_detail_ask_content_tv, "field 'itemQuestionDetailAskContentTv'", TextView.class);
    // This icon sits in the main ask row. The icons of the three image slots are bound further
    // down, and the activity draws the same avatar into all four.
    target.itemQuestionDetailAskIv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.item_question_detail_ask_iv, "field 'itemQuestionDetailAskIv'", ImageView.class);
    target.itemQuestionDetailAskLl = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.item_question_detail_ask_ll, "field 'itemQuestionDetailAskLl'", LinearLayout.class);
    target.itemQuestionDetailReplyTimeTv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.item_question_detail_reply_time_tv, "field 'itemQuestionDetailReplyTimeTv'", TextView.class);
    target.itemQuestionDetailReplyIv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.item_question_detail_reply_iv, "field 'itemQuestionDetailReplyIv'", ImageView.class);
    target.itemQuestionDetailReplyContentTv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.item_question_detail_reply_content_tv, "field 'itemQuestionDetailReplyContentTv'", TextView.class);
    target.itemQuestionDetailReplyLl = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.item_question_detail_reply_ll, "field 'itemQuestionDetailReplyLl'", RelativeLayout.class);
    // Each of the three image slots binds an image view, an icon view and a wrapping layout. The
    // activity groups them into lists by slot number 1 to 3, which become indexes 0 to 2.
    target.itemQuestionDetailAskImg1Iv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.item_question_detail_ask_img1_iv, "field 'itemQuestionDetailAskImg1Iv'", ImageView.class);
    target.itemQuestionDetailAsk1Iv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.item_question_detail_ask1_iv, "field 'itemQuestionDetailAsk1Iv'", ImageView.class);
    target.itemQuestionDetailAskImg1Ll = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.item_question_detail_ask_img1_ll, "field 'itemQuestionDetailAskImg1Ll'", LinearLayout.class);
    target.itemQuestionDetailAskImg2Iv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.item_question_detail_ask_img2_iv, "field 'itemQuestionDetailAskImg2Iv'", ImageView.class);
    target.itemQuestionDetailAsk2Iv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.item_question_detail_ask2_iv, "field 'itemQuestionDetailAsk2Iv'", ImageView.class);
    target.itemQuestionDetailAskImg2Ll = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.item_question_detail_ask_img2_ll, "field 'itemQuestionDetailAskImg2Ll'", LinearLayout.class);
    target.itemQuestionDetailAskImg3Iv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.item_question_detail_ask_img3_iv, "field 'itemQuestionDetailAskImg3Iv'", ImageView.class);
    target.itemQuestionDetailAsk3Iv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.item_question_detail_ask3_iv, "field 'itemQuestionDetailAsk3Iv'", ImageView.class);
    target.itemQuestionDetailAskImg3Ll = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.item_question_detail_ask_img3_ll, "field 'itemQuestionDetailAskImg3Ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionDetailActivity target = this.target;
    // A second call finds the target already null and fails here rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the check above catches any later call even though the
    // fields below are nulled through the local copy.
    this.target = null;

    // Dropping the view references lets the views be freed while the activity object may still be
    // held. Any use of these fields afterward sees null.
    target.actionBar = null;
    target.noDataView = null;
    target.itemQuestionDetailConsultTimeTv = null;
    target.itemQuestionDetailAskContentTv = null;
    target.itemQuestionDetailAskIv = null;
    target.itemQuestionDetailAskLl = null;
    target.itemQuestionDetailReplyTimeTv = null;
    target.itemQuestionDetailReplyIv = null;
    target.itemQuestionDetailReplyContentTv = null;
    target.itemQuestionDetailReplyLl = null;
    target.itemQuestionDetailAskImg1Iv = null;
    target.itemQuestionDetailAsk1Iv = null;
    target.itemQuestionDetailAskImg1Ll = null;
    target.itemQuestionDetailAskImg2Iv = null;
    target.itemQuestionDetailAsk2Iv = null;
    target.itemQuestionDetailAskImg2Ll = null;
    target.itemQuestionDetailAskImg3Iv = null;
    target.itemQuestionDetailAsk3Iv = null;
    target.itemQuestionDetailAskImg3Ll = null;
  }
}
