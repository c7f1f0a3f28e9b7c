/*
 * Runs one-off upgrades of preferences, files, ORM rows and Realm objects, one for each
 * PreInitMigrationType value, before the database is initialized. The constructor records which
 * values the base class does not report as done. isMigrationNeeded and launchAllUpgrades work from
 * that fixed list, while forceLaunchAllUpgrades takes every value; both hand each value to
 * launchMigration in enum declaration order. executeMigration's switch maps a value to one private
 * routine; several values share a routine and some do nothing. Routines reach data through
 * injected controllers, mostly wrapped in Lazy, and page ORM rows into callBatchTasks or write
 * Realm objects through RealmUtils.executeTransaction.
 */
package com.mirovan.android.modules.migration;

import android.content.Context;

import com.mirovan.android.MainApplication;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.datamodel.controllers.AmiRefController;
import com.mirovan.android.datamodel.controllers.ComparatorController;
import com.mirovan.android.datamodel.controllers.HiddenController;
import com.mirovan.android.datamodel.controllers.QualifierController;
import com.mirovan.android.datamodel.entities.AmiBase;
import com.mirovan.android.datamodel.entities.AmiContainer;
import com.mirovan.android.datamodel.entities.AmiRef;
import com.mirovan.android.library.core.constants.Preferences;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.core.util.ExceptionUtils;
import com.mirovan.android.library.datamodel.annotations.RealmTransaction;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.AmiNamespaceController;
import com.mirovan.android.library.datamodel.controllers.LanguageController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.TimedTrackedEntityController;
import com.mirovan.android.library.datamodel.controllers.TimingController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.mapping.AmiMappingController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.CodeableConceptController;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.exceptions.RealmWrappedException;
import com.mirovan.android.library.datamodel.interfaces.AMI;
import com.mirovan.android.library.datamodel.interfaces.AmiNamespace;
import com.mirovan.android.library.datamodel.interfaces.Qualifier;
import com.mirovan.android.library.datamodel.mapper.AmiMapper;
import com.mirovan.android.library.datamodel.util.RealmUtils;
import com.mirovan.android.modules.partners.device.googlefit.GoogleFitController;
import com.mirovan.android.util.FilesUtils;
import com.mirovan.android.util.SingleInstances;
import com.mirovan.utils.NullUtils;
import com.j256.ormlite.dao.CloseableIterator;

import dagger.Lazy;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * Contain all custom migration that must be done before the DB is initialized.
 */
@Singleton
public class PreInitMigrationController extends AbstractMigrationController<PreInitMigrationType> {

    /**
     * Each Lazy controller is only created when a routine first calls get(), so building this
     * class and checking pending migrations does not construct controllers that no pending routine
     * needs.
     */
    @Inject
    protected Lazy<AmiBaseController> amiBaseController;
    @Inject
    protected Lazy<AmiContainerCacheController> amiContainerCacheController;
    @Inject
    protected Lazy<AmiContainerController> amiContainerController;
    /**
     * Injected directly rather than through Lazy, so it is built with this class;
     * updateMedicationsAndPrescriptions and updateMedicationStatements pass it on to
     * MedicationMigrater.
     */
    @Inject
    protected AmiMapper amiMapper;
    @Inject
    protected Lazy<AmiMappingController> amiMappingController;
    @Inject
    protected Lazy<AmiNamespaceController> amiNamespaceController;
    @Inject
    protected Lazy<AmiRefController> amiRefController;
    @Inject
    protected Lazy<CodeableConceptController> codeableConceptController;
    @Inject
    protected Lazy<ComparatorController> comparatorController;
    @Inject
    protected Lazy<GoogleFitController> googleFitController;
    @Inject
    protected Lazy<HiddenController> hiddenController;
    @Inject
    protected Lazy<LanguageController> languageController;
    @Inject
    protected Lazy<QualifierController> qualifierController;
    /**
     * Also injected without Lazy and handed to every MedicationMigrater created by the two
     * medication routines.
     */
    @Inject
    protected TimedTrackedEntityController timedTrackedEntityController;
    @Inject
    protected Lazy<TimingController> timingController;
    @Inject
    protected Lazy<TranslationsController> translationsController;

    /**
     * Pending migrations in enum order, filled once by the constructor; finishing a migration
     * later does not remove it, so the list reflects the state at construction time.
     */
    private final List<PreInitMigrationType> migrationsToBeDone;

    /**
     * Dagger assigns the injected fields only after this constructor returns, so only base class
     * methods such as isMigrationDone may be used here.
     */
    @Inject
    PreInitMigrationController(final Logger logger, PreferenceController preferenceController, Context context) {
        super(logger, preferenceController, context);

        this.migrationsToBeDone = new ArrayList<>();
        // Filters getAllMigrations through isMigrationDone; with nothing pending the list stays
        // empty and isMigrationNeeded returns false.
        for (PreInitMigrationType migration : getAllMigrations()) {
            if (!isMigrationDone(migration)) {
                this.migrationsToBeDone.add(migration);
            }
        }
    }

