package io.realm.exceptions;

/**
 * Stand-in for Realm's {@code RealmError} (realm-android-library), thrown by the in-memory Realm stand-in.
 */
public class RealmError extends Error {
    public RealmError(String detailMessage) {
        super(detailMessage);
    }

    public RealmError(String detailMessage, Throwable exception) {
        super(detailMessage, exception);
    }
}
