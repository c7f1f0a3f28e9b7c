/*
 * Shares one store per configuration path through a process-wide map and counts opens, so an
 * in-memory store is dropped at its last release. Writes act directly on the stored model
 * instances. beginWrite, commitWrite and rollbackWrite bracket those writes under writeLock, with
 * a snapshot that a rollback restores.
 */
package io.realm;

import io.realm.annotations.Index;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Stand-in for Realm's native storage engine (realm-android-library): one Realm "file"
 * (directory + name) held in memory for the life of the process, an in-memory configuration only
 * while an instance of it is open. It keeps the stored schema version and schema, and per model
 * class the managed objects keyed by primary key. Managed objects are the stored model instances
 * themselves; a write transaction keeps a snapshot of every stored value so that a cancel rolls
 * back.
 */
final class RealmStore {
    private static final Map<String, RealmStore> FILES = new HashMap<>();
    private static final Map<Class<?>, ClassInfo> INFOS = new ConcurrentHashMap<>();
    private static final Object NULL_KEY = new Object();

    final String path;
    final boolean inMemory;
    long schemaVersion = -1;
    /** Stored schema: class name, then field name, then column. */
    final Map<String, Map<String, Column>> schema = new LinkedHashMap<>();
    /** Model classes the schema names, by class name. */
    final Map<String, Class<?>> classes = new HashMap<>();
    private final Map<Class<?>, LinkedHashMap<Object, RealmObject>> tables = new HashMap<>();
    final ReentrantLock writeLock = new ReentrantLock();
    volatile long version;
    int openCount;
    private Snapshot snapshot;
    final List<RealmResults.Registration> registrations = new CopyOnWriteArrayList<>();

    private RealmStore(String path, boolean inMemory) {
        this.path = path;
        this.inMemory = inMemory;
    }

    static RealmStore open(RealmConfiguration configuration) {
        synchronized (FILES) {
            RealmStore store = FILES.get(configuration.getPath());
            if (store == null) {
                store = new RealmStore(configuration.getPath(), configuration.isInMemory());
                FILES.put(configuration.getPath(), store);
            }
            store.openCount++;
            return store;
        }
    }

    void release() {
        synchronized (FILES) {
            openCount--;
            if (openCount == 0 && inMemory) {
                FILES.remove(path);
            }
        }
    }

    // ---------------------------------------------------------------- schema

    static final class Column {
        final String kind;
        boolean required;
        boolean indexed;
        boolean primaryKey;

        Column(String kind) {
            this.kind = kind;
        }

        Column copy() {
            Column column = new Column(kind);
            column.required = required;
            column.indexed = indexed;
            column.primaryKey = primaryKey;
            return column;
        }
    }

    static String kindOf(Class<?> type, Type genericType) {
        if (RealmList.class.isAssignableFrom(type)) {
            return "list<" + kindOf(elementType(genericType), null) + ">";
        }
        if (type == String.class) {
            return "string";
        }
        if (type == boolean.class || type == Boolean.class) {
            return "bool";
        }
        if (type == int.class || type == long.class || type == short.class || type == byte.class
                || type == Integer.class || type == Long.class || type == Short.class || type == Byte.class) {
            return "int";
        }
        if (type == float.class || type == Float.class) {
            return "float";
        }
        if (type == double.class || type == Double.class) {
            return "double";
        }
        if (type == Date.class) {
            return "date";
        }
        if (type == byte[].class) {
            return "binary";
        }
        if (RealmModel.class.isAssignableFrom(type)) {
            return "object<" + type.getSimpleName() + ">";
        }
        return type.getName();
    }

    static Map<String, Column> schemaOf(Class<?> type) {
        Map<String, Column> columns = new LinkedHashMap<>();
        for (Field field : info(type).persisted) {
            Column column = new Column(kindOf(field.getType(), field.getGenericType()));
            column.primaryKey = field.isAnnotationPresent(PrimaryKey.class);
            column.required = field.isAnnotationPresent(Required.class) || field.getType().isPrimitive();
            column.indexed = field.isAnnotationPresent(Index.class);
            columns.put(field.getName(), column);
        }
        return columns;
    }

