package io.realm.exceptions;

/**
 * Stand-in for Realm's {@code RealmException} (realm-android-library), thrown by the in-memory Realm stand-in.
 */
public class RealmException extends RuntimeException {
    public RealmException(String detailMessage) {
        super(detailMessage);
    }

    public RealmException(String detailMessage, Throwable exception) {
        super(detailMessage, exception);
    }
}
