/*
 * Shows an opt-in page in a WebView, or in a PDF view when the start URL is a PDF link, with
 * accept and cancel buttons and a confirmation dialog on cancel. The URL pair (start URL, catch
 * URL) comes from the arguments through initFieldsFromArgs, from setUrl, or from saved state in
 * initFragment; if it is still null when initFragmentView calls loadWebView, the WebView is
 * hidden. loadWebView wires an AndamanWebViewClient and a progress-tracking WebChromeClient, then
 * either restores WebView history or loads the URL. When a host dialog has been set through
 * setFragmentWithWebViewI, progress bar and title come from that host, and confirming the cancel
 * dialog also dismisses it.
 */
package com.mirovan.android.modules.optin;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirovan.android.R;
import com.mirovan.android.common.enums.BackPressedType;
import com.mirovan.android.common.ui.AndamanWebViewClient;
import com.mirovan.android.common.ui.ButtonBarFragment;
import com.mirovan.android.common.ui.dialog.FragmentWithWebViewBottomSheetDialog;
import com.mirovan.android.common.ui.dialog.FragmentWithWebViewInterface;
import com.mirovan.android.common.ui.dialog.GenericDialogFragment;
import com.mirovan.android.common.ui.dialog.GenericDialogFragmentListeners;
import com.mirovan.android.common.ui.dialog.SimpleDialog;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.library.pdf.PdfController;
import com.mirovan.android.library.pdf.PdfLoadCallback;
import com.mirovan.android.library.pdf.layout.PdfLayoutBase;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public abstract class OptInFragment extends ButtonBarFragment implements GenericDialogFragmentListeners.DialogPositiveActionListeners, AndamanWebViewClient.WebViewFragmentInterface, FragmentWithWebViewBottomSheetDialog.FragmentWithWebView {

    protected static final int DEFAULT_LAYOUT_ID = R.layout.opt_in_page;

    public static final String OPT_IN_FRAGMENT_TAG = "OPT_IN_FRAGMENT_TAG";
    /**
     * Key for the start URL, used both in the fragment arguments and in the saved instance state.
     */
    public static final String URL_ARG = "OptInFragment.URL_ARG";
    /**
     * URL that will be caught by the AndamanWebViewClient.
     */
    public static final String CATCH_URL_ARG = "OptInFragment.CATCH_URL_ARG";

    public static final String OPT_IN_FRAGMENT_GROUP = "OPT_IN_FRAGMENT_GROUP";
    /**
     * Tag for the cancel confirmation dialog; it is also passed as the dialog's initial tag so
     * onPositiveButtonClicked can tell its clicks from those of other dialogs.
     */
    public static final String OPT_IN_CANCEL_DIALOG_TAG = "OPT_IN_CANCEL_DIALOG_TAG";

    @BindView(R.id.webview_pdf_webview)
    protected WebView webView;
    @BindView(R.id.webview_pdf_pdfview)
    protected PdfLayoutBase pdfView;
    @BindView(R.id.webview_pdf_progress_bar)
    protected ProgressBar progressBar;
    @BindView(R.id.webview_pdf_title)
    protected TextView title;
    @BindView(R.id.opt_in_page_buttonbar)
    protected LinearLayout buttonLayout;
    /**
     * First is the URL to load, second the catch URL handed to AndamanWebViewClient; either part
     * may be null, and the whole pair is null until something sets it.
     */
    protected Pair<String, String> webViewUrl;

    /**
     * Extra URLs tried after the start URL when loading a PDF; null means a single-URL load.
     */
    protected ArrayList<String> pdfFallbackUrls;
    @Inject
    protected PdfController pdfController;

    /**
     * Host dialog; when non-null it supplies the progress bar and title and is dismissed when the
     * opt-in is aborted.
     */
    protected FragmentWithWebViewInterface fragmentWithWebViewI;
    protected WebViewClient webViewClient;

    public OptInFragment() {
    }

    @Override
    public void setFragmentWithWebViewI(FragmentWithWebViewInterface fragmentWithWebViewI) {
        this.fragmentWithWebViewI = fragmentWithWebViewI;
    }

    @Override
    public void translateLabels() {
        initButton(positiveButton, positiveText);
        initButton(neutralButton, neutralText);
        initButton(negativeButton, negativeText);
        title.setText(translationsController.getTranslation("ipad.loading"));
    }

    @Override
    public void initControllers() {
        super.initControllers();

        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        // Restores the URL pair written by onSaveInstanceState; when no start URL was saved,
        // webViewUrl keeps its current value.
        if (savedInstanceState != null) {
            String firstUrl = savedInstanceState.getString(URL_ARG, null);
            String catchUrl = savedInstanceState.getString(CATCH_URL_ARG, null);
            if (firstUrl != null) {
                this.webViewUrl = new Pair<>(firstUrl, catchUrl);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The pair is saved only when set, so a null pair stays null after recreation; the WebView
        // history goes into the same bundle for restoreState.
        if (webViewUrl != null) {
            outState.putString(URL_ARG, webViewUrl.first);
            outState.putString(CATCH_URL_ARG, webViewUrl.second);
        }
        webView.saveState(outState);
    }

    @Override
    public View initFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        loadWebView(savedInstanceState);

        // Inside a host dialog the host shows its own progress and title, so this layout's copies
        // are hidden.
        if (fragmentWithWebViewI != null) {
            progressBar.setVisibility(View.GONE);
            title.setVisibility(View.GONE);
        }
        return rootView;
    }

    protected void loadWebView(Bundle savedInstanceState) {
        // Uses the host's progress bar when a host is set; with no progress bar at all, nothing is
        // loaded and the WebView keeps its layout state.
        final ProgressBar progressBar = getProgressBar();
        if (progressBar == null) {
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(0);
        // No URL pair means nothing to load, so the WebView is hidden instead.
        if (webViewUrl == null) {
            logger.logDebug("WebView URL from args is null. Can't display WebView", getClass());
            webView.setVisibility(View.GONE);
        } else {
            webView.setVisibility(View.VISIBLE);
            String catchUrl = webViewUrl != null ? webViewUrl.second : null;
            // The client receives the argument bundle with tag and progress flag added, the catch
            // URL, the PDF view and this fragment as callback.
            webViewClient = new AndamanWebViewClient(getBundleForClient(savedInstanceState), catchUrl, pdfView, this);
            webView.setWebViewClient(webViewClient);
            final WebChromeClient webChromeClient = new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView webView, int progress) {
                    // Looked up on every callback because the bar may belong to the host dialog;
                    // reaching 100 hides it.
                    ProgressBar currentProgressBar = OptInFragment.this.getProgressBar();
                    currentProgressBar.setProgress(progress);
                    if (progress == 100) {
                        currentProgressBar.setVisibility(View.GONE);
                    }
                }
            };
            webView.setWebChromeClient(webChromeClient);
            // After recreation the saved WebView history is replayed instead of reloading, except
            // for PDF links, which are loaded again. Settings apply in both cases.
            WebSettings settings = webView.getSettings();
            if (settings != null) {
                settings.setBuiltInZoomControls(true);
                settings.setUseWideViewPort(true);
                settings.setLoadWithOverviewMode(true);
                settings.setDomStorageEnabled(true);
            }
            // A null start URL with saved state also takes the restore path; without saved state a
            // null start URL loads nothing.
            if (savedInstanceState != null && (webViewUrl.first == null || !pdfController.isPdfLink(webViewUrl.first))) {
                webView.restoreState(savedInstanceState);
            } else {
                logger.logDebug(String.format("Loading Opt-In WebView with URL %s and catch URL %s", webViewUrl.first, webViewUrl.second), getClass());
                String url = webViewUrl.first;
                if (url != null) {
                    if (pdfController.isPdfLink(url)) {
                        // A successful PDF load reports 100 through the chrome client, which hides
                        // the progress bar; a failure is only logged, so the bar stays visible.
                        PdfLoadCallback pdfLoadCallback = new PdfLoadCallback() {
                            @Override
                            public void onSuccess(File tempFile) {
                                webChromeClient.onProgressChanged(OptInFragment.this.webView, 100);
                            }

                            @Override
                            public void onFailure(String errorMessage, Exception e) {
                                OptInFragment.this.logger.logError(errorMessage, e, OptInFragment.this.getClass());
                            }
                        };

                        // Example: start URL A with fallbacks [B, C] gives the list [A, B, C],
                        // passed to loadWithFallback in that order.
                        if (pdfFallbackUrls == null) {
                            pdfController.load(pdfView, url, pdfLoadCallback);
                        } else {
                            List<String> urls = new ArrayList<>();
                            urls.add(url);
                            urls.addAll(pdfFallbackUrls);
                            pdfController.loadWithFallback(pdfView, urls, pdfLoadCallback);
                        }

                        // Besides the PDF load, the WebView is pointed at the URL the controller
                        // gives for its loader.
                        webView.loadUrl(pdfController.getUrlForLoader());
                    } else {
                        webView.loadUrl(url);
                    }
                }
            }
        }
    }

    /**
     * Returns the Bundle that will be passed to the {@link AndamanWebViewClient}.
     * By default, it uses the Fragment's args, adds the fragment tag and shows the progress.
     * @param savedInstanceState The saved instance state of the Fragment
     * @return The Bundle
     */
    protected Bundle getBundleForClient(Bundle savedInstanceState) {
        // Copies the arguments so that adding the tag and progress flag leaves getArguments()
        // unchanged; subclasses can override to pass other values.
        Bundle bundle = new Bundle(getArguments());
        bundle.putString("WEB_VIEW_FRAGMENT_TAG_ARG", getFragmentTag());
        bundle.putBoolean("WEB_VIEW_SHOW_PROGRESS_ARG", true);
        return bundle;
    }

    @Override
    public void initFieldsFromArgs(Bundle args) {
        super.initFieldsFromArgs(args);
        // getStringValue gets null as fallback for both URLs and the neutral label, and the keys
        // accept and button.cancel for the positive and negative labels.
        this.webViewUrl = new Pair<>(getStringValue(args.getString(URL_ARG), null),
                getStringValue(args.getString(CATCH_URL_ARG), null));
        this.positiveText = getStringValue(args.getString("ButtonBarFragment.POSITIVE_TEXT_ARG"), "accept");
        this.neutralText = getStringValue(args.getString("ButtonBarFragment.NEUTRAL_TEXT_ARG"), null);
        this.negativeText = getStringValue(args.getString("ButtonBarFragment.NEGATIVE_TEXT_ARG"), "button.cancel");
    }

    @Override
    @OnClick(R.id.fullscreen_dialog_positive_button_textview)
    protected void onPositiveButtonClick() {
        // Overridden only to attach the click binding; the behaviour is the superclass's.
        super.onPositiveButtonClick();
    }

    @Override
    @OnClick(R.id.fullscreen_dialog_negative_button_textview)
    protected void onNegativeButtonClick() {
        super.onNegativeButtonClick();
        // After the superclass handling, cancel always asks for confirmation rather than leaving
        // at once.
        showCancelDialog();
    }

    protected void showCancelDialog() {
        // Dialog texts are translation keys; the listener tag and target fragment point the dialog
        // back at this fragment, and the initial tag is what onPositiveButtonClicked checks.
        Bundle bundle = newBundle();
        bundle.putString("SimpleDialog.TITLE_TRANSLATION_KEY_ARG", "are.you.sure");
        bundle.putString("SimpleDialog.MESSAGE_TRANSLATION_KEY_ARG", "youCanOptInLater");
        bundle.putString("SimpleDialog.POSITIVE_TEXT_TRANSLATION_KEY_ARG", "button.confirm");
        bundle.putString("SimpleDialog.NEGATIVE_TEXT_TRANSLATION_KEY_ARG", "button.cancel");
        bundle.putString("ListenerGetter.LISTENER_TAG_ARG", getTag());
        bundle.putString("GenericDialogFragment.INITIAL_DIALOG_TAG_ARG", OPT_IN_CANCEL_DIALOG_TAG);

        SimpleDialog dialog = SimpleDialog.newInstance(bundle);
        dialog.setTargetFragment(this, 0);
        SimpleDialog.show(getParentFragmentManager(), getAndamanActivity(), dialog, OPT_IN_CANCEL_DIALOG_TAG, Integer.valueOf(3));
    }

    @Override
    public BackPressedType onBackPressed() {
        logger.logDebug("Back was pressed. Opening CancelDialog...", getClass());
        // Back first walks WebView history, hiding and recycling a visible PDF view since the page
        // is changing; only with no history left does it ask to cancel. DO_NOTHING is returned in
        // both cases.
        if (webView.canGoBack()) {
            if (pdfView.getVisibility() == View.VISIBLE) {
                pdfView.setVisibility(View.GONE);
                pdfView.recycle();
            }
            webView.goBack();
        } else {
            showCancelDialog();
        }
        return BackPressedType.DO_NOTHING;
    }

    @Override
    public void onPositiveButtonClicked(GenericDialogFragment dialog) {
        // Only the cancel dialog's confirmation aborts the opt-in: the fragment group is closed
        // and a host dialog, if any, is dismissed.
        if (OPT_IN_CANCEL_DIALOG_TAG.equals(dialog.getInitialTag())) {
            logger.logDebug(String.format("%s positive button clicked. Aborting Opt-In", OPT_IN_CANCEL_DIALOG_TAG), getClass());
            closeFragmentGroup();
            if (fragmentWithWebViewI != null) {
                fragmentWithWebViewI.dismissDialog();
            }
        }
    }

    @Override
    public void setUrl(Pair<String, String> url) {
        // Takes effect only if called before loadWebView; a later call does not reload the
        // WebView.
        this.webViewUrl = url;
    }

    @Override
    public void urlCatched() {
    }

    @Override
    public TextView getProgressBarText() {
        return fragmentWithWebViewI == null ? title : fragmentWithWebViewI.getTitle();
    }

    @Override
    public ProgressBar getProgressBar() {
        return fragmentWithWebViewI == null ? progressBar : fragmentWithWebViewI.getProgressBar();
    }

    @Override
    public String getFragmentTag() {
        return OPT_IN_FRAGMENT_TAG;
    }
}
