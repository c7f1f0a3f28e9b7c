/*
 * Binds OptInFragment's views and click handlers with Butter Knife. After the superclass binds its
 * own views, the constructor looks up five required views by id and stores them in the fragment's
 * fields, then attaches debouncing click listeners to the positive and negative buttons that call
 * the fragment's handlers. unbind reverses this, nulling the fields and listeners before the
 * superclass unbinds. A required view missing from the layout makes binding fail.
 */
package com.mirovan.android.modules.optin;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.ButtonBarFragment_ViewBinding;
import com.mirovan.android.library.pdf.layout.PdfLayoutBase;

public class OptInFragment_ViewBinding extends ButtonBarFragment_ViewBinding {
  private OptInFragment target;

  /**
   * Kept so unbind can detach the positive button's listener.
   */
  private View view7f0902f6;

  /**
   * Kept so unbind can detach the negative button's listener.
   */
  private View view7f0902f4;

  public OptInFragment_ViewBinding(final OptInFragment target, View source) {
    super(target, source);

    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webview_pdf_webview, "field 'webView'", WebView.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.webview_pdf_pdfview, "field 'pdfView'", PdfLayoutBase.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.webview_pdf_progress_bar, "field 'progressBar'", ProgressBar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.webview_pdf_title, "field 'title'", TextView.class);
    target.buttonLayout = Utils.findRequiredViewAsType(source, R.id.opt_in_page_buttonbar, "field 'buttonLayout'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fullscreen_dialog_positive_button_textview, "method 'onPositiveButtonClick'");
    view7f0902f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPositiveButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fullscreen_dialog_negative_button_textview, "method 'onNegativeButtonClick'");
    view7f0902f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNegativeButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    OptInFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.pdfView = null;
    target.progressBar = null;
    target.title = null;
    target.buttonLayout = null;

    // Removing the listeners stops clicks from reaching the fragment after unbind.
    view7f0902f6.setOnClickListener(null);
    view7f0902f6 = null;
    view7f0902f4.setOnClickListener(null);
    view7f0902f4 = null;

    super.unbind();
  }
}
