/*
 * Connects YinongInfoActivity's view fields to the views in its window by id and lets them be
 * released again. The constructor looks up each view, checks its type and assigns it to the
 * matching field; unbind sets all those fields back to null and may run only once per binding. The
 * two constructors differ only in the root view they search.
 */
package me.torravel.yny.countrydevelop.yinongshe;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.base.R;
import com.torravel.base.views.CustomAcitonBar;

public class YinongInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled; set to null by unbind, which is how a second
   * unbind is detected.
   */
  private YinongInfoActivity target;

  /**
   * Searches the window's decor view, so every bound id must be somewhere in the layout set with
   * setContentView before this runs.
   */
  @UiThread
  public YinongInfoActivity_ViewBinding(YinongInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup in this constructor is required: a missing id or a view of another type throws,
   * with the quoted field description naming the field in the message.
   */
  @UiThread
  public YinongInfoActivity_ViewBinding(YinongInfoActivity target, View source) {
    // Kept so that unbind can clear the same activity's fields later.
    this.target = target;

    // The action bar is found by an id from the base module's R class; all the other lookups use
    // the application's R class.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", CustomAcitonBar.class);
    target.yinongInfoIv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.yinong_info_iv, "field 'yinongInfoIv'", ImageView.class);
    target.ynNameTv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.yn_name_tv, "field 'ynNameTv'", TextView.class);
    target.localIv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.local_iv, "field 'localIv'", ImageView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.address_tv, "field 'addressTv'", TextView.class);
    target.yinongTypeIv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.yinong_type_iv, "field 'yinongTypeIv'", ImageView.class);
    target.idTv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.id_tv, "field 'idTv'", TextView.class);
    target.managerNameTv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.manager_name_tv, "field 'managerNameTv'", TextView.class);
    target.messengerNameTv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.messenger_name_tv, "field 'messengerNameTv'", TextView.class);
    target.messengerPhoneTv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.messenger_phone_tv, "field 'messengerPhoneTv'", TextView.class);
    target.summaryLl = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.summary_ll, "field 'summaryLl'", LinearLayout.class);
    target.seeMoreTv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.see_more_tv, "field 'seeMoreTv'", TextView.class);
    target.summaryTv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.summary_tv, "field 'summaryTv'", TextView.class);
    target.singleTitleTv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.single_title_tv, "field 'singleTitleTv'", TextView.class);
    target.yinongInfoActivityRb = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.yinong_info_activity_rb, "field 'yinongInfoActivityRb'", RadioButton.class);
    target.yinongInfoFarmProductRb = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.yinong_info_farm_product_rb, "field 'yinongInfoFarmProductRb'", RadioButton.class);
    target.yinongInfoCultureProductRb = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.yinong_info_culture_product_rb, "field 'yinongInfoCultureProductRb'", RadioButton.class);
    target.yinongInfoTravelRb = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.yinong_info_travel_rb, "field 'yinongInfoTravelRb'", RadioButton.class);
    target.yinongInfoRg = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.yinong_info_rg, "field 'yinongInfoRg'", RadioGroup.class);
    // The RecyclerView bound here is the one the activity swaps its four adapters on.
    target.yinongInfoRv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.yinong_info_rv, "field 'yinongInfoRv'", RecyclerView.class);
    target.yinongInfoServiceTitleTv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.yinong_info_service_title_tv, "field 'yinongInfoServiceTitleTv'", TextView.class);
    target.yinongInfoServiceTv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.yinong_info_service_tv, "field 'yinongInfoServiceTv'", TextView.class);
    target.yinongInfoBusinessTitleTv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.yinong_info_business_title_tv, "field 'yinongInfoBusinessTitleTv'", TextView.class);
    target.yinongInfoBusinessTv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.yinong_info_business_tv, "field 'yinongInfoBusinessTv'", TextView.class);
    target.yinongInfoWechatTitleTv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.yinong_info_wechat_title_tv, "field 'yinongInfoWechatTitleTv'", TextView.class);
    target.yinongInfoWechatIv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.yinong_info_wechat_iv, "field 'yinongInfoWechatIv'", ImageView.class);
    target.yinongInfoWechatNameTv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.yinong_info_wechat_name_tv, "field 'yinongInfoWechatNameTv'", TextView.class);
    target.yinongInfoWechatLl = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.yinong_info_wechat_ll, "field 'yinongInfoWechatLl'", LinearLayout.class);
    target.yinongInfoOnlineStoreTitleTv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.yinong_info_online_store_title_tv, "field 'yinongInfoOnlineStoreTitleTv'", TextView.class);
    target.yinongInfoOnlineStoreTv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.yinong_info_online_store_tv, "field 'yinongInfoOnlineStoreTv'", TextView.class);
  }

  /**
   * Subclasses that override this must call it, as the CallSuper annotation states.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared so the fields below can still be reached
    // through it.
    YinongInfoActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the views be collected with the window; the activity must not
    // touch these fields after unbind.
    target.actionBar = null;
    target.yinongInfoIv = null;
    target.ynNameTv = null;
    target.localIv = null;
    target.addressTv = null;
    target.yinongTypeIv = null;
    target.idTv = null;
    target.managerNameTv = null;
    target.messengerNameTv = null;
    target.messengerPhoneTv = null;
    target.summaryLl = null;
    target.seeMoreTv = null;
    target.summaryTv = null;
    target.singleTitleTv = null;
    target.yinongInfoActivityRb = null;
    target.yinongInfoFarmProductRb = null;
    target.yinongInfoCultureProductRb = null;
    target.yinongInfoTravelRb = null;
    target.yinongInfoRg = null;
    target.yinongInfoRv = null;
    target.yinongInfoServiceTitleTv = null;
    target.yinongInfoServiceTv = null;
    target.yinongInfoBusinessTitleTv = null;
    target.yinongInfoBusinessTv = null;
    target.yinongInfoWechatTitleTv = null;
    target.yinongInfoWechatIv = null;
    target.yinongInfoWechatNameTv = null;
    target.yinongInfoWechatLl = null;
    target.yinongInfoOnlineStoreTitleTv = null;
    target.yinongInfoOnlineStoreTv = null;
  }
}
