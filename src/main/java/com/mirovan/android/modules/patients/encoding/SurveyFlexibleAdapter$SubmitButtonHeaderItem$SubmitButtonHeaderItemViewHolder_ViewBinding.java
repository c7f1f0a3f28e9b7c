/*
 * Attaches the survey_submit_header_text TextView to the button-header holder's headerText field
 * and detaches it in unbind, refusing a second release.
 */
package com.mirovan.android.modules.patients.encoding;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;

public class SurveyFlexibleAdapter$SubmitButtonHeaderItem$SubmitButtonHeaderItemViewHolder_ViewBinding implements Unbinder {
  private SurveyFlexibleAdapter.SubmitButtonHeaderItem.SubmitButtonHeaderItemViewHolder target;

  public SurveyFlexibleAdapter$SubmitButtonHeaderItem$SubmitButtonHeaderItemViewHolder_ViewBinding(
      SurveyFlexibleAdapter.SubmitButtonHeaderItem.SubmitButtonHeaderItemViewHolder target,
      View source) {
    this.target = target;

    // Fails with an exception naming field 'headerText' if the layout lacks that id or the view
    // there is not a TextView.
    target.headerText = Utils.findRequiredViewAsType(source, R.id.survey_submit_header_text, "field 'headerText'", TextView.class);
  }

  @Override
  public void unbind() {
    SurveyFlexibleAdapter.SubmitButtonHeaderItem.SubmitButtonHeaderItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerText = null;
  }
}
