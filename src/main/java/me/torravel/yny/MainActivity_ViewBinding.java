/*
 * Binds MainActivity's fragment container, its navigation RadioGroup and five RadioButtons by id,
 * and clears those fields again on unbind. The one-argument constructor searches the window's
 * decor view, while the two-argument form searches any given root. Each binding is meant to be
 * unbound once, after it was created.
 */
package me.torravel.yny;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nongwei.nongwapplication.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the source tree or the view has
    // another type, naming the field in its message.
    target.mainFragmentContainer = Utils.findRequiredViewAsType(source, R.id.main_fragment_container, "field 'mainFragmentContainer'", FrameLayout.class);
    target.mainGuideRg = Utils.findRequiredViewAsType(source, R.id.main_guide_rg, "field 'mainGuideRg'", RadioGroup.class);
    target.publicInfoRb = Utils.findRequiredViewAsType(source, R.id.public_info_rb, "field 'publicInfoRb'", RadioButton.class);
    target.solveByNetRb = Utils.findRequiredViewAsType(source, R.id.solve_by_net_rb, "field 'solveByNetRb'", RadioButton.class);
    target.countryDevelopRb = Utils.findRequiredViewAsType(source, R.id.country_develop_rb, "field 'countryDevelopRb'", RadioButton.class);
    target.publicServiceRb = Utils.findRequiredViewAsType(source, R.id.public_service_rb, "field 'publicServiceRb'", RadioButton.class);
    target.personalCenterRb = Utils.findRequiredViewAsType(source, R.id.personal_center_rb, "field 'personalCenterRb'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target before the fields marks the binding as spent, so a second unbind call throws
    // here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once the binding ends.
    target.mainFragmentContainer = null;
    target.mainGuideRg = null;
    target.publicInfoRb = null;
    target.solveByNetRb = null;
    target.countryDevelopRb = null;
    target.publicServiceRb = null;
    target.personalCenterRb = null;
  }
}
