package io.realm;

import java.util.LinkedHashMap;

/**
 * Stand-in for Realm's {@code RealmSchema} (realm-android-library): the classes of the stored
 * schema, by class name; changes need the migration's write transaction.
 */
public class RealmSchema {
    private final RealmStore store;

    RealmSchema(RealmStore store) {
        this.store = store;
    }

    public boolean contains(String className) {
        return store.schema.containsKey(className);
    }

    /**
     * @return the class's schema, or null when the stored schema has no such class
     */
    public RealmObjectSchema get(String className) {
        return contains(className) ? new RealmObjectSchema(store, className) : null;
    }

    public RealmObjectSchema create(String className) {
        store.checkInTransaction();
        if (className == null || className.isEmpty()) {
            throw new IllegalArgumentException("Null or empty class names are not allowed");
        }
        if (contains(className)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        store.schema.put(className, new LinkedHashMap<>());
        store.changed();
        return new RealmObjectSchema(store, className);
    }
}
