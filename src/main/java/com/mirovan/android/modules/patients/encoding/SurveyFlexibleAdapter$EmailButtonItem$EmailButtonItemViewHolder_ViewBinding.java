/*
 * Looks up the survey_email Button in the row view and stores it in the email holder's button
 * field; unbind later clears that field.
 */
package com.mirovan.android.modules.patients.encoding;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;

public class SurveyFlexibleAdapter$EmailButtonItem$EmailButtonItemViewHolder_ViewBinding implements Unbinder {
  private SurveyFlexibleAdapter.EmailButtonItem.EmailButtonItemViewHolder target;

  public SurveyFlexibleAdapter$EmailButtonItem$EmailButtonItemViewHolder_ViewBinding(SurveyFlexibleAdapter.EmailButtonItem.EmailButtonItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view found is not a
    // Button.
    target.button = Utils.findRequiredViewAsType(source, R.id.survey_email, "field 'button'", Button.class);
  }

  @Override
  public void unbind() {
    SurveyFlexibleAdapter.EmailButtonItem.EmailButtonItemViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is released at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;
  }
}
