/*
 * Shows remote or local PDFs in a PdfLayoutBase that must be a barteksc PDFView. loadWithFallback
 * tries URLs in order and rewrites Google Drive share links into direct download links. A cached
 * file is drawn on the view's thread right away; otherwise PdfCacheController downloads it and a
 * PdfLoadIntoViewCallback either renders the result or retries with the next URL. The constructor
 * also turns the loader HTML asset into a base64 data URL, which isPdfUrlForTitle recognises.
 */
package com.mirovan.android.library.pdf;

import android.content.Context;
import android.net.Uri;
import android.util.Base64;
import android.view.View;

import androidx.annotation.Nullable;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.core.util.ConcurrentUtils;
import com.mirovan.android.library.pdf.layout.PdfLayoutBase;
import com.mirovan.utils.NullUtils;
import com.mirovan.utils.exception.IllegalFlowException;
import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.IOUtils;

public class PdfController {
  private static final Pattern DRIVE_URL = Pattern.compile(
      "^https://[^/]+google\\.com/file/d/([^/?]+)[/?].*$");
  private static final String DATA_HTML_SCHEME = "data:text/html";
  private static final String LOADER_ASSET_FILE = "loader.html";
  private static final String PDF_EXTENSION = ".pdf";

  private final PdfCacheController pdfCacheController;
  private final Logger             logger;
  private final String             loader;

