/*
 * Decides which schema migrations still need to run and applies them to the ORMLite database. One
 * shared instance is built, and its constructor walks every SchemaMigrationType in declaration
 * order. It marks as done any type whose legacy DatabaseMigrationType is already recorded as done,
 * and puts the rest in a pending list. launchAllUpgrades hands each pending type to the inherited
 * launchMigration, while executeMigration maps a type to its work. That work either adds columns
 * through addColumn, which probes before altering, or creates missing tables through
 * ensureAllTablesExist, which stores a table count in preferences.
 */
package com.mirovan.android.modules.migration;

import android.content.Context;
import android.content.pm.PackageManager;

import com.mirovan.android.datamodel.DatabaseHelper;
import com.mirovan.android.datamodel.entities.AmiBase;
import com.mirovan.android.datamodel.entities.AmiRef;
import com.mirovan.android.datamodel.entities.Qualifier;
import com.mirovan.android.library.core.exceptions.AndamanException;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.utils.NullUtils;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Migrations are keyed by SchemaMigrationType; done-state bookkeeping, logging, preferences and
 * DAO access come from the superclass, as isMigrationDone, getLogger, getPreferenceController and
 * getDao are called but not defined here.
 */
public class SchemaMigrationController extends AbstractMigrationController<SchemaMigrationType> {
    // Properties
    private static SchemaMigrationController instance;
    /**
     * Types not yet done when the instance was built, in enum declaration order; filled once in
     * the constructor and not changed afterwards.
     */
    private final List<SchemaMigrationType> dbMigrationsToBeDone;
    /**
     * Used only by createTableIfNotExists; column changes go through the DAO from getDao instead.
     */
    private final ConnectionSource connectionSource;

    // Constructors
    private SchemaMigrationController(Logger logger, PreferenceController preferenceController, Context context, ConnectionSource connectionSource) {
        super(logger, preferenceController, context);
        this.connectionSource = connectionSource;
        this.dbMigrationsToBeDone = new ArrayList<SchemaMigrationType>();
        // Example: if SCHEMA_ADD_SOURCE_ID is not done but DatabaseMigrationType.ADD_SOURCE_ID is,
        // the new type is marked done here and never run; SCHEMA_NEW_COT has no legacy type, so
        // when not done it always goes into the pending list.
        for (final SchemaMigrationType type : this.getAllMigrations()) {
            if (!isMigrationDone(type)) {
                final DatabaseMigrationType legacyMigration = type.getLegacy();
                if (legacyMigration != null && this.isMigrationDone(legacyMigration)) {
                    // Recording it now stops work already done under the legacy type from being
                    // queued again.
                    this.markMigrationAsDone(type);
                } else {
                    this.dbMigrationsToBeDone.add(type);
                }
            }
        }
    }

    // Other methods
    public static SchemaMigrationController getInstance(Logger logger, PreferenceController preferenceController, Context context, ConnectionSource connectionSource) {
        // Arguments matter only on the first call; later calls return the first instance whatever
        // logger, context or connection source they pass.
        if (instance == null) {
            instance = new SchemaMigrationController(logger, preferenceController, context, connectionSource);
        }
        return instance;
    }

    @Override
    public boolean isMigrationNeeded() {
        // True while at least one type was pending at construction; running migrations does not
        // remove entries from the list.
        return !dbMigrationsToBeDone.isEmpty();
    }

    @Override
    public void launchAllUpgrades() {
        // Migrate
        for (final SchemaMigrationType dbMigration : dbMigrationsToBeDone) {
            launchMigration(dbMigration);
        }
    }

    @Override
    public void forceLaunchAllUpgrades() {
        // Passes every type, done or not, to launchMigration instead of only those pending at
        // construction.
        for (SchemaMigrationType schemaMigrationType : getAllMigrations()) {
            launchMigration(schemaMigrationType);
        }
    }

