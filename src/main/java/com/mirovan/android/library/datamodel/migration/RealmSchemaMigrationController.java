/*
 * Defines and applies the Realm schema migrations for the local database. migrate walks every
 * RealmSchemaMigrationType in declaration order and hands each step not yet marked done to
 * launchMigration from the base class. executeMigration maps each step to one add* method. Each
 * add* method first checks whether its table or field already exists and returns if it does, so
 * running a step again leaves the schema unchanged. validateVersion compares a stored version with
 * MAX_VERSION, and isRealmCorrectlyConfigured opens and closes the default Realm.
 */
package com.mirovan.android.library.datamodel.migration;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.RealmConfigurer;
import com.mirovan.android.library.datamodel.classes.database.AlarmImpl;
import com.mirovan.android.library.datamodel.classes.database.AmiContainerCacheImpl;
import com.mirovan.android.library.datamodel.classes.database.AmiContainerMappingEntryImpl;
import com.mirovan.android.library.datamodel.classes.database.BannerImpl;
import com.mirovan.android.library.datamodel.classes.database.PatientSummaryImpl;
import com.mirovan.android.library.datamodel.classes.database.RuleImpl;
import com.mirovan.android.library.datamodel.classes.database.SurveyImpl;
import com.mirovan.android.library.datamodel.classes.database.TimingImpl;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.modules.migration.NoRetryMigrationException;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.Realm;
import io.realm.RealmSchema;

import java.util.Date;
import java.util.Locale;

public class RealmSchemaMigrationController extends BaseMigrationController<RealmSchemaMigrationType, RealmSchema> implements RealmConfigurer.SchemaController {

    public RealmSchemaMigrationController(Logger logger, PreferenceController preferenceController) {
        super(logger, preferenceController);
    }

    /**
     * Only an exact match passes. With ten steps MAX_VERSION is 9, so a database at 8 and a
     * database at 10 both throw. The message shows the expected value and the actual one.
     */
    @Override
    public void validateVersion(long currentDatabaseVersion) throws RealmSchemaMigrationException {
        if (currentDatabaseVersion != RealmSchemaMigrationType.MAX_VERSION) {
            throw new RealmSchemaMigrationException(
                String.format(
                    Locale.US,
                    "Inconsistency between Realm versions. Expected (%s), got (%s)",
                    RealmSchemaMigrationType.MAX_VERSION,
                    currentDatabaseVersion
                )
            );
        }
    }

