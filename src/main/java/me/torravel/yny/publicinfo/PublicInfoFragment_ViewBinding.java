/*
 * Binds PublicInfoFragment's two annotated view fields to views found under the inflated root, and
 * sets them back to null on unbind. unbind works once; a second call throws.
 */
package me.torravel.yny.publicinfo;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nongwei.nongwapplication.R;

public class PublicInfoFragment_ViewBinding implements Unbinder {
    private PublicInfoFragment target;

    @UiThread
    public PublicInfoFragment_ViewBinding(PublicInfoFragment target, View source) {
        this.target = target;

        // Required lookups fail with the field name in the message if the layout lacks the id or
        // the view has another type.
        target.publicInfoRv = Utils.findRequiredViewAsType(source, R.id.public_info_rv, "field 'publicInfoRv'", RecyclerView.class);
        target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PublicInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.publicInfoRv = null;
        target.noDataView = null;
    }
}