    @Override
    protected SchemaMigrationType[] getAllMigrations() {
        // The enum's declaration order is the order in which migrations are checked and run, so
        // reordering constants changes the run order.
        return SchemaMigrationType.values();
    }

    @Override
    protected void executeMigration(SchemaMigrationType migration) throws PackageManager.NameNotFoundException, AndamanException, IOException, SQLException, NoSuchMethodException {
        // Each constant needs a case here; one left out falls to the default and fails with
        // NoSuchMethodException.
        switch (migration) {
            case SCHEMA_DEVICE_RECEPTION_DATE_AND_CLASS_TYPE:
                this.addDeviceReceptionDateColumn();
                break;
            case SCHEMA_CREATE_TABLE_A7_ITEM_DTO:
                this.createTableA7ItemDTO();
                break;
			case SCHEMA_AMIBASE_CREATION_AND_MODIF_DATES:
            case SCHEMA_MAPPING_ENTRIES_PREFIX:
            case SCHEMA_DOCUMENTS_XRAY_DRAFT:
            case SCHEMA_SURGERY:
            case SCHEMA_DOCUMENTS_XRAY_DRAFT_AND_SURGERY_V2:
            case SCHEMA_FIX_MULTI_ID:
            case SCHEMA_TRIM_AMIBASES_UUID_AND_MERGE:
            case SCHEMA_CONTACTS_VALUE_AND_TYPE:
            case SCHEMA_CONTACTS_VALUE_AND_TYPE_REDO:
            case SCHEMA_ADD_FALL_BACK_VALUE_A7ITEM:
            case SCHEMA_ADD_FALL_BACK_VALUE_A7ITEM_V2:
                // nothing to be done here, those migrations are only kept for compatibility
                break;
            case SCHEMA_IN_OUT_ENTRY_TABLE_MIGRATION:
                this.dropAndCreateInOutEntryTable();
                break;
            case SCHEMA_AMICONTAINER_ARCHIVING_MIGRATION:
                this.addAmiContainerArchiving();
                break;
            case SCHEMA_ROLE_TABLE:
                this.createRoleTable();
                break;
            case SCHEMA_TAMI_ADD_INPUT_TYPE_COLUMN:
                this.addInputTypeColumn();
                break;
            case SCHEMA_SUBSUBSECTION_TYPE_PARSING:
                this.addSubSubSectionTypeAndForceReparseGuiDict();
                break;
            case SCHEMA_IN_OUT_DETAILS:
                this.addInOutDetailsInfos();
                break;
            case SCHEMA_NOTIFICATION_TABLES:
                this.createNotificationTables();
                break;
            case SCHEMA_CHECK_ALL_TABLES:
                // The 61 is added to the stored table count, and true makes the check a no-op once
                // a positive count has been stored.
                this.ensureAllTablesExist(DatabaseHelper.getTables(), true, 61);
                break;
            case SCHEMA_NOTIFICATIONS_READ:
                this.addNotificationsRead();
                break;
            case SCHEMA_MIGRATE_MARKERS:
                this.migrateMarkers();
                break;
            case SCHEMA_NOTIFICATIONS_READ_V2:
                this.recreateNotificationTable();
                break;
            case SCHEMA_ADD_SELECTION_LIST_ORDERING:
                this.addSelectionListOrdering();
                break;
            case SCHEMA_ADD_SECTION_IMPORTANCE:
                this.addSectionImportance();
                break;
            case SCHEMA_ADD_SOURCE_ID:
                this.addSourceId();
                break;
            case SCHEMA_RECREATE_A7ITEMDTO_TABLE:
                this.recreateA7ItemDtoTable();
                break;
            case SCHEMA_ADD_INDEX_TO_AMIBASES:
                this.addIndexToAmiBases();
                break;
            case SCHEMA_ADD_VALUE_TO_MARKERS:
                this.addValueToMarkers();
                break;
            case SCHEMA_ADD_CHECKSUM_COLUMN:
                this.addChecksumColumn();
                break;
            case SCHEMA_NEW_COT:
                this.createEhrContentTable();
                break;
            case SCHEMA_ADD_LOGIN_DATE_TO_DEVICE:
                this.addLastLoginDateToDevice();
                break;
            case SCHEMA_ADD_ACCEPTED_BY_DESTINATION_TO_RULE:
                this.addAcceptedByDestinationToRule();
                break;
            case SCHEMA_OPT_INS:
                this.createOptInsTables();
                break;
            case SCHEMA_ADD_SELECTION_LIST_TO_MARKER:
                this.addSelectionListToMarker();
                break;
            case SCHEMA_ADD_INDEX_TO_GUI_MARKER:
                this.addIndexToGuiMarker();
                break;
            case SCHEMA_RECREATE_FILTER_TABLES:
                this.recreateFilterTables();
                break;
            case SCHEMA_CREATE_SORT_SEARCH_FIELDS_TABLES:
                this.createSortSearchFieldTables();
                break;
            case SCHEMA_DICT_FAMILY:
                this.createDictFamilyTable();
                break;
            case SCHEMA_ADD_RULE_VISIBILITY_TO_RULE:
                this.addRuleVisibilityToRule();
                break;
            case SCHEMA_ADD_FALLBACK_NAME_TO_RULE:
                this.addFallBackNameToRule();
                break;
            case SCHEMA_CREATE_TABLES_AMI_MAPPING:
                this.createTableAmiMapping();
                break;
            case SCHEMA_ADD_RULE_DESTINATION_MODIFICATION_DATE:
                this.addDestinationModificationDateToRule();
                break;
            case SCHEMA_ADD_USER_PREF_KEY_TO_RULE:
                this.addUserPrefKeyToRule();
                break;
            case SCHEMA_ADD_AMI_BASE_REFERENCED_TO_AMI_REF:
                this.addAmiBaseDirectRefToAmiRefColumn();
                break;
            case SCHEMA_ADD_SECTION_PAGINATION_COLUMN:
                this.addSectionPaginationColumn();
                break;
            case SCHEMA_ADD_DEFAULT_VALUE_AMI_REF_COLUMN:
                this.addDefaultValueColumn();
                break;
            case SCHEMA_ADD_SECTION_FORM_ID:
                this.addSectionFormIdColumn();
                break;
            case SCHEMA_ADD_MIN_MAX_STEP:
                this.addAbstractTamiMinMaxStepColumn();
                break;
            case SCHEMA_ADD_FALL_BACK_VALUE_A7ITEM_V3:
                this.addFallBackValueColumn();
                break;
            case SCHEMA_ADD_AUTOCOMPLETE_SURVEY:
                this.addAutoCompleteColumn();
                break;
            case SCHEMA_ADD_SUBTITLE_TRANSLATION_KEY_SURVEY:
                this.addSubTitleTranslationKeyColumn();
                break;
            case RENAME_TAMI_TABLE:
                this.recreateTamiTable();
                break;
			default: // NOSONAR
                // Reached only by a constant added to SchemaMigrationType with no case above.
                throw new NoSuchMethodException(String.format("A migration was defined but no treatment for it: %s", migration));
        }
    }

