/*
 * Shows the About screen with three tappable rows: rate, version and website. Each row label is
 * translated in translateLabels. The version row opens AboutDialogFragment. The rate row starts a
 * new NpsSurvey. The website row tries an external browser first and falls back to an in-app web
 * view. Views and click handlers are attached by AboutFragment_ViewBinding, and the base fragment
 * supplies rootView, logger, context and translationsController.
 */
package com.mirovan.android.modules.about;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.common.ui.WebViewer;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.modules.wootric.NpsSurvey;

import java.util.Date;

@SuppressWarnings("WeakerAccess")
public class AboutFragment extends AndamanFragment {
    
    
    public static final String ABOUT_FRAGMENT_TAG = "ABOUT_FRAGMENT_TAG";
    
    @BindView(R.id.about_rate_title) protected TextView rateTitle;
    @BindView(R.id.about_version_title) protected TextView versionTitle;
    @BindView(R.id.about_version_descr) protected TextView versionDescr;
    @BindView(R.id.about_website_title) protected TextView ourWebSiteTitle;
    @BindView(R.id.about_website_descr) protected TextView ourWebSiteDesc;
    
    /**
     * Writes "layoutId" into the caller's Bundle itself, not a copy. A null args throws
     * NullPointerException.
     */
    public static AboutFragment newInstance(final Bundle args) {
        AboutFragment fragment = new AboutFragment();
        args.putInt("layoutId", R.layout.section_about);
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override public void initFragment(Bundle savedInstanceState) {
    }
    
    /**
     * Sets the screen title and returns the rootView that already exists. The inflater and
     * container are not used.
     */
    @Override public View initFragmentView(LayoutInflater inflater, ViewGroup container,
                                           Bundle savedInstanceState) {
        setTitle(translationsController.getTranslation("about"));
        return rootView;
    }
    
    @Override public String getFragmentTag() {
        return ABOUT_FRAGMENT_TAG;
    }
    
    @OnClick(R.id.about_rate)
    public void onRateClick() {
        // A new survey object is created for each tap, so no survey state carries over between
        // taps.
        new NpsSurvey().showSurvey(getActivity());
    }
    
    @OnClick(R.id.about_version)
    public void onVersionClick() {
        // newBundle() provides fresh arguments, so the dialog's newInstance does not change any
        // Bundle that is shared.
        final AboutDialogFragment andamanDialogFragment = AboutDialogFragment.newInstance(newBundle());
        AboutDialogFragment.show(getAndamanActivity(), andamanDialogFragment, AboutDialogFragment.ABOUT_DIALOG_FRAGMENT_TAG, 3);
    }
    
    
    @OnClick(R.id.about_website)
    public void onWhatNewClick() {
        openWebPage("https://www.mirovan.com/");
    }
    
    /**
     * The fallback matters: when WebViewer.openPage returns false, the page still opens inside the
     * app. A warning is logged first.
     */
    private void openWebPage(String webPage) {
    
        boolean hasOpenedWebBrowser = WebViewer.openPage(getAndamanActivity(),
                webPage,
                logger, translationsController);
        if (!hasOpenedWebBrowser) {
            logger.logWarning(new IllegalStateException("Could not open web page in web browser"), false, getClass());
            WebViewer.openPageInWebView(webPage, this, logger, translationsController);
        }
    }
    
    @Override
    public void translateLabels() {
        // The labels are translated here rather than fixed in the layout, so they follow the
        // current translations.
        rateTitle.setText(translationsController.getTranslation("shareYourOpinion"));
        versionTitle.setText(translationsController.getTranslation("version"));
    
        try {
            // The version comes from this app's own package. If the lookup fails, it is logged and
            // versionDescr keeps its earlier text, while the website labels below are still set.
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Version name followed by the build date
            versionDescr.setText(String.format("v.%s (%s)", pinfo.versionName, DateUtils.longFormatDate(new Date(1619531869123L))));
        } catch (PackageManager.NameNotFoundException e) {
            logger.logError(e, getClass());
        }
        
        ourWebSiteTitle.setText(translationsController.getTranslation("titleOurWebSite"));
        
        ourWebSiteDesc.setText(translationsController.getTranslation("descriptionOurWebSite"));
    }
}
