/*
 * Runs the one-time data fixes that follow app initialization, one per PostInitMigrationType
 * value. The constructor keeps the types that isMigrationDone does not yet report as done.
 * launchAllUpgrades feeds only those to the inherited launchMigration, and forceLaunchAllUpgrades
 * feeds every type. Either way, executeMigration then picks the private routine for the type. The
 * routines rewrite stored records through the injected controllers, some inside ORMLite-style
 * batch tasks and some inside Realm transactions. Two routines refuse to run, by throwing, unless
 * another type is already reported done.
 */
package com.mirovan.android.modules.migration;

import android.content.Context;
import android.content.pm.PackageManager;

import com.mirovan.android.AndamanActivity;
import com.mirovan.android.MainApplication;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.datamodel.controllers.QualifierController;
import com.mirovan.android.library.core.exceptions.AndamanException;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.core.util.ExceptionUtils;
import com.mirovan.android.library.datamodel.controllers.DeviceController;
import com.mirovan.android.library.datamodel.controllers.EhrContentController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.RuleController;
import com.mirovan.android.library.datamodel.controllers.TimingController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.exceptions.InconsistentDataException;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.android.library.datamodel.interfaces.Qualifier;
import com.mirovan.android.library.datamodel.interfaces.Rule;
import com.mirovan.android.library.datamodel.interfaces.Timing;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.Tami;
import com.mirovan.android.library.datamodel.util.RealmUtils;
import com.mirovan.android.util.FilesUtils;
import com.mirovan.android.util.PermissionsUtils;
import com.mirovan.utils.NullUtils;
import com.mirovan.utils.StringUtils;
import com.j256.ormlite.dao.CloseableIterator;

import io.realm.Realm;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Being a singleton, the pending list built in the constructor is computed once and shared by
 * every caller that is injected with this controller.
 */
@Singleton
public class PostInitMigrationController extends AbstractMigrationController<PostInitMigrationType> {

    /**
     * The injected controllers are field-injected, which javax.inject performs after the
     * constructor returns. So none of them may be used from the constructor, only from the
     * migration routines.
     */
    @Inject
    protected DeviceController deviceController;
    @Inject
    protected AmiBaseController amiBaseController;
    @Inject
    protected TimingController timingController;
    @Inject
    protected AmiDictController amiDictController;
    @Inject
    protected AmiContainerController amiContainerController;
    @Inject
    protected RuleController ruleController;
    @Inject
    protected EhrContentController ehrContentController;
    @Inject
    protected QualifierController qualifierController;

    /**
     * The types still to run, in the order of PostInitMigrationType.values(). Only the constructor
     * fills it, and nothing in this class removes entries, so it reflects the done state at the
     * time the singleton was built.
     */
    private final List<PostInitMigrationType> migrationsToBeDone = new ArrayList<>();

    @Inject
    PostInitMigrationController(Logger logger, PreferenceController preferenceController, Context context) {
        super(logger, preferenceController, context);
        // Each type is checked separately, so any mix of done and pending types can occur. An
        // empty list makes isMigrationNeeded return false.
        for (PostInitMigrationType migration : getAllMigrations())
            if (!isMigrationDone(migration))
                migrationsToBeDone.add(migration);
    }

    @Override
    public boolean isMigrationNeeded() {
        return !migrationsToBeDone.isEmpty();
    }

    @Override
    public void forceLaunchAllUpgrades() {
        // The done state is ignored here, so every routine runs again, including those that create
        // new records each time.
        PostInitMigrationType[] allMigrations = getAllMigrations();
        for (PostInitMigrationType migration : allMigrations)
            launchMigration(migration);
    }

    @Override
    public void launchAllUpgrades() {
        for (PostInitMigrationType migration : migrationsToBeDone)
            launchMigration(migration);
    }

    @Override
    protected PostInitMigrationType[] getAllMigrations() {
        return PostInitMigrationType.values();
    }

