/*
 * Connects the step-3 layout to AuthenticationStep3Fragment using Butter Knife's Unbinder
 * contract. The constructor looks up five views by id, stores them in the fragment's fields, and
 * sends repick-button clicks to onViewClicked. unbind reverses this: it clears the fields and
 * detaches the listener. It may be called only once.
 */
package me.torravel.yny.personalcenter.authentication;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nongwei.nongwapplication.R;

public class AuthenticationStep3Fragment_ViewBinding implements Unbinder {
    private AuthenticationStep3Fragment target;

    /**
     * Kept separately so unbind can still detach the click listener after the fragment's own field
     * has been set to null.
     */
    private View repickCountryGroupBtnView;

    @UiThread
    public AuthenticationStep3Fragment_ViewBinding(final AuthenticationStep3Fragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.countryGroupTv = Utils.findRequiredViewAsType(source, R.id.country_group_tv, "field 'countryGroupTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.repick_country_group_btn, "field 'repickCountryGroupBtn' and method 'onViewClicked'");
        target.repickCountryGroupBtn = Utils.castView(view, R.id.repick_country_group_btn, "field 'repickCountryGroupBtn'", Button.class);
        repickCountryGroupBtnView = view;
        // The debouncing listener drops a second tap that comes right after the first, so a double
        // tap cannot open the picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.stateIv = Utils.findRequiredViewAsType(source, R.id.state_iv, "field 'stateIv'", ImageView.class);
        target.stateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'stateTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthenticationStep3Fragment target = this.target;
        // A second unbind throws instead of passing silently, since target is cleared on the first
        // call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.nameTv = null;
        target.countryGroupTv = null;
        target.repickCountryGroupBtn = null;
        target.stateIv = null;
        target.stateTv = null;

        // Removes the listener so the button no longer holds a reference back to the fragment.
        repickCountryGroupBtnView.setOnClickListener(null);
        repickCountryGroupBtnView = null;
    }
}
