/*
 * Unchecked exception carrying an optional message and cause; its constructors are
 * package-private, so only code in this package can create it, though any code can catch it.
 */
package com.mirovan.android.library.datamodel.migration;

public class RealmDatabaseMigrationException extends RuntimeException {
    ////////////////////////////////////////////
    // constructor
    ////////////////////////////////////////////
    RealmDatabaseMigrationException() {
        super();
    }

    RealmDatabaseMigrationException(String message) {
        super(message);
    }

    RealmDatabaseMigrationException(String message, Throwable cause) {
        super(message, cause);
    }

    RealmDatabaseMigrationException(Throwable cause) {
        super(cause);
    }
}
