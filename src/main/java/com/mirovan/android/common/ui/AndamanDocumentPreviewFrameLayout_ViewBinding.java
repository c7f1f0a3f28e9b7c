/*
 * Binds the preview frame's six child views by id and clears them again. The constructor looks up
 * each id in the given source view and casts it to the field's type, failing if the id is absent
 * or the view has another type. unbind sets every field to null and may run only once.
 */
package com.mirovan.android.common.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;
import com.mirovan.android.library.layout.AndamanTextView;
import com.mirovan.android.library.pdf.layout.PdfLayoutBase;
import com.github.chrisbanes.photoview.PhotoView;

public class AndamanDocumentPreviewFrameLayout_ViewBinding implements Unbinder {
  private AndamanDocumentPreviewFrameLayout target;

  public AndamanDocumentPreviewFrameLayout_ViewBinding(AndamanDocumentPreviewFrameLayout target) {
    // Looks the views up inside the frame itself.
    this(target, target);
  }

  public AndamanDocumentPreviewFrameLayout_ViewBinding(AndamanDocumentPreviewFrameLayout target,
      View source) {
    this.target = target;

    target.pdfViewer = Utils.findRequiredViewAsType(source, R.id.pdf_viewer, "field 'pdfViewer'", PdfLayoutBase.class);
    target.imageViewer = Utils.findRequiredViewAsType(source, R.id.image_viewer, "field 'imageViewer'", PhotoView.class);
    target.htmlViewer = Utils.findRequiredViewAsType(source, R.id.html_viewer, "field 'htmlViewer'", WebView.class);
    target.textViewer = Utils.findRequiredViewAsType(source, R.id.text_viewer, "field 'textViewer'", AndamanTextView.class);
    target.openWithButton = Utils.findRequiredViewAsType(source, R.id.open_with_button, "field 'openWithButton'", AndamanTextView.class);
    target.openWithLinearLayout = Utils.findRequiredViewAsType(source, R.id.open_with_layout, "field 'openWithLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AndamanDocumentPreviewFrameLayout target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the frame's viewer fields are null, which clear and initOnChildClickListener
    // check for.
    target.pdfViewer = null;
    target.imageViewer = null;
    target.htmlViewer = null;
    target.textViewer = null;
    target.openWithButton = null;
    target.openWithLinearLayout = null;
  }
}
