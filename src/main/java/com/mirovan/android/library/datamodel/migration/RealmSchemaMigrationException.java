package com.mirovan.android.library.datamodel.migration;

/**
 * Unchecked, so migrate and validateVersion can throw it without declaring it. executeMigration
 * wraps it in NoRetryMigrationException.
 */
public class RealmSchemaMigrationException extends RuntimeException {

    /**
     * Constructor
     */
    RealmSchemaMigrationException() {
    }

    /**
     * Constructor
     *
     * @param message Error message
     */
    RealmSchemaMigrationException(String message) {
        super(message);
    }

    /**
     * Constructor
     *
     * @param message Error message
     * @param cause   Throwable cause of this error
     */
    RealmSchemaMigrationException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Constructor
     *
     * @param cause Throwable cause
     */
    RealmSchemaMigrationException(Throwable cause) {
        super(cause);
    }

}
