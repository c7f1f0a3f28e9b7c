/*
 * Stores, queries and updates reminder timings held in Realm, and turns them into alarms and
 * display text. Timings are created with a namespace built from the device id and the uuid of the
 * record's container as ehrId, or taken from server DTOs. A DTO replaces local data only when its
 * modification or invalidation date wins the comparison. Qualifier changes on a record flow into
 * timing fields through updateTimingFromAmiBase, and the notification flag flows back through
 * updateAmiBaseFromTiming. Upcoming occurrences come from TimingCalculator and are passed to
 * AlarmController. The update methods mutate timings in place, so managed timings must be changed
 * inside a Realm write transaction opened by the caller.
 */
package com.mirovan.android.library.datamodel.controllers;

import android.content.Context;
import android.util.Pair;

import com.mirovan.android.common.MarkerValueReplacer;
import com.mirovan.android.common.comparator.DateComparator;
import com.mirovan.android.common.constants.AppConstants;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerLazyCacheController;
import com.mirovan.android.library.core.exceptions.AndamanException;
import com.mirovan.android.library.core.exceptions.AndamanOutOfMemoryException;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.datamodel.classes.database.TimingImpl;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.exceptions.InconsistentDataException;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.android.library.datamodel.interfaces.AmiContainerMappingEntry;
import com.mirovan.android.library.datamodel.interfaces.AmiRef;
import com.mirovan.android.library.datamodel.interfaces.PrimaryIdentifiedEntity;
import com.mirovan.android.library.datamodel.interfaces.Qualifier;
import com.mirovan.android.library.datamodel.interfaces.Timing;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.Section;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.SubSection;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.Tami;
import com.mirovan.android.library.datamodel.mapper.TimingMapper;
import com.mirovan.android.library.datamodel.util.RealmUtils;
import com.mirovan.android.library.network.controllers.AndamanContextService;
import com.mirovan.android.library.network.exceptions.NetworkException;
import com.mirovan.android.library.network.exceptions.WebServiceException;
import com.mirovan.mobile.time.ScheduledTiming;
import com.mirovan.mobile.time.TimingCalculator;
import com.mirovan.server.api.dto.mobile.reminder.TimingReadDTO;
import com.mirovan.server.api.dto.mobile.reminder.TimingUpdateDTO;
import com.mirovan.server.api.enumeration.DayOfWeek;
import com.mirovan.server.api.enumeration.EventTiming;
import com.mirovan.server.api.enumeration.TimingUnit;
import com.mirovan.utils.NullUtils;
import com.mirovan.utils.exception.IllegalFlowException;

import dagger.Lazy;

import io.realm.OrderedRealmCollectionSnapshot;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Injected as a single shared instance, so every caller works with the same dependencies and the
 * same static patterns.
 */
@Singleton
public class TimingController extends PrimaryIdentifiedEntityController<Timing> {

    /**
     * Splits pipe-separated qualifier values; the backslash makes the pipe a literal, since a bare
     * pipe is regex alternation. For example "08:00:00|20:00:00" gives two parts.
     */
    private static Pattern splitPattern = Pattern.compile("\\|");
    /**
     * Same literal-pipe pattern as splitPattern.
     */
    private static Pattern timePattern = Pattern.compile("\\|");
    /**
     * Frequency given to every new timing, and restored when the time-of-day list is replaced with
     * null.
     */
    private static final int DEFAULT_FREQUENCY = 1;

    /**
     * Dependencies wrapped in dagger Lazy are built on their first get() call rather than when
     * this controller is constructed.
     */
    @Inject
    protected Lazy<com.mirovan.android.datamodel.controllers.AmiContainerController> amiContainerController;
    @Inject
    protected Lazy<AmiBaseController> amiBaseController;
    @Inject
    protected Lazy<DeviceController> deviceController;
    @Inject
    protected Lazy<AmiContainerLazyCacheController> amiContainerLazyCacheController;
    /**
     * These dependencies are injected directly and exist as soon as the controller does.
     */
    @Inject
    protected TimedTrackedEntityController timedTrackedEntityController;
    @Inject
    protected GuiDictController guiDictController;
    @Inject
    protected AmiDictController amiDictController;
    @Inject
    protected MarkerController markerController;
    @Inject
    protected com.mirovan.android.datamodel.controllers.AmiController amiController;
    @Inject
    protected TranslationsController translationsController;
    @Inject
    protected MarkerValueReplacer markerValueReplacer;
    @Inject
    protected com.mirovan.android.datamodel.controllers.AmiRefController amiRefController;
    @Inject
    protected MedicationController medicationController;
    @Inject
    protected AmiContainerMappingEntryController amiContainerMappingEntryController;
    @Inject
    protected TimingMapper timingMapper;
    @Inject
    protected AndamanContextService andamanContextService;
    @Inject
    protected TimingCalculator timingCalculator;
    @Inject
    protected AlarmController alarmController;

    /**
     * The logger goes to the superclass and is used below as this.logger.
     */
    @Inject
    protected TimingController(Logger logger) {
        super(logger);
    }

    /**
     * Every query in this class starts here, so all of them target the TimingImpl table; the cast
     * to the wildcard type is what needs the unchecked suppression.
     */
    @SuppressWarnings("unchecked")
    @Override
    public RealmQuery<? extends Timing> queryFor(final Realm realm) {
        return realm.where(TimingImpl.class);
    }

    /**
     * Returns the first timing with this uuid, or null; a null uuid returns null without running a
     * query.
     */
    public Timing queryForUuid(final Realm realm, final String uuid) {
        if (uuid == null) {
            return null;
        }
        return (Timing) this.queryFor(realm)
                .equalTo("uuid", uuid)
                .findFirst();
    }

    /**
     * Several timings can share one amiMultiId, and invalidated ones are not excluded. Sorting by
     * primaryKey picks the one with the lowest key, so repeated calls return the same timing.
     */
    public Timing queryForAmiBase(final Realm realm, final AmiBase amiBase) {
        if (amiBase == null) {
            return null;
        }
        return (Timing) this.queryFor(realm)
                .equalTo("amiMultiId", amiBase.getMultiId())
                .sort("primaryKey")
                .findFirst();
    }

    /**
     * Matches timings whose amiMultiId is any of the models' multi ids; for null or empty models
     * the id array passed to in() is empty.
     */
    public RealmResults<? extends Timing> queryForAmis(final Realm realm, final Iterable<AmiBase> models) {
        final List<String> list = new ArrayList<>();
        for (final AmiBase model : NullUtils.safeLoop(models)) {
            list.add(model.getMultiId());
        }
        final String[] modelsId = list.toArray(new String[list.size()]);

        return this.queryFor(realm)
                .in("amiMultiId", modelsId)
                .findAll();
    }

