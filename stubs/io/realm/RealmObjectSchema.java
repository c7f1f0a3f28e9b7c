/*
 * Schema edits here change only the in-memory store's column map for the class name, where Realm
 * alters the stored file's table. Each edit checks that the store's write transaction is open.
 */
package io.realm;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Realm's {@code RealmObjectSchema} (realm-android-library): one class of the stored
 * schema. {@link #transform} runs over the class's stored objects.
 */
public class RealmObjectSchema {
    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    private final RealmStore store;
    private final String className;

    RealmObjectSchema(RealmStore store, String className) {
        this.store = store;
        this.className = className;
    }

    private Map<String, RealmStore.Column> columns() {
        return store.schema.get(className);
    }

    public boolean hasField(String fieldName) {
        return columns().containsKey(fieldName);
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        return addColumn(fieldName, RealmStore.kindOf(fieldType, null), fieldType.isPrimitive(), attributes);
    }

    public RealmObjectSchema addRealmListField(String fieldName, Class<?> primitiveType) {
        return addColumn(fieldName, "list<" + RealmStore.kindOf(primitiveType, null) + ">", false);
    }

    private RealmObjectSchema addColumn(String fieldName, String kind, boolean required, FieldAttribute... attributes) {
        store.checkInTransaction();
        if (fieldName == null || fieldName.isEmpty()) {
            throw new IllegalArgumentException("Field name can not be null or empty");
        }
        if (hasField(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
        RealmStore.Column column = new RealmStore.Column(kind);
        List<FieldAttribute> flags = Arrays.asList(attributes);
        column.required = required || flags.contains(FieldAttribute.REQUIRED) || flags.contains(FieldAttribute.PRIMARY_KEY);
        column.indexed = flags.contains(FieldAttribute.INDEXED);
        if (flags.contains(FieldAttribute.PRIMARY_KEY)) {
            for (RealmStore.Column other : columns().values()) {
                if (other.primaryKey) {
                    throw new IllegalStateException("A primary key is already defined for '" + className + "'");
                }
            }
            column.primaryKey = true;
        }
        columns().put(fieldName, column);
        store.changed();
        return this;
    }

    public RealmObjectSchema setRequired(String fieldName, boolean required) {
        store.checkInTransaction();
        RealmStore.Column column = columns().get(fieldName);
        if (column == null) {
            throw new IllegalArgumentException("Field name doesn't exist on object '" + className + "': " + fieldName);
        }
        // Only the flag changes here. Values already stored are left as they are, while Realm
        // converts the stored column itself.
        column.required = required;
        return this;
    }

    /**
     * Calls the function on every stored object of the class.
     */
    public RealmObjectSchema transform(Function function) {
        store.checkInTransaction();
        Class<?> type = store.classes.get(className);
        if (type != null) {
            for (Object row : store.rows(type)) {
                function.apply(new DynamicRealmObject(store, className, (RealmObject) row));
            }
        }
        return this;
    }
}
