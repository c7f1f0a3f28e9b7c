/*
 * Connects PdfCacheController results back to a view held through a weak reference. On success it
 * posts the rendering to the view's thread and then notifies the wrapped callback. On failure it
 * calls PdfController.loadWithFallback with the remaining URLs, which creates a new instance of
 * this class for the next attempt, until the list is empty.
 */
package com.mirovan.android.library.pdf;

import androidx.annotation.Nullable;

import com.mirovan.android.library.pdf.layout.PdfLayoutBase;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

public class PdfLoadIntoViewCallback implements PdfLoadCallback {
  private final PdfController                     pdfController;
  private final WeakReference<PdfLayoutBase> weakPdfView;
  /**
   * The same list loadWithFallback shortens, so each retry sees one fewer URL.
   */
  private final List<String> fallbackUrls;
  @Nullable
  private final PdfLoadCallback                   pdfLoadCallback;

  public PdfLoadIntoViewCallback(
      PdfController pdfController,
      WeakReference<PdfLayoutBase> weakPdfView,
      List<String> fallbackUrls,
      @Nullable PdfLoadCallback pdfLoadCallback
  ) {
    this.pdfController = pdfController;
    this.weakPdfView = weakPdfView;
    this.fallbackUrls = fallbackUrls;
    this.pdfLoadCallback = pdfLoadCallback;
  }

  @Override
  public void onSuccess(File file) {
    // With the view already collected, the file is still reported to the wrapped callback.
    PdfLayoutBase pdfView = weakPdfView.get();
    if(pdfView != null) {
      pdfView.post(() -> {
        // Read again inside the post because the view may be collected before the posted task
        // runs.
        PdfLayoutBase view = weakPdfView.get();
        if (view != null) {
          pdfController.load(view, file,  PdfConfiguration.builder().build());
          if (pdfLoadCallback != null) {
            pdfLoadCallback.onSuccess(file);
          }
        }
      });
    } else if (pdfLoadCallback != null) {
      pdfLoadCallback.onSuccess(file);
    }
  }

  @Override
  public void onFailure(String url, Exception e) {
    // Only the last URL's failure reaches the caller; errors from earlier URLs are dropped.
    if(fallbackUrls.isEmpty()) {
      if (pdfLoadCallback != null) {
        pdfLoadCallback.onFailure(url, e);
      }
    } else {
      pdfController.loadWithFallback(weakPdfView.get(), fallbackUrls, pdfLoadCallback);
    }
  }
}
