/*
 * Shows a web page or a PDF inside a bottom sheet, given a URL in the arguments bundle. When the
 * view is created, loadWebview configures the WebView. It either loads the URL directly or, for
 * links the PdfController treats as PDFs, hands them to the controller with pdfView and loads the
 * controller's loader URL instead. Two inner clients drive the progress bar and title. The chrome
 * client raises progress, and when loading ends the bar is hidden and the page title replaces the
 * URL. The back key steps back through WebView history, closing an open PDF view first.
 */
package com.mirovan.android.common.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.AndamanWebViewClient;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.library.layout.AndamanBottomSheetDialog;
import com.mirovan.android.library.pdf.PdfController;
import com.mirovan.android.library.pdf.PdfLoadCallback;
import com.mirovan.android.library.pdf.layout.PdfLayoutBase;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WebViewBottomSheetDialog extends AndamanBottomSheetDialog implements DialogInterface.OnKeyListener, AndamanWebViewClient.WebViewFragmentInterface {

    public static final String URL_ARG = "URL_ARG";

    /**
     * Optional extra URLs handed to the controller after the main one when loading a PDF; null
     * means the plain load without fallback is used.
     */
    protected ArrayList<String> pdfFallbackUrls;

    @Inject
    protected PdfController pdfController;

    @BindView(R.id.webview_pdf_webview)
    protected WebView webView;
    @BindView(R.id.webview_pdf_pdfview)
    protected PdfLayoutBase pdfView;
    @BindView(R.id.webview_pdf_progress_bar)
    protected ProgressBar progressBar;
    @BindView(R.id.webview_pdf_title)
    protected TextView title;

    /**
     * Writes the layout id into the caller's own bundle, so args must be non-null and is changed
     * in place.
     */
    public static WebViewBottomSheetDialog newInstance(Bundle args) {
        WebViewBottomSheetDialog dialog = new WebViewBottomSheetDialog();
        args.putInt("layoutId", R.layout.web_view_bottomsheet);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * The PdfController is injected here at construction, so it is set before any lifecycle
     * callback reads it.
     */
    public WebViewBottomSheetDialog() {
        super();
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // loadWebview reads the bound views, so it runs only after super.onCreateView has
        // returned.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        loadWebview();
        return view;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Registers this dialog as its own key listener so onKey receives the back key.
        dialog.setOnKeyListener(this);
        return dialog;
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.webview_pdf_close)
    public void onCloseClick(View view) {
        dismiss();
    }

    private void loadWebview() {
        // The bar is shown before the argument checks, so with no bundle or no URL it stays
        // visible and nothing is loaded.
        this.progressBar.setVisibility(View.VISIBLE);
        Bundle args = getArguments();
        if (args == null)
            return;
        String url = args.getString(URL_ARG, null);
        if (url == null)
            return;
        // Starts at 5, the same floor DefaultWebChromeClient applies, and shows the raw URL as
        // title until a page title replaces it.
        this.progressBar.setProgress(5);
        this.title.setText(url);
        final DefaultWebChromeClient webChromeClient = new DefaultWebChromeClient();
        // The client gets a fresh empty bundle and a null url, with this dialog as its
        // WebViewFragmentInterface.
        this.webView.setWebViewClient(new DefaultWebViewClient(new Bundle(), null,this, pdfView));
        this.webView.setWebChromeClient(webChromeClient);
        WebSettings wSettings = this.webView.getSettings();
        if (wSettings != null) {
            // JavaScript and DOM storage are enabled; the wide viewport and overview mode let the
            // page be zoomed out to the sheet's width.
            wSettings.setJavaScriptEnabled(true);
            wSettings.setBuiltInZoomControls(true);
            wSettings.setUseWideViewPort(true);
            wSettings.setLoadWithOverviewMode(true);
            wSettings.setDomStorageEnabled(true);
        }
        if (pdfController.isPdfLink(url)) {
            PdfLoadCallback callback = new PdfLoadCallback() {
                @Override
                public void onSuccess(File url) {
                    webChromeClient.onProgressChanged(webView, 100);
                }

                @Override
                public void onFailure(String message, Exception e) {
                    // A failure is only logged, and the progress bar is left as it is.
                    logger.logError(message, e, WebViewBottomSheetDialog.this.getClass());
                }
            };
            if (pdfFallbackUrls == null) {
                pdfController.load(pdfView, url, callback);
            } else {
                // The main URL comes first, then the fallbacks in order: url A with fallbacks [B,
                // C] gives [A, B, C].
                List<String> urls = new ArrayList<>();
                urls.add(url);
                urls.addAll(pdfFallbackUrls);
                pdfController.loadWithFallback(pdfView, urls, callback);
            }
            // For a PDF the WebView loads the controller's loader URL, not the original link.
            this.webView.loadUrl(pdfController.getUrlForLoader());
        } else {
            this.webView.loadUrl(url);
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // If user hit back but is in the webview , webview will go back
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_UP) {
            // When back is released, an open PDF view is hidden and recycled before the history is
            // checked.
            if (pdfView.getVisibility() == View.VISIBLE) {
                pdfView.setVisibility(View.GONE);
                pdfView.recycle();
            }
            // The key is consumed only when the WebView can go back. Otherwise false lets the
            // dialog's default back handling run, even if the PDF view was just hidden.
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return false;
    }

    @Override
    public ProgressBar getProgressBar() {
        return null;
    }

    @Override
    public TextView getProgressBarText() {
        return null;
    }

    @Override
    public void setUrl(Pair<String, String> url) {

    }

    @Override
    public void urlCatched() {

    }

    private class DefaultWebViewClient extends AndamanWebViewClient {

        public DefaultWebViewClient(Bundle savedInstance, String url, WebViewFragmentInterface wfi, PdfLayoutBase pdfLayout) {
            super(savedInstance, url, pdfLayout, wfi);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The bar is hidden whenever a page finishes. The title is replaced only when
            // isPdfUrlForTitle rejects the page title; otherwise the previous text stays.
            progressBar.setVisibility(View.GONE);
            String title = webView.getTitle();
            if (!pdfController.isPdfUrlForTitle(title)) {
                WebViewBottomSheetDialog.this.title.setText(title);
            }
        }
    }

    private class DefaultWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress is floored at 5: a report of 3 shows 5, and 42 shows 42.
            progressBar.setProgress(newProgress >= 5 ? newProgress : 5);
            // Only 100 passes this test. It hides the bar and sets the page title under the same
            // rule as onPageFinished.
            if (newProgress > 99) {
                progressBar.setVisibility(View.GONE);
                String title = view.getTitle();
                if (!pdfController.isPdfUrlForTitle(title)) {
                    WebViewBottomSheetDialog.this.title.setText(title);
                }
            }
        }

    }
}
