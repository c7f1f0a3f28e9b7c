/*
 * Connects one table item's view holder to its layout. The constructor finds the preview image and
 * the name label inside the source view by their ids, checks each one's type, and stores it on the
 * target holder. Unbind later drops both references and may be called only once.
 */
package com.mirovan.android.modules.patients.encoding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;

public class SurveyDashboardTableLayoutHelper$SurveyDashboardTableItemView_ViewBinding implements Unbinder {
  private SurveyDashboardTableLayoutHelper.SurveyDashboardTableItemView target;

  public SurveyDashboardTableLayoutHelper$SurveyDashboardTableItemView_ViewBinding(SurveyDashboardTableLayoutHelper.SurveyDashboardTableItemView target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type, and the
    // quoted field name appears in that error message.
    target.documentPreviewFrameLayout = Utils.findRequiredViewAsType(source, R.id.survey_item_table_preview, "field 'documentPreviewFrameLayout'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.survey_item_table_name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    SurveyDashboardTableLayoutHelper.SurveyDashboardTableItemView target = this.target;
    // A cleared target means the bindings were already released, so a second unbind fails at once
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.documentPreviewFrameLayout = null;
    target.name = null;
  }
}
