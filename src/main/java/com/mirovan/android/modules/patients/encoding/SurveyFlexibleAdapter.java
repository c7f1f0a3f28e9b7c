/*
 * Builds and maintains the scrollable list for one survey subsection. makeAdapter creates the
 * adapter, attaches a layout observer and fills it through updateWithData, which clears the list
 * and has SurveyAdapterHelper turn the subsection's elements into rows: help header,
 * question-group titles, AMI layout rows, add-button bars, nested sub-subsections and finally
 * submit, evaluation and email buttons, with an optional import banner on top. The nested item
 * classes render those fixed rows. Later, changeActive toggles editability, updateForAmiBase
 * refreshes rows whose AMI changed and onDelete handles swipe removals; rebuilds and refreshes
 * synchronize on the inherited itemsLock, changeActive on its own lock.
 */
package com.mirovan.android.modules.patients.encoding;

import android.os.Bundle;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import butterknife.BindView;

import com.mirovan.android.R;
import com.mirovan.android.common.callback.SwipeToDeleteCallback;
import com.mirovan.android.common.layout.AddButtonBarItem;
import com.mirovan.android.common.layout.HelpBarItem;
import com.mirovan.android.common.layout.ami.AmiLayoutAdapterObserver;
import com.mirovan.android.common.layout.ami.AmiLayoutItem;
import com.mirovan.android.common.layout.ami.AmiLayoutItemVisibilityHelper;
import com.mirovan.android.common.layout.ami.AmiLayoutState;
import com.mirovan.android.common.ui.AmiLayoutItemFactory;
import com.mirovan.android.common.ui.AndamanButton;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleViewHolder;
import com.mirovan.android.common.ui.adapter.flexible.DefaultHeaderFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.FlexibleRecyclerAdapter;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;
import com.mirovan.android.library.datamodel.interfaces.AMI;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.android.library.datamodel.interfaces.Qualifier;
import com.mirovan.android.library.datamodel.interfaces.dict.Marker;
import com.mirovan.android.library.datamodel.interfaces.dict.MarkeredItem;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.AbstractSubSection;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.Element;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.SubSection;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.SubSubSection;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.Tami;
import com.mirovan.android.library.layout.utils.StringUtils;
import com.mirovan.android.modules.patients.encoding.amibase.OnAddButtonBarClickListener;
import com.mirovan.server.api.enumeration.EnumMap;
import com.mirovan.server.api.enumeration.SectionType;
import com.mirovan.server.api.enumeration.ValuedEnumeration;
import com.mirovan.utils.NullUtils;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Rows are grouped under sticky section headers; as a SwipeToDeleteCallback.DeleteCallbackListener
 * the adapter receives swiped positions through onDelete.
 */
