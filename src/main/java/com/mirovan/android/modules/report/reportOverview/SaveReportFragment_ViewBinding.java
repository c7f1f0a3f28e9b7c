/*
 * Binds the fragment's pdfViewer field to the view with id pdf_view inside the given root view,
 * and clears that field again in unbind.
 */
package com.mirovan.android.modules.report.reportOverview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;
import com.mirovan.android.library.pdf.layout.PdfLayoutBase;

/**
 * ViewBinding SaveReportFragment
 *
 * @see SaveReportFragment
 */
public class SaveReportFragment_ViewBinding implements Unbinder {

    private SaveReportFragment target;

    public SaveReportFragment_ViewBinding(final SaveReportFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if pdf_view is absent from source or is not a
        // PdfLayoutBase; the quoted text names the field in that error message.
        target.pdfViewer = Utils.findRequiredViewAsType(source, R.id.pdf_view, "field 'pdfViewer'", PdfLayoutBase.class);
    }

    @Override
    public void unbind() {
        SaveReportFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.pdfViewer = null;
    }
}
