/*
 * Drives a host fragment's progress bar and title text from page events. It intercepts navigation
 * to a configured catch URL, to the app's store listing and to PDF links, and sends main-page
 * not-found errors to a serializable callback. The constructor reads its flags from a Bundle,
 * holds the PDF layout weakly and injects its controllers, so every callback can use them. SSL
 * errors proceed only when Certificater accepts them; otherwise the default handling applies,
 * which cancels the load.
 */
package com.mirovan.android.common.ui;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.mirovan.android.common.StoreController;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.config.dagger.module.Certificater;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.pdf.PdfController;
import com.mirovan.android.library.pdf.PdfLoadCallback;
import com.mirovan.android.library.pdf.layout.PdfLayoutBase;
import com.mirovan.utils.NullUtils;

import java.io.File;
import java.io.Serializable;
import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class AndamanWebViewClient extends WebViewClient {
    public static final String WEB_VIEW_FRAGMENT_TAG_ARG = "WEB_VIEW_FRAGMENT_TAG_ARG";
    public static final String WEB_VIEW_SHOW_PROGRESS_ARG = "WEB_VIEW_SHOW_PROGRESS_ARG";
    public static final String SITE_ERROR_ARG = "SITE_ERROR_ARG";
    public static final String PDF_FALLBACK_ARG = "PDF_FALLBACK_ARG";

    /**
     * A weak reference, so this client does not keep the PDF layout alive. Once it is collected,
     * PDF links are no longer intercepted and load normally.
     */
    private final WeakReference<PdfLayoutBase> weakPdfView;
    private final boolean showProgressBarOnLoad;
    private final String catchUrl;
    private final WebViewFragmentInterface webViewFragmentInterface;
    private final OnSiteError onSiteError;

    @Inject
    protected StoreController storeController;
    @Inject
    protected PdfController pdfController;

    @Inject
    protected Certificater certificater;
    @Inject
    protected Logger logger;
    @Inject
    protected TranslationsController translationsController;

    /**
     * The bundle must be non-null. SITE_ERROR_ARG must hold an OnSiteError or nothing, or the cast
     * throws ClassCastException.
     */
    public AndamanWebViewClient(Bundle bundle, String catchUrl, PdfLayoutBase pdfLayout, WebViewFragmentInterface webViewFragment) {
        super();
        this.showProgressBarOnLoad = bundle.getBoolean(WEB_VIEW_SHOW_PROGRESS_ARG, false);
        this.onSiteError = (OnSiteError) bundle.getSerializable(SITE_ERROR_ARG);

        this.catchUrl = catchUrl;
        this.webViewFragmentInterface = webViewFragment;

        this.weakPdfView = new WeakReference<>(pdfLayout);

        ((AppComponentList) ComponentProviderFactory
                .getComponentProvider()
                .getComponent())
                .inject(this);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);

        // Progress views are shown only when the bundle asked for them. The text shows the URL
        // unless pdfController.isPdfUrlForTitle accepts it. The Pair's second element is always
        // null here.
        WebViewFragmentInterface listener = getViewListener();
        if (listener != null) {
            ProgressBar progressBar = listener.getProgressBar();
            if (progressBar != null)
                progressBar.setVisibility(showProgressBarOnLoad ? View.VISIBLE : View.GONE);

            TextView progressBarText = listener.getProgressBarText();
            if (progressBarText != null) {
                progressBarText.setVisibility(showProgressBarOnLoad ? View.VISIBLE : View.GONE);
                if (!pdfController.isPdfUrlForTitle(url)) {
                    progressBarText.setText(url);
                }
            }

            listener.setUrl(new Pair<>(url, null));
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        // Hides the progress views only when they were shown at start, and replaces the URL text
        // with the page title under the same PDF check.
        WebViewFragmentInterface listener = getViewListener();
        if (listener != null) {
            ProgressBar progressBar = listener.getProgressBar();
            if (showProgressBarOnLoad && progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }

            TextView progressBarText = listener.getProgressBarText();
            if (showProgressBarOnLoad && progressBarText != null) {
                String title = view.getTitle();
                if (!pdfController.isPdfUrlForTitle(title)) {
                    progressBarText.setText(title);
                }
            }
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean catched = url != null && !NullUtils.isStringEmpty(this.catchUrl) && url.startsWith(this.catchUrl);

        // The store listing is always consumed, so the WebView never loads it. StoreController
        // opens the store only when the listener is a Fragment attached to an activity.
        if (!catched && "https://play.google.com/store/apps/details?id=com.mirovan.android".equals(url)) {


            Fragment fragment = NullUtils.safeCast(getViewListener(), Fragment.class);
            FragmentActivity activity = fragment == null ? null : fragment.getActivity();
            if (activity != null) {
                storeController.openStore(activity);
            }

            return true;
        }

        // A null URL past the store check is left to the WebView.
        if (url == null) {
            return false;
        }

        // This branch and the final else give the same result. It covers a null catchUrl, while an
        // empty one reaches the else branch.
        if (this.catchUrl == null) {
            return overridePdfLoading(view, weakPdfView.get(), url);
        }

        if (catched) {
            WebViewFragmentInterface listener = getViewListener();
            // A caught URL is consumed even when no listener is present, so the WebView does not
            // navigate to it.
            if (listener == null) {
                return true;
            }

            listener.urlCatched();
            return true;
        } else {
            return overridePdfLoading(view, weakPdfView.get(), url);
        }
    }

    /**
     * Intercepts only while the PDF layout is still alive and the URL is either one fixed document
     * link or a link that pdfController.isPdfLink accepts. The PDF then loads asynchronously into
     * the layout. Success needs no action, and failures are only logged.
     */
    private boolean overridePdfLoading(WebView webView, PdfLayoutBase pdfLayout, String url) {
        if (pdfLayout != null && ("https://drive.google.com/file/d/1sEteNPaHMX19L7R8L7YhVe4utFgorwtR/view?usp=drive_open".equals(url)
                || pdfController.isPdfLink(url))) {
            pdfController.load(pdfLayout, url, new PdfLoadCallback() {
                @Override
                public void onSuccess(File tempFile) {
                }

                @Override
                public void onFailure(String message, Exception e) {
                    logger.logError(message, e, AndamanWebViewClient.this.getClass());
                }
            });

            // The WebView navigates to the controller's loader URL while the PDF loads, and
            // returning true stops the original URL from loading.
            String preload = pdfController.getUrlForLoader();
            webView.loadUrl(preload);
            return true;
        }
        return false;
    }


    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        String targetUrl = view.getUrl();
        if (onSiteError != null && targetUrl.equals(request.getUrl().toString())) {
            onSiteError.onMainResourceNotFound(view, targetUrl);
        } else {
            super.onReceivedHttpError(view, request, errorResponse);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Only a file-not-found error on the current page URL goes to onSiteError.
        if (onSiteError != null && failingUrl.equals(view.getUrl()) && errorCode == ERROR_FILE_NOT_FOUND) {
            onSiteError.onMainResourceNotFound(view, failingUrl);
        } else {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        String targetUrl = view.getUrl();
        if (onSiteError != null && (error.getErrorCode() == ERROR_FILE_NOT_FOUND) && targetUrl.equals(request.getUrl().toString())) {
            onSiteError.onMainResourceNotFound(view, targetUrl);
        } else {
            super.onReceivedError(view, request, error);
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        if (certificater.verify(logger, error)) {
            handler.proceed();
        } else {
            super.onReceivedSslError(view, handler, error);
        }
    }


    /**
     * Returns a strongly held reference, so the listener stays alive as long as this client does.
     * Callers still check for null because the constructor accepts null.
     */
    private WebViewFragmentInterface getViewListener() {
        return webViewFragmentInterface;
    }

    /**
     * Implemented by the host fragment. urlCatched reports a navigation to the catch URL, and the
     * progress getters may return null.
     */
    public interface WebViewFragmentInterface {
        void urlCatched();

        void setUrl(Pair<String, String> path);

        ProgressBar getProgressBar();

        TextView getProgressBarText();
    }

    /**
     * Extends Serializable so an instance can travel in the fragment Bundle under SITE_ERROR_ARG.
     * Implementations must therefore be serializable themselves.
     */
    public interface OnSiteError extends Serializable {

        void onMainResourceNotFound(WebView view, String url);

    }
}