    /**
     * Each column is probed on its own, so a rerun after a partial run adds only the columns still
     * missing.
     */
    private void addDeviceReceptionDateColumn() throws SQLException, AndamanSQLException {
        this.addColumn(AmiBase.class, "deviceReceptionDate", SqlType.DATE, null);
        this.addColumn(AmiRef.class, "deviceReceptionDate", SqlType.DATE, null);
        this.addColumn(Qualifier.class, "deviceReceptionDate", SqlType.DATE, null);

        this.addColumn(AmiBase.class, "classType", SqlType.STRING, null);
    }

    /**
     * Tries to create every given table, counts the successful calls and stores that count plus
     * tablesCreatedFromOtherMigration under cur_number_db_tables. Example: with 50 classes of
     * which 2 fail and an extra of 61, it stores 48 + 61 = 109, so any later call with
     * createOnlyIfNotPresent true returns early.
     */
    public void ensureAllTablesExist(final Class<?>[] classesTables, boolean createOnlyIfNotPresent, int tablesCreatedFromOtherMigration) throws AndamanSQLException {
        // A null array fails as AndamanSQLException wrapping a NullPointerException rather than as
        // a bare NPE.
        if (classesTables == null) {
            throw new AndamanSQLException(new NullPointerException("Classes to check are null."));
        }

        // When createOnlyIfNotPresent is set, tables are only checked if the stored table count is <= 0
        final PreferenceController preferenceController = this.getPreferenceController();
        // -1 is the value when no count has been stored, so the first run always checks.
        if (createOnlyIfNotPresent && preferenceController.getInt("cur_number_db_tables", -1) > 0) {
            return; // no need to check, tables were already created
        }

        final Date startDate = new Date();

        // Finding not existing tables
        final List<Class<?>> notExistingTables = new ArrayList<>();
        final Logger logger = this.getLogger();
        int numberOfTablesCreated = 0;
        // A failing table is logged and collected, and the loop goes on with the remaining
        // classes.
        for (final Class<?> classTable : classesTables) {
            try {
                this.createTableIfNotExists(classTable);
                // Counts tables that already existed as well as new ones, since the call succeeds
                // in both cases.
                numberOfTablesCreated++;
            } catch (AndamanException andamanException) {
                notExistingTables.add(classTable);
                logger.logError(andamanException, this.getClass());
            }
        }
        final Date endDate = new Date();

        // Logging this process
        final long completionLogLevelStatus = notExistingTables.isEmpty() ? 1000L : 1L;
        logger.logDateDifference(endDate, startDate, completionLogLevelStatus, String.format("Ensuring all tables exist. Not existing tables were: %s"
                , notExistingTables), true, this.getClass());

        // Stored even when some tables failed; because the extra count is added, the value can be
        // positive though no table was created here.
        preferenceController.putInt("cur_number_db_tables", numberOfTablesCreated + tablesCreatedFromOtherMigration);
    }

