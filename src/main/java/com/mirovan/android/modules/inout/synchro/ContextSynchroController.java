/*
 * Synchronizes the app's context, meaning everything that is not patient-specific, with the
 * server. It offers a full run (startContextSynchro) and a shorter light run
 * (startLightContextSynchro). Both call the same private steps in a fixed order. Each step opens
 * and closes its own Realm and usually downloads, uploads and then downloads again. Progress goes
 * out on the EventBus as InOutProgressEvent fractions of curStep over NB_STEPS, and a negative
 * value with SYNCHRO_CONTEXT_END marks the end. Each resource's step holds a static lock object,
 * so two runs in the same process cannot interleave that resource.
 */
package com.mirovan.android.modules.inout.synchro;

import android.app.Activity;
import android.content.Context;

import com.mirovan.android.MainApplication;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.ContactsImporterController;
import com.mirovan.android.library.core.bus.InOutProgressEvent;
import com.mirovan.android.library.core.bus.SynchroType;
import com.mirovan.android.library.core.exceptions.AndamanException;
import com.mirovan.android.library.core.exceptions.AndamanOutOfMemoryException;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.core.util.ExceptionUtils;
import com.mirovan.android.library.datamodel.controllers.AmiContainerMappingEntryController;
import com.mirovan.android.library.datamodel.controllers.BannerController;
import com.mirovan.android.library.datamodel.controllers.DeviceController;
import com.mirovan.android.library.datamodel.controllers.LanguageController;
import com.mirovan.android.library.datamodel.controllers.NotificationController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.controllers.RuleController;
import com.mirovan.android.library.datamodel.controllers.SurveyController;
import com.mirovan.android.library.datamodel.controllers.TimingController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.UserPrefController;
import com.mirovan.android.library.datamodel.controllers.dict.DictFamilyController;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.mapping.AmiMappingController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.CodeableConceptController;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.exceptions.InconsistentDataException;
import com.mirovan.android.library.datamodel.exceptions.RealmWrappedException;
import com.mirovan.android.library.datamodel.util.RealmUtils;
import com.mirovan.android.library.network.controllers.AndamanContextService;
import com.mirovan.android.library.network.exceptions.NetworkException;
import com.mirovan.android.library.network.exceptions.SynchroException;
import com.mirovan.android.library.network.exceptions.WebServiceException;
import com.mirovan.android.modules.circleoftrust.CotController;
import com.mirovan.android.modules.control.DeviceControlController;
import com.mirovan.android.util.SingleInstances;
import com.mirovan.server.api.dto.mobile.registrar.RegistrarDTO;
import com.mirovan.utils.NullUtils;
import com.mirovan.utils.exception.IllegalFlowException;

import io.realm.Realm;

import java.io.IOException;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

/**
 * Controller that handles requests to the Synchronization module, for
 * the synchro of the context (any non patient related thing)
 */
@Singleton
public class ContextSynchroController {

    /**
     * Matches the number of curStep++ posts in a full run whose type is not LIGHT: 1
     * (translations) + 2 (registrar checks) + 3 (registrar info) + 3 (mappings) + 3 (user prefs) +
     * 2 (timings) + 1 (banner) + 1 (circle of trust) + 2 (rules) + 1 (dict families) + 3 (dicts) +
     * 1 (phone book) = 23. Because the increment is post-fix, the first fraction is 0/23 = 0 and
     * the last is 22/23 ≈ 0.957. It is a float so the division is not integer division.
     */
    private static final float NB_STEPS = 23.0f;
    /**
     * One static monitor per resource. Being static, each lock is shared by every instance, so a
     * light and a full run on different threads wait on each other per resource rather than per
     * run. Circle of trust, surveys and banner have no entry here; banner uses bannerPrefLock, and
     * translations use a lock supplied by TranslationsController.
     */
    private static final Object mappingLock = new Object();
    private static final Object userPrefLock = new Object();
    private static final Object bannerPrefLock = new Object();
    private static final Object ruleLock = new Object();
    private static final Object familyLock = new Object();
    private static final Object dictLock = new Object();
    private static final Object timingLock = new Object();

