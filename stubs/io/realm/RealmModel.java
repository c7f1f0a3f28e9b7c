package io.realm;

/**
 * Stand-in for Realm's {@code RealmModel} marker interface (realm-android-library).
 */
public interface RealmModel {
}