    @Override
    public boolean isMigrationNeeded() {
        // Reads the list built at construction, so it is true when at least one migration was
        // pending then.
        return !this.migrationsToBeDone.isEmpty();
    }

    @Override
    public void forceLaunchAllUpgrades() {
        // Ignores completion state and passes every enum value to launchMigration, including
        // values whose case in executeMigration does nothing.
        for (PreInitMigrationType migration : this.getAllMigrations()) {
            launchMigration(migration);
        }
    }

    @Override
    public void launchAllUpgrades() {
        // Runs only what the constructor found pending, in the same enum order.
        for (PreInitMigrationType migration : this.migrationsToBeDone) {
            launchMigration(migration);
        }
    }

    @Override
    protected PreInitMigrationType[] getAllMigrations() {
        // values() lists constants in declaration order, so a constant added at the end of the
        // enum becomes a migration that runs after all earlier ones.
        return PreInitMigrationType.values();
    }

    @Override
    protected void executeMigration(PreInitMigrationType migrationType) throws AndamanSQLException,
            ExceptionUtils.WrappedAndamanException, IOException,
            NoSuchMethodException, NonFatalMigrationException {
        // Each enum value selects one routine here; a value with no case reaches the default
        // branch and throws, so each new PreInitMigrationType constant needs a case even when it
        // has nothing to do.
        switch (migrationType) {
            case ADD_MISSING_DEVICE_PROPERTIES:
                addMissingDeviceProperties();
                break;
            case ADD_MISSING_DEVICE_PROPERTIES_2:
                addMissingDeviceProperties();
                break;
            // Nothing to do
            case RESET_TAMI_DICTS:
                break;
            case RESET_SHARING_RULES_ACTIVATION:
                resetSharingRulesActivation();
                break;
            case REMOVE_FILES_EXTENSIONS:
                removeFilesExtensions();
                break;
            // These two values fall through to the same routine, as do the two date ordering
            // values further down.
            case REMOVE_TRANSLATION_FILE_ADDED_FALLBACK:
            case REMOVE_OLD_TRANSLATIONS_FILE:
                removeTranslationsFile();
                break;
            // Nothing to do
            case REBUILD_ALL_AMI_CONTAINER_CACHES:
                break;
            case RESET_TRANSLATION_DATES:
                resetTranslationDates();
                break;
            // This Realm variant is the cache rebuild value that does work; the other two cache
            // rebuild values fall into empty cases.
            case REBUILD_ALL_AMI_CONTAINER_CACHES_REALM:
                rebuildAllAmiContainerCaches();
                break;
            case INIT_AMIBASES_ORDERING:
                initAmiBasesOrdering();
                break;
            case COMPUTE_DOCUMENTS_CHECKSUMS:
                computeDocumentsChecksums();
                break;
            case UPDATE_AMIBASES_DATE_TYPE_ORDERING:
            case UN_UPDATE_AMIBASES_DATE_TYPE_ORDERING:
                reupdateAmiBasesDateTypeOrdering();
                break;
            // Nothing to do
            case REBUILD_ALL_AMI_CONTAINER_CACHES_2:
                break;
            // Runs the same routine as the two ordering values above, so when pending it
            // recomputes the ordering of the same bases again.
            case RE_UPDATE_AMIBASES_DATE_TYPE_ORDERING:
                reupdateAmiBasesDateTypeOrdering();
                break;
            case RESET_MAPPING_ENTRIES_SYNCHRO:
                resetMappingEntriesSynchro();
                break;
            case UPPERCASE_NOTIFICATION_PROPERTIES:
                uppercaseNotificationProperties();
                break;
            case RESET_SYNCHRO_MAPPING_BY_REGISTRAR:
                resetContextAndMappingSynchro();
                break;
            case RESET_CONTEXT_SYNC_USER_PREF:
                resetContextSynchro();
                break;
            case REFORMAT_CHU_DATES:
                reformatChuDates();
                break;
            case REFORMAT_CHU_DATES_2:
                reformatChuDates();
                break;
            case RESET_CONTEXT_ADD_RULE_DESTINATION_MODIFICATION_DATE:
                resetContextSynchro();
                break;
            case INIT_AMI_BASE_REFERENCED_FOR_AMI_REF:
                initAmiBaseReferencedAmiRef();
                break;
            case RESET_TAMI_DICTS_PREPROD_TEST:
                // Nothing to do
                break;
            case INIT_DEFAULT_VALUE_FOR_AMI_REF:
                setModificationDateAmiRef();
                break;
            case DELETE_CHU_DATES:
                deleteChuDates();
                break;
            case DELETE_CHU_DATES_2:
                deleteChuDates();
                break;
            // An empty case, so this value completes without work; UPDATE_CODABLE_CONCEPT_AMI_2
            // runs the conversion.
            case UPDATE_CODABLE_CONCEPT_AMI:
                break;
            case UPDATE_CODABLE_CONCEPT_AMI_2:
                updateCodableConcept();
                break;
            case ADD_AMI_NAMESPACES_TO_TABLES:
                addAmiNamespacesToTables();
                break;
            case UPDATE_MEDICATIONS_AND_PRESCRIPTIONS:
                updateMedicationsAndPrescriptions();
                break;
            case DELETE_DICTIONARIES:
                deleteDictionaries();
                break;
            case DELETE_DICTIONARIES_V2:
                deleteDictionaries();
                break;
            case DELETE_MAPPINGS:
                deleteMappings();
                break;
            case RESET_LANGUAGES_MAP:
                deleteLanguages();
                break;
            case UPDATE_MEDICATION_STATEMENTS:
                updateMedicationStatements();
                break;
            case NEWDATAMODEL_TO_LIBRARY:
                updateNewDatamodelToLibrary();
                break;
            // Shares its routine with NEWDATAMODEL_TO_LIBRARY, so when both are pending the same
            // caches are cleared twice.
            case RESET_SERIALIZABLE_ENTITIES:
                updateNewDatamodelToLibrary();
                break;
            case DELETE_SORTING_FOR_DRUGS:
                deleteSortingForDrugs();
                break;
            case DELETE_DUPLICATED_NAMESPACES:
                deleteDuplicateNamespaces();
                break;
            case RESET_CODEABLE_CONCEPT:
                resetCodableConcept();
                break;
            case RESET_GOOGLE_FIT:
                resetGoogleFit();
                break;
            // Reached only by an enum value without a case; the message carries the value's name,
            // e.g. "A migration was defined but no treatment for it: X" for a constant X.
            default:
                throw new NoSuchMethodException(String.format("A migration was defined but no treatment for it: %s",
                        migrationType));
        }
    }

