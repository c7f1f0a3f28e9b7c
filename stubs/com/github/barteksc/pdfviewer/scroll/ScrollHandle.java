// Stand-in for android-pdf-viewer's ScrollHandle (served, but native pdfium): the view's scroll
// handle; the stand-in view has none.
package com.github.barteksc.pdfviewer.scroll;

public interface ScrollHandle {
}