    /**
     * Returns timings that overlap the window [fromDate, toDate] and belong to one of the
     * (namespaceKey, ehrId) pairs mapped to the container. When the container has no mapping
     * entries, no container condition is added and the date filter alone applies.
     */
    public RealmResults<? extends Timing> queryBetweenDates(final Realm realm, final Date fromDate, final Date toDate, final AmiContainer amiContainer) {
        List<Pair<String, String>> references = new ArrayList<>();
        final RealmResults<? extends AmiContainerMappingEntry> amiContainerMappingEntries = this.amiContainerMappingEntryController.getMappingEntries(realm, amiContainer);
        // Iterating a snapshot gives a fixed list of entries even if the live results change.
        for (final AmiContainerMappingEntry amiContainerMappingEntry : amiContainerMappingEntries.createSnapshot()) {
            references.add(new Pair<>(amiContainerMappingEntry.getKey(), amiContainerMappingEntry.getValue()));
        }
        // Non-invalidated timings that have no end date or end on or after fromDate, and that have
        // no start date or start on or before toDate.
        RealmQuery<? extends Timing> query =
                this.queryFor(realm)
                        .isNull("invalidationDate")
                        .and()
                        .beginGroup()
                        .isNull("endDate")
                        .or()
                        .greaterThanOrEqualTo("endDate", fromDate)
                        .endGroup()
                        .and()
                        .beginGroup()
                        .isNull("startDate")
                        .or()
                        .lessThanOrEqualTo("startDate", toDate)
                        .endGroup();
        // Builds an OR of one (namespaceKey AND ehrId) group per pair, ANDed onto the date filter.
        // With pairs (A,e1) and (B,e2) the added part reads ((namespaceKey=A AND ehrId=e1) OR
        // (namespaceKey=B AND ehrId=e2)).
        if (!NullUtils.isCollectionEmpty(references)) {
            query.and()
                    .beginGroup();
            boolean firstLoop = true;
            for (final Pair<String, String> reference : NullUtils.safeLoop(references)) {
                // or() is placed only between groups, never before the first one.
                if (firstLoop) {
                    firstLoop = false;
                } else {
                    query.or();
                }
                query.beginGroup()
                        .equalTo("namespaceKey", reference.first)
                        .and()
                        .equalTo("ehrId", reference.second)
                        .endGroup();
            }
            query.endGroup();
        }
        return query.findAll();
    }

    /**
     * Creates a timing for a record without attaching it to Realm. Its ehrId is the uuid of the
     * record's container, and tamiId and amiMultiId come from the record.
     */
    public Timing createUnManagedObject(final AmiBase amiBase) {
        String namespaceKey = this.deviceController.get().getCurrentDeviceId();
        if (namespaceKey == null) {
            namespaceKey = "com.mirovan.bug.NO_DEVICE_ID";
        } else {
            // The namespace is the current device id with a "com.mirovan." prefix; device id
            // "abc" gives "com.mirovan.abc". Without a device id, the fixed marker key on the
            // line above is used instead.
            namespaceKey = "com.mirovan." + namespaceKey;
        }
        // One generated value serves as both the primary key and the uuid.
        final String uuid = this.getSuitablePrimaryKeyForEntity();
        return this.createUnManagedObject(uuid, uuid, null, namespaceKey, this.amiBaseController.get()
                .getShallowAmiContainer(amiBase)
                .getUuid(), amiBase.getTamiId(), amiBase.getMultiId());
    }

    /**
     * Builds a detached TimingImpl with no end date and the default frequency. The modification
     * date is set to now, so querySince selects it on the next send after it is stored.
     */
    public Timing createUnManagedObject(
            final String primaryKey, final String uuid, final Date startDate,
            final String namespaceKey, final String ehrId, final String tamiId, final String amiMultiId) {
        final TimingImpl timing = new TimingImpl(primaryKey, uuid, startDate);
        timing.setModificationDate(new Date());
        timing.setNamespaceKey(namespaceKey);
        timing.setEhrId(ehrId);
        timing.setTamiId(tamiId);
        timing.setAmiMultiId(amiMultiId);
        timing.setFrequency(DEFAULT_FREQUENCY);

        return timing;
    }

    /**
     * With a null sinceDate every timing is returned. Otherwise a timing is returned if it was
     * modified or invalidated at or after sinceDate, so invalidations are synced too.
     */
    public RealmResults<? extends Timing> querySince(
            final Realm realm, final Date sinceDate) {
        final RealmQuery<? extends Timing> query = this.queryFor(realm);
        if (sinceDate != null) {
            query.greaterThanOrEqualTo("modificationDate", sinceDate)
                    .or()
                    .greaterThanOrEqualTo("invalidationDate", sinceDate);
        }
        return query.findAll();
    }

    /**
     * Upserts a detached timing and reschedules alarms when notifications were on either before or
     * after the write. Switching a reminder off therefore also clears its alarm. Null or
     * already-managed input is logged and ignored.
     */
    public void copyToRealm(final Realm realm, final Context context, final TimingImpl model) {
        if (model == null) {
            this.logger.logError(
                    new IllegalFlowException("try to insert null timing"),
                    this.getClass());
            return;
        }
        if (model.isManaged()) {
            this.logger.logError(
                    new IllegalFlowException("this timing is already managed"),
                    this.getClass());
            return;
        }

        // The old notification flag must be read before insertOrUpdate overwrites the stored row
        // with the same uuid.
        boolean manageAlarm = false;
        TimingImpl oldTiming = (TimingImpl) this.queryForUuid(realm, model.getUuid());
        if (oldTiming != null) {
            manageAlarm = oldTiming.isNotificationEnabled();
        }
        // insertOrUpdate replaces any row with the same primary key; Realm requires an open write
        // transaction here.
        realm.insertOrUpdate(model);
        if (manageAlarm || model.isNotificationEnabled())
            rescheduleAllAlarms(realm, context);

    }

    /**
     * Fetches the server's timings changed since sinceDate and merges them locally with the same
     * date rules used after a send.
     */
    public void updateTimingsFromServer(final Realm realm, final Date sinceDate) throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException, AndamanSQLException {
        final Collection<TimingReadDTO> timingsDTOs = this.andamanContextService.getAllTimings(sinceDate);
        this.updateTimingsFromDTO(realm, timingsDTOs);
    }

    /**
     * Sends local timings modified or invalidated since sinceDate, then merges the server's
     * response back so server-side values are stored locally. When nothing changed, no request is
     * made.
     */
    public void sendTimingsToServer(final Realm realm, final Date sinceDate) throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException, AndamanSQLException {
        final OrderedRealmCollectionSnapshot<? extends Timing> timings = this.querySince(realm, sinceDate)
                .createSnapshot();
        if (NullUtils.isCollectionEmpty(timings)) {
            return;
        }
        final List<TimingUpdateDTO> timingsDTO = this.timingMapper.toUpdateDTO(timings);
        final Collection<TimingReadDTO> timingsDTOs = this.andamanContextService.updateTimings(timingsDTO);
        this.updateTimingsFromDTO(realm, timingsDTOs);
    }

