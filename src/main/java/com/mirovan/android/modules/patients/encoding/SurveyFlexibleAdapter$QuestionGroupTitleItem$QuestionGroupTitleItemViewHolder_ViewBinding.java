/*
 * Binds the group-title holder's question field to the survey_question_title TextView found in
 * source, and nulls it again in unbind.
 */
package com.mirovan.android.modules.patients.encoding;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;

public class SurveyFlexibleAdapter$QuestionGroupTitleItem$QuestionGroupTitleItemViewHolder_ViewBinding implements Unbinder {
  private SurveyFlexibleAdapter.QuestionGroupTitleItem.QuestionGroupTitleItemViewHolder target;

  public SurveyFlexibleAdapter$QuestionGroupTitleItem$QuestionGroupTitleItemViewHolder_ViewBinding(
      SurveyFlexibleAdapter.QuestionGroupTitleItem.QuestionGroupTitleItemViewHolder target,
      View source) {
    this.target = target;

    // The "field 'question'" text labels the error findRequiredViewAsType raises when the view is
    // absent or not a TextView.
    target.question = Utils.findRequiredViewAsType(source, R.id.survey_question_title, "field 'question'", TextView.class);
  }

  @Override
  public void unbind() {
    SurveyFlexibleAdapter.QuestionGroupTitleItem.QuestionGroupTitleItemViewHolder target = this.target;
    // Repeated unbind calls throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.question = null;
  }
}
