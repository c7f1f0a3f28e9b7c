package io.realm;

/**
 * Stand-in for Realm's {@code DynamicRealm} (realm-android-library) as a migration receives it:
 * the stored file seen through its schema, within the migration's write transaction.
 */
public class DynamicRealm {
    private final RealmStore store;

    DynamicRealm(RealmStore store) {
        this.store = store;
    }

    public RealmSchema getSchema() {
        return new RealmSchema(store);
    }
}
