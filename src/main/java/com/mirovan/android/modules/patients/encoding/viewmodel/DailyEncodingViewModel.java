/*
 * Builds the list of dosing steps shown for one day and keeps it in the Realm owned by
 * RealmMemoryViewModel. setDate truncates the chosen day to midnight and points the query at that
 * day. If the day is not yet in dateList, setDate also fills it: scheduled timings become steps
 * with index 0, and each as-needed dosage gets its own index block after them, followed by that
 * day's as-needed administrations ordered by time of day. refreshAndAddAmiBase and
 * refreshAndRemoveAmiBase then add or delete single administration steps in days already loaded.
 * onStop clears dateList so that days can be filled again after the Realm is reopened.
 */
package com.mirovan.android.modules.patients.encoding.viewmodel;

import android.app.Application;

import com.mirovan.android.common.comparator.DateComparator;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerLazyCacheController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.datamodel.classes.database.TimingImpl;
import com.mirovan.android.library.datamodel.classes.memory.timing.TimingCircularStepImpl;
import com.mirovan.android.library.datamodel.controllers.TimingController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.android.library.datamodel.interfaces.Qualifier;
import com.mirovan.android.library.datamodel.interfaces.Timing;
import com.mirovan.android.library.datamodel.module.MemoryRealmModule;
import com.mirovan.android.library.datamodel.module.TimingCircularStepModule;
import com.mirovan.android.library.datamodel.util.RealmUtils;
import com.mirovan.mobile.time.ScheduledTiming;
import com.mirovan.utils.NullUtils;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import javax.inject.Inject;

public class DailyEncodingViewModel extends RealmMemoryViewModel<TimingCircularStepImpl> {

    /**
     * Paired by position with SORT_FIELDS_ORDER. Steps sort by index first, so scheduled steps
     * (index 0) come before the as-needed blocks, then by date and title when indexes are equal.
     */
    private static final String[] SORT_FIELDS = {"index", "date", "title"};
    private static final Sort[] SORT_FIELDS_ORDER = {Sort.ASCENDING, Sort.ASCENDING, Sort.ASCENDING};
    private final DateComparator dateComparator = new DateComparator();
    /**
     * Midnight dates whose steps have already been inserted, so the same day is not inserted
     * twice. Emptied in onStop.
     */
    private List<Date> dateList = new ArrayList<>();
    /**
     * Query for the selected day, rebuilt in setDate and onStart; null until one of them runs.
     */
    private RealmResults<TimingCircularStepImpl> timingCircularStepRealmResult;
    /**
     * The injected fields below are filled by the inject call in the constructor and are not
     * usable before that call has run.
     */
    @Inject
    protected AmiBaseController amiBaseController;
    @Inject
    protected AmiContainerLazyCacheController amiContainerLazyCacheController;
    @Inject
    protected TimingController timingController;
    @Inject
    protected TranslationsController translationsController;
    @Inject
    protected Logger logger;

    /**
     * Selected day, always truncated to midnight by the constructor and by setDate, so it compares
     * equal to the entries in dateList.
     */
    private Date date;

    public DailyEncodingViewModel(Application application) {
        super(application, TimingCircularStepImpl.class);

        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);

