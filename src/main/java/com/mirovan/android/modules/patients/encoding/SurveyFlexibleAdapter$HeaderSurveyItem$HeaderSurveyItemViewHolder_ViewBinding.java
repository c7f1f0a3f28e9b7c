/*
 * Connects the help-header row holder to its survey_header_text TextView when constructed and
 * drops that reference in unbind, after which the binding cannot be released again.
 */
package com.mirovan.android.modules.patients.encoding;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;

public class SurveyFlexibleAdapter$HeaderSurveyItem$HeaderSurveyItemViewHolder_ViewBinding implements Unbinder {
  private SurveyFlexibleAdapter.HeaderSurveyItem.HeaderSurveyItemViewHolder target;

  public SurveyFlexibleAdapter$HeaderSurveyItem$HeaderSurveyItemViewHolder_ViewBinding(SurveyFlexibleAdapter.HeaderSurveyItem.HeaderSurveyItemViewHolder target,
      View source) {
    this.target = target;

    target.headerText = Utils.findRequiredViewAsType(source, R.id.survey_header_text, "field 'headerText'", TextView.class);
  }

  @Override
  public void unbind() {
    SurveyFlexibleAdapter.HeaderSurveyItem.HeaderSurveyItemViewHolder target = this.target;
    // Throws IllegalStateException once bindings were already cleared; target is nulled before the
    // field, so a second call always fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerText = null;
  }
}