public class SurveyFlexibleAdapter extends FlexibleRecyclerAdapter<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>>
        implements SwipeToDeleteCallback.DeleteCallbackListener {

    /**
     * Suffix handed to getTranslationsForSuffix when a button header is bound, together with a
     * flag that is true while that header item is inactive.
     */
    private static final String BUTTON_DISABLE_SUFFIX = ".disabled";

    /**
     * Extras key under which each AmiLayoutItem keeps its ActionOnQuestion, possibly null;
     * updateForAmiBase reads it back to rebuild that row's navigation listener.
     */
    private static final String ACTION_ON_QUESTION_KEY = "actionOnQuestion";
    private final NavigationListenerFactory navigationListenerFactory;
    private final ImportListenerFactory importListenerFactory;
    private final TranslationsController translationsController;
    private final AmiBaseController amiBaseController;
    private final AmiLayoutItemFactory amiLayoutItemFactory;
    private final AmiDictController amiDictController;
    private final AmiLayoutItemVisibilityHelper amiLayoutItemVisibilityHelper;
    private final EncodingController encodingController;
    private final GuiDictController guiDictController;
    private final MarkerController markerController;
    private final TamiController tamiController;
    /**
     * Assigned in makeAdapter before the first updateWithData call; updateWithData dereferences
     * it, so it must be set before any rebuild.
     */
    private AmiLayoutAdapterObserver observer;
    /**
     * Monitor for changeActive's compare-and-set of activated; updateWithData reads activated
     * under itemsLock instead.
     */
    private final Object activenessLock = new Object();
    /**
     * Current editability, passed as enable to the helper on each rebuild; it picks read-write or
     * read-only rows and sets the initial button states.
     */
    private boolean activated;
    /**
     * Given to each new SurveyAdapterHelper and from there to every AmiLayoutItem it creates, so a
     * replaced listener reaches only rows built by a later updateWithData.
     */
    private NewAmiValueListener newAmiValueListener;
    public void setNewAmiValueListener(NewAmiValueListener newAmiValueListener) {
        this.newAmiValueListener = newAmiValueListener;
    }

    /**
     * Private; in the shown code makeAdapter is its only caller. Headers and sticky headers are
     * switched on so the DefaultHeaderFlexibleItem each row is linked to appears above its rows
     * and stays pinned while scrolling.
     */
    private SurveyFlexibleAdapter(
            @NonNull NavigationListenerFactory navigationListenerFactory, ImportListenerFactory importListenerFactory, TranslationsController translationsController,
            AmiBaseController amiBaseController, AmiDictController amiDictController, AmiLayoutItemFactory amiLayoutItemFactory,
            AmiLayoutItemVisibilityHelper amiLayoutItemVisibilityHelper, EncodingController encodingController,
            GuiDictController guiDictController, MarkerController markerController, TamiController tamiController,
            List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> data, EmptyViewSupplier<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> emptyViewSupplier,
            boolean activated) {
        super(data, emptyViewSupplier);
        this.navigationListenerFactory = navigationListenerFactory;
        this.importListenerFactory = importListenerFactory;
        this.translationsController = translationsController;
        this.amiBaseController = amiBaseController;
        this.amiLayoutItemFactory = amiLayoutItemFactory;
        this.amiDictController = amiDictController;
        this.amiLayoutItemVisibilityHelper = amiLayoutItemVisibilityHelper;
        this.encodingController = encodingController;
        this.guiDictController = guiDictController;
        this.markerController = markerController;
        this.tamiController = tamiController;
        this.activated = activated;
        setWithHeaders(true);
        setWithStickyHeaders(true);
    }

    /**
     * Creates a ready adapter in a fixed order: the value listener first, because the helper built
     * in updateWithData copies it; the observer second, because updateWithData calls observe on
     * it; then the first fill; and last the add-button-bar click listener, which receives the
     * adapter itself.
     */
    public static SurveyFlexibleAdapter makeAdapter(
            SurveyFragment surveyFragment, @NonNull NavigationListenerFactory navigationListenerFactory, ImportListenerFactory importListenerFactory, TranslationsController translationsController,
            AmiBaseController amiBaseController, AmiDictController amiDictController, AmiLayoutItemFactory amiLayoutItemFactory,
            AmiLayoutItemVisibilityHelper amiLayoutItemVisibilityHelper, EncodingController encodingController, GuiDictController guiDictController,
            MarkerController markerController, TamiController tamiController, LifecycleOwner lifecycleOwner, AbstractSubSection subSection,
            NewAmiValueListener newAmiValueListener, AmiContainer container, Bundle bundle,
            boolean activated, AmiBase amiBase, Tami tami, Integer surveyIndex, boolean canImport, boolean autofillAllowed) {
        // Starts from an empty list and no empty-view supplier; all content comes from the
        // updateWithData call below.
        SurveyFlexibleAdapter result = new SurveyFlexibleAdapter(navigationListenerFactory, importListenerFactory, translationsController, amiBaseController, amiDictController, amiLayoutItemFactory,
                amiLayoutItemVisibilityHelper, encodingController, guiDictController, markerController, tamiController, new ArrayList<>(), null, activated);
        result.setNewAmiValueListener(newAmiValueListener);
        // The lifecycle owner is passed through NullUtils.safeCast to
        // NavigationListenerFactoryFactory before the observer receives it.
        result.observer = new AmiLayoutAdapterObserver(result, NullUtils.safeCast(lifecycleOwner, AmiLayoutItemFactory.NavigationListenerFactoryFactory.class));
        result.updateWithData(lifecycleOwner, subSection, container, bundle, amiBase, tami, surveyIndex, !canImport, autofillAllowed);
        result.addListener(new OnAddButtonBarClickListener(markerController, tamiController, surveyFragment, result));
        return result;
    }

    /**
     * Replaces the whole content: clears the list, builds rows for subSection with the current
     * activated flag, optionally adds the import banner as a scrollable header, registers the rows
     * with the observer and the display-if visibility helper, then hands them to updateDataSet.
     * Everything runs under itemsLock, so updateForAmiBase cannot walk the list in the middle of a
     * rebuild.
     */
    public void updateWithData(LifecycleOwner lifecycleOwner, AbstractSubSection subSection, AmiContainer amiContainer, Bundle bundle,
                               AmiBase amiBase, Tami tami, Integer surveyIndex, boolean canImport, boolean autofillAllowed) {
        synchronized (itemsLock) {
            // Empties the adapter first so rows of an earlier subsection never mix with the new
            // list.
            clear();
            //noinspection ConstantConditions
            List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> items = new SurveyAdapterHelper(
                    this.newAmiValueListener, this.amiDictController, this.encodingController, this.guiDictController, this.markerController, this.tamiController, this.translationsController,
                    this.amiBaseController, this.amiLayoutItemFactory, this.navigationListenerFactory, amiContainer, amiBase, tami
            ).createListForSubSection(subSection, activated);

            // The import texts and both import listeners are produced on every rebuild, even when
            // the banner below is not added.
            String importButtonPHRText = translationsController.getTranslation( "importFromPHRButton");
            String importButtonPreviousText = this.translationsController.getTranslation( "importFromPreviousButton");
            String importFromText = this.translationsController.getTranslation( "autofillSurveyText");
            View.OnClickListener onImportPHRClickListener = this.importListenerFactory.makeOnImportPHRClickListener();
            View.OnClickListener onImportPreviousClickListener = this.importListenerFactory.makeOnImportPreviousClickListener();
            // Only an index of exactly 0 counts as the first survey; the banner then disables its
            // import-from-previous button.
            boolean isFirst = surveyIndex == 0;
            // The banner needs all three conditions: canImport, autofillAllowed and the
            // marker.autofill marker on tami; if any fails no import row appears.
            if (canImport && autofillAllowed && markerController.hasMarker(tami, "marker.autofill"))
                addScrollableHeader(new SurveyImportItem(importButtonPHRText, importButtonPreviousText, importFromText,
                        onImportPHRClickListener, onImportPreviousClickListener, isFirst));

            // Observer and visibility helper receive the same list object before updateDataSet
            // publishes it, so both work on exactly the rows being shown.
            this.observer.observe(lifecycleOwner, items);

            this.amiLayoutItemVisibilityHelper.attachDisplayIfListener(lifecycleOwner, amiContainer.getUuid(), tami, amiBase, this, items);
            updateDataSet(items);
        }
    }

    /**
     * Turns one subsection of the GUI dictionary into adapter rows. A fresh helper is built per
     * rebuild and holds the container, AMI base and tami for that build, plus the controllers it
     * needs to resolve markers, translations and stored AMI values.
     */
    private static class SurveyAdapterHelper {

        /**
         * Base origin for editable survey rows: not a details view, AMI references editable in
         * place, full rows rather than table rows, mandatory fields shown but without a star.
         */
        private static final AmiLayoutItemFactory.ItemOrigin SURVEY_READ_WRITE = AmiLayoutItemFactory.ItemOrigin.builder()
                .isDetails(false).canEditAmiRefInScreen(true).readOnly( false)
                .row(false).isShortView(false).displayMandatory(true).displayStar(false).build();

        /**
         * The same settings marked read-only; chosen when the survey is built with enable false.
         */
        private static final AmiLayoutItemFactory.ItemOrigin SURVEY_READ_ONLY = SURVEY_READ_WRITE.asReadOnly();

        private final NewAmiValueListener newAmiValueListener;

        private final AmiDictController amiDictController;
        private final EncodingController encodingController;
        private final GuiDictController guiDictController;
        private final MarkerController markerController;
        private final TamiController tamiController;
        private final TranslationsController translationsController;
        private final AmiBaseController amiBaseController;
        private final AmiLayoutItemFactory amiLayoutItemFactory;
        private final NavigationListenerFactory navigationListenerFactory;

        /**
         * Context of the current build; makeAndAddItem emits nothing when amiBase or tami is null.
         */
        private final AmiContainer amiContainer;
        private final AmiBase amiBase;
        private final Tami tami;

        public SurveyAdapterHelper(NewAmiValueListener newAmiValueListener,
                                   AmiDictController amiDictController, EncodingController encodingController,
                                   GuiDictController guiDictController, MarkerController markerController,
                                   TamiController tamiController, TranslationsController translationsController,
                                   AmiBaseController amiBaseController, AmiLayoutItemFactory amiLayoutItemFactory,
                                   NavigationListenerFactory navigationListenerFactory,
                                   AmiContainer amiContainer, AmiBase amiBase, Tami tami) {
            this.newAmiValueListener = newAmiValueListener;
            this.amiDictController = amiDictController;
            this.encodingController = encodingController;
            this.guiDictController = guiDictController;
            this.markerController = markerController;
            this.tamiController = tamiController;
            this.translationsController = translationsController;
            this.amiBaseController = amiBaseController;
            this.amiLayoutItemFactory = amiLayoutItemFactory;
            this.navigationListenerFactory = navigationListenerFactory;
            this.amiContainer = amiContainer;
            this.amiBase = amiBase;
            this.tami = tami;
        }

        /**
         * Walks subSection's ordered elements, emitting standalone questions at once and buffering
         * consecutive grouped ones until the group ends, then appends nested sub-subsections
         * recursively and closes with the button rows. A null or hidden subsection yields an empty
         * list. Rows are linked to a sticky header only for subsections that are not top-level
         * SubSection objects and have a non-empty id.
         */
        public List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> createListForSubSection(AbstractSubSection subSection, boolean enable) {
            String amiContainerUUID = amiContainer.getUuid();
            List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> result = new ArrayList<>();

            // A hidden subsection contributes nothing at all, including its sub-subsections and
            // buttons.
            if (subSection != null && !markerController.hasMarker(subSection, "marker.hidden")) {
                DefaultHeaderFlexibleItem header;
                String titleId = subSection.getId();
                // Top-level SubSection objects and id-less sections get no header, so their rows
                // are linked to a null header.
                if (subSection instanceof SubSection || NullUtils.isStringEmpty(titleId)) {
                    header = null;
                } else {
                    header = new DefaultHeaderFlexibleItem(this.translationsController.getTranslation( titleId));
                    // The marker.textAlign value picks the title gravity; see getGravity.
                    header.setTitleGravity(getGravity(this.markerController.valueOfMarker(subSection, "marker.textAlign")));
                }

                // The help row, when the subsection has a marker.helpHeader, comes before every
                // other row.
                DefaultFlexibleItem helpHeader = getHelpHeader(subSection, this.translationsController, header);
                if (helpHeader != null)
                    result.add(helpHeader);

                // GET ELEMENTS (QUESTIONS AND TAMI)
                Collection<? extends Element> elements = this.guiDictController.getOrderedElements(subSection);

                // Buffer of the current question group; every element in it shares the group id of
                // its first entry.
                List<Element> questions = new ArrayList<>();

                ActionOnQuestion actionType = null;
                SectionType subSectionType = subSection.getType();
                // Example: elements A (no group), B and C (group g1), D (g2), E (no group). A is
                // added at once; B and C are buffered; D's different group flushes title g1, B, C
                // and starts a new buffer; E flushes title g2, D and is then added itself. Final
                // order: A, g1, B, C, g2, D, E.
                for (Element element : NullUtils.safeLoop(elements)) {
                    // Hide filtered elements
                    if (this.markerController.hasMarker(element, "marker.hidden")) continue;

                    // An element with a null or empty group id is a standalone question.
                    boolean isSingleQuestion = NullUtils.isStringEmpty(element.getGroupId());
                    // Marker for actionOnQuestion
                    Marker actionMarker = this.markerController.markerById(element, "marker.actionOnQuestion");
                    if (actionMarker != null) {
                        actionType = ActionOnQuestion.COMMENT.getEnum(actionMarker.getValue());
                    } else
                        actionType = null;

                    // If a group question
                    if (!isSingleQuestion && questions.isEmpty())
                        questions.add(element);
                    else if (!isSingleQuestion) {
                        // A grouped element joins the buffer only if its group id matches that of
                        // the first buffered element.
                        if (questions.get(0).getGroupId().equals(element.getGroupId()))
                            questions.add(element);
                        else {
                            // A new group id flushes the buffered group first; the flush clears
                            // questions, so the element then starts the next buffer.
                            insertQuestionGroupTitleItem(subSection, subSectionType, questions, header, result, enable, actionType, amiContainerUUID);
                            questions.add(element);
                        }
                    }

                    // If a group question without a next group question
                    if (isSingleQuestion && !questions.isEmpty()) {
                        // A standalone question ends any open group, whose rows must come before
                        // it.
                        insertQuestionGroupTitleItem(subSection, subSectionType, questions, header, result, enable, actionType, amiContainerUUID);
                    }
                    if (isSingleQuestion) {
                        makeAndAddItem(subSection, subSection.getType(), result, element, enable,
                                actionType, amiContainerUUID, header);
                    }
                }

                // Flushes a group that runs to the end of the element list.
                if (!questions.isEmpty()) {
                    insertQuestionGroupTitleItem(subSection, subSectionType, questions, header, result, enable, actionType, amiContainerUUID);
                }

                // IF SUB SUBSECTIONS
                if (subSection instanceof SubSection) {
                    // Only top-level SubSection objects have children here; each SubSubSection is
                    // built by this same method, so its own header, groups and buttons all come
                    // before the next sibling.
                    SubSection castSubSection = (SubSection) subSection;
                    Collection<? extends SubSubSection> subSubSections = this.guiDictController.getOrderedSubSubSections(castSubSection);

                    for (SubSubSection s : subSubSections) {
                        List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> subSubSectionItem = createListForSubSection(s, enable);
                        result.addAll(subSubSectionItem);
                    }
                }

                // The button rows of this subsection are appended last, after any nested
                // sub-subsections.
                result.addAll(getButtonAndHelp(subSection, this.translationsController, header, enable));
            }
            return result;
        }

        /**
         * Emits a title row translated from the first question's group id, then the rows of each
         * buffered question, and empties the buffer. Does nothing for an empty buffer or a null
         * target list. Each question's action type is read from its own marker.actionOnQuestion.
         */
        @SuppressWarnings({"rawtypes", "unchecked"})
        private void insertQuestionGroupTitleItem(MarkeredItem subSection, SectionType subSectionType, List<Element> questions,
                                                  DefaultHeaderFlexibleItem header, List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> items,
                                                  boolean enable, ActionOnQuestion actionType, String amiContainerUUID) {
            if (NullUtils.safeGetSize(questions) == 0 || items == null)
                return;

            QuestionGroupTitleItem item = new QuestionGroupTitleItem(this.translationsController.getTranslation( questions.get(0).getGroupId()), enable);
            item.header(header);
            items.add(item);
            for (Element e : questions) {
                Marker elementActionMarker = this.markerController.markerById(e, "marker.actionOnQuestion");
                ActionOnQuestion elementActionType = elementActionMarker != null ? ActionOnQuestion.COMMENT.getEnum(elementActionMarker.getValue()) : null;
                makeAndAddItem(subSection, subSectionType, items, e, enable, elementActionType, amiContainerUUID, header);
            }
            // Clearing is required: createListForSubSection reuses the same list for the next
            // group and tests it for emptiness.
            questions.clear();
        }

        /**
         * Adds the rows for one question, and nothing unless the AMI base and tami exist and tami
         * has a child with the element's id. Table and tag-table sections use row layout, adding a
         * HelpBarItem title, every non-invalidated AMI reference and, when editable, an
         * AddButtonBarItem; other sections add the last non-invalidated reference. Questions whose
         * child tami is not an AMI reference get no AMI rows. The list is raw because it receives
         * several item types.
         */
        @SuppressWarnings("unchecked")
        private void makeAndAddItem(MarkeredItem subSection, SectionType sectionType, List items, Element element, boolean enable,
                                    ActionOnQuestion actionType, String amiContainerUUID, DefaultHeaderFlexibleItem header) {
            String elementId = element.getId();
            if (amiBase == null || tami == null)
                return;
            AbstractTami questionTami = this.amiDictController.childById(tami, elementId);
            if (questionTami == null)
                return;
            List<AMI> amiList = new ArrayList<>();
            boolean isRow = false;

            // Starts from the read-write or read-only origin and switches to row mode for TABLE
            // and TAG_TABLE sections.
            AmiLayoutItemFactory.ItemOrigin origin = enable ? SURVEY_READ_WRITE : SURVEY_READ_ONLY;
            if (SectionType.TABLE.equals(sectionType) || SectionType.TAG_TABLE.equals(sectionType)) {
                origin = origin.toBuilder().row(true).build();
            }
            isRow = origin.isRow();
            if (isRow) {
                String title = this.translationsController.getTranslation(questionTami);
                HelpBarItem item = new HelpBarItem(title, true);
                item.header(header);
                // The row title is appended after the earlier rows, directly above this
                // question's rows.
                items.add(item);
            }
            // Row mode lists all non-invalidated references for this tami id; otherwise only the
            // last one is taken.
            if (this.tamiController.isAmiRef(questionTami)) {
                if (isRow)
                    amiList.addAll(this.amiBaseController.allNotInvalidatedAmiRefByTamiId( amiBase, questionTami.getId()));
                else
                    amiList.add(this.amiBaseController.lastNotInvalidatedAmiRefByTamiId( amiBase, questionTami.getId()));
            }
            // The subsection is recorded as parent markered item on the origin passed to every row
            // of this question.
            AmiLayoutItemFactory.ItemOrigin itemOrigin = origin.toBuilder().parentMarkeredItem(subSection).build();
            for (AMI ami : amiList) {
                // A navigation listener is made only when the question has an action type; the
                // type is also stored under ACTION_ON_QUESTION_KEY for updateForAmiBase.
                AmiLayoutItem item = this.amiLayoutItemFactory.createAmiLayoutItem(itemOrigin, amiContainerUUID, questionTami, ami,
                        this.newAmiValueListener, actionType != null ? this.navigationListenerFactory.makeOnClickListener(actionType) : null, null, enable)
                        .addExtra(ACTION_ON_QUESTION_KEY, actionType);
                item.setHeader(header);
                // The element is stored under two extras keys, FILTERABLE_EXTRA and ELEMENT_EXTRA.
                item.addExtra("FILTERABLE_EXTRA", element);
                item.addExtra("ELEMENT_EXTRA", element);
                items.add(item);
            }
            // Read-only table sections get no add button; editable ones get one after the existing
            // rows, carrying the element, the survey tami, the question tami and its id.
            if (isRow && !origin.isReadOnly()) {
                String addButtonText = this.translationsController.getTranslation( "ipad.section.click.to.add");
                AddButtonBarItem item = new AddButtonBarItem(
                        addButtonText, element, this.tami, questionTami, questionTami.getId(), new Bundle(), true,
                        this.encodingController.isTag(questionTami.getRefId()));
                item.setHeader(header);
                items.add(item);
            }
        }

        /**
         * Returns a HeaderSurveyItem titled with the translation of the marker.helpHeader value
         * and linked to header, or null when the subsection is null or lacks that marker.
         */
        private DefaultFlexibleItem<? extends DefaultFlexibleViewHolder> getHelpHeader(@Nullable AbstractSubSection subSection, TranslationsController translationsController, DefaultHeaderFlexibleItem header) {
            Marker helpMarker = (subSection == null ? null : this.markerController.markerById(subSection, "marker.helpHeader"));
            if (helpMarker != null) {
                String title = translationsController.getTranslation( helpMarker.getValue());
                HeaderSurveyItem item = new HeaderSurveyItem(title);
                item.header(header);
                return item;
            }
            return null;
        }

        /**
         * Maps marker.textAlign to a gravity: "centered" gives CENTER, "unnatural" a fixed
         * constant, and "natural", null or any other value gives START with vertical centering.
         */
        private Integer getGravity(String textAlign) {
            if ("natural".equals(textAlign))
                return Gravity.START | Gravity.CENTER_VERTICAL;
            if ("centered".equals(textAlign))
                return Gravity.CENTER;
            if ("unnatural".equals(textAlign)) {
                return 8388629;
            }
            return Gravity.START | Gravity.CENTER_VERTICAL;
        }

        /**
         * Builds the trailing rows. The evaluation branch applies when the subsection has
         * marker.surveyEvaluationCall and the survey is not editable; otherwise
         * marker.submitButton yields a submit button. An email button is added independently of
         * both. Example: a section carrying both the evaluation and submit markers shows the
         * evaluation rows when enable is false and the submit button when enable is true.
         */
        private List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> getButtonAndHelp(@Nullable AbstractSubSection subSection, TranslationsController translationsController, DefaultHeaderFlexibleItem header, boolean enable) {
            List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> result = new ArrayList<>(2);
            Marker buttonMarker = subSection == null ? null : this.markerController.markerById(subSection, "marker.submitButton");
            Marker resultMarker = subSection == null ? null : this.markerController.markerById(subSection, "marker.surveyEvaluationCall");
            Marker emailMarker = subSection == null ? null : this.markerController.markerById(subSection, "marker.emailButton");
            // Qualifiers of the survey tami carrying marker.mandatory, in order; passed to the
            // submit and email listener factories.
            List<AbstractTami> mandatoryTamis = new ArrayList<>();
            Collection orderedTamis = tamiController.getOrderedQualifiers(this.tami);
            for (AbstractTami t : tamiController.getOrderedQualifiers(this.tami)) {
                if (this.markerController.hasMarker(t, "marker.mandatory")) {
                    mandatoryTamis.add(t);
                }
            }
            if (resultMarker != null && !enable) {
                // The optional button header row comes from marker.buttonHeader and precedes the
                // result or button row.
                Marker markerHeaderButton = this.markerController.markerById(subSection, "marker.buttonHeader");
                if (markerHeaderButton != null) {
                    SubmitButtonHeaderItem item = new SubmitButtonHeaderItem(translationsController, markerHeaderButton.getValue(), enable);
                    item.header(header);
                    result.add(item);
                }
                // A stored, non-empty qualifier.result shows its translated text as an HTML result
                // row; without one, an evaluateAgain button is shown instead.
                Qualifier resultValue = this.amiBaseController.lastNotInvalidatedQualifierById( amiBase, "qualifier.result");
                if (resultValue != null && NullUtils.isStringNotEmpty(resultValue.getValue())) {
                    ResultItem item = new ResultItem(StringUtils.convertToHtml(translationsController.getTranslation( resultValue.getValue())));
                    result.add(item);
                } else {
                    String label = translationsController.getTranslation( "evaluateAgain");
                    View.OnClickListener onEvaluateClick = this.navigationListenerFactory.makeOnEvaluateSurveyClickListener();
                    // Active is fixed to true here even though the survey itself is not editable
                    // in this branch.
                    SubmitButtonItem item = new SubmitButtonItem(label, true, onEvaluateClick);
                    item.header(header);
                    result.add(item);
                }
            } else if (buttonMarker != null) {
                // The label is the translation of the marker value, or of button.ok when the
                // marker has no value.
                String label = buttonMarker.getValue() == null ? translationsController.getTranslation( "button.ok")
                        : translationsController.getTranslation( buttonMarker.getValue());
                Marker headerButton = this.markerController.markerById(subSection, "marker.buttonHeader");
                if (headerButton != null) {
                    SubmitButtonHeaderItem item = new SubmitButtonHeaderItem(translationsController, headerButton.getValue(), enable);
                    item.header(header);
                    result.add(item);
                }
                // The submit button starts active only when the survey is editable; changeActive
                // can change that later.
                View.OnClickListener onSubmitClick = this.navigationListenerFactory.makeOnSubmitClickListener( subSection, buttonMarker, mandatoryTamis);
                SubmitButtonItem item = new SubmitButtonItem(label, enable, onSubmitClick);
                item.header(header);
                result.add(item);
            }
            if (emailMarker != null) {
                // The label falls back to the sendMailButton translation when the marker has no
                // value.
                String label = emailMarker.getValue() == null ? translationsController.getTranslation( "sendMailButton")
                        : translationsController.getTranslation( emailMarker.getValue());
                View.OnClickListener onEmailClick = this.navigationListenerFactory.makeOnEmailButtonClickListener(
                        subSection, mandatoryTamis, orderedTamis);
                View.OnClickListener onButtonSurveyEmailDisableClick = this.navigationListenerFactory.makeOnEmailButtonDisableClickListener();
                // Activeness is the inverse of enable, so the send listener applies to read-only
                // surveys and the disable listener to editable ones.
                EmailButtonItem item = new EmailButtonItem(label, !enable, onEmailClick, onButtonSurveyEmailDisableClick);
                item.header(header);
                result.add(item);
            }
            return result;
        }
    }

    /**
     * Swipe-to-delete hook: an AmiLayoutItem deletes through its own state, and any other row is
     * removed from the adapter at that position.
     */
    @Override
    public void onDelete( int position) {
        AmiLayoutItem item = NullUtils.safeCast(getItem(position), AmiLayoutItem.class);
        if (item != null)
            item.getState().delete(item);
        else
            removeItem(position);
    }

    /**
     * Applies a new editability flag to existing rows without rebuilding: AmiLayoutItem states,
     * submit buttons, button headers and group titles receive the flag, while other rows keep
     * theirs. Calling it with the current value does nothing.
     */
    public void changeActive(boolean active) {
        synchronized (this.activenessLock) {
            if (this.activated != active) {
                this.activated = active;
                // Iterates the list returned by getItemsCopy and does not take itemsLock while
                // changing the rows.
                List<? extends IFlexible> items = getItemsCopy(active);
                for (IFlexible item : items) {
                    if (item instanceof AmiLayoutItem) {
                        ((AmiLayoutItem) item).getState().setActive(active);
                    } else if (item instanceof SubmitButtonItem) {
                        ((SubmitButtonItem) item).setActive(active);
                    } else if (item instanceof SubmitButtonHeaderItem) {
                        ((SubmitButtonHeaderItem) item).setActive(active);
                    } else if (item instanceof QuestionGroupTitleItem) {
                        ((QuestionGroupTitleItem) item).setActive(active);
                    }
                }
            }
        }
    }

    /**
     * Pushes a changed AMI into each enabled AmiLayoutItem whose tami id equals ami's tami id,
     * then rebuilds its state with the existing value listener and active flag and a navigation
     * listener recreated from the stored action type. A null factory or a row without action type
     * gets no navigation listener.
     */
    public void updateForAmiBase(AMI ami, NavigationListenerFactory navigationListenerFactory) {
        String tamiId = ami.getTamiId();
        synchronized (itemsLock) {
            for (int i = 0; i < getItemCount(); i++) {
                DefaultFlexibleItem<? extends DefaultFlexibleViewHolder> item = getItem(i);
                // Rows at positions reported as not enabled are left with their previous AMI.
                if (item instanceof AmiLayoutItem && isItemEnabled(i)) {
                    AmiLayoutItem amiLayoutItem = (AmiLayoutItem) item;
                    if (NullUtils.safeEquals(amiLayoutItem.getTami().getId(), tamiId)) {
                        amiLayoutItem.setAmi(ami);
                        AmiLayoutState state = amiLayoutItem.getState();
                        // Reads back the action type stored by makeAndAddItem under
                        // ACTION_ON_QUESTION_KEY.
                        ActionOnQuestion actionOnQuestion = NullUtils.safeCast(amiLayoutItem.getExtra().get(ACTION_ON_QUESTION_KEY), ActionOnQuestion.class);
                        AmiLayoutState.NavigationListener navigationListener = navigationListenerFactory != null && actionOnQuestion != null ? navigationListenerFactory.makeOnClickListener(actionOnQuestion) :
                                null;
                        this.amiLayoutItemFactory.updateState(amiLayoutItem, state.getNewAmiValueListener(), navigationListener, state.isActive());
                    }
                }
            }
        }
    }

    /**
     * Supplies click handlers for question actions and the trailing buttons; called while rows are
     * built and again from updateForAmiBase.
     */
    public interface NavigationListenerFactory {
        AmiLayoutState.NavigationListener makeOnClickListener(ActionOnQuestion actionOnQuestion);

        View.OnClickListener makeOnSubmitClickListener(AbstractSubSection subSection, Marker buttonMarker, List<AbstractTami> mandatoryTamis);

        View.OnClickListener makeOnEmailButtonClickListener(AbstractSubSection subSection, List<AbstractTami> mandatoryTamis, Collection<? extends Tami> orderedTamis);

        View.OnClickListener makeOnEmailButtonDisableClickListener();

        View.OnClickListener makeOnEvaluateSurveyClickListener();
    }

    /**
     * Supplies the two import button handlers; both are requested on every updateWithData.
     */
    public interface ImportListenerFactory {

        View.OnClickListener makeOnImportPHRClickListener();

        View.OnClickListener makeOnImportPreviousClickListener();
    }

    /**
     * Help header row showing the translated marker.helpHeader text.
     */
    public static class HeaderSurveyItem extends DefaultFlexibleItem<HeaderSurveyItem.HeaderSurveyItemViewHolder> {
        private final String headerText;

        public HeaderSurveyItem(String headerText) {
            this.headerText = headerText;
        }

        @Override
        public boolean equals(Object o) {
            // Equality and hash depend only on the text, so two help rows with the same text count
            // as equal.
            return o instanceof HeaderSurveyItem && NullUtils.safeEquals(this.headerText, ((HeaderSurveyItem) o).headerText);
        }

        @Override
        public int hashCode() {
            return this.headerText.hashCode();
        }

        @Override
        public HeaderSurveyItemViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
            // Like every holder in this adapter, it is created with the sticky-header flag set to
            // true.
            return new HeaderSurveyItemViewHolder(view, adapter, true);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, HeaderSurveyItemViewHolder holder, int position, List<Object> payloads) {
            // Converted with convertToHtmlTrim, whereas the group title and button header use
            // convertToHtml.
            holder.headerText.setText(StringUtils.convertToHtmlTrim(this.headerText));
        }

        @Override
        public int getLayoutRes() {
            return R.layout.survey_header;
        }

        public static class HeaderSurveyItemViewHolder extends DefaultFlexibleViewHolder {
            @BindView(R.id.survey_header_text)
            protected TextView headerText;

            public HeaderSurveyItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter, boolean stickyHeader) {
                super(view, adapter, stickyHeader);
            }
        }
    }

    /**
     * Import banner added as scrollable header, offering import from the PHR and from a previous
     * survey.
     */
    public static class SurveyImportItem extends DefaultFlexibleItem<SurveyImportItem.SurveyImportItemViewHolder> {
        private final String buttonPHRText, buttonPreviousText, importText;
        private final View.OnClickListener onButtonImportPHRClickListener, onButtonImportPreviousClickListener;
        private final boolean isFirstSurvey;

        public SurveyImportItem(String buttonPHRText, String buttonPreviousText, String importTextText,
                                View.OnClickListener onButtonImportPHRClickListener, View.OnClickListener onButtonImportPreviousClickListener, boolean isFirstSurvey) {
            this.buttonPHRText = buttonPHRText;
            this.buttonPreviousText = buttonPreviousText;
            this.importText = importTextText;
            this.onButtonImportPHRClickListener = onButtonImportPHRClickListener;
            this.onButtonImportPreviousClickListener = onButtonImportPreviousClickListener;
            this.isFirstSurvey = isFirstSurvey;
        }

        @Override
        public boolean equals(Object o) {
            // Equality covers only the two button labels, not the explanatory text, the listeners
            // or the first-survey flag.
            return o instanceof SurveyImportItem && NullUtils.safeEquals(this.buttonPHRText, ((SurveyImportItem) o).buttonPHRText) &&
                    NullUtils.safeEquals(this.buttonPreviousText, ((SurveyImportItem) o).buttonPreviousText);
        }

        @Override
        public SurveyImportItemViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
            return new SurveyImportItemViewHolder(view, adapter, true);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, SurveyImportItemViewHolder holder, int position, List<Object> payloads) {
            holder.importFromPHR.setText(this.buttonPHRText);
            holder.importFromPrevious.setText(this.buttonPreviousText);
            holder.importText.setText(this.importText);

            holder.importFromPHR.setOnClickListener(this.onButtonImportPHRClickListener);
            holder.importFromPrevious.setOnClickListener(this.onButtonImportPreviousClickListener);
            // On the first survey the import-from-previous button is neither activated nor
            // enabled; otherwise both states are set.
            holder.importFromPrevious.setActivated(!this.isFirstSurvey);
            holder.importFromPrevious.setEnabled(!this.isFirstSurvey);
        }

        @Override
        public int getLayoutRes() {
            return R.layout.survey_import_item;
        }

        public static class SurveyImportItemViewHolder extends DefaultFlexibleViewHolder {
            @BindView(R.id.survey_import_button_phr)
            protected AndamanButton importFromPHR;

            @BindView(R.id.survey_import_button_previous)
            protected AndamanButton importFromPrevious;

            @BindView(R.id.survey_import_text)
            protected TextView importText;

            public SurveyImportItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter, boolean stickyHeader) {
                super(view, adapter, stickyHeader);
            }
        }
    }

    /**
     * Submit or evaluate button; its active flag decides whether the button is enabled when bound.
     */
    public static class SubmitButtonItem extends DefaultFlexibleItem<SubmitButtonItem.SubmitItemViewHolder> {

        private final String buttonText;
        private final View.OnClickListener onButtonSubmitClickListener;
        /**
         * Changed through changeActive; the new value shows on the next bind.
         */
        private boolean active;

        public SubmitButtonItem(String buttonText, boolean active, View.OnClickListener onButtonSubmitClickListener) {
            this.buttonText = buttonText;
            this.active = active;
            this.onButtonSubmitClickListener = onButtonSubmitClickListener;
        }

        public void setActive(boolean active) {
            this.active = active;
        }

        @Override
        public boolean equals(Object o) {
            // Only the label takes part in equality, so changing active does not make the item
            // unequal.
            return o instanceof SubmitButtonItem && NullUtils.safeEquals(this.buttonText, ((SubmitButtonItem) o).buttonText);
        }

        @Override
        public SubmitItemViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
            return new SubmitItemViewHolder(view, adapter, true);
        }

        /**
         * Drops the click listener so a recycled holder cannot fire this item's handler.
         */
        @Override
        public void resetViewHolder(DefaultFlexibleViewHolder holder) {
            super.resetViewHolder(holder);
            if (holder instanceof SubmitItemViewHolder)
                ((SubmitItemViewHolder) holder).button.setOnClickListener(null);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, SubmitItemViewHolder holder, int position, List<Object> payloads) {
            holder.button.setText(this.buttonText);
            holder.button.setEnabled(this.active);
            // setEnable repeats setEnabled and also sets the activated state to the same value.
            holder.setEnable(this.active);
            holder.button.setOnClickListener(this.onButtonSubmitClickListener);
        }

        @Override
        public int getLayoutRes() {
            return R.layout.survey_submit_button;
        }

        public static class SubmitItemViewHolder extends DefaultFlexibleViewHolder {
            @BindView(R.id.survey_submit)
            protected Button button;

            public SubmitItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter, boolean stickyHeader) {
                super(view, adapter, stickyHeader);
            }

            public void setEnable(boolean active) {
                this.button.setEnabled(active);
                this.button.setActivated(active);
            }
        }
    }

    /**
     * Header above a submit button, holding a translation key rather than text so the text can
     * follow the active flag at bind time.
     */
    public static class SubmitButtonHeaderItem extends DefaultFlexibleItem<SubmitButtonHeaderItem.SubmitButtonHeaderItemViewHolder> {

        private final TranslationsController translationsController;
        private final String textKey;
        private boolean active;

        public SubmitButtonHeaderItem(TranslationsController translationsController, String textKey, boolean active) {
            this.translationsController = translationsController;
            this.textKey = textKey;
            this.active = active;
        }

        public void setActive(boolean active) {
            this.active = active;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof SubmitButtonHeaderItem && NullUtils.safeEquals(this.textKey, ((SubmitButtonHeaderItem) o).textKey);
        }

        @Override
        public int hashCode() {
            return this.textKey.hashCode();
        }

        @Override
        public SubmitButtonHeaderItemViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
            return new SubmitButtonHeaderItemViewHolder(view, adapter, true);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, SubmitButtonHeaderItemViewHolder holder, int position, List<Object> payloads) {
            // Resolved on every bind from textKey, the disabled suffix and the negated active
            // flag, so changeActive alters the text on the next bind.
            String text = this.translationsController.getTranslationsForSuffix(this.textKey, BUTTON_DISABLE_SUFFIX, !this.active);
            holder.headerText.setText(StringUtils.convertToHtml(text));
        }

        @Override
        public int getLayoutRes() {
            return R.layout.survey_button_header;
        }

        public static class SubmitButtonHeaderItemViewHolder extends DefaultFlexibleViewHolder {
            @BindView(R.id.survey_submit_header_text)
            protected TextView headerText;

            public SubmitButtonHeaderItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter, boolean stickyHeader) {
                super(view, adapter, stickyHeader);
            }
        }
    }

    /**
     * Email button whose active flag chooses between the send listener with a green background and
     * the disable listener with a grey one.
     */
    public static class EmailButtonItem extends DefaultFlexibleItem<EmailButtonItem.EmailButtonItemViewHolder> {

        private final String buttonText;
        private final View.OnClickListener onEmailButtonClickListener;
        private final View.OnClickListener onEmailButtonDisableClickListener;
        private boolean active;

        public EmailButtonItem(String buttonText, boolean active, View.OnClickListener onEmailButtonClickListener, View.OnClickListener onEmailButtonDisableClickListener) {
            this.buttonText = buttonText;
            this.active = active;
            this.onEmailButtonClickListener = onEmailButtonClickListener;
            this.onEmailButtonDisableClickListener = onEmailButtonDisableClickListener;
        }

        public void setActive(boolean active) {
            this.active = active;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof EmailButtonItem && NullUtils.safeEquals(this.buttonText, ((EmailButtonItem) o).buttonText);
        }

        @Override
        public EmailButtonItemViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
            return new EmailButtonItemViewHolder(view, adapter, true);
        }

        /**
         * Same listener cleanup as SubmitButtonItem, so a recycled holder keeps no email handler.
         */
        @Override
        public void resetViewHolder(DefaultFlexibleViewHolder holder) {
            super.resetViewHolder(holder);
            if (holder instanceof EmailButtonItemViewHolder)
                ((EmailButtonItemViewHolder) holder).button.setOnClickListener(null);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, EmailButtonItemViewHolder holder, int position, List<Object> payloads) {
            holder.button.setText(this.buttonText);
            // Here active picks both handler and background; unlike SubmitButtonItem, the button's
            // enabled state is left unchanged.
            if (this.active) {
                holder.button.setOnClickListener(this.onEmailButtonClickListener);
                holder.button.setBackgroundResource(R.drawable.shape_rect_with_round_corners_background_green);
            } else {
                holder.button.setOnClickListener(this.onEmailButtonDisableClickListener);
                holder.button.setBackgroundResource(R.drawable.shape_rect_with_round_corners_background_grey);
            }
        }

        @Override
        public int getLayoutRes() {
            return R.layout.survey_email_button;
        }

        public static class EmailButtonItemViewHolder extends DefaultFlexibleViewHolder {
            @BindView(R.id.survey_email)
            protected Button button;

            public EmailButtonItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter, boolean stickyHeader) {
                super(view, adapter, stickyHeader);
            }

            public void setEnable(boolean active) {
                this.button.setEnabled(active);
                this.button.setActivated(active);
            }
        }
    }

    /**
     * Row showing the survey evaluation result as text already converted to HTML.
     */
    public static class ResultItem extends DefaultFlexibleItem<ResultItem.ResultItemViewHolder> {
        private final Spanned text;


        public ResultItem(Spanned text) {
            this.text = text;
        }

        @Override
        public boolean equals(Object o) {
            // Compares the Spanned values themselves through NullUtils.safeEquals.
            return o instanceof ResultItem && NullUtils.safeEquals(this.text, ((ResultItem) o).text);
        }

        @Override
        public ResultItemViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
            return new ResultItemViewHolder(view, adapter, true);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ResultItemViewHolder holder, int position, List<Object> payloads) {
            holder.textView.setText(this.text);
        }

        @Override
        public int getLayoutRes() {
            return R.layout.survey_result_item;
        }

        public static class ResultItemViewHolder extends DefaultFlexibleViewHolder {

            @BindView(R.id.survey_result)
            protected TextView textView;

            public ResultItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter, boolean stickyHeader) {
                super(view, adapter, stickyHeader);
            }
        }
    }

    /**
     * Title row for a question group; its text is the translated group id, rendered as HTML.
     */
    public static class QuestionGroupTitleItem extends DefaultFlexibleItem<QuestionGroupTitleItem.QuestionGroupTitleItemViewHolder> {
        private final String questionText;

        private boolean active;

        public QuestionGroupTitleItem(String text, boolean active) {
            this.questionText = text;
            this.active = active;
        }

        public void setActive(boolean active) {
            this.active = active;
        }

        @Override
        public boolean equals(Object object) {
            return object instanceof QuestionGroupTitleItem && NullUtils.safeEquals(this.questionText, ((QuestionGroupTitleItem) object).questionText);
        }

        @Override
        public QuestionGroupTitleItemViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
            return new QuestionGroupTitleItemViewHolder(view, adapter, true);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, QuestionGroupTitleItemViewHolder holder, int position, List<Object> payloads) {
            holder.question.setText(StringUtils.convertToHtml(this.questionText));
        }

        @Override
        public int getLayoutRes() {
            return R.layout.survey_question_title;
        }

        public static class QuestionGroupTitleItemViewHolder extends DefaultFlexibleViewHolder {

            @BindView(R.id.survey_question_title)
            protected TextView question;

            public QuestionGroupTitleItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter, boolean stickyHeader) {
                super(view, adapter, stickyHeader);
            }
        }
    }

    /**
     * Action attached to a question through marker.actionOnQuestion and identified by its string
     * value.
     */
    public enum ActionOnQuestion implements ValuedEnumeration<ActionOnQuestion> {
        COMMENT("comment"),
        QUALIFIERS("qualifiers"),
        ;

        private final String value;
        /**
         * Lookup table behind getEnum; because getEnum reads only this static map, any constant
         * can serve as receiver, so callers use COMMENT.getEnum for every value.
         */
        private static final EnumMap<ActionOnQuestion> ACTION_MAP = new EnumMap<>(ActionOnQuestion.class);

        ActionOnQuestion(String value) {
            this.value = value;
        }

        @Override
        public String getValue() {
            return this.value;
        }

        @Override
        public ActionOnQuestion getEnum(String value) {
            return ACTION_MAP.get(value);
        }
    }
}
