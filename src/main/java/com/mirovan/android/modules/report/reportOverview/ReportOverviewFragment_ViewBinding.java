/*
 * Connects a ReportOverviewFragment's view fields to the views in an inflated layout, and later
 * disconnects them. The constructor stores the fragment and looks up each field by resource id
 * under source. unbind clears that stored fragment, then nulls the same eight fields, and may
 * succeed only once per binding.
 */
package com.mirovan.android.modules.report.reportOverview;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.SubsectionBar;
import com.mirovan.android.library.pdf.layout.PdfLayoutBase;

public class ReportOverviewFragment_ViewBinding implements Unbinder {
  private ReportOverviewFragment target;

  public ReportOverviewFragment_ViewBinding(ReportOverviewFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view found has
    // another type. The quoted field name is used in that error message.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.lastModified = Utils.findRequiredViewAsType(source, R.id.last_modified, "field 'lastModified'", TextView.class);
    target.descriptionBar = Utils.findRequiredViewAsType(source, R.id.description_bar, "field 'descriptionBar'", SubsectionBar.class);
    target.descriptionView = Utils.findRequiredViewAsType(source, R.id.description, "field 'descriptionView'", TextView.class);
    target.previewBar = Utils.findRequiredViewAsType(source, R.id.preview_bar, "field 'previewBar'", SubsectionBar.class);
    target.emptyPreviewText = Utils.findRequiredViewAsType(source, R.id.empty_preview, "field 'emptyPreviewText'", TextView.class);
    target.pdfPreview = Utils.findRequiredViewAsType(source, R.id.pdf_view,  "field 'pdfPreview'", PdfLayoutBase.class);
    target.ScrollBar = Utils.findRequiredViewAsType(source, R.id.ScrollBar,  "field 'ScrollBar'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    ReportOverviewFragment target = this.target;
    // Guards against a second unbind: the target reference is cleared before the fields, so a
    // repeat call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.lastModified = null;
    target.descriptionBar = null;
    target.descriptionView = null;
    target.previewBar = null;
    target.emptyPreviewText = null;
    target.pdfPreview = null;
    target.ScrollBar = null;
  }
}