    @Inject
    protected EventBus eventBus;
    @Inject
    protected PreferenceController preferenceController;
    @Inject
    protected Context context;
    @Inject
    protected RegistrarController registrarController;
    @Inject
    protected UserPrefController userPrefController;
    @Inject
    protected BannerController bannerController;
    @Inject
    protected TimingController timingController;
    @Inject
    protected CotController cotController;
    @Inject
    protected RuleController ruleController;
    @Inject
    protected DictFamilyController dictFamilyController;
    @Inject
    protected TranslationsController translationsController;
    @Inject
    protected SurveyController surveyController;
    @Inject
    protected AmiDictController amiDictController;
    @Inject
    protected AmiMappingController amiMappingController;
    @Inject
    protected GuiDictController guiDictController;
    @Inject
    protected NotificationController notificationController;
    @Inject
    protected AndamanContextService andamanContextService;
    @Inject
    protected DeviceController deviceController;
    @Inject
    protected DeviceControlController deviceControlController;
    @Inject
    protected Logger logger;
    @Inject
    protected LanguageController languageController;
    @Inject
    protected CodeableConceptController codeableConceptController;
    @Inject
    protected AmiBaseController amiBaseController;
    @Inject
    protected AmiContainerMappingEntryController amiContainerMappingEntryController;
    @Inject
    protected ContactsImporterController contactsImporterController;

    /**
     * Counter behind the progress fractions. Only startContextSynchro resets it to 0. The light
     * run never reads or changes it, because it passes isProgress=false and its LIGHT type makes
     * the dict steps post a fixed 0.
     */
    private float curStep;

    /**
     * Fields are filled by injection after construction, so none of them can be used here.
     */
    @Inject
    public ContextSynchroController() {

    }

    /**
     * Light context synchronization: synchronizes mappings, user preferences, sharing rules,
     * dicts, surveys and notifications, without progress steps for the mapping, user preference
     * and sharing rule parts.
     */
    public void startLightContextSynchro() throws SynchroException, AndamanOutOfMemoryException, WebServiceException, IOException, InconsistentDataException, NetworkException, AndamanSQLException {

        // This date drives the user pref and sharing rule steps below. The mapping step reads its
        // own key instead.
        final Date syncStartingDate = preferenceController.getDate("last_synchro_date", SingleInstances.getDefaultDate());

        final SynchroType type = SynchroType.LIGHT;

        // The registrar check runs before any network call. Without a current registrar the light
        // run stops before posting any progress.
        try (Realm realm = Realm.getDefaultInstance()) {

            if (registrarController.getCurrentRegistrar(realm) == null) {
                throw new SynchroException("No current registrar. Context synchronization aborted", true);
            }
        }

        // The only nonzero-step progress event of the light run uses the registrar label at 0.
        // None of the light steps advance curStep, so the bar does not move again until the end
        // event.
        eventBus.post(new InOutProgressEvent(type, "sync.context.registrar", null, 0.0f));

        // Passing false for isProgress suppresses progress posts in the three steps, but their
        // download/upload/re-download work still runs in full.
        syncMappings(type, false);
        syncUserPrefs(type, syncStartingDate, false);
        syncSharingRules(type, syncStartingDate, false);

        // Dict families and dicts always post progress, even in the light synchro, where it is a
        // fixed 0 and curStep is left alone.
        syncDictFamilies(type);
        syncDicts(type);

        // Surveys and notifications share one Realm, which closes before the end event is posted.
        try (Realm realm = Realm.getDefaultInstance()) {
            syncSurveys(realm);
            notificationController.getNotificationsFromServer(realm);
        }

        // The -2 value lies outside the 0..1 range of the step fractions. Together with
        // PROGRESS.SYNCHRO_CONTEXT_END it signals completion instead of a position.
        eventBus.post(new InOutProgressEvent(type, null, null, -2.0f, InOutProgressEvent.PROGRESS.SYNCHRO_CONTEXT_END));

        logger.logDebug("====== A7 Context Synchro ends at " + DateUtils.isoFormatDate(new Date()) + " ======", this.getClass());
    }


