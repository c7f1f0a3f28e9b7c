/*
 * Connects the table's outer view holder to its layout. The constructor finds the header text and
 * the container that receives item rows by id and assigns them to the target. Unbind clears both
 * references again and throws if it runs a second time.
 */
package com.mirovan.android.modules.patients.encoding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;

public class SurveyDashboardTableLayoutHelper$SurveyDashboardTableLayoutView_ViewBinding implements Unbinder {
  private SurveyDashboardTableLayoutHelper.SurveyDashboardTableLayoutView target;

  public SurveyDashboardTableLayoutHelper$SurveyDashboardTableLayoutView_ViewBinding(SurveyDashboardTableLayoutHelper.SurveyDashboardTableLayoutView target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.header, "field 'title'", TextView.class);
    // The container is typed only as ViewGroup, so any layout class placed under this id passes
    // the type check.
    target.items = Utils.findRequiredViewAsType(source, R.id.survey_item_table_layout_items, "field 'items'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    SurveyDashboardTableLayoutHelper.SurveyDashboardTableLayoutView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.items = null;
  }
}
