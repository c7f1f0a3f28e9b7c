package com.mirovan.android.init;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.content.Context;
import android.content.ContextWrapper;
import com.mirovan.android.library.datamodel.RealmConfigurer;
import com.mirovan.android.library.datamodel.classes.database.A7ItemDTOImpl;
import com.mirovan.android.library.datamodel.classes.database.AdditionalInfoImpl;
import com.mirovan.android.library.datamodel.classes.database.AlarmImpl;
import com.mirovan.android.library.datamodel.classes.database.AmiNamespaceDTOImpl;
import com.mirovan.android.library.datamodel.classes.database.AmiNamespaceImpl;
import com.mirovan.android.library.datamodel.classes.database.AndamanUserImpl;
import com.mirovan.android.library.datamodel.classes.database.BannerImpl;
import com.mirovan.android.library.datamodel.classes.database.DeviceImpl;
import com.mirovan.android.library.datamodel.classes.database.DevicePropertyImpl;
import com.mirovan.android.library.datamodel.classes.database.FileEntryImpl;
import com.mirovan.android.library.datamodel.classes.database.InOutEntryHistoryImpl;
import com.mirovan.android.library.datamodel.classes.database.InOutEntryImpl;
import com.mirovan.android.library.datamodel.classes.database.NotificationImpl;
import com.mirovan.android.library.datamodel.classes.database.NotificationPropertyImpl;
import com.mirovan.android.library.datamodel.classes.database.RegistrarImpl;
import com.mirovan.android.library.datamodel.classes.database.ReminderImpl;
import com.mirovan.android.library.datamodel.classes.database.RoleImpl;
import com.mirovan.android.library.datamodel.classes.database.RuleImpl;
import com.mirovan.android.library.datamodel.classes.database.TimingImpl;
import com.mirovan.android.library.datamodel.classes.database.UserPrefImpl;
import com.mirovan.android.library.datamodel.migration.RealmSchemaMigrationController;
import com.mirovan.android.library.datamodel.migration.RealmSchemaMigrationType;
import io.realm.RealmConfiguration;
import io.realm.annotations.RealmModule;
import java.io.File;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.dao.Dao;
import com.mirovan.android.MainActivity;
import com.mirovan.android.InitActivity;
import com.mirovan.android.R;
import com.mirovan.android.datamodel.DatabaseHelper;
import com.mirovan.android.datamodel.entities.AmiBase;
import com.mirovan.android.datamodel.entities.AmiContainer;
import com.mirovan.android.datamodel.entities.AmiRef;
import com.mirovan.android.modules.migration.SchemaMigrationType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import io.realm.Realm;