    /**
     * Has no result and checks nothing itself. Opening the default Realm applies the default
     * configuration, and any problem with it surfaces as the exception thrown by
     * getDefaultInstance. The instance is closed at once so none is left open.
     */
    @Override
    public void isRealmCorrectlyConfigured() {
        Realm realm = Realm.getDefaultInstance();
        if (realm != null) {
            realm.close();
        }
    }

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) throws RealmSchemaMigrationException {
        // Equal or falling versions, for example 9 to 9, return before logging. The version
        // numbers only gate the run and feed the log message.
        if (oldVersion >= newVersion) {
            return;
        }

        getLogger().logInfo("Migrating Database from " + oldVersion + " to " + newVersion, getClass());

        RealmSchema schema = realm.getSchema();
        // The steps that run are chosen by isMigrationDone, not by oldVersion. They run in enum
        // declaration order, not in the order of the switch cases below. A step that changes a
        // table must therefore be declared after the step that creates it, as
        // RSCHEMA_ADD_SURVEY_READ_ONLY_DASHBOARD follows RSCHEMA_ADD_SURVEY_TABLE.
        for (RealmSchemaMigrationType migration : RealmSchemaMigrationType.values()) {
            if (!isMigrationDone(migration)) {
                launchMigration(migration, schema);
            }
        }
    }

    /**
     * Any exception raised while changing the schema is rethrown as NoRetryMigrationException with
     * the original as its cause. This includes the exception from the default branch.
     */
    @Override
    protected void executeMigration(RealmSchemaMigrationType migrationType, RealmSchema schema) throws NoRetryMigrationException {
        try {
            switch (migrationType) {
                // The base version needs no schema change.
                case RSCHEMA_INITIAL:
                    // NoOp
                    break;

                case RSCHEMA_AMI_CONTAINER_MAPPING_ENTRY:
                    addAmiContainerMappingEntry(schema);

                    break;

                case RSCHEMA_ADD_SNOOZE_TO_ALARM:
                    addSnoozeToAlarm(schema);

                    break;

                case RSCHEMA_ADD_PATIENT_SUMMARY:
                    addPatientSummary(schema);

                    break;

                case RSCHEMA_ADD_SURVEY_TABLE:
                    addSurveyTable(schema);

                    break;

                case RSCHEMA_ADD_AMI_CONTAINER_CACHE_TABLE:
                    addAmiContainerCacheTable(schema);

                    break;

                case RSCHEMA_ADD_BANNER_TABLE:
                    addBannerTable(schema);

                    break;

                case RSCHEMA_ADD_SURVEY_READ_ONLY_DASHBOARD:
                    addSurveyReadOnlyDashboard(schema);

                    break;

                case RSCHEMA_ADD_REPETITION_TO_TIMING:
                    addRepetitionToTiming(schema);

                    break;

                case RSCHEMA_ADD_RULE_ACTION:
                    addRuleAction(schema);

                    break;

                // Reached only if a constant is added to RealmSchemaMigrationType without a case
                // here; all ten current constants have one.
                default:
                    throw new RealmSchemaMigrationException(String.format(Locale.US, "No migration implemented for the version (%s)", migrationType.description()));
            }
        } catch (Exception e) {
            throw new NoRetryMigrationException(e);
        }
    }

    /**
     * Schema classes are looked up by the model class's simple name, so AlarmImpl.class gives
     * "AlarmImpl". Renaming a model class changes which table these migrations touch.
     */
    private String getTableName(Class<?> findClass) {
        return findClass.getSimpleName();
    }

    /**
     * Returns early when the table already exists, so a repeated run does not fail on create. All
     * columns are required except the modification pair and the invalidation pair. The key, value
     * and amiContainerUuid columns are indexed for lookups.
     */
    private void addAmiContainerMappingEntry(RealmSchema schema) {
        if (schema.contains(getTableName(AmiContainerMappingEntryImpl.class))) {
            return;
        }

        schema
            .create(getTableName(AmiContainerMappingEntryImpl.class))
            .addField("primaryKey", String.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
            .addField("uuid", String.class, FieldAttribute.REQUIRED, FieldAttribute.INDEXED)
            .addField("creationDate", Date.class, FieldAttribute.REQUIRED, FieldAttribute.INDEXED)
            .addField("creatorId", String.class, FieldAttribute.REQUIRED)
            .addField("modificationDate", Date.class)
            .addField("modificatorId", String.class)
            .addField("invalidationDate", Date.class)
            .addField("invalidatorId", String.class)
            .addField("key", String.class, FieldAttribute.REQUIRED, FieldAttribute.INDEXED)
            .addField("value", String.class, FieldAttribute.REQUIRED, FieldAttribute.INDEXED)
            .addField("amiContainerUuid", String.class, FieldAttribute.REQUIRED, FieldAttribute.INDEXED);
    }

    /**
     * Assumes the AlarmImpl table exists. transform sets the new required boolean to false on
     * every existing row, so older alarms read as not snoozed.
     */
    private void addSnoozeToAlarm(RealmSchema schema) {
        if (schema.get(getTableName(AlarmImpl.class)).hasField("snoozed")) {
            return;
        }

        schema.get(getTableName(AlarmImpl.class)).addField("snoozed", boolean.class, FieldAttribute.REQUIRED).transform(obj -> obj.setBoolean("snoozed", false));
    }

    /**
     * Creates a table holding only a required primary key and a nullable value string.
     */
    private void addPatientSummary(RealmSchema schema) {
        if (schema.contains(getTableName(PatientSummaryImpl.class))) {
            return;
        }

        schema
            .create(getTableName(PatientSummaryImpl.class))
            .addField("primaryKey", String.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
            .addField("value", String.class);
    }

    /**
     * setRequired on the list makes its String elements non-null. Only primaryKey and id are
     * required strings. The int and boolean columns are primitive, so they cannot hold null.
     */
    private void addSurveyTable(RealmSchema schema) {
        if (schema.contains(getTableName(SurveyImpl.class))) {
            return;
        }

        //@formatter:off
        schema
        .create(getTableName(SurveyImpl.class))
        .addField("primaryKey", String.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
        .addField("id", String.class, FieldAttribute.INDEXED, FieldAttribute.REQUIRED)
        .addField("startDate", Date.class)
        .addField("estimatedEndDate", Date.class)
        .addField("effectiveEndDate", Date.class)
        .addField("namespaceId", String.class, FieldAttribute.INDEXED)
        .addField("ehrId", String.class, FieldAttribute.INDEXED)
        .addField("amiUuid", String.class, FieldAttribute.INDEXED)
        .addField("index", int.class, FieldAttribute.INDEXED)
        .addField("surveyColor", String.class)
        .addField("translationKey", String.class)
        .addField("subTitleTranslationKey", String.class)
        .addField("autoCompleted", boolean.class)
        .addRealmListField("surveyOptionTypes", String.class).setRequired("surveyOptionTypes", true);
        //@formatter:on
    }

    /**
     * Only primaryKey and amiContainerUuid are required. The picture is stored as a byte array
     * column.
     */
    private void addAmiContainerCacheTable(RealmSchema schema) {
        if (schema.contains(getTableName(AmiContainerCacheImpl.class))) {
            return;
        }

        //@formatter:off
        schema
        .create(getTableName(AmiContainerCacheImpl.class))
        .addField("primaryKey", String.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
        .addField("modificationDate", Date.class)
        .addField("amiContainerUuid", String.class, FieldAttribute.INDEXED, FieldAttribute.REQUIRED)
        .addField("firstName", String.class)
        .addField("lastName", String.class)
        .addField("email", String.class)
        .addField("archived", boolean.class)
        .addField("picture", byte[].class)
        .addField("country", String.class)
        .addField("birthDate", Date.class);
        //@formatter:on
    }

    /**
     * Keyed by id rather than primaryKey, unlike the other created tables. Every other column
     * accepts null.
     */
    private void addBannerTable(RealmSchema schema) {
        if (schema.contains(getTableName(BannerImpl.class))) {
            return;
        }

        //@formatter:off
        schema
        .create(getTableName(BannerImpl.class))
        .addField("id", String.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
        .addField("titleKey", String.class)
        .addField("textKey", String.class)
        .addField("logoUrl", String.class)
        .addField("dismissButtonKey", String.class)
        .addField("redirectButtonKey", String.class)
        .addField("redirectUrl", String.class)
        .addField("backgroundColor", String.class)
        .addField("modificationDate", Date.class);
        //@formatter:on
    }

    /**
     * Only readOnly is tested, so when it exists the other three fields are taken as present too;
     * the four are always added together.
     */
    private void addSurveyReadOnlyDashboard(RealmSchema schema) {
        if (schema.get(getTableName(SurveyImpl.class)).hasField("readOnly")) {
            return;
        }

        //@formatter:off
        schema
        .get(getTableName(SurveyImpl.class))
        .addField("readOnly", boolean.class)
        .addField("dashboardGroup", String.class)
        .addField("uuid", String.class)
        .addField("submitterId", String.class);
        //@formatter:on
    }

    /**
     * The boxed Boolean makes the column nullable, so existing timings get null rather than false,
     * unlike the primitive snoozed field.
     */
    private void addRepetitionToTiming(RealmSchema schema) {
        if (schema.get(getTableName(TimingImpl.class)).hasField("enableRepetition")) {
            return;
        }

        schema.get(getTableName(TimingImpl.class)).addField("enableRepetition", Boolean.class);
    }

    /**
     * The preference is removed only when the field is actually added. A repeated run returns at
     * this guard and keeps the stored sync date.
     */
    private void addRuleAction(RealmSchema schema) {
        if (schema.get(getTableName(RuleImpl.class)).hasField("actionOnSync")) {
            return;
        }

        schema.get(getTableName(RuleImpl.class)).addField("actionOnSync", String.class);

        //Must reset the last sync date, so it will get the new field
        getPreferenceController().remove("last_synchro_date");
    }
}
