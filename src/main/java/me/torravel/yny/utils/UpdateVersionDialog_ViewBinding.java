/*
 * Connects UpdateVersionDialog's fields to the views in its layout and sends clicks on the cancel
 * and OK buttons to its onClick. The constructor fills each field by view id, and unbind clears
 * them again. It keeps the two button views so that unbind can remove their listeners.
 */
package me.torravel.yny.utils;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nongwei.nongwapplication.R;

public class UpdateVersionDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private UpdateVersionDialog target;

  /**
   * Held only so unbind can detach the click listeners set in the constructor.
   */
  private View commonDialogCancelView;
  private View commonDialogOkView;

  @UiThread
  public UpdateVersionDialog_ViewBinding(UpdateVersionDialog target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateVersionDialog_ViewBinding(final UpdateVersionDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // layout must keep every id and type listed here.
    target.commonDialogTitle = Utils.findRequiredViewAsType(source, R.id.common_dialog_title, "field 'commonDialogTitle'", TextView.class);
    target.commonDialogContentFirst = Utils.findRequiredViewAsType(source, R.id.common_dialog_content_first, "field 'commonDialogContentFirst'", TextView.class);
    target.commonDialogContent = Utils.findRequiredViewAsType(source, R.id.common_dialog_content, "field 'commonDialogContent'", TextView.class);
    // The description names both the field and the click method, so a missing view is reported
    // against both.
    view = Utils.findRequiredView(source, R.id.common_dialog_cancel, "field 'commonDialogCancel' and method 'onClick'");
    target.commonDialogCancel = Utils.castView(view, R.id.common_dialog_cancel, "field 'commonDialogCancel'", Button.class);
    commonDialogCancelView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a fast
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View, so any view type may carry this id.
    target.commonDialogBtnLine = Utils.findRequiredView(source, R.id.common_dialog_btnLine, "field 'commonDialogBtnLine'");
    view = Utils.findRequiredView(source, R.id.common_dialog_ok, "field 'commonDialogOk' and method 'onClick'");
    target.commonDialogOk = Utils.castView(view, R.id.common_dialog_ok, "field 'commonDialogOk'", Button.class);
    commonDialogOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.commonDialogBtnLayout = Utils.findRequiredViewAsType(source, R.id.common_dialog_btnLayout, "field 'commonDialogBtnLayout'", LinearLayout.class);
    target.commonDialogLayout = Utils.findRequiredViewAsType(source, R.id.common_dialog_layout, "field 'commonDialogLayout'", LinearLayout.class);
    target.idTvLoadingmsg = Utils.findRequiredViewAsType(source, R.id.id_tv_loadingmsg, "field 'idTvLoadingmsg'", TextView.class);
    target.idContent = Utils.findRequiredViewAsType(source, R.id.id_content, "field 'idContent'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.progressPercent = Utils.findRequiredViewAsType(source, R.id.progress_percent, "field 'progressPercent'", TextView.class);
    target.progressContent = Utils.findRequiredViewAsType(source, R.id.progress_content, "field 'progressContent'", TextView.class);
    target.downloadLl = Utils.findRequiredViewAsType(source, R.id.download_ll, "field 'downloadLl'", LinearLayout.class);
    target.updateTipLl = Utils.findRequiredViewAsType(source, R.id.update_tip_ll, "field 'updateTipLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateVersionDialog target = this.target;
    // A second unbind fails here instead of dereferencing cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the view references held by the activity.
    target.commonDialogTitle = null;
    target.commonDialogContentFirst = null;
    target.commonDialogContent = null;
    target.commonDialogCancel = null;
    target.commonDialogBtnLine = null;
    target.commonDialogOk = null;
    target.commonDialogBtnLayout = null;
    target.commonDialogLayout = null;
    target.idTvLoadingmsg = null;
    target.idContent = null;
    target.progressBar = null;
    target.progressPercent = null;
    target.progressContent = null;
    target.downloadLl = null;
    target.updateTipLl = null;

    // Removing the listeners stops the button views from keeping the activity reachable through
    // the click callbacks.
    commonDialogCancelView.setOnClickListener(null);
    commonDialogCancelView = null;
    commonDialogOkView.setOnClickListener(null);
    commonDialogOkView = null;
  }
}
