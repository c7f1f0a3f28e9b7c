/*
 * Shows one section of a container as a paged form, one displayable sub-section per page, in a
 * RecyclerView driven by a SurveyFlexibleAdapter. Setup runs in three steps: initFieldsFromArgs
 * loads the container and survey index, initFragment resolves the survey key, page count and
 * amiBase, and initFragmentView builds the adapter for the current page. After that, pager buttons
 * and dialog callbacks redraw through changeCurrentPage or refreshSubSections. Submitting checks
 * mandatory qualifiers, asks for confirmation, then starts SurveySubmitAsyncTask and an evaluation
 * run; when the submit finishes, the editable state is recomputed and a result message is shown.
 * formEnable and formEditable are shared by every handler and decide whether selection dialogs
 * open.
 */
package com.mirovan.android.modules.patients.encoding;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mirovan.android.R;
import com.mirovan.android.common.StrongReference;
import com.mirovan.android.common.callback.SwipeToDeleteCallback;
import com.mirovan.android.common.intent.CameraPictureIntentForResult;
import com.mirovan.android.common.intent.IntentForResultFactory;
import com.mirovan.android.common.layout.ami.AmiLayoutItemVisibilityHelper;
import com.mirovan.android.common.layout.ami.AmiLayoutState;
import com.mirovan.android.common.layout.ami.DocumentVerticalState;
import com.mirovan.android.common.ui.AmiBaseActionInterface;
import com.mirovan.android.common.ui.AmiLayoutItemFactory;
import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.common.ui.EnhancedRecyclerViewHeaders;
import com.mirovan.android.common.ui.SpecificViewInterface;
import com.mirovan.android.common.ui.TaskDialogFragment;
import com.mirovan.android.common.ui.concurrent.AndamanAsyncTask;
import com.mirovan.android.common.ui.dialog.GenericDialogFragment;
import com.mirovan.android.common.ui.dialog.GenericDialogFragmentListeners;
import com.mirovan.android.common.ui.dialog.SelectDirectSelectionListDialog;
import com.mirovan.android.common.ui.dialog.SelectMedicalTypeDialog;
import com.mirovan.android.common.ui.dialog.SimpleDialog;
import com.mirovan.android.common.ui.select.multiselect.MultiSelectItem;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.datamodel.controllers.AmiRefController;
import com.mirovan.android.datamodel.controllers.DocumentController;
import com.mirovan.android.datamodel.controllers.EmailController;
import com.mirovan.android.datamodel.controllers.SurveyAutofillController;
import com.mirovan.android.library.core.bus.SynchroType;
import com.mirovan.android.library.core.exceptions.AndamanOutOfMemoryException;
import com.mirovan.android.library.core.exceptions.NotImplementedException;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.datamodel.controllers.A7ItemDTOController;
import com.mirovan.android.library.datamodel.controllers.FileEntryController;
import com.mirovan.android.library.datamodel.controllers.InOutEntryController;
import com.mirovan.android.library.datamodel.controllers.SurveyController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.UserPrefController;
import com.mirovan.android.library.datamodel.controllers.dict.FilterController;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.interfaces.AMI;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.android.library.datamodel.interfaces.AmiRef;
import com.mirovan.android.library.datamodel.interfaces.FileEntry;
import com.mirovan.android.library.datamodel.interfaces.InOutEntry;
import com.mirovan.android.library.datamodel.interfaces.Registrar;
import com.mirovan.android.library.datamodel.interfaces.Survey;
import com.mirovan.android.library.datamodel.interfaces.UserPref;
import com.mirovan.android.library.datamodel.interfaces.dict.Filterable;
import com.mirovan.android.library.datamodel.interfaces.dict.Marker;
import com.mirovan.android.library.datamodel.interfaces.dict.MarkeredItem;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.AbstractSubSection;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.Section;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.SubSection;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.Tami;
import com.mirovan.android.library.datamodel.mapper.A7ItemDTOMapper;
import com.mirovan.android.library.datamodel.util.RealmUtils;
import com.mirovan.android.library.network.controllers.AndamanContextService;
import com.mirovan.android.library.network.exceptions.NetworkException;
import com.mirovan.android.library.network.exceptions.WebServiceException;
import com.mirovan.android.modules.inout.synchro.SynchroController;
import com.mirovan.android.modules.patients.encoding.amibase.OnAddButtonBarClickListener;
import com.mirovan.android.util.ConnectivityUtils;
import com.mirovan.android.util.IntentUtils;
import com.mirovan.android.util.ViewUtils;
import com.mirovan.server.api.dto.mobile.survey.SurveySubmitDTO;
import com.mirovan.server.api.enumeration.UserPrefType;
import com.mirovan.utils.NullUtils;
import com.bumptech.glide.Glide;

import io.realm.Realm;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

