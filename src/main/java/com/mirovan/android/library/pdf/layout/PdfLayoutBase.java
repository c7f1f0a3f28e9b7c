/*
 * Lists the view and PDF calls that layout code needs from a PDF viewer. A7PdfView meets it only
 * through the methods it inherits from PDFView.
 */
package com.mirovan.android.library.pdf.layout;

import android.view.View;

public interface PdfLayoutBase {
    
    void addOnLayoutChangeListener(View.OnLayoutChangeListener onLayoutChangeListener);
    
    void fitToWidth(int pageIndex);
    
    int getVisibility();
    
    boolean post(Runnable runnable);
    
    void recycle();
    
    void setOnClickListener(View.OnClickListener onClickListener);
    
    void setVisibility(int visibility);
    
    void zoomTo(float zoom);
}
