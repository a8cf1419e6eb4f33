/*
 * Connects TelephoneCounselingActivity's action bar and hotline image to its layout and later
 * disconnects them. The one-argument constructor searches the window's decor view, so
 * setContentView must already have run.
 */
package me.torravel.yny.publicservice;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.base.R;
import com.torravel.base.views.CustomAcitonBar;

public class TelephoneCounselingActivity_ViewBinding implements Unbinder {
  private TelephoneCounselingActivity target;

  @UiThread
  public TelephoneCounselingActivity_ViewBinding(TelephoneCounselingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TelephoneCounselingActivity_ViewBinding(TelephoneCounselingActivity target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", CustomAcitonBar.class);
    // This throws if fab_12316_iv is missing from the layout or is not an ImageView.
    target.fab12316Iv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.fab_12316_iv, "field 'fab12316Iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TelephoneCounselingActivity target = this.target;
    // The target is nulled on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    // After unbind, the click handler's view reference in the activity field is null.
    target.fab12316Iv = null;
  }
}
