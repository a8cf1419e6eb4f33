/*
 * Binds the four view fields of PublicInfoSearchActivity to views under a root view, and sets them
 * back to null on unbind. The one-argument constructor uses the activity window's decor view as
 * the root, so the content view must already be set, as onCreate does before ButterKnife.bind.
 * unbind works once; a second call throws.
 */
package me.torravel.yny.publicinfo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.base.views.ClearableEditText;
import com.torravel.base.views.FlowLayout;
import com.nongwei.nongwapplication.R;

public class PublicInfoSearchActivity_ViewBinding implements Unbinder {
    private PublicInfoSearchActivity target;

    @UiThread
    public PublicInfoSearchActivity_ViewBinding(PublicInfoSearchActivity target) {
        // The decor view holds the whole window, so every id from the layout set by setContentView
        // can be found under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublicInfoSearchActivity_ViewBinding(PublicInfoSearchActivity target, View source) {
        this.target = target;

        // Each lookup is required: ButterKnife fails with a message naming the field when the id
        // is absent or the view has another type.
        target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", ClearableEditText.class);
        target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
        target.searchHistoryFl = Utils.findRequiredViewAsType(source, R.id.search_history_fl, "field 'searchHistoryFl'", FlowLayout.class);
        target.publicInfoRv = Utils.findRequiredViewAsType(source, R.id.public_info_rv, "field 'publicInfoRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PublicInfoSearchActivity target = this.target;
        // target is cleared first, so a repeated unbind throws instead of clearing twice, and the
        // binding no longer refers to the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchEt = null;
        target.cancelTv = null;
        target.searchHistoryFl = null;
        target.publicInfoRv = null;
    }
}
