/*
 * Shows a server-hosted news page in a WebView and routes every link the user follows. On first
 * creation it builds the page URL from the server base path, a resource path and the current
 * language, and sends an api-key header plus Basic auth made from the stored registrar email and
 * password. After recreation it restores the WebView state that onSaveInstanceState saved, so the
 * request is not repeated. A progress bar tracks loading and hides when a page finishes. Back
 * presses walk the web history before leaving the fragment.
 */
package com.mirovan.android.modules.welcome;

import android.net.MailTo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.mirovan.android.DynamicLinkHandler;
import com.mirovan.android.R;
import com.mirovan.android.common.enums.BackPressedType;
import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.library.datamodel.controllers.LanguageController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.network.controllers.ServerConfig;
import com.mirovan.android.library.network.util.HttpUtils;
import com.mirovan.android.util.IntentUtils;
import com.mirovan.android.util.LocaleUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class WelcomeFragment extends AndamanFragment {
    /**
     * Returned by getFragmentTag to identify this fragment.
     */
    public static final String WELCOME_FRAGMENT_TAG = "WELCOME_FRAGMENT_TAG";

    @Inject
    protected ServerConfig serverConfig;

    @Inject
    protected PreferenceController preferenceController;

    @Inject
    protected LanguageController languageController;

    @Inject
    protected DynamicLinkHandler dynamicLinkHandler;

    @BindView(R.id.webview_fragment_progressbar)
    ProgressBar welcomeProgressBar;

    @BindView(R.id.webview_fragment_progressbar_text)
    TextView welcomeProgressBarText;

    @BindView(R.id.webview_fragment_webview)
    protected WebView webView;

    protected WebViewClient webViewClient;

    /**
     * Puts the web_view layout id into the caller's bundle under "layoutId", so the bundle is
     * changed in place and must not be null.
     */
    public static WelcomeFragment newInstance(Bundle arguments) {
        WelcomeFragment fragment = new WelcomeFragment();

        arguments.putInt("layoutId", R.layout.web_view);
        fragment.setArguments(arguments);

        return fragment;
    }

    /**
     * Injection runs after super.initControllers(). The logger used next is one of the fields this
     * inject call assigns.
     */
    @Override
    public void initControllers() {
        super.initControllers();
        // Inject dependencies
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
        logger.logDebug("Welcome Fragment loaded", getClass());
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
    }

    /**
     * Relies on the bound progress bar and WebView, which loadWebView uses at once, and returns
     * the base class's rootView.
     */
    @Override
    public View initFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        loadWebView(savedInstanceState);
        setTitle(translationsController.getTranslation("news"));

        return rootView;
    }

    @Override
    public void translateLabels() {
        welcomeProgressBarText.setText(translationsController.getTranslation("ipad.loading"));
    }

    @Override
    public String getFragmentTag() {
        return WELCOME_FRAGMENT_TAG;
    }

    private void loadWebView(Bundle savedInstanceState) {
        welcomeProgressBar.setProgress(0);
        webView.getSettings().setJavaScriptEnabled(true);

        // A saved state restores history and pages without rebuilding headers or calling the
        // server again.
        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        } else {
            // Authentication headers for the request
            Map<String, String> headers = new HashMap<>();
            headers.put("api-key", context.getString(R.string.api_key));
            // Email and password default to null when no registrar is stored.
            headers.put("Authorization", HttpUtils.getBasicAuth(
                    preferenceController.getString("cur_registrar_email", null),
                    preferenceController.getString("cur_registrar_password", null)));

            // Load the web view with the required server details
            String language = LocaleUtils.getLanguage(context, preferenceController, languageController);
            webView.loadUrl(String.format("%s%s?language=%s", serverConfig.getServerBasePath(),
                    getString(R.string.server_request_welcome), language), headers);
        }

        // Kept in a field as well as installed, so subclasses can reach the client.
        webViewClient = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                welcomeProgressBar.setVisibility(View.GONE);
                welcomeProgressBarText.setVisibility(View.GONE);
                // Visibility is set to GONE before progress is set to 100, so the bar never shows
                // a full value.
                welcomeProgressBar.setProgress(100);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Every navigation is routed to handleClick and returns true, so the WebView never
                // follows a link on its own.
                handleClick(webView, url);
                return true;
            }
        };

        webView.setWebViewClient(webViewClient);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int pr) {
                welcomeProgressBar.setProgress(pr);
            }
        });
    }

    /**
     * Logs each link as a content-view event, then picks an action by prefix. The link must not be
     * null, because startsWith is called on it directly.
     */
    public void handleClick(final WebView view, String link) {
        logger.logContentViewEvent("webview_news", "link", link);
        if (link.startsWith("mailto:")) {
            // Open the mail client
            MailTo mailTo = MailTo.parse(link);
            if (!IntentUtils.sendEmailIntent(getAndamanActivity(),
                    mailTo.getTo(), mailTo.getSubject(), mailTo.getBody(), mailTo.getCc(), logger)) {
                logger.toast(translationsController.getTranslation("noApplicationCanPerformAction"));
            }
            // Reloads the current page after the mail attempt, whether or not a mail app was
            // found.
            view.reload();
        } else if (link.startsWith("andaman7")) {
            Uri dynamicLink = Uri.parse(link);
            if (dynamicLinkHandler.handleDynamicLink(dynamicLink) == null)
                view.loadUrl(link);
        } else {
            // Loads the link with no headers; only the first welcome request sends api-key and
            // Authorization.
            view.loadUrl(link);
        }
    }

    @Override
    public BackPressedType onBackPressed() {
        // Returns DO_NOTHING after stepping back in web history. SUPER_BACK hands the press to the
        // default handling only when no history is left.
        if (webView.canGoBack()) {
            webView.goBack();
            return BackPressedType.DO_NOTHING;
        }
        return BackPressedType.SUPER_BACK;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The WebView state is written into the same bundle that loadWebView later reads when the
        // fragment is recreated.
        webView.saveState(outState);
        super.onSaveInstanceState(outState);
    }
}