  public PdfController(
      Context context,
      Logger logger,
      PdfCacheController pdfCacheController
  ) {
    this.logger = logger;
    this.pdfCacheController = pdfCacheController;

    // A missing or unreadable asset makes the constructor throw a RuntimeException.
    try (InputStream inputStream = context.getAssets().open(LOADER_ASSET_FILE)) {
      byte[] bytes = IOUtils.toByteArray(inputStream);
      this.loader = DATA_HTML_SCHEME + ";base64," + Base64.encodeToString(bytes, Base64.DEFAULT);
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Matches any data:text/html URL, the loader URL included.
   */
  public boolean isPdfUrlForTitle(String url) {
    return url != null && url.startsWith(DATA_HTML_SCHEME);
  }

  public boolean isPdfLink(String attrValue) {
    if (attrValue == null) {
      return false;
    }
    Uri uri = Uri.parse(attrValue);
    String path = NullUtils.safeString(uri.getEncodedPath());
    return path.endsWith(PDF_EXTENSION);
  }

  public String getUrlForLoader() {
    return this.loader;
  }

  public void load(@Nullable PdfLayoutBase pdfView, String url, PdfLoadCallback callback) {
    loadWithFallback(pdfView, NullUtils.createListFor(url), callback);
  }

  /**
   * Consumes the list by removing its head on each attempt, so it must be mutable. An empty list
   * or a null first entry returns without calling the callback.
   */
  public void loadWithFallback(@Nullable PdfLayoutBase pdfView, List<String> urls, @Nullable PdfLoadCallback callback) {
    if (urls.isEmpty()) {
      return;
    }
    // The shortened list is the one later handed to PdfLoadIntoViewCallback as the remaining
    // fallbacks.
    String url = sanitizeDriveUrl(urls.remove(0));
    if(url == null) {
      return;
    }
    // Checking the cache here lets a hit be drawn without going through the download callback and
    // its extra post.
    File fromCache = pdfCacheController.getFromCache(url);
    WeakReference<PdfLayoutBase> weakPdfView = new WeakReference<>(pdfView);
    if (fromCache == null) {
      pdfCacheController.getPdfFromUrlAsync(url, new PdfLoadIntoViewCallback(
          this, weakPdfView, urls, callback));
    } else {
      // On a cache hit with no view, nothing is drawn and the callback is not called.
      if (pdfView != null) {
        // Rendering touches the view, so off the main thread it is posted to the view's message
        // queue.
        if (ConcurrentUtils.isMainThread()) {
          load(weakPdfView.get(), fromCache, PdfConfiguration.builder().build());
          if (callback != null) {
            callback.onSuccess(fromCache);
          }
        } else {
          pdfView.post(() -> {
            load(weakPdfView.get(), fromCache, PdfConfiguration.builder().build());
            if (callback != null) {
              callback.onSuccess(fromCache);
            }
          });
        }
      }
    }
  }

  /**
   * Renders from memory and, once rendered, stretches the view's height to fit every page. A
   * missing view or empty bytes shows the empty view instead.
   */
  public void load(@Nullable PdfLayoutBase pdfView, byte[] pdfBytes, View emptyView) {
    if (pdfView == null) {
      setVisibility(emptyView, View.VISIBLE);
      return;
    }
    if (pdfBytes == null || pdfBytes.length == 0) {
      setVisibility(emptyView, View.VISIBLE);
      return;
    }

    // Any PdfLayoutBase that is not a PDFView throws IllegalFlowException.
    if (pdfView instanceof PDFView) {
      final PDFView finalPdfView = (PDFView) pdfView;
      finalPdfView
          .fromBytes(pdfBytes)
          .defaultPage(0)
          .enableAnnotationRendering(false)
          .enableDoubletap(false)
          .enableSwipe(true)
          .password(null)
          .scrollHandle(null)
          .onRender(nbPages -> {
            // Example: pages of height 800.5 and 600.7 sum to 1401.2, which the cast truncates to
            // 1401.
            float heightSum = 0;
            for (int i = 0; i < nbPages; i++) {
              heightSum += finalPdfView.getPageSize(i).getHeight();
            }
            finalPdfView.getLayoutParams().height = (int) heightSum;
            finalPdfView.requestLayout();
          })
          .load();
      pdfView.setVisibility(View.VISIBLE);
      setVisibility(emptyView, View.GONE);
    } else {
      throw new IllegalFlowException("PDF not handled for class " + pdfView);
    }
  }

  /**
   * A null or missing file is logged as FileNotFoundException and the empty view is shown; the
   * configuration supplies the swipe direction and the first-page-only option.
   */
  public void load(@Nullable PdfLayoutBase pdfView, final File file, PdfConfiguration configuration) {
    View emptyView = configuration.getEmptyView();
    if (pdfView == null) {
      setVisibility(emptyView, View.VISIBLE);
      return;
    }
    if (file == null || !file.exists()) {
      setVisibility(emptyView, View.VISIBLE);
      logger.logError(
          new FileNotFoundException(
              file == null ? "null"
                  : file.getAbsolutePath()),
          getClass());
      return;
    }
    if (pdfView instanceof PDFView) {
      // Clears any document already shown before the new one is loaded.
      pdfView.recycle();
      PDFView.Configurator fromFileConfiguration = ((PDFView) pdfView).fromFile(file)
                                                                      .enableSwipe(configuration.isEnableSwipe())
                                                                      .enableDoubletap(true)
                                                                      .defaultPage(0)
                                                                      .enableAnnotationRendering(false)
                                                                      .swipeHorizontal(configuration.isEnableSwipeHorizontal())
                                                                      .password(null)
                                                                      .scrollHandle(null);
      if (configuration.isOnlyFirstPage()) {
        // Limits the displayed document to page index 0.
        fromFileConfiguration.pages(0);
      }
      fromFileConfiguration.load();
      pdfView.setVisibility(View.VISIBLE);
      setVisibility(emptyView, View.GONE);
    } else {
      throw new IllegalFlowException("PDF not handled for class " + pdfView);
    }
  }

  private void setVisibility(View emptyView, int visibility) {
    if (emptyView != null) {
      emptyView.setVisibility(visibility);
    }
  }

  private String sanitizeDriveUrl(final String urlString) {
    if (urlString == null) {
      return urlString;
    }
    if (urlString.startsWith("https://docs.google.com") || urlString.startsWith(
        "https://drive.google.com")) {
      Matcher matcher = DRIVE_URL.matcher(urlString);
      if (matcher.matches()) {
        return "https://docs.google.com/uc?export=download&id=" + matcher.group(1);
      }
    }
    return urlString;
  }
}
