/*
 * Connects the document-preview fragment's fields to views in its layout and routes taps on two of
 * those views to the fragment. The constructor finds each view by id. It fails at once if a view
 * is missing or has the wrong type, so a layout change shows up when the fragment is bound. The
 * two clickable views are also kept in this object so that unbind can remove their listeners.
 * After unbind clears the fragment's fields and the listeners, the binding can't be used again.
 */
package com.mirovan.android.modules.patients.encoding.amibase;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.AndamanDocumentPreviewFrameLayout;
import com.mirovan.android.library.layout.AndamanImageView;
import com.mirovan.android.library.layout.AndamanTextView;

public class AmiBaseDocumentPreviewFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here is the sign that the bindings were already cleared.
   */
  private AmiBaseDocumentPreviewFragment target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View fileInfoLayoutView;

  private View zoomView;

  public AmiBaseDocumentPreviewFragment_ViewBinding(final AmiBaseDocumentPreviewFragment target, View source) {
    this.target = target;

    View view;
    target.andamanDocumentPreviewFrameLayout = Utils.findRequiredViewAsType(source, R.id.amibase_document_preview_preview, "field 'andamanDocumentPreviewFrameLayout'", AndamanDocumentPreviewFrameLayout.class);
    // The quoted description appears in the exception thrown when the view is absent; it names
    // both the field and the handler that depend on it.
    view = Utils.findRequiredView(source, R.id.amibase_document_preview_file_info_layout, "field 'fileInfoLinearLayout' and method 'onInfoClick'");
    target.fileInfoLinearLayout = Utils.castView(view, R.id.amibase_document_preview_file_info_layout, "field 'fileInfoLinearLayout'", LinearLayout.class);
    fileInfoLayoutView = view;
    // The debouncing listener ignores a second tap that arrives before the first one has been
    // handled, so onInfoClick isn't run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onInfoClick(clicked);
      }
    });
    target.fileInfoName = Utils.findRequiredViewAsType(source, R.id.amibase_document_preview_file_info_name_textview, "field 'fileInfoName'", AndamanTextView.class);
    target.fileDateTextView = Utils.findRequiredViewAsType(source, R.id.amibase_document_preview_file_info_date_textview, "field 'fileDateTextView'", AndamanTextView.class);
    view = Utils.findRequiredView(source, R.id.amibase_document_preview_zoom, "field 'zoom' and method 'onZoomClick'");
    target.zoom = Utils.castView(view, R.id.amibase_document_preview_zoom, "field 'zoom'", AndamanImageView.class);
    zoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onZoomClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AmiBaseDocumentPreviewFragment target = this.target;
    // A second unbind call fails here, before any listener reference is used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.andamanDocumentPreviewFrameLayout = null;
    target.fileInfoLinearLayout = null;
    target.fileInfoName = null;
    target.fileDateTextView = null;
    target.zoom = null;

    // Clearing the listener drops the anonymous class's reference to the fragment, so the view no
    // longer keeps it reachable.
    fileInfoLayoutView.setOnClickListener(null);
    fileInfoLayoutView = null;
    zoomView.setOnClickListener(null);
    zoomView = null;
  }
}