    /**
     * Context synchronization is the synchronization of the context (all resources, except patient-specific ones)
     *
     * @param type
     * @param listener that is passed to {@link #syncCircleOfTrust}
     */
    public void startContextSynchro(final SynchroType type, final InOutEntryCreatedListener listener) throws NetworkException, IOException, SQLException, ParseException, WebServiceException, AndamanOutOfMemoryException, SynchroException, AndamanSQLException, InconsistentDataException, ExceptionUtils.WrappedAndamanException {

        // This first read feeds only the language update. The same key is read again after the
        // registrar checks, and that later value drives the remaining steps.
        final Date syncStartingDate = preferenceController.getDate("last_synchro_date", SingleInstances.getDefaultDate());

        logger.logDebug(String.format("====== A7 Context synchro start at %s ======", DateUtils.isoFormatDate(new Date())), this.getClass());
        logger.logDebug(String.format("=== last sync date that will be used by context download synchro: %s ===", syncStartingDate), this.getClass());

        // Init progress counter
        curStep = 0.0f;

        // Refresh languages and translations
        eventBus.post(new InOutProgressEvent(type, "sync.context.translations", null, curStep++ / NB_STEPS));
        // Languages are refreshed and their maps loaded before translations are fetched.
        // Translations therefore work against the updated language list, and this happens even
        // when the registrar check below then aborts.
        languageController.updateLanguagesFromServer(syncStartingDate);
        languageController.loadLanguageMaps(context);
        syncTranslations(type);

        // Check that current registrar is still valid
        Date syncMappingStartingDate;
        // This Realm stays open across surveys, device controls, notifications and
        // syncRegistrarInfo. syncRegistrarInfo opens a second instance of its own.
        try (Realm realm = Realm.getDefaultInstance()) {
            if (registrarController.getCurrentRegistrar(realm) == null) {
                throw new SynchroException("No current registrar. Context synchronization aborted", true);
            }

            //Downloading survey for the registrar
            syncSurveys(realm);

            // Device control entries are fetched and executed before the registrar's validation is
            // checked, so they run even for an unvalidated registrar.
            deviceControlController.getAndExecuteControlEntries();

            eventBus.post(new InOutProgressEvent(type, null, null, curStep++ / NB_STEPS));

            //Sending the current device to the server
            deviceController.sendCurrentDeviceToServer();

            // This server copy of the registrar serves two purposes: it gates the run here, and it
            // is handed unchanged to syncRegistrarInfo, so the registrar is fetched only once.
            RegistrarDTO registrarFromServer = registrarController.getCurrentRegistrarFromServer();

            //If the registrar is not validated yet we stop right here
            if (registrarFromServer.getValidationDate() == null) {
                // By this point translations, surveys, device controls and the device upload have
                // already run, and curStep is 2. Posts after this point are never made for an
                // unvalidated registrar.
                throw new SynchroException("The current registrar is not validated yet. Context synchronization aborted.", false);
            }

            // Everything from here down to phone book and rules uses this date, except the
            // mapping, timing and dict family steps, which keep their own stored dates.
            syncMappingStartingDate = preferenceController.getDate("last_synchro_date", SingleInstances.getDefaultDate());

            eventBus.post(new InOutProgressEvent(type, null, null, curStep++ / NB_STEPS));

            //Getting notifications about the registrar
            notificationController.getNotificationsFromServer(realm);

            // This call posts three progress steps, taking curStep from 3 to 6.
            syncRegistrarInfo(type, registrarFromServer, syncMappingStartingDate);
        }

        // Mappings run after registrar info and before the second survey refresh. This is the step
        // that advances curStep by three.
        syncMappings(type, true);

        // Surveys are fetched a second time, now after the registrar and mapping updates, in a
        // fresh Realm.
        try (Realm realm = Realm.getDefaultInstance()) {
            syncSurveys(realm);
        }

        // Posts no progress event, so it is not counted in NB_STEPS.
        syncCodableConcept(type);
        syncUserPrefs(type, syncMappingStartingDate, true);
        syncTiming(type);
        syncBanner(type);
        // The listener is only forwarded to CotController. This controller never calls it.
        syncCircleOfTrust(type, listener, syncMappingStartingDate);
        syncSharingRules(type, syncMappingStartingDate, true);
        syncDictFamilies(type);
        syncDicts(type);
        // Uses the injected Context. If that is not an Activity, updatePhoneBook falls back to the
        // current activity.
        updatePhoneBook(type, context);
        // Runs after the last progress post and before the end event. Its failures are logged
        // inside and never abort the run.
        logAmiBases();
        eventBus.post(new InOutProgressEvent(type, null, null, -2.0f, InOutProgressEvent.PROGRESS.SYNCHRO_CONTEXT_END));
        logger.logDebug("====== A7 Context Synchro ends at " + DateUtils.isoFormatDate(new Date()) + " ======", this.getClass());

    }

