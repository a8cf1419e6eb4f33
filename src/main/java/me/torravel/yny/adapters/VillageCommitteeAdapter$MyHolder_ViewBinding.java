/*
 * Links the four annotated fields of VillageCommitteeAdapter.MyHolder to views in a row by id.
 * unbind clears them again and may be called only once.
 */
package me.torravel.yny.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nongwei.nongwapplication.R;

public class VillageCommitteeAdapter$MyHolder_ViewBinding implements Unbinder {
  private VillageCommitteeAdapter.MyHolder target;

  @UiThread
  public VillageCommitteeAdapter$MyHolder_ViewBinding(VillageCommitteeAdapter.MyHolder target,
      View source) {
    this.target = target;

    // Throws if portrait_iv is missing or is not an ImageView. The same applies to each TextView
    // below.
    target.portraitIv = Utils.findRequiredViewAsType(source, R.id.portrait_iv, "field 'portraitIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.dutyTv = Utils.findRequiredViewAsType(source, R.id.duty_tv, "field 'dutyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VillageCommitteeAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is nulled first, so a repeated unbind hits the guard and throws.
    this.target = null;

    target.portraitIv = null;
    target.nameTv = null;
    target.titleTv = null;
    target.dutyTv = null;
  }
}