public class SurveyFragment extends AndamanFragment
    implements PaginationViewLayout.PaginationListenner, GenericDialogFragmentListeners.DialogPositiveActionListeners, NewAmiValueListener,
    SurveyFlexibleAdapter.NavigationListenerFactory, DocumentVerticalState.DocumentListener, SpecificViewInterface.AmiDocument,
    SpecificViewInterface.CheckBoxGroup, SpecificViewInterface.RadioButton, SpecificViewInterface.AmiEditTextTitle,
    CameraPictureIntentForResult.TakePictureIntentListener, OnAddButtonBarClickListener.OnAddButtonBarClickListenerTemp,
    SelectMedicalTypeDialog.SelectMedicalTypeDialogListener, AmiBasePickerFragment.AmiBaseSelectedListener,
    AmiBaseActionInterface, KeyboardVisibilityEventListener, SurveyFlexibleAdapter.ImportListenerFactory,
    SelectDirectSelectionListDialog.SelectDirectSelectionListListener {

    /**
     * Dialog tags. onPositiveButtonClicked compares the clicked dialog's tag with SUBMIT_VALUE_TAG
     * and the two import tags to choose an action; for any other tag it only refreshes the page.
     */
    public static final String EMAIL_DISABLE_VALUE_TAG = "emailDisableValueTag";
    public static final String MANDATORY_VALUE_TAG = "mandatoryValueTag";
    public static final String SURVEY_FRAGMENT_TAG = "SURVEY_FRAGMENT_TAG";
    public static final String SUBMIT_VALUE_TAG = "submitValueTag";
    public static final String SURVEY_FRAGMENT_DIALOG_GUI_TAG = "SURVEY_FRAGMENT_DIALOG_GUI_TAG";
    public static final String SURVEY_FRAGMENT_TASK_GUI_TAG = "SURVEY_FRAGMENT_TASK_GUI_TAG";
    /**
     * Same key the extra injector reads into section.
     */
    public static final String SECTION_ARGUMENT = "section";
    public static final String IMPORT_PHR_VALUE_TAG = "importPHRValueTag";
    public static final String IMPORT_PREVIOUS_VALUE_TAG = "importPreviousValueTag";
    /**
     * Bundle key for the 1-based page, written in onSaveInstanceState and read back in
     * initFragmentView.
     */
    private static final String CURRENT_PAGE = "CURRENT_PAGE";
    /**
     * Key under which the submit confirmation dialog receives the clicked button's marker value.
     */
    private static final String SUBMIT_BUTTON_MARKER_VALUE = "SUBMIT_BUTTON_MARKER_VALUE";
    /**
     * Same keys the extra injector reads, optionally, into amiBaseDocumentUuid and documentTami;
     * onSaveInstanceState writes them.
     */
    private static final String CURRENT_AMI_DOCUMENT_AMI_ID = "CURRENT_AMI_DOCUMENT_AMI_ID";
    private static final String CURRENT_AMI_DOCUMENT_TAMI = "CURRENT_AMI_DOCUMENT_TAMI";
    public static final String AMI_UUID_ARGUMENT = "amiUuidArgument";
    public static final String AMI_ENABLE_ARGUMENT = "amiEnableArgument";
    /**
     * Read in initFieldsFromArgs; when surveyIndex ends up null, initFragment skips the survey
     * lookup.
     */
    public static final String INDEX_SURVEY_ARGUMENT = "indexSurvey";

    /**
     * Filled by initControllers through the app component; they are null until that runs.
     */
    @Inject
    protected InOutEntryController inOutEntryController;
    @Inject
    protected A7ItemDTOController a7ItemDTOController;
    @Inject
    protected A7ItemDTOMapper a7ItemDTOMapper;
    @Inject
    protected KeyboardVisibilityEvent keyboardVisibilityEvent;
    @Inject
    protected UserPrefController userPrefController;
    @Inject
    protected MarkerController markerController;
    @Inject
    protected AmiContainerController amiContainerController;
    @Inject
    protected SurveyController surveyController;
    @Inject
    protected FileEntryController fileEntryController;
    @Inject
    protected DocumentController documentController;
    @Inject
    protected EncodingController encodingController;
    @Inject
    protected TamiController tamiController;
    @Inject
    protected AmiBaseController amiBaseController;
    @Inject
    protected AmiDictController amiDictController;
    @Inject
    protected AmiRefController amiRefController;
    @Inject
    protected AndamanContextService andamanContextService;
    @Inject
    protected FilterController filterController;
    @Inject
    protected GuiDictController guiDictController;
    @Inject
    protected EmailController emailController;
    @Inject
    protected AmiLayoutItemFactory amiLayoutItemFactory;
    @Inject
    protected AmiLayoutItemVisibilityHelper amiLayoutItemVisibilityHelper;
    @Inject
    protected SynchroController synchroController;
    @Inject
    protected SurveyAutofillController surveyAutofillController;

    /**
     * Views bound by ButterKnife from the fragment's layout.
     */
    @BindView(R.id.survey_pagination)
    protected PaginationViewLayout paginationViewLayout;
    @BindView(R.id.survey_full_name)
    protected TextView titleTextView;
    @BindView(R.id.survey_full_sub_name)
    protected TextView subTitleTextView;
    @BindView(R.id.survey_logo)
    protected ImageView logoPicture;
    @BindView(R.id.survey_recycler_layout)
    protected EnhancedRecyclerViewHeaders recyclerViewHeaders;
    @BindView(R.id.survey_overview_appbar)
    protected View appBarLayout;
    /**
     * section, sectionTami and amiContainerUuid are required extras; amiBaseUuid,
     * amiBaseDocumentUuid and documentTami are optional ones.
     */
    protected Section section;
    protected Tami sectionTami;
    protected String amiContainerUuid;
    protected String amiBaseUuid;
    protected String amiBaseDocumentUuid;
    protected Tami documentTami;
    /**
     * Passed to the filter controller when initFragment counts the displayable pages.
     */
    protected Registrar registrar;
    /**
     * Primary key of the stored survey for this form and index, or null when there is none. Most
     * Realm lookups in this class go through this key.
     */
    private String surveyPrimaryKey;
    protected AmiBase amiBase;
    /**
     * Count of sub-sections the filter allows to display; used as the pager's upper bound.
     */
    protected int maxPageCount;
    protected AmiContainer amiContainer;
    protected Integer surveyIndex;
    /**
     * Kept so that a new submit or evaluation is skipped while the previous task is still RUNNING.
     */
    private SurveySubmitAsyncTask surveySubmitAsyncTask;
    private EvaluationSurveyAsyncTask evaluationSurveyAsyncTask;
    /**
     * 1-based page number; page n shows element n-1 of the ordered sub-sections.
     */
    protected int currentPage = 1;
    /**
     * Output Uri of the camera intent. It is set by onUriGenerated and cleared as soon as the
     * camera result arrives.
     */
    private Uri pictureUri;
    /**
     * Both flags are always changed together by setAdapterActive; the selection dialogs open only
     * while both are true.
     */
    protected boolean formEnable = false;
    protected boolean formEditable = false;
    private Unregistrar keyboardUnregistrar;
    private SurveyFlexibleAdapter surveyFlexibleAdapter;
    /**
     * True when the section or any of its sub-sections carries the evaluation-call marker. Without
     * it, startEvaluationTask does nothing.
     */
    private boolean hasMarkerEvaluation;


    public String getSurveyPrimaryKey() {
        return surveyPrimaryKey;
    }

    public boolean isFormEnable() {
        return formEnable;
    }

    public boolean isFormEditable() {
        return formEditable;
    }
    public boolean isHasMarkerEvaluation() {
        return hasMarkerEvaluation;
    }

    /**
     * Copies the extras into a new Bundle (a shallow copy), so adding layoutId does not change the
     * caller's bundle.
     */
    public static SurveyFragment newInstance(Bundle extras) {
        SurveyFragment fragment = new SurveyFragment();

        Bundle args = new Bundle(extras);
        args.putInt("layoutId", R.layout.survey_coordinator);

        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Dereferences section without a null check, so it relies on the injector having already
     * failed when the section extra is missing.
     */
    @Override
    public void initFragment(Bundle savedState) {
        //Survey
        if(section.getFormId() != null && surveyIndex != null) {
            // The Realm closes at the end of the block, so only the survey's primary key string is
            // kept, not the Survey object.
            try(Realm realm = Realm.getDefaultInstance()) {
                Survey survey = surveyController.getSurveyById(realm, amiContainerUuid, section.getFormId(), surveyIndex);
                surveyPrimaryKey = survey == null ? null : survey.getPrimaryKey();
            }
        }

        //Get max page count
        int maxPage = 0;
        // Counts only the displayable sub-sections. For example, five sub-sections with one
        // filtered out give maxPageCount 4.
        for(SubSection subSection : section.getSubSections().values()) {
            if(filterController.shouldDisplay(subSection, registrar, amiContainer).shouldDisplay(null)) {
                maxPage++;
            }
        }
        maxPageCount = maxPage;
        // amiBase stays null when no uuid extra was given; several handlers below then return
        // early.
        if(!NullUtils.isStringEmpty(amiBaseUuid)) {
            amiBase = amiBaseController.queryForId(amiBaseUuid);
        }
    }

    @Override
    public View initFragmentView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Restores the page after recreation; defaults to page 1.
        if(savedInstanceState != null) {
            currentPage = savedInstanceState.getInt(CURRENT_PAGE, 1);
        }

        paginationViewLayout.setPaginationListenner(this);
        paginationViewLayout.initPaginationText(currentPage, maxPageCount);

        List<? extends AbstractSubSection> orderedSubSections = guiDictController.getOrderedSubSections(section);
        // Picks the page's sub-section by its 1-based number; a page outside the list throws
        // IndexOutOfBoundsException.
        AbstractSubSection currentSubSection = orderedSubSections.get(currentPage - 1);

        showLayoutElementsIfNeeded(currentSubSection);
        // Sets formEnable and formEditable before the adapter is built, because makeAdapter below
        // receives formEditable.
        checkAndUpdateIfFormMustBeReadOnly();
        if(section != null) {
            hasMarkerEvaluation = markerController.markerById(section, "marker.surveyEvaluationCall") != null;
            for(AbstractSubSection abs : NullUtils.safeMapValuesLoop(section.getSubSections())) {
                // Once one marker is found, the remaining sub-sections are still iterated but no
                // longer queried; the section's own marker is checked first.
                if(!hasMarkerEvaluation) {
                    hasMarkerEvaluation = markerController.markerById(abs, "marker.surveyEvaluationCall") != null;
                }
            }
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(inflater.getContext(), LinearLayoutManager.VERTICAL, false);

        recyclerViewHeaders.setLayoutManager(linearLayoutManager);

        // Without a container nothing can be shown, so the fragment closes and returns the root
        // without an adapter. refreshSubSections then returns early, because the adapter stays
        // null.
        if(amiContainer == null) {
            closeFragmentWithError();

            return rootView;
        }

        //Survey titles and completion state
        String titleString;
        String subTitleString;
        boolean isSurveyCompleted;
        // With no stored survey both translation keys stay null, and the title falls back to the
        // section id.
        try(Realm realm = Realm.getDefaultInstance()) {
            Survey survey = surveyController.queryForPrimaryKey(realm, surveyPrimaryKey);
            isSurveyCompleted = surveyController.isCompleted(survey);
            titleString = survey != null ? survey.getTranslationKey() : null;
            subTitleString = survey != null ? survey.getSubTitleTranslationKey() : null;

            if(NullUtils.isStringEmpty(titleString)) {
                titleString = section.getId();
            }
        }

        // Built for the current page only. Later page changes feed a new sub-section to this same
        // adapter through updateWithData. The last argument tells the adapter whether it is
        // showing the first page.
        this.surveyFlexibleAdapter = SurveyFlexibleAdapter.makeAdapter(
            this,
            this,
            this,
            translationsController,
            amiBaseController,
            amiDictController,
            amiLayoutItemFactory,
            amiLayoutItemVisibilityHelper,
            encodingController,
            guiDictController,
            markerController,
            tamiController,
            this,
            currentSubSection,
            this,
            amiContainer,
            newBundle(),
            formEditable,
            amiBase,
            sectionTami,
            surveyIndex,
            isSurveyCompleted,
            currentPage == 1
        );

        recyclerViewHeaders.setAdapter(surveyFlexibleAdapter);
        // Adds swipe-to-delete to the list, with the adapter as the callback's data source.
        ItemTouchHelper ith = new ItemTouchHelper(new SwipeToDeleteCallback(surveyFlexibleAdapter, context));
        ith.attachToRecyclerView(recyclerViewHeaders.getRecyclerView());

        // A null translated title or subtitle hides its TextView.
        setSurveyTitle(translationsController.getTranslation(titleString));
        setSurveySubTitle(translationsController.getTranslation(subTitleString));

        //Hide ActionBar
        Activity activity = getActivity();
        // The action bar is hidden while the form is shown, and onDestroyView shows it again.
        if(activity instanceof AppCompatActivity) {
            ActionBar supportActionBar = ((AppCompatActivity) activity).getSupportActionBar();

            if(supportActionBar != null) {
                supportActionBar.hide();
            }
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Drops any earlier registration first, so at most one keyboard listener is registered
        // while the fragment is resumed.
        if(keyboardUnregistrar != null) {
            keyboardUnregistrar.unregister();
            keyboardUnregistrar = null;
        }
        keyboardUnregistrar = keyboardVisibilityEvent.registerEventListener(getActivity(), this);
    }

    @Override
    public void onPause() {
        // Unregisters before super.onPause, so no keyboard event reaches a paused fragment.
        if(keyboardUnregistrar != null) {
            keyboardUnregistrar.unregister();
            keyboardUnregistrar = null;
        }
        super.onPause();
    }

    /**
     * Filters the picker's candidate list in place and returns the same list. It removes null
     * entries, invalidated entries, and entries already referenced by a live reference of the same
     * child type on amiBase. For example, if amiBase already refers to uuids A and B, the list A,
     * C, D becomes C, D.
     */
    @Override
    public List<AmiBase> updateAmiBaseList(AmiBasePickerFragment fragment, List<AmiBase> elements, AbstractTami optionalFilterTami) {
        // Returns a new empty list instead of the input when there is no amiBase.
        if(amiBase == null) {
            logger.logError(new NullPointerException("Trying to show an null AmiBase"), this.getClass());
            return new LinkedList<>();
        }
        if(NullUtils.isCollectionEmpty(elements)) {
            return elements;
        }
        Tami parentTami = amiDictController.tamiById(amiBase.getTamiId());
        // The child type is taken from the first element alone, so the list is expected to hold a
        // single type.
        String currentTamiId = elements.get(0).getTamiId();
        AbstractTami currentTami = amiDictController.getAbstractAmiBaseChildTamiByAmiBaseId(parentTami, currentTamiId);
        // Unknown child type: the list is returned unfiltered.
        if(currentTami == null) {
            logger.logWarning(new NullPointerException(String.format("No AbstractTami for tamiId %s for the AmiSet whose tamiId is %s.",
                elements.get(0).getTamiId(), amiBase.getTamiId())), this.getClass());

            return elements;
        }
        List<AmiRef> currentAmiRefs = amiBaseController.allNotInvalidatedAmiRefByTamiId(amiBase, currentTami.getId());
        // A capacity of twice the count keeps the set below the default 0.75 load factor, so it
        // never resizes while being filled.
        Set<String> amiBaseIdsToOmit = new HashSet<>(currentAmiRefs.size() * 2);
        for (AmiRef currentAmiRef : currentAmiRefs) {
            amiBaseIdsToOmit.add(currentAmiRef.getValue());
        }
        // Removal goes through the Iterator so the list can shrink while being walked; the list
        // must therefore support remove.
        for(Iterator<AmiBase> iterator = elements.iterator(); iterator.hasNext();) {
            AmiBase currentAmiBase = iterator.next();
            if(currentAmiBase != null && !amiBaseIdsToOmit.contains(currentAmiBase.getUuid()) && !currentAmiBase.isInvalidated()) {
                continue;
            }
            iterator.remove();
        }

        return elements;
    }

    @Override
    public void amiBaseSelected(AmiBasePickerFragment fragment, AbstractTami tami, AmiBase selectedAmiBase) {
        // The helper creates the reference; the adapter is updated only when it returns one.
        AmiRef result = getHelper().amiBaseSelected(fragment, tami, selectedAmiBase);
        if (result != null) {
            updateForAmi(result);
        }
    }

    @Override
    public void amiBaseToAdd(AmiBasePickerFragment fragment, AbstractTami parentTami, AbstractTami currentTami) {
        // Opens the details screen for the child type when one is given, otherwise for the parent
        // type, in qualifier mode.
        openAmiBaseDetailsFragment(currentTami != null ? currentTami : parentTami, parentTami, null, null, SurveyFlexibleAdapter.ActionOnQuestion.QUALIFIERS, true);
    }

    @Override
    public View.OnClickListener makeOnImportPHRClickListener() {
        return createBundleForImportDialog(translationsController.getTranslation("importFromPHRPopupTitle"), translationsController.getTranslation("importFromPHRPopupText"), IMPORT_PHR_VALUE_TAG);
    }

    @Override
    public View.OnClickListener makeOnImportPreviousClickListener() {
        return createBundleForImportDialog(translationsController.getTranslation("importFromPreviousPopupTitle"), translationsController.getTranslation("importFromPreviousPopupText"), IMPORT_PREVIOUS_VALUE_TAG);
    }

    /**
     * Returns a click listener that moves focus off the currently focused view onto the fragment
     * root, restores the clicked view's focusable flags, and shows a confirmation dialog tagged
     * with dialogTag. Pressing OK reaches onPositiveButtonClicked, which runs the matching import.
     */
    private View.OnClickListener createBundleForImportDialog(String title, String content, String dialogTag) {
        return v -> {
            final boolean isFocusableBeforeInTouchMode = v.isFocusableInTouchMode();
            final boolean isFocusableBefore = v.isFocusable();

            // Makes the clicked view focusable in touch mode only during the focus change; both
            // original flags are restored below.
            v.setFocusableInTouchMode(true);

            Activity activity = getActivity();
            if (activity != null) {
                final View currentFocus = activity.getCurrentFocus();
                if (currentFocus != null) {
                    currentFocus.clearFocus();;
                }
            }

            View view = getView();
            if (view != null) {
                view.requestFocus();
            }

            v.setFocusableInTouchMode(isFocusableBeforeInTouchMode);
            v.setFocusable(isFocusableBefore);


            Bundle simpleDialogArgs = newBundle();
            simpleDialogArgs.putString("SimpleDialog.TITLE_TRANSLATION_KEY_ARG", title);
            simpleDialogArgs.putString("SimpleDialog.MESSAGE_TRANSLATION_KEY_ARG", content);
            // The fragment's own tag is passed under the listener-tag key, so the dialog's buttons
            // can be routed back to this fragment.
            simpleDialogArgs.putString("ListenerGetter.LISTENER_TAG_ARG", getTag());
            simpleDialogArgs.putString("SimpleDialog.POSITIVE_TEXT_TRANSLATION_KEY_ARG", "button.ok");
            simpleDialogArgs.putString("SimpleDialog.NEGATIVE_TEXT_TRANSLATION_KEY_ARG", "button.cancel");

            final SimpleDialog dialog = SimpleDialog.newInstance(simpleDialogArgs);
            SimpleDialog.show(getAndamanActivity(), dialog, dialogTag, 3);
        };
    }

    public void setSurveyTitle(String title) {
        if (title == null) {
            titleTextView.setVisibility(View.GONE);
        } else {
            titleTextView.setText(title);
            titleTextView.setVisibility(View.VISIBLE);
        }
    }

    public void setSurveySubTitle(String subTitle) {
        if (subTitle == null) {
            subTitleTextView.setVisibility(View.GONE);
        } else {
            subTitleTextView.setText(subTitle);
            subTitleTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void translateLabels() {
        paginationViewLayout.translateLabel();
    }

    @Override
    public void initControllers() {
        super.initControllers();

        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
    }

    /**
     * Builds the submit button's listener. On click it clears focus, then checks each mandatory
     * type in tamiList. A type counts as missing when amiBase has no live reference of it, or when
     * one of its references points to nothing or to an empty value. If any type is missing, a
     * dialog names the first one; otherwise a confirmation dialog tagged SUBMIT_VALUE_TAG opens,
     * and its OK runs onPositiveButtonClicked.
     */
    @Override
    public View.OnClickListener makeOnSubmitClickListener(AbstractSubSection abstractSubSection, final Marker marker, List<AbstractTami> tamiList) {
        // The marker value is read once, when the listener is built, so marker must be non-null
        // here.
        final String markerValue = marker.getValue();

        return v -> {
            Activity activity = getActivity();
            if (activity != null) {
                final View currentFocus = activity.getCurrentFocus();
                if (currentFocus != null) {
                    currentFocus.clearFocus();;
                }
            }

            View view = getView();
            if (view != null) {
                view.requestFocus();
            }

            List<AbstractTami> missingTamiList = new ArrayList<>();
            if (!NullUtils.isCollectionEmpty(tamiList)) {
                for (AbstractTami currentTami : tamiList) {
                    // A type can be added once per bad reference, but only the first entry of the
                    // list is shown.
                    List<AmiRef> amiRefList = amiBaseController.allNotInvalidatedAmiRefByTamiId(this.amiBase, currentTami.getId());
                    if (amiRefList.isEmpty()) {
                        missingTamiList.add(currentTami);
                    }
                    for (AmiRef amiRef : amiRefList) {
                        AmiBase referencedAmiBase = amiRefController.getAmiBaseReferenced(amiRef);
                        if (referencedAmiBase == null || NullUtils.isStringEmpty(referencedAmiBase.getValue())) {
                            missingTamiList.add(currentTami);
                        }
                    }
                }
            }

            if (!missingTamiList.isEmpty()) {
                String tamiTranslation = translationsController.getTranslation(missingTamiList.get(0));

                Bundle simpleDialogArgs = newBundle();
                simpleDialogArgs.putString("SimpleDialog.TITLE_TRANSLATION_KEY_ARG", "missingMandatoryQualifier");
                simpleDialogArgs.putString("SimpleDialog.MESSAGE_TRANSLATION_KEY_ARG", tamiTranslation);
                // The message is the translated type name and is rendered as HTML.
                simpleDialogArgs.putBoolean("CONVERT_MESSAGE_TO_HTML", true);
                simpleDialogArgs.putString("ListenerGetter.LISTENER_TAG_ARG", getTag());
                simpleDialogArgs.putString("SimpleDialog.POSITIVE_TEXT_TRANSLATION_KEY_ARG", "button.ok");

                final SimpleDialog dialog = SimpleDialog.newInstance(simpleDialogArgs);
                SimpleDialog.show(getAndamanActivity(), dialog, MANDATORY_VALUE_TAG, 3);
            } else {
                final String surveyDialogMessage = translationsController.getTranslation("formularConfirmationValidate");
                final String surveyDialogTitle = title;

                Bundle simpleDialogArgs = newBundle();
                simpleDialogArgs.putString("SimpleDialog.TITLE_TRANSLATION_KEY_ARG", surveyDialogTitle);
                simpleDialogArgs.putString("SimpleDialog.MESSAGE_TRANSLATION_KEY_ARG", surveyDialogMessage);
                simpleDialogArgs.putString("ListenerGetter.LISTENER_TAG_ARG", getTag());
                simpleDialogArgs.putString("SimpleDialog.POSITIVE_TEXT_TRANSLATION_KEY_ARG", "button.ok");
                simpleDialogArgs.putString("SimpleDialog.NEGATIVE_TEXT_TRANSLATION_KEY_ARG", "button.cancel");
                simpleDialogArgs.putString(SUBMIT_BUTTON_MARKER_VALUE, markerValue);

                final SimpleDialog dialog = SimpleDialog.newInstance(simpleDialogArgs);
                SimpleDialog.show(getAndamanActivity(), dialog, SUBMIT_VALUE_TAG, 3);
            }
        };
    }

    @Override
    public View.OnClickListener makeOnEvaluateSurveyClickListener() {

        return v -> {
            // Starts evaluation with no confirmation. startEvaluationTask itself ignores the click
            // when there is no amiBase or evaluation marker, or while a run is in progress.
            startEvaluationTask();
        };
    }
    @Override
    public View.OnClickListener makeOnEmailButtonDisableClickListener() {
        // Shows an information dialog asking the user to validate first; because of its tag, OK
        // only refreshes the page.
        return v -> {
            Bundle simpleDialogArgs = newBundle();
            simpleDialogArgs.putString("SimpleDialog.TITLE_ARG", translationsController.getTranslation("action.validateBefore.title"));
            simpleDialogArgs.putString("SimpleDialog.MESSAGE_ARG", translationsController.getTranslation("action.validateBefore.message"));
            simpleDialogArgs.putString("ListenerGetter.LISTENER_TAG_ARG", getTag());
            simpleDialogArgs.putString("SimpleDialog.POSITIVE_TEXT_TRANSLATION_KEY_ARG", "button.ok");
            final SimpleDialog dialog = SimpleDialog.newInstance(simpleDialogArgs);
            SimpleDialog.show(getAndamanActivity(), dialog, EMAIL_DISABLE_VALUE_TAG, 3);

        };

    }
    /**
     * Runs the same mandatory check as the submit listener. When it passes, the listener pairs
     * each child type with each referenced non-empty value, or with null when the type has no
     * reference, and builds an email from the survey's template.
     */
    @Override
    public View.OnClickListener makeOnEmailButtonClickListener(AbstractSubSection abstractSubSection, List<AbstractTami> tamiList, Collection<? extends Tami> childTamiList) {
        return v -> {
            Activity activity = getActivity();
            if (activity != null) {
                final View currentFocus = activity.getCurrentFocus();
                if (currentFocus != null) {
                    currentFocus.clearFocus();;
                }
            }

            View view = getView();
            if (view != null) {
                view.requestFocus();
            }
            List<AbstractTami> missingTamiList = new ArrayList<>();
            if (!NullUtils.isCollectionEmpty(tamiList)) {
                for (AbstractTami currentTami : tamiList) {
                    List<AmiRef> amiRefList = amiBaseController.allNotInvalidatedAmiRefByTamiId(this.amiBase, currentTami.getId());
                    if (amiRefList.isEmpty()) {
                        missingTamiList.add(currentTami);
                    }
                    for (AmiRef amiRef : amiRefList) {
                        AmiBase referencedAmiBase = amiRefController.getAmiBaseReferenced(amiRef);
                        if (referencedAmiBase == null || NullUtils.isStringEmpty(referencedAmiBase.getValue())) {
                            missingTamiList.add(currentTami);
                        }
                    }
                }
            }
            if (!missingTamiList.isEmpty()) {
                String tamiTranslation = translationsController.getTranslation(missingTamiList.get(0));

                Bundle simpleDialogArgs = newBundle();
                simpleDialogArgs.putString("SimpleDialog.TITLE_TRANSLATION_KEY_ARG", "missingMandatoryQualifier");
                simpleDialogArgs.putBoolean("CONVERT_MESSAGE_TO_HTML", true);
                simpleDialogArgs.putString("SimpleDialog.MESSAGE_TRANSLATION_KEY_ARG", tamiTranslation);
                simpleDialogArgs.putString("ListenerGetter.LISTENER_TAG_ARG", getTag());
                simpleDialogArgs.putString("SimpleDialog.POSITIVE_TEXT_TRANSLATION_KEY_ARG", "button.ok");

                final SimpleDialog dialog = SimpleDialog.newInstance(simpleDialogArgs);
                SimpleDialog.show(getAndamanActivity(), dialog, MANDATORY_VALUE_TAG, 3);
            } else {
                // Example: a type with two references, one empty and one holding a value, adds a
                // single pair with the filled value; a type with no reference adds (type, null).
                List<Pair<AbstractTami, AmiBase>> pairTamiList = new ArrayList<>();
                for (Tami currentTami : childTamiList) {
                    List<AmiRef> amiRefList = amiBaseController.allNotInvalidatedAmiRefByTamiId(this.amiBase, currentTami.getId());
                    if (amiRefList.isEmpty()) {
                        Pair<AbstractTami,AmiBase> pairTami =new Pair<>(currentTami, null);
                        pairTamiList.add(pairTami);
                    }
                    for (AmiRef amiRef : amiRefList) {
                        AmiBase referencedAmiBase = amiRefController.getAmiBaseReferenced(amiRef);
                        if (referencedAmiBase != null && NullUtils.isStringNotEmpty(referencedAmiBase.getValue())) {
                            Pair<AbstractTami,AmiBase> pairTami =new Pair<>(currentTami, referencedAmiBase);
                            pairTamiList.add(pairTami);
                        }
                    }
                }
                String formTitle = "";
                String formText = "";
                try(Realm realm = Realm.getDefaultInstance()) {
                    // survey is used without a null check, so this path expects a stored survey
                    // for surveyPrimaryKey.
                    Survey survey = surveyController.queryForPrimaryKey(realm, surveyPrimaryKey);
                    // The subject is the translation of "<survey id>.mail.subject"; the recipient
                    // passed below is null.
                    formTitle = translationsController.getTranslation(survey.getId() + ".mail.subject");
                    formText = emailController.getBodyFromTemplate(survey.getId(), pairTamiList);
                }

                emailController.sendEmail(this,
                        null,
                        formTitle,
                        formText);
            }
        };
    }

    /**
     * Dispatches on the tag of the dialog whose OK was pressed: submit, import from the PHR, or
     * import from the previous survey. After that it refreshes the current page.
     */
    @Override
    public void onPositiveButtonClicked(GenericDialogFragment fragment) {

        if(SUBMIT_VALUE_TAG.equals(fragment.getTag())) {
            Marker marker = markerController.markerById(section, "marker.submitPreference");

            boolean isSurveyExist = false;
            try(Realm realm = Realm.getDefaultInstance()) {
                Survey survey = surveyController.queryForPrimaryKey(realm, surveyPrimaryKey);
                if (survey != null) {
                    isSurveyExist = true;
                }
            }

            // Cases: survey and marker present gives startSynchro(marker value); survey without
            // marker gives startSynchro(null); marker without survey gives startSynchro(marker
            // value); neither shows an error toast and returns before the refresh.
            if (marker != null || !isSurveyExist) {

                if (marker == null) {
                    logger.logError(new NotImplementedException("Cannot submit if there is no preference or survey DTO"), this.getClass());
                    logger.toast(translationsController.getTranslation("oopsAnErrorOccured"));
                    return;
                }

                startSynchro(marker.getValue());
            } else {
                startSynchro(null);
            }
        } else if (IMPORT_PHR_VALUE_TAG.equals(fragment.getTag())) {
            this.surveyAutofillController.fillWithPHR(this.sectionTami, this.amiContainerUuid, this.amiContainer, this.amiBase, this.getTag());
        } else if (IMPORT_PREVIOUS_VALUE_TAG.equals(fragment.getTag())) {
            // The Realm opened here is passed to fillWithLastSurvey and closed once it returns;
            // fillWithPHR receives no Realm.
            try(Realm realm = Realm.getDefaultInstance()) {
                this.surveyAutofillController.fillWithLastSurvey(realm, this.surveyPrimaryKey, this.surveyIndex, this.amiContainer, this.amiBase);
            }
        }

        // Runs for every tag, including information-only dialogs, so imported values appear on the
        // page.
        refreshCurrentSubSection();
    }

    /**
     * Redraws the current page without scrolling.
     */
    public void refreshCurrentSubSection() {
        final List<? extends AbstractSubSection> orderedSubSections = guiDictController.getOrderedSubSections(this.section);
        final AbstractSubSection currentSection = orderedSubSections.get(currentPage - 1);

        refreshSubSections(currentSection, false);
    }

    /**
     * Feeds the given sub-section to the adapter and redraws. It does nothing before
     * initFragmentView has built the adapter. scrollToTop jumps back to the first row and is used
     * when the page number changed.
     */
    private void refreshSubSections(final AbstractSubSection section, final boolean scrollToTop) {
        if (surveyFlexibleAdapter == null) {
            return;
        }
        if (section != null) {
            try(Realm realm = Realm.getDefaultInstance()) {
                // The completion state is read again on each redraw, since a submit may have
                // changed it.
                boolean isSurveyCompleted = surveyController.isCompleted(surveyController.queryForPrimaryKey(realm, surveyPrimaryKey));


                surveyFlexibleAdapter.updateWithData(this, section, this.amiContainer, newBundle(), this.amiBase, this.sectionTami, this.surveyIndex, !isSurveyCompleted, this.currentPage == 1);
            }
        }
        if (recyclerViewHeaders != null && scrollToTop) {
            RecyclerView.LayoutManager recyclerViewLayoutManager = this.recyclerViewHeaders.getLayoutManager();

            if (recyclerViewLayoutManager != null) {
                recyclerViewLayoutManager.scrollToPosition(0);
            }
        }
        // Runs even when section is null, which redraws the existing data.
        surveyFlexibleAdapter.notifyDataSetChanged();
    }

    @Override
    public AMI newValueForAmi(AMI amiWithReference, String reference) {
        return getHelper().newValueForAmi(amiWithReference, reference);
    }

    @Override
    public void onTypeSelected(AbstractTami tami, AbstractTami childTami, List<MultiSelectItem> items) {
        getHelper().onTypeSelected(tami, childTami, items);
        // Re-shows the same page after the helper has stored the selection; since the page number
        // is unchanged, the list does not scroll.
        changeCurrentPage(currentPage);
    }

    @Override
    public AMI firstValueForTami(AbstractTami tami, String value) {
        return getHelper().firstValueForTami(tami, value);
    }

    @Override
    public void initFieldsFromArgs(Bundle args) {
        super.initFieldsFromArgs(args);
        // The container lookup needs amiContainerUuid, which is already filled once the base call
        // returns.
        amiContainer = amiContainerController.queryForId(amiContainerUuid);
        surveyIndex = NullUtils.safeCast(args.get(INDEX_SURVEY_ARGUMENT), Integer.class);
    }

    @Override
    public void onDestroyView() {
        // Shows the action bar again, undoing the hide in initFragmentView.
        super.onDestroyView();

        Activity activity = getActivity();
        if(activity instanceof AppCompatActivity) {
            ActionBar supportActionBar = ((AppCompatActivity) activity).getSupportActionBar();

            if(supportActionBar != null) {
                supportActionBar.show();
            }
        }
    }

    /**
     * Pushes one new or changed value into the adapter; null values and a missing adapter are
     * ignored.
     */
    private void updateForAmi(AMI amiRef) {
        if (amiRef == null) {
            return;
        }
        if (surveyFlexibleAdapter == null) {
            return;
        }
        surveyFlexibleAdapter.updateForAmiBase(amiRef, this);
    }


    /**
     * Does nothing when offline; the connectivity check shows its own toast. With an empty marker
     * value it submits directly; otherwise it first records a SUBMIT user preference and continues
     * only if that succeeds. A running submit task blocks a second one. Without a survey key, the
     * preference is recorded once more, and the task then only synchronises, because its key is
     * null.
     */
    private void startSynchro(String markerValue) {
            if(ConnectivityUtils.isConnectedOrConnectingWithToast(context, translationsController, logger)) {
                if(NullUtils.isStringEmpty(markerValue) || createUserPrefSubmit(markerValue)) {
                    if(surveySubmitAsyncTask != null && surveySubmitAsyncTask.getStatus() == AsyncTask.Status.RUNNING) {
                        return;
                    }
                    if (surveyPrimaryKey != null) {
                        // Locks the form before the task starts; the task's onPostExecute
                        // recomputes the lock through checkAndUpdateIfFormMustBeReadOnly.
                        this.setAdapterActive(false);
                        surveySubmitAsyncTask =
                            new SurveySubmitAsyncTask(SurveyFragment.this, logger, synchroController, surveyController, translationsController, surveyPrimaryKey);
                        // THREAD_POOL_EXECUTOR lets the submit and the evaluation started next run
                        // in parallel, instead of one after the other on the default serial
                        // executor.
                        surveySubmitAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                        startEvaluationTask();
                    } else if(createUserPrefSubmit(markerValue)) {
                        this.setAdapterActive(false);
                        surveySubmitAsyncTask = new SurveySubmitAsyncTask(SurveyFragment.this, logger, synchroController, surveyController, translationsController, surveyPrimaryKey);
                        surveySubmitAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        startEvaluationTask();
                    }
                }
            }
    }

    protected void startEvaluationTask() {
        // Needs an amiBase and the evaluation marker. The amiBase type is looked up before the
        // running check, and a run already in progress makes this call a no-op.
        if(this.amiBase == null || !hasMarkerEvaluation) {
            return;
        }
        Tami amiBaseTami = amiDictController.tamiById(amiBase.getTamiId());
        if(evaluationSurveyAsyncTask != null && evaluationSurveyAsyncTask.getStatus() == AsyncTask.Status.RUNNING) {
            return;
        }
        evaluationSurveyAsyncTask = new EvaluationSurveyAsyncTask(this, a7ItemDTOController, a7ItemDTOMapper, amiBase, amiBaseController, amiContainer,
            amiDictController, amiRefController, andamanContextService, logger, surveyPrimaryKey, surveyController, amiBaseTami, tamiController, translationsController);
        evaluationSurveyAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Called from the submit task's onPostExecute. A failure shows a sync-failure snackbar. On
     * success the message key is "surveySubmitted.<survey id>" when translating it returns
     * something other than the key itself, and "surveySubmitted" otherwise. The generic key is
     * shown as a snackbar; a survey-specific one is shown as a dialog.
     */
    public void showSubmittedPopUp(boolean result) {
        if (!result) {
            logger.snackbar(translationsController.getTranslation("ipad.sync.failure.title"));
            return;
        }
        // Returns while the submit task has not yet reached onPostExecute.
        if(surveySubmitAsyncTask != null && !surveySubmitAsyncTask.isOnPostExecute()) {
            return;
        }
        if(this.hasMarkerEvaluation && (evaluationSurveyAsyncTask != null && !surveySubmitAsyncTask.isOnPostExecute())) {
            return;
        }

        String fileName = "surveySubmitted";
        try(Realm realm = Realm.getDefaultInstance()) {
            Survey survey = surveyController.queryForPrimaryKey(realm, surveyPrimaryKey);
            if(survey != null) {
                fileName = String.format("%s.%s", fileName, survey.getId());
            }
        }
        String messageKey = translationsController.getTranslation(fileName);
        // An unchanged key means no translation exists, so the message falls back to the generic
        // key.
        if(fileName.equals(messageKey)) {
            fileName = "surveySubmitted";
        }

        if("surveySubmitted".equals(fileName)) {
            logger.snackbar(translationsController.getTranslation(fileName));
        } else {
            Bundle simpleDialogArgs = newBundle();
            simpleDialogArgs.putString("SimpleDialog.MESSAGE_TRANSLATION_KEY_ARG", messageKey);
            simpleDialogArgs.putString("ListenerGetter.LISTENER_TAG_ARG", getTag());
            simpleDialogArgs.putString("SimpleDialog.POSITIVE_TEXT_TRANSLATION_KEY_ARG", "button.ok");

            final SimpleDialog dialog = SimpleDialog.newInstance(simpleDialogArgs);
            SimpleDialog.show(getAndamanActivity(), dialog, MANDATORY_VALUE_TAG, 3);
        }

    }

    @Override
    public String getFragmentTag() {
        return SURVEY_FRAGMENT_TAG;
    }

    /**
     * Writes a SUBMIT preference for the marker value in a transaction, stamped with the current
     * ISO date. It then reads the preference back by the same value and date; success means it was
     * found. An AndamanSQLException is logged and returns false.
     */
    private boolean createUserPrefSubmit(String markerValue) {
        // Computed once, so the write and the read-back use exactly the same timestamp string.
        final String creationDate = DateUtils.isoFormatDate(new Date());

        try(final Realm realm = Realm.getDefaultInstance()) {

            RealmUtils.executeTransaction(realm, myRealm -> userPrefController.createOrUpdateUserPref(myRealm, UserPrefType.SUBMIT, markerValue, creationDate));

            UserPref userPref = userPrefController.getUserPref(realm, UserPrefType.SUBMIT, markerValue, creationDate);

            if (userPref == null) {
                return false;
            }

            return true;
        } catch (AndamanSQLException ex) {
            logger.logError("cannot create or update SUBMIT userPref ", ex, this.getClass());
            return false;
        }
    }

    @Override
    public void onPreviousButtonClicked(int currentNumber) {
        changeCurrentPage(currentNumber);
    }

    @Override
    public void onNextButtonClicked(int currentNumber) {
        changeCurrentPage(currentNumber);
    }

    /**
     * Stores the new 1-based page, updates the logo header, and redraws. The list scrolls to the
     * top only when the page number actually changed: from page 2, "next" gives page 3 and
     * scrolls, while re-selecting page 2 redraws in place.
     */
    private void changeCurrentPage(int currentNumber) {
        int lastPage = currentPage;
        currentPage = currentNumber;

        final List<? extends AbstractSubSection> orderedSubSections = guiDictController.getOrderedSubSections(this.section);
        final AbstractSubSection currentSection = orderedSubSections.get(currentNumber - 1);

        showLayoutElementsIfNeeded(currentSection);
        refreshSubSections(currentSection, currentNumber != lastPage);
    }

    /**
     * The app bar appears only when the sub-section has a logo URL marker. Glide loads that URL
     * into the logo and shows ic_study if loading fails. Without a URL the logo's image and
     * background are cleared, so no earlier page's logo stays visible.
     */
    private void showLayoutElementsIfNeeded(AbstractSubSection abstractSubSection) {
        if(appBarLayout != null) {
            Marker marker = markerController.markerById(abstractSubSection, "marker.logoUrl");
            appBarLayout.setVisibility(marker == null ? View.GONE : View.VISIBLE);

            String pictureUrl = marker == null ? null : marker.getValue();

            if(pictureUrl == null) {
                logoPicture.setImageDrawable(null);
                logoPicture.setBackground(null);
            } else {
                Glide.with(logoPicture)
                    .load(pictureUrl)
                    .error(R.drawable.ic_study)
                    .into(logoPicture);
            }
        }
    }

    /**
     * Decides whether the form may be edited. With a stored survey, canEdit decides. Without one,
     * the form stays editable until a valid SUBMIT preference exists for the section's submit
     * marker value; a missing or invalidated preference means editable. A missing marker logs an
     * error, shows a toast and leaves the flags as they were.
     */
    private void checkAndUpdateIfFormMustBeReadOnly() {
        try(Realm realm = Realm.getDefaultInstance()) {
            Survey surveyDTO = surveyController.queryForPrimaryKey(realm, surveyPrimaryKey);

            if (surveyDTO == null) {
                Marker marker = markerController.markerById(section, "marker.submitPreference");

                if(marker == null) {
                    logger.logError(new NotImplementedException("Cannot submit if there is no preference"), this.getClass());
                    logger.toast(translationsController.getTranslation("oopsAnErrorOccured"));
                    return;
                }

                UserPref userPref = userPrefController.getUserPref(realm, UserPrefType.SUBMIT, marker.getValue());

                setAdapterActive(userPref == null || userPref.isInvalidated());

            } else {
                setAdapterActive(surveyController.canEdit(surveyDTO));
            }
        }
    }

    /**
     * The only place where formEnable and formEditable change; once the adapter exists, it
     * receives the same state and is redrawn.
     */
    private void setAdapterActive(boolean mustActive) {
        this.formEnable = mustActive;
        this.formEditable = mustActive;
        if (surveyFlexibleAdapter != null) {
            surveyFlexibleAdapter.changeActive(mustActive);
            surveyFlexibleAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public AmiLayoutState.NavigationListener makeOnClickListener(SurveyFlexibleAdapter.ActionOnQuestion action) {
        // Each tap on a question opens the details screen for the tapped state's type and value
        // with the given action; taps without a layout state are ignored.
        return (view, amiLayoutState) -> {
            if(amiLayoutState != null) {
                openAmiBaseDetailsFragment(amiLayoutState.getTami(), null, amiLayoutState.getAmi(), view, action, false);
            }
        };
    }

    @Override
    public void onAddButtonBarClick(Filterable filterable, AbstractTami currentTami, String tag) {
        final MarkeredItem markeredItem = NullUtils.safeCast(filterable, MarkeredItem.class);

        // With the skipSelection marker, the details screen opens at once for a new value;
        // otherwise a picker of existing values opens first.
        final boolean skipSelectionTool = markerController.hasMarker(markeredItem, "marker.skipSelection");

        if(skipSelectionTool) {
            openAmiBaseDetailsFragment(currentTami, null, null, null, SurveyFlexibleAdapter.ActionOnQuestion.QUALIFIERS, true);
        } else {
            openRefPickerFragment(currentTami);
        }
    }

    private void openAmiBaseDetailsFragment(AbstractTami currentTami, AbstractTami parentTami, AMI ami, View target, SurveyFlexibleAdapter.ActionOnQuestion actionOnQuestion, boolean openPriorToDialogFragment) {
        getHelper().openAmiBaseDetailsFragment(currentTami, parentTami, ami, target, actionOnQuestion, openPriorToDialogFragment);
    }

    private void openRefPickerFragment(final AbstractTami currentTami) {
        // For a non-reference type, the picker uses the section type's child with the type's ref
        // id, and nothing opens if that child is missing. For a reference type, it uses the
        // referenced type, or the type itself.
        if (!tamiController.isAmiRef(currentTami)) {
            AbstractTami childTami = amiDictController.childById(sectionTami, currentTami.getRefId());
            if (childTami == null) {
                return;
            }

            getHelper().openRefPickerFragment(currentTami, childTami);
        } else {
            AbstractTami referencedTami = amiDictController.getReferencedTamiOrSelf(currentTami);
            getHelper().openRefPickerFragment(currentTami, referencedTami);
        }
    }

    private SurveyFragmentHelper getHelper() {
        // A new helper is created on each call, so no helper state survives between calls; the
        // shared state lives in this fragment.
        return new SurveyFragmentHelper(this);
    }

    @Override
    public void openDirectSelectionDialog(Filterable filterable, String ownerId, boolean multiSelection, String title, AbstractTami tamiToSelect) {
        // Selection dialogs open only while the form is both enabled and editable.
        if (formEnable && formEditable) {
            getHelper().openDirectSelectionDialog(filterable, ownerId, multiSelection, title, tamiToSelect);
        }
    }

    @Override
    public void openMedicalTypeDialog(Bundle args, List<? extends AbstractTami> childTamiList) {
    }

    @Override
    public void onDataTypeSelected(SelectMedicalTypeDialog fragment, final String ownerId, AbstractTami tami, final String tag) {
        getHelper().onDataTypeSelected(fragment, ownerId, tami, tag);
    }

    @Override
    public void openSelectMedicalTypeDialog(Filterable filterable, String ownerId, String title, String tag) {
        if (formEnable && formEditable) {
            getHelper().openSelectMedicalTypeDialog(filterable, ownerId, title, tag);
        }
    }

    @Override
    public void onDocumentImageClick(AbstractTami tami, AMI amiBase) {
        // Remembers which value and type the picked document belongs to before the add-picture
        // dialog opens. onActivityResult reads documentTami back, and onSaveInstanceState keeps
        // both across recreation.
        this.amiBaseDocumentUuid = amiBase == null ? null : amiBase.getUuid();
        this.documentTami = NullUtils.safeCast(tami, Tami.class);

        ViewUtils.showAddPictureDialog(this, translationsController, new ImageIntentBuilder(this));
    }

    @Override
    public void onUriGenerated(Uri uri) {
        // The camera branch of onActivityResult relies on this field and also accepts a null
        // result intent.
        pictureUri = uri;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String documentId = null;

        // Any request code other than the two below leaves documentId null, so nothing is imported
        // or linked.
        switch(requestCode) {
            // Document search result
            case 4:
                if (data != null) {
                    data.setAction(Intent.ACTION_VIEW);
                    documentId = fileEntryController.importFile(data, getActivity().getApplicationContext(), false);
                } else {
                    logger.logDebug("Document search cancelled", this.getClass());
                    return;
                }
                break;
            // Camera picture result
            case 7:
                Uri uri = pictureUri;
                // Cleared before use, so a later result cannot reuse the same picture.
                pictureUri = null;

                if(uri != null) {
                    // When the camera returns no intent, an empty one is passed instead.
                    Intent dataToSend = data == null ? new Intent() : data;
                    documentId = fileEntryController.importFile(dataToSend, uri, getActivity().getApplicationContext(), false);
                } else {
                    logger.logDebug("Document search cancelled", this.getClass());
                    return;
                }
                break;
            default:
        }

        if(documentId != null) {
            // The imported entry is looked up by the returned id to find its file entry; without
            // either, no link is made.
            try (Realm realm = Realm.getDefaultInstance()) {
                InOutEntry inOutEntry = inOutEntryController.queryForPrimaryKey(realm, documentId);

                if(inOutEntry == null) {
                    return;
                }

                String fileEntryId = inOutEntryController.getFileEntryIdIfExists(inOutEntry);
                FileEntry fileEntry = fileEntryId == null ? null : fileEntryController.queryForPrimaryKey(realm, fileEntryId);

                if(fileEntry != null) {
                    Tami tami = this.documentTami;
                    // Used once: the type is cleared before the checks, so a failed link does not
                    // carry it over to the next pick.
                    this.documentTami = null;
                    // Linking needs an amiBase and a reference type; otherwise the imported file
                    // stays unlinked.
                    if (amiBase == null || !tamiController.isAmiRef(tami)) {
                        return;
                    }

                    try {
                        // Creates a value for the file in the container under the type's ref id
                        // and adds a reference to it from amiBase. The newest live reference of
                        // that type is then read back to update the adapter.
                        AmiBase amiBaseDocument = documentController.bindFileEntryToAmiContainer(tami.getRefId(), amiContainer.getUuid(), fileEntryId, null , null);

                        amiBaseController.createAmiRef(amiContainer, amiBase, tami.getId(), tami.getVersion(), amiBaseDocument);

                        AmiRef lastAmiRef = amiBaseController.lastNotInvalidatedAmiRefByTamiId(amiBase, tami.getId());

                        updateForAmi(lastAmiRef);
                    } catch (Exception ex) {
                        logger.logError(String.format("Error while linking document to a survey: %s", tami.getId()), ex, this.getClass());
                        logger.toast(translationsController.getTranslation("oopsAnErrorOccured"));
                    }
                }
            }
        }
    }

    /**
     * Runs a light synchronisation first. If it succeeded and there is a survey key, the task
     * marks the survey submitted in a Realm transaction, sends the resulting DTO to the server,
     * and queues another light sync. Only the primary key string crosses threads; no Realm object
     * is held.
     */
    private static class SurveySubmitAsyncTask extends AndamanAsyncTask<Void, Boolean, SurveyFragment> {

        private final Logger logger;
        private final SynchroController synchroController;
        private final SurveyController surveyController;
        private final TranslationsController translationsController;
        private final String surveyPrimaryKey;
        /**
         * Set in onPostExecute; showSubmittedPopUp checks it to know the task has finished.
         */
        private boolean onPostExecute = false;

        public boolean isOnPostExecute() {
            return onPostExecute;
        }

        SurveySubmitAsyncTask(SurveyFragment surveyFragment, Logger logger, SynchroController synchroController, SurveyController surveyController, TranslationsController translationsController, String surveyPrimaryKey) {
            super(surveyFragment);
            this.logger = logger;
            this.synchroController = synchroController;
            this.translationsController = translationsController;
            this.surveyController = surveyController;
            this.surveyPrimaryKey = surveyPrimaryKey;
        }

        @Override
        protected Boolean doInBackgroundInternal(Void... param) {
            boolean result = false;
            // The holder lets the transaction lambda hand its DTO out, since a lambda cannot
            // assign a local variable; it also supplies the DTO to the error log.
            StrongReference<SurveySubmitDTO> surveySubmitDTOStrongReference = new StrongReference<>();

            try {
                result = synchroController.safelyStartLightSynchronization(getTaskTag());

                if(result && surveyPrimaryKey != null) {
                    // Opened on the worker thread, since a Realm instance may only be used on the
                    // thread that opened it.
                    try(Realm realm = Realm.getDefaultInstance()) {
                        RealmUtils.executeTransaction(realm, myRealm -> surveySubmitDTOStrongReference.setValue(surveyController.submitSurvey(myRealm, surveyPrimaryKey, new Date())));

                        surveyController.submitSurveyToServer(surveySubmitDTOStrongReference.getValue());
                    }

                    // Reached only when the submit steps above threw nothing; the task tag
                    // identifies this sync as it does in safelyStartLightSynchronization.
                    synchroController.addSynchronizationToQueue(SynchroType.LIGHT, getTaskTag());
                }
            } catch (AndamanSQLException ex) {
                logger.logError(ex, this.getClass());
                result = false;
            } catch (AndamanOutOfMemoryException | WebServiceException | IOException | NetworkException ex) {
                logger.logError(String.format("unable to submit survey to server : %s", surveySubmitDTOStrongReference.getValue()), ex, this.getClass());
                result = false;
            }

            return result;
        }

        @Override
        public Dialog createDialog(TaskDialogFragment fragment, Bundle args) {
            // Builds a non-cancellable, indeterminate progress dialog for the running task;
            // returns null when the dialog fragment has no context.
            final Context featuredContext = fragment.getContext();
            if (featuredContext == null) {
                return null;
            }

            final String message = translationsController.getTranslation("waitSynchroEndMessage");

            final ProgressDialog dialog = new ProgressDialog(featuredContext);
            dialog.setTitle(null);
            dialog.setMessage(message);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setIndeterminate(true);

            return dialog;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            onPostExecute = true;
            // Looks the fragment up again by class and tag, so a fragment recreated since the task
            // started still receives the result; if none is found, the UI is not updated.
            parentFragment = getFragmentByClassAndTag(SurveyFragment.class, parentFragmentTag);
            if (parentFragment != null) {
                // Recomputes the read-only state before reporting, replacing the lock set in
                // startSynchro with the state the stored data now implies.
                parentFragment.checkAndUpdateIfFormMustBeReadOnly();

                parentFragment.showSubmittedPopUp(result);
            }
        }

        @Override
        public String getTaskTag() {
            return "SurveySubmitAsyncTaskTaskTag";
        }

        @Override
        public String getDialogTag() {
            return "SurveySubmitAsyncTaskDialogTag";
        }

        private String getKeyTextResultSnackBar(AndamanFragment fragment) {
            String fileName = "";
            try(Realm realm = Realm.getDefaultInstance()) {
                Survey survey = surveyController.queryForPrimaryKey(realm, surveyPrimaryKey);
                if(survey != null) {
                    fileName = String.format("%s.%s", "surveySubmitted", survey.getId());
                }
            }

            String messageKey = translationsController.getTranslation(fileName);
            if(NullUtils.isStringNotEmpty(messageKey) && !fileName.equals(messageKey)) {
                return null;
            }

            return "surveySubmitted";
        }
    }

    /**
     * When the keyboard opens, the focused EditText shows its cursor. When it closes, focus is
     * cleared; if another view then takes focus, it is cleared and requested again, and its cursor
     * is hidden when it is an EditText.
     */
    @Override
    public void onVisibilityChanged(boolean isOpen) {
        Activity activity = getActivity();
        View view = activity == null ? null : activity.getCurrentFocus();

        if(view == null) {
            return;
        }

        if(isOpen) {
            if (view instanceof EditText) {
                ((EditText) view).setCursorVisible(true);
            }
        } else {
            view.clearFocus();
            View currentFocus = activity.getCurrentFocus();
            if(currentFocus != null) {
                currentFocus.clearFocus();
                currentFocus.requestFocus();
            }

            if(currentFocus instanceof EditText) {
                ((EditText) currentFocus).setCursorVisible(false);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saves the pending document target and the page; initFragmentView restores the page.
        outState.putSerializable(CURRENT_AMI_DOCUMENT_TAMI, this.documentTami);
        outState.putString(CURRENT_AMI_DOCUMENT_AMI_ID, this.amiBaseDocumentUuid);
        outState.putInt(CURRENT_PAGE, this.currentPage);
    }

    /**
     * Gives the add-picture dialog a camera intent bound to this fragment as its picture listener,
     * plus a generic document search intent.
     */
    private static class ImageIntentBuilder implements ViewUtils.ImageIntentForResultBuilder {

        private SurveyFragment surveyFragment;

        public ImageIntentBuilder(SurveyFragment surveyFragment) {
            this.surveyFragment = surveyFragment;
        }

        @Override
        public IntentUtils.IntentForResult buildForCamera() {
            return IntentForResultFactory.buildCameraPictureIntentForResult(surveyFragment);
        }

        @Override
        public IntentUtils.IntentForResult buildForSearch() {
            return IntentForResultFactory.buildSearchAnyDocumentIntentForResult();
        }

        @Override
        public String getTitleKey() {
            return "addDocument";
        }
    }
}
