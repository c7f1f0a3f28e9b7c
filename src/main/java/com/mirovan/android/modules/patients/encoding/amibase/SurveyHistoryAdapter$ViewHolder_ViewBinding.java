/*
 * Binds the five views of one survey history row into a SurveyHistoryAdapter.ViewHolder and
 * releases them again. The constructor looks up each id in the inflated row and writes the result
 * into the holder's fields. unbind nulls those same fields and can run only once, because it
 * clears the stored target first.
 */
package com.mirovan.android.modules.patients.encoding.amibase;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;

public class SurveyHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SurveyHistoryAdapter.ViewHolder target;

  public SurveyHistoryAdapter$ViewHolder_ViewBinding(SurveyHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The title bar is kept as a plain View, while the other four are cast to TextView; a missing
    // id makes the lookup fail rather than leave the field null.
    target.titleBar = Utils.findRequiredView(source, R.id.survey_history_title_bar, "field 'titleBar'");
    target.valueTextView = Utils.findRequiredViewAsType(source, R.id.survey_history_value_textview, "field 'valueTextView'", TextView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.survey_history_date_textview, "field 'dateTextView'", TextView.class);
    target.submitterTitleTextView = Utils.findRequiredViewAsType(source, R.id.survey_history_submitter_title_textview, "field 'submitterTitleTextView'", TextView.class);
    target.submitterTextView = Utils.findRequiredViewAsType(source, R.id.survey_history_submitter_textview, "field 'submitterTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SurveyHistoryAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.valueTextView = null;
    target.dateTextView = null;
    target.submitterTitleTextView = null;
    target.submitterTextView = null;
  }
}
