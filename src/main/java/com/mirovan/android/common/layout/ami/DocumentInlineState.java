/*
 * Read-only document row: shows the value text and hint, loads the document preview with
 * DocumentHelper managing the title visibility, then applies marker styling for the item's tami.
 * Clicks go to the shared navigation handling.
 */
package com.mirovan.android.common.layout.ami;

import android.view.View;
import android.widget.TextView;

import com.mirovan.android.R;

import lombok.experimental.SuperBuilder;

@SuperBuilder(toBuilder = true)
public class DocumentInlineState extends AmiLayoutStateImpl {

    /**
     * The helper has no fields, so one per state instance carries nothing between binds.
     */
    private final DocumentHelper documentHelper = new DocumentHelper();

    @Override
    public void applyTo(AmiLayoutItem item, AmiLayoutItemViewHolder holder) {
        super.applyTo(item, holder);
        TextView tv = (TextView) holder.getValueView();
        tv.setText(getValue(item));
        tv.setHint(getHelpText(item));

        documentHelper.initAndamanDocumentPreviewFrameLayout(item, holder, true);
        updateForMarkers(item, item.getTami(), holder);
    }

    @Override
    public boolean onClick(AmiLayoutItem item, View view) {
        return clickOnNavigation(view, item);
    }


    @Override
    public int getLayoutRes() {
        return R.layout.ami_layout_document_inline;
    }

    @Override
    public boolean shouldRefreshView() {
        return true;
    }
}
