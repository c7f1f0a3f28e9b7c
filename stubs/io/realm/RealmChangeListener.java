package io.realm;

/**
 * Stand-in for Realm's {@code RealmChangeListener} (realm-android-library), called on the
 * registering thread's looper after a commit changed the watched results.
 */
public interface RealmChangeListener<T> {
    void onChange(T t);
}