    /**
     * Logs the counts at most once per calendar day. Example: if the stored date is yesterday, it
     * is before today, so both counts are logged and today is stored. If the stored date is today,
     * it is not before today, so nothing happens. A null stored value returns at once, and a date
     * that fails to parse is logged as an error, not thrown.
     */
    private void logAmiBases() {
        String lastAmiBaseCountDate = preferenceController.getString("last_amibase_count_date", SingleInstances.getDefaultDateString());
        if(lastAmiBaseCountDate == null){
            return;
        }
        try {
            Date lastCountDate = DateUtils.parseBasicFormatDate(lastAmiBaseCountDate);
            if (lastCountDate == null) {
                throw new IllegalFlowException("Could not parse the date for logging amibases: " + lastAmiBaseCountDate);
            }
            final String today = DateUtils.basicFormatDate(new Date());
            // Today is formatted and then parsed back, so both sides of the comparison pass
            // through the same basic date format.
            if (lastCountDate.before(DateUtils.parseBasicFormatDate(today))) {
                long meCount = amiBaseController.countAmiBaseCreatedByMeOrOthers("myAmiBases");
                logger.logAmiBasesCount(String.valueOf(meCount), "me");
                long othersCount = amiBaseController.countAmiBaseCreatedByMeOrOthers("OtherAmiBases");
                logger.logAmiBasesCount(String.valueOf(othersCount), "others");
                // The date is written only after both counts are logged. An exception from a count
                // leaves the old date, so the counts are tried again on the next run.
                preferenceController.putString("last_amibase_count_date", today);
            }
        } catch (IllegalFlowException | ParseException e) {
            logger.logError(e, this.getClass());
        }
    }

    /**
     * Three posts in a fixed order: download the registrar and its RADs, refresh devices, then
     * upload the registrar. The upload therefore sends the state that follows the server merge.
     * All three share one Realm and the date chosen by the caller.
     */
    private void syncRegistrarInfo(final SynchroType type, final RegistrarDTO registrar, final Date syncMappingStartingDate) throws NetworkException, IOException, AndamanOutOfMemoryException, AndamanSQLException, WebServiceException {
        try (Realm realm = Realm.getDefaultInstance()) {
            // Download current registrar and RADs
            logger.logDebug("Starting downloading registrar info", this.getClass());
            eventBus.post(new InOutProgressEvent(type, "sync.context.registrar", null, curStep++ / NB_STEPS));

            registrarController.updateRegistrarAndRads(realm, registrar, syncMappingStartingDate);

            // Update registrar's devices
            eventBus.post(new InOutProgressEvent(type, null, null, curStep++ / NB_STEPS));
            deviceController.updateDevicesFromServer(realm, syncMappingStartingDate, notificationController);

            // Upload current registrar and RADs
            logger.logDebug("Starting uploading registrar info", this.getClass());
            eventBus.post(new InOutProgressEvent(type, null, null, curStep++ / NB_STEPS));

            registrarController.sendCurrentRegistrarToServer(context, realm, syncMappingStartingDate);
        }
    }

    /**
     * Statuses are updated before the surveys are fetched from the server. No progress is posted,
     * which is why this can run from both synchro variants and more than once per run.
     */
    private void syncSurveys(Realm realm) throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException {
        surveyController.updateSurveyStatuses();
        surveyController.updateSurveysFromServer(realm, context);
    }

