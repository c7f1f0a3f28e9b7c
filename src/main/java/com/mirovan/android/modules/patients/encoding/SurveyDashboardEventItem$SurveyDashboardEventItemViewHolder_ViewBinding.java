/*
 * Attaches the event card's views to a SurveyDashboardEventItemViewHolder and later detaches them.
 * The constructor looks up each view by id inside the given root and stores it in the matching
 * holder field. unbind nulls those same fields and drops the holder reference, so it may run only
 * once per binding.
 */
package com.mirovan.android.modules.patients.encoding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;

public class SurveyDashboardEventItem$SurveyDashboardEventItemViewHolder_ViewBinding implements Unbinder {
  private SurveyDashboardEventItem.SurveyDashboardEventItemViewHolder target;

  /**
   * Every lookup is required, so a layout missing any of these ids fails here, naming the quoted
   * field, instead of leaving a null field for bindViewHolder to hit later.
   */
  public SurveyDashboardEventItem$SurveyDashboardEventItemViewHolder_ViewBinding(SurveyDashboardEventItem.SurveyDashboardEventItemViewHolder target,
      View source) {
    this.target = target;

    target.clickableView = Utils.findRequiredView(source, R.id.survey_dashboard_event_clickable, "field 'clickableView'");
    target.colorLayout = Utils.findRequiredView(source, R.id.survey_dashboard_event_card_color, "field 'colorLayout'");
    // The AsType lookups also cast, so title, textView, submitterTitle and submitter must be
    // TextViews and subLayout a ViewGroup in the inflated layout.
    target.title = Utils.findRequiredViewAsType(source, R.id.survey_dashboard_event_item_title, "field 'title'", TextView.class);
    target.completedImage = Utils.findRequiredView(source, R.id.survey_dashboard_event_item_completed_image, "field 'completedImage'");
    target.textView = Utils.findRequiredViewAsType(source, R.id.survey_dashboard_event_item_text, "field 'textView'", TextView.class);
    target.submitterTitle = Utils.findRequiredViewAsType(source, R.id.survey_dashboard_event_item_submitter_title, "field 'submitterTitle'", TextView.class);
    target.submitter = Utils.findRequiredViewAsType(source, R.id.survey_dashboard_event_item_submitter, "field 'submitter'", TextView.class);
    target.subLayout = Utils.findRequiredViewAsType(source, R.id.survey_dashboard_event_sub, "field 'subLayout'", ViewGroup.class);
    target.cardInfo = Utils.findRequiredView(source, R.id.survey_dashboard_event_item_card_info, "field 'cardInfo'");
    target.rlDisable = Utils.findRequiredView(source, R.id.survey_dashboard_event_survey_disable, "field 'rlDisable'");
    target.rlDone = Utils.findRequiredView(source, R.id.survey_dashboard_event_survey_done, "field 'rlDone'");
  }

  @Override
  public void unbind() {
    SurveyDashboardEventItem.SurveyDashboardEventItemViewHolder target = this.target;
    // A second unbind call finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clickableView = null;
    target.colorLayout = null;
    target.title = null;
    target.completedImage = null;
    target.textView = null;
    target.submitterTitle = null;
    target.submitter = null;
    target.subLayout = null;
    target.cardInfo = null;
    target.rlDisable = null;
    target.rlDone = null;
  }
}