    private void resetSharingRulesActivation() {
        // Passes a removal and a boolean entry for the same "rules_activated" key in one put call,
        // replacing any stored choice with Preferences.RULES_ACTIVATED_DEFAULT.
        getPreferenceController().put(new PreferenceController.PreferencesRemoveEntry("rules_activated")
            ,new PreferenceController.PreferencesBoolEntry("rules_activated", Preferences
                    .RULES_ACTIVATED_DEFAULT));
    }

    private void resetCodableConcept() {
        // Clears the codeable concept cache; updateCodableConcept calls this after converting all
        // bases, and deleteDictionaries and updateNewDatamodelToLibrary clear the same cache.
        this.codeableConceptController.get().deleteCache();
    }

    private void addMissingDeviceProperties() {
    }

    private void computeDocumentsChecksums() {
    }

    private void uppercaseNotificationProperties() {
    }

    /**
     * Renames each entry of the imported files directory to its name without the last extension,
     * e.g. "scan.pdf" becomes "scan" and "a.tar.gz" becomes "a.tar"; a missing directory means
     * nothing to do.
     */
    private void removeFilesExtensions() throws IOException {
        Logger logger = getLogger();
        logger.logDebug("Removing files extensions", getClass());
        File directory = FilesUtils.getImportedFilesDirectory(context);
        if (directory.exists()) {
            File[] documents = directory.listFiles();
            for (File document : documents) {
                String filename = document.getName();
                int dotPosition = filename.lastIndexOf('.');

                // A name without a dot throws and stops the loop, so entries renamed before it
                // keep their new names and the remaining ones keep their extensions.
                if (dotPosition < 0) throw new IOException("A file to migrate does not have a dot: " + filename);
                filename = filename.substring(0, dotPosition);

                // renameTo reports failure only through its return value, which is turned into an
                // IOException here so the migration fails instead of silently continuing.
                boolean renamed = document.renameTo(new File(directory, filename));
                if (!renamed) throw new IOException("Could not rename a file " + document.toString());
            }
        }
    }

    private void removeTranslationsFile() {
        Logger logger = getLogger();
        logger.logDebug("Removing translation file", getClass());
        // Skips deletion when the controller reports no file path, so a missing translations file
        // is not an error.
        if (this.translationsController.get().getFullFilePath() != null) {
            FilesUtils.deleteFile(this.translationsController.get().getFullFilePath(), logger);
        }
    }

    private void resetTranslationDates() {
        Logger logger = getLogger();
        logger.logDebug("Resetting Translations Dates Prefs", getClass());

        // Removes both translation date keys in one put call instead of writing a default value,
        // unlike the synchro resets below, which write SingleInstances.getDefaultDateString().
        getPreferenceController().put(
                new PreferenceController.PreferencesRemoveEntry("translations_bundle_date")
         ,new PreferenceController.PreferencesRemoveEntry("translations_last_update"));
    }

    private void rebuildAllAmiContainerCaches() throws AndamanSQLException {
        // The Realm is opened in try-with-resources so it is closed after the transaction, whether
        // the transaction succeeds or throws.
        try (Realm realm = Realm.getDefaultInstance()) {
            // All containers are handled in one transaction; for each, a new cache object is
            // created with three null arguments and then rebuilt from the container.
            RealmUtils.executeTransaction(realm, realmChild -> {
                List<AmiContainer> ret = amiContainerController.get().queryForAll();
                try {
                    final AmiContainerCacheController cacheController = amiContainerCacheController.get();
                    for (final AmiContainer amiContainer : NullUtils.safeLoop(ret)) {
                        cacheController.createNewAmiContainerCache(realmChild, amiContainer, null, null, null);
                        cacheController.rebuildAmiContainerCache(realmChild, amiContainer);
                    }
                } catch (AndamanSQLException e) {
                    throw new RealmWrappedException(e);
                }
            });
        }
    }