    /**
     * Runs three phases under mappingLock: download since the stored date, upload, then download
     * again since this run's start. It posts three progress steps only when isProgress is true.
     */
    private void syncMappings(final SynchroType type, final boolean isProgress) throws NetworkException, WebServiceException, AndamanOutOfMemoryException, IOException, InconsistentDataException, AndamanSQLException {
        synchronized (mappingLock) {
            // Captured before any network call, so the upload and the re-download cover entries
            // changed while this step runs.
            final Date newSyncStartingDate = new Date();

            // This overload takes a string default, unlike the Date defaults used elsewhere. This
            // method reads the key but does not store a new value for it.
            final Date syncStartingDate = preferenceController.getDate(
                    "mapping_entries_last_synchro_date",
                    SingleInstances.getDefaultDateString());

            // Download mapping entries
            logger.logDebug("Starting downloading ehr mapping", this.getClass());
            if (isProgress) {
                eventBus.post(new InOutProgressEvent(type, null, null, curStep++ / NB_STEPS));
            }
            final List undefinedAmiContainerMappingListFromServer = amiContainerMappingEntryController.getEhrMappingsFromServer(syncStartingDate);

            try (Realm realm = Realm.getDefaultInstance()) {
                // The lambda cannot throw checked exceptions, so insert failures are wrapped in
                // RealmWrappedException. They then surface from the transaction as
                // AndamanSQLException and are unwrapped in the catch below.
                RealmUtils.executeTransaction(realm, r -> {
                    try {
                        amiContainerMappingEntryController.insertAmiContainerMappingFromServer(r, undefinedAmiContainerMappingListFromServer);
                    } catch (InconsistentDataException | AndamanSQLException e) {
                        throw new RealmWrappedException(e);
                    }
                });
            } catch (AndamanSQLException e) {
                // Rethrow the original exception raised inside the transaction
                InconsistentDataException inconsistentCause = e.getRootCause(InconsistentDataException.class);
                // Unwrapping order matters. An InconsistentDataException cause is rethrown first,
                // then an AndamanSQLException cause, and only if neither is found does the wrapper
                // itself propagate. Callers therefore see the same exception types the insert
                // threw.
                if (inconsistentCause != null) {
                    throw inconsistentCause;
                }
                AndamanSQLException sqlCause = e.getRootCause(AndamanSQLException.class);
                if (sqlCause != null) {
                    throw sqlCause;
                }
                throw e;
            }

            // Upload mapping entries
            logger.logDebug("Starting uploading ehr mapping", this.getClass());
            if (isProgress) {
                eventBus.post(new InOutProgressEvent(type, null, null, curStep++ / NB_STEPS));
            }
            try (Realm realm = Realm.getDefaultInstance()) {
                // The upload uses this run's start date, not the stored one.
                amiContainerMappingEntryController.sendAmiContainerMappingToServer(realm, newSyncStartingDate);
            }

            // Download mapping entries again after upload
            logger.logDebug("Starting redownloading ehr mapping", this.getClass());
            if (isProgress) {
                eventBus.post(new InOutProgressEvent(type, null, null, curStep++ / NB_STEPS));
            }

            // Fetches only entries changed since this run began, including what the upload just
            // created on the server, and merges them with the same unwrap rules.
            final List newAmiContainerMappingListFromServer = amiContainerMappingEntryController.getEhrMappingsFromServer(newSyncStartingDate);

            try (Realm realm = Realm.getDefaultInstance()) {
                RealmUtils.executeTransaction(realm, r -> {
                    try {
                        amiContainerMappingEntryController.insertAmiContainerMappingFromServer(r, newAmiContainerMappingListFromServer);
                    } catch (InconsistentDataException | AndamanSQLException e) {
                        throw new RealmWrappedException(e);
                    }
                });
            } catch (AndamanSQLException e) {
                // Rethrow the original exception raised inside the transaction
                InconsistentDataException inconsistentCause = e.getRootCause(InconsistentDataException.class);
                if (inconsistentCause != null) {
                    throw inconsistentCause;
                }
                AndamanSQLException sqlCause = e.getRootCause(AndamanSQLException.class);
                if (sqlCause != null) {
                    throw sqlCause;
                }
                throw e;
            }

        }
    }

    /**
     * All three calls use the same caller-supplied date and one Realm. The second download catches
     * entries the server added or changed in response to the upload. With isProgress true it
     * advances curStep by three.
     */
    private void syncUserPrefs(final SynchroType type, Date syncMappingStartingDate, final boolean isProgress) throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException, AndamanSQLException {
        synchronized (userPrefLock) {
            // Download user preferences
            try (Realm realm = Realm.getDefaultInstance()) {
                logger.logDebug("Starting downloading user prefs", this.getClass());
                if (isProgress) {
                    eventBus.post(new InOutProgressEvent(type, null, null, curStep++ / NB_STEPS));
                }
                userPrefController.updateUserPrefsFromServer(realm, syncMappingStartingDate);

                // Upload user preferences
                logger.logDebug("Starting uploading user prefs", this.getClass());
                if (isProgress) {
                    eventBus.post(new InOutProgressEvent(type, null, null, curStep++ / NB_STEPS));
                }
                userPrefController.sendUserPrefsToServer(realm, syncMappingStartingDate);

                // Download user preferences after upload, to make sure
                // that there is no missing entry
                logger.logDebug("Starting re-downloading user prefs", this.getClass());
                if (isProgress) {
                    eventBus.post(new InOutProgressEvent(type, null, null, curStep++ / NB_STEPS));
                }
                userPrefController.updateUserPrefsFromServer(realm, syncMappingStartingDate);
            }
        }
    }

