/*
 * Binds the dashboard fragment's view fields to views found by resource id in an inflated layout,
 * using Butterknife utilities, and clears them again on unbind.
 */
package com.mirovan.android.modules.patients.encoding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;

public class SurveyDashboardFragment_ViewBinding implements Unbinder {
  private SurveyDashboardFragment target;

  public SurveyDashboardFragment_ViewBinding(SurveyDashboardFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source. The
    // AsType variants also check the view's class, so removing or retyping one of these views
    // breaks binding here.
    target.appBarLayout = Utils.findRequiredView(source, R.id.survey_dashboard_appbar, "field 'appBarLayout'");
    target.logoPicture = Utils.findRequiredViewAsType(source, R.id.survey_dashboard_survey_logo, "field 'logoPicture'", ImageView.class);
    target.surveyTitle = Utils.findRequiredViewAsType(source, R.id.survey_dashboard_survey_title, "field 'surveyTitle'", TextView.class);
    target.optOutContainer = Utils.findRequiredView(source, R.id.survey_dashboard_opt_out, "field 'optOutContainer'");
    target.optOutText = Utils.findRequiredViewAsType(source, R.id.survey_opt_out_warn, "field 'optOutText'", TextView.class);
    target.rootConstraintLayout = Utils.findRequiredViewAsType(source, R.id.survey_dashboard_root, "field 'rootConstraintLayout'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    SurveyDashboardFragment target = this.target;
    // A second unbind throws instead of passing silently, because the first call clears target
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to the old views.
    target.appBarLayout = null;
    target.logoPicture = null;
    target.surveyTitle = null;
    target.optOutContainer = null;
    target.optOutText = null;
    target.rootConstraintLayout = null;
  }
}
