/*
 * Forwards Realm's per-class operations to the proxy for one of two model classes,
 * TimingCircularStepImpl and TimingImpl. Each method first works out the model class. Some methods
 * receive it as a parameter, and others read it from the object, stepping up to the superclass
 * when the object is already a RealmObjectProxy. The method then compares that class against the
 * two model classes in turn and calls the matching proxy's static method with the same arguments.
 * A class that matches neither ends in the exception from getMissingProxyClassException. The only
 * state kept is the unmodifiable MODEL_CLASSES set; newInstance also uses the object context held
 * by BaseRealm.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Realm reaches these model classes only through the overrides below. Adding a model class
 * therefore means adding a branch to every override and an entry to MODEL_CLASSES and to the
 * schema map; any branch left out sends that class to getMissingProxyClassException.
 */
@RealmModule
class TimingCircularStepModuleMediator extends RealmProxyMediator {

    /**
     * Holds the two model classes this mediator serves. It is built once in the static block and
     * wrapped unmodifiable, so getModelClasses can hand out the same instance without callers
     * being able to add or remove classes.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The initial capacity of 2 matches the two classes added next.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(2);
        modelClasses.add(com.mirovan.android.library.datamodel.classes.memory.timing.TimingCircularStepImpl.class);
        modelClasses.add(com.mirovan.android.library.datamodel.classes.database.TimingImpl.class);
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Builds a new map on every call, pairing each model class with the schema that its proxy
        // expects. Its keys are the same two classes as in MODEL_CLASSES.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(2);
        infoMap.put(com.mirovan.android.library.datamodel.classes.memory.timing.TimingCircularStepImpl.class, com_mirovan_android_library_datamodel_classes_memory_timing_TimingCircularStepImplRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.mirovan.android.library.datamodel.classes.database.TimingImpl.class, com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // The class is passed to the inherited checkClass before any branch is tried; the else
        // branch covers a class that gets past that call but has no proxy here.
        checkClass(clazz);

        if (clazz.equals(com.mirovan.android.library.datamodel.classes.memory.timing.TimingCircularStepImpl.class)) {
            // The proxy builds its column info from the given schema info. copyOrUpdate later
            // casts the realm's column info for this class to this proxy's concrete column info
            // type, so the two must stay in step.
            return com_mirovan_android_library_datamodel_classes_memory_timing_TimingCircularStepImplRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.TimingImpl.class)) {
            return com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxy.createColumnInfo(schemaInfo);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(com.mirovan.android.library.datamodel.classes.memory.timing.TimingCircularStepImpl.class)) {
            // The names returned are literal strings that match the simple names of the two model
            // classes.
            return "TimingCircularStepImpl";
        } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.TimingImpl.class)) {
            return "TimingImpl";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is filled before the no-argument proxy constructor runs, because the
        // constructor takes no parameters. This is how the realm, row, column info, default-value
        // flag and excluded fields reach the new proxy.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // baseRealm arrives as Object and is cast to BaseRealm here. Any other type fails with
            // ClassCastException inside the try, and the finally block still clears the context.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);

            if (clazz.equals(com.mirovan.android.library.datamodel.classes.memory.timing.TimingCircularStepImpl.class)) {
                return clazz.cast(new com_mirovan_android_library_datamodel_classes_memory_timing_TimingCircularStepImplRealmProxy());
            } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.TimingImpl.class)) {
                return clazz.cast(new com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs in finally, so the context is reset even when checkClass or the missing-proxy
            // branch throws. Without it, values set for this object would still be held when the
            // next newInstance call starts.
            objectContext.clear();
        }
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        // Returns the shared unmodifiable set itself, not a copy.
        return MODEL_CLASSES;
    }

    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj,
                                                 boolean update,
                                                 Map<RealmModel, RealmObjectProxy> cache,
                                                 Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // The class is resolved without calling checkClass. Example: a managed TimingImpl is a
        // proxy subclass, so getSuperclass yields TimingImpl and the second branch runs. An
        // unmanaged TimingImpl is not a proxy and yields TimingImpl directly, so it takes the same
        // branch.
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.memory.timing.TimingCircularStepImpl.class)) {
            // The realm's column info for the class is cast to the proxy's column info type. The
            // update flag, the import flags and the shared cache are passed through unchanged, so
            // nested objects copied within one call all see the same cache.
            return clazz.cast(com_mirovan_android_library_datamodel_classes_memory_timing_TimingCircularStepImplRealmProxy.copyOrUpdate(realm, (com_mirovan_android_library_datamodel_classes_memory_timing_TimingCircularStepImplRealmProxy.TimingCircularStepImplColumnInfo) realm.getSchema().getColumnInfo(com.mirovan.android.library.datamodel.classes.memory.timing.TimingCircularStepImpl.class), (com.mirovan.android.library.datamodel.classes.memory.timing.TimingCircularStepImpl) obj, update, cache, flags));
        } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.TimingImpl.class)) {
            return clazz.cast(com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxy.copyOrUpdate(realm, (com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxy.TimingImplColumnInfo) realm.getSchema().getColumnInfo(com.mirovan.android.library.datamodel.classes.database.TimingImpl.class), (com.mirovan.android.library.datamodel.classes.database.TimingImpl) obj, update, cache, flags));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because object is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // As in copyOrUpdate, a proxy instance is mapped to its superclass before matching. The
        // caller's cache of Long values is passed straight to the proxy and is filled as the
        // object is inserted.
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.memory.timing.TimingCircularStepImpl.class)) {
            com_mirovan_android_library_datamodel_classes_memory_timing_TimingCircularStepImplRealmProxy.insert(realm, (com.mirovan.android.library.datamodel.classes.memory.timing.TimingCircularStepImpl) object, cache);
        } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.TimingImpl.class)) {
            com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxy.insert(realm, (com.mirovan.android.library.datamodel.classes.database.TimingImpl) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // One cache, sized to the collection, is created per call and shared by every insert in
        // the batch. An empty collection skips the whole block, so nothing is inserted and no
        // exception is thrown.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because object is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());
            // For performance the type analyze is done only once
            if (clazz.equals(com.mirovan.android.library.datamodel.classes.memory.timing.TimingCircularStepImpl.class)) {
                // Only the first element's class is inspected, and the rest of the iterator goes
                // to the same proxy. Every element must therefore be of the first element's model
                // class.
                com_mirovan_android_library_datamodel_classes_memory_timing_TimingCircularStepImplRealmProxy.insert(realm, (com.mirovan.android.library.datamodel.classes.memory.timing.TimingCircularStepImpl) object, cache);
                // The iterator has already moved past the first element, so the proxy continues
                // from the second. For a one-element collection this call is skipped.
                if (iterator.hasNext()) {
                    com_mirovan_android_library_datamodel_classes_memory_timing_TimingCircularStepImplRealmProxy.insert(realm, iterator, cache);
                }
            } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.TimingImpl.class)) {
                com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxy.insert(realm, (com.mirovan.android.library.datamodel.classes.database.TimingImpl) object, cache);
                if (iterator.hasNext()) {
                    com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxy.insert(realm, iterator, cache);
                }
            } else {
                throw getMissingProxyClassException(clazz);
            }
        }
    }

    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // The routing is the same as insert(Realm, RealmModel, Map), but each proxy's
        // insertOrUpdate is called instead.
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.memory.timing.TimingCircularStepImpl.class)) {
            com_mirovan_android_library_datamodel_classes_memory_timing_TimingCircularStepImplRealmProxy.insertOrUpdate(realm, (com.mirovan.android.library.datamodel.classes.memory.timing.TimingCircularStepImpl) obj, cache);
        } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.TimingImpl.class)) {
            com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxy.insertOrUpdate(realm, (com.mirovan.android.library.datamodel.classes.database.TimingImpl) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // Mirrors insert(Realm, Collection) using insertOrUpdate. Example: for a list [a, b] of
        // TimingImpl, a is handled alone, and then the iterator, now positioned at b, is passed to
        // the TimingImpl proxy. The cache is shared by both calls.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because object is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());
            // For performance the type analyze is done only once
            if (clazz.equals(com.mirovan.android.library.datamodel.classes.memory.timing.TimingCircularStepImpl.class)) {
                com_mirovan_android_library_datamodel_classes_memory_timing_TimingCircularStepImplRealmProxy.insertOrUpdate(realm, (com.mirovan.android.library.datamodel.classes.memory.timing.TimingCircularStepImpl) object, cache);
                if (iterator.hasNext()) {
                    com_mirovan_android_library_datamodel_classes_memory_timing_TimingCircularStepImplRealmProxy.insertOrUpdate(realm, iterator, cache);
                }
            } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.TimingImpl.class)) {
                com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxy.insertOrUpdate(realm, (com.mirovan.android.library.datamodel.classes.database.TimingImpl) object, cache);
                if (iterator.hasNext()) {
                    com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxy.insertOrUpdate(realm, iterator, cache);
                }
            } else {
                throw getMissingProxyClassException(clazz);
            }
        }
    }

    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The update flag is passed through to the proxy unchanged. Any JSONException the proxy
        // raises is not caught here and reaches the caller.
        checkClass(clazz);

        if (clazz.equals(com.mirovan.android.library.datamodel.classes.memory.timing.TimingCircularStepImpl.class)) {
            return clazz.cast(com_mirovan_android_library_datamodel_classes_memory_timing_TimingCircularStepImplRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.TimingImpl.class)) {
            return clazz.cast(com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // This path has no update flag. Any IOException from reading the stream goes straight to
        // the caller.
        checkClass(clazz);

        if (clazz.equals(com.mirovan.android.library.datamodel.classes.memory.timing.TimingCircularStepImpl.class)) {
            return clazz.cast(com_mirovan_android_library_datamodel_classes_memory_timing_TimingCircularStepImplRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.TimingImpl.class)) {
            return clazz.cast(com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // Only the superclass is compared, with no check for RealmObjectProxy, so realmObject must
        // be a proxy instance for either branch to match.
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.memory.timing.TimingCircularStepImpl.class)) {
            // The copy starts at depth 0, and maxDepth is passed on as the limit. The cache is
            // shared across the nested objects copied in this call.
            return clazz.cast(com_mirovan_android_library_datamodel_classes_memory_timing_TimingCircularStepImplRealmProxy.createDetachedCopy((com.mirovan.android.library.datamodel.classes.memory.timing.TimingCircularStepImpl) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.TimingImpl.class)) {
            return clazz.cast(com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxy.createDetachedCopy((com.mirovan.android.library.datamodel.classes.database.TimingImpl) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public boolean transformerApplied() {
        // Always returns true, whatever classes the module holds.
        return true;
    }
}
