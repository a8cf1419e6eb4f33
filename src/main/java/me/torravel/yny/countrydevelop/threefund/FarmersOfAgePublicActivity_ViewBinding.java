/*
 * Attaches a FarmersOfAgePublicActivity's eight annotated view fields, including the edit field,
 * the query button and a RecyclerView, to views in its window, and later releases them. The
 * constructor fills every field by resource id, and unbind clears the stored activity and then
 * nulls each field. Binding must happen before unbinding, and unbinding works only once.
 */
package me.torravel.yny.countrydevelop.threefund;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.base.R;
import com.torravel.base.views.ClearableEditText;
import com.torravel.base.views.CustomAcitonBar;

public class FarmersOfAgePublicActivity_ViewBinding implements Unbinder {
  private FarmersOfAgePublicActivity target;

  @UiThread
  public FarmersOfAgePublicActivity_ViewBinding(FarmersOfAgePublicActivity target) {
    // Searches from the decor view, so the activity's layout must already be set or the lookups
    // find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FarmersOfAgePublicActivity_ViewBinding(FarmersOfAgePublicActivity target, View source) {
    this.target = target;

    // Every lookup here is required. A view that is absent or of another class, such as a plain
    // EditText where ClearableEditText is expected, stops binding with an error naming the quoted
    // field.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", CustomAcitonBar.class);
    target.idCardEt = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.id_card_et, "field 'idCardEt'", ClearableEditText.class);
    target.queryBtn = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.query_btn, "field 'queryBtn'", Button.class);
    target.tableNameTv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.table_name_tv, "field 'tableNameTv'", TextView.class);
    target.totalTv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.total_tv, "field 'totalTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.time_tv, "field 'timeTv'", TextView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.no_data_view, "field 'noDataView'", ImageView.class);
    target.groupRv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.group_rv, "field 'groupRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FarmersOfAgePublicActivity target = this.target;
    // target is cleared before the fields are, so a second unbind throws at this check instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field the constructor filled is nulled here, so the activity releases its view
    // references.
    target.actionBar = null;
    target.idCardEt = null;
    target.queryBtn = null;
    target.tableNameTv = null;
    target.totalTv = null;
    target.timeTv = null;
    target.noDataView = null;
    target.groupRv = null;
  }
}
