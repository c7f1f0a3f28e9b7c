/*
 * Builds a titled table of document links for a survey dashboard section inside a given root view.
 * The constructor binds the header and item container once, and setSubSection fills the header.
 * Each addItem call inflates a row, derives a display name and icon from the element, and appends
 * the row to the container, with a separator before it when rows already exist. Tapping a row
 * opens a bottom-sheet web view for the document URL in the user's language and passes the English
 * URL as a fallback when the two differ.
 */
package com.mirovan.android.modules.patients.encoding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.dialog.WebViewBottomSheetDialog;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.Element;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.SubSection;
import com.mirovan.utils.NullUtils;
import com.bumptech.glide.Glide;

import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SurveyDashboardTableLayoutHelper {

    /**
     * Matches a path whose file name ends in an underscore or hyphen followed by the [language]
     * placeholder and an extension. Group 2 is the base name, so docs/consent_[language].pdf gives
     * consent.
     */
    private static final Pattern documentLanguagePattern = Pattern.compile("^(.+/([^/]+)[_-])(\\[language])(\\.[^.]+)$");
    private static final Pattern languagePattern = Pattern.compile("\\[language]");
    /**
     * Fallback name pattern for any path that has a directory and an extension, so
     * docs/leaflet.pdf gives leaflet in group 1.
     */
    private static final Pattern extensionPatten = Pattern.compile("^.+/([^/]+)\\.([^.]+)$");

    private final MarkerController markerController;
    private final TranslationsController translationsController;
    private final LayoutInflater layoutInflater;
    private final SurveyDashboardTableLayoutView layout;
    private final String userLanguage;

    /**
     * The root must already contain the header and item-container ids, because binding them here
     * fails otherwise.
     */
    public SurveyDashboardTableLayoutHelper(MarkerController markerController, TranslationsController translationsController, LayoutInflater layoutInflater, ViewGroup root, String userLanguage) {
        this.markerController = markerController;
        this.translationsController = translationsController;
        this.layoutInflater = layoutInflater;
        this.layout = new SurveyDashboardTableLayoutView(root);
        this.userLanguage = userLanguage;
    }

    public void setSubSection(SubSection subSection) {
        this.layout.title.setText(translationsController.getTranslation(subSection.getId()));
    }

    public void addItem(FragmentManager fragmentManager, Fragment surveyDialog, Element element) {
        final View itemContent = layoutInflater.inflate(R.layout.survey_dashboard_table_item, layout.items, false);
        final SurveyDashboardTableItemView item = new SurveyDashboardTableItemView(itemContent);

        final String url = element.getId();
        // Every [language] placeholder is replaced. With userLanguage fr,
        // docs/consent_[language].pdf becomes docs/consent_fr.pdf, and the English form is
        // docs/consent_en.pdf. A URL without the placeholder gives two equal strings.
        final String localizedUrl = languagePattern.matcher(url).replaceAll(userLanguage);
        final String englishUrl = languagePattern.matcher(url).replaceAll("en");

        final Matcher documentMatcher = documentLanguagePattern.matcher(url);
        final String defaultName;
        // The raw URL, which still holds the placeholder, is matched so that the base name leaves
        // out the language part. A path with no slash matches neither pattern and shows ?.
        if (documentMatcher.matches()) {
            defaultName = documentMatcher.group(2);

        } else {
            final Matcher extensionMatcher = extensionPatten.matcher(url);
            defaultName = extensionMatcher.matches() ? extensionMatcher.group(1) : "?";
        }

        final String labelKey = markerController.valueOfMarker(element, "marker.label");
        // A label marker overrides the name taken from the URL, and either value is then used as a
        // translation key.
        final String name = labelKey != null ? labelKey : defaultName;
        item.name.setText(translationsController.getTranslation(name));

        final String logoUrl = markerController.valueOfMarker(element, "marker.logoUrl");
        // Without a logo marker the bundled document icon is shown. With one, the same icon stays
        // as the placeholder while loading and replaces the image if loading fails.
        if (logoUrl == null) {
            Glide.with(item.documentPreviewFrameLayout)
                    .load(R.drawable.ic_file_document)
                    .error(R.drawable.ic_file_document)
                    .placeholder(R.drawable.ic_file_document)
                    .into(item.documentPreviewFrameLayout);

        } else {
            Glide.with(item.documentPreviewFrameLayout)
                    .load(logoUrl)
                    .error(R.drawable.ic_file_document)
                    .placeholder(R.drawable.ic_file_document)
                    .into(item.documentPreviewFrameLayout);
        }

        itemContent.setOnClickListener(createClickListener(fragmentManager, localizedUrl, englishUrl));

        // The separator is attached before the new row and only when rows already exist, so n rows
        // get n - 1 lines between them and none at the top.
        if (layout.items.getChildCount() > 0) {
            layoutInflater.inflate(R.layout.separation_line, layout.items, true);
        }

        layout.items.addView(itemContent);
    }

    private View.OnClickListener createClickListener(FragmentManager fragmentManager, String localizedUrl, String englishUrl) {
        return view -> {
            Bundle bundle = new Bundle();
            bundle.putString("URL_ARG", localizedUrl);
            // The fallback list is sent only when the two URLs differ, which requires both a
            // placeholder and a user language other than en.
            if (!localizedUrl.equals(englishUrl)) {
                bundle.putStringArrayList("PDF_FALLBACK_ARG", NullUtils.safeArrayListCopy(Collections.singletonList(englishUrl)));
            }
            WebViewBottomSheetDialog.newInstance(bundle).show(fragmentManager, "WebViewBottomSheetDialog");

        };
    }

    protected static class SurveyDashboardTableLayoutView {
        @BindView(R.id.header) protected TextView title;
        @BindView(R.id.survey_item_table_layout_items) protected ViewGroup items;

        public SurveyDashboardTableLayoutView(View root) {
            ButterKnife.bind(this, root);
        }
    }

    protected static class SurveyDashboardTableItemView {
        @BindView(R.id.survey_item_table_preview) protected ImageView documentPreviewFrameLayout;
        @BindView(R.id.survey_item_table_name) protected TextView name;

        public SurveyDashboardTableItemView(View root) {
            ButterKnife.bind(this, root);
        }
    }
}