    /**
     * Creates a <b>managed</b> object just like {@link #createUnManagedObject(String, String, Date, String, String, String, String)} does.
     * <p>
     * This is an <b>upsert</b>, eg. it will be updated if a same primary key exists in the persistence layer.
     *
     * @param realm       the realm instance, in transaction
     * @param primaryKey  the primaryKey. May be null or empty, in this case a suitable value is automatically generated.
     * @param amiBase the reference for this new alarm
     * @return a managed object
     */
    public Timing createManagedObject(final Realm realm, final String primaryKey, final AmiBase amiBase) {

        // A null or empty key is replaced by a fresh uuid, and that value becomes both the primary
        // key and the uuid.
        final String nonNullPrimaryKey = NullUtils.isStringEmpty(primaryKey) ? getNewUuid() : primaryKey;

        // Same namespace rule as in createUnManagedObject: a prefixed device id, or the fixed
        // marker key when there is no device id.
        String namespaceKey = this.deviceController.get().getCurrentDeviceId();
        if (namespaceKey == null) {
            namespaceKey = "com.mirovan.bug.NO_DEVICE_ID";
        } else {
            namespaceKey = "com.mirovan." + namespaceKey;
        }

        // copyToRealmOrUpdate returns the managed copy. That copy, not the detached instance built
        // here, is what callers must modify afterwards.
        return realm.copyToRealmOrUpdate(
                (TimingImpl) this.createUnManagedObject(
                        nonNullPrimaryKey,
                        nonNullPrimaryKey,
                        null,
                        namespaceKey,
                        this.amiBaseController.get()
                                .getShallowAmiContainer(amiBase)
                                .getUuid(),
                        amiBase.getTamiId(),
                        amiBase.getMultiId()));
    }

    /**
     * Merges server DTOs in a single transaction. An unknown uuid is inserted as a new timing. A
     * known uuid is overwritten only when the DTO wins the date comparison. A null or empty
     * collection does nothing.
     */
    private void updateTimingsFromDTO(
            final Realm realm,
            final Collection<TimingReadDTO> timingsDTOs) throws AndamanSQLException {

        if (NullUtils.isCollectionEmpty(timingsDTOs)) {
            return;
        }

        RealmUtils.executeTransaction(realm,
                transactionRealm -> {
                    for (final TimingReadDTO timingDTO : timingsDTOs) {
                        final Timing timing = this.queryForUuid(transactionRealm, timingDTO.getUuid());
                        if (timing == null) {
                            // The DTO uuid is used as both primary key and uuid, so later merges
                            // of the same timing find it through queryForUuid.
                            final TimingImpl newTiming = (TimingImpl) this.createUnManagedObject(
                                    timingDTO.getUuid(),
                                    timingDTO.getUuid(),
                                    null,
                                    timingDTO.getNamespaceKey(),
                                    timingDTO.getEhrId(),
                                    timingDTO.getTamiId(),
                                    timingDTO.getAmiMultiId());
                            // Removes the creation-time stamp set by createUnManagedObject before
                            // the DTO values are applied, so the device clock is not what marks
                            // this server-sourced entry as modified.
                            newTiming.setModificationDate(null);
                            this.timingMapper.updateEntity(timingDTO, newTiming);
                            transactionRealm.insert(newTiming);
                        } else {

                            // The DTO is applied only when isDateMoreRecent accepts its
                            // modification date or its invalidation date against the local ones;
                            // otherwise the local entry stays unchanged.
                            if (!this.timedTrackedEntityController.isDateMoreRecent(timingDTO.getModificationDate(), timing.getModificationDate())
                                    && !this.timedTrackedEntityController.isDateMoreRecent(timingDTO.getInvalidationDate(), timing.getInvalidationDate())) {
                                continue;
                            }

                            // The timing came from a query inside this transaction, so it is
                            // managed and the mapper's changes are persisted directly.
                            this.timingMapper.updateEntity(timingDTO, timing);
                        }
                    }
                });
    }

    /**
     * Finds the record a timing belongs to. It resolves the container from namespaceKey and ehrId,
     * then takes the latest record with the timing's tamiId and amiMultiId. Returns null if any of
     * the three ids is null or the container cannot be resolved.
     */
    public AmiBase getAmibaseFromTiming(final Timing timing) {
        final String ehrId = timing.getEhrId();
        final String tamiId = timing.getTamiId();
        final String amiMultiId = timing.getAmiMultiId();
        if (ehrId == null || amiMultiId == null || tamiId == null) {
            return null;
        }
        final AmiContainer amiContainer = this.amiContainerController.get()
                .resolveById(timing.getNamespaceKey(), ehrId);
        if (amiContainer == null) {
            return null;
        }
        return this.amiContainerLazyCacheController.get()
                .lastAmiByTamiAndMultiId(amiContainer, tamiId, amiMultiId);
    }

    /**
     * Returns the non-invalidated timings with the record's multi id and tami id that belong to
     * any (namespaceKey, ehrId) pair mapped to its container. The result is a snapshot, so it does
     * not change while the caller edits timings.
     */
    public List<? extends Timing> getValidTimingsForAmiBase(final Realm realm, final AmiBase amiBase) {
        final AmiContainer amiContainer = this.amiBaseController.get().getShallowAmiContainer(amiBase);
        if (amiContainer == null) {
            return Collections.emptyList();
        }
        final String tamiId = amiBase.getTamiId();
        final String amiMultiId = amiBase.getMultiId();

        final RealmQuery<? extends Timing> query = this.queryFor(realm)
                .isNull("invalidationDate")
                .and()
                .equalTo("amiMultiId", amiMultiId)
                .and()
                .equalTo("tamiId", tamiId)
                .and();
        // Becomes true once the first mapping entry has opened the outer group; every later entry
        // is joined to it with or().
        boolean isFirst = false;
        for (final AmiContainerMappingEntry mappingEntry : this.amiContainerMappingEntryController.getMappingEntries(realm, amiContainer).createSnapshot()) {
            if (isFirst) {
                query.or();
            } else {
                isFirst = true;
                query.beginGroup();
            }
            query.beginGroup()
                    .equalTo("namespaceKey", mappingEntry.getKey())
                    .and()
                    .equalTo("ehrId", mappingEntry.getValue())
                    .endGroup();
        }
        // With no mapping entries no timing can belong to the container, so an empty list is
        // returned instead of running the partly built query.
        if (!isFirst) {
            return Collections.emptyList();
        }
        query.endGroup();

        return query.findAll()
                .createSnapshot();
    }

    /**
     * Create a new administrative statement for the given timing and a date.
     * @param timing Timing to create a statement for
     * @param dateTiming Date of the new statement
     * @return Uuid of created statement, or null if the statement of the timing cannot be found
     */
    public String createAdministrativeStatement(final Timing timing, final Date dateTiming) throws InconsistentDataException, AndamanSQLException {
        // Follows timing to record, then to the first reference pointing at that record, then to
        // the statement that holds the reference. The statement is refreshed and handed to
        // MedicationController with the timing uuid. Null is returned as soon as any link is
        // missing.
        final AmiBase amiBase = this.getAmibaseFromTiming(timing);
        if (amiBase == null) {
            return null;
        }
        // The references are copied into a list and the first one is taken; no references gives
        // null.
        final AmiRef amiRef = NullUtils.safeGetFirst(NullUtils.safeArrayListCopy(this.amiBaseController.get().getAmiRefsReferencing(amiBase)));
        if (amiRef == null) {
            return null;
        }
        final AmiBase statementAmiBase = this.amiBaseController.get().getShallowAmiBase(amiRef);
        if (statementAmiBase == null) {
            return null;
        }
        this.amiBaseController.get().refresh(statementAmiBase);

        return this.medicationController.createAdministrationForStatement(timing.getUuid(), statementAmiBase, dateTiming);
    }

