/*
 * Shows a web form inside an alert dialog and reacts to each page the form navigates to. The
 * constructor injects a logger and a registrar controller, stores the dialog and the starting URL,
 * then configures focus, settings, listeners and clients before loading the URL. ViewClient keeps
 * every navigation inside this view and shows a progress dialog on each page start. If a started
 * URL contains either of two resource marker strings, the alert dialog is dismissed; otherwise a
 * URL with the same origin as the starting URL is passed to the registrar controller to change the
 * email address. ChromeClient accepts JavaScript alerts without showing them.
 */
package com.mirovan.android.modules.validation;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mirovan.android.AndamanActivity;
import com.mirovan.android.R;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.util.RealmUtils;
import com.mirovan.utils.NullUtils;

import io.realm.Realm;

import javax.inject.Inject;

/*
* A custom web view with all listeners required for the form
*  */
public class ValidationWebView extends WebView {
    /**
     * Used only by ViewClient, to log a failed email change.
     */
    @Inject
    protected Logger logger;

    /**
     * Receives each same-origin page URL through changeEmailAddress inside a Realm transaction.
     */
    @Inject
    protected RegistrarController registrarController;

    /**
     * The dialog that hosts this view. When it is null, ViewClient neither dismisses anything nor
     * changes the email.
     */
    private AlertDialog alertDialog;

    /**
     * Reference URL for ViewClient's same-origin check, so only pages on the starting scheme, host
     * and port reach the registrar controller.
     */
    private final String initialUrl;

    public ValidationWebView(Context context, String url, AlertDialog alertDialog) {
        super(context);
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);

        // Both fields are assigned before setWebViewClient starts the load, because ViewClient
        // callbacks read them through its validationWebView reference.
        this.alertDialog = alertDialog;
        this.initialUrl = url;

        setWebViewClient(context, url);
    }

    /**
     * Configures the view and then loads the URL. loadUrl comes last so the touch listener and
     * both clients are in place for the first page.
     */
    private void setWebViewClient(Context context, String url) {
        setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        // Set focus to be activated
        setFocusable(true);
        setFocusableInTouchMode(true);
        // Takes focus at once so the form can receive key input before the user touches it.
        requestFocus(View.FOCUS_DOWN);

        // Configure web settings
        WebSettings settings = getSettings();
        settings.setSaveFormData(false);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);

        // With wide viewport off, the page is laid out to the view's own width.
        settings.setUseWideViewPort(false);

        setOnTouchListener(new TouchListener());

        setWebViewClient(new ViewClient(context, this));

        setWebChromeClient(new ChromeClient());

        loadUrl(url);
    }

    /**
     * Returning true reports this view as a text editor, so the input method can attach and show a
     * keyboard for the form's fields.
     */
    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }

    /**
     * Requests focus on touch down or up when the view lacks it. It returns false so the WebView
     * still handles the touch itself for clicks and scrolling.
     */
    private static class TouchListener implements OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_UP:
                    if (!view.hasFocus()) {
                        view.requestFocus();
                    }
                    break;
            }
            return false;
        }
    }

    private static class ViewClient extends WebViewClient {
        /**
         * Marker substrings read from string resources. A started URL containing either one means
         * the dialog's flow is over.
         */
        private final String REDIRECTION_CHANGE_EMAIL_CLOSE;
        private final String EMAIL_ACTIVATION_SEND;

        private final ValidationWebView validationWebView;
        /**
         * Created once in the constructor and reused for every page: shown in onPageStarted,
         * cancelled in onPageFinished.
         */
        private final ProgressDialog progressDialog;

        public ViewClient(Context context, ValidationWebView validationWebView) {
            super();
            REDIRECTION_CHANGE_EMAIL_CLOSE = context.getString(R.string.server_request_confirmation_redirection_change_email_close);
            EMAIL_ACTIVATION_SEND = context.getString(R.string.server_request_confirmation_email_activation_send);
            this.validationWebView = validationWebView;

            progressDialog = new ProgressDialog(context);
        }

        /**
         * Loads the link in this same view and returns true, so navigation never leaves the
         * dialog. The request-based overload below does the same with the request's URL.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            view.loadUrl(request.getUrl().toString());
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (progressDialog != null) {
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(true);
                progressDialog.show();
            }
            // The check order matters. A URL containing a marker only dismisses the dialog and is
            // never sent as an email change, even when it is same-origin.
            AlertDialog alertDialog = validationWebView.alertDialog;
            if (url != null && alertDialog != null) {
                //noinspection SimplifiableIfStatement
                if (url.contains(REDIRECTION_CHANGE_EMAIL_CLOSE) || url.contains(EMAIL_ACTIVATION_SEND)) {
                    alertDialog.dismiss();
                } else if (isSameOrigin(url, validationWebView.initialUrl)) {
                    // try-with-resources closes the Realm instance after the transaction. An
                    // AndamanSQLException is logged with the URL and otherwise ignored, so page
                    // loading continues.
                    try (Realm realm = Realm.getDefaultInstance()) {
                        RealmUtils.executeTransaction(realm, transactionRealm -> validationWebView.registrarController.changeEmailAddress(transactionRealm, url));
                    } catch (AndamanSQLException ex) {
                        validationWebView.logger.logError(String.format("Could not change mail : %s ", url), ex, getClass());
                    }
                }
            }
        }

        private static boolean isSameOrigin(String url, String reference) {
            if (url == null || reference == null) {
                return false;
            }
            Uri uri = Uri.parse(url);
            Uri ref = Uri.parse(reference);
            return uri.getScheme() != null && uri.getScheme().equalsIgnoreCase(ref.getScheme())
                    && uri.getHost() != null && uri.getHost().equalsIgnoreCase(ref.getHost())
                    && uri.getPort() == ref.getPort();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The progress dialog is cancelled when the cast gives null, or when the activity
            // reports it is running.
            AndamanActivity activity = NullUtils.safeCast(view.getContext(), AndamanActivity.class);
            if (progressDialog != null) {
                if (activity == null || activity.isRunning())
                    progressDialog.cancel();
            }
        }
    }

    /**
     * The progress callback is empty. onJsAlert confirms the alert at once and returns true, so no
     * alert window appears and the script continues.
     */
    private static class ChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int progress) {
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            result.confirm();
            return true;
        }
    }
}
