/*
 * Binds AuthenticationActivity's action bar and fragment container from a source view and sets no
 * click listeners. unbind nulls both fields and throws IllegalStateException if called twice.
 */
package me.torravel.yny.personalcenter.authentication;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.base.R;
import com.torravel.base.views.CustomAcitonBar;

public class AuthenticationActivity_ViewBinding implements Unbinder {
    private AuthenticationActivity target;

    @UiThread
    public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthenticationActivity_ViewBinding(AuthenticationActivity target, View source) {
        this.target = target;

        // action_bar comes from com.torravel.base.R; fragment_container comes from the app's R.
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", CustomAcitonBar.class);
        target.fragmentContainer = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AuthenticationActivity target = this.target;
        // Rejects a second unbind once target has been released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.actionBar = null;
        target.fragmentContainer = null;
    }
}