    /**
     * Retrieve an administrative statement corresponding to the desired timing and a date.
     * May return null if the associated statement is not found, no administrative
     * statement is found for the date, or a date cannot be parsed.
     * @param timing Timing to retrieve statement from.
     * @param dateTiming Date to check in the statement.
     * @return The associated administrative statement if any.
     */
    public AmiBase getAdministrativeStatement(final Timing timing, final Date dateTiming) throws AndamanSQLException {
        // Uses the same timing, record, reference and statement chain as
        // createAdministrativeStatement, then asks MedicationController for the administration at
        // dateTiming.
        final AmiBase amiBase = this.getAmibaseFromTiming(timing);
        if (amiBase == null) {
            return null;
        }
        final AmiRef amiRef = NullUtils.safeGetFirst(NullUtils.safeArrayListCopy(this.amiBaseController.get().getAmiRefsReferencing(amiBase)));
        if (amiRef == null) {
            return null;
        }
        final AmiBase statementAmiBase = this.amiBaseController.get().getShallowAmiBase(amiRef);
        if (statementAmiBase == null) {
            return null;
        }
        this.amiBaseController.get().refresh(statementAmiBase);
        try {
            return this.medicationController.getAdministrationForStatement(timing.getUuid(), statementAmiBase, dateTiming);
        } catch (ParseException e) {
            logger.logError("Date parsing exception while retrieving administrative statement", e, getClass());
            return null;
        }
    }

    /**
     * Update the status of the administrative statement of the given timing at the given date to `notDone`.
     *
     * @param timing a Timing
     * @param todayDate the date of the administrative statement to update
     */
    public void updateAdministrativeStatement(Timing timing, Date todayDate) throws AndamanSQLException, InconsistentDataException {
        // Looks up the administration for the timing and date, refreshes it, and sets its status
        // to "li.notDone"; nothing happens when none is found.
        final AmiBase amiBase = this.getAdministrativeStatement(timing, todayDate);
        if (amiBase == null) {
            return;
        }
        this.amiBaseController.get().refresh(amiBase);
        this.medicationController.updateAdministrationStatusForStatement(amiBase, "li.notDone");
    }

    /**
     * Passes the record whose id equals the timing uuid to MedicationController for invalidation;
     * a null uuid is ignored.
     */
    public void invalidateAdministration(String timingUuid) {
        if (timingUuid == null) {
            return;
        }
        AmiBase amiBase = (AmiBase) this.amiBaseController.get().queryForId(timingUuid);
        this.medicationController.invalidateAdministrationForStatement(amiBase);
    }

    /**
     * Formats each Date as "HH:mm:00" in the default time zone, so 8:05 gives "08:05:00".
     * Locale.US keeps the digits ASCII, and seconds are always written as 00. A null list gives an
     * empty list.
     */
    public List<String> listTimeOfDayToString(final List<? extends Date> timeOfDay) {
        if (timeOfDay == null) {
            return Collections.emptyList();
        }
        final List<String> list = new ArrayList<>();
        final Calendar cal = Calendar.getInstance();
        for (final Date date : timeOfDay) {
            cal.setTime(date);
            list.add(String.format(Locale.US,"%02d:%02d:00",
                    cal.get(Calendar.HOUR_OF_DAY),
                    cal.get(Calendar.MINUTE)));
        }
        return list;
    }

    /**
     * Inverse of listTimeOfDayToString. For "08:30:00" it reads characters 0-1 as the hour and 3-4
     * as the minute. The day, seconds and milliseconds of each resulting Date are taken from the
     * current time, because the Calendar starts at now.
     */
    public List<Date> stringToListTimeOfDay(final Iterable<? extends String> stringTimeOfDay) {
        if (stringTimeOfDay == null) {
            return new ArrayList<>();
        }
        final List<Date> listDate = new ArrayList<>();
        final Calendar cal = Calendar.getInstance();
        for (final String time : stringTimeOfDay) {
            // Null or empty strings are skipped.
            if (NullUtils.isStringEmpty(time)) {
                continue;
            }
            // -1 is the fallback passed in for unparsable digits; an entry where either part gives
            // -1 is skipped.
            final int hourOfDay = com.mirovan.android.util.NullUtils.safeStringToInt(time.substring(0, 2), -1);
            final int minute = com.mirovan.android.util.NullUtils.safeStringToInt(time.substring(3, 5), -1);
            if (hourOfDay == -1 || minute == -1) {
                continue;
            }
            cal.set(Calendar.HOUR_OF_DAY, hourOfDay);
            cal.set(Calendar.MINUTE, minute);
            // getTime() creates a new Date, so reusing one Calendar does not make entries share
            // state.
            listDate.add(cal.getTime());
        }

        return listDate;
    }

    /**
     * For "ami.dosage" timings the title is the printable value of the parent of the first
     * reference pointing at the record. For any other tami id, or when that parent cannot be
     * found, the failure is logged and the default title translation is returned.
     */
    public String getTitleTiming(final Timing timing, final AmiBase amiBase) {
        switch (NullUtils.safeString(timing.getTamiId())) {
            case "ami.dosage":
                final AmiRef firstAmiRefReferencing = this.amiBaseController.get().getFirstAmiRefReferencing(amiBase);
                if (firstAmiRefReferencing != null) {
                    final AmiBase parent = this.amiRefController.getAmiRefParent(firstAmiRefReferencing);
                    if (parent != null) {
                        return amiController.getPrintableValue(parent);
                    }
                }
                this.logger.logError(
                        new IllegalStateException(String.format("Cannot retrieve parent for this AmiBase : %s", amiBase.getUuid())),
                        this.getClass());
                return translationsController.getTranslation("alarm.default.title");
            default:
                this.logger.logError(
                        new IllegalStateException(String.format("There is no alarm title for this tamiId : %s", timing.getTamiId())),
                        this.getClass());
                return translationsController.getTranslation("alarm.default.title");
        }
    }

    /**
     * Takes the "marker.timingMessage" template of the record's tami and fills it with values from
     * the record. The first element of the replacer's pair is the text. A missing template is
     * logged and the default message is returned.
     */
    public String getMessageTiming(final AmiBase amiBase) {
        final String tamiId = amiBase.getTamiId();
        final Tami tami = amiDictController.tamiById(tamiId);
        final String markerValue = this.markerController.valueOfMarker(tami, "marker.timingMessage");
        if (markerValue == null) {
            this.logger.logError(new IllegalStateException(String.format("there is no alarm message for this tamiId : %s", tamiId)), this.getClass());
            return translationsController.getTranslation("alarm.default.message");
        }
        return this.markerValueReplacer.translateMarkerValue(amiBase, markerValue).first.toString();
    }

