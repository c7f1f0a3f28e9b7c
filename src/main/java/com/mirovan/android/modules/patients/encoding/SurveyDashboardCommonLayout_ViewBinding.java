/*
 * Looks up the three child views of a SurveyDashboardCommonLayout by id, stores them in its title,
 * recyclerView and emptyView fields, and clears them again on unbind. Each lookup is required and
 * typed, so a missing id or a view of the wrong class fails at bind time.
 */
package com.mirovan.android.modules.patients.encoding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;

public class SurveyDashboardCommonLayout_ViewBinding implements Unbinder {
  private SurveyDashboardCommonLayout target;

  /**
   * The layout is itself the root view, so it serves as both the target and the view searched.
   */
  public SurveyDashboardCommonLayout_ViewBinding(SurveyDashboardCommonLayout target) {
    this(target, target);
  }

  public SurveyDashboardCommonLayout_ViewBinding(SurveyDashboardCommonLayout target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.survey_dashboard_layout_list_title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.survey_dashboard_layout_survey_list, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.survey_dashboard_layout_survey_empty_view, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    SurveyDashboardCommonLayout target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;
    target.emptyView = null;
  }
}
