/*
 * Binds one document-import fragment to its inflated layout and releases it again. The constructor
 * looks up every view field on the fragment, wires three clickable views to fragment methods and
 * reads one dimension from resources. The unbind method undoes all of that in reverse. The order
 * of calls is fixed: construct once with the fragment and its root view, then call unbind exactly
 * once. Until unbind runs, the fragment's fields and the three stored click views point into that
 * layout.
 */
package com.mirovan.android.common.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovan.android.R;
import com.mirovan.android.library.layout.AndamanTextView;

public class DocumentImportFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what makes a second unbind throw.
   */
  private DocumentImportFragment target;

  /**
   * Each of the three stored views keeps the view that received a click listener, so unbind can
   * detach that listener later.
   */
  private View view2131296482;

  private View view2131296483;

  private View view2131296484;

  public DocumentImportFragment_ViewBinding(final DocumentImportFragment target, View source) {
    this.target = target;

    View view;
    // Plain findViewById, unlike the required lookups below, so a layout without the bottom or
    // side sheet leaves these fields null instead of failing.
    target.bottomSheet = source.findViewById(R.id.doc_val_bottom_sheet);
    target.sideSheet = source.findViewById(R.id.doc_val_side_sheet);
    // Each required lookup throws if the id is missing or the view is not of the given class. The
    // quoted text names the field in that error message.
    target.shrTitleTextView = Utils.findRequiredViewAsType(source, R.id.doc_val_shr_label_text_view, "field 'shrTitleTextView'", TextView.class);
    target.shrNameTextView = Utils.findRequiredViewAsType(source, R.id.doc_val_shr_name_text_view, "field 'shrNameTextView'", TextView.class);
    target.dataTypeTitleTextView = Utils.findRequiredViewAsType(source, R.id.doc_val_data_type_label_text_view, "field 'dataTypeTitleTextView'", TextView.class);
    target.dataTypeContentTextView = Utils.findRequiredViewAsType(source, R.id.doc_val_data_type_text_view, "field 'dataTypeContentTextView'", AndamanTextView.class);
    target.fileNameTextView = Utils.findRequiredViewAsType(source, R.id.doc_val_file_name_txtview, "field 'fileNameTextView'", AndamanTextView.class);
    target.fileSizeTextView = Utils.findRequiredViewAsType(source, R.id.doc_val_file_size_textview, "field 'fileSizeTextView'", AndamanTextView.class);
    target.fileTypeTextView = Utils.findRequiredViewAsType(source, R.id.doc_val_file_type_textview, "field 'fileTypeTextView'", AndamanTextView.class);
    target.descriptionEditText = Utils.findRequiredViewAsType(source, R.id.doc_val_description_edit_text, "field 'descriptionEditText'", EditText.class);
    target.noteEditText = Utils.findRequiredViewAsType(source, R.id.doc_val_note_edit_text, "field 'noteEditText'", EditText.class);
    target.sepLine = Utils.findRequiredView(source, R.id.doc_val_sep_line, "field 'sepLine'");
    target.andamanDocumentPreviewFrameLayout = Utils.findRequiredViewAsType(source, R.id.document_import_preview, "field 'andamanDocumentPreviewFrameLayout'", AndamanDocumentPreviewFrameLayout.class);
    // The same view serves as both the click source and the stored reference that unbind clears.
    view = Utils.findRequiredView(source, R.id.doc_val_fab, "method 'onFabClick'");
    view2131296482 = view;
    // The debouncing listener drops clicks that come before it re-enables itself on the main
    // thread, so a fast double tap reaches onFabClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.doc_val_shr, "method 'showShrPicker'");
    view2131296483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showShrPicker();
      }
    });
    view = Utils.findRequiredView(source, R.id.doc_val_data_type, "method 'showTypePicker'");
    view2131296484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTypePicker();
      }
    });

    // The height is read in pixels from the layout's own context, so it follows the current screen
    // density.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.bottomSheetHeight = res.getDimensionPixelSize(R.dimen.bottom_sheet_height);
  }

  @Override
  public void unbind() {
    DocumentImportFragment target = this.target;
    // Guards against a second call. Clearing twice would otherwise reach the nulled click views
    // below and fail less clearly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the layout. bottomSheetHeight is
    // a plain value and is left as is.
    target.bottomSheet = null;
    target.sideSheet = null;
    target.shrTitleTextView = null;
    target.shrNameTextView = null;
    target.dataTypeTitleTextView = null;
    target.dataTypeContentTextView = null;
    target.fileNameTextView = null;
    target.fileSizeTextView = null;
    target.fileTypeTextView = null;
    target.descriptionEditText = null;
    target.noteEditText = null;
    target.sepLine = null;
    target.andamanDocumentPreviewFrameLayout = null;

    // Each listener holds the fragment through its anonymous class. Removing the listeners keeps
    // the old views from holding the fragment.
    view2131296482.setOnClickListener(null);
    view2131296482 = null;
    view2131296483.setOnClickListener(null);
    view2131296483 = null;
    view2131296484.setOnClickListener(null);
    view2131296484 = null;
  }
}
