/*
 * Shows one report template for an AMI container: its title, last-change date, description and a
 * PDF preview fetched from the context service in the chosen language. The floating button gathers
 * the container's data for that template and opens SaveReportFragment. Inputs arrive as extras:
 * container uuid, template, language and preview bytes. The language and the preview are written
 * back into the arguments bundle, so a recreated fragment can reuse them. GetPreviewTask runs the
 * fetch as a cancelable task, and previewTask stays non-null while a fetch is pending, which stops
 * view creation and the language menu from starting a second one. getDataForTemplate collects
 * values for each template TAMI and throws MissingAmiException with every absent mandatory node,
 * which onFabClick shows in a dialog.
 */
package com.mirovan.android.modules.report.reportOverview;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.common.ui.FloatingActionButtonBuilder;
import com.mirovan.android.common.ui.SubsectionBar;
import com.mirovan.android.common.ui.ViewsCreator;
import com.mirovan.android.common.ui.concurrent.UIBuilderCancelableAsyncTask;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.datamodel.controllers.AmiContainerLazyCacheController;
import com.mirovan.android.datamodel.entities.AmiContainer;
import com.mirovan.android.exceptions.AndamanOtherException;
import com.mirovan.android.exceptions.MissingAmiException;
import com.mirovan.android.library.core.exceptions.AndamanException;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.datamodel.controllers.LanguageController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.Qualifier;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.Tami;
import com.mirovan.android.library.network.controllers.AndamanContextService;
import com.mirovan.android.library.pdf.PdfController;
import com.mirovan.android.library.pdf.layout.PdfLayoutBase;
import com.mirovan.android.util.SingleInstances;
import com.mirovan.server.api.dto.mobile.report.ReportDataDTO;
import com.mirovan.server.api.dto.mobile.report.ReportDataValueDTO;
import com.mirovan.server.api.dto.mobile.report.ReportTemplateAmiDTO;
import com.mirovan.server.api.dto.mobile.report.ReportTemplateDTO;
import com.mirovan.utils.NullUtils;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class ReportOverviewFragment extends AndamanFragment implements FloatingActionButtonBuilder.FabListener {

    public static final String REPORT_OVERVIEW_ID_ARGUMENT = "REPORT_OVERVIEW_ID_ARGUMENT";
    public static final String REPORT_OVERVIEW_TEMPLATE_ARGUMENT = "REPORT_OVERVIEW_TEMPLATE_ARGUMENT";
    public static final String REPORT_OVERVIEW_TEMPLATE_LANGUAGE_ARGUMENT = "REPORT_OVERVIEW_TEMPLATE_LANGUAGE_ARGUMENT";
    public static final String REPORT_OVERVIEW_TEMPLATE_PREVIEW = "REPORT_OVERVIEW_TEMPLATE_PREVIEW";
    public static final String REPORT_OVERVIEW_FRAGMENT_TAG = "REPORT_OVERVIEW_FRAGMENT_TAG";

    /**
     * Adds layoutId and menuId to the caller's bundle, which must already hold the extras keys
     * above. That same bundle becomes the arguments, so later getArguments writes land in it too.
     */
    public static ReportOverviewFragment newInstance(Bundle bundle) {
        ReportOverviewFragment fragment = new ReportOverviewFragment();
        bundle.putInt("layoutId", R.layout.section_report_overview);
        bundle.putInt("menuId", R.menu.template_menu);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.ScrollBar)
    protected NestedScrollView ScrollBar;
    @BindView(R.id.title)
    protected TextView titleView;
    @BindView(R.id.last_modified)
    protected TextView lastModified;
    @BindView(R.id.description_bar)
    protected SubsectionBar descriptionBar;
    @BindView(R.id.description)
    protected TextView descriptionView;
    @BindView(R.id.preview_bar)
    protected SubsectionBar previewBar;
    @BindView(R.id.empty_preview)
    protected TextView emptyPreviewText;
    @BindView(R.id.pdf_view)
    protected PdfLayoutBase pdfPreview;

    @Inject
    protected AmiBaseController amiBaseController;
    @Inject
    protected AmiContainerController amiContainerController;
    @Inject
    protected AmiContainerLazyCacheController amiContainerLazyCacheController;
    @Inject
    protected AmiDictController amiDictController;
    @Inject
    protected ViewsCreator viewsCreator;
    @Inject
    protected PdfController pdfController;
    @Inject
    protected TamiController tamiController;
    @Inject
    protected LanguageController languageController;
    @Inject
    protected Lazy<AndamanContextService> contextService;

    /**
     * Filled by ReportOverviewFragment$$ExtraInjector from the arguments. reportTemplateDTO must
     * be non-null by initFragmentView, because it is dereferenced there without a check.
     */
    protected String amiContainerUuid;
    protected ReportTemplateDTO reportTemplateDTO;
    protected String currentLanguage;
    /**
     * null means no preview is held yet, or the last fetch returned null; in that state
     * initFragmentView starts a fetch.
     */
    protected byte[] reportPreviewData;
    /**
     * Guards reportPreviewData together with its copy in the arguments and the view update, and
     * also guards the check-then-start of a fetch in initFragmentView.
     */
    private final Object reportPreviewDataLock = new Object();
    /**
     * Non-null only while a fetch is pending; onPostExecute, onCancelled and onDestroy clear it.
     */
    private GetPreviewTask previewTask;

    @Override
    public void translateMenu() {
        // The menu may not be created yet when labels are translated.
        if (menu == null) {
            return;
        }

        MenuItem languageMenu = menu.findItem(R.id.action_language);
        if (languageMenu != null) {
            languageMenu.setTitle(translationsController.getTranslation("ipad.change.language.bt"));
        }
    }

    @Override
    public void initFragment(Bundle fragmentBundle) {
    }

    @Override
    public void translateLabels() {
        descriptionBar.setTitle(translationsController.getTranslation("description"));
        previewBar.setTitle(translationsController.getTranslation("report.template.preview"));
        emptyPreviewText.setText(translationsController.getTranslation("report.template.preview.empty"));
    }

    @Override
    public View initFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setTitle(translationsController.getTranslation("report.template.overview"));
        // An empty description hides both the section bar and the text view.
        if (NullUtils.isStringEmpty(reportTemplateDTO.getDescription())) {
            descriptionBar.setVisibility(View.GONE);
            descriptionView.setVisibility(View.GONE);
        } else {
            descriptionView.setText(reportTemplateDTO.getDescription());
        }
        // Re-fits the preview to the view's width on every layout change, so the PDF follows size
        // changes of its view.
        pdfPreview.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            pdfPreview.fitToWidth(0);
        });
        // A fetch starts only when no bytes are held and none is pending. Either way the current
        // bytes are pushed to the views, so null shows the empty-preview text until the task
        // delivers. The nested synchronized in setReportPreviewData re-enters the same monitor,
        // which Java permits.
        synchronized (reportPreviewDataLock) {
            if (reportPreviewData == null &&
                    previewTask == null) {
                previewTask = new GetPreviewTask(this);
                previewTask.execute();
            }
            setReportPreviewData(reportPreviewData);
        }
        setFab(new FloatingActionButtonBuilder(this, R.drawable.ic_done_24dp));

        titleView.setText(reportTemplateDTO.getTitle());
        // The modification date is preferred and the creation date is the fallback; safeString
        // guards the formatted date before it joins the translated label.
        Date lmDate = reportTemplateDTO.getModificationDate() != null ? reportTemplateDTO.getModificationDate() : reportTemplateDTO.getCreationDate();
        lastModified.setText(String.format("%s %s", translationsController.getTranslation("ipad.lastModification.label"), NullUtils.safeString(DateUtils.shortFormatDate(lmDate))));

        setViewCreated();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a pending fetch when the fragment is destroyed and drops the reference.
        if (previewTask != null) {
            previewTask.cancel();
            previewTask = null;
        }
    }

    @Override
    public void initControllers() {
        // Injects this class's fields through the app component after the superclass has set up
        // its controllers.
        super.initControllers();
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
    }

    /**
     * The language is kept both in the field and in the arguments, so a fragment rebuilt from its
     * arguments previews the same language. getArguments is assumed non-null, which holds when the
     * fragment is built with newInstance.
     */
    public void setCurrentLanguage(final String currentLanguage) {
        this.currentLanguage = currentLanguage;
        getArguments().putString(REPORT_OVERVIEW_TEMPLATE_LANGUAGE_ARGUMENT, currentLanguage);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // The offered languages are the template's own list when it is non-empty, and otherwise
        // every activated language. They are deduplicated by the set and sorted by key. The menu
        // shows the display names from the activated map, so a template list of ["fr","de"] gives
        // the items for "de" then "fr".
        final Map<String, String> activatedLanguages = languageController.getActivatedLanguagesMap();
        final Set<String> languages;
        if (NullUtils.isCollectionEmpty(reportTemplateDTO.getLanguages())) {
            languages = activatedLanguages.keySet();
        } else {
            languages = new HashSet<>(reportTemplateDTO.getLanguages());
        }
        List<String> orderedLanguages = new ArrayList<>(languages);
        Collections.sort(orderedLanguages);

        MenuItem languageMenu = menu.findItem(R.id.action_language);
        SubMenu languageSubMenu = languageMenu.getSubMenu();
        // The submenu is cleared on each prepare so items do not pile up.
        languageSubMenu.clear();
        for (final String language : orderedLanguages) {
            // A click is ignored while a fetch is pending. Otherwise it stores the language before
            // starting the task, so the task reads the new language, and returns true to consume
            // the click.
            languageSubMenu.add(activatedLanguages.get(language)).setOnMenuItemClickListener(item -> {
                if (previewTask == null) {
                    setCurrentLanguage(language);
                    previewTask = new GetPreviewTask(ReportOverviewFragment.this);
                    previewTask.execute();
                }
                return true;
            });
        }
    }

    /**
     * The bytes and their copy in the arguments are stored even when the views are not bound, so
     * the next initFragmentView can display them. null shows the empty text and hides the PDF
     * view; any other value goes to pdfController together with the empty-text view.
     */
    public void setReportPreviewData(byte[] reportPreviewData) {
        synchronized (reportPreviewDataLock) {
            this.reportPreviewData = reportPreviewData;
            getArguments().putByteArray(REPORT_OVERVIEW_TEMPLATE_PREVIEW, reportPreviewData);
            if (emptyPreviewText == null ||
                    pdfPreview == null) {
                // views are not bound
                return;
            }
            if (reportPreviewData == null) {
                emptyPreviewText.setVisibility(View.VISIBLE);
                pdfPreview.setVisibility(View.GONE);
            } else {
                pdfController.load(pdfPreview, reportPreviewData, emptyPreviewText);
            }
        }
    }

    /**
     * Walks every template entry, keyed by TAMI id, before reporting anything, so one
     * MissingAmiException lists all absent mandatory nodes at once. An unknown TAMI id aborts at
     * once with AndamanOtherException. Single TAMIs go into entries and multi TAMIs go into
     * multiEntries, each value carrying its qualifier values by id.
     */
    private ReportDataDTO getDataForTemplate(ReportTemplateDTO reportTemplateEntity) throws AndamanException, MissingAmiException {
        AmiContainer amiContainer = amiContainerController.queryForId(amiContainerUuid);
        Map<String, ReportDataValueDTO> entries = new HashMap<>();
        Map<String, List<ReportDataValueDTO>> multiEntries = new HashMap<>();
        Set<String> missingTemplateNodes = new HashSet<>();
        for (Map.Entry<String, ReportTemplateAmiDTO> iterTamiId : reportTemplateEntity.getData().entrySet()) {
            String tamiId = iterTamiId.getKey();
            ReportTemplateAmiDTO ami = iterTamiId.getValue();
            final Tami tami = amiDictController.tamiById(tamiId);
            if (tami == null) {
                throw new AndamanOtherException(String.format("TAMI with id %s not found", tamiId));
            }
            // For a multi TAMI, a null max takes every non-invalidated AMI and a set max takes
            // only the last max of them. The resulting list goes into multiEntries even when it is
            // empty.
            if (tamiController.isMulti(tami)) {
                List<AmiBase> tamiList;
                if (ami.getMax() == null) {
                    tamiList = amiContainerLazyCacheController.lastNotInvalidatedMultiAmiByTamiId(amiContainer, tamiId);
                } else {
                    tamiList = amiContainerLazyCacheController.lastXNotInvalidatedMultiAmiByTamiId(amiContainer, tamiId, ami.getMax());
                }
                List<ReportDataValueDTO> multiEntry = new ArrayList<>();
                for (AmiBase a : tamiList) {
                    Map<String, String> qualifiers = new HashMap<>();
                    // Stops at the first mandatory qualifier that is null or invalidated. The size
                    // comparison below detects that stop: with mandatory [Q1, Q2], where Q1 is
                    // present and Q2 is absent, the size is 1 against 2 and the item is skipped.
                    // Skipped items are not reported as missing.
                    for (String qualifierId : ami.getMandatoryQualifiers()) {
                        Qualifier qualifier = amiBaseController.lastNotInvalidatedQualifierById(a, qualifierId);
                        if (qualifier == null || qualifier.isInvalidated()) {
                            break;
                        } else {
                            qualifiers.put(qualifierId, qualifier.getValue());
                        }
                    }
                    if (qualifiers.size() != ami.getMandatoryQualifiers().size()) {
                        continue;
                    }
                    // Optional qualifiers are added only when present and not invalidated; absent
                    // ones are left out of the map.
                    for (String qualifierId : ami.getOptionalQualifiers()) {
                        Qualifier qualifier = amiBaseController.lastNotInvalidatedQualifierById(a, qualifierId);
                        if (qualifier != null &&
                                !qualifier.isInvalidated()) {
                            qualifiers.put(qualifierId, qualifier.getValue());
                        }
                    }
                    ReportDataValueDTO qualifiersDTO = new ReportDataValueDTO();
                    qualifiersDTO.setValue(a.getValue());
                    qualifiersDTO.setQualifiers(qualifiers);
                    multiEntry.add(qualifiersDTO);
                }
                multiEntries.put(tamiId, multiEntry);
            } else {
                AmiBase a = amiContainerLazyCacheController.lastNotInvalidatedAmiByTamiId(amiContainer, tamiId);
                if (a == null) {
                    // A missing optional node is skipped quietly. A missing mandatory node "T1"
                    // with mandatory qualifiers [Q1, Q2] records "T1", "T1:Q1" and "T1:Q2".
                    if (ami.isMandatory()) {
                        missingTemplateNodes.add(tamiId);
                        for (String qualifierId : ami.getMandatoryQualifiers()) {
                            missingTemplateNodes.add(String.format("%s:%s", tamiId, qualifierId));
                        }
                    }
                    continue;
                }
                Map<String, String> qualifiers = new HashMap<>();
                // Unlike the multi case, a single AMI records each missing mandatory qualifier as
                // "tami:qualifier" and carries on. Its entry is still built, although the
                // exception thrown after the loop discards the result.
                for (String qualifierId : ami.getMandatoryQualifiers()) {
                    Qualifier qualifier = amiBaseController.lastNotInvalidatedQualifierById(a, qualifierId);
                    if (qualifier == null ||
                            qualifier.isInvalidated()) {
                        missingTemplateNodes.add(String.format("%s:%s", tamiId, qualifierId));
                    } else {
                        qualifiers.put(qualifierId, qualifier.getValue());
                    }
                }
                for (String qualifierId : ami.getOptionalQualifiers()) {
                    Qualifier qualifier = amiBaseController.lastNotInvalidatedQualifierById(a, qualifierId);
                    if (qualifier != null &&
                            !qualifier.isInvalidated()) {
                        qualifiers.put(qualifierId, qualifier.getValue());
                    }
                }
                ReportDataValueDTO qualifiersDTO = new ReportDataValueDTO();
                qualifiersDTO.setValue(a.getValue());
                qualifiersDTO.setQualifiers(qualifiers);
                entries.put(tamiId, qualifiersDTO);
            }
        }
        // Thrown only after every template entry has been visited.
        if (!missingTemplateNodes.isEmpty()) {
            throw new MissingAmiException(missingTemplateNodes);
        }
        ReportDataDTO reportDTO = new ReportDataDTO();
        reportDTO.setEntries(entries);
        reportDTO.setMultiEntries(multiEntries);
        return reportDTO;
    }

    /**
     * An AndamanException is only logged. For missing nodes, each "tami:qualifier" string is split
     * on the colon, each part is translated and the parts are joined with ": ". For example,
     * "T1:Q2" becomes the translation of T1, then ": ", then the translation of Q2. The dialog
     * lists these items with no click handler, and its OK button does nothing beyond closing it.
     */
    @Override
    public void onFabClick(AndamanFragment instance, View fab) {
        try {
            ReportDataDTO reportData = getDataForTemplate(reportTemplateDTO);
            saveReport(reportTemplateDTO, reportData);
        } catch (AndamanException ae) {
            logger.logError(ae, ReportOverviewFragment.class);
        } catch (MissingAmiException mae) {
            logger.logWarning(mae, false, getClass());
            List<String> missings = new ArrayList<>(mae.getMissing().size());
            for (String missing : mae.getMissing()) {
                String[] tamiQualifiers = MISSING_AMI_PATTERN.split(missing);
                for (int i = 0; i < tamiQualifiers.length; i++) {
                    tamiQualifiers[i] = translationsController.getTranslation(tamiQualifiers[i]);
                }
                missings.add(TextUtils.join(": ", tamiQualifiers));
            }
            final AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(translationsController.getTranslation("report.template.missing.amis"));
            builder.setItems(missings.toArray(new CharSequence[missings.size()]), null);

            String message = translationsController.getTranslation("button.ok");
            builder.setPositiveButton(message, (dialog, which) -> {

            });
            builder.show();
        }
    }

    /**
     * LITERAL keeps ":" from being read as a regex, and the separator matches the "%s:%s" format
     * used in getDataForTemplate.
     */
    private static final Pattern MISSING_AMI_PATTERN = Pattern.compile(":", Pattern.LITERAL);

    /**
     * A null template, template uuid or data is only logged. Otherwise the container uuid,
     * language, template and data are passed under the SAVE_REPORT keys, and SaveReportFragment
     * replaces this one in the body frame.
     */
    private void saveReport(ReportTemplateDTO reportTemplateEntity, ReportDataDTO reportData) {
        if (reportTemplateEntity == null ||
                reportTemplateEntity.getUuid() == null ||
                reportData == null) {
            logger.logError(new NullPointerException("Missing AMI's to generate the report"), getClass());
        } else {
            Bundle bundle = newBundle();
            bundle.putString("SAVE_REPORT_ARGUMENT_UUID", amiContainerUuid);
            bundle.putString("SAVE_REPORT_ARGUMENT_LANGUAGE", currentLanguage);
            bundle.putSerializable("SAVE_REPORT_ARGUMENT_TEMPLATE", reportTemplateEntity);
            bundle.putSerializable("SAVE_REPORT_ARGUMENT_DATA", reportData);
            SaveReportFragment report = SaveReportFragment.newInstance(bundle);
            SingleInstances.getFragmentManagerController().replaceBodyFrameFragment(report);
        }
    }

    @Override
    public String getFragmentTag() {
        return REPORT_OVERVIEW_FRAGMENT_TAG;
    }

    /**
     * As an inner class, its callable reads the fragment's contextService, reportTemplateDTO and
     * currentLanguage when it runs, so it sees a language set just before execute. The Lazy
     * context service is resolved on its first use here.
     */
    private class GetPreviewTask extends UIBuilderCancelableAsyncTask<Void, byte[], ReportOverviewFragment> {

        public GetPreviewTask(ReportOverviewFragment source) {
            super(source, new FutureTask<>(new Callable<byte[]>() {

                @Override
                public byte[] call() throws Exception {
                    return contextService.get().getPreview(reportTemplateDTO.getUuid(), currentLanguage);
                }
            }));
        }

        /**
         * Closes the task dialog if one is shown and clears previewTask, so a later language
         * choice can start a new fetch.
         */
        @Override
        protected void onCancelled() {
            super.onCancelled();
            if (taskDialogFragment != null) {
                taskDialogFragment.taskFinished();
            }
            previewTask = null;
        }

        /**
         * previewTask is cleared first, so a new fetch can start. The result goes to the fragment
         * returned by getCurrentLivingFragment and is dropped when that is null; a null result
         * shows the empty-preview text.
         */
        @Override
        protected void onPostExecute(byte[] result) {
            super.onPostExecute(result);
            previewTask = null;
            ReportOverviewFragment fragment = ReportOverviewFragment.this.getCurrentLivingFragment(ReportOverviewFragment.class, ReportOverviewFragment.this);
            if (fragment != null) {
                fragment.setReportPreviewData(result);
            }
        }

        @Override
        public String getDialogTag() {
            return "reportOverviewPreviewTaskDialog";
        }

        @Override
        public String getTaskTag() {
            return "reportOverviewPreviewTask";
        }
    }
}