    /**
     * Same as the single-argument variant, but the template comes from the timing's tami id. The
     * default message is also returned when the record is null.
     */
    public String getMessageTiming(final Timing timing, final AmiBase amiBase) {
        final String tamiId = timing.getTamiId();
        final Tami tami = this.amiDictController.tamiById(tamiId);
        final String markerValue = this.markerController.valueOfMarker(tami, "marker.timingMessage");
        if (markerValue == null) {
            this.logger.logError(new IllegalStateException(String.format("there is no alarm message for this tamiId : %s", tamiId)), this.getClass());
        } else {
            if (amiBase != null) {
                return this.markerValueReplacer.translateMarkerValue(amiBase, markerValue).first.toString();
            }
            this.logger.logError(new IllegalStateException(String.format("cannot retrieve value for this amibase : %s", timing.getAmiMultiId())), this.getClass());
        }
        return this.translationsController.getTranslation("alarm.default.message");
    }

    /**
     * Returns the uuid of the first record that a reference to the given record resolves to.
     * References with a null value, or whose record cannot be resolved, are logged and skipped.
     * Returns null when none qualifies.
     */
    public String getMedicationStatementUuid(final AmiBase firstMedicationAmiRefParent) {
        for (final AmiRef amiRef : NullUtils.safeLoop(this.amiBaseController.get().getAmiRefsReferencing(firstMedicationAmiRefParent))) {
            if (amiRef.getValue() == null) {
                this.logger.logError(new NullPointerException(String.format("AmiRef has a null value. Tami: %s.", amiRef.getTamiId())), this.getClass());
                continue;
            }
            final AmiBase parentAmiBase = this.amiBaseController.get().getShallowAmiBase(amiRef);
            if (parentAmiBase == null) {
                this.logger.logError(new NullPointerException(String.format("amiBase has a null value. Tami: %s.", amiRef.getTamiId())), this.getClass());
                continue;
            }
            return parentAmiBase.getUuid();
        }
        return null;
    }

    /**
     * Computes up to limit upcoming occurrences of non-invalidated timings, optionally only those
     * with notifications on. The calculation starts from now and has no end date.
     */
    public List<ScheduledTiming<Timing>> getNextTimings(final Realm realm, final int limit, final boolean onlyNotificationEnabled) {
        RealmQuery<? extends Timing> timingsQuery = this.queryFor(realm)
                .isNull("invalidationDate");
        if (onlyNotificationEnabled) {
            timingsQuery.and()
                    .equalTo("notificationEnabled", true);
        }

        return this.timingCalculator.calculateDatesForTiming(timingsQuery.findAll(), limit, new Date(), null);
    }

