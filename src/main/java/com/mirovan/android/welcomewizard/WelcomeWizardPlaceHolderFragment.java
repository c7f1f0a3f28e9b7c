/*
 * Shows one welcome wizard page chosen by its section number. newInstance stores the page layout
 * id and the section number in the arguments. initFragmentView uses the inherited rootView and the
 * bound text views, picks a text colour and translation keys for the section, and calls setTexts.
 * setTexts fills each view or hides it. Sections 0 to 2 show translated title and description in
 * their own colour, while section 3 hides both.
 */
package com.mirovan.android.welcomewizard;

import android.content.Context;
import android.os.Bundle;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.library.layout.utils.StringUtils;

public class WelcomeWizardPlaceHolderFragment extends AndamanFragment {
    public static final String WELCOME_WIZARD_PLACEHOLDER_SECTION_NUMBER_TAG = "WELCOME_WIZARD_PLACEHOLDER_SECTION_NUMBER_TAG";
    public static final String WELCOME_WIZARD_PLACEHOLDER_FRAGMENT_TAG = "WELCOME_WIZARD_PLACEHOLDER_FRAGMENT_TAG";

    @BindView(R.id.welcome_wizard_page_text)
    protected TextView descriptionTextView;

    @BindView(R.id.welcome_wizard_page_title)
    protected TextView titleTextView;

    /**
     * Writes into the given bundle itself, so the caller's bundle is changed and becomes the
     * fragment's arguments.
     */
    public static WelcomeWizardPlaceHolderFragment newInstance(Bundle bundle, int sectionNumber) {
        WelcomeWizardPlaceHolderFragment fragment = new WelcomeWizardPlaceHolderFragment();
        bundle.putInt("layoutId", R.layout.welcome_wizard_page);
        bundle.putInt(WELCOME_WIZARD_PLACEHOLDER_SECTION_NUMBER_TAG, sectionNumber);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getFragmentTag() {
        // Joins the two constant names with an underscore and leaves out the section number, so
        // every page returns the same tag.
        return String.format("%s_%s", WELCOME_WIZARD_PLACEHOLDER_FRAGMENT_TAG, WELCOME_WIZARD_PLACEHOLDER_SECTION_NUMBER_TAG);
    }

    @Override
    public void translateLabels() {

    }

    @Override
    public void initFragment(Bundle bundle) {

    }

    @Override
    public View initFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Context context = inflater.getContext();
        // Missing arguments fall back to section 0. A number outside 0 to 3 matches no case, so
        // the views keep whatever the inflated layout holds.
        int sectionNumber = getArguments().getInt(WELCOME_WIZARD_PLACEHOLDER_SECTION_NUMBER_TAG, 0);
        switch (sectionNumber) {
            case 0:
                setTexts(descriptionTextView, titleTextView, context, R.color.slider_welcome_text_color, "welcomeSlider1Text", "welcomeSlider1Title");
                break;
            case 1:
                setTexts(descriptionTextView, titleTextView, context, R.color.slider_data_text_color, "welcomeSlider2Text", "welcomeSlider2Title");
                break;
            case 2:
                setTexts(descriptionTextView, titleTextView, context, R.color.slider_trust_text_color, "welcomeSlider3Text", "welcomeSlider3Title");
                break;
            case 3:
                // Null keys hide both views. The colour 0 is never resolved because colours are
                // applied only to views that have a key.
                setTexts(descriptionTextView, titleTextView, context, 0, null, null);
                break;
        }
        return rootView;
    }

    private void setTexts(TextView descriptionTextView, TextView titleTextView, Context context, int color, String descriptionKey, String titleKey) {
        // A null key marks a view as absent. It is then hidden and its text is cleared instead of
        // being looked up in the inherited translationsController.
        boolean descriptionExists = descriptionKey != null;
        boolean titleExists = titleKey != null;

        Spanned description = null;
        if (descriptionExists)
            description = StringUtils.convertToHtml(translationsController.getTranslation(descriptionKey));

        String title = null;
        if (titleExists)
            title = translationsController.getTranslation(titleKey);

        descriptionTextView.setText(description);
        titleTextView.setText(title);
        descriptionTextView.setVisibility(descriptionExists ? View.VISIBLE : View.GONE);
        titleTextView.setVisibility(titleExists ? View.VISIBLE : View.GONE);

        // Colours are looked up only for shown views, so the placeholder 0 from the last page
        // never reaches ContextCompat.getColor.
        if (descriptionExists)
            descriptionTextView.setTextColor(ContextCompat.getColor(context, color));
        if (titleExists)
            titleTextView.setTextColor(ContextCompat.getColor(context, color));
    }
}
