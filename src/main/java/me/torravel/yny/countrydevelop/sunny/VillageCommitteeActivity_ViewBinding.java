/*
 * Binds VillageCommitteeActivity's @BindView fields in ButterKnife's form. The constructor looks
 * up each view by id under a root view and assigns it to the activity's field, and unbind clears
 * those fields again.
 */
package me.torravel.yny.countrydevelop.sunny;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.base.R;
import com.torravel.base.views.CustomAcitonBar;

public class VillageCommitteeActivity_ViewBinding implements Unbinder {
    private VillageCommitteeActivity target;

    @UiThread
    public VillageCommitteeActivity_ViewBinding(VillageCommitteeActivity target) {
        // Uses the window's decor view as root, so this must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VillageCommitteeActivity_ViewBinding(VillageCommitteeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type, and
        // the description string names the field in that error.
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", CustomAcitonBar.class);
        target.noDataView = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.no_data_view, "field 'noDataView'", ImageView.class);
        target.sunnyListRv = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.sunny_list_rv, "field 'sunnyListRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VillageCommitteeActivity target = this.target;
        // A second unbind throws, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.noDataView = null;
        target.sunnyListRv = null;
    }
}
