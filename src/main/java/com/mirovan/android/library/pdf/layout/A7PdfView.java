/*
 * Makes the library's PDFView usable as a PdfLayoutBase; the constructor hands both arguments
 * straight to PDFView.
 */
package com.mirovan.android.library.pdf.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.github.barteksc.pdfviewer.PDFView;

public class A7PdfView extends PDFView implements PdfLayoutBase {
    public A7PdfView(Context context, AttributeSet set) {
        super(context, set);
    }
}
