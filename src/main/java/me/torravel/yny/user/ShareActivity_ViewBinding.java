/*
 * Binds the six TextViews of ShareActivity and wires each to a click listener that calls
 * target.onClick, so every button reaches the activity's id switch. For each id, findRequiredView
 * throws if the view is missing, castView checks its type, and the view is kept in a field of this
 * class. unbind nulls the activity's fields and then detaches each stored listener. The
 * one-argument constructor uses the decor view as the root, so it must follow setContentView.
 */
package me.torravel.yny.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nongwei.nongwapplication.R;

public class ShareActivity_ViewBinding implements Unbinder {
    private ShareActivity target;

    /**
     * These references exist only so unbind can detach the listeners; they are separate from the
     * activity's fields, which are nulled independently.
     */
    private View shareWechatView;
    private View shareCircleView;
    private View shareSinaView;
    private View shareQqView;
    private View shareQzoneView;
    private View cancelView;

    @UiThread
    public ShareActivity_ViewBinding(ShareActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareActivity_ViewBinding(final ShareActivity target, View source) {
        this.target = target;

        // One local is reused for every lookup, and each view is stored in its field before the
        // next lookup overwrites it.
        View view;
        // The message names both the field and the method, so a missing view points at both
        // bindings.
        view = Utils.findRequiredView(source, R.id.share_wechat_tv, "field 'shareWechatTv' and method 'onClick'");
        target.shareWechatTv = Utils.castView(view, R.id.share_wechat_tv, "field 'shareWechatTv'", TextView.class);
        shareWechatView = view;
        // ButterKnife's debouncing listener drops further clicks that come in quick succession, so
        // a fast double tap does not start two shares.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The same onClick handles all six views and tells them apart by v.getId().
                target.onClick(v);
            }
        });
        // The same find, cast, store and listen steps repeat for the Moments button.
        view = Utils.findRequiredView(source, R.id.share_circle_tv, "field 'shareCircleTv' and method 'onClick'");
        target.shareCircleTv = Utils.castView(view, R.id.share_circle_tv, "field 'shareCircleTv'", TextView.class);
        shareCircleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The same steps for the Sina button.
        view = Utils.findRequiredView(source, R.id.share_sina_tv, "field 'shareSinaTv' and method 'onClick'");
        target.shareSinaTv = Utils.castView(view, R.id.share_sina_tv, "field 'shareSinaTv'", TextView.class);
        shareSinaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The same steps for the QQ button, whose onClick branch asks for permissions first.
        view = Utils.findRequiredView(source, R.id.share_qq_tv, "field 'shareQqTv' and method 'onClick'");
        target.shareQqTv = Utils.castView(view, R.id.share_qq_tv, "field 'shareQqTv'", TextView.class);
        shareQqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The same steps for the Qzone button, which also asks for permissions first.
        view = Utils.findRequiredView(source, R.id.share_qzone_tv, "field 'shareQzoneTv' and method 'onClick'");
        target.shareQzoneTv = Utils.castView(view, R.id.share_qzone_tv, "field 'shareQzoneTv'", TextView.class);
        shareQzoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The cancel view follows the same pattern; its onClick branch closes the sheet.
        view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onClick'");
        target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareActivity target = this.target;
        // target is cleared on the first call, so a repeated unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shareWechatTv = null;
        target.shareCircleTv = null;
        target.shareSinaTv = null;
        target.shareQqTv = null;
        target.shareQzoneTv = null;
        target.cancelTv = null;

        // Each listener captures target, so removing it breaks the link from the view back to the
        // activity. These calls assume the constructor completed and set all six views.
        shareWechatView.setOnClickListener(null);
        shareWechatView = null;
        shareCircleView.setOnClickListener(null);
        shareCircleView = null;
        shareSinaView.setOnClickListener(null);
        shareSinaView = null;
        shareQqView.setOnClickListener(null);
        shareQqView = null;
        shareQzoneView.setOnClickListener(null);
        shareQzoneView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
