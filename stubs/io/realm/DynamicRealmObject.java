/*
 * Only setBoolean is offered, unlike Realm's full set of dynamic getters and setters.
 */
package io.realm;

import java.lang.reflect.Field;

/**
 * Stand-in for Realm's {@code DynamicRealmObject} (realm-android-library): a stored object reached
 * by field name during a migration.
 */
public class DynamicRealmObject {
    private final RealmStore store;
    private final String className;
    private final RealmObject row;

    DynamicRealmObject(RealmStore store, String className, RealmObject row) {
        this.store = store;
        this.className = className;
        this.row = row;
    }

    public void setBoolean(String fieldName, boolean value) {
        store.checkInTransaction();
        RealmStore.Column column = store.schema.get(className).get(fieldName);
        Field field = RealmStore.info(row.getClass()).fields.get(fieldName);
        if (column == null || field == null) {
            throw new IllegalArgumentException("Illegal Argument: Field not found: " + className + "." + fieldName);
        }
        if (!"bool".equals(column.kind)) {
            throw new IllegalArgumentException("Field '" + fieldName + "' is not a boolean: " + column.kind);
        }
        RealmStore.set(field, row, value);
    }
}