    /**
     * One progress step. The banner has no date parameter, and its lock is separate from the user
     * pref lock.
     */
    private void syncBanner(final SynchroType type) throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException, AndamanSQLException {
        synchronized (bannerPrefLock) {
            // Download banner
            logger.logDebug("Starting downloading banner", this.getClass());
            eventBus.post(new InOutProgressEvent(type, null, null, curStep++ / NB_STEPS));
            try (Realm realm = Realm.getDefaultInstance()) {
                bannerController.updateBannerFromServer(realm);
            }
        }
    }

    /**
     * Two progress steps. It keeps its own stored date, separate from the other steps.
     */
    private void syncTiming(final SynchroType type) throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException, AndamanSQLException {
        synchronized (timingLock) {
            try (Realm realm = Realm.getDefaultInstance()) {
                // Get the last known sync date, defaults to null in the first place
                Date newSyncStartingDate = new Date(); // current sync date
                // On the first run no date is stored, so null is passed on to both timing calls.
                Date syncStartingDate = preferenceController.getDate("last_timing_synchro_date", (Date) null);

                // Download timing list
                logger.logDebug("Starting downloading timings", this.getClass());
                eventBus.post(new InOutProgressEvent(type, null, null, curStep++ / NB_STEPS));
                timingController.updateTimingsFromServer(realm, syncStartingDate);

                // Upload timing list
                logger.logDebug("Starting uploading timings", this.getClass());
                eventBus.post(new InOutProgressEvent(type, null, null, curStep++ / NB_STEPS));
                timingController.sendTimingsToServer(realm, syncStartingDate);

                // Update sync date if everything went fine
                preferenceController.putDate("last_timing_synchro_date", newSyncStartingDate);
            }
        }
    }

    /**
     * Has no lock, unlike the other context steps. One progress step with the circle-of-trust
     * label, and the caller's date passed to CotController.
     */
    private void syncCircleOfTrust(final SynchroType type, InOutEntryCreatedListener listener, Date syncStartingDate) throws AndamanOutOfMemoryException, WebServiceException, IOException, InconsistentDataException, AndamanSQLException, NetworkException {

        // Download circle of trust members
        logger.logDebug("Starting downloading circle of trust", this.getClass());
        eventBus.post(new InOutProgressEvent(type, "sync.context.circleOfTrust", null, curStep++ / NB_STEPS));
        cotController.getCircleOfTrustMembersFromServer(listener, syncStartingDate);
    }

    /**
     * Download, upload, re-download under ruleLock in one Realm. Only the first two phases post
     * progress, so with isProgress true curStep advances by two, not three.
     */
    private void syncSharingRules(final SynchroType type, Date syncStartingDate, final boolean isProgress) throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException, AndamanSQLException {
        synchronized (ruleLock) {
            // Download sharing rules
            try (Realm realm = Realm.getDefaultInstance()) {
                logger.logDebug("Starting downloading sharing rules", this.getClass());
                if (isProgress) {
                    eventBus.post(new InOutProgressEvent(type, "sync.context.rules", null, curStep++ / NB_STEPS));
                }
                ruleController.updateRulesFromServer(realm, syncStartingDate);

                // Upload sharing rules
                logger.logDebug("Starting uploading sharing rules", this.getClass());
                if (isProgress) {
                    eventBus.post(new InOutProgressEvent(type, null, null, curStep++ / NB_STEPS));
                }
                ruleController.sendRulesToServer(realm, syncStartingDate);

                // Download sharing rules, to make sure there is no missing entry
                logger.logDebug("Starting re-downloading sharing rules", this.getClass());
                ruleController.updateRulesFromServer(realm, syncStartingDate);
            }

        }
    }

    /**
     * The stored date defaults to null when absent, and this method never writes it. The progress
     * value is a fixed 0 for LIGHT runs; otherwise the step advances curStep.
     */
    private void syncDictFamilies(final SynchroType type) {
        synchronized (familyLock) {
            // Get the last known sync date, defaults to null in the first place
            Date syncStartingDate = preferenceController.getDate("last_dict_family_update", (Date) null);

            // Download subscribed dict families
            logger.logDebug("Starting downloading DictFamilies", this.getClass());
            eventBus.post(new InOutProgressEvent(type, "sync.context.tami", null, type == SynchroType.LIGHT ? 0.0f : curStep++ / NB_STEPS));
            dictFamilyController.getSubscribedDictFamilies(syncStartingDate);
        }

    }