    /**
     * Several constants share one routine, so that routine runs again whenever any of its
     * constants is still pending. A constant with no case reaches default and fails with
     * NoSuchMethodException instead of being silently skipped.
     */
    @Override
    protected void executeMigration(PostInitMigrationType migrationType) throws PackageManager.NameNotFoundException, AndamanException, IOException, SQLException, NoSuchMethodException, NonFatalMigrationException {
        switch (migrationType) {
            case POPULATE_EHR_CONTENT_TABLE2:
                populateEhrContents();
                break;
            case CLEAR_TRANSLATION_TABLE:
                clearTranslationTable();
                break;
            case ERASE_PUBLIC_SHARED_DIRECTORIES:
                erasePublicSharedDirectories();
                break;
            case NATIONAL_CODE_TO_IDENTIFIER_CODE:
            // Four constants lead to the same routine. Each is tracked as done on its own, so the
            // conversion is repeated once per pending constant.
            case NATIONAL_CODE_TO_IDENTIFIER_CODE_AGAIN:
            case NATIONAL_CODE_TO_IDENTIFIER_CODE_AGAIN_V2:
            case NATIONAL_CODE_TO_IDENTIFIER_CODE_AGAIN_V3:
                migrateNationalCodeToIdentifierCode();
                break;
            case IDENTIFIER_CODE_QUALIFIER_VERSION:
            case IDENTIFIER_CODE_QUALIFIER_VERSION_V2:
                migrateIdentifierCodeQualifiersVersion();
                break;
            case MIGRATE_COUNTRY_STATES:
                migrateCountryStates();
                break;
            // REINITIALIZE_UNITS has a case so that it does not fall into default, even though it
            // does no work here.
            case REINITIALIZE_UNITS:
                // Nothing to migrate here
                break;
            case SHARING_RULES_CONTENT_FILTER_TO_SECTION:
                sharingRulesToSection();
                break;
            case ADD_TIMING_REPETITION:
                addTimingRepetition();
                break;
            case MIGRATION_ALLERGIES_AND_INTOLERANCES:
                migrationAllergiesAndIntolerances();
                break;
            case REMOVE_DUPLICATE_GOOGLE_FIT_DATA:
                removeDuplicateGoogleFitData();
                break;
            case FIX_MEDICATION_STATEMENT_VERSION:
                fixMedicationStatementVersion();
                break;
            case CHECK_TIMING_EXIST:
                checkTimingExist();
                break;
            default:
                throw new NoSuchMethodException(String.format("A migration was defined but no treatment for it: %s", migrationType));
        }
    }

    private void populateEhrContents() {
    }

