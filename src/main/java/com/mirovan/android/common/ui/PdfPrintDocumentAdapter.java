/*
 * Sends an existing file to the Android print framework, passing its bytes through unchanged.
 * onLayout reports a single document named after the file. onWrite, which the framework calls
 * after a layout, copies the file into the destination descriptor and reports all pages as
 * written. The file is fixed at construction, either passed in directly or resolved from a
 * FileEntry.
 */
package com.mirovan.android.common.ui;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import com.mirovan.android.MainApplication;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.FileEntryController;
import com.mirovan.android.library.datamodel.interfaces.FileEntry;
import com.mirovan.android.util.FilesUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.commons.io.IOUtils;

public class PdfPrintDocumentAdapter extends PrintDocumentAdapter {

    private final String fileNameWithExtension;

    private final File file;

    private final Logger logger;

    public PdfPrintDocumentAdapter(File file,
                                   String fileNameWithExtension,
                                   Logger logger) {
        this.file = file;
        this.fileNameWithExtension = fileNameWithExtension;
        this.logger = logger;
    }

    /**
     * Resolves the file with the application singleton's context, so this constructor needs no
     * context from the caller.
     */
    public PdfPrintDocumentAdapter(FileEntryController fileEntryController,
                                   FileEntry fileEntry,
                                   Logger logger) {
        this.file = fileEntryController.getFile(
                MainApplication.getInstance().getApplicationContext(),
                fileEntry);
        this.fileNameWithExtension = fileEntry.getFileNameWithExtension();
        this.logger = logger;
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {
        // A cancelled layout is reported through onLayoutCancelled so the print framework stops
        // waiting on this callback.
        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
        } else {
            PrintDocumentInfo info = new PrintDocumentInfo.Builder(fileNameWithExtension)
                    .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                    .build();

            // Passing true marks the content as changed, so the framework asks for a new write
            // after this layout.
            callback.onLayoutFinished(info, true);
        }
    }

    @Override
    public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback) {
        FileInputStream in = null;
        FileOutputStream out = null;

        try {
            in = new FileInputStream(file);
            out = new FileOutputStream(destination.getFileDescriptor());

            // copyLarge counts bytes in a long, so files larger than 2 GB do not overflow the
            // count.
            IOUtils.copyLarge(in, out);

            // The requested pages are not consulted; the whole file is written and reported as
            // ALL_PAGES.
            callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
        } catch (IOException e) {
            logger.logError(e, getClass());
            callback.onWriteFailed(e.getMessage());
        } finally {
            // Both streams are closed whether the copy finished or threw.
            FilesUtils.closeQuietly(in, logger);
            FilesUtils.closeQuietly(out, logger);
        }
    }

}
