package io.realm;

/**
 * Stand-in for Realm's {@code OrderedRealmCollectionChangeListener} (realm-android-library), called
 * with the positions that a commit deleted, inserted or changed in the watched results.
 */
public interface OrderedRealmCollectionChangeListener<T> {
    void onChange(T t, OrderedCollectionChangeSet changeSet);
}
