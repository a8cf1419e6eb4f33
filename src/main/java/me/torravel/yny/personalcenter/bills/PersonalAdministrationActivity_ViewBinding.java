/*
 * Finds each annotated view of PersonalAdministrationActivity by its id, assigns it to the
 * matching field, and sets all of those fields back to null when unbind is called.
 */
package me.torravel.yny.personalcenter.bills;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.base.R;
import com.torravel.base.views.CustomAcitonBar;

public class PersonalAdministrationActivity_ViewBinding implements Unbinder {
  private PersonalAdministrationActivity target;

  @UiThread
  public PersonalAdministrationActivity_ViewBinding(PersonalAdministrationActivity target) {
    // By default views are looked up in the activity window's decor view, so the content view has
    // to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalAdministrationActivity_ViewBinding(PersonalAdministrationActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has another type, and the message names the
    // field.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", CustomAcitonBar.class);
    target.personalPunishRb = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.personal_punish_rb, "field 'personalPunishRb'", RadioButton.class);
    target.personalPermitRb = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.personal_permit_rb, "field 'personalPermitRb'", RadioButton.class);
    target.personalAdministrationRg = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.personal_administration_rg, "field 'personalAdministrationRg'", RadioGroup.class);
    target.personalInfoTv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.personal_info_tv, "field 'personalInfoTv'", TextView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.no_data_view, "field 'noDataView'", ImageView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.content_tv, "field 'contentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalAdministrationActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are, so any later unbind call fails at the check
    // above.
    this.target = null;

    target.actionBar = null;
    target.personalPunishRb = null;
    target.personalPermitRb = null;
    target.personalAdministrationRg = null;
    target.personalInfoTv = null;
    target.noDataView = null;
    target.contentTv = null;
  }
}
