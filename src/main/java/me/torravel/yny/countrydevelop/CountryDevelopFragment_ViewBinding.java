/*
 * Looks up the RecyclerView and the no-data ImageView of CountryDevelopFragment in the given
 * source view and assigns them to its fields. unbind nulls them and throws IllegalStateException
 * on a second call.
 */
package me.torravel.yny.countrydevelop;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nongwei.nongwapplication.R;

public class CountryDevelopFragment_ViewBinding implements Unbinder {
  private CountryDevelopFragment target;

  @UiThread
  public CountryDevelopFragment_ViewBinding(CountryDevelopFragment target, View source) {
    this.target = target;

    target.countryDevelopRv = Utils.findRequiredViewAsType(source, R.id.country_develop_rv, "field 'countryDevelopRv'", RecyclerView.class);
    target.noDataIv = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountryDevelopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment drop its references to the inflated view tree.
    target.countryDevelopRv = null;
    target.noDataIv = null;
  }
}
