/*
 * Binds step 2's label, village row and confirm button from the fragment's root view. It routes
 * clicks on the row and the button to onViewClicked through debouncing listeners. unbind nulls the
 * fields, detaches both listeners, and throws IllegalStateException on a second call.
 */
package me.torravel.yny.personalcenter.authentication;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nongwei.nongwapplication.R;

public class AuthenticationStep2Fragment_ViewBinding implements Unbinder {
    private AuthenticationStep2Fragment target;

    /**
     * Kept only so unbind can remove the listeners set in the constructor.
     */
    private View viewCountryGroupLl;
    private View viewConfirmBtn;

    @UiThread
    public AuthenticationStep2Fragment_ViewBinding(final AuthenticationStep2Fragment target, View source) {
        this.target = target;

        View view;
        // The label is bound without a listener; it only shows the chosen village.
        target.countryGroupTv = Utils.findRequiredViewAsType(source, R.id.country_group_tv, "field 'countryGroupTv'", TextView.class);
        // Found as a plain View and cast separately, so the same object gets the listener and is
        // stored for unbind.
        view = Utils.findRequiredView(source, R.id.country_group_ll, "field 'countryGroupLl' and method 'onViewClicked'");
        target.countryGroupLl = Utils.castView(view, R.id.country_group_ll, "field 'countryGroupLl'", LinearLayout.class);
        viewCountryGroupLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
        target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
        viewConfirmBtn = view;
        // Both listeners pass the clicked view, so onViewClicked switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        AuthenticationStep2Fragment target = this.target;
        // Rejects a second unbind once target has been released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a repeat call hits the guard above.
        this.target = null;

        target.countryGroupTv = null;
        target.countryGroupLl = null;
        target.confirmBtn = null;

        // Detaching each listener drops its link to the fragment through target.
        viewCountryGroupLl.setOnClickListener(null);
        viewCountryGroupLl = null;
        viewConfirmBtn.setOnClickListener(null);
        viewConfirmBtn = null;
    }
}
