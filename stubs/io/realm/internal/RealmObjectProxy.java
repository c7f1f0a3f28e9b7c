package io.realm.internal;

/**
 * Stand-in for Realm's generated-proxy interface (realm-android-library). The in-memory Realm
 * stand-in stores the model instances themselves, so no object implements it; the model
 * constructors still test for it.
 */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