    private void createTableIfNotExists(final Class tableClass) throws AndamanSQLException {
        try {
            // Creates the table only when it does not already exist; an SQLException is rethrown
            // with the class's simple name.
            TableUtils.createTableIfNotExists(this.connectionSource, tableClass);
        } catch (SQLException sqlException) {
            throw new AndamanSQLException(String.format("Error while creating table '%s'", tableClass.getSimpleName()), sqlException);
        }
    }

    private void createTableA7ItemDTO() throws AndamanSQLException {

    }

    /**
     * Adds a column only when it is missing, so repeating the call has no further effect once the
     * column exists. Example: addColumn(AmiBase.class, "orderingIndex", SqlType.DOUBLE, null)
     * builds ALTER TABLE `<AmiBase table>` ADD COLUMN `orderingIndex` DOUBLE, because the type is
     * written as the SqlType constant's name.
     */
    private <T> void addColumn(final Class<T> classTable, final String columnName, final SqlType sqlType
            , final String defaultValue) throws AndamanSQLException {
        final Dao<T, String> dao = this.getDao(classTable);

        // The table name comes from the class's ORMLite table configuration, the same name the DAO
        // works against.
        final String tableName = DatabaseTableConfig.extractTableName(classTable);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(String.format("ALTER TABLE `%s` ADD COLUMN `%s` %s", tableName, columnName, sqlType.name()));
        // Every call in this class passes null, so no DEFAULT clause is added; an empty value
        // would be written as `` and any other text is inserted as given.
        if (defaultValue != null) {
            stringBuilder.append(String.format(" DEFAULT %s", NullUtils.isStringEmpty(defaultValue) ? "``" : defaultValue));
        }
        // The column is only added when selecting it fails
        try {
            // Any SQLException from this probe, not only one caused by a missing column, leads to
            // the ALTER below.
            String query = String.format("SELECT `%s` FROM %s", columnName, tableName);
            final GenericRawResults<String[]> probeResults = dao.queryRaw(query);
            try {
                probeResults.close();
            } catch (Exception closeException) {
                // The column exists; a failure while releasing the probe does not change that.
            }
        } catch (SQLException e) {
            try {
                // A failure here surfaces as AndamanSQLException naming both the column and the
                // table.
                dao.executeRaw(stringBuilder.toString());
            } catch (SQLException e1) {
                throw new AndamanSQLException(String.format("Error while adding column '%s' in table '%s'."
                        , columnName, tableName), e1);
            }
        }
    }

