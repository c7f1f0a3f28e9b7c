/*
 * Binds the four view fields of a report row holder to their views in a row layout, and clears
 * them again. The constructor looks up each view by id in the source view. unbind clears the
 * holder's fields and can run only once per binding object.
 */
package com.mirovan.android.modules.report;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;

public class ReportAdapter$ReportItem$ReportViewHolder_ViewBinding implements Unbinder
{
  private ReportAdapter.ReportItem.ReportViewHolder target;

  public ReportAdapter$ReportItem$ReportViewHolder_ViewBinding(ReportAdapter.ReportItem.ReportViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType fail when the id is absent from the source
    // layout. The quoted field name is used only in that error message.
    target.container = Utils.findRequiredView(source, R.id.report_template_header, "field 'container'");
    target.reportTemplate = Utils.findRequiredViewAsType(source, R.id.report_template, "field 'reportTemplate'", TextView.class);
    target.reportDescription = Utils.findRequiredViewAsType(source, R.id.report_description, "field 'reportDescription'", TextView.class);
    target.reportLastModified = Utils.findRequiredViewAsType(source, R.id.report_last_modified, "field 'reportLastModified'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read and this.target is cleared before the fields, so a second unbind call
    // hits the null check and throws.
    ReportAdapter.ReportItem.ReportViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.reportTemplate = null;
    target.reportDescription = null;
    target.reportLastModified = null;
  }
}
