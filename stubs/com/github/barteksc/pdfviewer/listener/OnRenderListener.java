// Stand-in for android-pdf-viewer's OnRenderListener (com.github.mhiew:android-pdf-viewer is served
// but renders through native pdfium): told the page count once the document is shown.
package com.github.barteksc.pdfviewer.listener;

public interface OnRenderListener {
    void onInitiallyRendered(int nbPages);
}
