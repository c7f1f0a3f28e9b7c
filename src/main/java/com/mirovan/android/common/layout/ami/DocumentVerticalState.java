/*
 * Camera-capture document row: the value view shows a translated take-picture prompt, and the
 * preview is loaded through DocumentHelper. While the state is active, clicks on the preview and
 * its children go to the new-AMI-value listener, passing the item's tami and ami. The click is
 * forwarded only when that listener implements DocumentListener. When inactive, the click
 * listeners are set to null.
 */
package com.mirovan.android.common.layout.ami;

import android.view.View;
import android.widget.TextView;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.AndamanDocumentPreviewFrameLayout;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.interfaces.AMI;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami;
import com.mirovan.android.modules.patients.encoding.NewAmiValueListener;

import lombok.Data;
import lombok.experimental.SuperBuilder;

@SuperBuilder(toBuilder = true)
public class DocumentVerticalState extends AmiLayoutStateImpl {

    private final DocumentHelper documentHelper = new DocumentHelper();

    @Override
    public void applyTo(AmiLayoutItem item, AmiLayoutItemViewHolder holder) {
        super.applyTo(item, holder);

        TranslationsController translationsController = item.getTranslationsController();
        TextView tv = (TextView) holder.getValueView();
        // The value view holds this fixed prompt instead of the value, and the helper may still
        // hide it when a document value exists.
        tv.setText(translationsController.getTranslation("takePictureWithCamera"));
        initAndamanDocumentPreviewFrameLayout(item, holder);
    }

    @Override
    public boolean onClick(AmiLayoutItem item, View view) {
        return clickOnNavigation(view, item);
    }

    private void initAndamanDocumentPreviewFrameLayout(AmiLayoutItem item, AmiLayoutItemViewHolder holder) {
        documentHelper.initAndamanDocumentPreviewFrameLayout(item, holder, true);
        // Image clicks are only handled while the state is active
        OnImageClickListener imageClickListener = isActive() ? new OnImageClickListener(item) : null;

        AndamanDocumentPreviewFrameLayout view = holder.getPreview();
        view.setOnClickListener(imageClickListener);
        view.initOnChildClickListener(imageClickListener);
    }


    @Override
    public int getLayoutRes() {
        return R.layout.ami_layout_document;
    }

    @Override
    public boolean shouldRefreshView() {
        return true;
    }

    /**
     * Implemented by a value listener that wants image taps; listeners without it ignore them.
     */
    public interface DocumentListener {
        void onDocumentImageClick(AbstractTami tami, AMI value);
    }

    @Data
    private final class OnImageClickListener implements View.OnClickListener {
        private final AmiLayoutItem amiLayoutItem;

        @Override
        public void onClick(View v) {
            // Looked up when the click happens rather than captured at bind time.
            NewAmiValueListener newAmiValueListener = getNewAmiValueListener();
            if (newAmiValueListener instanceof DocumentListener) {
                ((DocumentListener) newAmiValueListener).onDocumentImageClick(amiLayoutItem.getTami(), amiLayoutItem.getAmi());
            }
        }
    }

}