    /**
     * Opens the stored schema for the configuration: a new file takes the configuration's schema,
     * an older one runs the migration, then the stored schema must hold every class the
     * configuration names, field for field.
     */
    void openSchema(RealmConfiguration configuration) {
        Set<Class<?>> modelClasses = configuration.getRealmObjectClasses();
        synchronized (this) {
            for (Class<?> type : modelClasses) {
                classes.put(type.getSimpleName(), type);
            }
            if (schemaVersion >= 0 && configuration.getSchemaVersion() == schemaVersion && schemaErrors(modelClasses).isEmpty()) {
                // Up to date: opening needs no write lock.
                return;
            }
        }
        writeLock.lock();
        try {
            if (schemaVersion < 0) {
                for (Class<?> type : modelClasses) {
                    schema.put(type.getSimpleName(), schemaOf(type));
                }
                schemaVersion = configuration.getSchemaVersion();
                return;
            }
            if (configuration.getSchemaVersion() < schemaVersion) {
                throw new IllegalArgumentException(String.format("Provided schema version %d is less than last set version %d.",
                        configuration.getSchemaVersion(), schemaVersion));
            }
            List<String> errors = schemaErrors(modelClasses);
            if (configuration.getSchemaVersion() == schemaVersion && errors.isEmpty()) {
                return;
            }
            if (configuration.getMigration() == null || configuration.getSchemaVersion() == schemaVersion) {
                throw new io.realm.exceptions.RealmMigrationNeededException(migrationMessage(errors));
            }
            beginWrite();
            try {
                configuration.getMigration().migrate(new DynamicRealm(this), schemaVersion, configuration.getSchemaVersion());
                errors = schemaErrors(modelClasses);
                if (!errors.isEmpty()) {
                    throw new io.realm.exceptions.RealmMigrationNeededException(migrationMessage(errors));
                }
                schemaVersion = configuration.getSchemaVersion();
                commitWrite();
            } finally {
                if (snapshot != null) {
                    rollbackWrite();
                }
            }
        } finally {
            writeLock.unlock();
        }
    }

    private static String migrationMessage(List<String> errors) {
        StringBuilder message = new StringBuilder("Migration is required due to the following errors:");
        for (String error : errors) {
            message.append("\n- ").append(error);
        }
        return message.toString();
    }

    private List<String> schemaErrors(Set<Class<?>> modelClasses) {
        List<String> errors = new ArrayList<>();
        for (Class<?> type : modelClasses) {
            String name = type.getSimpleName();
            Map<String, Column> stored = schema.get(name);
            if (stored == null) {
                errors.add("Class '" + name + "' has been added.");
                continue;
            }
            Map<String, Column> expected = schemaOf(type);
            for (Map.Entry<String, Column> entry : expected.entrySet()) {
                Column column = stored.get(entry.getKey());
                if (column == null) {
                    errors.add("Property '" + name + "." + entry.getKey() + "' has been added.");
                } else if (!column.kind.equals(entry.getValue().kind)) {
                    errors.add("Property '" + name + "." + entry.getKey() + "' has been changed from '" + column.kind
                            + "' to '" + entry.getValue().kind + "'.");
                }
            }
            for (String field : stored.keySet()) {
                if (!expected.containsKey(field)) {
                    errors.add("Property '" + name + "." + field + "' has been removed.");
                }
            }
        }
        return errors;
    }

    void checkClass(Class<?> type) {
        if (!classes.isEmpty() && classes.get(type.getSimpleName()) != type) {
            throw new IllegalArgumentException(type.getSimpleName() + " is not part of the schema for this Realm.");
        }
    }

    // ---------------------------------------------------------------- model classes

    static final class ClassInfo {
        final Class<?> type;
        final Field[] persisted;
        final Field[] linking;
        final Field primaryKey;
        final Map<String, Field> fields = new HashMap<>();
        final Constructor<?> constructor;

