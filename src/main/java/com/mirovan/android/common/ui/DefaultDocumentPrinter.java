/*
 * Sends the file to the system print service, using the caller's PrintDocumentAdapter and the
 * inherited file name as the job name.
 */
package com.mirovan.android.common.ui;

import android.content.Context;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;

import com.mirovan.android.library.datamodel.interfaces.FileEntry;

public class DefaultDocumentPrinter extends DocumentPrinter {
    private PrintDocumentAdapter adapter;

    public DefaultDocumentPrinter(Context context, FileEntry fileEntry, PrintDocumentAdapter adapter) {
        super(context, fileEntry);
        this.adapter = adapter;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void print() {
        // No attributes are set on the builder, so the print dialog starts from its own defaults.
        PrintAttributes.Builder builder = new PrintAttributes.Builder();

        PrintManager printManager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
        printManager.print(fileNameWithExtension, adapter, builder.build());
    }
}
