/*
 * Builds the item list for a patient's survey dashboard from a list of GUI sections. For each
 * section that has a form id, createList queries the surveys stored in Realm for the container
 * uuid and dashboard group. It wraps each survey in a SurveyDashboardItem and drops UNAVAILABLE
 * ones. In normal mode it keeps every survey, sorted by SurveyComparator; in event mode it keeps
 * one survey per section, chosen by EventComparator, and sorts those by survey id. Each kept item
 * becomes a survey or event flexible item, and the adapter is told where the first AVAILABLE one
 * sits.
 */
package com.mirovan.android.modules.patients.encoding;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.mirovan.android.R;
import com.mirovan.android.common.FormulaInterpretor;
import com.mirovan.android.common.comparator.DateComparator;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleViewHolder;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiRefController;
import com.mirovan.android.datamodel.entities.comparator.TranslatedStringComparator;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.AndamanUserController;
import com.mirovan.android.library.datamodel.controllers.SurveyController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.Survey;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.Section;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.Tami;
import com.mirovan.utils.ComparatorUtils;
import com.mirovan.utils.NullUtils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class SurveyListAdapterHelper {

    @Inject
    protected MarkerController markerController;

    /**
     * Statuses reported by SurveyDashboardItem.getSurveyStatus; the comparators map them to ranks,
     * and UNAVAILABLE items are dropped while the lists are built.
     */
    protected enum SurveyStatus {
        LOCKED,
        AVAILABLE,
        COMPLETED,
        AUTOCOMPLETED,
        UNAVAILABLE
    }

    public List<SurveyDashboardItem> getSurveyDashboardItems() {
        return surveyDashboardItems;
    }

    /**
     * Holds the items from the last createList call that had non-null sections; it stays null
     * until such a call and is replaced on each one.
     */
    private List<SurveyDashboardItem> surveyDashboardItems;



    @Inject
    protected SurveyController surveyController;

    /**
     * Comparator instances reused for every build; SurveyComparator opens the default Realm
     * instance whenever two items share a rank.
     */
    private final EventComparator eventComparator = new EventComparator();
    private final SurveyComparator surveyComparator = new SurveyComparator();

    @Inject
    protected AmiBaseController amiBaseController;

    @Inject
    protected AmiDictController amiDictController;

    @Inject
    protected AmiRefController amiRefController;

    @Inject
    protected AndamanUserController andamanUserController;

    @Inject
    protected FormulaInterpretor formulaInterpretor;

    @Inject
    protected Logger logger;

    @Inject
    protected TamiController tamiController;

    @Inject
    protected TranslationsController translationsController;
    /**
     * The container uuid and dashboardGroup scope every survey query, and isEvent chooses between
     * the one-per-section event list and the full sorted survey list.
     */
    private final String amiContainerUuid;
    private final SurveyDashboardFlexibleAdapter.SurveyItemClickListenner surveyItemClickListenner;
    private final EventItemMoreOptionAdapter.OnEventItemMoreOptionClick onEventItemMoreOptionClick;
    /**
     * Passed to each new SurveyDashboardItem when it is created; setShowOption also pushes later
     * changes to the items already built.
     */
    private boolean showOption = true;
    private final boolean isEvent;
    private final String dashboardGroup;

    public SurveyListAdapterHelper(String amiContainerUuid,
                                   SurveyDashboardFlexibleAdapter.SurveyItemClickListenner surveyItemClickListenner,
                                   EventItemMoreOptionAdapter.OnEventItemMoreOptionClick onEventItemMoreOptionClick,
                                   boolean isEvent,
                                   String dashboardGroup) {

        this.amiContainerUuid = amiContainerUuid;
        this.surveyItemClickListenner = surveyItemClickListenner;
        this.onEventItemMoreOptionClick = onEventItemMoreOptionClick;
        this.isEvent = isEvent;
        this.dashboardGroup = dashboardGroup;
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
    }

    public boolean isShowOption() {
        return showOption;
    }
    /**
     * Updates the flag for items built later and for every item of the last built list, so old and
     * new rows show the same state.
     */
    public void setShowOption(boolean showOption) {
        this.showOption = showOption;
        for (SurveyDashboardItem i:NullUtils.safeLoop(getSurveyDashboardItems())){
            i.setShow(showOption);
        }
    }
    /**
     * Returns an empty list, without touching the adapter, when sections is null. position counts
     * items with a non-null survey up to and including the first AVAILABLE one, then becomes
     * zero-based and is clamped at 0. For statuses COMPLETED, COMPLETED, AVAILABLE, LOCKED it
     * reaches 3 and the adapter gets 2. With no AVAILABLE item it ends on the last counted item;
     * with no items it becomes -1 and is clamped to 0.
     */
    public List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> createList(Realm realm, SurveyDashboardFlexibleAdapter surveyDashboardFlexibleAdapter, List<Section> sections, Context context) {
        final List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> items = new ArrayList<>();

        if (sections == null) return items;

        final List<SurveyDashboardItem> surveys = isEvent
                ? getSurveyDashBoardItemsEvent(realm, sections)
                : getSurveyDashBoardItems(realm, sections);

        int position = 0;

        final int colorFutureDate = ContextCompat.getColor(context, R.color.grey);

        // This copy holds the same item objects that back the returned rows, so setShowOption
        // reaches the items handed to the adapter.
        surveyDashboardItems = new ArrayList<>(surveys);
        boolean firstAvailable = false;

        for (SurveyDashboardItem item : surveys) {

            final Survey survey = item.getSurvey(realm);
            // Once an AVAILABLE item is seen, firstAvailable stays true and position stops
            // growing; items whose survey is missing are never counted.
            if (survey != null && !firstAvailable){
                position++;
                firstAvailable = SurveyStatus.AVAILABLE.equals(item.getSurveyStatus());
            }


            // Event rows get the more-options listener, while survey rows get the container uuid
            // and the injected controllers, with the last two arguments left null.
            if (isEvent)
                items.add(new SurveyDashboardEventItem(survey, item.getSection().getFormId(), item, surveyItemClickListenner, onEventItemMoreOptionClick, colorFutureDate, andamanUserController, surveyController,translationsController));
            else {
                items.add(new SurveyDashboardSurveyItem(survey, amiBaseController, amiDictController, amiRefController, andamanUserController, formulaInterpretor, logger, markerController, tamiController, translationsController, amiContainerUuid, item.getSection().getFormId(), item, surveyItemClickListenner, colorFutureDate, null, null));
            }
        }
        position--;
        surveyDashboardFlexibleAdapter.setPositionFirstItemAvailable(Math.max(0,position));
        return items;
    }

    /**
     * Keeps every non-UNAVAILABLE survey of every section, then sorts the whole list once with
     * SurveyComparator. A null survey in the snapshot still yields an item, with null AmiBase and
     * Tami.
     */
    private List<SurveyDashboardItem> getSurveyDashBoardItems(Realm realm, List<Section> sections) {
        // List with all survey items
        final List<SurveyDashboardItem> items = new ArrayList<>();

        for (final Section section : NullUtils.safeLoop(sections)) {
            // Search for current survey items
            List<? extends Survey> surveysFromRealm = NullUtils.isStringEmpty(section.getFormId())
                    ? Collections.emptyList()
                    : surveyController.getSurveyByIdAndDashboardGroup(realm, amiContainerUuid, section.getFormId(), dashboardGroup).createSnapshot();

            if (surveysFromRealm.isEmpty()) continue;

            for (Survey surveyFromRealm : surveysFromRealm) {
                // AmiBase and Tami are looked up in turn; a missing survey or AmiBase makes the
                // later lookups null instead of failing.
                final AmiBase amiBase = surveyFromRealm != null ? amiBaseController.queryForId(surveyFromRealm.getAmiUuid()) : null;
                final Tami tami = amiBase != null ? amiDictController.tamiById(amiBase.getTamiId()) : null;
                final SurveyDashboardItem item = new SurveyDashboardItem(surveyController, amiBase, tami, surveyFromRealm, section,showOption);
                if (SurveyStatus.UNAVAILABLE.equals(item.getSurveyStatus())) continue;
                items.add(item);
            }
        }

        Collections.sort(items, surveyComparator);
        return items;
    }

    /**
     * Keeps at most one survey per section: the one EventComparator places first. On a tie the
     * earlier survey stays, because the selection changes only when the held item compares greater
     * than the new one. The chosen items are then ordered by survey id, not by status.
     */
    private List<SurveyDashboardItem> getSurveyDashBoardItemsEvent(Realm realm, List<Section> sections) {
        final List<SurveyDashboardItem> items = new ArrayList<>();

        for (Section section : NullUtils.safeLoop(sections)) {
            // Search for current survey items
            List<? extends Survey> surveysFromRealm = Collections.emptyList();
            if (!NullUtils.isStringEmpty(section.getFormId())) {
                surveysFromRealm = surveyController.getSurveyByIdAndDashboardGroup(realm, amiContainerUuid, section.getFormId(),dashboardGroup).createSnapshot();
            }


            SurveyDashboardItem selectedItem = null;

            for (Survey surveyFromRealm : surveysFromRealm) {
                final AmiBase amiBase = surveyFromRealm != null ? amiBaseController.queryForId(surveyFromRealm.getAmiUuid()) : null;
                final Tami tami = amiBase != null ? amiDictController.tamiById(amiBase.getTamiId()) : null;

                final SurveyDashboardItem item = new SurveyDashboardItem(surveyController, amiBase, tami, surveyFromRealm, section,showOption);
                // Keep the more relevant event
                if (SurveyStatus.UNAVAILABLE.equals(item.getSurveyStatus())) continue;
                if (selectedItem != null) {
                    if (eventComparator.compare(selectedItem, item) > 0) selectedItem = item;
                } else {
                    selectedItem = item;
                }
            }

            if (selectedItem != null) {
                items.add(selectedItem);
            }
        }

        // Items whose survey can't be loaded compare with a null id through
        // ComparatorUtils.compareStrings.
        Collections.sort(items, (o1, o2) -> {
            Survey s1 = o1.getSurvey(realm);
            String id1 = s1 == null ? null : s1.getId();
            Survey s2 = o2.getSurvey(realm);
            String id2 = s2 == null ? null : s2.getId();
            return ComparatorUtils.compareStrings(id1, id2, false);
        });
        return items;
    }

    /**
     * Orders items by the rank mapped from their status. Within one rank, it then compares dates
     * chosen per status, then survey index, id and subtitle translation key.
     */
    private static class SurveyComparator implements Comparator<SurveyDashboardItem> {

        private final DateComparator dateComparator = new DateComparator();
        private final TranslatedStringComparator translatedStringComparator = new TranslatedStringComparator(false);
        /**
         * Protected and mutable so EventComparator can overwrite the ranks after this constructor
         * fills them; COMPLETED and AUTOCOMPLETED share rank 1 and are compared together.
         */
        protected final Map<SurveyStatus, Integer> statuses = new HashMap<>();

        SurveyComparator() {
            statuses.put(SurveyStatus.COMPLETED, 1);
            statuses.put(SurveyStatus.AUTOCOMPLETED, 1);
            statuses.put(SurveyStatus.AVAILABLE, 2);
            statuses.put(SurveyStatus.LOCKED, 3);
            statuses.put(SurveyStatus.UNAVAILABLE, 4);
        }

        /**
         * Uses the effective end date, falling back to the estimated end date when it is null,
         * then breaks ties by estimated end date and finally by start date.
         */
        protected int compareCompleted(Survey s1, Survey s2) {
            final Date d1 = s1.getEffectiveEndDate() != null ? s1.getEffectiveEndDate() : s1.getEstimatedEndDate();
            final Date d2 = s2.getEffectiveEndDate() != null ? s2.getEffectiveEndDate() : s2.getEstimatedEndDate();
            int res = dateComparator.compare(d1, d2);
            if (res != 0) return res;
            res = dateComparator.compare(s1.getEstimatedEndDate(), s2.getEstimatedEndDate());
            if (res != 0) return res;
            res = dateComparator.compare(s1.getStartDate(), s2.getStartDate());
            return res;
        }

        int compareAvailable(Survey s1, Survey s2) {
            // Estimated end date comparison
            int res = dateComparator.compare(s1.getEstimatedEndDate(), s2.getEstimatedEndDate());
            if (res != 0) return res;
            // Then, if equals, sort by start date
            res = dateComparator.compare(s1.getStartDate(), s2.getStartDate());
            if (res != 0) return res;
            // The effective end date is the last date used to order available surveys.
            res = dateComparator.compare(s1.getEffectiveEndDate(), s2.getEffectiveEndDate());
            return res;
        }

        int compareLocked(Survey s1, Survey s2) {
            // Start date comparison
            int res = dateComparator.compare(s1.getStartDate(), s2.getStartDate());
            if (res != 0) return res;
            // After the start date, locked surveys fall back to estimated end date, then to
            // effective end date.
            res = dateComparator.compare(s1.getEstimatedEndDate(), s2.getEstimatedEndDate());
            if (res != 0) return res;
            res = dateComparator.compare(s1.getEffectiveEndDate(), s2.getEffectiveEndDate());
            return res;
        }

        @Override
        public int compare(SurveyDashboardItem o1, SurveyDashboardItem o2) {
            // First sort by status
            final SurveyStatus status1 = o1.getSurveyStatus();
            final SurveyStatus status2 = o2.getSurveyStatus();

            int res;
            final Integer rank1 = statuses.get(status1);
            final Integer rank2 = statuses.get(status2);
            // If not equals, return
            if (!NullUtils.safeEquals(rank1, rank2)) {
                // A status missing from the map, or a rank of -1, is ranked as statuses.size(),
                // which is 5 in both comparators; in EventComparator that equals the UNAVAILABLE
                // rank.
                res = ComparatorUtils.compareInt(
                        rank1 == null || rank1 == -1 ? statuses.size() : rank1,
                        rank2 == null || rank2 == -1 ? statuses.size() : rank2,
                        false
                );
                return res;
            }

            // If equals, apply secondary ordering criterias
            try (Realm realm = Realm.getDefaultInstance()) {
                // The default Realm is opened only for this tie-break and closed by
                // try-with-resources; if either survey can't be loaded, the two items count as
                // equal.
                final Survey survey1 = o1.getSurvey(realm);
                final Survey survey2 = o2.getSurvey(realm);

                if (survey1 == null || survey2 == null) return 0;

                // status1 alone picks the criteria, since equal ranks here mean the same status or
                // the COMPLETED and AUTOCOMPLETED pair, which share one case.
                switch (status1) {
                    case COMPLETED:
                    case AUTOCOMPLETED:
                        res = compareCompleted(survey1, survey2);
                        break;
                    case AVAILABLE:
                        res = compareAvailable(survey1, survey2);
                        break;
                    case LOCKED:
                        res = compareLocked(survey1, survey2);
                        break;
                    default:
                        res = 0;
                }
                if (res != 0) return res;
                // By index
                res = ComparatorUtils.compareInt(survey1.getIndex(), survey2.getIndex(), false);
                if (res != 0) return res;
                // By survey id
                res = translatedStringComparator.compare(survey1.getId(), survey2.getId());
                if (res != 0) return res;
                // By subtitle
                res = translatedStringComparator.compare(survey1.getSubTitleTranslationKey(), survey2.getSubTitleTranslationKey());
                return res;
            }
        }
    }

    /**
     * Keeps the SurveyComparator ordering but replaces every entry of the rank table, so each
     * status gets its own rank and only items with the same status reach the date criteria.
     */
    private static class EventComparator extends SurveyComparator implements Comparator<SurveyDashboardItem> {

        EventComparator() {
            super();
            this.statuses.put(SurveyStatus.AVAILABLE, 1);
            this.statuses.put(SurveyStatus.LOCKED, 2);
            this.statuses.put(SurveyStatus.AUTOCOMPLETED, 3);
            this.statuses.put(SurveyStatus.COMPLETED, 4);
            this.statuses.put(SurveyStatus.UNAVAILABLE, 5);
        }
    }
}
