/*
 * Connects the village-picker layout to VillagePickActivity with Butter Knife's Unbinder contract.
 * Seven views are looked up by id and stored in the activity's fields, and unbind clears those
 * fields again. No click listeners are set here, because the activity registers itself for clicks
 * in bindListeners. A second unbind throws.
 */
package me.torravel.yny.personalcenter.authentication;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.base.views.wheel.WheelView;
import com.nongwei.nongwapplication.R;

public class VillagePickActivity_ViewBinding implements Unbinder {
    private VillagePickActivity target;

    @UiThread
    public VillagePickActivity_ViewBinding(VillagePickActivity target) {
        // For an activity, views are looked up from the window's decor view, so setContentView
        // must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VillagePickActivity_ViewBinding(VillagePickActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the layout, with the quoted field name in
        // the message.
        target.wheelPickerView = Utils.findRequiredView(source, R.id.wheel_picker_view, "field 'wheelPickerView'");
        target.areaWheel = Utils.findRequiredViewAsType(source, R.id.area_wheel, "field 'areaWheel'", WheelView.class);
        target.townWheel = Utils.findRequiredViewAsType(source, R.id.town_wheel, "field 'townWheel'", WheelView.class);
        target.villageWheel = Utils.findRequiredViewAsType(source, R.id.village_wheel, "field 'villageWheel'", WheelView.class);
        target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
        target.completeTv = Utils.findRequiredViewAsType(source, R.id.complete_tv, "field 'completeTv'", TextView.class);
        target.wheelLl = Utils.findRequiredViewAsType(source, R.id.wheel_ll, "field 'wheelLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VillagePickActivity target = this.target;
        // The target is cleared on the first call, so calling unbind a second time fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.wheelPickerView = null;
        target.areaWheel = null;
        target.townWheel = null;
        target.villageWheel = null;
        target.cancelTv = null;
        target.completeTv = null;
        target.wheelLl = null;
    }
}