        // Starts on today at local midnight, the same form getNormalizedDate produces.
        Calendar instance = Calendar.getInstance();
        instance.set(Calendar.HOUR_OF_DAY, 0);
        instance.set(Calendar.MINUTE, 0);
        instance.set(Calendar.SECOND, 0);
        instance.set(Calendar.MILLISECOND, 0);
        this.date = instance.getTime();
    }

    public RealmResults<TimingCircularStepImpl> getTimingCircularStepRealmResult() {
        return timingCircularStepRealmResult;
    }

    public Date getDate() {
        return date;
    }

    /**
     * Supplies the schema for the Realm that the base class opens. It is called from the base
     * constructor, before this class's fields are set.
     */
    @Override
    protected MemoryRealmModule getMemoryRealmModule() {
        return new TimingCircularStepModule();
    }

    /**
     * Passed to getTimingsFromDate and also used as the first as-needed block number. Because
     * getIndex multiplies by 100000, the first as-needed dosage starts at index 6,000,000, far
     * above the index 0 of scheduled steps.
     */
    private static final int MAX_ALARM = 60;

    /**
     * initialise the timing circular steps of the current date and store them in the memory realm
     */
    private void initTimingCircularStepList(AmiContainer amiContainer) {

        // Each date is filled at most once between two onStop calls.
        if (dateList.contains(this.date)) {
            return;
        }

        List<TimingCircularStepImpl> timingCircularStepList = getTimingCircularStepList(amiContainer, date);

        // An empty day is not added to dateList, so a later call for the same day tries again.
        if (NullUtils.isCollectionEmpty(timingCircularStepList)) {
            return;
        }

        Date current = this.date;

        try {
            // All steps of the day are inserted in a single transaction.
            RealmUtils.executeTransaction(getRealm(), realm -> {
                for (TimingCircularStepImpl timingCircularStep : timingCircularStepList) {
                    realm.insert(timingCircularStep);
                }
            });
        } catch (AndamanSQLException e) {
            logger.logError("unable to init schedulerTiming", e, getClass());
        }
        // Runs after the catch, so the day is marked as loaded even when the insert threw and was
        // only logged.
        dateList.add(current);
    }

    /**
     * Collects the steps for one day. First comes one step per scheduled timing, with index 0.
     * Then the n-th as-needed dosage (counting from 0) gets a step with index (n + 60) * 100000,
     * followed by that medication's administrations of the day at that index plus their seconds
     * since midnight. Example: the first dosage gets 6,000,000, and an administration at 14:30:15
     * gets 6,000,000 + 52,215 = 6,052,215. A day has fewer than 100,000 seconds, so
     * administrations never reach the next dosage's block.
     */
    private List<TimingCircularStepImpl> getTimingCircularStepList(AmiContainer amiContainer, Date date) {
        List<TimingCircularStepImpl> steps = new ArrayList<>();
        // Uses the field this.date rather than the parameter; on the call from
        // initTimingCircularStepList the two are the same.
        Map<String, List<AmiBase>> adminisrationAsNeeded = getAdminitrationAsNeeded(amiContainer, this.date);

        // The timing query runs on the default Realm, which try-with-resources closes once the
        // list is built. The steps are new, unmanaged objects that initTimingCircularStepList
        // later inserts into the memory Realm.
        try (Realm realm = Realm.getDefaultInstance()) {
            List<ScheduledTiming<Timing>> timings = timingController.getTimingsFromDate(realm, MAX_ALARM, date, amiContainer);
            List<AmiBase> asNeeded = getDosageAsNeeded(amiContainer, date);

            for (ScheduledTiming<Timing> timing : timings) {
                TimingCircularStepImpl step = createTimingCircularStep(timing);
                // Timings that are not TimingImpl, that have no AmiBase, or that are as-needed
                // without repetition yield null and are left out.
                if (step == null) {
                    continue;
                }
                steps.add(step);
            }

            int indexAsNeeded = 0;

            for (AmiBase dosageAsNeeded : asNeeded) {
                try {
                    TimingCircularStepImpl step = createTimingCircularStep(dosageAsNeeded, getIndex(indexAsNeeded + MAX_ALARM), false);
                    // A dosage with an empty value hits continue, which also skips
                    // indexAsNeeded++, so it uses up no block number.
                    if (step == null) {
                        continue;
                    }
                    steps.add(step);

                    String medicationStatementUuid = timingController.getMedicationStatementUuid(dosageAsNeeded);
                    // Dosages without a medication statement uuid get no administration steps.
                    List<AmiBase> administrations = medicationStatementUuid == null ? null : adminisrationAsNeeded.get(medicationStatementUuid);

                    if (!NullUtils.isCollectionEmpty(administrations)) {
                        for (AmiBase administration : administrations) {
                            // A parse failure here stops this dosage's administrations but keeps
                            // its dosage step already added. The catch below logs it, and the
                            // block number still advances.
                            TimingCircularStepImpl adminStep = createTimingCircularStep(administration,
                                    getIndex(indexAsNeeded + MAX_ALARM, DateUtils.parseServerFormatDate(administration.getValue())),
                                    true);


                            if (adminStep == null) {
                                continue;
                            }
                            steps.add(adminStep);
                        }
                    }

                } catch (ParseException e) {
                    logger.logError("unable to parse date", e, getClass());
                    // do nothing dosage as needed is corrupted
                }
                indexAsNeeded++;
            }
        }
        return steps;
    }

    /**
     * Returns the dosages flagged qualifier.asNeeded = true that apply to the given day. It drops
     * a dosage whose start the comparator does not rank before 23:59 of that day, and one whose
     * end ranks before that day's midnight. A missing or unparseable start or end date does not
     * exclude a dosage. Boolean.valueOf treats a null value, or any value other than "true" in any
     * case, as false.
     */
    private List<AmiBase> getDosageAsNeeded(AmiContainer amiContainer, Date date) {

        List<AmiBase> amiBaseCopy = new ArrayList<>();

        List<AmiBase> amiBases = amiContainerLazyCacheController.lastNotInvalidatedMultiAmiByTamiId(amiContainer, "ami.dosage");

        // Only hour and minute are set, so the seconds and milliseconds of the current clock stay
        // in this bound.
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        instance.set(Calendar.HOUR_OF_DAY, 23);
        instance.set(Calendar.MINUTE, 59);

        Date time = instance.getTime();

        if (amiBases == null) {
            return amiBaseCopy;
        }

        for (AmiBase base : amiBases) {
            Qualifier asNeeded = amiBaseController.lastNotInvalidatedQualifierById(base, "qualifier.asNeeded");

            if (asNeeded != null && Boolean.valueOf(asNeeded.getValue())) {
                Qualifier startDate = amiBaseController.lastNotInvalidatedQualifierById(base, "qualifier.startDate");

                if (startDate != null) {
                    try {
                        Date startTime = DateUtils.parseServerFormatDate(startDate.getValue());

                        if (startTime != null && (dateComparator.compare(startTime, time) > -1)) {
                            continue;
                        }

                    } catch (ParseException ignored) {

                    }
                }

                Qualifier endDate = amiBaseController.lastNotInvalidatedQualifierById(base, "qualifier.endDate");

                if (endDate != null) {
                    try {
                        Date startTime = DateUtils.parseServerFormatDate(endDate.getValue());

                        if (startTime != null && dateComparator.compare(startTime, date) < 0) {
                            continue;
                        }

                    } catch (ParseException ignored) {

                    }
                }

                amiBaseCopy.add(base);

            }
        }

        return amiBaseCopy;
    }

    /**
     * Turns one scheduled occurrence into a step with index 0. It is marked checked only when an
     * administration is found for it, its value is non-empty and checkAdminStatus accepts it.
     * Returns null for a timing that is not TimingImpl, for a missing AmiBase, and for an
     * as-needed dosage whose repetition flag is not true; getDosageAsNeeded lists those instead.
     */
    private TimingCircularStepImpl createTimingCircularStep(ScheduledTiming<Timing> timing) {
        Timing timings = timing.getTiming();
        TimingCircularStepImpl timingCircularStep = null;
        if (timings instanceof TimingImpl) {
            AmiBase amiBase = timingController.getAmibaseFromTiming(timings);

            if (amiBase == null) {
                return null;
            }

            Qualifier asNeeded = amiBaseController.lastNotInvalidatedQualifierById(amiBase, "qualifier.asNeeded");

            // Both flags default to false when the qualifier or its value is missing. Example:
            // asNeeded "true" with no timingEnableRepetition qualifier reaches the return null
            // below.
            boolean asNeededValue = asNeeded != null && NullUtils.isStringNotEmpty(asNeeded.getValue()) ? NullUtils.isTrue(Boolean.valueOf(asNeeded.getValue())) : false;
            Qualifier timingEnableRepetition = amiBaseController.lastNotInvalidatedQualifierById(amiBase, "qualifier.timingEnableRepetition");
            boolean isTimingEnableRepetition = timingEnableRepetition != null && NullUtils.isStringNotEmpty(timingEnableRepetition.getValue()) ? NullUtils.isTrue(Boolean.valueOf(timingEnableRepetition.getValue())) : false;

            if (!isTimingEnableRepetition && asNeededValue) {
                return null;
            }

            String medicationStatementUuid = timingController.getMedicationStatementUuid(amiBase);

            String dailyAdminTitle = timingController.getMessageTiming(timings, amiBase);
            String title = timingController.getTitleTiming(timings, amiBase);

            AmiBase administrationBase = timingController.checkIfScheduledTimingIsTaken(timing, amiBase);
            boolean checked = administrationBase != null && !NullUtils.isStringEmpty(administrationBase.getValue()) && timingController.checkAdminStatus(administrationBase);

            timingCircularStep = new TimingCircularStepImpl(
                    UUID.randomUUID().toString(),
                    timings.getUuid(),
                    administrationBase != null ? NullUtils.safeString(administrationBase.getUuid()) : null,
                    medicationStatementUuid,
                    0,
                    timing.getDate(),
                    title,
                    dailyAdminTitle,
                    checked,
                    false
            );
        }

        return timingCircularStep;
    }


    /**
     * Groups the day's as-needed administrations by medication statement uuid, in a TreeMap sorted
     * by key. An administration's value is parsed as its date, which must lie between the given
     * midnight and 23:59:59.059, both ends included. Entries without the asNeeded flag, outside
     * that range or without a uuid are dropped. An unparseable entry is logged and skipped. A null
     * list gives an empty map.
     */
    private Map<String, List<AmiBase>> getAdminitrationAsNeeded(AmiContainer amiContainer, Date date) {

        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        instance.set(Calendar.HOUR_OF_DAY, 23);
        instance.set(Calendar.MINUTE, 59);
        instance.set(Calendar.SECOND, 59);
        instance.set(Calendar.MILLISECOND, 59);

        Date time = instance.getTime();


        List<AmiBase> administrations = amiContainerLazyCacheController.lastNotInvalidatedMultiAmiByTamiId(amiContainer, "ami.medicationAdministration");

        Map<String, List<AmiBase>> map = new TreeMap<>();

        if (administrations == null) {
            return map;
        }

        for (AmiBase base : administrations) {

            try {
                Qualifier qualifier = amiBaseController.lastNotInvalidatedQualifierById(base, "qualifier.asNeeded");
                boolean isAmiAsNeeded = false;
                if (qualifier != null && NullUtils.isStringNotEmpty(qualifier.getValue())) {
                    isAmiAsNeeded = NullUtils.isTrue(Boolean.valueOf(qualifier.getValue()));
                }

                if (!isAmiAsNeeded) {
                    continue;
                }
                Date amiDate = DateUtils.parseServerFormatDate(base.getValue());

                String medicationUuid = timingController.getMedicationStatementUuid(base);

                if (checkAsNeededDate(dateComparator, amiDate, date, time) && NullUtils.isStringNotEmpty(medicationUuid)) {
                    List<AmiBase> administrationList = map.get(medicationUuid);
                    administrationList = administrationList == null ? new ArrayList<>() : administrationList;
                    administrationList.add(base);
                    map.put(medicationUuid, administrationList);
                }

            } catch (ParseException e) {
                logger.logError("unable to parse date", e, getClass());
                //do nothing administration corrupted
            }
        }
        return map;
    }


    /**
     * Inclusive on both ends: a date the comparator ranks equal to dateMin or dateMax still counts
     * as inside.
     */
    private boolean checkAsNeededDate(DateComparator dateComparator, Date date, Date dateMin, Date dateMax) {
        if (dateComparator.compare(date, dateMin) < 0) {
            return false;
        }

        if (dateComparator.compare(date, dateMax) > 0) {
            return false;
        }

        return true;
    }

    private long getIndex(int index, Date date) {
        return getIndex(index) + getTime(date);
    }

    /**
     * Seconds since midnight, from 0 to 86,399, ignoring milliseconds. Example: 08:05:30 gives
     * 8*3600 + 5*60 + 30 = 29,130.
     */
    private long getTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        int hours = calendar.get(Calendar.HOUR_OF_DAY);

        int minutes = calendar.get(Calendar.MINUTE);

        int seconds = calendar.get(Calendar.SECOND);

        return (hours * 60 * 60) + (minutes * 60) + seconds;
    }

    /**
     * The product is computed in int and widened to long only afterwards, so it is exact only for
     * an index up to 21,474.
     */
    private long getIndex(int index) {
        return index * 100000;
    }

    /**
     * Builds an as-needed step. With admin false (a dosage), the step is dated at the selected
     * midnight, has no administration uuid and is unchecked. With admin true, it takes the
     * administration's parsed date and uuid and is checked. An empty value returns null, and only
     * the admin path can throw ParseException.
     */
    private TimingCircularStepImpl createTimingCircularStep(AmiBase amiBase, long index, boolean admin) throws ParseException {
        if (NullUtils.isStringEmpty(amiBase.getValue())) {
            return null;
        }

        String message = timingController.getMessageTiming(amiBase);
        String title = amiBaseController.getDailyAdminTitle(amiBase);
        String medicationStatementUuid = timingController.getMedicationStatementUuid(amiBase);
        Date date = this.date;

        String adminUuid = null;
        if (admin) {
            date = DateUtils.parseServerFormatDate(amiBase.getValue());
            adminUuid = NullUtils.safeString(amiBase.getUuid());
        }

        return new TimingCircularStepImpl(
                UUID.randomUUID().toString(),
                null,
                adminUuid,
                medicationStatementUuid,
                index,
                date,
                title,
                message,
                admin,
                true
        );
    }

    // truncates the date to midnight
    private Date getNormalizedDate(Date date) {
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        instance.set(Calendar.HOUR_OF_DAY, 0);
        instance.set(Calendar.MINUTE, 0);
        instance.set(Calendar.SECOND, 0);
        instance.set(Calendar.MILLISECOND, 0);
        return instance.getTime();
    }

    //Setters
    public void setDate(Date date, AmiContainer amiContainer) {
        // The raw argument is compared with the stored midnight. Another time on the current day
        // therefore still gets through: the same day is queried again, and
        // initTimingCircularStepList then stops at its dateList check.
        if (!date.equals(this.date)) {
            this.date = getNormalizedDate(date);
            timingCircularStepRealmResult = getAllByDate(getRealm(), this.date);
            initTimingCircularStepList(amiContainer);
        }
    }

    /**
     * Adds one new as-needed administration to a day that is already loaded. It takes the first
     * unchecked as-needed step of the same medication and places the administration at that step's
     * index plus its seconds since midnight, the same rule getTimingCircularStepList uses. Nothing
     * is added when the medication uuid is empty, the administration's day is not in dateList, no
     * such step exists, or the value is empty. Realm and parse errors are logged.
     */
    public void refreshAndAddAmiBase(AmiBase amiBase) {
        try {

            String medicationUuid = timingController.getMedicationStatementUuid(amiBase);

            if (NullUtils.isStringEmpty(medicationUuid)) {
                return;
            }

            TimingCircularStepImpl firstAsNeeded = getFirstAsNeededByMedicationUuid(getRealm(), medicationUuid);


            Date amiDate = DateUtils.parseServerFormatDate(amiBase.getValue());

            Date pastDate = getNormalizedDate(amiDate);

            if (!dateList.contains(pastDate) || firstAsNeeded == null) {
                return;
            }

            long index = firstAsNeeded.getIndex() + getTime(amiDate);

            TimingCircularStepImpl timingCircularStep = createTimingCircularStep(amiBase, index, true);

            if (timingCircularStep == null) {
                return;
            }

            RealmUtils.executeTransaction(getRealm(), realm -> realm.insert(timingCircularStep));

        } catch (AndamanSQLException | ParseException e) {
            logger.logError("unable to ass timingCircularStep", e, getClass());
        }
    }

    /**
     * Deletes the step whose administrationUuid equals the record's uuid. With several matches
     * only the first in sort order is removed; with none, the Realm is left unchanged.
     */
    public void refreshAndRemoveAmiBase(AmiBase amiBase) {
        try {
            RealmUtils.executeTransaction(getRealm(), realm -> {
                TimingCircularStepImpl step = getFirstByAdminUuid(realm, amiBase.getUuid());
                if (step != null) {
                    step.deleteFromRealm();
                }
            });
        } catch (AndamanSQLException e) {
            logger.logError("unable to delete timingCircularStep", e, getClass());
        }
    }

    //LifeCycles
    @Override
    protected void onStart() {
        // The base class reopens the Realm before calling this, so the query is rebuilt on the new
        // instance; results from a closed Realm can no longer be read.
        super.onStart();
        if (date != null) {
            timingCircularStepRealmResult = getAllByDate(getRealm(), date);
        }
    }

    @Override
    protected void onStop() {
        // The base class has already closed the Realm. Forgetting the loaded days lets
        // initTimingCircularStepList fill them again the next time setDate reaches it.
        dateList.clear();
        super.onStop();
    }

    //RealmQueries
    private RealmResults<TimingCircularStepImpl> getAllByDate(Realm realm, Date date) {
        // The window runs from the given midnight to one second before the next midnight, both
        // ends included by between. Calendar.add handles month ends. At most 20 steps are
        // returned.
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        instance.add(Calendar.DAY_OF_MONTH, 1);
        instance.add(Calendar.SECOND, -1);

        Date endDate = instance.getTime();

        return queryFor(realm)
                .between("date", date, endDate)
                .sort(SORT_FIELDS, SORT_FIELDS_ORDER)
                .limit(20L)
                .findAll();
    }

    private TimingCircularStepImpl getFirstByAdminUuid(Realm realm, String amiBaseUuid) {
        // Returns null when no step carries this administration uuid.
        return queryFor(realm)
                .equalTo("administrationUuid", amiBaseUuid)
                .sort(SORT_FIELDS, SORT_FIELDS_ORDER)
                .limit(20L)
                .findFirst();
    }

    private TimingCircularStepImpl getFirstAsNeededByMedicationUuid(Realm realm, String medicationStatementUuid) {
        // Matches the dosage steps, which createTimingCircularStep(AmiBase, …) builds with admin
        // false, rather than the administration steps built with admin true.
        return queryFor(realm)
                .equalTo("medicationStatementUuid", medicationStatementUuid)
                .and().equalTo("asNeeded", true)
                .and().equalTo("checked", false)
                .sort(SORT_FIELDS, SORT_FIELDS_ORDER)
                .limit(20L)
                .findFirst();
    }
}