    private void initAmiBasesOrdering() throws ExceptionUtils.WrappedAndamanException {

        try {
            // Works in pages of at most 50 bases whose ordering index is null; e.g. 120 such bases
            // are handled as 50, 50 and 20, and the fourth query, returning an empty list, ends
            // the loop.
            List<AmiBase> amiBasesToTreat = (List<AmiBase>) this.amiBaseController.get().getAmiBasesWithNullOrderingIndex(50L);
            // The loop ends only on an empty page, so it relies on updateAmiBaseOrdering filling
            // in the ordering index of each base it handles; otherwise the same page would be
            // fetched again.
            while (!NullUtils.isCollectionEmpty(amiBasesToTreat)) {
                // Copied into an effectively final local because the anonymous Callable cannot
                // capture amiBasesToTreat, which is reassigned after each batch.
                final List<AmiBase> allAmiBases = amiBasesToTreat;
                // Each page is updated inside one callBatchTasks call; the Callable's null return
                // value is not used.
                this.amiBaseController.get().callBatchTasks(new Callable<AmiBase>() {
                    @Override
                    public AmiBase call() throws AndamanSQLException {
                        for (AmiBase curAmiBase : NullUtils.safeLoop(allAmiBases)) {
                            PreInitMigrationController.this.
                                amiBaseController.get().updateAmiBaseOrdering(curAmiBase, false);
                        }
                        return null;
                    }
                });
                amiBasesToTreat = (List<AmiBase>) this.amiBaseController.get().getAmiBasesWithNullOrderingIndex(50L);
            }
        } catch (Exception e) {
            throw ExceptionUtils.wrapExceptionWithChildCauseMessage(e, ExceptionUtils.getDefaultWrapper());
        }
    }

    private void reupdateAmiBasesDateTypeOrdering() throws ExceptionUtils.WrappedAndamanException {
        // Sixteen tami ids whose bases get their ordering recomputed; each id gets its own batch.
        final List<String> tamiIdsDate = Arrays.asList(
                "amiset.consultation", "ami.spotting", "ami.eeg",
                "ami.ecg", "ami.emg", "ami.coloscopy",
                "ami.irm", "ami.tdm", "ami.tep",
                "ami.radiography", "ami.mammography", "ami.echography",
                "ami.endoscopy", "ami.scintigraphy", "ami.birthDate",
                "ami.deathDate" );
        try {
            for (final String tamiId : tamiIdsDate) {
                this.amiBaseController.get().callBatchTasks(new Callable<AmiBase>() {
                    @Override
                    public AmiBase call() throws AndamanSQLException {
                        List<AmiBase> amiBases = (List<AmiBase>) PreInitMigrationController.this.
                                amiBaseController.get().getAmiBasesByTamiIdMigration(tamiId);
                        for (AmiBase amiBase : NullUtils.safeLoop(amiBases)) {
                            PreInitMigrationController.this.amiBaseController.get().updateAmiBaseOrderingMigration(amiBase,
                                    false, true);
                        }
                        return null;
                    }
                });
            }
        } catch (Exception e) {
            throw ExceptionUtils.wrapExceptionWithChildCauseMessage(e, ExceptionUtils.getDefaultWrapper());
        }
    }

    private void reformatChuDates() throws ExceptionUtils.WrappedAndamanException {
        try {
            // Only bases of these three document types have their date qualifiers rewritten.
            final List<String> tamiIdsDate = Arrays.asList(
                    "ami.document.report", "ami.document.examProtocol",
                    "ami.document.bloodAnalysis"  );
            final Logger logger = getLogger();
            // Held in a local that stays effectively final, so the anonymous Callable can use it
            // directly.
            AmiBaseController amiBaseController = this.amiBaseController.get();
            for (final String tamiId : tamiIdsDate) {
                amiBaseController.callBatchTasks(new Callable<AmiBase>() {
                    @Override
                    public AmiBase call() throws AndamanSQLException {
                        List<AmiBase> amiBases = (List<AmiBase>) amiBaseController.getAmiBasesByTamiIdMigration(tamiId);
                        for (AmiBase amiBase : NullUtils.safeLoop(amiBases)) {
                            // Takes the "qualifier.date" entries from the base's qualifier map;
                            // the ordering below is recomputed after them whatever their count.
                            List<Qualifier> qualifiersDate = (List<Qualifier>) amiBaseController.getQualifierMap(amiBase).get(
                                    "qualifier.date");
                            for (Qualifier qualifier : NullUtils.safeLoop(qualifiersDate)) {
                                try {
                                    // Parses the stored value with the server date format, writes
                                    // it back in ISO format, then saves the qualifier through
                                    // QualifierController.
                                    qualifier.setValue(DateUtils.isoFormatDate(
                                            DateUtils.parseServerFormatDate(qualifier.getValue())));
                                    PreInitMigrationController.this.qualifierController.get().createOrUpdate(qualifier);
                                } catch (ParseException e) {
                                    logger.logError(e, getClass());
                                }
                            }
                            // Runs once per base after the qualifier loop, even when no qualifier
                            // was rewritten.
                            amiBaseController.updateAmiBaseOrdering(amiBase, false);
                        }
                        return null;
                    }
                });
            }
        } catch (Exception e) {
            throw ExceptionUtils.wrapExceptionWithChildCauseMessage(e, ExceptionUtils.getDefaultWrapper());
        }
    }

