package com.mirovan.android.common.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.mirovan.android.R;

/**
 * The {@link WebViewDialog} is showing a dialog with a {@link WebView}
 *
 * Generally, subclass this when you want to customize it by changing the layout template.
 *
 * | Variable         | Status              | Constructor bundle key        | extra type
 * |------------------| ------------------- | ----------------------------- | ----------------------- |
 * htmlText           | Mandatory           | WebViewDialog.HTML_TEXT_ARGS  | String
 * mime               | Optional            | WebViewDialog.MIME_TEXT_ARGS  | String
 * encoding           | Optional            | WebViewDialog.ENCODING_TYPE_ARGS | String
 */
public class WebViewDialog extends AndamanDialogFragment {

    /**
     * These keys must match the ones read in WebViewDialog$$ExtraInjector.
     */
    public static final String HTML_TEXT_ARGS = "htmlText";
    public static final String MIME_TEXT_ARGS = "mimeText";
    public static final String ENCODING_TYPE_ARGS = "encodingType";
    public static final String MIME_TEXT_HTML = "text/html";
    public static final String MIME_TEXT_DEFAULT = MIME_TEXT_HTML;
    public static final String ENCODING_TYPE_BASE64 = "base64";
    /**
     * With these defaults, loadData decodes htmlText as base64 text/html. Plain markup therefore
     * needs another encoding passed under ENCODING_TYPE_ARGS.
     */
    public static final String ENCODING_TYPE_DEFAULT = ENCODING_TYPE_BASE64;

    /**
     * This extra is required to load the webview
     */
    protected String htmlText = "";

    protected String mime = MIME_TEXT_DEFAULT;

    protected String encoding = ENCODING_TYPE_DEFAULT;

    @BindView(R.id.webview_fragment_webview)
    protected WebView webView;
    @BindView(R.id.webview_fragment_progressbar)
    protected ProgressBar progressBar;
    @BindView(R.id.webview_fragment_progressbar_text)
    protected TextView progressBarText;

    /**
     * Creates a dialog with it's dependencies.
     *
     * @param bundle the construction args
     * @return an instance of the fragment
     */
    public static WebViewDialog newInstance(Bundle bundle) {
        WebViewDialog dialog = new WebViewDialog();
        // Adds "layoutId" to the caller's own bundle, so bundle must not be null.
        bundle.putInt("layoutId", R.layout.web_view);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
    }

    @Override
    public void translateLabels() {
    }

    @Override
    public Dialog initFragmentDialog(Bundle savedInstanceState) {

        // The progress views stay hidden. Nothing here shows them again.
        this.progressBar.setVisibility(View.GONE);
        this.progressBarText.setVisibility(View.GONE);
        // An empty htmlText, the default, loads an empty page.
        this.webView.loadData(this.htmlText, this.mime, this.encoding);
        this.builder.setView(rootView);
        // A null listener makes the close button only dismiss the dialog.
        this.builder.setNegativeButton(this.translationsController.getTranslation("close"), null);

        return this.builder.create();
    }

}
