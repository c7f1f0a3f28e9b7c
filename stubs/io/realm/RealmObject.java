package io.realm;

import io.realm.internal.ManagableObject;

import java.util.Collections;

/**
 * Stand-in for Realm's {@code RealmObject} (realm-android-library), base of the model classes.
 * A managed object is the instance the in-memory Realm stand-in stores; it stays managed after its
 * deletion, but is then no longer valid.
 */
public abstract class RealmObject implements RealmModel, ManagableObject {
    transient RealmStore realm$store;
    transient boolean realm$deleted;

    @Override
    public final boolean isManaged() {
        return realm$store != null;
    }

    @Override
    public final boolean isValid() {
        return realm$store == null || !realm$deleted;
    }

    /**
     * The calling thread's open instance of the Realm that stores this object.
     */
    public Realm getRealm() {
        if (realm$store == null) {
            throw new IllegalStateException("This object is unmanaged and does not have a Realm instance.");
        }
        return Realm.openInstanceOf(realm$store);
    }

    /**
     * Deletes this object from its Realm; must run in a write transaction.
     */
    public final void deleteFromRealm() {
        if (realm$store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        if (realm$deleted) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        realm$store.delete(Collections.singletonList(this));
    }
}
