/*
 * Attaches the row container, the file-name text and the document preview of a file-entry row to
 * its view holder by resource id, and nulls them on unbind. The container is looked up as a plain
 * View, while the other two are checked against their expected types. Calling unbind() twice
 * throws.
 */
package com.mirovan.android.modules.patients.encoding;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.AndamanDocumentPreviewFrameLayout;

public class DocumentPickerAdapter$FileEntryItem$FileEntryItemViewHolder_ViewBinding implements Unbinder {
    private DocumentPickerAdapter.FileEntryItem.FileEntryItemViewHolder target;

    public DocumentPickerAdapter$FileEntryItem$FileEntryItemViewHolder_ViewBinding(DocumentPickerAdapter.FileEntryItem.FileEntryItemViewHolder target, View source) {
        this.target = target;

        // The container is only needed for padding, so it is fetched without a type check.
        target.container = Utils.findRequiredView(source, R.id.generic_list_item_view, "field 'container'");
        target.textView = Utils.findRequiredViewAsType(source, R.id.generic_list_item_text, "field 'textView'", TextView.class);
        target.andamanDocumentPreviewFrameLayout = Utils.findRequiredViewAsType(source, R.id.generic_list_item_left_data_preview, "field 'andamanDocumentPreviewFrameLayout'", AndamanDocumentPreviewFrameLayout.class);
    }

    @Override
    public void unbind() {
        DocumentPickerAdapter.FileEntryItem.FileEntryItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container = null;
        target.textView = null;
        target.andamanDocumentPreviewFrameLayout = null;
    }
}
