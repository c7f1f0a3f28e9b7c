/*
 * Attaches a WebViewBottomSheetDialog to its layout. The constructor fills the webView, pdfView,
 * progressBar and title fields from source and routes clicks on the close view to onCloseClick.
 * unbind reverses both steps and may run only once.
 */
package com.mirovan.android.common.ui.dialog;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovan.android.R;
import com.mirovan.android.library.pdf.layout.PdfLayoutBase;

public class WebViewBottomSheetDialog_ViewBinding implements Unbinder {
  private WebViewBottomSheetDialog target;

  /**
   * Kept so unbind can remove the listener from the same close view.
   */
  private View view7f090659;

  @UiThread
  public WebViewBottomSheetDialog_ViewBinding(WebViewBottomSheetDialog target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview_pdf_webview, "field 'webView'", WebView.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.webview_pdf_pdfview, "field 'pdfView'", PdfLayoutBase.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.webview_pdf_progress_bar, "field 'progressBar'", ProgressBar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.webview_pdf_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.webview_pdf_close, "method 'onCloseClick'");
    view7f090659 = view;
    // The debouncing listener ignores clicks that follow in quick succession, so a double tap
    // reaches onCloseClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCloseClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewBottomSheetDialog target = this.target;
    // A second call throws because the first nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.pdfView = null;
    target.progressBar = null;
    target.title = null;

    view7f090659.setOnClickListener(null);
    view7f090659 = null;
  }
}
