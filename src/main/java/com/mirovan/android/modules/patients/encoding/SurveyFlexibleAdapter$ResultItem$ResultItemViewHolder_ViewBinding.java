/*
 * Fills the result row holder's textView from the survey_result view found in source and releases
 * it again in unbind.
 */
package com.mirovan.android.modules.patients.encoding;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;

public class SurveyFlexibleAdapter$ResultItem$ResultItemViewHolder_ViewBinding implements Unbinder {
  private SurveyFlexibleAdapter.ResultItem.ResultItemViewHolder target;

  public SurveyFlexibleAdapter$ResultItem$ResultItemViewHolder_ViewBinding(SurveyFlexibleAdapter.ResultItem.ResultItemViewHolder target,
      View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.survey_result, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    SurveyFlexibleAdapter.ResultItem.ResultItemViewHolder target = this.target;
    // Clearing this.target before the field makes any second unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
