/*
 * Runs the database side of app upgrades, where each DatabaseMigrationType constant maps in
 * executeMigration either to a data fix on the AmiBase and Qualifier tables or to nothing. A queue
 * holds migrations that isMigrationDone reports as pending and whose schema prerequisite, if any,
 * is done. launchAllUpgrades runs that queue, and forceLaunchAllUpgrades runs every constant.
 * Fixes use ORMLite update and delete builders or raw UPDATE statements on table names taken from
 * the entity classes. The queue is shared state, rebuilt by isMigrationNeeded only when a
 * migration was held back.
 */
package com.mirovan.android.modules.migration;

import android.content.Context;
import android.content.pm.PackageManager;

import com.mirovan.android.datamodel.entities.AmiBase;
import com.mirovan.android.datamodel.entities.Qualifier;
import com.mirovan.android.library.core.exceptions.AndamanException;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.enums.AmiBaseType;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.utils.NullUtils;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.ColumnArg;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DatabaseMigrationController extends AbstractMigrationController<DatabaseMigrationType> {


    //--------------------------------- Fields ----------------------------------

    /**
     * List of migration types that needs to be done.
     */
    private final List<DatabaseMigrationType> migrationsToBeDone;

    /**
     * Boolean true if a schema migration is needed before the migrations can be listed again
     */
    private boolean schemaMigrationNeeded;


    //--------------------------------- Constructor --------------------------------

    @Inject
    public DatabaseMigrationController(Logger logger, PreferenceController preferenceController, Context context) {
        super(logger, preferenceController, context);
        migrationsToBeDone = new ArrayList<>();
        // Filling the queue here lets isMigrationNeeded and launchAllUpgrades work right after
        // construction.
        populateMigrationsToBeDone();
    }


    //--------------------------------- Methods ----------------------------------

    @Override
    public boolean isMigrationNeeded() {
        // The queue is rebuilt only while some migration is waiting on its schema migration. For
        // example, once that schema migration is marked done, the next call queues the waiting
        // migration. Otherwise the list keeps its last contents, and launching does not change it.
        if (schemaMigrationNeeded) {
            populateMigrationsToBeDone();
        }
        return !migrationsToBeDone.isEmpty();
    }

    /**
     * A pending migration is queued when it needs no schema migration or when its schema migration
     * is already marked done. If the schema migration is not yet done, the migration is left out
     * and schemaMigrationNeeded is set.
     */
    private void populateMigrationsToBeDone() {
        // Clearing the list and the flag first means each call rebuilds both from the current done
        // state, with no leftovers from an earlier call.
        migrationsToBeDone.clear();
        schemaMigrationNeeded = false;
        SchemaMigrationType schemaMigrationType;
        for (DatabaseMigrationType migration : getAllMigrations()) {
            if (!isMigrationDone(migration)) {
                // A null result means the migration has no schema prerequisite.
                schemaMigrationType = migration.needsSchemaMigration();
                if (schemaMigrationType == null || isMigrationDone(schemaMigrationType)) {
                    migrationsToBeDone.add(migration);
                } else {
                    // The migration is left out for now, and this flag makes isMigrationNeeded
                    // rebuild the queue on its next call.
                    schemaMigrationNeeded = true;
                }
            }
        }
    }

    @Override
    public void launchAllUpgrades() {
        // Iterates the queue as last built by the constructor or isMigrationNeeded; it is not
        // rebuilt here.
        for (DatabaseMigrationType migration : migrationsToBeDone) {
            launchMigration(migration);
        }
    }

    @Override
    public void forceLaunchAllUpgrades() {
        // Ignores done state and reruns every constant, in declaration order.
        for (DatabaseMigrationType migration : getAllMigrations()) {
            launchMigration(migration);
        }
    }

    @Override
    protected DatabaseMigrationType[] getAllMigrations() {
        // values() returns constants in declaration order, so that order sets both the queue order
        // and the forced-run order.
        return DatabaseMigrationType.values();
    }

    @Override
    protected void executeMigration(DatabaseMigrationType migrationType) throws PackageManager.NameNotFoundException, AndamanException, IOException, SQLException, NoSuchMethodException {
        // Every constant needs a case, and the no-op cases count as handled. A constant added
        // without a case reaches default and throws NoSuchMethodException naming it.
        switch (migrationType) {
            case CREATE_TABLE_A7_ITEM_DTO:
                //nothing to do here
                break;
            //noinspection deprecation
            case DEVICE_RECEPTION_DATE_AND_CLASS_TYPE:
                addDeviceReceptionDateColumn();
                break;
            case IN_OUT_ENTRY_TABLE_MIGRATION:
                //nothing to do here
                break;
            case AMICONTAINER_ARCHIVING_MIGRATION:
                //nothing to do here
                break;
            case MAPPING_ENTRIES_PREFIX:
                //nothing to do here
                break;
            case ROLE_TABLE:
                //nothing to do here
                break;
            case TAMI_ADD_INPUT_TYPE_COLUMN:
                //nothing to do here
                break;
            case SUBSUBSECTION_TYPE_PARSING:
                //nothing to do here
                break;
            case IN_OUT_DETAILS:
                //nothing to do here
                break;
            case NOTIFICATION_TABLES:
                //nothing to do here
                break;
            case CHECK_ALL_TABLES:
                //nothing to do here
                break;
            case NOTIFICATIONS_READ:
                //nothing to do here
                break;
            case MIGRATE_MARKERS:
                //nothing to do here
                break;
            case NOTIFICATIONS_READ_V2:
                //nothing to do here
                break;
            case ADD_SELECTION_LIST_ORDERING:
                //nothing to do here
                break;
            case ADD_SECTION_IMPORTANCE:
                //nothing to do here
                break;
            case ADD_SOURCE_ID:
                //nothing to do here
                break;
            case AMIBASE_CREATION_AND_MODIF_DATES:
                checkAmiBaseCreationAndModifDate();
                break;
            case DOCUMENTS_XRAY_DRAFT:
                migrateXRayAndDraftDocuments();
                break;
            case SURGERY:
                migrateSurgery();
                break;
            case DOCUMENTS_XRAY_DRAFT_AND_SURGERY_V2:
            // All three versions run the same body. Because the body only raises low versions,
            // running it again changes no rows already raised.
            case DOCUMENTS_XRAY_DRAFT_AND_SURGERY_V3:
            case DOCUMENTS_XRAY_DRAFT_AND_SURGERY_V4:
                fixDocumentAndSurgeryMigrations();
                break;
            case RECREATE_A7ITEMDTO_TABLE:
                //nothing to do here
                break;
            case ADD_INDEX_TO_AMIBASES:
                //nothing to do here
                break;
            case ADD_VALUE_TO_MARKERS:
                //nothing to do here
                break;
            case ADD_CHECKSUM_COLUMN:
                //nothing to do here
                break;
            case FIX_MULTI_ID:
                fixMultiId();
                break;
            case TRIM_AMIBASES_UUID_AND_MERGE:
                trimAmiBasesUuidAndMerge();
                break;
            case CONTACTS_VALUE_AND_TYPE:
            case CONTACTS_VALUE_AND_TYPE_REDO:
                updateContactsValueAndTypes();
                break;
            case DOCUMENTS_XRAY_DRAFT_AND_SURGERY_V5:
                // Renaming comes first, so the version fixes that follow also cover rows that were
                // just renamed.
                migrateXRayAndDraftDocuments();
                fixDocumentAndSurgeryMigrations();
                break;
            default:
                throw new NoSuchMethodException(String.format("A migration was defined but no treatment for it: %s", migrationType));
        }
    }

    private void addDeviceReceptionDateColumn() throws SQLException, AndamanSQLException {
        Dao<AmiBase, String> dao = getDao(AmiBase.class);
        UpdateBuilder<AmiBase, String> updateBuilder = dao.updateBuilder();
        // "ami.%" does not match "amiSet.x", because the fourth character there is 'S' and not
        // '.'. So AMIBASE and AMISET rows are kept apart.
        updateBuilder.where().like("tamiId", "ami.%");
        updateBuilder.updateColumnValue("classType", AmiBaseType.AMIBASE.name());
        updateBuilder.update();
        // reset clears the where clause and the column value, so the second update does not
        // inherit the first filter.
        updateBuilder.reset();
        updateBuilder.where().like("tamiId", "amiSet.%");
        updateBuilder.updateColumnValue("classType", AmiBaseType.AMISET.name());
        updateBuilder.update();
    }

    private void checkAmiBaseCreationAndModifDate() throws SQLException, AndamanSQLException {
        Dao<AmiBase, String> dao = getDao(AmiBase.class);
        UpdateBuilder<AmiBase, String> updateBuilder = dao.updateBuilder();
        //set creationDate to modifDate if creationDate is null and modifDate not null
        //else (creation date null and modif date null) set creationDate to new Date()
        updateBuilder.where().isNull("creationDate").and().isNotNull("modificationDate");
        // The expression copies modificationDate from the same row, so step one leaves creation
        // and modification dates equal.
        updateBuilder.updateColumnExpression("creationDate", "modificationDate");
        updateBuilder.update();
        updateBuilder.reset();
        updateBuilder.where().isNull("creationDate").and().isNull("modificationDate");
        // A single Date is built for the statement, so every row with both dates null gets the
        // same timestamp.
        updateBuilder.updateColumnValue("creationDate", new Date());
        updateBuilder.update();
        updateBuilder.reset();
        //creationDate must not be after modifDate, else set it to the modif date
        updateBuilder.where().isNotNull("creationDate").and().isNotNull("modificationDate").and().gt("creationDate", new ColumnArg("amibase", "modificationDate"));
        updateBuilder.updateColumnValue("creationDate", new ColumnArg("amibase", "modificationDate"));
        updateBuilder.update();
    }

    /**
     * Migrates xRay documents to examProtocol and draft documents to note
     */
    private void migrateXRayAndDraftDocuments() throws SQLException, AndamanSQLException {
        // Only rows at or below the version are renamed, and their version is set to exactly that
        // value. For example, xRay at version 12 becomes examProtocol at 18, while xRay at 20 is
        // left alone.
        updateTamiIdAndVersion("ami.document.xRay", "ami.document.examProtocol", 18);
        updateTamiIdAndVersion("ami.document.draft", "ami.document.note", 16);
    }

    /**
     * This method migrates surgery to chirurgicalAntecedent and their qualifiers to tami version 21
     */
    private void migrateSurgery() throws SQLException, AndamanSQLException {
        Integer firstVersion = 21;
        // Surgery rows at version 21 or below are renamed first. Each qualifier update below then
        // runs for both parent ids: renamed parents are now chirurgicalAntecedent, and parents
        // above 21 are still surgery.
        updateTamiIdAndVersion("ami.surgery", "ami.chirurgicalAntecedent", firstVersion);

        updateQualifierTamiIdAndVersion("qualifier.date", "qualifier.startDate", "ami.surgery", firstVersion);
        updateQualifierTamiIdAndVersion("qualifier.date", "qualifier.startDate", "ami.chirurgicalAntecedent", firstVersion);

        updateQualifierTamiIdAndVersion("qualifier.hospital", "qualifier.careFacility", "ami.surgery", firstVersion);
        updateQualifierTamiIdAndVersion("qualifier.hospital", "qualifier.careFacility", "ami.chirurgicalAntecedent", firstVersion);

        updateQualifierTamiIdAndVersion("qualifier.doctor", "qualifier.careProvider", "ami.surgery", firstVersion);
        updateQualifierTamiIdAndVersion("qualifier.doctor", "qualifier.careProvider", "ami.chirurgicalAntecedent", firstVersion);
    }

    private void fixDocumentAndSurgeryMigrations() throws SQLException, AndamanException {
        // The old and new ids are the same, so the only effect is to raise lower versions to
        // exactly the given one. For example, a note at version 10 becomes 16, and a note at 17 is
        // unchanged.
        updateTamiIdAndVersion("ami.document.examProtocol", "ami.document.examProtocol", 18);
        updateTamiIdAndVersion("ami.document.note", "ami.document.note", 16);
        Integer firstVersion = 21;
        updateTamiIdAndVersion("ami.chirurgicalAntecedent", "ami.chirurgicalAntecedent", firstVersion);

        updateQualifierTamiIdAndVersion("qualifier.startDate", "qualifier.startDate", "ami.surgery", firstVersion);
        updateQualifierTamiIdAndVersion("qualifier.startDate", "qualifier.startDate", "ami.chirurgicalAntecedent", firstVersion);

        updateQualifierTamiIdAndVersion("qualifier.careFacility", "qualifier.careFacility", "ami.surgery", firstVersion);
        updateQualifierTamiIdAndVersion("qualifier.careFacility", "qualifier.careFacility", "ami.chirurgicalAntecedent", firstVersion);

        updateQualifierTamiIdAndVersion("qualifier.careProvider", "qualifier.careProvider", "ami.surgery", firstVersion);
        updateQualifierTamiIdAndVersion("qualifier.careProvider", "qualifier.careProvider", "ami.chirurgicalAntecedent", firstVersion);
    }

    private void fixMultiId() throws AndamanSQLException {
        Dao<AmiBase, String> dao = getDao(AmiBase.class);
        String tableName = DatabaseTableConfig.extractTableName(AmiBase.class);
        try {
            // Each row whose multiId is NULL gets that row's own uuid as its multiId.
            dao.executeRaw(String.format("UPDATE `%s` SET multiId = uuid\n" +
                    "WHERE multiId IS NULL;", tableName));
        } catch (SQLException e) {
            throw new AndamanSQLException("Error while fixing null multi ids.", e);
        }
    }

    private void trimAmiBasesUuidAndMerge() throws AndamanSQLException {
        Dao<AmiBase, String> amiBaseDao = getDao(AmiBase.class);
        DatabaseTableConfig.extractTableName(AmiBase.class);
        Logger logger = getLogger();
        try {
            logger.logDebug("Executing TRIM_AMIBASES_UUID_AND_MERGE migration", getClass());
            //Find all uuids with spaces
            List<AmiBase> amibasesWithWhiteSpaceUuids = amiBaseDao.queryBuilder().where().like("uuid", "% ").query();
            if (NullUtils.isCollectionEmpty(amibasesWithWhiteSpaceUuids)) {
                logger.logDebug("Found no AmiBase Uuids with spaces.", getClass());
                return;
            }
            logger.logDebug(String.format("Found %s AmiBase Uuids with spaces", amibasesWithWhiteSpaceUuids.size()), getClass());
            //For all found uuids, if amibase with trimmedUuid
            //-> 1) Copy the original parent of the current amibase onto the trimmed amibase
            //-> 2) Delete current amibase
            //else
            //-> 3) Update the uuid of the concerned amibase
            int updatedRows = 0;
            int deletedRows = 0;
            for (AmiBase amiBase : amibasesWithWhiteSpaceUuids) {
                String uuid = amiBase.getUuid();
                String trimmedUuid = uuid.trim();
                AmiBase trimmedAmibase = NullUtils.safeCast(amiBaseDao.queryForId(trimmedUuid), AmiBase.class);
                // A row already exists under the trimmed uuid, so the spaced row is folded into it
                // instead of being renamed onto a key that is taken.
                if (trimmedAmibase != null) {
                    //1) Copy the original parent of the current amibase onto the trimmed amibase
                    UpdateBuilder<AmiBase, String> updateAmiBaseRecordBuilder = amiBaseDao.updateBuilder();
                    updateAmiBaseRecordBuilder.updateColumnValue("originalParent", amiBase.getOriginalParent());
                    updateAmiBaseRecordBuilder.where().eq("uuid", trimmedUuid);
                    // update() and delete() return affected row counts, and these are summed only
                    // for the final log line.
                    updatedRows += updateAmiBaseRecordBuilder.update();
                    //2) Delete current amibase
                    DeleteBuilder<AmiBase, String> deleteAmiBaseBuilder = amiBaseDao.deleteBuilder();
                    deleteAmiBaseBuilder.where().eq("uuid", uuid);
                    deletedRows += deleteAmiBaseBuilder.delete();
                } else {
                    //3) Update the uuid of the concerned amibase
                    UpdateBuilder<AmiBase, String> updateAmiBaseBuilder = amiBaseDao.updateBuilder();
                    // The primary key is changed with a builder filtered on the old uuid, so no
                    // row under the new key is needed.
                    updateAmiBaseBuilder.updateColumnValue("uuid", trimmedUuid);
                    updateAmiBaseBuilder.where().eq("uuid", uuid);
                    updatedRows += updateAmiBaseBuilder.update();
                }
            }
            logger.logDebug(String.format("Migration completed. Updated %s rows and deleted %s rows", updatedRows, deletedRows), getClass());
        } catch (SQLException e) {
            throw new AndamanSQLException("Error while trimming uuids and merge.", e);
        }
    }

    private void updateContactsValueAndTypes() throws AndamanSQLException {
        Logger logger = getLogger();
        logger.logDebug("Migrating contacts values from name to relation", getClass());
        Dao<AmiBase, String> dao = getDao(AmiBase.class);
        Dao<Qualifier, String> qualifierDao = getDao(Qualifier.class);
        try {
            //find all emergency contacts with a tami version below 16
            logger.logDebug("Finding emergencyContacts created before tami 16", getClass());
            // lt means contacts at version 16 or above are not touched.
            List<AmiBase> emergencyContacts = dao.queryBuilder().where().eq("tamiId", "ami.emergencyContact").and().lt("tamiVersion", 16).query();
            if (NullUtils.isCollectionEmpty(emergencyContacts)) {
                logger.logDebug("No contact to migrate", getClass());
                return;
            }
            logger.logDebug(String.format("%s contacts to migrate", emergencyContacts.size()), getClass());
            List<Qualifier> relationQualifiers;
            for (AmiBase emergencyContact : emergencyContacts) {
                logger.logDebug(String.format("Migrating contact %s", emergencyContact), getClass());
                // Relation qualifiers are linked to the contact through the amiBase_id column,
                // which matches the contact's uuid.
                relationQualifiers = qualifierDao.queryBuilder().where().eq("tamiId", "qualifier.relation").and().eq("amiBase_id", emergencyContact.getUuid()).query();
                String currentValue = emergencyContact.getValue();
                String newValue = null;
                if (!NullUtils.isCollectionEmpty(relationQualifiers)) {
                    logger.logDebug(String.format("Migrating %s relation qualifiers linked to contact", relationQualifiers.size()), getClass());
                    //sort qualifiers to get the same new value in case of multiple relation qualifiers with different values
                    Collections.sort(relationQualifiers);
                    newValue = relationQualifiers.get(0).getValue();
                    for (Qualifier relationQualifier : NullUtils.safeLoop(relationQualifiers)) {
                        relationQualifier.setTamiId("qualifier.name");
                        // Every relation qualifier becomes a name qualifier holding the contact's
                        // old value. For example, a contact with value N and a relation qualifier
                        // with value R ends with a name qualifier N and contact value R. With two
                        // relation qualifiers, two name qualifiers with value N result.
                        relationQualifier.setValue(currentValue);
                        relationQualifier.setTamiVersion(18);
                        qualifierDao.createOrUpdate(relationQualifier);
                    }
                } else {
                    logger.logDebug("No relation qualifier found for contact. Creating a new name qualifier", getClass());
                    //add a name qualifier
                    Qualifier nameQualifier = new Qualifier(currentValue, Integer.valueOf(18), "qualifier.name", null, emergencyContact, emergencyContact.getRegistrarCreatorId(), emergencyContact.getCreatorId());
                    qualifierDao.createOrUpdate(nameQualifier);
                }
                //update amibase
                if (NullUtils.isStringEmpty(newValue)) {
                    // With no relation qualifier, or an empty first value, the contact's value
                    // becomes "li.other".
                    newValue = "li.other";
                }
                emergencyContact.setValue(newValue);
                // Version 18 lifts the contact out of the lt-16 query, so the REDO pass does not
                // select contacts already migrated.
                emergencyContact.setTamiVersion(18);
                dao.createOrUpdate(emergencyContact);
            }
        } catch (SQLException e) {
            throw new AndamanSQLException("Error while updating contact values and types.", e);
        }
    }

    private void updateTamiIdAndVersion(final String currentTamiId, final String newTamiId, final Integer maxVersion) throws SQLException, AndamanSQLException {
        Dao<AmiBase, String> dao = getDao(AmiBase.class);
        String tableName = DatabaseTableConfig.extractTableName(AmiBase.class);
        // For xRay and 18 this builds: UPDATE `table` SET `tamiId` = 'ami.document.examProtocol',
        // `tamiVersion` = 18 WHERE `tamiId` = 'ami.document.xRay' AND `tamiVersion` <= 18.
        // Locale.US keeps the formatted number in ASCII digits.
        dao.executeRaw(String.format(Locale.US, "UPDATE `%s` SET `tamiId` = '%s', `tamiVersion` = %d WHERE `tamiId` = '%s' AND `tamiVersion` <= %s", tableName, newTamiId, maxVersion, currentTamiId, maxVersion));
    }

    /**
     * Updates tamiId and tamiVersion of the qualifiers linked to amibases with the given tamiId.
     */
    private void updateQualifierTamiIdAndVersion(final String currentQTamiId, final String newQTamiId, String amiTamiId, final Integer maxVersion) throws SQLException, AndamanSQLException {
        Dao<Qualifier, String> dao = getDao(Qualifier.class);
        String qTable = DatabaseTableConfig.extractTableName(Qualifier.class);
        String abTable = DatabaseTableConfig.extractTableName(AmiBase.class);

        // The subquery limits the change to qualifiers whose parent AmiBase has tamiId amiTamiId.
        // For example, "qualifier.date" under an ami.surgery parent becomes "qualifier.startDate"
        // at version 21, while the same qualifier under other parents is untouched.
        dao.executeRaw(String.format(Locale.US, "UPDATE `%s` SET `tamiId` = '%s', `tamiVersion` = %d WHERE `tamiId` = '%s' AND `tamiVersion` <= %d " +
                "AND `amiBase_id` IN (SELECT `uuid` FROM `%s` WHERE `tamiId` = '%s')", qTable, newQTamiId, maxVersion, currentQTamiId, maxVersion, abTable, amiTamiId));
    }
}
