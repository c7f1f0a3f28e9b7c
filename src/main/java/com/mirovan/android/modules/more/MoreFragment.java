/*
 * Builds the "more" menu screen, a fragment whose rows open other screens, share the app, or show
 * the privacy policy. A click on a row container calls one of the open methods. Most of these
 * build a fragment from a fresh bundle and swap it into the body frame through the shared fragment
 * manager controller. The two controllers the profile row needs are injected only in
 * initControllers, so they stay null until that method has run.
 */
package com.mirovan.android.modules.more;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.common.ui.dialog.WebViewBottomSheetDialog;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictController;
import com.mirovan.android.modules.about.AboutFragment;
import com.mirovan.android.modules.help.HelpFragment;
import com.mirovan.android.modules.inout.InOutFragment;
import com.mirovan.android.modules.inout.synchro.SynchroController;
import com.mirovan.android.modules.preferences.SettingsFragment;
import com.mirovan.android.modules.preferences.rads.AdministrativeFragment;
import com.mirovan.android.modules.whatNew.WhatNewFragment;
import com.mirovan.android.util.IntentUtils;
import com.mirovan.android.util.SingleInstances;

import javax.inject.Inject;

public class MoreFragment extends AndamanFragment {

    /**
     * Tag returned by getFragmentTag to identify this fragment.
     */
    public static final String MORE_FRAGMENT_TAG = "MORE_FRAGMENT_TAG";

    /**
     * Writes the layout id into the caller's bundle itself, so the same bundle object becomes the
     * fragment's arguments; a null args throws a NullPointerException before any fragment is
     * returned.
     */
    public static MoreFragment newInstance(final Bundle args) {
        final MoreFragment fragment = new MoreFragment();
        args.putInt("layoutId", R.layout.section_more);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Filled in by the app component inside initControllers and used only by openProfile.
     */
    @Inject
    protected GuiDictController guiDictController;

    @Inject
    protected RegistrarController registrarController;

    @BindView(R.id.more_profile)
    protected TextView profile;

    @BindView(R.id.more_settings)
    protected TextView settings;

    @BindView(R.id.more_news)
    protected TextView news;

    @BindView(R.id.more_about)
    protected TextView about;

    @BindView(R.id.more_share)
    protected TextView share;

    @BindView(R.id.more_help)
    protected TextView help;

    /**
     * Exposes the help label and its container to code outside this class.
     */
    public TextView getHelp() {
        return help;
    }

    @BindView(R.id.more_help_container)
    protected LinearLayout helpContainer;

    public LinearLayout getHelpContainer() {
        return helpContainer;
    }

    @BindView(R.id.more_inout)
    protected TextView inout;

    @BindView(R.id.more_privacy)
    protected TextView privacy;

    /**
     * Read from a string resource at bind time and passed to the web view dialog in openPrivacy.
     */
    @BindString(R.string.andaman7_privacy_url)
    protected String privacyUrl;

    /**
     * Each label is looked up by its translation key on every call, so calling this again sets
     * each text from what the controller returns at that moment.
     */
    @Override
    public void translateLabels() {
        profile.setText(translationsController.getTranslation("ipad.personal.informations.management.description"));
        settings.setText(translationsController.getTranslation("settings"));
        news.setText(translationsController.getTranslation("titleWhatsNew"));
        about.setText(translationsController.getTranslation("about"));
        share.setText(translationsController.getTranslation("ipad.sharing.title"));
        help.setText(translationsController.getTranslation("ipad.feedback.menu"));
        inout.setText(translationsController.getTranslation("synchroLog"));
        privacy.setText(translationsController.getTranslation("privacyPolicy"));
    }

    /**
     * Inflates nothing itself; it sets the translated title, marks the view as created and returns
     * the rootView field held by the superclass.
     */
    @Override
    public View initFragmentView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        setTitle(translationsController.getTranslation("more"));
        setViewCreated();
        return rootView;
    }

    /**
     * Nothing to set up or restore here.
     */
    @Override
    public void initFragment(final Bundle savedInstanceState) {

    }

    /**
     * The superclass setup runs before this fragment's own fields are injected; the cast assumes
     * the provider's component is an AppComponentList, or a ClassCastException is thrown.
     */
    @Override
    public void initControllers() {
        super.initControllers();
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
    }

    /**
     * Hands both injected controllers to the administrative screen, so this must not run before
     * initControllers.
     */
    @OnClick(R.id.more_profile_container)
    public void openProfile() {
        AdministrativeFragment.openAdministrativeFragment(newBundle(), registrarController, guiDictController);
    }

    /**
     * Each navigation row builds its target fragment from a fresh bundle and replaces the body
     * frame, so the new screen takes the place of this one.
     */
    @OnClick(R.id.more_settings_container)
    public void openSettings() {
        final SettingsFragment fragment = SettingsFragment.newInstance(newBundle());
        SingleInstances.getFragmentManagerController().replaceBodyFrameFragment(fragment);
    }

    @OnClick(R.id.more_news_container)
    public void openNews() {
        final WhatNewFragment fragment = WhatNewFragment.newInstance(newBundle());
        SingleInstances.getFragmentManagerController().replaceBodyFrameFragment(fragment);
    }

    @OnClick(R.id.more_about_container)
    public void openAbout() {
        final AboutFragment fragment = AboutFragment.newInstance(newBundle());
        SingleInstances.getFragmentManagerController().replaceBodyFrameFragment(fragment);
    }

    @OnClick(R.id.more_help_container)
    public void openHelp() {
        final HelpFragment fragment = HelpFragment.newInstance(newBundle());
        SingleInstances.getFragmentManagerController().replaceBodyFrameFragment(fragment);
    }

    /**
     * The share event is logged with the method "Default" before the intent is tried, so it is
     * logged even when no app can handle it; only a false result shows the toast.
     */
    @OnClick(R.id.more_share_container)
    public void onShareClick() {
        logger.logShareWithMethodEvent("Default");
        if (!IntentUtils.sendSharingIntent(this.getAndamanActivity(), translationsController, logger)) {
            logger.toast(translationsController.getTranslation("noApplicationCanPerformAction"));
        }
    }

    /**
     * The listener object goes into the argument bundle with putSerializable, under the key
     * "inOutFragmentListener", so it must be serializable rather than passed as a live reference.
     */
    @OnClick(R.id.more_inout_container)
    public void openInOut() {
        final Bundle bundle = newBundle();
        bundle.putSerializable("inOutFragmentListener", new SynchroController.SynchroControllerParcelable());
        final InOutFragment fragment = InOutFragment.newInstance(bundle);
        SingleInstances.getFragmentManagerController().replaceBodyFrameFragment(fragment);
    }

    /**
     * Unlike the other rows, this shows a bottom sheet dialog over the current screen instead of
     * replacing the body frame, loading privacyUrl passed as "URL_ARG".
     */
    @OnClick(R.id.more_privacy_container)
    public void openPrivacy() {
        final Bundle args = newBundle();
        args.putString("URL_ARG", privacyUrl);
        WebViewBottomSheetDialog.newInstance(args).show(SingleInstances.getFragmentManagerController().getSupportFragmentManager(), "WebViewBottomSheetDialog");
    }

    @Override
    public String getFragmentTag() {
        return MORE_FRAGMENT_TAG;
    }
}
