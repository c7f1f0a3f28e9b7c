/*
 * Looks up the survey_submit Button for the submit holder and clears the reference again in
 * unbind.
 */
package com.mirovan.android.modules.patients.encoding;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;

public class SurveyFlexibleAdapter$SubmitButtonItem$SubmitItemViewHolder_ViewBinding implements Unbinder {
  private SurveyFlexibleAdapter.SubmitButtonItem.SubmitItemViewHolder target;

  public SurveyFlexibleAdapter$SubmitButtonItem$SubmitItemViewHolder_ViewBinding(SurveyFlexibleAdapter.SubmitButtonItem.SubmitItemViewHolder target,
      View source) {
    this.target = target;

    // SubmitButtonItem uses this field in both bind and reset, so the layout must contain a Button
    // with this id.
    target.button = Utils.findRequiredViewAsType(source, R.id.survey_submit, "field 'button'", Button.class);
  }

  @Override
  public void unbind() {
    SurveyFlexibleAdapter.SubmitButtonItem.SubmitItemViewHolder target = this.target;
    // Unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;
  }
}
