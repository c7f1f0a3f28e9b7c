package com.mirovan.android.modules.migration;

import android.content.Context;
import android.content.pm.PackageManager;

import com.mirovan.android.datamodel.DatabaseHelper;
import com.mirovan.android.library.core.exceptions.AndamanException;
import com.mirovan.android.library.core.interfaces.AbstractMigrationType;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.migration.BaseMigrationController;
import com.j256.ormlite.dao.Dao;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Base for migration controllers whose migrations take no extra argument; the second type
 * parameter is Void.
 */
public abstract class AbstractMigrationController<T extends AbstractMigrationType> extends BaseMigrationController<T, Void> {

    protected final Context context;

    public AbstractMigrationController(Logger logger, PreferenceController preferenceController, Context context) {
        super(logger, preferenceController);
        this.context = context;
    }

    /**
     * Method that must be overrode by daughter class in order to launch the migrations that still need to be done.
     */
    public abstract void launchAllUpgrades();

    /**
     * Method that must be overrode by daughter class in order to launch all migrations, whether already done or not.
     */
    public abstract void forceLaunchAllUpgrades();

    /**
     * Method that must be overrode by daughter class in order to tell whether a migration still needs to be done.
     */
    public abstract boolean isMigrationNeeded();

    /**
     * Method that must be overrode by daughter class in order to get all migrations of the migration version
     */
    protected abstract T[] getAllMigrations();

    /**
     * Flags every migration as done in a single put, without running any of them.
     */
    public void markAllMigrationsAsDone() {
        List<PreferenceController.PreferencesBoolEntry> prefsToAdd = new ArrayList<>();
        for (T migrationType : getAllMigrations()) {
            prefsToAdd.add(new PreferenceController.PreferencesBoolEntry(getPrefValue(migrationType), true));
        }
        getPreferenceController().put(prefsToAdd);
    }


    protected void launchMigration(T migrationType) {
        // Null is passed because the Void argument is ignored by executeMigration.
        launchMigration(migrationType, null);
    }

    /**
     * Method that must be overrode by daughter class in order to execute a given migration
     */
    protected abstract void executeMigration(T migrationType) throws PackageManager.NameNotFoundException, AndamanException, IOException, SQLException, NoSuchMethodException, NonFatalMigrationException;

    /**
     * Executes the given {@code migrationType}; the {@code s} argument is unused.
     */
    @Override
    protected void executeMigration(T migrationType, Void s) throws PackageManager.NameNotFoundException, AndamanException, IOException, SQLException, NoSuchMethodException, NonFatalMigrationException {
        executeMigration(migrationType);
    }

    /**
     * Throws instead of returning null, so callers can use the DAO without a null check.
     */
    protected <U> Dao<U, String> getDao(Class<U> clazz) throws AndamanSQLException {
        Dao<U, String> dao = DatabaseHelper.createDao(context, clazz);
        if (dao == null) {
            throw new AndamanSQLException(String.format("Dao of %s could not be created.", clazz.getSimpleName()));
        }
        return dao;
    }

    /**
     * Truncates tables in list order; an empty list does nothing.
     */
    protected void truncateClasses(List<Class<?>> classes) {
        DatabaseHelper databaseHelper = DatabaseHelper.getInstance(context);
        for (Class<?> aClass : classes) {
            databaseHelper.truncate(aClass);
        }
    }

}
