/*
 * Attaches a FixedAssetsAccountActivity's nine annotated view fields (radio buttons, their group,
 * two triangle images, two RecyclerViews and a no-data image) to views found in its window, and
 * releases them in unbind. The constructor fills every field by resource id before anything can
 * use them. unbind clears the stored activity and then nulls each field, so it may run only once
 * per binding.
 */
package me.torravel.yny.countrydevelop.threefund;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.base.R;
import com.torravel.base.views.CustomAcitonBar;

public class FixedAssetsAccountActivity_ViewBinding implements Unbinder {
  private FixedAssetsAccountActivity target;

  @UiThread
  public FixedAssetsAccountActivity_ViewBinding(FixedAssetsAccountActivity target) {
    // The decor view serves as the search root, so this form works only after the activity has set
    // its content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FixedAssetsAccountActivity_ViewBinding(FixedAssetsAccountActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has a different class, and the
    // quoted text names the failing field. Only the action bar id comes from the base module's R.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", CustomAcitonBar.class);
    target.nonOperationalRb = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.non_operational_rb, "field 'nonOperationalRb'", RadioButton.class);
    target.operationalRb = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.operational_rb, "field 'operationalRb'", RadioButton.class);
    target.fixedAssetsAccountRg = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.fixed_assets_account_rg, "field 'fixedAssetsAccountRg'", RadioGroup.class);
    target.nonOperationalTrangleIv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.non_operational_trangle_iv, "field 'nonOperationalTrangleIv'", ImageView.class);
    target.operationalTrangleIv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.operational_trangle_iv, "field 'operationalTrangleIv'", ImageView.class);
    target.categoryRv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.category_rv, "field 'categoryRv'", RecyclerView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.no_data_view, "field 'noDataView'", ImageView.class);
    // The field and id names are matched exactly as written. Renaming one without the other breaks
    // compilation or the lookup.
    target.fidexAssetsAccountRv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.fidex_assets_account_rv, "field 'fidexAssetsAccountRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FixedAssetsAccountActivity target = this.target;
    // The null check makes a second unbind throw; the line after it clears target so that check
    // trips next time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is reset so the activity drops its references to the views, including the
    // two RecyclerViews.
    target.actionBar = null;
    target.nonOperationalRb = null;
    target.operationalRb = null;
    target.fixedAssetsAccountRg = null;
    target.nonOperationalTrangleIv = null;
    target.operationalTrangleIv = null;
    target.categoryRv = null;
    target.noDataView = null;
    target.fidexAssetsAccountRv = null;
  }
}
