/*
 * Prints an image file through the platform print framework. The file's absolute path is resolved
 * once, at construction. print then decodes the file into a bitmap and submits it to a PrintHelper
 * job named after the file.
 */
package com.mirovan.android.common.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.print.PrintHelper;

import com.mirovan.android.library.datamodel.controllers.FileEntryController;
import com.mirovan.android.library.datamodel.interfaces.FileEntry;

public class ImageDocumentPrinter extends DocumentPrinter {

    private final String absolutePath;

    public ImageDocumentPrinter(
            FileEntryController fileEntryController,
            Context context,
            FileEntry fileEntry) {
        super(context, fileEntry);

        this.absolutePath = fileEntryController.getAbsolutePath(context, fileEntry);
    }

    @Override
    public void print() {
        PrintHelper printHelper = new PrintHelper(context);

        // Scale the whole image to fit on the page
        printHelper.setScaleMode(PrintHelper.SCALE_MODE_FIT);

        // The file is decoded again on each print call; BitmapFactory yields null when it cannot
        // decode the file.
        Bitmap bitmap = BitmapFactory.decodeFile(absolutePath);

        printHelper.printBitmap(fileNameWithExtension, bitmap);
    }
}