/**
 * The local ORMLite database and its migrations, as the init task opens and runs them on an install
 * upgraded from an older version.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalDatabaseMigrationTest {

    /**
     * Has the shape of ORMLite's default string date format, so migrations can parse dates written
     * by raw SQL.
     */
    private static final String ORMLITE_DATE = "2019-03-04 05:06:07.000000";

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /** The init task as the app builds it: injected from the app's component; the flag skips the downloads. */
    private InitA7Task initTask() {
        // Tests call this only after their rows and preference flags are in place.
        return InitA7Task.getInstance(null, true);
    }

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app);
    }

    /** An install that ran before: the first-launch mark, and the given migrations already done. */
    private void upgradedInstall(String... doneMigrations) {
        // The firstAppLaunch entry marks a previous launch; each given name is stored as true,
        // marking that migration as already done.
        SharedPreferences.Editor editor = prefs().edit().putString("firstAppLaunch", "firstAppLaunch");
        for (String done : doneMigrations) {
            editor.putBoolean(done, true);
        }
        // commit writes synchronously, so the flags are readable as soon as this returns.
        editor.commit();
    }

    private SQLiteDatabase helperDatabase() {
        // Opening the writable database makes the helper create or upgrade the schema, so callers
        // use this before touching tables.
        return DatabaseHelper.getInstance(app).getWritableDatabase();
    }

    private static boolean hasColumn(SQLiteDatabase db, String table, String column) {
        try (Cursor cursor = db.rawQuery("PRAGMA table_info(`" + table + "`)", null)) {
            while (cursor.moveToNext()) {
                if (column.equals(cursor.getString(cursor.getColumnIndexOrThrow("name")))) return true;
            }
        }
        return false;
    }

    private static long count(SQLiteDatabase db, String table) {
        // COUNT(*) always yields exactly one row, so the cursor is read without checking
        // moveToFirst.
        try (Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM `" + table + "`", null)) {
            cursor.moveToFirst();
            return cursor.getLong(0);
        }
    }

    @Test
    public void anOlderOrmliteDatabaseGetsTheMissingColumnsAndKeepsItsRows() throws Exception {
        // The version the current helper expects.
        int version = app.getResources().getInteger(R.integer.last_ormlite_database_version);
        // The old database file is written at the helper's own path before the helper ever opens
        // it.
        try (SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath(DatabaseHelper.ORMLITE_DATABASE_NAME), null)) {
            // An amibase table with only the columns of an older schema; the columns asserted
            // later are absent here.
            old.execSQL("CREATE TABLE `amibase` (`uuid` VARCHAR PRIMARY KEY, `tamiId` VARCHAR, `tamiVersion` INTEGER,"
                    + " `value` VARCHAR, `firstValue` SMALLINT, `registrarCreatorId` VARCHAR, `sentToServer` VARCHAR,"
                    + " `creationDate` VARCHAR, `creatorId` VARCHAR, `modificationDate` VARCHAR, `modificatorId` VARCHAR,"
                    + " `invalidationDate` VARCHAR, `invalidatorId` VARCHAR, `multiId` VARCHAR, `originalParent` VARCHAR,"
                    + " `amiContainer` VARCHAR)");
            ContentValues row = new ContentValues();
            row.put("uuid", "ab-1");
            row.put("tamiId", "ami.weight");
            row.put("value", "72");
            row.put("creationDate", ORMLITE_DATE);
            old.insert("amibase", null, row);
            // One below the expected version, so opening the file through the helper runs the
            // upgrade step.
            old.setVersion(version - 1);
        }

        // This open triggers the upgrade.
        SQLiteDatabase db = helperDatabase();

        for (String column : new String[]{"deviceReceptionDate", "classType", "originalSourceID", "importedFromSource", "orderingIndex"}) {
            assertTrue(column, hasColumn(db, "amibase", column));
        }
        assertTrue(hasColumn(db, "amiref", "amiBaseReferenced_id"));
        assertTrue(hasColumn(db, "amicontainer", "uuid"));
        Dao<AmiBase, String> dao = DatabaseHelper.createDao(app, AmiBase.class);
        assertEquals("72", dao.queryForId("ab-1").getValue());
        assertEquals(version, db.getVersion());
        // After the upgrade, the stored table count must equal the current tables plus the
        // deprecated ones.
        assertEquals((int) (DatabaseHelper.getTables().length + DatabaseHelper.NB_DEPRECATED_TABLES),
                prefs().getInt("cur_number_db_tables", -1));
        // The upgrade also records RENAME_TAMI_TABLE as done.
        assertTrue(prefs().getBoolean(SchemaMigrationType.RENAME_TAMI_TABLE.name(), false));
    }

    /**
     * Rows built here get no multiId or creation date, which leaves work for the data migrations.
     */
    private AmiBase amiBase(Dao<AmiBase, String> dao, AmiContainer record, String tamiId, int version, String value) throws Exception {
        AmiBase amiBase = new AmiBase("registrar-1", "device-1");
        amiBase.setTamiId(tamiId);
        amiBase.setTamiVersion(version);
        amiBase.setValue(value);
        amiBase.setAmiContainer(record);
        dao.create(amiBase);
        return amiBase;
    }

    private AmiContainer record() throws Exception {
        // Opens (and so creates or upgrades) the database before the DAO writes into it.
        helperDatabase();
        AmiContainer record = new AmiContainer("device-1");
        DatabaseHelper.<Dao<AmiContainer, String>, AmiContainer>createDao(app, AmiContainer.class).create(record);
        return record;
    }

    @Test
    public void aLostTableIsCreatedAgainWhenTheStoredTableCountIsWrong() {
        SQLiteDatabase db = helperDatabase();
        // Drops a table while the stored count still claims a full set.
        db.execSQL("DROP TABLE `amiref`");
        // A count of 3 differs from the expected total, and that mismatch is what makes
        // fixTablesIfNecessary act.
        prefs().edit().putInt("cur_number_db_tables", 3).commit();

        // Recreates the missing table and rewrites the stored count to the full total.
        DatabaseHelper.getInstance(app).fixTablesIfNecessary();

        assertTrue(hasColumn(db, "amiref", "amiBaseReferenced_id"));
        assertEquals(DatabaseHelper.getTables().length + DatabaseHelper.NB_DEPRECATED_TABLES, prefs().getInt("cur_number_db_tables", -1));
    }

    @Test
    public void dataMigrationsRenameOldDocumentsAndFillMissingMultiIds() throws Exception {
        Dao<AmiBase, String> amiBases = DatabaseHelper.createDao(app, AmiBase.class);
        // An xRay document at tami version 12; the data migrations must rename it to examProtocol
        // at version 18.
        AmiBase xRay = amiBase(amiBases, record(), "ami.document.xRay", 12, null);
        // No migration names are passed, so every migration counts as not yet done.
        upgradedInstall();
        InitA7Task task = initTask();
        assertTrue(task.databaseMigrationController.isMigrationNeeded());

        task.databaseMigrationController.launchAllUpgrades();

        AmiBase migrated = amiBases.queryForId(xRay.getUuid());
        assertEquals("ami.document.examProtocol", migrated.getTamiId());
        assertEquals(Integer.valueOf(18), migrated.getTamiVersion());
    }

    @Test
    public void aDataMigrationWhoseSchemaStepIsDoneRunsAndFillsTheMissingMultiId() throws Exception {
        Dao<AmiBase, String> amiBases = DatabaseHelper.createDao(app, AmiBase.class);
        // The row has no multiId; after the data migrations its multiId must equal its own uuid.
        AmiBase weight = amiBase(amiBases, record(), "ami.weight", 30, "72");
        upgradedInstall();
        InitA7Task task = initTask();
        assertTrue(task.databaseMigrationController.isMigrationNeeded());

        task.databaseMigrationController.launchAllUpgrades();

        assertEquals(weight.getUuid(), amiBases.queryForId(weight.getUuid()).getMultiId());
    }

    @Test
    public void preInitMigrationsLinkEachAmiRefToTheAmiBaseItNames() throws Exception {
        Dao<AmiBase, String> amiBases = DatabaseHelper.createDao(app, AmiBase.class);
        Dao<AmiRef, String> amiRefs = DatabaseHelper.createDao(app, AmiRef.class);
        AmiContainer record = record();
        AmiBase doctor = amiBase(amiBases, record, "ami.careProvider", 30, "Dr Who");
        AmiBase consultation = amiBase(amiBases, record, "ami.consultation", 30, null);
        // Linked names the doctor's uuid and dangling names "gone". Neither has a referenced
        // AmiBase before the pre-init step.
        AmiRef linked = new AmiRef(doctor.getUuid(), 30, "amiRef.careProvider", null, consultation, null, "registrar-1", "device-1");
        AmiRef dangling = new AmiRef("gone", 30, "amiRef.careProvider", null, consultation, null, "registrar-1", "device-1");
        amiRefs.create(linked);
        amiRefs.create(dangling);
        upgradedInstall();

        initTask().preInitMigrationController.launchAllUpgrades();

        AmiRef migrated = amiRefs.queryForId(linked.getUuid());
        // The pre-init step links the ref to the AmiBase whose uuid it names and copies that row's
        // value into the default value.
        assertEquals(doctor.getUuid(), migrated.getAmiBaseReferenced().getUuid());
        assertEquals("Dr Who", migrated.getDefaultValue());
        // A ref naming a uuid with no row stays unlinked, without failing the migration.
        assertNull(amiRefs.queryForId(dangling.getUuid()).getAmiBaseReferenced());
    }

    @Test
    public void postInitMigrationsRaiseOldMedicationStatementsToVersion33() throws Exception {
        Dao<AmiBase, String> amiBases = DatabaseHelper.createDao(app, AmiBase.class);
        AmiContainer record = record();
        // A medicationStatement at version 30; post-init must raise it to 33.
        AmiBase statement = amiBase(amiBases, record, "ami.medicationStatement", 30, "med");
        upgradedInstall();
        InitA7Task task = initTask();
        assertTrue(task.postInitMigrationController.isMigrationNeeded());
        // The dictionaries are parsed before the post-init upgrades launch, and the version-33
        // result is checked with that order kept.
        task.amiDictController.get().parseAndLoadAmiDicts();

        task.postInitMigrationController.launchAllUpgrades();

        assertEquals(Integer.valueOf(33), amiBases.queryForId(statement.getUuid()).getTamiVersion());
        // The post-init run also records ADD_TIMING_REPETITION as done.
        assertTrue(prefs().getBoolean("ADD_TIMING_REPETITION", false));
    }

    /** The account as an ORMLite-only version kept it, in the app's own A7DB. */
    private SQLiteDatabase oldAccountTables() {
        // Creates the old account tables next to the helper's own tables and fills one registrar,
        // its device and one user pref.
        SQLiteDatabase db = helperDatabase();
        db.execSQL("CREATE TABLE `registrar` (`uuid` VARCHAR PRIMARY KEY, `creationDate` VARCHAR, `creatorId` VARCHAR,"
                + " `email` VARCHAR, `type` VARCHAR, `localizationAccepted` SMALLINT, `validationDate` VARCHAR)");
        db.execSQL("CREATE TABLE `device` (`uuid` VARCHAR PRIMARY KEY, `creationDate` VARCHAR, `creatorId` VARCHAR,"
                + " `registrar_id` VARCHAR, `active` SMALLINT, `deviceToken` VARCHAR)");
        db.execSQL("CREATE TABLE `userpref` (`uuid` VARCHAR PRIMARY KEY, `creationDate` VARCHAR, `creatorId` VARCHAR,"
                + " `key` VARCHAR, `type` VARCHAR, `value` VARCHAR)");
        // The registrar stores localizationAccepted as 1; it must come out as true in Realm.
        db.execSQL("INSERT INTO registrar VALUES (?, ?, ?, ?, ?, ?, ?)", new Object[]{"reg-1", ORMLITE_DATE, "dev-1", "ann@example.org", "PATIENT", 1, ORMLITE_DATE});
        // The device row points at the registrar through registrar_id and is active (1), which the
        // migration turns into the registrar's device list.
        db.execSQL("INSERT INTO device VALUES (?, ?, ?, ?, ?, ?)", new Object[]{"dev-1", ORMLITE_DATE, "dev-1", "reg-1", 1, "token"});
        // The user pref has a null creatorId, so the migration has to supply one.
        db.execSQL("INSERT INTO userpref VALUES (?, ?, ?, ?, ?, ?)", new Object[]{"pref-1", ORMLITE_DATE, null, "units", "STRING", "metric"});
        return db;
    }

    @Test
    public void registrarDeviceAndUserPrefsMoveFromTheOldDatabaseToRealm() throws Exception {
        SQLiteDatabase db = oldAccountTables();
        upgradedInstall();
        InitA7Task task = initTask();
        assertTrue(task.realmDatabaseMigrationController.isMigrationNeeded());

        task.realmDatabaseMigrationController.launchAllUpgrades();

        try (Realm realm = Realm.getDefaultInstance()) {
            RegistrarImpl registrar = realm.where(RegistrarImpl.class).equalTo("uuid", "reg-1").findFirst();
            assertEquals("ann@example.org", registrar.getEmail());
            assertTrue(registrar.isLocalizationAccepted());
            // The device is found through the registrar's device list, so the migration must
            // rebuild the link given by registrar_id.
            assertEquals("dev-1", registrar.getDevices().get(0).getUuid());
            assertTrue(realm.where(DeviceImpl.class).equalTo("uuid", "dev-1").findFirst().isActive());
            UserPrefImpl pref = realm.where(UserPrefImpl.class).equalTo("key", "units").findFirst();
            assertEquals("metric", pref.getValue());
            // A null creatorId from the old row comes out as this fixed value.
            assertEquals("ffffffff-FFFF-ffff-ffff-FFFFFFFFFFFF", pref.getCreatorId());
        }
        // The three old tables are emptied once their rows are in Realm.
        assertEquals(0, count(db, "registrar") + count(db, "device") + count(db, "userpref"));
        // A backup copy of the old database file is left beside it.
        assertTrue(app.getDatabasePath("_A7DB__backup").exists());
    }

    /** The stored Realm schema of an install from before the mapping entry, survey, cache, summary and banner tables. */
    @RealmModule(classes = {A7ItemDTOImpl.class, AdditionalInfoImpl.class, AlarmImpl.class, AmiNamespaceDTOImpl.class,
            AmiNamespaceImpl.class, AndamanUserImpl.class, DeviceImpl.class, DevicePropertyImpl.class, FileEntryImpl.class,
            InOutEntryHistoryImpl.class, InOutEntryImpl.class, NotificationImpl.class, NotificationPropertyImpl.class,
            ReminderImpl.class, RoleImpl.class, RuleImpl.class, RegistrarImpl.class, UserPrefImpl.class, TimingImpl.class})
    public static class OldSchema {
    }

    @Test
    public void anOlderRealmSchemaGetsTheNewTablesAndKeepsItsObjects() throws Exception {
        // A separate directory holds the old Realm file, away from the default location.
        File directory = new File(app.getFilesDir(), "installed-before");
        // mkdirs answers false if the directory already exists, so this also checks that no
        // earlier run left it behind.
        assertTrue(directory.mkdirs());
        // Redirects getDatabasePath into that directory, so RealmConfigurer looks for its file
        // where the old one was written.
        Context device = new ContextWrapper(app) {
            @Override
            public File getDatabasePath(String name) {
                return new File(directory, name);
            }
        };
        // Schema version 1 with only the OldSchema classes stands for the schema an earlier
        // install stored.
        RealmConfiguration old = new RealmConfiguration.Builder().schemaVersion(1).modules(new OldSchema())
                .directory(directory).name("andaman7_db").build();
        try (Realm realm = Realm.getInstance(old)) {
            // One registrar is saved, so the test can show that stored objects survive the
            // migration.
            realm.executeTransaction(r -> r.copyToRealm(new RegistrarImpl("reg-1", "reg-1")));
        }
        InitA7Task task = initTask();

        // Opens Realm at the current database_version, which runs the schema migration controller
        // over the old file.
        RealmConfigurer.initialize(device, new RealmSchemaMigrationController(task.logger, task.preferenceController),
                app.getResources().getInteger(R.integer.database_version));

        try (Realm realm = Realm.getDefaultInstance()) {
            // The migrated file reaches the highest known schema version.
            assertEquals(RealmSchemaMigrationType.MAX_VERSION, realm.getVersion());
            assertNotNull(realm.where(RegistrarImpl.class).equalTo("uuid", "reg-1").findFirst());
            // Writing a banner proves the banner table now exists in the migrated schema.
            realm.executeTransaction(r -> r.copyToRealm(new BannerImpl("banner-1")));
            assertEquals(1, realm.where(BannerImpl.class).count());
        }
        assertTrue(prefs().getBoolean(RealmSchemaMigrationType.RSCHEMA_ADD_BANNER_TABLE.name(), false));
    }

    @After
    public void stopBackend() {
        // Runs after every test, including those that never start the backend.
        backend.Backend.stop();
    }

    @Test
    public void anUpgradedInstallStartsOnTheAccountItKeptInTheOldDatabase() throws Exception {
        // The launch must find the account only in these old tables, with the Realm move still to
        // do.
        oldAccountTables();
        Dao<AmiBase, String> amiBases = DatabaseHelper.createDao(app, AmiBase.class);
        AmiContainer record = record();
        // Versions 28 and 31 must both end at 33 after the launch's post-init migrations.
        AmiBase[] statements = {amiBase(amiBases, record, "ami.medicationStatement", 28, "med"),
                amiBase(amiBases, record, "ami.medicationStatement", 31, "med")};
        upgradedInstall();
        // The current account and device point at the old rows, and the wizard and Play-services
        // warning are marked done, so the launch can go straight on.
        prefs().edit().putString("cur_registrar_email", "ann@example.org").putString("cur_device_uuid", "dev-1")
                .putBoolean("welcomeWizardFinished", true).putBoolean("warningDoNotShowPlayServices", true).commit();
        // The backend listens on the port the app is configured to call.
        backend.Backend.start(app.getResources().getInteger(R.integer.server_config_port));

        InitActivity launcher = Robolectric.buildActivity(InitActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();

        Intent next = null;
        // Polls for up to 60 s, running the main looper every 20 ms, until InitActivity starts
        // another activity; if none starts, next stays null and the assertion below fails.
        for (long end = System.currentTimeMillis() + 60_000; next == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(launcher).getNextStartedActivity();
        }
        // The launch must end on MainActivity's alias.
        assertEquals(MainActivity.class.getName() + ".alias", next.getComponent().getClassName());
        for (AmiBase statement : statements) assertEquals(Integer.valueOf(33), amiBases.queryForId(statement.getUuid()).getTamiVersion());
    }
}