    /**
     * Computes occurrences inside a window that starts at date and ends one day minus one second
     * later. A date at midnight gives a window ending at 23:59:59 the same day; a date at 10:00
     * gives one ending at 09:59:59 the next day. Only timings of the container are considered.
     */
    public List<ScheduledTiming<Timing>> getTimingsFromDate(final Realm realm, final int limit, final Date date, final AmiContainer amiContainer) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.DAY_OF_MONTH, 1);
        cal.add(Calendar.SECOND, -1);
        final Date endDate = cal.getTime();
        RealmResults<? extends Timing> timings = this.queryBetweenDates(realm, date, endDate, amiContainer);
        return this.timingCalculator.calculateDatesForTiming(timings, limit, date, endDate);
    }

    /**
     * Looks for an administration already recorded for this occurrence. It goes from each
     * reference pointing at the container statement to its record, to that record's
     * non-invalidated "amiref.administration" references, to the administrations they point to.
     * Returns the first administration whose timing-uuid qualifier equals the timing uuid and
     * whose theoretical-take date compares equal to the occurrence date, or null.
     */
    public AmiBase checkIfScheduledTimingIsTaken(final ScheduledTiming<Timing> scheduledTiming, final AmiBase containerStatement) {
        if (scheduledTiming.getTiming() == null || scheduledTiming.getTiming().getUuid() == null) {
            return null;
        }
        final DateComparator dateComparator = new DateComparator();
        final AmiBaseController amiBaseController = this.amiBaseController.get();

        for (final AmiRef firstMedicationAmiRef : NullUtils.safeLoop(amiBaseController.getAmiRefsReferencing(containerStatement))) {
            if (firstMedicationAmiRef.getValue() == null) {
                this.logger.logError(new NullPointerException(String.format("AmiRef has a null value. Tami: %s.", firstMedicationAmiRef.getTamiId())), this.getClass());
                continue;
            }
            final AmiBase parentAmiBase = amiBaseController.getShallowAmiBase(firstMedicationAmiRef);
            if (parentAmiBase == null) {
                this.logger.logError(new NullPointerException(String.format("amiBase has a null value. Tami: %s.", firstMedicationAmiRef.getTamiId())), this.getClass());
                continue;
            }
            // The parent is fetched again by uuid before its references are read.
            final AmiBase managedParent = (AmiBase) amiBaseController.queryForId(parentAmiBase.getUuid());

            final List<AmiRef> amiRefs = amiBaseController.allNotInvalidatedAmiRefByTamiId(managedParent, "amiref.administration");
            if (NullUtils.isCollectionEmpty(amiRefs)) {
                continue;
            }
            for (final AmiRef amiRef : amiRefs) {
                final AmiBase virtualAdministrationStatement = this.amiRefController.getAmiBaseReferenced(amiRef);
                final Qualifier timingUuidQualifier = amiBaseController.lastNotInvalidatedQualifierById(virtualAdministrationStatement, "qualifier.uuidTiming");
                final Qualifier dateQualifier = amiBaseController.lastNotInvalidatedQualifierById(virtualAdministrationStatement, "qualifier.theoreticalTake");
                // Administrations missing either qualifier cannot be matched to an occurrence and
                // are skipped.
                if (timingUuidQualifier == null) {
                    continue;
                }
                if (dateQualifier == null) {
                    continue;
                }
                Date date;
                try {
                    // A qualifier value that fails to parse is logged and that administration is
                    // skipped; a null result is skipped too.
                    date = DateUtils.parseServerFormatDate(dateQualifier.getValue());
                } catch (final ParseException e) {
                    this.logger.logError(String.format("Could not parse date from qualifier value: %s", dateQualifier.getValue()), e, this.getClass());
                    continue;
                }
                if (date == null) {
                    continue;
                }
                if (scheduledTiming.getTiming().getUuid().equals(timingUuidQualifier.getValue()) &&
                        dateComparator.compare(date, scheduledTiming.getDate()) == 0) {
                    return virtualAdministrationStatement;
                }
            }
        }

        return null;
    }

    /**
     * Returns true when the record has no status qualifier or its status is none of "li.notDone",
     * "li.stopped", "li.onHold" and "li.enteredInError". A null status value becomes an empty
     * string and also gives true.
     */
    public boolean checkAdminStatus(final AmiBase amiMedication) {
        final Qualifier currentStatus = this.amiBaseController.get()
                .lastNotInvalidatedQualifierById(amiMedication, "qualifier.status");
        if (currentStatus == null) {
            return true;
        }
        final String value = NullUtils.safeString(currentStatus.getValue());
        return !value.equals("li.notDone") &&
                !value.equals("li.stopped") &&
                !value.equals("li.onHold") &&
                !value.equals("li.enteredInError");
    }

    /**
     * Resolves the timing's record as getAmibaseFromTiming does, but without the null-id checks,
     * and pairs it with the first section and subsection of its tami. Section and subsection stay
     * null when the tami or its section pair is not found.
     */
    public AmiBaseAndSection getAmiBaseAndSectionFromTiming(final Realm realm, final Timing timing) {
        final AmiContainer amiContainer = this.amiContainerController.get().resolveById(timing.getNamespaceKey(), timing.getEhrId());
        final String tamiId = timing.getTamiId();

        final AmiBase amiBase = this.amiContainerLazyCacheController.get().lastAmiByTamiAndMultiId(amiContainer, tamiId, timing.getAmiMultiId());
        final Tami tami = this.amiDictController.tamiById(tamiId);
        Section section = null;
        SubSection subSection = null;
        if (tami != null) {
            // The commons-lang3 Pair is raw, so its key and value are cast to Section and
            // SubSection.
            final org.apache.commons.lang3.tuple.Pair firstSectionForTami = this.amiDictController.getFirstSectionForTami(tami);
            if (firstSectionForTami != null) {
                section = (Section) firstSectionForTami.getKey();
                subSection = (SubSection) firstSectionForTami.getValue();
            }
        }
        return new AmiBaseAndSection(amiBase, section, subSection);
    }

    /**
     * Builds one display line per part that is set, in this order: period, count, number of times
     * of day, event timings, days of week. For example, period 2 with a unit, countMin 3 and two
     * times of day give "each 2 <unit>", "3 times" and "2 timesADay", with each word translated. A
     * null timing gives an empty list.
     */
    public List<String> getPrintableValue(final Timing timing) {
        final List<String> strings = new ArrayList<>();

        if (timing == null) {
            return strings;
        }
        if (timing.getPeriod() != null && timing.getPeriodUnit() != null) {
            strings.add(this.getPeriodPrintableValue(timing));
        }

        // A count of 0 is shown like a missing count, which matches updateReminderCount storing 0
        // as null.
        if (timing.getCountMin() != null && timing.getCountMin() != 0) {
            strings.add(String.format(Locale.getDefault(), "%d %s", timing.getCountMin(), this.translationsController.getTranslation("times")).trim());
        }

        if (!NullUtils.isCollectionEmpty(timing.getTimeOfDay())) {
            strings.add(String.format(Locale.getDefault(), "%d %s", NullUtils.safeGetSize(timing.getTimeOfDay()), this.translationsController.getTranslation("timesADay")).trim());
        }

        if (!NullUtils.isCollectionEmpty(timing.getWhen())) {
            strings.add(this.getWhenPrintableValue(timing));
        }

        if (!NullUtils.isCollectionEmpty(timing.getDayOfWeek())) {
            strings.add(this.getDayOfWeekPrintableValue(timing));
        }

        return strings;
    }

    /**
     * A period above 1 is printed without decimals, so 2.0 gives "each 2 <unit>" and 1.5 rounds to
     * 2. A period of 1 or less omits the number and gives "each <unit>". The unit text comes from
     * the translation key of the period unit enum.
     */
    private String getPeriodPrintableValue(final Timing frequency) {
        if (frequency.getPeriod() > 1) {
            return String.format(Locale.getDefault(), "%s %.0f %s", this.translationsController.getTranslation("each"), frequency.getPeriod(), this.translationsController.getTranslation(frequency.getPeriodUnitEnum().getTranslationKey()));
        }
        return String.format(Locale.getDefault(), "%s %s", this.translationsController.getTranslation("each"), this.translationsController.getTranslation(frequency.getPeriodUnitEnum().getTranslationKey()));
    }

    /**
     * Starts with a newline, then lists the translated event names separated by commas. Values
     * that do not convert to an EventTiming are skipped and add no separator.
     */
    private String getWhenPrintableValue(final Timing frequency) {
        final StringBuilder list = new StringBuilder();
        list.append("\n");
        boolean firstLoop = false;
        for (final String iWhen : frequency.getCollectionWhen()) {
            final EventTiming event = PrimaryIdentifiedEntity.EnumConverter.convertToEnum(EventTiming.class, iWhen);
            if (event == null) {
                continue;
            }
            // The flag becomes true after the first entry is written, so a comma is placed only
            // between entries.
            if (firstLoop) {
                list.append(", ");
            } else {
                firstLoop = true;
            }
            list.append(this.translationsController.getTranslation(event.getTranslationKey()));
        }
        return list.toString();
    }

    /**
     * Same layout as getWhenPrintableValue, with a translated "each " prefix before the day names.
     * Values that are not a DayOfWeek are skipped.
     */
    private String getDayOfWeekPrintableValue(final Timing frequency) {
        final StringBuilder list = new StringBuilder();
        list.append("\n");
        list.append(this.translationsController.getTranslation("each"));
        list.append(" ");
        boolean firstLoop = false;
        for (final String iDow : frequency.getCollectionDayOfWeek()) {
            final DayOfWeek day = PrimaryIdentifiedEntity.EnumConverter.convertToEnum(DayOfWeek.class, iDow);
            if (day == null) {
                continue;
            }
            if (firstLoop) {
                list.append(", ");
            } else {
                firstLoop = true;
            }
            list.append(this.translationsController.getTranslation(day.getTranslationKey()));
        }
        return list.toString();
    }

    /**
     * Update the reminder activation status of an --already existing-- timing.
     * @param timing the timing (frequency). If null, this method returns immediately.
     * @param enableReminder whether reminders shall be issued or not
     */
    public void enableNotification(final Realm realm, final Timing timing, final boolean enableReminder) {
        // The modification date is set even when the flag is unchanged, so querySince picks the
        // timing up for the next send.
        if (timing == null) {
            return;
        }
        timing.setNotificationEnabled(enableReminder);
        timing.setModificationDate(new Date());
    }

    /**
     * Sets the invalidation date on the timing that queryForAmiBase selects, the one with the
     * lowest primary key. The modification date is left alone, but querySince also matches on
     * invalidationDate.
     */
    public void setTimingInvalidationDateForAmiBase(final Realm realm, final AmiBase amiBase, final Date invalidationDate) {
        if (amiBase == null) {
            return;
        }
        final Timing queryForAmiBase = this.queryForAmiBase(realm, amiBase);
        if (queryForAmiBase == null) {
            return;
        }
        queryForAmiBase.setInvalidationDate(invalidationDate);
    }

    /**
     * Writes the timing's notification flag back to a dosage record as a new
     * "qualifier.timingEnableNotification" qualifier. Records with other tami ids are left as they
     * are.
     */
    public void updateAmiBaseFromTiming(final Timing timing) {
        if (timing == null) {
            return;
        }
        final AmiBase amiBase = this.getAmibaseFromTiming(timing);
        if (amiBase == null) {
            return;
        }
        final AmiContainer amiContainer = this.amiBaseController.get().getShallowAmiContainer(amiBase);
        switch (amiBase.getTamiId()) {
            case "ami.dosage":
                final Qualifier qualifier = this.amiBaseController.get()
                        .lastNotInvalidatedQualifierById(amiBase, "qualifier.timingEnableNotification");
                // A new qualifier is written only when none exists, its value is null, or the
                // parsed value differs. For example, a stored "true" with notifications off gives
                // true != false, so "false" is written.
                if (qualifier == null || qualifier.getValue() == null || NullUtils.isTrue(Boolean.parseBoolean(qualifier.getValue()) != timing.isNotificationEnabled())) {
                    try {
                        this.amiBaseController.get().createQualifier(amiContainer, amiBase, "qualifier.timingEnableNotification", 33, Boolean.toString(timing.isNotificationEnabled()));
                    } catch (final AndamanException | NullPointerException e) {
                        this.logger.logError(String.format("Can't update AMI. TAMI: %s", "qualifier.timingEnableNotification"), e, this.getClass());
                    }
                }
                break;
        }
    }

    /**
     * Update a timing from an --already existing and managed-- amiBase whose invalidation
     * and modification dates has been properly updated. The timing is created if it does not exist yet.
     * @param realm the realm instance sharing the above-mentioned amiBase
     * @param field one of {@link TimingImpl.Fields} denoting which qualifier shall be applied on timing
     * @param amiBase the amiBase that initially triggered timing update. Shall have been previously managed
     *                and its modification/invalidation dates updated.
     * @param val the data, as String representation of the timing qualifier that got/will be updated.
     */
    public void updateTimingFromAmiBase(final Realm realm, final String field, final AmiBase amiBase, final String val) {

        // Only ParseException from date parsing is caught here. NumberFormatException from the
        // Integer and Double parses below reaches the caller.
        try {

            // Maps the field name to a TimingImpl.Fields constant. An unknown name is logged and
            // the method returns before any timing is created.
            final TimingImpl.Fields fieldKey = NullUtils.enumLookup(TimingImpl.Fields.class, field);
            if (fieldKey == null) {
                this.logger.logError(new IllegalStateException(String.format("unknow field for timing %s", field)), false, this.getClass());
                return;
            }

            // Gets or creates the timing before applying the field, so the first qualifier set on
            // a record is enough to create its timing.
            final Timing timing = this.checkAndCreateTiming(realm, amiBase);
            switch (fieldKey) {
                case notificationEnabled:
                    this.enableNotification(realm, timing, NullUtils.isTrue(Boolean.valueOf(val)));
                    break;
                case startDate:
                    this.updateReminderStartDate(timing, DateUtils.parseServerFormatDate(val));
                    break;
                case endDate:
                    this.updateReminderEndDate(timing, DateUtils.parseServerFormatDate(val));
                    break;
                case period:
                    this.updateReminderPeriod(timing, Double.parseDouble(val));
                    break;
                case periodUnit:
                    this.updateReminderPeriodUnit(timing, TimingUnit.DAY.getEnum(val));
                    break;
                case enableRepetition:
                    this.updateReminderEnableRepetition(timing, Boolean.parseBoolean(val));
                    break;
                case countMin:
                    this.updateReminderCount(timing, Integer.parseInt(val));
                    break;
                case frequency:
                    this.updateReminderFrequency(timing, Integer.parseInt(val));
                    break;
                case timeOfDay:
                    // "08:00:00|20:00:00" becomes two Dates, which are stored back as strings with
                    // frequency 2.
                    this.updateReminderTimeOfDay(timing, stringToListTimeOfDay(Arrays.asList(splitPattern.split(val))));
                    break;
                case dayOfWeek:
                    // Day-of-week and when values are stored as the raw pipe-separated parts, with
                    // no enum check; the display code skips unknown ones later.
                    this.updateReminderDayOfWeek(timing, Arrays.asList(splitPattern.split(val)));
                    break;
                case when:
                    this.updateReminderWhen(timing, Arrays.asList(splitPattern.split(val)));
                    break;
                case offset:
                    this.updateReminderOffSet(timing, Integer.parseInt(val));
                    break;
                default:
                    this.logger.logWarning(new IllegalStateException(String.format("unmanaged timing qualifier for the field %s and value %s", field, val)), false, this.getClass());
                    break;
            }
        } catch (final ParseException e) {
            this.logger.logError(String.format("Error while parsing value : %s", val), e, this.getClass());
        }
    }

    /**
     * Returns the timing that queryForAmiBase finds, or creates a managed one through
     * createManagedObject, which needs an open write transaction.
     */
    private Timing checkAndCreateTiming(final Realm realm, final AmiBase amiBase) {
        Timing timing = this.queryForAmiBase(realm, amiBase);
        if (timing == null) {
            timing = this.createManagedObject(realm, null, amiBase);
        }
        return timing;
    }

    /**
     * Cancels every scheduled alarm, then creates one for each of the next AppConstants.MAX_ALARMS
     * occurrences of notification-enabled timings. firstNotification is true only for the first
     * entry of the calculated list.
     */
    public void rescheduleAllAlarms(final Realm realm, final Context context) {
        this.alarmController.cancelAllEvents(realm, context, false);

        boolean firstNotification = true;

        for (final ScheduledTiming<Timing> scheduledTiming : this.getNextTimings(realm, AppConstants.MAX_ALARMS, true)) {
            final Timing timing = scheduledTiming.getTiming();

            final AmiBaseAndSection amiBaseAndSectionFromTiming = this.getAmiBaseAndSectionFromTiming(realm, timing);
            this.alarmController.createNotifAlarm(realm, context, timing,
                    amiBaseAndSectionFromTiming.getAmiBase(),
                    amiBaseAndSectionFromTiming.getSection(),
                    scheduledTiming.getDate().getTime(), firstNotification);

            firstNotification = false;

        }
    }

    /**
     * Writes only on change. A null or non-positive period also clears the unit, so a period of 0
     * leaves the timing with no repetition unit.
     */
    public void updateReminderPeriod(final Timing timing, final Double newVal) {
        if (!NullUtils.safeEquals(newVal, timing.getPeriod(), true)) {
            timing.setPeriod(newVal);
            if (newVal == null || newVal <= 0) {
                timing.setPeriodUnitEnum(null);
            }
            timing.setModificationDate(new Date());
        }
    }

    /**
     * A null unit resets the period to 0, which keeps period and unit consistent with the rule in
     * updateReminderPeriod.
     */
    public void updateReminderPeriodUnit(final Timing timing, final TimingUnit newVal) {
        if (!NullUtils.safeEquals(newVal, timing.getPeriodUnitEnum(), true)) {
            timing.setPeriodUnitEnum(newVal);
            if (newVal == null) {
                timing.setPeriod(0d);
            }
            timing.setModificationDate(new Date());
        }
    }

    /**
     * Writes the frequency and bumps the modification date only when the value changes.
     */
    public void updateReminderFrequency(final Timing timing, final Integer newVal) {
        if (!NullUtils.safeEquals(newVal, timing.getFrequency(), true)) {
            timing.setFrequency(newVal);
            timing.setModificationDate(new Date());
        }
    }

    /**
     * Writes the flag and bumps the modification date only when it changes.
     */
    public void updateReminderEnableRepetition(final Timing timing, final Boolean newVal) {
        if (!NullUtils.safeEquals(newVal, timing.getEnableRepetition())) {
            timing.setEnableRepetition(newVal);
            timing.setModificationDate(new Date());
        }
    }

    /**
     * A count of 0 is stored as null, so display and sync treat it the same as no count.
     */
    public void updateReminderCount(final Timing timing, final Integer newVal) {
        if (!NullUtils.safeEquals(newVal, timing.getCountMin())) {
            timing.setCountMin(newVal == null || newVal == 0 ? null : newVal);
            timing.setModificationDate(new Date());
        }
    }

    /**
     * An offset of 0 is stored as null, in the same way as the count.
     */
    public void updateReminderOffSet(final Timing timing, final Integer newVal) {
        if (!NullUtils.safeEquals(newVal, timing.getOffset())) {
            timing.setOffset(newVal == null || newVal == 0 ? null : newVal);
            timing.setModificationDate(new Date());
        }
    }

    /**
     * Replaces the whole time-of-day list and keeps frequency equal to its size; three dates give
     * frequency 3. Null clears the list and restores the default frequency of 1. The modification
     * date is always bumped.
     */
    public void updateReminderTimeOfDay(final Timing timing, final List<Date> timeOfDay) {
        timing.getTimeOfDay().clear();
        if (timeOfDay == null) {
            timing.setFrequency(DEFAULT_FREQUENCY);
        } else {
            final List<String> stringsTimeOfDay = listTimeOfDayToString(timeOfDay);
            timing.getTimeOfDay().addAll(stringsTimeOfDay);
            timing.setFrequency(stringsTimeOfDay.size());
        }
        timing.setModificationDate(new Date());
    }

    /**
     * Replaces the event list with newVal and always bumps the modification date.
     */
    public void updateReminderWhen(final Timing timing, final List<String> newVal) {
        timing.getWhen().clear();
        timing.getWhen().addAll(newVal);
        timing.setModificationDate(new Date());
    }

    /**
     * Replaces the day-of-week list with newVal and always bumps the modification date.
     */
    public void updateReminderDayOfWeek(final Timing timing, final List<String> newVal) {
        timing.getDayOfWeek().clear();
        timing.getDayOfWeek().addAll(newVal);
        timing.setModificationDate(new Date());
    }

    /**
     * Writes the start date and bumps the modification date only when the value changes.
     */
    public void updateReminderStartDate(final Timing timing, final Date newVal) {
        if (!NullUtils.safeEquals(newVal, timing.getStartDate(), true)) {
            timing.setStartDate(newVal);
            timing.setModificationDate(new Date());
        }
    }

    /**
     * Writes the end date and bumps the modification date only when the value changes.
     */
    public void updateReminderEndDate(final Timing timing, final Date newVal) {
        if (!NullUtils.safeEquals(newVal, timing.getEndDate(), true)) {
            timing.setEndDate(newVal);
            timing.setModificationDate(new Date());
        }
    }

    /**
     * Set up a reminder Timing for the given dosage (represented by given amiBase).
     * Reminder "start date" is taken from the start date qualifier of the dosage;
     * nothing is done if that qualifier is missing or empty.
     * @param amiBase must be the Med Dosage statement AmiBase.
     */
    public void createTimingForDosage(final Realm realm, final AmiBase amiBase) {
        // The timing is only looked up or created after the start-date qualifier is known to be
        // present and non-empty.
        final Qualifier qualifier = this.amiBaseController.get().lastNotInvalidatedQualifierById(amiBase, "qualifier.startDate");
        if (qualifier == null) {
            return;
        }
        if (NullUtils.isStringEmpty(qualifier.getValue())) {
            return;
        }

        final Timing timing = this.checkAndCreateTiming(realm, amiBase);
        // Parse failures are reported through the logger passed in rather than thrown.
        final Date startDate = DateUtils.safelyParseServerFormatDate(qualifier.getValue(), this.logger);

        this.updateReminderStartDate(timing, startDate);
    }

    /**
     * Immutable holder for a record and its first section and subsection; any of the three may be
     * null.
     */
    public static final class AmiBaseAndSection {
        private final AmiBase amiBase;
        private final Section section;
        private final SubSection subSection;

        public AmiBaseAndSection(final AmiBase amiBase, final Section section, final SubSection subSection) {
            this.amiBase = amiBase;
            this.section = section;
            this.subSection = subSection;
        }

        @Override
        public boolean equals(final Object o) {
            // An identical reference is equal at once. instanceof rejects null and other types
            // before the fields are compared.
            if (o == this) return true;
            if (!(o instanceof AmiBaseAndSection)) return false;
            final AmiBaseAndSection other = (AmiBaseAndSection) o;
            final AmiBase this$amiBase = this.getAmiBase();
            final AmiBase other$amiBase = other.getAmiBase();
            if (this$amiBase == null ? other$amiBase != null : !this$amiBase.equals(other$amiBase)) return false;
            final Section this$section = this.getSection();
            final Section other$section = other.getSection();
            if (this$section == null ? other$section != null : !this$section.equals(other$section)) return false;
            final SubSection this$subSection = this.getSubSection();
            final SubSection other$subSection = other.getSubSection();
            if (this$subSection == null ? other$subSection != null : !this$subSection.equals(other$subSection))
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Hash over all three fields with PRIME 59 and 43 for a null field. All-null fields
            // give ((1*59+43)*59+43)*59+43 = 357642, so equal holders hash alike.
            final int PRIME = 59;
            int result = 1;
            final AmiBase $amiBase = this.getAmiBase();
            result = result * PRIME + ($amiBase == null ? 43 : $amiBase.hashCode());
            final Section $section = this.getSection();
            result = result * PRIME + ($section == null ? 43 : $section.hashCode());
            final SubSection $subSection = this.getSubSection();
            result = result * PRIME + ($subSection == null ? 43 : $subSection.hashCode());
            return result;
        }

        @Override
        public String toString() {
            return "TimingController.AmiBaseAndSection(amiBase=" + this.getAmiBase() + ", section=" + this.getSection() + ", subSection=" + this.getSubSection() + ")";
        }

        public AmiBase getAmiBase() {
            return this.amiBase;
        }

        public Section getSection() {
            return this.section;
        }

        public SubSection getSubSection() {
            return this.subSection;
        }
    }
}
