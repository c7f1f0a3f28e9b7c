/*
 * Looks up six views by id in an inflated layout and assigns them to SurveyFragment's fields when
 * constructed, then nulls those same fields once in unbind.
 */
package com.mirovan.android.modules.patients.encoding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.EnhancedRecyclerViewHeaders;

public class SurveyFragment_ViewBinding implements Unbinder {
  private SurveyFragment target;

  public SurveyFragment_ViewBinding(SurveyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
    // naming the quoted field in the error.
    target.paginationViewLayout = Utils.findRequiredViewAsType(source, R.id.survey_pagination, "field 'paginationViewLayout'", PaginationViewLayout.class);
    target.recyclerViewHeaders = Utils.findRequiredViewAsType(source, R.id.survey_recycler_layout, "field 'recyclerViewHeaders'", EnhancedRecyclerViewHeaders.class);
    // Only presence is checked here; appBarLayout is kept as a plain View.
    target.appBarLayout = Utils.findRequiredView(source, R.id.survey_overview_appbar, "field 'appBarLayout'");
    target.logoPicture = Utils.findRequiredViewAsType(source, R.id.survey_logo, "field 'logoPicture'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.survey_full_name, "field 'titleTextView'", TextView.class);
    target.subTitleTextView = Utils.findRequiredViewAsType(source, R.id.survey_full_sub_name, "field 'subTitleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SurveyFragment target = this.target;
    // Unbinding is one-shot: clearing target makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paginationViewLayout = null;
    target.recyclerViewHeaders = null;
    target.appBarLayout = null;
    target.logoPicture = null;
    target.titleTextView = null;
    target.subTitleTextView = null;
  }
}