    private void resetMappingEntriesSynchro() {
        // Writes the default date string rather than removing the key;
        // resetContextAndMappingSynchro writes the same value to the same key.
        this.getPreferenceController().putString("mapping_entries_last_synchro_date",
                SingleInstances.getDefaultDateString());
    }

    private void resetContextAndMappingSynchro() {
        // Resets both context keys first, then writes the mapping date in a separate call.
        resetContextSynchro();
        this.getPreferenceController().putString("mapping_entries_last_synchro_date",
                SingleInstances.getDefaultDateString());
    }

    private void resetContextSynchro() {
        // Both synchro date keys get the same default date string in one put call.
        this.getPreferenceController().put(
                new PreferenceController.PreferencesStringEntry("last_synchro_date",
                        SingleInstances.getDefaultDateString()),
                new PreferenceController.PreferencesStringEntry("last_dict_family_update",
                        SingleInstances.getDefaultDateString()));
    }

    private void initAmiBaseReferencedAmiRef() throws ExceptionUtils.WrappedAndamanException {
        try {
            // Pages of at most 50 refs whose referenced base is null are passed to
            // setAmiRefAmiBaseReferenced until a query returns an empty page.
            List<AmiRef> amiRefsToTreat = (List<AmiRef>) this.amiRefController.get().getAmiRefWithNullAmiBaseRefered(50L);
            while (!NullUtils.isCollectionEmpty(amiRefsToTreat)) {
                // Effectively final copy for the anonymous Callable, since amiRefsToTreat is
                // reassigned after each batch.
                final List<AmiRef> allAmiRefs = amiRefsToTreat;
                this.amiRefController.get().callBatchTasks(new Callable<AmiRef>() {
                    @Override
                    public AmiRef call() {
                        for (AmiRef amiRef : NullUtils.safeLoop(allAmiRefs)) {
                            PreInitMigrationController.this.
                                    amiRefController.get().setAmiRefAmiBaseReferenced(amiRef);
                        }
                        return null;
                    }
                });
                amiRefsToTreat = (List<AmiRef>) this.amiRefController.get().getAmiRefWithNullAmiBaseRefered(50L);
            }
        } catch (Exception e) {
            throw ExceptionUtils.wrapExceptionWithChildCauseMessage(e, ExceptionUtils.getDefaultWrapper());
        } finally {
            // Runs in finally, so the default value pass happens even if the loop above threw; an
            // exception from it would then replace the one already being thrown.
            reinitAmiRefDefaultValueToNull();
        }
    }

    private void reinitAmiRefDefaultValueToNull() throws ExceptionUtils.WrappedAndamanException {
        try {
            // Same paging pattern with a page size of 50, selecting refs through
            // getAmiRefWithEmptyDefaultValue and passing each to setAmiRefDefaultValueToEmpty.
            List<AmiRef> amiRefsToTreat = (List<AmiRef>) this.amiRefController.get().getAmiRefWithEmptyDefaultValue(50L);
            while (!NullUtils.isCollectionEmpty(amiRefsToTreat)) {
                final List<AmiRef> allAmiRefs = amiRefsToTreat;
                this.amiRefController.get().callBatchTasks(new Callable<AmiRef>() {
                    @Override
                    public AmiRef call() {
                        for (AmiRef amiRef : NullUtils.safeLoop(allAmiRefs)) {
                            PreInitMigrationController.this.
                                    amiRefController.get().setAmiRefDefaultValueToEmpty(amiRef);
                        }
                        return null;
                    }
                });
                amiRefsToTreat = (List<AmiRef>) this.amiRefController.get().getAmiRefWithEmptyDefaultValue(50L);
            }
        } catch (Exception e) {
            throw ExceptionUtils.wrapExceptionWithChildCauseMessage(e, ExceptionUtils.getDefaultWrapper());
        }
    }

