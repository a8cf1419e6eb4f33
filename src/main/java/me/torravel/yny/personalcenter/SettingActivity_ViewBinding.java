/*
 * Binds SettingActivity's view fields by finding each id under a source view and casting it to the
 * field's type. It also routes clicks on the five clickable views to onViewClicked through
 * ButterKnife's debouncing listeners. The clickable views are kept in private fields so unbind can
 * detach their listeners. unbind nulls every bound field and may run only once: a second call
 * throws IllegalStateException.
 */
package me.torravel.yny.personalcenter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torravel.base.R;
import com.torravel.base.views.CustomAcitonBar;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind. unbind checks it to reject a second call.
     */
    private SettingActivity target;

    /**
     * These references exist only so unbind can remove the listeners set in the constructor.
     */
    private View viewEditPhoneTv;
    private View viewEditPasswordTv;
    private View viewAboutYnyTv;
    private View viewClearCacheRl;
    private View viewLogOutBtn;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // window. The content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is missing or the view has another type, and the
        // quoted text names the field in that error. This id is taken from com.torravel.base.R,
        // while the clickable ids below come from the app's R.
        target.acitonBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'acitonBar'", CustomAcitonBar.class);
        // The view is found and cast in two steps, so the same View object can be kept in
        // viewEditPhoneTv and given a listener.
        view = Utils.findRequiredView(source, com.nongwei.nongwapplication.R.id.edit_phone_tv, "field 'editPhoneTv' and method 'onViewClicked'");
        target.editPhoneTv = Utils.castView(view, com.nongwei.nongwapplication.R.id.edit_phone_tv, "field 'editPhoneTv'", TextView.class);
        viewEditPhoneTv = view;
        // Every listener passes the clicked view itself, so onViewClicked tells the rows apart by
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, com.nongwei.nongwapplication.R.id.edit_password_tv, "field 'editPasswordTv' and method 'onViewClicked'");
        target.editPasswordTv = Utils.castView(view, com.nongwei.nongwapplication.R.id.edit_password_tv, "field 'editPasswordTv'", TextView.class);
        viewEditPasswordTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, com.nongwei.nongwapplication.R.id.about_yny_tv, "field 'aboutYnyTv' and method 'onViewClicked'");
        target.aboutYnyTv = Utils.castView(view, com.nongwei.nongwapplication.R.id.about_yny_tv, "field 'aboutYnyTv'", TextView.class);
        viewAboutYnyTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // cacheTv is bound without a click listener; it only displays the size.
        target.cacheTv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.cache_tv, "field 'cacheTv'", TextView.class);
        view = Utils.findRequiredView(source, com.nongwei.nongwapplication.R.id.clear_cache_rl, "field 'clearCacheRl' and method 'onViewClicked'");
        target.clearCacheRl = Utils.castView(view, com.nongwei.nongwapplication.R.id.clear_cache_rl, "field 'clearCacheRl'", RelativeLayout.class);
        viewClearCacheRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, com.nongwei.nongwapplication.R.id.log_out_btn, "field 'logOutBtn' and method 'onViewClicked'");
        target.logOutBtn = Utils.castView(view, com.nongwei.nongwapplication.R.id.log_out_btn, "field 'logOutBtn'", TextView.class);
        viewLogOutBtn = view;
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
        SettingActivity target = this.target;
        // Guards against a second unbind after the target was released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is cleared first, so any later unbind hits the guard above.
        this.target = null;

        target.acitonBar = null;
        target.editPhoneTv = null;
        target.editPasswordTv = null;
        target.aboutYnyTv = null;
        target.cacheTv = null;
        target.clearCacheRl = null;
        target.logOutBtn = null;

        // Removing each listener drops the anonymous class's link to the activity through target.
        viewEditPhoneTv.setOnClickListener(null);
        viewEditPhoneTv = null;
        viewEditPasswordTv.setOnClickListener(null);
        viewEditPasswordTv = null;
        viewAboutYnyTv.setOnClickListener(null);
        viewAboutYnyTv = null;
        viewClearCacheRl.setOnClickListener(null);
        viewClearCacheRl = null;
        viewLogOutBtn.setOnClickListener(null);
        viewLogOutBtn = null;
    }
}
