package io.realm;

/**
 * Stand-in for Realm's {@code RealmAsyncTask} (realm-android-library): a pending asynchronous
 * transaction.
 */
public interface RealmAsyncTask {
    void cancel();

    boolean isCancelled();
}