    private void addNotificationsRead() {
        // nothing to be done
    }

    private void createRoleTable() throws AndamanSQLException {
        // nothing to be done

    }

    private void addSubSubSectionTypeAndForceReparseGuiDict() {
        // Nothing to be done
    }

    private void migrateMarkers() {
        // Nothing to be done
    }

    /**
     * Both columns are STRING and each is added after its own probe, independently of the other.
     */
    private void addSourceId() throws AndamanSQLException {
        this.addColumn(AmiBase.class, "originalSourceID", SqlType.STRING, null);
        this.addColumn(AmiBase.class, "importedFromSource", SqlType.STRING, null);
    }

    private void addSectionImportance() {
        // Nothing to be done
    }

    private void createNotificationTables() throws AndamanSQLException {
        // Nothing to be done
    }

    private void addSelectionListOrdering() {
        // Nothing to be done
    }

    private void createTableAmiMapping() throws AndamanSQLException {
    }

    private void addIndexToAmiBases() throws AndamanSQLException {
        // No default is given, so under standard ALTER TABLE semantics existing rows get NULL in
        // the new column.
        this.addColumn(AmiBase.class, "orderingIndex", SqlType.DOUBLE, null);
    }

    private void addChecksumColumn() throws AndamanSQLException {
    }

    private void addValueToMarkers() throws AndamanSQLException {
    }

    private void addInputTypeColumn() {
    }

    private void dropAndCreateInOutEntryTable() throws AndamanSQLException {
    }

    private void addInOutDetailsInfos() throws AndamanSQLException {
    }

    private void recreateTamiTable() {
        // for the rename
    }

    private void recreateA7ItemDtoTable() throws SQLException, AndamanSQLException {
    }

    private void recreateNotificationTable() {

    }

    private void addDefaultValueColumn() throws AndamanSQLException {
        // Added to the AmiRef table with no default, so existing rows start with NULL.
        this.addColumn(AmiRef.class, "defaultValue", SqlType.STRING, null);
    }

    private void addAcceptedByDestinationToRule() {
    }

    private void addLastLoginDateToDevice() throws AndamanException {
    }

    private void addAmiContainerArchiving() throws SQLException, AndamanSQLException {
    }

    private void addRuleVisibilityToRule() {
    }

    private void recreateFilterTables() {
    }

    private void addFallBackNameToRule() {
    }

    private void addIndexToGuiMarker() {
    }

    private void addSelectionListToMarker() throws AndamanSQLException {
    }

    private void addDestinationModificationDateToRule() {
    }

    private void addSectionPaginationColumn() {
    }

    private void addSectionFormIdColumn() {
    }

    private void addAbstractTamiMinMaxStepColumn() {
    }

    private void addUserPrefKeyToRule() {
    }

    private void addAmiBaseDirectRefToAmiRefColumn() throws SQLException, AndamanSQLException {
        // Stored as STRING, under the column name exactly as given, _id suffix included.
        this.addColumn(AmiRef.class, "amiBaseReferenced_id", SqlType.STRING, null);
    }

    private void createEhrContentTable() throws AndamanSQLException {
    }

    private void addFallBackValueColumn() {
    }

    private void addAutoCompleteColumn() {
    }

    private void addSubTitleTranslationKeyColumn() {
    }

    private void createOptInsTables() {
    }

    private void createSortSearchFieldTables() {
    }

    private void createDictFamilyTable() {
    }
}
