package io.realm.internal;

/**
 * Stand-in for the managed-state interface of Realm's older Java API (realm-android-library):
 * objects that a Realm may manage.
 */
public interface ManagableObject {
    /**
     * @return true once the object is stored in a Realm (it stays true after its deletion).
     */
    boolean isManaged();

    /**
     * @return false only for a managed object that was deleted.
     */
    boolean isValid();
}