    /**
     * Rewrites each rule's comma-separated content filter from tag codes to section keys that
     * exist as EHR content. For example, "tag.disease, tag.note" becomes the set
     * {section.allergies, section.conditions, section.notes}, keeping only the keys that exist. It
     * is then joined with commas, in HashSet order, which is unspecified. A code that already
     * exists as EHR content is kept unchanged, so rules that were already converted keep their
     * sections.
     */
    private void sharingRulesToSection() throws AndamanException {
        // Update share rules content from tm code to section Key
        if (!isMigrationDone(PostInitMigrationType.POPULATE_EHR_CONTENT_TABLE2))
            throw new AndamanSQLException("Cannot migrate rules because ehr contents is empty");

        // Separator of the content filter ids
        final Pattern pattern = Pattern.compile(",");
        // Define tm code to section
        final Map<String, List<String>> stringListMap = new HashMap<>();
        // tag.disease is the only code that maps to two sections. Its list is built with one entry
        // and then extended, because createListFor is given a single key.
        List<String> allergiesAndConditions = NullUtils.createListFor("section.allergies");
        allergiesAndConditions.add("section.conditions");

        stringListMap.put("tag.additionalExam", NullUtils.createListFor("section.bloodAnalysisUrineOthers"));
        stringListMap.put("tag.administrative", NullUtils.createListFor("section.administration"));
        stringListMap.put("tag.antecedent", NullUtils.createListFor("section.antecedents"));
        stringListMap.put("tag.baseNutrition", NullUtils.createListFor("section.nutrition"));
        stringListMap.put("tag.biometry", NullUtils.createListFor("section.biometry"));
        stringListMap.put("tag.biosignal", NullUtils.createListFor("section.imagingAndBiosignal"));
        stringListMap.put("tag.bloodAnalysis", NullUtils.createListFor("section.bloodAnalysisUrineOthers"));
        stringListMap.put("tag.careFacility", NullUtils.createListFor("section.contact"));
        stringListMap.put("tag.condition", NullUtils.createListFor("section.conditions"));
        stringListMap.put("tag.consultation", NullUtils.createListFor("section.consultations"));
        stringListMap.put("tag.contact", NullUtils.createListFor("section.contact"));
        stringListMap.put("tag.disease", allergiesAndConditions);
        stringListMap.put("tag.document", NullUtils.createListFor("section.documents"));
        stringListMap.put("tag.drug", NullUtils.createListFor("section.drugs"));
        stringListMap.put("tag.habit", NullUtils.createListFor("section.riskFactor"));
        stringListMap.put("tag.imaging", NullUtils.createListFor("section.imagingAndBiosignal"));
        stringListMap.put("tag.insurance", NullUtils.createListFor("section.administration"));
        stringListMap.put("tag.minerals", NullUtils.createListFor("section.nutrition"));
        stringListMap.put("tag.note", NullUtils.createListFor("section.notes"));
        stringListMap.put("tag.nutrition", NullUtils.createListFor("section.nutrition"));
        stringListMap.put("tag.otherAnalysis", NullUtils.createListFor("section.bloodAnalysisUrineOthers"));
        stringListMap.put("tag.reproduction", NullUtils.createListFor("section.reproductiveHealth"));
        stringListMap.put("tag.sleep", NullUtils.createListFor("section.workoutAndSleep"));
        stringListMap.put("tag.vitamin", NullUtils.createListFor("section.nutrition"));
        stringListMap.put("tag.workout", NullUtils.createListFor("section.workoutAndSleep"));
        final Logger logger = getLogger();
        // The Realm instance is closed by try-with-resources, and all rule updates run inside a
        // single transaction on it.
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmUtils.executeTransaction(realm, r -> {
                for (Rule rule : NullUtils.safeLoop(ruleController.queryForAll(r))) {
                    // Rules with no content filter are left untouched rather than being given an
                    // empty one.
                    String contentTmCodesAsString = rule == null ? null : rule.getContentFilterId();
                    if (NullUtils.isStringEmpty(contentTmCodesAsString))
                        continue;
                    String[] tmCodes = pattern.split(contentTmCodesAsString);
                    Set<String> sections = new HashSet<>();
                    for (int i = 0; i < tmCodes.length; i++) {
                        // Split pieces are trimmed, so spaces around commas do not stop a code
                        // from matching.
                        String tmCode = NullUtils.safeTrim(tmCodes[i]);
                        if (tmCode != null) {
                            if (ehrContentController.exists(tmCode)) {
                                sections.add(tmCode);
                            } else {
                                // A code that is neither existing content nor a key of the map
                                // yields nothing and is dropped without a log entry. Only mapped
                                // section keys that lack content are logged.
                                for (String key : NullUtils.safeLoop(stringListMap.get(tmCode))) {
                                    if (ehrContentController.exists(key)) {
                                        sections.add(key);
                                    } else {
                                        logger.logError(new MigrationException(String.format("Rule %s could not get migrated to section format: content does not exist for key %s. Rule %s",
                                                rule.getUuid(), key, rule)), getClass());
                                    }
                                }
                            }
                        }
                    }
                    // If no code resolved, the set is empty, and the trimmed empty join is what
                    // gets stored as the rule's new filter.
                    String newSections = StringUtils.join(sections, ",");
                    newSections = NullUtils.trimToNull(newSections);
                    ruleController.modifyContentFilter(rule, rule.getContentFilterTypeEnum(), newSections, false);
                }
            });
        }
    }

    /**
     * Re-tags every ami.nationalCode base as ami.identificationCode at version 25 and moves its
     * existing qualifiers to version 25. It then adds a qualifier.identificationType qualifier
     * whose value is li.nationalCode. Each base is handled in its own batch task, so the bases
     * converted before a failure stay converted.
     */
    private void migrateNationalCodeToIdentifierCode() throws ExceptionUtils.WrappedAndamanException, InconsistentDataException {
        final List<AmiBase> amiBases = (List<AmiBase>) amiBaseController.getAmiBasesByTamiIdMigration("ami.nationalCode");
        final Tami amiTami = amiDictController.tamiByIdAndVersion("ami.identificationCode", 25);
        final Tami qualifierTami = amiDictController.queryForTamiByIdAndExactVersion(amiTami, "qualifier.identificationType", 25);
        // The dictionary entries are checked before any base is touched, so a missing entry aborts
        // the migration with InconsistentDataException and no changes made.
        if (amiTami == null || qualifierTami == null)
            throw new InconsistentDataException(String.format("One of the tamis required for migration could not be retrieved: AmiBase's: %s, Qualifier's: %s",
                    amiTami, qualifierTami));
        final Logger logger = getLogger();
        for (final AmiBase amiBase : NullUtils.safeLoop(amiBases)) {
            amiBaseController.callBatchTasks(new Callable<com.mirovan.android.datamodel.entities.AmiBase>() {
                @Override
                public com.mirovan.android.datamodel.entities.AmiBase call() throws AndamanSQLException, IOException, InconsistentDataException {
                    final AmiBase returnAmiBase;
                    // The base is saved with its new id and version before its qualifiers are
                    // changed and the new qualifier is created against it.
                    amiBase.setTamiId("ami.identificationCode");
                    amiBase.setTamiVersion(25);
                    amiBaseController.updateMigration(amiBase);
                    // The iterator is closed in finally so the underlying database cursor is
                    // released even when a qualifier update throws.
                    CloseableIterator<Qualifier> qualifiers = null;
                    try {
                        qualifiers = (CloseableIterator<Qualifier>) amiBaseController.getQualifiers(amiBase).closeableIterator();
                        while (qualifiers != null && qualifiers.hasNext()) {
                            Qualifier qualifier = qualifiers.next();
                            qualifier.setTamiVersion(25);
                            qualifierController.update(qualifier);
                        }
                    } finally {
                        FilesUtils.closeQuietly(qualifiers, logger);
                    }

                    AmiContainer amiContainer = amiBaseController.getShallowAmiContainer(amiBase);
                    Qualifier qualifier = amiBaseController.createQualifier(amiContainer, amiBase,
                            "qualifier.identificationType", 25, "li.nationalCode", false);
                    // A missing qualifier throws out of this base's task, which stops the loop
                    // over the remaining bases.
                    if (qualifier == null)
                        throw new NullPointerException(String.format("Could not create a qualifier: AmiContainer %s, AmiBase %s", amiContainer, amiBase));
                    returnAmiBase = amiBaseController.getShallowAmiBase(qualifier);
                    // The cast is needed because callBatchTasks is typed on the concrete entity
                    // class, not the interface.
                    return (com.mirovan.android.datamodel.entities.AmiBase) returnAmiBase;
                }
            });
        }
    }

    /**
     * Raises identifier-code bases and their qualifiers to version 25 without lowering anything
     * already above it. It requires NATIONAL_CODE_TO_IDENTIFIER_CODE_AGAIN_V2 to be reported done
     * and throws otherwise.
     */
    private void migrateIdentifierCodeQualifiersVersion() throws ExceptionUtils.WrappedAndamanException, AndamanSQLException {
        if (!isMigrationDone(PostInitMigrationType.NATIONAL_CODE_TO_IDENTIFIER_CODE_AGAIN_V2))
            throw new AndamanSQLException("Cannot migrate identifier code's qualifiers because previous migration was not done");
        final List<AmiBase> amiBases = (List<AmiBase>) amiBaseController.getAmiBasesByTamiIdMigration("ami.identificationCode");
        // The current device id is read once and stamped as the modifier on every record changed
        // below.
        final String modificator = deviceController.getCurrentDeviceId();
        final Logger logger = getLogger();
        for (AmiBase amiBase : NullUtils.safeLoop(amiBases)) {
            amiBaseController.callBatchTasks(new Callable<com.mirovan.android.datamodel.entities.AmiBase>() {
                @Override
                public com.mirovan.android.datamodel.entities.AmiBase call() throws AndamanSQLException, IOException {
                    Integer targetVersion = amiBase.getTamiVersion();
                    // A missing version counts as 0, so it is raised to 25.
                    if (targetVersion == null) targetVersion = 0;
                    // Bases already past 25 are returned untouched, together with all their
                    // qualifiers.
                    if (targetVersion > 25) return (com.mirovan.android.datamodel.entities.AmiBase) amiBase;
                    boolean modified = false;
                    if (targetVersion != 25) {
                        targetVersion = 25;
                        amiBase.setTamiVersion(targetVersion);
                        modified = true;
                    }
                    CloseableIterator<Qualifier> qualifiers = null;
                    try {
                        qualifiers = (CloseableIterator<Qualifier>) amiBaseController.getQualifiers(amiBase).closeableIterator();
                        while (qualifiers != null && qualifiers.hasNext()) {
                            Qualifier qualifier = qualifiers.next();
                            // Only qualifiers above 25 are skipped. Those already at exactly 25
                            // are still rewritten and stamped, so a base at 25 with one such
                            // qualifier is saved again. Example: a base at 24 with qualifiers at
                            // 24 and 26 ends at 25, with the first qualifier at 25 and the second
                            // left at 26.
                            if (qualifier.getTamiVersion() != null && qualifier.getTamiVersion() > targetVersion)
                                continue;
                            qualifier.setTamiVersion(targetVersion);
                            qualifier.setModificationDateAndId(new Date(), modificator);
                            qualifierController.update(qualifier);
                            modified = true;
                        }
                    } finally {
                        FilesUtils.closeQuietly(qualifiers, logger);
                    }
                    // The base is saved only when it or one of its qualifiers changed, which
                    // avoids a needless write and a new modification stamp.
                    if (modified) {
                        amiBase.setModificationDateAndId(new Date(), modificator);
                        amiBaseController.updateMigration(amiBase);
                    }
                    return (com.mirovan.android.datamodel.entities.AmiBase) amiBase;
                }
            });
        }
    }

    /**
     * For each container, copies the latest non-invalidated address state into a country-specific
     * state record when the latest country is exactly "US" or "CA". For example, country "CA" with
     * state "QC" gains an ami.addressCanadaState record with value "QC". The original state record
     * is kept.
     */
    private void migrateCountryStates() throws InconsistentDataException, AndamanSQLException {
        List<? extends AmiContainer> containers = amiContainerController.queryForAll();
        for (AmiContainer container : NullUtils.safeLoop(containers)) {
            AmiBase state = amiBaseController.getMostRecentNotInvalidatedAmiBaseForTamiId(container, "ami.addressState");
            // Containers without a usable state, or without a usable country, are skipped with no
            // record created.
            if (NullUtils.isTrimValueEmpty(state))
                continue;
            AmiBase country = amiBaseController.getMostRecentNotInvalidatedAmiBaseForTamiId(container, "ami.addressCountry");
            if (NullUtils.isTrimValueEmpty(country)) continue;
            String tamiStateId;
            // The country comparison is exact and case-sensitive, so any other value, such as
            // "us", leaves the container unchanged.
            if ("US".equals(country.getValue()))
                tamiStateId = "ami.addressUsaState";
            else if ("CA".equals(country.getValue()))
                tamiStateId = "ami.addressCanadaState";
            else continue;
            // A new record is created on each run, so running this migration again adds another
            // state record for the same container.
            amiBaseController.createAmiBase(container, tamiStateId, state.getValue(), null, false);
        }
    }

    /**
     * Deletes the old and the current temporary directories on external storage. It needs a
     * current activity for both the permission check and the paths, and throws
     * NonFatalMigrationException when there is none.
     */
    private void erasePublicSharedDirectories() throws NonFatalMigrationException {
        AndamanActivity currentActivity = MainApplication.getCurrentActivity();
        if (currentActivity == null) throw new NonFatalMigrationException("Current activity is null");
        Logger logger = getLogger();
        logger.logDebug("Trying to delete external temp directory", PostInitMigrationController.class);
        // Without read-storage permission the routine returns normally, deleting nothing.
        if (!PermissionsUtils.hasReadStoragePermission(currentActivity)) {
            logger.logDebug("Cannot delete external data since app doesn't have storage permissions", PostInitMigrationController.class);
            return;
        }
        File tempExternalPath = FilesUtils.getOldTempExternalDirectoryPathWithoutCreation(currentActivity);
        // A false result from deleteDirectory is logged as the directory not existing, whatever
        // the actual cause.
        if (tempExternalPath == null || !FilesUtils.deleteDirectory(tempExternalPath, logger))
            logger.logDebug("External temp directory doesn't exist", PostInitMigrationController.class);
        else
            logger.logDebug("External temp directory was deleted", PostInitMigrationController.class);
        if (!FilesUtils.deleteDirectory(FilesUtils.getTempExternalDirectoryPathWithoutCreation(currentActivity), logger))
            logger.logDebug("External temp directory doesn't exist", PostInitMigrationController.class);
        else
            logger.logDebug("External temp directory was deleted", PostInitMigrationController.class);
    }

    /**
     * Merges ami.allergy and ami.intolerance bases into ami.allergyAndIntolerance at version 29.
     * Each base gets a qualifier.type with value li.allergy or li.intolerance, unless it already
     * has a type qualifier. For example, an ami.intolerance base with no type ends as
     * ami.allergyAndIntolerance at version 29 with type li.intolerance. The qualifier version
     * comes from the dictionary entry, not from the constant 29.
     */
    private void migrationAllergiesAndIntolerances() throws IOException, AndamanSQLException, ExceptionUtils.WrappedAndamanException {
        Map<String, String> nextTami = new HashMap<>();
        nextTami.put("ami.allergy", "li.allergy");
        nextTami.put("ami.intolerance", "li.intolerance");
        // The merged dictionary entry is looked up before any base changes, so its absence aborts
        // the migration with nothing modified.
        Tami tamiAllergyAndIntolerance = amiDictController.tamiById("ami.allergyAndIntolerance");
        if (tamiAllergyAndIntolerance == null) {
            throw new AndamanSQLException("error: cannot retrieve tami ami.allergyAndIntolerance");
        }

        // HashMap order is unspecified, but the two source ids are handled independently, so the
        // order does not affect the result.
        for (Map.Entry<String, String> tamiCur : nextTami.entrySet()) {
            final List<AmiBase> amiBases = (List<AmiBase>) amiBaseController.getAmiBasesByTamiIdMigration(tamiCur.getKey());
            for (final AmiBase amiBase : NullUtils.safeLoop(amiBases)) {
                amiBaseController.callBatchTasks(new Callable<com.mirovan.android.datamodel.entities.AmiBase>() {
                    @Override
                    public com.mirovan.android.datamodel.entities.AmiBase call() throws AndamanSQLException, IOException, InconsistentDataException {
                        amiBase.setTamiId(tamiAllergyAndIntolerance.getId());
                        amiBase.setTamiVersion(29);
                        amiBaseController.updateMigration(amiBase);

                        // Check whether a type qualifier is already present
                        boolean hasType = false;
                        // Try-with-resources closes the ORMLite cursor even if iteration throws.
                        // The scan reads every qualifier even after a type is found.
                        try (CloseableIterator<Qualifier> it = (CloseableIterator<Qualifier>) amiBaseController.getQualifiers(amiBase).closeableIterator()) {
                            while (it.hasNext()) {
                                Qualifier q = it.next();
                                if ("qualifier.type".equals(q.getTamiId())) {
                                    hasType = true;
                                }
                            }
                        }

                        if (!hasType) {
                            AmiContainer amiContainer = amiBaseController.getShallowAmiContainer(amiBase);
                            Qualifier qualifier = amiBaseController.createQualifier(amiContainer, amiBase,
                                    "qualifier.type", tamiAllergyAndIntolerance.getVersion(), tamiCur.getValue(), false);
                            if (qualifier == null)
                                throw new NullPointerException(String.format("Could not create a qualifier: AmiContainer %s, AmiBase %s", amiContainer, amiBase));
                        }

                        return (com.mirovan.android.datamodel.entities.AmiBase) amiBase;
                    }
                });
            }
        }
    }

    /**
     * Deletes records from this logical source when checkIfMoreRecentAmiBaseFromSourceExist
     * reports a newer one with the same source type, source id, value and multi id. It walks the
     * records in pages of 50, with each page's deletions in one batch task.
     */
    private void removeDuplicateGoogleFitData() throws ExceptionUtils.WrappedAndamanException {
        AtomicLong count = new AtomicLong(0);
        List<AmiBase> amiBasesFromLogicalSource = (List<AmiBase>) amiBaseController.getAmiBasesBySourceGoogleFit(50, count.get());
        boolean canLoop = true;
        while (canLoop) {
            // Each page moves the offset forward by 49 and then back by one per deletion, since
            // deleted rows shift the later rows down. Example: page at offset 0 with 3 deletions
            // gives next offset 46, so pages overlap by at least one position.
            count.getAndAdd(49);
            // The page is copied into a final local because the lambda cannot capture the
            // reassigned variable.
            final List<AmiBase> list = amiBasesFromLogicalSource;
            amiBaseController.callBatchTasks(() -> {
                for (AmiBase amiBase : NullUtils.safeLoop(list)) {
                    String sourceType = amiBase.getImportedFromSource();
                    String idFromSource = amiBase.getOriginalSourceID();
                    String value = amiBase.getValue();
                    String multiId = amiBase.getMultiId();
                    // Delete the record if a more recent one from the same source exists
                    boolean moreRecentExists = amiBaseController.checkIfMoreRecentAmiBaseFromSourceExist(amiBase, sourceType, idFromSource, value, multiId);
                    if (moreRecentExists) {
                        amiBaseController.delete(amiBase);
                        count.getAndDecrement();
                    }
                }
                return null;
            });
            // The loop continues only if the page just processed was full at 50 records. The fetch
            // that follows still runs once more after the last page, and its result is not used.
            canLoop = NullUtils.safeGetSize(amiBasesFromLogicalSource) == 50;
            amiBasesFromLogicalSource = (List<AmiBase>) amiBaseController.getAmiBasesBySourceGoogleFit(50, count.get());
        }
    }

    /**
     * Repeatedly fetches up to 50 ami.medicationStatement bases whose version is below
     * MedicationMigrater.AMI_MEDICATION_TAMI_VERSION and raises them to it. The loop ends only
     * when the query returns none, so it relies on every update taking effect, which removes those
     * rows from the next query.
     */
    private void fixMedicationStatementVersion() throws ExceptionUtils.WrappedAndamanException {
        while (true) {
            List<AmiBase> amiBases = (List<AmiBase>) amiBaseController.getAmiBasesByTamiIdAndVersionStrictlyLowerMigration("ami.medicationStatement", MedicationMigrater.AMI_MEDICATION_TAMI_VERSION, 50);
            if (NullUtils.isCollectionEmpty(amiBases))
                break;
            amiBaseController.callBatchTasks(() -> {
                for (AmiBase amiBase : amiBases) {
                    amiBase.setTamiVersion(MedicationMigrater.AMI_MEDICATION_TAMI_VERSION);
                    amiBaseController.update(amiBase);
                }
                return null;
            });
            // Doesn't need to increment offset since the version will be fixed
        }
    }

    /**
     * Calls createTimingForDosage for every ami.dosage base, in pages of 50 fetched by offset,
     * until a page comes back empty.
     */
    private void checkTimingExist() throws ExceptionUtils.WrappedAndamanException {
        AtomicLong offset = new AtomicLong(0);
        final String tamiId = "ami.dosage";
        List<AmiBase> amiBases = (List<AmiBase>) amiBaseController.getAmiBasesByTamiIdMigration(tamiId, 50, offset.get());
        while (!NullUtils.isCollectionEmpty(amiBases)) {
            // A final copy of the page is made for the lambda, because amiBases is reassigned at
            // the end of each pass.
            final List<AmiBase> ambiasesList = new ArrayList<>(amiBases);
            // The offset moves forward by 49 for a page size of 50, so each new page starts on the
            // last record of the previous one, and that record is handed to createTimingForDosage
            // twice.
            offset.getAndAdd(49);
            amiBaseController.callBatchTasks(() -> {
                // A Realm instance is opened and closed for each page inside the batch task, with
                // one Realm transaction per page.
                try (Realm realm = Realm.getDefaultInstance()) {
                    RealmUtils.executeTransaction(realm, r -> {
                        for (AmiBase amiBase : NullUtils.safeLoop(ambiasesList)) {
                            timingController.createTimingForDosage(r, amiBase);
                        }
                    });
                }
                return null;
            });
            amiBases = (List<AmiBase>) amiBaseController.getAmiBasesByTamiIdMigration(tamiId, 50, offset.get());
        }
    }

    /**
     * Fills in the repeat-reminder flag for timings that have none, using the base's latest
     * non-invalidated qualifier.timingEnableRepetition. Timings with no base, or whose base has no
     * such qualifier, are left null.
     */
    private void addTimingRepetition() throws AndamanSQLException {
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmUtils.executeTransaction(realm, r -> {
                // The results are snapshotted so that changing timings inside the loop cannot
                // change the list being iterated, since Realm query results are otherwise live.
                List<? extends Timing> timings = timingController.queryFor(r).isNull("invalidationDate").findAll().createSnapshot();
                for (Timing timing : timings) {
                    // Timings whose flag is already set are skipped, so a repeated run changes
                    // only those still null.
                    if (timing.getEnableRepetition() != null)
                        continue;
                    AmiBase amiBase = timingController.getAmibaseFromTiming(timing);
                    if (amiBase == null)
                        continue;
                    Qualifier qualifier = amiBaseController.lastNotInvalidatedQualifierById(amiBase, "qualifier.timingEnableRepetition");
                    if (qualifier == null)
                        continue;
                    // Boolean.parseBoolean yields true only for "true" in any letter case, so any
                    // other value, including null, stores false.
                    timingController.updateReminderEnableRepetition(timing, Boolean.parseBoolean(qualifier.getValue()));
                }
            });
        }
    }

    private void clearTranslationTable() {
    }
}