    /**
     * Fetches three dictionaries in turn. Each post is 0 for LIGHT runs and advances curStep
     * otherwise. The server action check afterwards depends on whether the ami codes or GUI dicts
     * changed.
     */
    private void syncDicts(final SynchroType type) {
        synchronized (dictLock) {
            // Download amicodes
            logger.logDebug("Starting downloading tami dicts", this.getClass());
            eventBus.post(new InOutProgressEvent(type, null, null, type == SynchroType.LIGHT ? 0.0f : curStep++ / NB_STEPS));
            // The two change flags are captured in locals before the check, so every download has
            // run before the flags are combined.
            boolean amicodesHaveChanged = amiDictController.getAndParseDictsFromServer();

            // Download ami mapping
            logger.logDebug("Starting downloading ami mappings", this.getClass());
            eventBus.post(new InOutProgressEvent(type, null, null, type == SynchroType.LIGHT ? 0.0f : curStep++ / NB_STEPS));
            amiMappingController.getAndParseDictsFromServer();

            // Download GUI dicts
            logger.logDebug("Starting downloading gui dict", this.getClass());
            eventBus.post(new InOutProgressEvent(type, "sync.context.gui", null, type == SynchroType.LIGHT ? 0.0f : curStep++ / NB_STEPS));
            boolean dictsHaveChanged = guiDictController.getAndParseDictsFromServer();

            // Check actions from server
            try {
                if (amicodesHaveChanged || dictsHaveChanged) {
                    final Set<String> familyKeySet = preferenceController.getStringSet("familyKey", new HashSet<>());
                    // An empty stored set means no server call is made. The set is cleared only
                    // after checkServerActionAfterDictParsing returns, so a failed call keeps the
                    // keys for the next run.
                    if (!familyKeySet.isEmpty()) {
                        andamanContextService.checkServerActionAfterDictParsing(familyKeySet, deviceController.getCurrentDeviceId());
                        preferenceController.putStringSet("familyKey", new HashSet<>());
                    }

                }
            } catch (AndamanException e) {
                // Failures in the server action check are logged, not thrown, so they never abort
                // the context synchro.
                logger.logError("Could not populate EHR Contents many to many during synchro", e, this.getClass());
            } catch (NetworkException | IOException e) {
                logger.logError("Could not verify if server a action is needed", e, this.getClass());
            }
        }
    }


    /**
     * The five calls run while holding the lock object that TranslationsController returns. They
     * are serialized with any other code synchronizing on it, and the maps are notified only after
     * both serializations finish.
     */
    private void syncTranslations(final SynchroType type) {
        synchronized (translationsController.getCurrentLanguageUpdatedLock()) {
            translationsController.resetLanguageUpdatedFlags();
            translationsController.updateTranslationsFromServer(type, translationsController.getCurrentLanguageCode());
            translationsController.serializeCurrentTranslationsMapIfNecessary();
            translationsController.serializeFallbackTranslationsMapIfNecessary();
            translationsController.notifyMaps();
        }
    }


    /**
     * Posts no progress event, so it does not count toward NB_STEPS.
     */
    private void syncCodableConcept(final SynchroType type) {
        codeableConceptController.updateConceptualData();
    }

    private void updatePhoneBook(final SynchroType type, Context c) {
        logger.logDebug("Starting update phone book changes", this.getClass());
        // Posted before the contact lookup, so this last counted step is reported even when no
        // activity is found.
        eventBus.post(new InOutProgressEvent(type, "updatingContacts", null, curStep++ / NB_STEPS));
        Date now = new Date();
        // The Context is used directly only if it is an Activity. Otherwise the application's
        // current activity is tried.
        Activity activity = NullUtils.safeCast(c, Activity.class);
        if (activity == null) {
            activity = MainApplication.getCurrentActivity();
        }
        if (activity != null) {
            contactsImporterController.updateAllContactsIfNecessary(activity);
        } else {
            // A missing activity is logged as a warning with a new NullPointerException, not
            // thrown, so the synchro goes on to its end event.
            logger.logWarning(new NullPointerException("No activity found, thus no contact update"), false, this.getClass());
        }
        // Logs the time since now was captured, passing 1000L to the logger along with the two
        // dates.
        logger.logDateDifference(new Date(), now, 1000L, "Phone book update", this.getClass());
    }

}
