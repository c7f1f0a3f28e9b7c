/*
 * Loads a document preview into an AMI row. The init method reads the stored value, following an
 * AmiRef to its referenced base when needed, clears the preview and makes it visible. When a value
 * exists, it posts a runnable to the preview that looks the value up as a file entry key in a
 * default Realm instance. The runnable holds both views weakly and skips its work if the preview
 * is gone. If no entry is found, it reveals the title instead.
 */
package com.mirovan.android.common.layout.ami;

import android.view.View;
import android.widget.TextView;

import com.mirovan.android.common.ui.AndamanDocumentPreviewFrameLayout;
import com.mirovan.android.library.datamodel.controllers.FileEntryController;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.interfaces.AMI;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.AmiRef;
import com.mirovan.android.library.datamodel.interfaces.FileEntry;

import io.realm.Realm;

import java.lang.ref.WeakReference;

class DocumentHelper {

    /**
     * Posted to the preview view, so the lookup and init run on the UI thread after the current
     * bind returns.
     */
    private static class ImageLoadingRunnable implements Runnable {

        private final FileEntryController fileEntryController;
        private final String fileEntryKey;
        /**
         * Weak references keep a pending runnable from holding views alive after they are
         * discarded.
         */
        private final WeakReference<AndamanDocumentPreviewFrameLayout> imageRef;
        private final WeakReference<TextView> imageTitleRef;

        public ImageLoadingRunnable(FileEntryController fileEntryController, String fileEntryKey, AndamanDocumentPreviewFrameLayout andamanDocumentPreviewFrameLayout, TextView textView) {
            this.fileEntryController = fileEntryController;
            this.fileEntryKey = fileEntryKey;
            this.imageRef = new WeakReference<>(andamanDocumentPreviewFrameLayout);
            this.imageTitleRef = new WeakReference<>(textView);
        }

        @Override
        public void run() {
            AndamanDocumentPreviewFrameLayout imageView = imageRef.get();
            // The preview was collected before the post ran, so there is nothing to update.
            if (imageView == null) {
                return;
            }

            // try-with-resources closes the Realm instance after the lookup, whether or not an
            // entry is found.
            try (Realm bddLocalInstance = Realm.getDefaultInstance()) {
                FileEntry fileEntry = fileEntryController.queryForPrimaryKey(bddLocalInstance, fileEntryKey);
                if (fileEntry != null) {
                    imageView.init(fileEntry, true, null);
                } else {
                    // A value was set but matches no entry, so the title hidden during binding is
                    // shown again.
                    TextView imageTitleRefView = imageTitleRef.get();
                    if (imageTitleRefView != null) {
                        imageTitleRefView.setVisibility(View.VISIBLE);
                    }
                }
            }


        }

    }

    /**
     * With checkVisibility false the title's visibility is left as it is; the preview itself is
     * made visible in every case.
     */
    void initAndamanDocumentPreviewFrameLayout(AmiLayoutItem item, AmiLayoutItemViewHolder holder, boolean checkVisibility) {
        FileEntryController fileEntryController = item.getFileEntryController();

        AndamanDocumentPreviewFrameLayout imageView = holder.getPreview();
        View imageTitle = holder.getValueView();
        AMI amiVal = item.getAmi();
        // Cleared first so a reused holder does not show the previous row's document while the new
        // lookup is pending.
        imageView.clear();


        String value = null;
        if (amiVal instanceof AmiRef) {
            AmiRef amiRef = (AmiRef) amiVal;
            AmiBase amiBase = item.getAmiRefController().getAmiBaseReferenced(amiRef);
            if (amiBase != null) {
                // A referenced base without a value is refreshed once; if the refresh fails the
                // error is logged and a still-null value leaves the title visible.
                if (amiBase.getValue() == null) {
                    try {
                        item.getAmiBaseController().refresh(amiBase);
                    } catch (AndamanSQLException e) {
                        item.getLogger().logError(e, getClass());
                    }
                }
                value = amiBase.getValue();
            }
        } else if (amiVal != null) {
            value = amiVal.getValue();
        }

        // The title stays visible without a document; otherwise the loader shows it only if no entry is found
        int imageTitleVisibility;
        if (value == null) {
            imageTitleVisibility = View.VISIBLE;
        } else {
            // The value serves as the file entry primary key for the deferred lookup.
            imageView.post(new ImageLoadingRunnable(fileEntryController, value, imageView, (TextView) imageTitle));
            imageTitleVisibility = View.GONE;
        }

        if (checkVisibility) {
            imageTitle.setVisibility(imageTitleVisibility);
        }
        imageView.setVisibility(View.VISIBLE);
    }

}
