/*
 * Opens web content in three ways: an external ACTION_VIEW intent for a URL, a bottom-sheet dialog
 * that loads a URL inside the app, and a dialog showing an HTML string passed as Base64. The two
 * URL paths do not open anything for an empty URL; they log an error and toast a translated
 * message instead. The in-app path does the same when no fragment manager controller is available.
 * Every method is static and no state is kept between calls.
 */
package com.mirovan.android.common.ui;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;

import com.mirovan.android.AndamanActivity;
import com.mirovan.android.common.FragmentManagerController;
import com.mirovan.android.common.ui.dialog.AndamanDialogFragment;
import com.mirovan.android.common.ui.dialog.WebViewBottomSheetDialog;
import com.mirovan.android.common.ui.dialog.WebViewDialog;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.util.SingleInstances;
import com.mirovan.utils.NullUtils;

public class WebViewer {
    /**
     * The Custom Tabs toolbar-colour extra; openPage sets it to black, and browsers that ignore
     * the extra just open the page normally.
     */
    public static final String EXTRA_CUSTOM_TABS_TOOLBAR_COLOR = "android.support.customtabs.extra.TOOLBAR_COLOR";

    /**
     * Returns false for an empty URL, otherwise whatever safelyStartActivity reports for the
     * intent.
     */
    public static boolean openPage(AndamanActivity activity, String URL, Logger logger, TranslationsController translationsController) throws ActivityNotFoundException {
        // Checks protection against null
        if (NullUtils.isStringEmpty(URL)) {
            logger.logError(new NullPointerException("Cannot open page for null URL"), WebViewer.class);
            logger.toast(translationsController.getTranslation("oopsAnErrorOccured"));
            return false;
        }

        // Uri.parse does not validate, so a malformed URL still yields an intent and any failure
        // shows up only when the activity is started.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(URL));
        browserIntent.putExtra(EXTRA_CUSTOM_TABS_TOOLBAR_COLOR, Color.BLACK);
        return activity.safelyStartActivity(browserIntent);
    }

    /**
     * parentFragment must not be null: its class name goes into the log message on every path,
     * including the empty-URL one.
     */
    public static void openPageInWebView(String url, AndamanFragment parentFragment, Logger logger, TranslationsController translationsController) {
        // Checks protection against null
        if (NullUtils.isStringEmpty(url)) {
            logger.logError(new NullPointerException(String.format("Trying to open a webview with a null or empty URL from %s", parentFragment.getClass().getSimpleName())), WebViewer.class);
            logger.toast(translationsController.getTranslation("oopsAnErrorOccured"));
            return;
        }

        logger.logDebug(String.format("Opening WebViewFragment with url %s from fragment %s", url, parentFragment.getClass().getSimpleName()), WebViewer.class);

        Bundle bundle = parentFragment.newBundle();
        bundle.putString("URL_ARG", url);
        // The dialog is built before the fragment manager check, so it is simply dropped on that
        // error path.
        WebViewBottomSheetDialog webViewBottomSheetDialog = WebViewBottomSheetDialog.newInstance(bundle);

        FragmentManagerController fragmentManagerController = SingleInstances.getFragmentManagerController();
        if (fragmentManagerController == null) {
            logger.logError(new NullPointerException(String.format("Trying to open a WebViewFragment with a null FragmentManagerController from %s", parentFragment.getClass().getSimpleName())), WebViewer.class);
            logger.toast(translationsController.getTranslation("oopsAnErrorOccured"));
            return;
        }

        // The tag lets the fragment manager find this dialog again later.
        webViewBottomSheetDialog.show(fragmentManagerController.getSupportFragmentManager(), "WebViewBottomSheetDialog");
    }

    /**
     * Same as the overload below, with no show listener.
     */
    public static void openHtmlString(AndamanActivity activity, String htmlText, String dialogTag, Integer containerId) throws NullPointerException {
        openHtmlString(activity, htmlText, dialogTag, containerId, null);
    }

    public static void openHtmlString(AndamanActivity activity, String htmlText, String dialogTag, Integer containerId, DialogInterface.OnShowListener onShowListener) throws NullPointerException {
        // getBytes uses the platform default charset, which is UTF-8 on Android, and
        // Base64.DEFAULT inserts line breaks every 76 output characters. The encoding name and
        // MIME type travel with the text as arguments.
        String encodedHtml = Base64.encodeToString(NullUtils.safeString(htmlText).getBytes(), Base64.DEFAULT);
        Bundle arguments = new Bundle();
        arguments.putString("htmlText", encodedHtml);
        arguments.putString("encodingType", "base64");
        arguments.putString("mimeText", "text/html");
        WebViewDialog webDialog = WebViewDialog.newInstance(arguments);
        // The show listener is attached only when one is given; otherwise the dialog keeps its
        // default behaviour.
        if (onShowListener != null) {
            webDialog.addOnShowListener(onShowListener);
        }
        AndamanDialogFragment.show(activity, webDialog, dialogTag, containerId);
    }

}