        ClassInfo(Class<?> type) {
            this.type = type;
            List<Field> persistedFields = new ArrayList<>();
            List<Field> linkingFields = new ArrayList<>();
            Field key = null;
            for (Class<?> c = type; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                        continue;
                    }
                    field.setAccessible(true);
                    fields.put(field.getName(), field);
                    if (field.isAnnotationPresent(LinkingObjects.class)) {
                        linkingFields.add(field);
                        continue;
                    }
                    persistedFields.add(field);
                    if (field.isAnnotationPresent(PrimaryKey.class)) {
                        key = field;
                    }
                }
            }
            persisted = persistedFields.toArray(new Field[0]);
            linking = linkingFields.toArray(new Field[0]);
            primaryKey = key;
            Constructor<?> noArgs;
            try {
                noArgs = type.getDeclaredConstructor();
                noArgs.setAccessible(true);
            } catch (NoSuchMethodException e) {
                noArgs = null;
            }
            constructor = noArgs;
        }

        Object newInstance() {
            if (constructor == null) {
                throw new IllegalArgumentException(type.getName() + " must have a public constructor with no arguments.");
            }
            try {
                return constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Could not create " + type.getName(), e);
            }
        }
    }

    static ClassInfo info(Class<?> type) {
        return INFOS.computeIfAbsent(type, ClassInfo::new);
    }

    static Class<?> elementType(Type genericType) {
        if (genericType instanceof ParameterizedType) {
            Type argument = ((ParameterizedType) genericType).getActualTypeArguments()[0];
            if (argument instanceof Class) {
                return (Class<?>) argument;
            }
            if (argument instanceof ParameterizedType) {
                return (Class<?>) ((ParameterizedType) argument).getRawType();
            }
        }
        return Object.class;
    }

    static Object get(Field field, Object target) {
        try {
            return field.get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Field field, Object target, Object value) {
        try {
            field.set(target, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object keyOf(Object object) {
        Field key = info(object.getClass()).primaryKey;
        if (key == null) {
            return new IdentityKey(object);
        }
        Object value = get(key, object);
        return value == null ? NULL_KEY : value;
    }

    private static final class IdentityKey {
        private final Object object;

        IdentityKey(Object object) {
            this.object = object;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof IdentityKey && ((IdentityKey) other).object == object;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(object);
        }
    }

    // ---------------------------------------------------------------- reads

    /** The stored objects of a class, in insertion order. */
    synchronized List<Object> rows(Class<?> type) {
        LinkedHashMap<Object, RealmObject> table = tables.get(type);
        return table == null ? new ArrayList<>() : new ArrayList<>(table.values());
    }

    synchronized RealmObject find(Class<?> type, Object primaryKey) {
        LinkedHashMap<Object, RealmObject> table = tables.get(type);
        return table == null ? null : table.get(primaryKey == null ? NULL_KEY : primaryKey);
    }

    boolean owns(Object object) {
        return object instanceof RealmObject && ((RealmObject) object).realm$store == this;
    }

    void changed() {
        version++;
    }

    // ---------------------------------------------------------------- writes

    void checkInTransaction() {
        if (!writeLock.isHeldByCurrentThread() || snapshot == null) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    /**
     * Stores a copy of an unmanaged object graph and returns the managed copy. With update, an
     * object whose primary key is stored already takes the new values; without, it is an error.
     */
    @SuppressWarnings("unchecked")
    <E> E copyIn(E object, boolean update, Map<Object, Object> done) {
        if (object == null) {
            return null;
        }
        if (!(object instanceof RealmObject)) {
            throw new IllegalArgumentException("Only RealmObject subclasses can be stored: " + object.getClass().getName());
        }
        RealmObject source = (RealmObject) object;
        if (source.realm$store == this) {
            if (source.realm$deleted) {
                throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
            }
            return object;
        }
        Object copied = done.get(object);
        if (copied != null) {
            return (E) copied;
        }
        checkInTransaction();
        Class<?> type = object.getClass();
        checkClass(type);
        ClassInfo info = info(type);
        Object key = keyOf(object);
        RealmObject target;
        synchronized (this) {
            LinkedHashMap<Object, RealmObject> table = tables.computeIfAbsent(type, t -> new LinkedHashMap<>());
            target = info.primaryKey == null ? null : table.get(key);
            if (target != null && !update) {
                throw new RealmPrimaryKeyConstraintException("Primary key value already exists: "
                        + (key == NULL_KEY ? "null" : key) + " .(" + type.getSimpleName() + ")");
            }
            if (target == null) {
                target = (RealmObject) info.newInstance();
                target.realm$store = this;
                target.realm$deleted = false;
                table.put(key, target);
                attachBacklinks(target);
            }
        }
        done.put(object, target);
        for (Field field : info.persisted) {
            Object value = get(field, object);
            if (value == null && field.getType() == RealmList.class) {
                // A managed object's list is never null.
                value = new RealmList<>();
            }
            set(field, target, copyValue(value, update, done));
        }
        changed();
        return (E) target;
    }

    private Object copyValue(Object value, boolean update, Map<Object, Object> done) {
        if (value instanceof RealmModel) {
            return copyIn(value, update, done);
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (RealmList<?>) value) {
                list.backing().add(element instanceof RealmModel ? copyIn(element, update, done) : element);
            }
            list.store = this;
            return list;
        }
        return value;
    }

    private void attachBacklinks(RealmObject target) {
        for (Field field : info(target.getClass()).linking) {
            Class<?> sourceType = elementType(field.getGenericType());
            Field link = info(sourceType).fields.get(field.getAnnotation(LinkingObjects.class).value());
            set(field, target, new RealmResults<>(null, this, sourceType, () -> {
                List<Object> linked = new ArrayList<>();
                for (Object row : rows(sourceType)) {
                    Object value = link == null ? null : get(link, row);
                    if (value == target || (value instanceof List && containsSame((List<?>) value, target))) {
                        linked.add(row);
                    }
                }
                return linked;
            }));
        }
    }

    private static boolean containsSame(List<?> list, Object element) {
        for (Object item : list) {
            if (item == element) {
                return true;
            }
        }
        return false;
    }

    /** Deletes managed objects and clears every link and list entry that points to them. */
    void delete(Collection<?> objects) {
        checkInTransaction();
        Set<Object> removed = Collections.newSetFromMap(new IdentityHashMap<>());
        synchronized (this) {
            for (Object object : objects) {
                if (!(object instanceof RealmObject) || ((RealmObject) object).realm$store != this) {
                    throw new IllegalArgumentException("Only managed objects of this Realm can be deleted.");
                }
                RealmObject managed = (RealmObject) object;
                if (managed.realm$deleted) {
                    continue;
                }
                LinkedHashMap<Object, RealmObject> table = tables.get(object.getClass());
                if (table != null) {
                    table.values().removeIf(row -> row == managed);
                }
                managed.realm$deleted = true;
                removed.add(managed);
            }
            if (removed.isEmpty()) {
                return;
            }
            for (LinkedHashMap<Object, RealmObject> table : tables.values()) {
                for (RealmObject row : table.values()) {
                    for (Field field : info(row.getClass()).persisted) {
                        Object value = get(field, row);
                        if (value != null && removed.contains(value)) {
                            set(field, row, null);
                        } else if (value instanceof RealmList) {
                            ((RealmList<?>) value).backing().removeIf(removed::contains);
                        }
                    }
                }
            }
        }
        changed();
    }

    void deleteAll(Class<?> type) {
        delete(rows(type));
    }

    void deleteAll() {
        List<Object> all = new ArrayList<>();
        synchronized (this) {
            for (LinkedHashMap<Object, RealmObject> table : tables.values()) {
                all.addAll(table.values());
            }
        }
        delete(all);
    }

    /** Deep unmanaged copy of a managed object graph. */
    @SuppressWarnings("unchecked")
    static <E> E copyOut(E object, Map<Object, Object> done) {
        if (object == null) {
            return null;
        }
        Object copied = done.get(object);
        if (copied != null) {
            return (E) copied;
        }
        ClassInfo info = info(object.getClass());
        Object copy = info.newInstance();
        done.put(object, copy);
        for (Field field : info.persisted) {
            Object value = get(field, object);
            if (value instanceof RealmModel) {
                value = copyOut(value, done);
            } else if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object element : (RealmList<?>) value) {
                    list.backing().add(element instanceof RealmModel ? copyOut(element, done) : element);
                }
                value = list;
            }
            set(field, copy, value);
        }
        return (E) copy;
    }

    // ---------------------------------------------------------------- transactions

    private static final class Snapshot {
        final Map<Class<?>, LinkedHashMap<Object, RealmObject>> tables = new HashMap<>();
        final Map<RealmObject, Object[]> values = new IdentityHashMap<>();
        final Map<RealmList<?>, List<Object>> lists = new IdentityHashMap<>();
        final Map<String, Map<String, Column>> schema = new LinkedHashMap<>();
        long schemaVersion;
    }

    /** Called with the write lock held: keeps every stored value for a rollback. */
    void beginWrite() {
        Snapshot taken = new Snapshot();
        synchronized (this) {
            for (Map.Entry<Class<?>, LinkedHashMap<Object, RealmObject>> table : tables.entrySet()) {
                taken.tables.put(table.getKey(), new LinkedHashMap<>(table.getValue()));
                for (RealmObject row : table.getValue().values()) {
                    Object[] values = values(row);
                    for (Object value : values) {
                        if (value instanceof RealmList) {
                            taken.lists.put((RealmList<?>) value, new ArrayList<>(((RealmList<?>) value).backing()));
                        }
                    }
                    taken.values.put(row, values);
                }
            }
            for (Map.Entry<String, Map<String, Column>> entry : schema.entrySet()) {
                Map<String, Column> columns = new LinkedHashMap<>();
                entry.getValue().forEach((name, column) -> columns.put(name, column.copy()));
                taken.schema.put(entry.getKey(), columns);
            }
            taken.schemaVersion = schemaVersion;
        }
        snapshot = taken;
    }

    static Object[] values(Object row) {
        Field[] fields = info(row.getClass()).persisted;
        Object[] values = new Object[fields.length];
        for (int i = 0; i < fields.length; i++) {
            values[i] = get(fields[i], row);
        }
        return values;
    }

    /**
     * Called with the write lock held. A managed object's link or list that was given an unmanaged
     * object takes a stored copy of it, as Realm's managed setters do.
     */
    @SuppressWarnings("unchecked")
    void commitWrite() {
        Map<Object, Object> done = new IdentityHashMap<>();
        boolean again = true;
        while (again) {
            again = false;
            List<RealmObject> all = new ArrayList<>();
            synchronized (this) {
                for (LinkedHashMap<Object, RealmObject> table : tables.values()) {
                    all.addAll(table.values());
                }
            }
            for (RealmObject row : all) {
                for (Field field : info(row.getClass()).persisted) {
                    Object value = get(field, row);
                    if (value == null && field.getType() == RealmList.class) {
                        value = new RealmList<>();
                        set(field, row, value);
                    }
                    if (value instanceof RealmObject && ((RealmObject) value).realm$store != this) {
                        set(field, row, copyIn(value, true, done));
                        again = true;
                    } else if (value instanceof RealmObject && ((RealmObject) value).realm$deleted) {
                        set(field, row, null);
                    } else if (value instanceof RealmList) {
                        RealmList<Object> list = (RealmList<Object>) value;
                        if (list.store != this) {
                            list.store = this;
                        }
                        List<Object> backing = list.backing();
                        for (int i = backing.size() - 1; i >= 0; i--) {
                            Object element = backing.get(i);
                            if (element instanceof RealmObject && ((RealmObject) element).realm$store != this) {
                                backing.set(i, copyIn(element, true, done));
                                again = true;
                            } else if (element instanceof RealmObject && ((RealmObject) element).realm$deleted) {
                                backing.remove(i);
                            }
                        }
                    }
                }
            }
        }
        // Rows are re-keyed by their current primary key value, so a managed object whose key was
        // changed is accepted here, whereas Realm throws when a managed object's primary key field
        // is given a new value.
        synchronized (this) {
            for (Map.Entry<Class<?>, LinkedHashMap<Object, RealmObject>> entry : tables.entrySet()) {
                LinkedHashMap<Object, RealmObject> rekeyed = new LinkedHashMap<>();
                for (RealmObject row : entry.getValue().values()) {
                    rekeyed.put(keyOf(row), row);
                }
                entry.setValue(rekeyed);
            }
        }
        snapshot = null;
        changed();
    }

    /** Called with the write lock held: puts back every value kept by beginWrite. */
    @SuppressWarnings("unchecked")
    void rollbackWrite() {
        Snapshot taken = snapshot;
        snapshot = null;
        synchronized (this) {
            for (LinkedHashMap<Object, RealmObject> table : tables.values()) {
                for (RealmObject row : table.values()) {
                    if (!taken.values.containsKey(row)) {
                        row.realm$deleted = true;
                    }
                }
            }
            tables.clear();
            tables.putAll(taken.tables);
            for (Map.Entry<RealmObject, Object[]> entry : taken.values.entrySet()) {
                RealmObject row = entry.getKey();
                row.realm$deleted = false;
                Field[] fields = info(row.getClass()).persisted;
                for (int i = 0; i < fields.length; i++) {
                    set(fields[i], row, entry.getValue()[i]);
                }
            }
            for (Map.Entry<RealmList<?>, List<Object>> entry : taken.lists.entrySet()) {
                List<Object> backing = (List<Object>) entry.getKey().backing();
                backing.clear();
                backing.addAll(entry.getValue());
            }
            schema.clear();
            schema.putAll(taken.schema);
            schemaVersion = taken.schemaVersion;
        }
        changed();
    }

    boolean inWrite() {
        return writeLock.isHeldByCurrentThread() && snapshot != null;
    }

    /** Posts a change check to every listener registered on this file. */
    void notifyListeners() {
        for (RealmResults.Registration registration : registrations) {
            registration.schedule();
        }
    }

    // ---------------------------------------------------------------- query values

    /** Values of a field path ("a.b"); lists and backlinks on the way give one value per element. */
    static List<Object> pathValues(Object object, String[] path) {
        List<Object> current = Collections.singletonList(object);
        for (String name : path) {
            List<Object> next = new ArrayList<>();
            for (Object item : current) {
                if (item == null) {
                    next.add(null);
                    continue;
                }
                Field field = info(item.getClass()).fields.get(name);
                if (field == null) {
                    throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '"
                            + item.getClass().getSimpleName() + "'.");
                }
                Object value = get(field, item);
                if (value instanceof List) {
                    next.addAll((List<?>) value);
                } else {
                    next.add(value);
                }
            }
            current = next;
        }
        return current;
    }

    /** Checks a field path against the model class, as Realm does when a query names it. */
    static void checkPath(Class<?> type, String path) {
        if (type == Object.class) {
            return;
        }
        Class<?> current = type;
        for (String name : path.split("\\.")) {
            if (current == null || !RealmModel.class.isAssignableFrom(current)) {
                throw new IllegalArgumentException("Invalid query: '" + path + "' does not name a field path of '"
                        + type.getSimpleName() + "'.");
            }
            Field field = info(current).fields.get(name);
            if (field == null) {
                throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '"
                        + current.getSimpleName() + "'.");
            }
            current = List.class.isAssignableFrom(field.getType()) ? elementType(field.getGenericType()) : field.getType();
        }
    }

    static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return compare(a, b) == 0;
        }
        if (a instanceof byte[] && b instanceof byte[]) {
            return Arrays.equals((byte[]) a, (byte[]) b);
        }
        return a == null ? b == null : a.equals(b);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            }
            return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        }
        if (a instanceof String && b instanceof String) {
            int result = ((String) a).compareToIgnoreCase((String) b);
            return result != 0 ? result : ((String) a).compareTo((String) b);
        }
        return ((Comparable) a).compareTo(b);
    }
}
