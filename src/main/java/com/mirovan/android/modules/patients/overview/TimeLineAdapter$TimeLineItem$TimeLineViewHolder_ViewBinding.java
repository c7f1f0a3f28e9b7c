/*
 * Binds the twelve views of a timeline row into the row's view holder. The constructor looks each
 * view up by resource id in the inflated row, and unbind nulls every field again. Every lookup is
 * required and checks its type, so the row layout must contain all of these ids with matching view
 * classes. This binding has no parent, so it manages only these fields, and the target reference
 * is the only state shared between the two calls.
 */
package com.mirovan.android.modules.patients.overview;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;
import com.mirovan.android.library.pdf.layout.PdfLayoutBase;

public class TimeLineAdapter$TimeLineItem$TimeLineViewHolder_ViewBinding implements Unbinder {
  private TimeLineAdapter.TimeLineItem.TimeLineViewHolder target;

  @UiThread
  public TimeLineAdapter$TimeLineItem$TimeLineViewHolder_ViewBinding(TimeLineAdapter.TimeLineItem.TimeLineViewHolder target,
      View source) {
    // The target is kept only so that unbind can later clear the same holder's fields.
    this.target = target;

    target.amiTxtView = Utils.findRequiredViewAsType(source, R.id.section_timeline_ami, "field 'amiTxtView'", TextView.class);
    target.valueTxtView = Utils.findRequiredViewAsType(source, R.id.section_timeline_value, "field 'valueTxtView'", TextView.class);
    target.dateTxtView = Utils.findRequiredViewAsType(source, R.id.section_timeline_date, "field 'dateTxtView'", TextView.class);
    // The dot, line, background and document layout are bound as plain views, since only their
    // visibility or background is changed.
    target.dotView = Utils.findRequiredView(source, R.id.section_timeline_dot, "field 'dotView'");
    target.lineView = Utils.findRequiredView(source, R.id.section_timeline_line, "field 'lineView'");
    target.moreValues = Utils.findRequiredViewAsType(source, R.id.section_timeline_more_value, "field 'moreValues'", TextView.class);
    target.descriptionLayoutBackground = Utils.findRequiredView(source, R.id.section_timeline_description_background, "field 'descriptionLayoutBackground'");
    target.documentLayout = Utils.findRequiredView(source, R.id.section_timeline_document_layout, "field 'documentLayout'");
    target.htmlViewer = Utils.findRequiredViewAsType(source, R.id.section_timeline_html_viewer, "field 'htmlViewer'", WebView.class);
    // The PDF viewer is cast to the app's own PDF layout class, so the row layout must use that
    // class for this id.
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.section_timeline_pdf_viewer, "field 'pdfView'", PdfLayoutBase.class);
    target.imageViewer = Utils.findRequiredViewAsType(source, R.id.section_timeline_image_viewer, "field 'imageViewer'", ImageView.class);
    // The star is a ConstraintLayout group, so one visibility change shows or hides every view it
    // references.
    target.starImageView = Utils.findRequiredViewAsType(source, R.id.ami_layout_data_star_rl, "field 'starImageView'", Group.class);
  }

  @Override
  public void unbind() {
    TimeLineAdapter.TimeLineItem.TimeLineViewHolder target = this.target;
    // Clearing the target before the fields makes a second unbind throw instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amiTxtView = null;
    target.valueTxtView = null;
    target.dateTxtView = null;
    target.dotView = null;
    target.lineView = null;
    target.moreValues = null;
    target.descriptionLayoutBackground = null;
    target.documentLayout = null;
    target.htmlViewer = null;
    target.pdfView = null;
    target.imageViewer = null;
    target.starImageView = null;
  }
}
