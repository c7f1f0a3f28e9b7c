package io.realm.exceptions;

/**
 * Stand-in for Realm's {@code RealmPrimaryKeyConstraintException} (realm-android-library), thrown by the in-memory Realm stand-in.
 */
public class RealmPrimaryKeyConstraintException extends RuntimeException {
    public RealmPrimaryKeyConstraintException(String detailMessage) {
        super(detailMessage);
    }

    public RealmPrimaryKeyConstraintException(String detailMessage, Throwable exception) {
        super(detailMessage, exception);
    }
}
