/*
 * Keeps local survey records in a Realm database, plus a list of survey statuses held in memory
 * and saved to a file. Queries are limited to one EHR by turning its container's mapping entries
 * into an OR group of (namespace, ehrId) conditions in updateQueryForEhr. The server sync fetches
 * surveys changed since the stored sync date and fetches any unknown submitters first. It then
 * writes surveys and users in one transaction and saves the new sync date and the set of new ami
 * UUIDs to preferences. updateSurveyStatuses or initCache fill the status list, getStatuses
 * filters it, and deleteCache empties it.
 */
package com.mirovan.android.library.datamodel.controllers;

import android.content.Context;
import android.util.Pair;

import com.mirovan.android.common.SerializationController;
import com.mirovan.android.common.comparator.DateComparator;
import com.mirovan.android.library.core.exceptions.AndamanOutOfMemoryException;
import com.mirovan.android.library.core.exceptions.InvalidSerializedObjectException;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.classes.database.SurveyImpl;
import com.mirovan.android.library.datamodel.enums.SurveyOptionType;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.android.library.datamodel.interfaces.AmiContainerMappingEntry;
import com.mirovan.android.library.datamodel.interfaces.Survey;
import com.mirovan.android.library.datamodel.interfaces.SurveyStatus;
import com.mirovan.android.library.datamodel.mapper.SurveyMapper;
import com.mirovan.android.library.datamodel.util.RealmUtils;
import com.mirovan.android.library.network.controllers.AndamanContextService;
import com.mirovan.android.library.network.exceptions.NetworkException;
import com.mirovan.android.library.network.exceptions.WebServiceException;
import com.mirovan.android.util.ConnectivityUtils;
import com.mirovan.android.util.FilesUtils;
import com.mirovan.server.api.dto.mobile.survey.SurveyDTO;
import com.mirovan.server.api.dto.mobile.survey.SurveySubmitDTO;
import com.mirovan.utils.NullUtils;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SurveyController extends PrimaryIdentifiedEntityController<Survey> {
    /**
     * Static, so updateSurveysFromServer runs one sync at a time across every instance of this
     * class.
     */
    private static final Object surveyUpdateLock = new Object();

    private static final boolean ZIP_FILE = false;
    /**
     * The same version is passed when the status file is written and when it is read back.
     */
    private static final int SERIALIZATION_FILE_VERSION = 1;
    private static final String SURVEYS_FILE_EXTENSION = ".a7";
    private static final String STATUS_FILE = "statuses" + SURVEYS_FILE_EXTENSION;
    private final DateComparator dateComparator = new DateComparator();
    private final AmiContainerMappingEntryController amiContainerMappingEntryController;

    private final AndamanUserController andamanUserController;

    private final AndamanContextService contextService;

    private final PreferenceController preferenceController;

    private final SerializationController serializationController;

    private final SurveyMapper surveyMapper;

    /**
     * Null until initCache reads the file or updateSurveyStatuses runs, and an empty list after
     * deleteCache; getStatuses reads it through NullUtils.safeLoop.
     */
    private List<? extends SurveyStatus> surveyStatusesCache;

    @Inject
    public SurveyController(Logger logger,
                            AmiContainerMappingEntryController amiContainerMappingEntryController,
                            AndamanContextService contextService,
                            AndamanUserController andamanUserController,
                            PreferenceController preferenceController,
                            SerializationController serializationController,
                            SurveyMapper surveyMapper) {
        super(logger);
        this.amiContainerMappingEntryController = amiContainerMappingEntryController;
        this.andamanUserController = andamanUserController;

        this.contextService = contextService;
        this.preferenceController = preferenceController;
        this.serializationController = serializationController;

        this.surveyMapper = surveyMapper;
    }

    @Override
    public RealmQuery<? extends Survey> queryFor(Realm realm) {
        return realm.where(SurveyImpl.class);
    }

    /**
     * A null amiUuid returns null without running a query.
     */
    public Survey getSurveyByAmiUuid(Realm realm, String amiUuid) {
        if (amiUuid == null) {
            return null;
        }
        return queryFor(realm).equalTo("amiUuid", amiUuid).findFirst();
    }

    /**
     * If the EHR has no local container, the result is an empty collection rather than null;
     * otherwise the highest index comes first.
     */
    public RealmResults<? extends Survey> getSurveysByEhr(Realm realm, String ehrId) {
        final AmiContainer container = amiContainerMappingEntryController.getLocalAmiContainer(realm, ehrId);
        if (container == null) {
            return emptyCollection(realm);
        }
        return updateQueryForEhr(realm, queryFor(realm), container)
                .sort("index", Sort.DESCENDING)
                .findAll();
    }

    public RealmResults<? extends Survey> getSurveyById(Realm realm, String ehrId, String surveyId) {
        if (surveyId == null) {
            return emptyCollection(realm);
        }
        final AmiContainer container = amiContainerMappingEntryController.getLocalAmiContainer(realm, ehrId);
        if (container == null) {
            return emptyCollection(realm);
        }
        return updateQueryForEhr(realm, queryFor(realm).equalTo("id", surveyId), container)
                .sort("index", Sort.DESCENDING)
                .findAll();
    }


    /**
     * This narrows the results of getSurveyById; a null dashboardGroup matches only surveys whose
     * group is null, not every group.
     */
    public RealmResults<? extends Survey> getSurveyByIdAndDashboardGroup(Realm realm, String ehrId, String surveyId, String dashboardGroup) {
        RealmQuery<? extends Survey> query = getSurveyById(realm, ehrId, surveyId).where();
        if (dashboardGroup == null) {
            query.isNull("dashboardGroup");
        } else {
            query.equalTo("dashboardGroup", dashboardGroup);
        }
        return query.findAll();
    }

    /**
     * Returns the survey with exactly this index among the id matches, or null if none has it.
     */
    public Survey getSurveyById(Realm realm, String ehrId, String surveyId, int index) {
        return getSurveyById(realm, ehrId, surveyId).where().equalTo("index", index).findFirst();
    }

    /**
     * With mapping entries (A, 42) and (B, 7), this appends AND (((namespaceId null OR namespaceId
     * = A) AND ehrId = 42) OR ((namespaceId null OR namespaceId = B) AND ehrId = 7)); with no
     * entries the query is returned unchanged.
     */
    private RealmQuery<? extends Survey> updateQueryForEhr(Realm realm, RealmQuery<? extends Survey> query, AmiContainer container) {
        List<Pair<String, String>> pairs = new ArrayList<>();

        // The entries are copied from a snapshot into plain pairs before the survey query is
        // built.
        for (AmiContainerMappingEntry mappingEntry : amiContainerMappingEntryController.getMappingEntries(realm, container).createSnapshot()) {
            pairs.add(new Pair<>(mappingEntry.getKey(), mappingEntry.getValue()));
        }

        if (!NullUtils.isCollectionEmpty(pairs)) {
            boolean first = true;
            // The whole OR chain sits inside one group so that it joins the earlier conditions
            // with AND as a single term.
            query.and().beginGroup();
            for (Pair<String, String> pairEntry : NullUtils.safeLoop(pairs)) {
                if (first) {
                    first = false;
                } else {
                    query.or();
                }
                query.beginGroup().beginGroup()
                        .isNull("namespaceId")
                        .or()
                        .equalTo("namespaceId", pairEntry.first)
                        .endGroup()
                        .and()
                        .equalTo("ehrId", pairEntry.second)
                        .endGroup();
            }
            query.endGroup();
        }
        return query;

    }

    /**
     * Finds the completed survey (non-null effectiveEndDate) with this id and the highest index
     * below the given one; for example, index 3 may return a completed survey at index 2 or lower.
     */
    public Survey getLastSurvey(Realm realm, AmiContainer container, String id, int index) {
        if (id == null) {
            return null;
        }
        return updateQueryForEhr(realm, queryFor(realm)
                .equalTo("id", id)
                .and().isNotNull("effectiveEndDate").and().lessThan("index", index), container)
                .sort("index", Sort.DESCENDING)
                .findFirst();
    }

    /**
     * Each stored name is resolved through HISTORY.getEnum; names it cannot resolve are dropped,
     * and a null survey gives an empty list.
     */
    public List<SurveyOptionType> getOptionTypes(Survey survey) {
        List<SurveyOptionType> samfSurveyOptionTypes = new ArrayList<>();
        if (survey == null) {
            return samfSurveyOptionTypes;
        }
        for (String name : survey.getSurveyOptionTypes()) {
            SurveyOptionType samfSurveyOptionType = SurveyOptionType.HISTORY.getEnum(name);
            if (samfSurveyOptionType != null) {
                samfSurveyOptionTypes.add(samfSurveyOptionType);
            }
        }
        return samfSurveyOptionTypes;
    }

    public boolean canEdit(Survey survey) {
        // The null check comes first because isLocked and hasExpired read dates from the survey
        // without checking it.
        return survey != null && !(survey.isReadOnly() || isCompleted(survey) || isLocked(survey) || hasExpired(survey));
    }

    public boolean isCompleted(Survey survey) {
        return survey != null && survey.getEffectiveEndDate() != null;
    }

    /**
     * True when the flag is set, or when the survey is not completed and its estimated end has
     * passed; a completed survey without the flag gives false.
     */
    public boolean isAutoCompleted(Survey survey) {
        if (survey == null) {
            return false;
        }
        if (survey.isAutoCompleted()) {
            return true;
        } else if (survey.getEffectiveEndDate() == null) {
            return hasExpired(survey);
        }
        return false;
    }

    /**
     * Without an estimated end date a survey never expires; an end date equal to now already
     * counts as expired.
     */
    public boolean hasExpired(Survey survey) {
        final Date estimatedEndDate = survey.getEstimatedEndDate();
        if (estimatedEndDate == null) {
            return false;
        }
        return dateComparator.compare(estimatedEndDate, new Date()) <= 0;
    }

    /**
     * A missing start date counts as locked, and so does a start date at or after now.
     */
    public boolean isLocked(Survey survey) {
        final Date startDate = survey.getStartDate();
        if (startDate == null) {
            return true;
        }
        return dateComparator.compare(startDate, new Date()) >= 0;
    }

    public void updateSurveysFromServer(Realm realm, Context context) throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException {
        synchronized (surveyUpdateLock) {
            if (!ConnectivityUtils.isConnectedOrConnecting(context)) {
                logger.logDebug("No network to update translations from server", getClass());
                return;
            }

            // The time is taken before the download, so changes made on the server during the
            // download fall after the stored date and are fetched again next time.
            final Date syncDate = new Date();

            Date previousDate = preferenceController.getDate("last_survey_synchro_date", (Date) null);
            Set<String> submitterIds = new HashSet<>();

            final List<SurveyDTO> allSurvey = contextService.getAllSurvey(previousDate);
            // Collects submitters not yet in Realm so they can be fetched in one call before any
            // write happens.
            for (SurveyDTO survey : NullUtils.safeLoop(allSurvey)) {
                String submitterId = survey.getSubmitterId();

                if (!andamanUserController.exists(realm, submitterId)) {
                    submitterIds.add(submitterId);
                }
            }
            final List andamanUsers = andamanUserController.retrieveAndamanUsers(submitterIds);
            // If there are no surveys, the method returns before the sync date is stored, so the
            // next call uses the same previousDate.
            if (NullUtils.isCollectionEmpty(allSurvey)) {
                logger.logDebug("No new survey", getClass());
                return;
            }

            Set<String> newSurveyListSync = preferenceController.getStringSet("new_survey_list_sync", new HashSet<>());
            if (newSurveyListSync == null) {
                newSurveyListSync = new HashSet<>();
            }
            // This is the same set object, so UUIDs that the transaction adds are also in
            // newSurveyListSync when it is saved below.
            final Set<String> finalNewSurveyListSync = newSurveyListSync;
            RealmUtils.executeThrowingTransaction(realm, transactionRealm -> {
                updateSurveysFromServer(transactionRealm, allSurvey, finalNewSurveyListSync);
                andamanUserController.insertAndamanUsers(transactionRealm, andamanUsers);
            });

            // Reached only after the transaction call returns normally.
            preferenceController.putDate("last_survey_synchro_date", syncDate);
            if (!NullUtils.isCollectionEmpty(allSurvey)) {
                preferenceController.putStringSet("new_survey_list_sync", newSurveyListSync);
            }
        }
    }

    /**
     * Surveys are matched by uuid. An unknown survey gets a new primary key and its amiUuid is
     * added to newAmiUuids, then the mapper overwrites its fields from the DTO.
     */
    private void updateSurveysFromServer(Realm realm, List<SurveyDTO> allSurvey, Set<String> newAmiUuids) {
        for (SurveyDTO surveyDTO : allSurvey) {
            SurveyImpl survey = (SurveyImpl) queryFor(realm).equalTo("uuid", surveyDTO.getUuid()).findFirst();
            if (survey == null) {
                survey = new SurveyImpl(getSuitablePrimaryKeyForEntity());
                newAmiUuids.add(surveyDTO.getAmiUuid());
            }
            surveyMapper.updateSurvey(surveyDTO, survey);

            // The option list is read from the object that copyToRealmOrUpdate returns, so the
            // default HISTORY entry is added to the managed record; an empty list is given that
            // one default.
            RealmList<String> surveyOptionTypes = realm.copyToRealmOrUpdate(survey).getSurveyOptionTypes();
            if (surveyOptionTypes.isEmpty()) {
                surveyOptionTypes.add(SurveyOptionType.HISTORY.getValue());
            }
        }
    }

    public void submitSurveyToServer(SurveySubmitDTO submitDTO) throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException {
        contextService.submitSurvey(submitDTO);
    }

    /**
     * Sets effectiveEndDate on the managed survey, so the caller must be inside a write
     * transaction. Returns null for an unknown id and sends nothing; submitSurveyToServer does the
     * sending.
     */
    public SurveySubmitDTO submitSurvey(Realm realm, String surveyId, Date effectiveEndDate) {
        Survey survey = queryForPrimaryKey(realm, surveyId);
        if (survey == null) {
            return null;
        }

        survey.setEffectiveEndDate(effectiveEndDate);
        return surveyMapper.toSubmitDTO(survey);
    }

    /**
     * The file sits in the serialization area named "surveys" and is called "statuses.a7".
     */
    private File getStatusFile() {
        return serializationController.getSerializationFile("surveys", STATUS_FILE);
    }

    public void updateSurveyStatuses() throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException {
        final ArrayList statuses = surveyMapper.toStatusImpl(contextService.getAllSurveyStatuses());
        // The memory cache is replaced before the file is written, so it holds the new statuses
        // even if the write throws.
        surveyStatusesCache = statuses;
        serializationController.serializeObjects(getStatusFile(), ZIP_FILE, new SerializationController.DefaultSerializer<>(SERIALIZATION_FILE_VERSION, statuses));
    }

    public void deleteCache() {
        FilesUtils.deleteFile(getStatusFile().getPath(), logger);
        // An empty list rather than null, so getStatuses returns nothing until the cache is filled
        // again.
        surveyStatusesCache = new ArrayList<>();
    }

    /**
     * If the file is invalid or cannot be read, the exception is swallowed and the cache keeps its
     * previous value, which may still be null.
     */
    public void initCache() {
        final SerializationController.DefaultSerializer defaultSerializer = new SerializationController.DefaultSerializer<>(SERIALIZATION_FILE_VERSION, null);
        final File file = getStatusFile();
        try {
            serializationController.deserializeData(file, ZIP_FILE, defaultSerializer);
            surveyStatusesCache = (List) defaultSerializer.getData();
        } catch (InvalidSerializedObjectException e) {
            //nothing to do here
        } catch (IOException e) {
            //nothing to do here
        }
    }

    /**
     * A status is kept when its formId is in formIds and some entry has a value equal to the
     * status ehrId and a key equal to its namespace. A null namespace matches any key; for
     * example, a status (namespace null, ehr 42) and an entry (A, 42) give a match.
     */
    public List<? extends SurveyStatus> getStatuses(Set<String> formIds, Iterable<? extends AmiContainerMappingEntry> mappingEntries) {
        // The reference is copied once, so a reassignment of the cache during the loop does not
        // change the list being read.
        final List<? extends SurveyStatus> statuses = surveyStatusesCache;
        final List<SurveyStatus> result = new ArrayList<>();
        for (SurveyStatus status : NullUtils.safeLoop(statuses)) {
            if (formIds.contains(status.getFormId())) { //filter on FormId
                String ehrId = status.getEhrId();
                String namespace = status.getNamespace();
                for (AmiContainerMappingEntry entry : mappingEntries) { //filter on EHR ID for all namespaces
                    if ((namespace == null || namespace.equals(entry.getKey())) && entry.getValue().equals(ehrId)) {
                        result.add(status);
                        // The break stops a status from being added once for each matching entry.
                        break;
                    }
                }
            }
        }
        return result;
    }
}
