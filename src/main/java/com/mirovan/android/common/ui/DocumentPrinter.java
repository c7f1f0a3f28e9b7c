/*
 * Base for printing one document. The constructor keeps the context and reads the entry's file
 * name with extension once. Each subclass implements print() using those two fields.
 */
package com.mirovan.android.common.ui;

import android.content.Context;

import com.mirovan.android.library.datamodel.interfaces.FileEntry;

public abstract class DocumentPrinter {

    protected Context context;

    protected String fileNameWithExtension;

    public DocumentPrinter(Context context, FileEntry doc) {
        this.context = context;
        this.fileNameWithExtension = doc.getFileNameWithExtension();
    }

    public abstract void print();

}
