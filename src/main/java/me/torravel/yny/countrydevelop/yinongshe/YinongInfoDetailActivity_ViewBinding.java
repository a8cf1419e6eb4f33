/*
 * Connects the detail activity's view fields to the views of its inflated layout and disconnects
 * them again. The constructor looks up each view by id inside a source view and assigns it, typed,
 * to the matching field of the target activity. unbind then sets every field back to null and
 * forgets the target. The action bar id comes from the base module's resource class, while all
 * other ids come from the application's resource class, so both layouts must supply their ids.
 */
package me.torravel.yny.countrydevelop.yinongshe;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.base.R;
import com.torravel.base.views.CustomAcitonBar;

/**
 * Holds the activity only between construction and unbind; the null check in unbind relies on
 * that.
 */
public class YinongInfoDetailActivity_ViewBinding implements Unbinder {
  private YinongInfoDetailActivity target;

  /**
   * The single-argument form searches the whole window, starting at its decor view, so it must run
   * after setContentView has inflated the layout.
   */
  @UiThread
  public YinongInfoDetailActivity_ViewBinding(YinongInfoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YinongInfoDetailActivity_ViewBinding(YinongInfoDetailActivity target, View source) {
    // The target is stored first so that unbind can later clear the same object's fields.
    this.target = target;

    // findRequiredViewAsType fails when no view has that id or the view is of another class; the
    // quoted field name is only used in that failure message.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", CustomAcitonBar.class);
    // Every lookup below follows the same pattern, and a view that the layout does not contain
    // aborts the whole binding at that field.
    target.yinongInfoIv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.yinong_info_iv, "field 'yinongInfoIv'", ImageView.class);
    target.ynNameTv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.yn_name_tv, "field 'ynNameTv'", TextView.class);
    target.localIv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.local_iv, "field 'localIv'", ImageView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.address_tv, "field 'addressTv'", TextView.class);
    target.yinongTypeIv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.yinong_type_iv, "field 'yinongTypeIv'", ImageView.class);
    target.idTv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.id_tv, "field 'idTv'", TextView.class);
    target.managerNameTv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.manager_name_tv, "field 'managerNameTv'", TextView.class);
    target.messengerNameTv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.messenger_name_tv, "field 'messengerNameTv'", TextView.class);
    target.messengerPhoneTv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.messenger_phone_tv, "field 'messengerPhoneTv'", TextView.class);
    target.yinongInfoPreviewTitleTv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.yinong_info_preview_title_tv, "field 'yinongInfoPreviewTitleTv'", TextView.class);
    target.yinongInfoPreviewTv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.yinong_info_preview_tv, "field 'yinongInfoPreviewTv'", TextView.class);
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
   * Subclasses that override this must still call it, so the fields are cleared and a second
   * unbind is detected.
   */
  @Override
  @CallSuper
  public void unbind() {
    YinongInfoDetailActivity target = this.target;
    // A second call throws because the first call nulled the target, so unbinding works only once
    // per binder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the views are, so even a failure while clearing cannot let a
    // later unbind run again.
    this.target = null;

    // Nulling the fields drops the activity's references to its views; any code that reads a field
    // after this gets null.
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
    target.yinongInfoPreviewTitleTv = null;
    target.yinongInfoPreviewTv = null;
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
