/*
 * Runs the one-off database upgrades named by RealmDatabaseMigrationType. The constructor checks
 * each type with isMigrationDone and keeps the pending ones. isMigrationNeeded and
 * launchAllUpgrades use that list, while forceLaunchAllUpgrades passes every type on.
 * executeMigration maps each type to its step: back up and migrate the old database, or delete all
 * rules or surveys in Realm and drop the matching sync date preference. The controllers are
 * injected into fields after construction, so the steps can run only on a fully built object.
 */
package com.mirovan.android.library.datamodel.migration;

import android.content.Context;
import android.content.pm.PackageManager;

import com.mirovan.android.library.core.exceptions.AndamanException;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.RuleController;
import com.mirovan.android.library.datamodel.controllers.SurveyController;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.migration.ormlite.ORMLiteDatabaseMigrater;
import com.mirovan.android.library.datamodel.util.RealmUtils;
import com.mirovan.android.modules.migration.AbstractMigrationController;
import com.mirovan.android.modules.migration.NonFatalMigrationException;
import com.mirovan.utils.exception.IllegalFlowException;

import io.realm.Realm;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.io.FileUtils;

public class RealmDatabaseMigrationController extends AbstractMigrationController<RealmDatabaseMigrationType> {
    // final attributes
    private static final String ORMLITE_BACKUP_DATABASE_NAME = "_A7DB__backup";
    private final ORMLiteDatabaseMigrater             migrater;
    private final List<RealmDatabaseMigrationType>    migrationsToBeDone;
    @Inject
    protected     PreferenceController     preferenceController;
    @Inject
    protected     RuleController           ruleController;
    @Inject
    protected     SurveyController         surveyController;

    ////////////////////////////////////////////
    // constructors
    ////////////////////////////////////////////

    @Inject
    RealmDatabaseMigrationController(Logger logger, PreferenceController preferenceController, Context applicationContext) {
        super(logger, preferenceController, applicationContext);
        migrater = ORMLiteDatabaseMigrater.newInstance(applicationContext, logger);
        migrationsToBeDone = new ArrayList<>();
        // The pending list is taken only once, here, in enum declaration order; launchAllUpgrades
        // iterates this snapshot.
        for (RealmDatabaseMigrationType migrationType : getAllMigrations()) {
            if (!isMigrationDone(migrationType)) {
                migrationsToBeDone.add(migrationType);
            }
        }
    }

    @Override
    public boolean isMigrationNeeded() {
        return !migrationsToBeDone.isEmpty();
    }

    @Override
    public void forceLaunchAllUpgrades() {
        RealmDatabaseMigrationType[] migrationTypes = getAllMigrations();
        for (RealmDatabaseMigrationType migrationType : migrationTypes) {
            // Passes every type to launchMigration, not just the pending snapshot, so the steps
            // below must be able to run more than once.
            launchMigration(migrationType);
        }
    }

    @Override
    public void launchAllUpgrades() {
        for (RealmDatabaseMigrationType migrationType : migrationsToBeDone) {
            launchMigration(migrationType);
        }
    }

    @Override
    protected RealmDatabaseMigrationType[] getAllMigrations() {
        return RealmDatabaseMigrationType.values();
    }

    @Override
    protected void executeMigration(RealmDatabaseMigrationType migrationType)
            throws PackageManager.NameNotFoundException, AndamanException, IOException, SQLException, NoSuchMethodException, NonFatalMigrationException {
        switch (migrationType) {
            case FIRST_ORMLITE: executeFirstMigration(); break;
            case RESET_RULE: executeResetRuleMigraton(); break;
            // Both survey reset types run the same deletion, so with both pending it runs twice.
            case RESET_SURVEY:
            case RESET_SURVEY_V2:
                executeResetSurveys(); break;
            // A type added to the enum without a case here fails with NoSuchMethodException naming
            // it.
            default: throw new NoSuchMethodException(String.format("A migration was defined but no treatment for it: %s", migrationType));
        }
    }

    private void executeFirstMigration() throws AndamanSQLException, IOException {
        File ormLiteDatabasePath = context.getDatabasePath("A7DB");
        File backupDatabasePath = context.getDatabasePath(ORMLITE_BACKUP_DATABASE_NAME);
        // The backup is made only when the source file exists and no backup does, so a rerun keeps
        // the first copy; firstMigration runs in either case.
        if (ormLiteDatabasePath.exists() && !backupDatabasePath.exists()) {
            try {
                // Passing true keeps the source file's modification date on the copy.
                FileUtils.copyFile(ormLiteDatabasePath, backupDatabasePath, true);
            } catch (IOException e) {
                getLogger().logError("Failed to create a backup of the database", new IllegalFlowException(e), getClass());
                // The original IOException is rethrown after logging, so firstMigration is not
                // reached when the copy fails.
                throw e;
            }
        }
        migrater.firstMigration();
    }

    private void executeResetRuleMigraton() throws AndamanSQLException {
        Realm realm = Realm.getDefaultInstance();
        // The Realm is closed in finally even when the deletion throws; the sync date key is
        // removed only after the deletion succeeds.
        try {
            RealmUtils.executeTransaction(realm, ruleController::deleteAllItem);
        } finally {
            realm.close();
        }
        preferenceController.remove("last_synchro_date");
    }

    private void executeResetSurveys() throws AndamanSQLException {
        Realm realm = Realm.getDefaultInstance();
        try {
            RealmUtils.executeTransaction(realm, surveyController::deleteAllItem);
        } finally {
            realm.close();
        }
        // Drops the stored survey sync date after the survey deletion, in the same way the rule
        // reset drops its own key.
        preferenceController.remove("last_survey_synchro_date");
    }
}
