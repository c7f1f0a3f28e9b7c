/*
 * Resolves the three views of the import banner, two AndamanButton instances and a TextView, from
 * the row view into the holder's fields, and nulls all three in unbind. Each lookup throws if its
 * id is missing or the view has the wrong type.
 */
package com.mirovan.android.modules.patients.encoding;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.AndamanButton;

public class SurveyFlexibleAdapter$SurveyImportItem$SurveyImportItemViewHolder_ViewBinding implements Unbinder {
  private SurveyFlexibleAdapter.SurveyImportItem.SurveyImportItemViewHolder target;

  public SurveyFlexibleAdapter$SurveyImportItem$SurveyImportItemViewHolder_ViewBinding(
      SurveyFlexibleAdapter.SurveyImportItem.SurveyImportItemViewHolder target, View source) {
    this.target = target;

    // Lookups run in order; if a later one throws, the earlier fields are already assigned.
    target.importFromPHR = Utils.findRequiredViewAsType(source, R.id.survey_import_button_phr, "field 'importFromPHR'", AndamanButton.class);
    target.importFromPrevious = Utils.findRequiredViewAsType(source, R.id.survey_import_button_previous, "field 'importFromPrevious'", AndamanButton.class);
    target.importText = Utils.findRequiredViewAsType(source, R.id.survey_import_text, "field 'importText'", TextView.class);
  }

  @Override
  public void unbind() {
    SurveyFlexibleAdapter.SurveyImportItem.SurveyImportItemViewHolder target = this.target;
    // A repeated unbind throws instead of clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.importFromPHR = null;
    target.importFromPrevious = null;
    target.importText = null;
  }
}
