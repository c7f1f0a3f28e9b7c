package io.realm.exceptions;

/**
 * Stand-in for Realm's {@code RealmMigrationNeededException} (realm-android-library), thrown by the in-memory Realm stand-in.
 */
public class RealmMigrationNeededException extends RuntimeException {
    public RealmMigrationNeededException(String detailMessage) {
        super(detailMessage);
    }

    public RealmMigrationNeededException(String detailMessage, Throwable exception) {
        super(detailMessage, exception);
    }
}