    private void setModificationDateAmiRef() throws ExceptionUtils.WrappedAndamanException {
        try {
            // Loads every ref at once instead of paging, and sets the modification date of all of
            // them in a single batch.
            final List<AmiRef> currentList = this.amiRefController.get().queryForAll();
            this.amiRefController.get().callBatchTasks(new Callable<AmiRef>() {
                @Override
                public AmiRef call() {
                    for (AmiRef amiRef : NullUtils.safeLoop(currentList)) {
                        PreInitMigrationController.this.
                                amiRefController.get().setAmiRefModificationDate(amiRef);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            throw ExceptionUtils.wrapExceptionWithChildCauseMessage(e, ExceptionUtils.getDefaultWrapper());
        }
    }

    private void deleteChuDates() throws IOException, AndamanSQLException {
        // Document types whose date qualifiers are checked against the CHU date values gathered
        // below.
        final String[] tamiIdsDocument = {"ami.document.administrative", "ami.document.bill",
                "ami.document.bloodAnalysis", "ami.document.confidential",
                "ami.document.draft", "ami.document.examProtocol",
                "ami.document.note", "ami.document.picture",
                "ami.document.prescription", "ami.document.prescription", "ami.document.report",
                "ami.document.testResult", "ami.document.xRay" };
        AmiBaseController amiBaseController = this.amiBaseController.get();

        // Union of the two date lists in a HashSet, so each qualifier value is checked by one hash
        // lookup and a date present in both lists counts once.
        Set<String> deleteDates = new HashSet<>();
        deleteDates.addAll(com.mirovan.utils.DateUtils.getChuDates());
        deleteDates.addAll(com.mirovan.utils.DateUtils.getChuIsoDates());
        for (String tamiId : tamiIdsDocument) {
            List<AmiBase> amiBases = (List<AmiBase>) amiBaseController.getAmiBasesByTamiIdMigration(tamiId);
            for (AmiBase amiBase : NullUtils.safeLoop(amiBases)) {
                boolean orderingUpdated = false;
                // try-with-resources closes the ORMLite iterator and releases its database cursor,
                // even if a removal throws.
                try (CloseableIterator<Qualifier> qualifiers = (CloseableIterator<Qualifier>) amiBaseController.getQualifiers(amiBase)
                        .closeableIterator()) {
                    while (qualifiers.hasNext()) {
                        Qualifier qualifier = qualifiers.next();
                        // A qualifier is removed only when its tami id is "qualifier.date" and its
                        // value is one of the collected dates; the base's other qualifiers are
                        // kept.
                        if ("qualifier.date".equals(qualifier.getTamiId())
                                && deleteDates.contains(qualifier.getValue())) {
                            // Removes through the iterator, which for ORMLite deletes the row last
                            // returned by next().
                            qualifiers.remove();
                            orderingUpdated = true;
                        }
                    }
                }
                // Ordering is recomputed only for bases that lost at least one date qualifier, so
                // untouched bases are not rewritten.
                if (orderingUpdated) {
                    amiBaseController.updateAmiBaseOrderingMigration(amiBase, false, false);
                }
            }
        }
    }

    private void updateCodableConcept() throws ExceptionUtils.WrappedAndamanException {
        AmiBaseController amiBaseController = this.amiBaseController.get();
        try {
            // Fetches pages of at most 50 bases that still have a codable concept under
            // "ami.code.", until such a query returns an empty page.
            List<AmiBase> amiBases = (List<AmiBase>) amiBaseController.getAllAmiBaseWithCodableConcept("ami.code.",
                    50L);
            final Logger logger = getLogger();
            while (!NullUtils.isCollectionEmpty(amiBases)) {
                // A fresh list copy and its size are captured for the lambda, since amiBases is
                // reassigned after each batch.
                final List<AmiBase> listAmiBase = new ArrayList<>(NullUtils.safeCollection(amiBases));
                final int howManyToProcess = listAmiBase.size();
                amiBaseController.callBatchTasks(() -> {
                    int nbTreated = 0;
                    for (AmiBase base : NullUtils.safeLoop(listAmiBase)) {
                        // Called with the old prefix "ami.code." and the new prefix
                        // "cconcept.ami."; each base it reports as treated is counted.
                        boolean treated = amiBaseController.updateAmiBaseCodableConcept(base,
                                "ami.code.", "cconcept.ami.");
                        if (treated)
                            nbTreated ++;
                    }
                    // A shortfall is logged rather than thrown, so the migration goes on with the
                    // next page; e.g. a page of 50 with 48 treated logs "treat : 50, treated :
                    // 48".
                    if (nbTreated != howManyToProcess) {
                        logger.logError(new MigrationException(String.format("error in migration CodableConcept to " +
                                        "treat : %s, treated : %s", howManyToProcess, nbTreated)),
                                this.getClass());
                    }
                    return null;
                });
                amiBases = (List<AmiBase>) amiBaseController.getAllAmiBaseWithCodableConcept("ami.code.", 50L);
            }
            // The codeable concept cache is cleared once, after all pages are converted.
            this.resetCodableConcept();
        } catch (Exception e) {
            throw ExceptionUtils.wrapExceptionWithChildCauseMessage(e, ExceptionUtils.getDefaultWrapper());
        }
    }

    private void addAmiNamespacesToTables() throws AndamanSQLException {
        // Adds namespace entries for all AmiBases, then AmiRefs, then Qualifiers, each pass
        // streaming its rows from an ORM iterator into Realm transactions of at most 500 rows.
        final AmiNamespaceController amiNamespaceController = this.amiNamespaceController.get();
        final Logger logger = getLogger();
        // Add from AmiBases
        {
            AmiBaseController amiBaseController = this.amiBaseController.get();
            // Declared outside the try so the finally block can close it even when a transaction
            // throws.
            CloseableIterator<AmiBase> amiBaseIterator = null;
            try (Realm realm = Realm.getDefaultInstance()) {
                amiBaseIterator = amiBaseController.iterateOnAll();
                // Each executeTransaction call consumes up to NamespaceUpdater.BATCH_COUNT rows
                // from the shared iterator and this loop repeats until it is exhausted; e.g. 1,200
                // bases take three transactions of 500, 500 and 200.
                while (amiBaseIterator.hasNext()) {
                    RealmUtils.executeTransaction(realm, new NamespaceUpdater<>(amiNamespaceController, amiBaseIterator));
                }
            } finally {
                FilesUtils.closeQuietly(amiBaseIterator, logger);
            }
        }
        // And now add from AmiRefs
        {
            AmiRefController amiRefController = this.amiRefController.get();
            CloseableIterator<AmiRef> amiRefIterator = null;
            try (Realm realm = Realm.getDefaultInstance()) {
                amiRefIterator = amiRefController.iterateOnAll();
                while (amiRefIterator.hasNext()) {
                    RealmUtils.executeTransaction(realm, new NamespaceUpdater<>(amiNamespaceController, amiRefIterator));
                }
            } finally {
                FilesUtils.closeQuietly(amiRefIterator, logger);
            }
        }
        // And now from qualifiers too
        {
            QualifierController amiQualifierController = this.qualifierController.get();
            // Uses the datamodel entity Qualifier, written out in full because the imported
            // Qualifier is the library interface; the variable name is reused from the AmiRef
            // pass.
            CloseableIterator<com.mirovan.android.datamodel.entities.Qualifier> amiRefIterator = null;
            try (Realm realm = Realm.getDefaultInstance()) {
                amiRefIterator = amiQualifierController.iterateOnAll();
                while (amiRefIterator.hasNext()) {
                    RealmUtils.executeTransaction(realm, new NamespaceUpdater<>(amiNamespaceController, amiRefIterator));
                }
            } finally {
                FilesUtils.closeQuietly(amiRefIterator, logger);
            }
        }
    }

    private void updateMedicationsAndPrescriptions() throws ExceptionUtils.WrappedAndamanException {
        AmiBaseController amiBaseController = this.amiBaseController.get();
        AmiRefController amiRefController = this.amiRefController.get();
        QualifierController qualifierController = this.qualifierController.get();
        TimingController timingController = this.timingController.get();
        AmiMapper amiMapper = this.amiMapper;
        // For each medication tami id, bases below AMI_MEDICATION_TAMI_VERSION are fetched in
        // pages of up to 500 and handed to a MedicationMigrater inside a batch.
        for (String tamiId : MedicationMigrater.getTamis()) {
            List<AmiBase> amiBases;
            do {
                // Done in batches of 500
                amiBases = (List<AmiBase>) amiBaseController.getAmiBasesByTamiIdAndVersionStrictlyLowerMigration(tamiId,
                        MedicationMigrater.AMI_MEDICATION_TAMI_VERSION, 500L);
                // A null query result is passed on as a null iterator rather than skipped.
                amiBaseController.callBatchTasks(new MedicationMigrater(amiBaseController, timingController, amiMapper,
                        amiRefController, qualifierController, this.timedTrackedEntityController,
                        amiBases == null ? null : amiBases.iterator(), tamiId));
            } while (!NullUtils.isCollectionEmpty(amiBases));
        }
    }

    private void deleteDictionaries() {
        // Delete dictionaries
        this.codeableConceptController.get().deleteCache();
        this.hiddenController.get().resetDicts();
    }

    private void deleteMappings() {
        // Drops the cached mapping entries; RESET_SYNCHRO_MAPPING_BY_REGISTRAR resets the mapping
        // synchro date separately.
        this.amiMappingController.get().deleteCache();
    }

    private void deleteLanguages() {
        // Resets the stored language map through LanguageController.
        this.languageController.get().resetLanguages();
    }

    private void updateMedicationStatements() throws ExceptionUtils.WrappedAndamanException {
        AmiBaseController amiBaseController = this.amiBaseController.get();
        AmiRefController amiRefController = this.amiRefController.get();
        QualifierController qualifierController = this.qualifierController.get();
        TimingController timingController = this.timingController.get();
        AmiMapper amiMapper = this.amiMapper;

        // Loads all "ami.medicationStatement" bases at the given version at once, with no page
        // limit.
        List<AmiBase> amiBasesMedicationStatement = (List<AmiBase>) amiBaseController.getAmiBasesByTamiIdAndVersionMigration("ami.medicationStatement", MedicationMigrater.AMI_MEDICATION_TAMI_VERSION);
        // The same iterator is given to each MedicationMigrater and batches are created while it
        // still has items, so how many bases one batch handles depends on how far the migrater
        // advances it; a null list creates no batch.
        for (Iterator<AmiBase> iter = amiBasesMedicationStatement == null ? null : amiBasesMedicationStatement.iterator(); iter != null && iter.hasNext(); ) {
            amiBaseController.callBatchTasks(new MedicationMigrater(amiBaseController, timingController, amiMapper,
                    amiRefController, qualifierController, timedTrackedEntityController, iter,
                    "ami.medicationStatement"));
        }

        // The same pass is then repeated for "ami.dosage" bases, after all medication statements.
        List<AmiBase> amiBasesDosage = (List<AmiBase>) amiBaseController.getAmiBasesByTamiIdAndVersionMigration("ami.dosage", MedicationMigrater.AMI_MEDICATION_TAMI_VERSION);
        for (Iterator<AmiBase> iter = amiBasesDosage == null ? null : amiBasesDosage.iterator(); iter != null && iter.hasNext(); ) {
            amiBaseController.callBatchTasks(new MedicationMigrater(amiBaseController, timingController, amiMapper,
                    amiRefController, qualifierController, timedTrackedEntityController, iter,
                    "ami.dosage"));
        }
    }

    /**
     * Clears what deleteDictionaries, deleteMappings and deleteLanguages clear together, plus the
     * translations cache.
     */
    private void updateNewDatamodelToLibrary() {
        this.codeableConceptController.get().deleteCache();
        this.hiddenController.get().resetDicts();
        this.amiMappingController.get().deleteCache();
        this.languageController.get().resetLanguages();
        this.translationsController.get().deleteCache();
    }

    private void deleteSortingForDrugs() {
        // Deletes only the comparator stored for "section.drugs"; comparators for other ids are
        // kept.
        this.comparatorController.get()
                .deleteComparatorForId("section.drugs");
    }

    private void deleteDuplicateNamespaces() throws AndamanSQLException {
        // Keeps one namespace per distinct combination of system, value, amiBaseId, amiRefId and
        // qualifierId and deletes the rest; e.g. if A, B and C share all five fields and distinct
        // returns A, then B and C are deleted.
        final AmiNamespaceController amiNamespaceController = this.amiNamespaceController.get();

        try (Realm realm = Realm.getDefaultInstance()) {
            // Get distinct entries
            List<? extends AmiNamespace> nonDuplicateNamespaces = amiNamespaceController.queryFor(realm)
                    .distinct("system", "value", "amiBaseId", "amiRefId", "qualifierId")
                    .findAll();
            // Primary keys of the objects Realm's distinct picked; any object whose key is not
            // here is a duplicate.
            Set<String> distinctNamespacePrimaryKeys = new HashSet<>();
            for (AmiNamespace namespace : nonDuplicateNamespaces) {
                distinctNamespacePrimaryKeys.add(namespace.getPrimaryKey());
            }

            // Distinct over a non-empty table returns at least one object, so an empty set means
            // there are no namespaces at all.
            if (distinctNamespacePrimaryKeys.isEmpty()) {
                // Abort if there is nothing to delete !
                return;
            }

            Set<String> entriesToDelete = new HashSet<>();
            RealmResults<? extends AmiNamespace> allAmiNamespaces = amiNamespaceController.queryForAll(realm);
            // Get a snapshot so that the results stay stable during the loop
            for (AmiNamespace namespace : allAmiNamespaces.createSnapshot()) {
                String pkey = namespace.getPrimaryKey();
                if (!distinctNamespacePrimaryKeys.contains(pkey)) {
                    entriesToDelete.add(pkey);
                }
            }

            if (entriesToDelete.isEmpty()) {
                return;
            }
            // All deletions happen in one transaction; each key is looked up again through
            // realmChild, and a key that no longer resolves is skipped.
            RealmUtils.executeTransaction(realm, (realmChild) -> {
                for (String pkey : entriesToDelete) {
                    AmiNamespace namespaceToBeDeleted = amiNamespaceController.queryForPrimaryKey(realmChild, pkey);
                    if (namespaceToBeDeleted != null) {
                        namespaceToBeDeleted.deleteFromRealm();
                    }
                }
            });
        }
    }

    private void resetGoogleFit() {
        // Disconnects Google Fit, passing the activity that MainApplication reports as current.
        this.googleFitController.get().disconnect(MainApplication.getCurrentActivity());
    }

    /**
     * Realm transaction body that adds namespaces for the next rows of a shared iterator; Lombok's
     * constructor takes the controller and the iterator in field order, leaving out the static
     * BATCH_COUNT.
     */
    @AllArgsConstructor
    @ToString
    @EqualsAndHashCode
    private static final class NamespaceUpdater<T extends AMI> implements RealmTransaction {
        private static final int BATCH_COUNT = 500; // Entities handled per transaction

        @Getter
        private final AmiNamespaceController amiNamespaceController;
        @Getter
        private final Iterator<T> iterator;

        @Override
        public void execute(Realm realm) {
            int count = 0;
            // hasNext is checked first, so an exhausted iterator stops the loop without counting;
            // otherwise count++ < BATCH_COUNT lets counts 0 to 499 through and stops at 500,
            // leaving further rows for the next call.
            while (iterator.hasNext() && count++ < BATCH_COUNT) {
                T val = iterator.next();
                // The namespace is added through the realm passed to this transaction, not through
                // the instance that opened it.
                amiNamespaceController.addNamespaceToAmi(realm, val);
            }
        }
    }
}
