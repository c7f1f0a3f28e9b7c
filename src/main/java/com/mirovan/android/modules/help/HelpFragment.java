/*
 * Shows the help screen with four entries (FAQ, support, user guide and tutorial) and handles
 * their clicks and one options-menu item. newInstance stores the layout and menu resource ids in
 * the fragment arguments. initControllers injects DebugInfoController, and
 * HelpFragment_ViewBinding fills the view fields, so handlers and translateLabels need both steps
 * done first. FAQ and support requests go to DebugInfoController, the user guide opens in a
 * browser with an in-app web view as fallback, and the tutorial replaces the body frame.
 */
package com.mirovan.android.modules.help;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.common.ui.WebViewer;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.modules.patients.DebugInfoController;
import com.mirovan.android.modules.tutorial.TutorialFragment;
import com.mirovan.android.util.SingleInstances;

import javax.inject.Inject;

public class HelpFragment extends AndamanFragment {

    /**
     * TagID
     */
    public static final String HELP_FRAGMENT_TAG = "HELP_FRAGMENT_TAG";

    /**
     * Stays null until initControllers has run; both click handlers and the menu listener call it.
     */
    @Inject
    protected DebugInfoController debugInfoController;

    /**
     * FAQ
     */
    @BindView(R.id.help_faq_title)
    protected TextView faqTitle;
    @BindView(R.id.help_faq_descr)
    protected TextView faqDescr;

    /**
     * support
     */
    @BindView(R.id.help_support_title)
    protected TextView supportTitle;
    @BindView(R.id.help_support_descr)
    protected TextView supportDescr;

    /**
     * Tutorial
     */
    @BindView(R.id.tutorial)
    protected LinearLayout tutorialLayout;
    @BindView(R.id.tutorial_title)
    protected TextView tutorialTitle;
    @BindView(R.id.tutorial_desc)
    protected TextView tutorialDesc;

    /**
     * User Guide
     */
    @BindView(R.id.help_user_guide_title)
    protected TextView userGuideTitle;
    @BindView(R.id.help_user_guide_descr)
    protected TextView userGuideDesc;

    public LinearLayout getTutorialLayout() {
        return tutorialLayout;
    }

    /**
     * The caller's bundle becomes the arguments object itself, so it must not be null, and it is
     * changed in place by adding the layoutId and menuId keys.
     */
    public static HelpFragment newInstance(Bundle savedInstanceState){
        HelpFragment helpFragment = new HelpFragment();
        savedInstanceState.putInt("layoutId", R.layout.section_help);
        savedInstanceState.putInt("menuId", R.menu.help_menu);
        helpFragment.setArguments(savedInstanceState);

        return helpFragment;
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {

    }

    @Override
    public View initFragmentView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        // Nothing is inflated here; rootView is an inherited field that this method returns as it
        // is, after setting the title from a translation key.
        setTitle(translationsController.getTranslation("ipad.feedback.menu"));
        setViewCreated();
        return rootView;
    }

    @Override
    public void initControllers() {
        // The base setup runs first; the component is then cast to AppComponentList, which throws
        // ClassCastException if the provided component is of another type.
        super.initControllers();
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
    }

    /**
     * Menu
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, android.view.MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // findItem returns null when the inflated menu lacks this id, so the menu resource must
        // contain it. Returning true marks the click as handled.
        menu.findItem(R.id.action_zendesk_tickets).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                debugInfoController.createTicket(context);
                return true;
            }
        });
    }

    @OnClick(R.id.help_faq)
    public void onFaqClick() {
        debugInfoController.showFAQ(getContext());
    }

    /**
     * Open user guide
     */
    @OnClick(R.id.help_user_guide)
    public void openUserGuide() {
        // The address is fixed in code rather than taken from the translations.
        final String userGuideUrl = "https://www.company.example/user-guide";
            openWebPage(userGuideUrl);

    }

    private void openWebPage(String url) {
        // When openPage reports false, a warning is logged and the same URL is loaded in an in-app
        // web view instead.
        boolean openPage = WebViewer.openPage(getAndamanActivity(), url, logger, translationsController);
        if (!openPage) {
            logger.logWarning(new IllegalStateException("Could not open web page in web browser"), false, getClass());
            WebViewer.openPageInWebView(url, this, logger, translationsController);
        }
    }


    @OnClick(R.id.help_support)
    public void onSupportClick() {
        logger.logDebug("Sending feedback", getClass());
        // Same action as the menu item, but the context comes from getContext() and a debug line
        // is logged first.
        debugInfoController.createTicket(getContext());
    }

    @OnClick(R.id.tutorial)
    public void onTutorialClick() {

        // A fresh bundle from newBundle() is passed to the tutorial fragment, and the shared
        // fragment manager controller swaps it into the body frame.
        TutorialFragment screen = TutorialFragment.newInstance(newBundle());
        SingleInstances.getFragmentManagerController().replaceBodyFrameFragment(screen);
    }

    /**
     * Translate labels
     */
    @Override
    public void translateLabels() {
        // Needs the views bound first; each title and description gets the text found under its
        // translation key.
        faqTitle.setText(translationsController.getTranslation("ipad.faq.discover"));
        faqDescr.setText(translationsController.getTranslation("ipad.faq.discover.expl"));

        supportTitle.setText(translationsController.getTranslation("ipad.send.email.feedback"));
        supportDescr.setText(translationsController.getTranslation("ipad.send.email.feedback.expl"));

        userGuideTitle.setText(translationsController.getTranslation("titleUserGuide"));
        userGuideDesc.setText(translationsController.getTranslation("contentUserGuide"));

        tutorialTitle.setText(translationsController.getTranslation("tutorialsTitle"));
        tutorialDesc.setText(translationsController.getTranslation("descriptionTutorial"));
    }

    @Override
    public String getFragmentTag() {
        return HELP_FRAGMENT_TAG;
    }
}
