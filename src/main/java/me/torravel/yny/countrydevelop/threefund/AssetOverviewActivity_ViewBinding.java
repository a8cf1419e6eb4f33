/*
 * Binds AssetOverviewActivity's single action-bar field under a root view and clears it on unbind,
 * following ButterKnife's binding form.
 */
package me.torravel.yny.countrydevelop.threefund;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.base.R;
import com.torravel.base.views.CustomAcitonBar;

public class AssetOverviewActivity_ViewBinding implements Unbinder {
    private AssetOverviewActivity target;

    @UiThread
    public AssetOverviewActivity_ViewBinding(AssetOverviewActivity target) {
        // The decor view is the lookup root, so this only finds the bar once setContentView has
        // run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AssetOverviewActivity_ViewBinding(AssetOverviewActivity target, View source) {
        this.target = target;

        target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", CustomAcitonBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AssetOverviewActivity target = this.target;
        // Guards against a second unbind, which would otherwise null fields of an already released
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
    }
}
