/*
 * Binds the views of the guidance screen's layout to the activity's fields, and sends clicks on
 * two of them to the activity's onClick. The constructor looks up each required view by id under
 * the source view, casts it to the field's type, and stores it on the target. The two clickable
 * views are also kept here so unbind can detach their listeners. unbind may run only once;
 * afterwards the activity's view fields are null and the click listeners are gone.
 */
package me.torravel.yny.solvebynet;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torravel.base.views.CustomAcitonBar;
import com.nongwei.nongwapplication.R;

import me.torravel.yny.views.FrameTitleView;

public class SolveByNetGuidanceActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that is how a second unbind
   * is detected.
   */
  private SolveByNetGuidanceActivity target;

  /**
   * Kept only so unbind can remove the listener set on it; the matching field on the activity is
   * cleared separately.
   */
  private View jumpToPageView;

  /**
   * Same role as jumpToPageView, for the handling-procedures view.
   */
  private View handlingProceduresView;

  @UiThread
  public SolveByNetGuidanceActivity_ViewBinding(SolveByNetGuidanceActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole window,
    // which must already have its content view set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SolveByNetGuidanceActivity_ViewBinding(final SolveByNetGuidanceActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has another type, so a layout change fails at bind time rather than as a later null.
    target.actionBarView = Utils.findRequiredViewAsType(source, R.id.action_bar_view, "field 'actionBarView'", CustomAcitonBar.class);
    target.tabListRg = Utils.findRequiredViewAsType(source, R.id.tab_list_rg, "field 'tabListRg'", RadioGroup.class);
    target.tabDivider = Utils.findRequiredView(source, R.id.tab_divider, "field 'tabDivider'");
    target.contentSv = Utils.findRequiredViewAsType(source, R.id.content_sv, "field 'contentSv'", ScrollView.class);
    // This view both fills a field and gets a click listener, so it is fetched once untyped and
    // then cast, letting the error text name both uses.
    view = Utils.findRequiredView(source, R.id.jump_to_page_tv, "field 'jumpToPageTv' and method 'onClick'");
    target.jumpToPageTv = Utils.castView(view, R.id.jump_to_page_tv, "field 'jumpToPageTv'", TextView.class);
    jumpToPageView = view;
    // The debouncing listener drops a click that arrives while a previous click is still being
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.baseInfoTv = Utils.findRequiredViewAsType(source, R.id.base_info_tv, "field 'baseInfoTv'", TextView.class);
    target.conditionsForAcceptanceTv = Utils.findRequiredViewAsType(source, R.id.conditions_for_acceptance_tv, "field 'conditionsForAcceptanceTv'", TextView.class);
    target.applicationMaterialTv = Utils.findRequiredViewAsType(source, R.id.application_material_tv, "field 'applicationMaterialTv'", TextView.class);
    target.handleLocationTv = Utils.findRequiredViewAsType(source, R.id.handle_location_tv, "field 'handleLocationTv'", TextView.class);
    target.processingTimeTv = Utils.findRequiredViewAsType(source, R.id.processing_time_tv, "field 'processingTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.handling_procedures_tv, "field 'handlingProceduresTv' and method 'onClick'");
    target.handlingProceduresTv = Utils.castView(view, R.id.handling_procedures_tv, "field 'handlingProceduresTv'", TextView.class);
    handlingProceduresView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.consultationModeTv = Utils.findRequiredViewAsType(source, R.id.consultation_mode_tv, "field 'consultationModeTv'", TextView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", ImageView.class);
    target.conditionsForAcceptanceTextTv = Utils.findRequiredViewAsType(source, R.id.conditions_for_acceptance_text_tv, "field 'conditionsForAcceptanceTextTv'", FrameTitleView.class);
    target.applicationMaterialTextTv = Utils.findRequiredViewAsType(source, R.id.application_material_text_tv, "field 'applicationMaterialTextTv'", FrameTitleView.class);
    target.handleLocationTextTv = Utils.findRequiredViewAsType(source, R.id.handle_location_text_tv, "field 'handleLocationTextTv'", FrameTitleView.class);
    target.processingTimeTextTv = Utils.findRequiredViewAsType(source, R.id.processing_time_text_tv, "field 'processingTimeTextTv'", FrameTitleView.class);
    target.handlingProceduresTextTv = Utils.findRequiredViewAsType(source, R.id.handling_procedures_text_tv, "field 'handlingProceduresTextTv'", FrameTitleView.class);
    target.consultationModeTextTv = Utils.findRequiredViewAsType(source, R.id.consultation_mode_text_tv, "field 'consultationModeTextTv'", FrameTitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SolveByNetGuidanceActivity target = this.target;
    // Clearing target first makes any later call fail here instead of touching a released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBarView = null;
    target.tabListRg = null;
    target.tabDivider = null;
    target.contentSv = null;
    target.jumpToPageTv = null;
    target.baseInfoTv = null;
    target.conditionsForAcceptanceTv = null;
    target.applicationMaterialTv = null;
    target.handleLocationTv = null;
    target.processingTimeTv = null;
    target.handlingProceduresTv = null;
    target.consultationModeTv = null;
    target.noDataView = null;
    target.conditionsForAcceptanceTextTv = null;
    target.applicationMaterialTextTv = null;
    target.handleLocationTextTv = null;
    target.processingTimeTextTv = null;
    target.handlingProceduresTextTv = null;
    target.consultationModeTextTv = null;

    // The listeners hold a reference to the activity, so they are removed to let the views drop
    // it.
    jumpToPageView.setOnClickListener(null);
    jumpToPageView = null;
    handlingProceduresView.setOnClickListener(null);
    handlingProceduresView = null;
  }
}
