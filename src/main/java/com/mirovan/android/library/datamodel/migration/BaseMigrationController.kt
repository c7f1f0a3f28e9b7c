package com.mirovan.android.library.datamodel.migration

import android.content.pm.PackageManager
import android.util.AndroidRuntimeException

import com.mirovan.android.library.core.exceptions.AndamanException
import com.mirovan.android.library.core.interfaces.AbstractMigrationType
import com.mirovan.android.library.core.log.Logger
import com.mirovan.android.library.datamodel.controllers.PreferenceController
import com.mirovan.android.modules.migration.NoRetryMigrationException
import com.mirovan.android.modules.migration.NonFatalMigrationException

import java.io.IOException
import java.sql.SQLException

/**
 * Manage migration workflow. Element to migrate are provided as type of migration and optional
 * parameter (a parameter is able to be used during a particular migration).
 *
 */
abstract class BaseMigrationController<T : AbstractMigrationType, E>(
    protected val logger: Logger,
    protected val preferenceController: PreferenceController
) {

    // --- shared preference management
    
    /**
     * Store in shared preferences the information that a migration has been done.
     *
     * @param type
     * migration type on wich apply this information.
     */
    protected fun markMigrationAsDone(type: AbstractMigrationType) {
        // Stored under the type's name, the same key that isMigrationDone reads.
        preferenceController.putBoolean(getPrefValue(type), true)
    }

    /**
     * Check in shared preferences if a part of migration have been done.
     *
     * @param type
     * migration type to check.
     * @return <i>true</i> if migration have been done, <i>false</i> else.
     */
    protected fun isMigrationDone(type: AbstractMigrationType): Boolean {
        // A type whose key was never written reads as false, meaning not done.
        return preferenceController.getBoolean(getPrefValue(type), false)!!
    }

    /**
     * Return a code in order to store in shared preference the information for the given type of
     * element to migrate.
     *
     * @param type
     * type of element to migrate.
     * @return a String.
     */
    protected fun getPrefValue(type: AbstractMigrationType): String {
        // The key is the type's name alone, so two types with the same name share one done flag.
        return type.name()
    }

    /**
     * Launch data migration for the given type. A failing migration is retried up to
     * <i>MAX_ERROR</i> times, except when it must not be retried.
     *
     * @param type
     * type of migration to perform.
     * @param extra
     * optional parameter for the migration (can be null).
     */
    protected fun launchMigration(type: T, extra: E) {
        logger.logDebug("Executing migration '" + getPrefValue(type) + "'", javaClass)
        // Up to MAX_ERROR attempts in all; the first success returns at once.
        for (i in 0 until MAX_ERROR) {
            try {
                executeMigration(type, extra)
                // Marked done only after executeMigration returns without throwing.
                markMigrationAsDone(type)
                logger.logDebug(
                    "Migration '" + getPrefValue(type) + "' done.",
                    javaClass
                )
                return
            } catch (e: NoRetryMigrationException) {
                val errorMessage = "Error while executing migration '" + getPrefValue(type) + "'"
                logger.logError(errorMessage, e, javaClass)
                throw AndroidRuntimeException(errorMessage, e)
            } catch (e: NonFatalMigrationException) {
                // Non-fatal failures are retried. After the last attempt only a warning is logged
                // and the method returns normally, leaving the migration not done.
                if (i >= MAX_ERROR - 1) {
                    logger.logWarning(
                        "Error while executing migration '" + getPrefValue(type) + "'",
                        e,
                        javaClass
                    )
                }
            } catch (e: Exception) {

                // Other failures are retried silently. Only the last one is logged and rethrown,
                // wrapped in AndroidRuntimeException.
                if (i >= MAX_ERROR - 1) {
                    val errorMessage = "Error while executing migration '" + getPrefValue(type) + "'"
                    logger.logError(errorMessage, e, javaClass)
                    throw AndroidRuntimeException(errorMessage, e)
                }
            }

        }
    }

    /**
     * Main method for migration. It does migration on database.
     *
     * @param type
     * type of migration to execute.
     * @param extra
     * eventual optional parameter to execute migration.
     */
    @Throws(
        PackageManager.NameNotFoundException::class,
        AndamanException::class,
        IOException::class,
        SQLException::class,
        NoSuchMethodException::class,
        NonFatalMigrationException::class,
        NoRetryMigrationException::class
    )
    /**
     * Signals failure only by throwing; returning normally counts as success and marks the type
     * done.
     */
    protected abstract fun executeMigration(type: T, extra: E)

    companion object {
        // Counts attempts, not retries: 3 means one try plus two retries.
        private const val MAX_ERROR = 3
    }
}
