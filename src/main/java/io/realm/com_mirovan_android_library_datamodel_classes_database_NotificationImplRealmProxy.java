/*
 * Binds the NotificationImpl model to a row of a Realm table. Each getter and setter reads or
 * writes one column of the row the proxy holds, using column indexes resolved once per schema in
 * NotificationImplColumnInfo. Static helpers create managed objects from a JSONObject or a
 * streaming JsonReader, copy unmanaged objects in (copyOrUpdate, copy, update), write rows
 * directly through native table calls (insert, insertOrUpdate), and build detached copies up to a
 * depth limit. Proxies are bound through the per-thread BaseRealm.objectContext, which callers set
 * just before `new` and clear right after. Identity-keyed caches passed between the helpers map
 * each source object to one row, which also stops cycles through the properties list.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.mirovan.android.library.datamodel.classes.database.NotificationImpl;
import com.mirovan.android.library.datamodel.classes.database.NotificationPropertyImpl;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class com_mirovan_android_library_datamodel_classes_database_NotificationImplRealmProxy extends NotificationImpl
    implements RealmObjectProxy, com_mirovan_android_library_datamodel_classes_database_NotificationImplRealmProxyInterface {

    /**
     * Holds the column index of each of the four persisted fields, resolved against the schema
     * actually opened rather than assumed, plus the largest column index. Instances can be copied
     * as mutable or immutable. Each index field must appear both in the schema constructor and in
     * copy(ColumnInfo, ColumnInfo), or a copied instance keeps a zero index for that field.
     */
    static final class NotificationImplColumnInfo extends ColumnInfo {
        long primaryKeyIndex;
        long creationDateIndex;
        long readIndex;
        long propertiesIndex;
        /**
         * Largest column index in the table's schema. copy and update pass it to OsObjectBuilder,
         * so the builder can take an entry for any column index it is given.
         */
        long maxColumnIndexValue;

        NotificationImplColumnInfo(OsSchemaInfo schemaInfo) {
            // The count passed to super matches the four addColumnDetails calls below; adding a
            // persisted field means raising this number as well.
            super(4);
            // Looked up by the internal class name "NotificationImpl", the same string used in
            // createExpectedObjectSchemaInfo, getSimpleClassName and ClassNameHelper; all of them
            // must stay equal for the lookup to find this class.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("NotificationImpl");
            this.primaryKeyIndex = addColumnDetails("primaryKey", "primaryKey", objectSchemaInfo);
            this.creationDateIndex = addColumnDetails("creationDate", "creationDate", objectSchemaInfo);
            this.readIndex = addColumnDetails("read", "read", objectSchemaInfo);
            this.propertiesIndex = addColumnDetails("properties", "properties", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        NotificationImplColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // The index fields live only in this subclass, so they are copied here explicitly
            // after the base constructor runs.
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new NotificationImplColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final NotificationImplColumnInfo src = (NotificationImplColumnInfo) rawSrc;
            final NotificationImplColumnInfo dst = (NotificationImplColumnInfo) rawDst;
            dst.primaryKeyIndex = src.primaryKeyIndex;
            dst.creationDateIndex = src.creationDateIndex;
            dst.readIndex = src.readIndex;
            dst.propertiesIndex = src.propertiesIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and returned as-is by getExpectedObjectSchemaInfo, so every
     * caller shares one description of the columns this proxy expects.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Null until realm$injectObjectContext runs; every accessor reads its column index from here.
     */
    private NotificationImplColumnInfo columnInfo;
    private ProxyState<NotificationImpl> proxyState;
    /**
     * Wrapper around the row's link list, created on the first realmGet$properties call and reused
     * afterwards.
     */
    private RealmList<NotificationPropertyImpl> propertiesRealmList;

    /**
     * Expects proxyState to be set already through realm$injectObjectContext, which reads the
     * thread context the factory methods in this class set just before calling new. Marking
     * construction finished switches the setters from their default-value path to normal checked
     * writes.
     */
    com_mirovan_android_library_datamodel_classes_database_NotificationImplRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A proxy that already has state keeps it, so a second call cannot rebind the proxy to a
        // different row.
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread and is read here without checks, so the caller must have set
        // it on this same thread beforehand.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (NotificationImplColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<NotificationImpl>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether setters called during construction write to the row
        // at all. excludeFields lists fields those setters skip; only realmSet$properties consults
        // it.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$primaryKey() {
        // checkIfValid runs before every row access, so a getter fails on a Realm that is no
        // longer usable instead of reading the row.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.primaryKeyIndex);
    }

    @Override
    public void realmSet$primaryKey(String value) {
        // The key is fixed when the row is created, either by createObjectInternal with a key
        // value or by the builder in copy, so any value assigned during construction is dropped
        // without error.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // The primary key cannot be changed once the object exists
        proxyState.getRealm$realm().checkIfValid();
        // After construction every call throws, even one passing the current value. The Realm
        // check comes first, so an unusable Realm reports that error instead of this one.
        throw new RealmException("Primary key field 'primaryKey' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    @Override
    public Date realmGet$creationDate() {
        proxyState.getRealm$realm().checkIfValid();
        // The date columns are nullable in the expected schema, so null is tested before getDate
        // is called.
        if (proxyState.getRow$realm().isNull(columnInfo.creationDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.creationDateIndex);
    }

    @Override
    public void realmSet$creationDate(Date value) {
        // During construction the write goes straight to the table without checkIfValid, and the
        // trailing true marks it as a default value. When acceptDefaultValue is false, the value
        // assigned during construction is ignored and the column keeps whatever the row already
        // held.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.creationDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.creationDateIndex, row.getIndex(), value, true);
            }
            return;
        }
        // After construction a null value clears the column and any other value replaces it; both
        // happen only once the Realm has passed its validity check.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.creationDateIndex);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.creationDateIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Date realmGet$read() {
        proxyState.getRealm$realm().checkIfValid();
        // Same null handling as creationDate: a null cell comes back as null instead of calling
        // getDate on it.
        if (proxyState.getRow$realm().isNull(columnInfo.readIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.readIndex);
    }

    @Override
    public void realmSet$read(Date value) {
        // Mirrors realmSet$creationDate for the read column: values written during construction
        // are marked as defaults, and the write is skipped entirely when defaults are off.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.readIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.readIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.readIndex);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.readIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<NotificationPropertyImpl> realmGet$properties() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (propertiesRealmList != null) {
            return propertiesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.propertiesIndex);
            propertiesRealmList = new RealmList<NotificationPropertyImpl>(NotificationPropertyImpl.class, osList, proxyState.getRealm$realm());
            return propertiesRealmList;
        }
    }

    @Override
    public void realmSet$properties(RealmList<NotificationPropertyImpl> value) {
        // During construction, a list that is not managed is first rebuilt with managed elements,
        // because links can only point at existing rows. Elements that are null or already managed
        // go in as they are; others are copied with copyToRealm. Control then falls through to the
        // normal write below.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("properties")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                // The cast assumes the owning Realm is a Realm instance, since copyToRealm is
                // called on it.
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<NotificationPropertyImpl> original = value;
                value = new RealmList<NotificationPropertyImpl>();
                for (NotificationPropertyImpl item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.propertiesIndex);
        // When the new list has the same length as the stored one, each slot is overwritten in
        // place with setRow. For example, 3 stored links and a new list of 3 give three setRow
        // calls and no removal. Any other length, or null, clears the stored list first; null then
        // leaves it empty.
        if (value != null && value.size() == links.size()) {
            // Lists of equal length: replace each element in place
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                NotificationPropertyImpl linkedObject = value.get(i);
                // Each element is checked before its row index is read through the
                // RealmObjectProxy cast.
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            links.removeAll();
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                NotificationPropertyImpl linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Arguments are the internal class name, 4 persisted properties and 0 computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("NotificationImpl", 4, 0);
        // The three flags mark primaryKey as the primary key, indexed and required.
        builder.addPersistedProperty("primaryKey", RealmFieldType.STRING, true, true, true);
        // All three flags are false for both date columns: they are not keys, not indexed and
        // accept null, which matches the null checks in the date accessors.
        builder.addPersistedProperty("creationDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("read", RealmFieldType.DATE, false, false, false);
        // A list of links whose target class is named by its internal name,
        // "NotificationPropertyImpl".
        builder.addPersistedLinkProperty("properties", RealmFieldType.LIST, "NotificationPropertyImpl");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static NotificationImplColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new NotificationImplColumnInfo(schemaInfo);
    }

    @SuppressWarnings("cast")
    public static NotificationImpl createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Holds "properties" when the JSON supplies that field, so createObjectInternal skips the
        // field's default value before the JSON list is written below.
        final List<String> excludeFields = new ArrayList<String>(1);
        com_mirovan_android_library_datamodel_classes_database_NotificationImplRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(NotificationImpl.class);
            NotificationImplColumnInfo columnInfo = (NotificationImplColumnInfo) realm.getSchema().getColumnInfo(NotificationImpl.class);
            long pkColumnIndex = columnInfo.primaryKeyIndex;
            long rowIndex = Table.NO_MATCH;
            // A JSON null key skips the lookup, so rowIndex stays NO_MATCH and a new object is
            // created further down.
            if (!json.isNull("primaryKey")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("primaryKey"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Defaults are off so that values assigned during construction cannot
                    // overwrite the stored row. The finally block clears the thread context even
                    // if the proxy constructor throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(NotificationImpl.class), false, Collections.<String> emptyList());
                    obj = new com_mirovan_android_library_datamodel_classes_database_NotificationImplRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            if (json.has("properties")) {
                excludeFields.add("properties");
            }
            if (json.has("primaryKey")) {
                if (json.isNull("primaryKey")) {
                    // The third argument, true, lets defaults apply to fields the JSON does not
                    // supply, except those in excludeFields. A JSON null key creates the object
                    // with a null key.
                    obj = (io.realm.com_mirovan_android_library_datamodel_classes_database_NotificationImplRealmProxy) realm.createObjectInternal(NotificationImpl.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_mirovan_android_library_datamodel_classes_database_NotificationImplRealmProxy) realm.createObjectInternal(NotificationImpl.class, json.getString("primaryKey"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'primaryKey'.");
            }
        }

        final com_mirovan_android_library_datamodel_classes_database_NotificationImplRealmProxyInterface objProxy = (com_mirovan_android_library_datamodel_classes_database_NotificationImplRealmProxyInterface) obj;
        if (json.has("creationDate")) {
            if (json.isNull("creationDate")) {
                objProxy.realmSet$creationDate(null);
            } else {
                // A date may be given as a string, parsed by JsonUtils.stringToDate, or as a
                // number read as milliseconds since the epoch; for example 1000 becomes one second
                // after 1970-01-01T00:00Z.
                Object timestamp = json.get("creationDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$creationDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$creationDate(new Date(json.getLong("creationDate")));
                }
            }
        }
        if (json.has("read")) {
            if (json.isNull("read")) {
                objProxy.realmSet$read(null);
            } else {
                // Same two accepted forms as creationDate, a date string or a millisecond count,
                // applied to the read column.
                Object timestamp = json.get("read");
                if (timestamp instanceof String) {
                    objProxy.realmSet$read(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$read(new Date(json.getLong("read")));
                }
            }
        }
        if (json.has("properties")) {
            if (json.isNull("properties")) {
                objProxy.realmSet$properties(null);
            } else {
                // The stored list is emptied and then refilled, so a JSON array replaces the list
                // rather than merging with it. Each element is created or updated by the
                // NotificationPropertyImpl proxy with the same update flag.
                objProxy.realmGet$properties().clear();
                JSONArray array = json.getJSONArray("properties");
                for (int i = 0; i < array.length(); i++) {
                    NotificationPropertyImpl item = com_mirovan_android_library_datamodel_classes_database_NotificationPropertyImplRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$properties().add(item);
                }
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static NotificationImpl createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // Setters called on this unmanaged instance store into its own fields; no row exists until
        // copyToRealm at the end.
        final NotificationImpl obj = new NotificationImpl();
        final com_mirovan_android_library_datamodel_classes_database_NotificationImplRealmProxyInterface objProxy = (com_mirovan_android_library_datamodel_classes_database_NotificationImplRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("primaryKey")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$primaryKey((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$primaryKey(null);
                }
                // Set even when the key is JSON null, so a null key passes the presence check
                // below.
                jsonHasPrimaryKey = true;
            } else if (name.equals("creationDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$creationDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // A negative number is consumed but not stored, leaving the field at its
                    // initial value; 0 and positive numbers become a Date of that many
                    // milliseconds.
                    if (timestamp > -1) {
                        objProxy.realmSet$creationDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$creationDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("read")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$read(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Same rule as creationDate: a negative millisecond value is read past but not
                    // assigned.
                    if (timestamp > -1) {
                        objProxy.realmSet$read(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$read(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("properties")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$properties(null);
                } else {
                    // A fresh unmanaged list is set first, then each array element is parsed from
                    // the same reader by the NotificationPropertyImpl proxy and appended through
                    // the getter.
                    objProxy.realmSet$properties(new RealmList<NotificationPropertyImpl>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        NotificationPropertyImpl item = com_mirovan_android_library_datamodel_classes_database_NotificationPropertyImplRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$properties().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Skipping the value of an unknown name keeps the reader aligned with the next
                // name.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'primaryKey'.");
        }
        // Returns the result of copyToRealm, not the unmanaged obj built above.
        return realm.copyToRealm(obj);
    }

    /**
     * Binds a new proxy to an existing row with defaults off and no excluded fields. Unlike the
     * other construction sites, the context is cleared without a finally block.
     */
    private static com_mirovan_android_library_datamodel_classes_database_NotificationImplRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(NotificationImpl.class), false, Collections.<String> emptyList());
        com_mirovan_android_library_datamodel_classes_database_NotificationImplRealmProxy obj = new com_mirovan_android_library_datamodel_classes_database_NotificationImplRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * An object already held by a Realm at the same path is returned unchanged, and a managed
     * object from another thread is rejected. A cache hit returns the earlier copy. With update
     * set, a row with the same key is bound and overwritten by update; otherwise copy creates a
     * new row. For example, update=true with no matching key sets canUpdate to false, so copy
     * runs, still passing update=true on to nested items.
     */
    public static NotificationImpl copyOrUpdate(Realm realm, NotificationImplColumnInfo columnInfo, NotificationImpl object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            ProxyState<?> realmProxyState = realmObjectProxy.realmGet$proxyState();
            BaseRealm otherRealm = realmProxyState.getRealm$realm();
            // Thread ids are compared before paths, so a same-path object from another thread is
            // rejected rather than returned.
            if (otherRealm != null && otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (NotificationImpl) cachedRealmObject;
        }

        NotificationImpl realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(NotificationImpl.class);
            long pkColumnIndex = columnInfo.primaryKeyIndex;
            String value = ((com_mirovan_android_library_datamodel_classes_database_NotificationImplRealmProxyInterface) object).realmGet$primaryKey();
            long rowIndex = table.findFirstString(pkColumnIndex, value);
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_mirovan_android_library_datamodel_classes_database_NotificationImplRealmProxy();
                    // The cache entry is made before update runs, so nested references back to the
                    // same source object resolve to this row instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // copy receives the original update flag, not canUpdate, so nested items can still be
        // updated even when this object gets a new row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding the scalar fields through OsObjectBuilder, binds a proxy to it,
     * caches that proxy, and only then copies the links. Caching before the links lets a cycle
     * back to newObject reuse this copy.
     */
    public static NotificationImpl copy(Realm realm, NotificationImplColumnInfo columnInfo, NotificationImpl newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (NotificationImpl) cachedRealmObject;
        }

        com_mirovan_android_library_datamodel_classes_database_NotificationImplRealmProxyInterface realmObjectSource = (com_mirovan_android_library_datamodel_classes_database_NotificationImplRealmProxyInterface) newObject;

        Table table = realm.getTable(NotificationImpl.class);
        // flags carry the import options chosen by the caller into the builder.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.primaryKeyIndex, realmObjectSource.realmGet$primaryKey());
        builder.addDate(columnInfo.creationDateIndex, realmObjectSource.realmGet$creationDate());
        builder.addDate(columnInfo.readIndex, realmObjectSource.realmGet$read());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        com_mirovan_android_library_datamodel_classes_database_NotificationImplRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<NotificationPropertyImpl> propertiesList = realmObjectSource.realmGet$properties();
        if (propertiesList != null) {
            RealmList<NotificationPropertyImpl> propertiesRealmList = realmObjectCopy.realmGet$properties();
            // The list is cleared before appending, so the copy holds exactly the source items in
            // their order.
            propertiesRealmList.clear();
            for (int i = 0; i < propertiesList.size(); i++) {
                NotificationPropertyImpl propertiesItem = propertiesList.get(i);
                // Items already copied earlier in this operation are reused from the cache, so an
                // item that appears twice is linked to one row.
                NotificationPropertyImpl cachepropertiesItem = (NotificationPropertyImpl) cache.get(propertiesItem);
                if (cachepropertiesItem != null) {
                    propertiesRealmList.add(cachepropertiesItem);
                } else {
                    propertiesRealmList.add(com_mirovan_android_library_datamodel_classes_database_NotificationPropertyImplRealmProxy.copyOrUpdate(realm, (com_mirovan_android_library_datamodel_classes_database_NotificationPropertyImplRealmProxy.NotificationPropertyImplColumnInfo) realm.getSchema().getColumnInfo(NotificationPropertyImpl.class), propertiesItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes the object through native table calls and returns its row index without building a
     * proxy. An object already held by a Realm at the same path returns its current index with no
     * write. A key that already exists throws. Null dates are not written, so those columns keep
     * whatever the new row was created with.
     */
    public static long insert(Realm realm, NotificationImpl object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            ProxyState<?> realmProxyState = realmObjectProxy.realmGet$proxyState();
            BaseRealm otherRealm = realmProxyState.getRealm$realm();
            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return realmProxyState.getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(NotificationImpl.class);
        long tableNativePtr = table.getNativePtr();
        NotificationImplColumnInfo columnInfo = (NotificationImplColumnInfo) realm.getSchema().getColumnInfo(NotificationImpl.class);
        long pkColumnIndex = columnInfo.primaryKeyIndex;
        String primaryKeyValue = ((com_mirovan_android_library_datamodel_classes_database_NotificationImplRealmProxyInterface) object).realmGet$primaryKey();
        long rowIndex = Table.NO_MATCH;
        // The same reference typed as Object, passed both to createRowWithPrimaryKey and to the
        // duplicate-key exception.
        Object primaryKeyValue2 = (Object) primaryKeyValue;
        // A null key skips the search, so rowIndex stays NO_MATCH and a row with a null key is
        // created.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue2);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue2);
        }
        // Recorded before the links are written, so items that lead back to this object find its
        // row index in the cache instead of inserting it again.
        cache.put(object, rowIndex);
        java.util.Date realmGet$creationDate = ((com_mirovan_android_library_datamodel_classes_database_NotificationImplRealmProxyInterface) object).realmGet$creationDate();
        if (realmGet$creationDate != null) {
            // The final false marks the timestamp as a real value rather than a default.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.creationDateIndex, rowIndex, realmGet$creationDate.getTime(), false);
        }
        java.util.Date realmGet$read = ((com_mirovan_android_library_datamodel_classes_database_NotificationImplRealmProxyInterface) object).realmGet$read();
        if (realmGet$read != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.readIndex, rowIndex, realmGet$read.getTime(), false);
        }

        RealmList<NotificationPropertyImpl> propertiesList = ((com_mirovan_android_library_datamodel_classes_database_NotificationImplRealmProxyInterface) object).realmGet$properties();
        if (propertiesList != null) {
            // Items missing from the cache are inserted recursively by the
            // NotificationPropertyImpl proxy, and each resulting row index is appended to this
            // row's list in source order.
            OsList propertiesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.propertiesIndex);
            for (NotificationPropertyImpl propertiesItem : propertiesList) {
                Long cacheItemIndexpropertiesItem = cache.get(propertiesItem);
                if (cacheItemIndexpropertiesItem == null) {
                    cacheItemIndexpropertiesItem = com_mirovan_android_library_datamodel_classes_database_NotificationPropertyImplRealmProxy.insert(realm, propertiesItem, cache);
                }
                propertiesOsList.addRow(cacheItemIndexpropertiesItem);
            }
        }

        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, pointer and column indexes are read once for all objects.
     * Objects already in the cache are skipped, so an object that repeats in the iterator is
     * written only once. Managed objects from a Realm at the same path only have their row index
     * recorded. Each other object gets the same handling as the single-object insert, including
     * the exception on a key that already exists.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(NotificationImpl.class);
        long tableNativePtr = table.getNativePtr();
        NotificationImplColumnInfo columnInfo = (NotificationImplColumnInfo) realm.getSchema().getColumnInfo(NotificationImpl.class);
        long pkColumnIndex = columnInfo.primaryKeyIndex;
        NotificationImpl object = null;
        while (objects.hasNext()) {
            object = (NotificationImpl) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    ProxyState<?> realmProxyState = realmObjectProxy.realmGet$proxyState();
                    BaseRealm otherRealm = realmProxyState.getRealm$realm();
                    if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                        cache.put(object, realmProxyState.getRow$realm().getIndex());
                        continue;
                    }
                }
                String primaryKeyValue = ((com_mirovan_android_library_datamodel_classes_database_NotificationImplRealmProxyInterface) object).realmGet$primaryKey();
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue2 = (Object) primaryKeyValue;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue2);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue2);
                }
                cache.put(object, rowIndex);
                java.util.Date realmGet$creationDate = ((com_mirovan_android_library_datamodel_classes_database_NotificationImplRealmProxyInterface) object).realmGet$creationDate();
                if (realmGet$creationDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.creationDateIndex, rowIndex, realmGet$creationDate.getTime(), false);
                }
                java.util.Date realmGet$read = ((com_mirovan_android_library_datamodel_classes_database_NotificationImplRealmProxyInterface) object).realmGet$read();
                if (realmGet$read != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.readIndex, rowIndex, realmGet$read.getTime(), false);
                }

                RealmList<NotificationPropertyImpl> propertiesList = ((com_mirovan_android_library_datamodel_classes_database_NotificationImplRealmProxyInterface) object).realmGet$properties();
                if (propertiesList != null) {
                    OsList propertiesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.propertiesIndex);
                    for (NotificationPropertyImpl propertiesItem : propertiesList) {
                        Long cacheItemIndexpropertiesItem = cache.get(propertiesItem);
                        if (cacheItemIndexpropertiesItem == null) {
                            cacheItemIndexpropertiesItem = com_mirovan_android_library_datamodel_classes_database_NotificationPropertyImplRealmProxy.insert(realm, propertiesItem, cache);
                        }
                        propertiesOsList.addRow(cacheItemIndexpropertiesItem);
                    }
                }

            }
        }
    }

    /**
     * Unlike insert, a key that matches an existing row reuses that row, and every field is
     * written. Null dates are stored as null, and the list is rewritten. For example, an existing
     * row whose read date is set, given an object whose read is null, ends with read cleared.
     * Nested items go through insertOrUpdate as well.
     */
    public static long insertOrUpdate(Realm realm, NotificationImpl object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            ProxyState<?> realmProxyState = realmObjectProxy.realmGet$proxyState();
            BaseRealm otherRealm = realmProxyState.getRealm$realm();
            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return realmProxyState.getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(NotificationImpl.class);
        long tableNativePtr = table.getNativePtr();
        NotificationImplColumnInfo columnInfo = (NotificationImplColumnInfo) realm.getSchema().getColumnInfo(NotificationImpl.class);
        long pkColumnIndex = columnInfo.primaryKeyIndex;
        String primaryKeyValue = ((com_mirovan_android_library_datamodel_classes_database_NotificationImplRealmProxyInterface) object).realmGet$primaryKey();
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue2 = (Object) primaryKeyValue;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue2);
        }
        cache.put(object, rowIndex);
        java.util.Date realmGet$creationDate = ((com_mirovan_android_library_datamodel_classes_database_NotificationImplRealmProxyInterface) object).realmGet$creationDate();
        if (realmGet$creationDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.creationDateIndex, rowIndex, realmGet$creationDate.getTime(), false);
        } else {
            // Writing null here, where insert skips the column, is what clears a date on an
            // existing row.
            Table.nativeSetNull(tableNativePtr, columnInfo.creationDateIndex, rowIndex, false);
        }
        java.util.Date realmGet$read = ((com_mirovan_android_library_datamodel_classes_database_NotificationImplRealmProxyInterface) object).realmGet$read();
        if (realmGet$read != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.readIndex, rowIndex, realmGet$read.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.readIndex, rowIndex, false);
        }

        // The OsList is built before the comparison because its current size picks the strategy:
        // equal lengths overwrite slot by slot; any other length, or a null source list, clears
        // the list and appends.
        OsList propertiesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.propertiesIndex);
        RealmList<NotificationPropertyImpl> propertiesList = ((com_mirovan_android_library_datamodel_classes_database_NotificationImplRealmProxyInterface) object).realmGet$properties();
        if (propertiesList != null && propertiesList.size() == propertiesOsList.size()) {
            // Lists of equal length: replace each element in place
            int objects = propertiesList.size();
            for (int i = 0; i < objects; i++) {
                NotificationPropertyImpl propertiesItem = propertiesList.get(i);
                Long cacheItemIndexpropertiesItem = cache.get(propertiesItem);
                if (cacheItemIndexpropertiesItem == null) {
                    cacheItemIndexpropertiesItem = com_mirovan_android_library_datamodel_classes_database_NotificationPropertyImplRealmProxy.insertOrUpdate(realm, propertiesItem, cache);
                }
                propertiesOsList.setRow(i, cacheItemIndexpropertiesItem);
            }
        } else {
            propertiesOsList.removeAll();
            if (propertiesList != null) {
                for (NotificationPropertyImpl propertiesItem : propertiesList) {
                    Long cacheItemIndexpropertiesItem = cache.get(propertiesItem);
                    if (cacheItemIndexpropertiesItem == null) {
                        cacheItemIndexpropertiesItem = com_mirovan_android_library_datamodel_classes_database_NotificationPropertyImplRealmProxy.insertOrUpdate(realm, propertiesItem, cache);
                    }
                    propertiesOsList.addRow(cacheItemIndexpropertiesItem);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. Objects already in the cache are skipped, managed objects from
     * a Realm at the same path only record their row index, and every other object is created or
     * overwritten field by field, its list replaced with the same equal-length rule as the
     * single-object form.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(NotificationImpl.class);
        long tableNativePtr = table.getNativePtr();
        NotificationImplColumnInfo columnInfo = (NotificationImplColumnInfo) realm.getSchema().getColumnInfo(NotificationImpl.class);
        long pkColumnIndex = columnInfo.primaryKeyIndex;
        NotificationImpl object = null;
        while (objects.hasNext()) {
            object = (NotificationImpl) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    ProxyState<?> realmProxyState = realmObjectProxy.realmGet$proxyState();
                    BaseRealm otherRealm = realmProxyState.getRealm$realm();
                    if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                        cache.put(object, realmProxyState.getRow$realm().getIndex());
                        continue;
                    }
                }
                String primaryKeyValue = ((com_mirovan_android_library_datamodel_classes_database_NotificationImplRealmProxyInterface) object).realmGet$primaryKey();
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue2 = (Object) primaryKeyValue;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue2);
                }
                cache.put(object, rowIndex);
                java.util.Date realmGet$creationDate = ((com_mirovan_android_library_datamodel_classes_database_NotificationImplRealmProxyInterface) object).realmGet$creationDate();
                if (realmGet$creationDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.creationDateIndex, rowIndex, realmGet$creationDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.creationDateIndex, rowIndex, false);
                }
                java.util.Date realmGet$read = ((com_mirovan_android_library_datamodel_classes_database_NotificationImplRealmProxyInterface) object).realmGet$read();
                if (realmGet$read != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.readIndex, rowIndex, realmGet$read.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.readIndex, rowIndex, false);
                }

                OsList propertiesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.propertiesIndex);
                RealmList<NotificationPropertyImpl> propertiesList = ((com_mirovan_android_library_datamodel_classes_database_NotificationImplRealmProxyInterface) object).realmGet$properties();
                if (propertiesList != null && propertiesList.size() == propertiesOsList.size()) {
                    int objectssize = propertiesList.size();
                    for (int i = 0; i < objectssize; i++) {
                        NotificationPropertyImpl propertiesItem = propertiesList.get(i);
                        Long cacheItemIndexpropertiesItem = cache.get(propertiesItem);
                        if (cacheItemIndexpropertiesItem == null) {
                            cacheItemIndexpropertiesItem = com_mirovan_android_library_datamodel_classes_database_NotificationPropertyImplRealmProxy.insertOrUpdate(realm, propertiesItem, cache);
                        }
                        propertiesOsList.setRow(i, cacheItemIndexpropertiesItem);
                    }
                } else {
                    propertiesOsList.removeAll();
                    if (propertiesList != null) {
                        for (NotificationPropertyImpl propertiesItem : propertiesList) {
                            Long cacheItemIndexpropertiesItem = cache.get(propertiesItem);
                            if (cacheItemIndexpropertiesItem == null) {
                                cacheItemIndexpropertiesItem = com_mirovan_android_library_datamodel_classes_database_NotificationPropertyImplRealmProxy.insertOrUpdate(realm, propertiesItem, cache);
                            }
                            propertiesOsList.addRow(cacheItemIndexpropertiesItem);
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds an unmanaged copy, following links only down to maxDepth. For example, maxDepth 0
     * gives a copy with properties null, while maxDepth 1 also copies each linked item, at depth
     * 1. Null input, or a depth past maxDepth, returns null.
     */
    public static NotificationImpl createDetachedCopy(NotificationImpl realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        NotificationImpl unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new NotificationImpl();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (NotificationImpl) cachedObject.object;
            }
            unmanagedObject = (NotificationImpl) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_mirovan_android_library_datamodel_classes_database_NotificationImplRealmProxyInterface unmanagedCopy = (com_mirovan_android_library_datamodel_classes_database_NotificationImplRealmProxyInterface) unmanagedObject;
        com_mirovan_android_library_datamodel_classes_database_NotificationImplRealmProxyInterface realmSource = (com_mirovan_android_library_datamodel_classes_database_NotificationImplRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$primaryKey(realmSource.realmGet$primaryKey());
        unmanagedCopy.realmSet$creationDate(realmSource.realmGet$creationDate());
        unmanagedCopy.realmSet$read(realmSource.realmGet$read());

        // Deep copy of properties
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$properties(null);
        } else {
            RealmList<NotificationPropertyImpl> managedlistValue = realmSource.realmGet$properties();
            RealmList<NotificationPropertyImpl> unmanagedlistValue = new RealmList<NotificationPropertyImpl>();
            // The new list is attached before it is filled, so the copy already holds it while the
            // recursive calls below run.
            unmanagedCopy.realmSet$properties(unmanagedlistValue);
            int nextDepth = currentDepth + 1;
            int size = managedlistValue.size();
            for (int i = 0; i < size; i++) {
                NotificationPropertyImpl item = com_mirovan_android_library_datamodel_classes_database_NotificationPropertyImplRealmProxy.createDetachedCopy(managedlistValue.get(i), nextDepth, maxDepth, cache);
                unmanagedlistValue.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites every column of the existing row with newObject's values through
     * OsObjectBuilder.updateExistingObject, and returns the same proxy it was given. A null source
     * list is written as an empty list, clearing the links. Nested items are resolved from the
     * cache or passed to copyOrUpdate with update forced to true.
     */
    static NotificationImpl update(Realm realm, NotificationImplColumnInfo columnInfo, NotificationImpl realmObject, NotificationImpl newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_mirovan_android_library_datamodel_classes_database_NotificationImplRealmProxyInterface realmObjectTarget = (com_mirovan_android_library_datamodel_classes_database_NotificationImplRealmProxyInterface) realmObject;
        com_mirovan_android_library_datamodel_classes_database_NotificationImplRealmProxyInterface realmObjectSource = (com_mirovan_android_library_datamodel_classes_database_NotificationImplRealmProxyInterface) newObject;
        Table table = realm.getTable(NotificationImpl.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.addString(columnInfo.primaryKeyIndex, realmObjectSource.realmGet$primaryKey());
        builder.addDate(columnInfo.creationDateIndex, realmObjectSource.realmGet$creationDate());
        builder.addDate(columnInfo.readIndex, realmObjectSource.realmGet$read());

        RealmList<NotificationPropertyImpl> propertiesList = realmObjectSource.realmGet$properties();
        if (propertiesList != null) {
            RealmList<NotificationPropertyImpl> propertiesManagedCopy = new RealmList<NotificationPropertyImpl>();
            for (int i = 0; i < propertiesList.size(); i++) {
                NotificationPropertyImpl propertiesItem = propertiesList.get(i);
                NotificationPropertyImpl cacheproperties = (NotificationPropertyImpl) cache.get(propertiesItem);
                if (cacheproperties != null) {
                    propertiesManagedCopy.add(cacheproperties);
                } else {
                    propertiesManagedCopy.add(com_mirovan_android_library_datamodel_classes_database_NotificationPropertyImplRealmProxy.copyOrUpdate(realm, (com_mirovan_android_library_datamodel_classes_database_NotificationPropertyImplRealmProxy.NotificationPropertyImplColumnInfo) realm.getSchema().getColumnInfo(NotificationPropertyImpl.class), propertiesItem, true, cache, flags));
                }
            }
            // The list holds managed items only, so the builder stores links to rows that already
            // exist.
            builder.addObjectList(columnInfo.propertiesIndex, propertiesManagedCopy);
        } else {
            builder.addObjectList(columnInfo.propertiesIndex, new RealmList<NotificationPropertyImpl>());
        }

        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // Returns "Invalid object" for a proxy whose object is no longer valid. Otherwise the
        // output looks like NotificationImpl =
        // proxy[{primaryKey:a},{creationDate:null},{read:null},{properties:RealmList<NotificationPropertyImpl>[2]}],
        // with only the list's size shown.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("NotificationImpl = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("primaryKey:");
        stringBuilder.append(realmGet$primaryKey());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{creationDate:");
        stringBuilder.append(realmGet$creationDate() != null ? realmGet$creationDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{read:");
        stringBuilder.append(realmGet$read() != null ? realmGet$read() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{properties:");
        stringBuilder.append("RealmList<NotificationPropertyImpl>[").append(realmGet$properties().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, table name and row index, the same three values equals compares, so
     * proxies for one row hash alike. The long index is folded as (int)(rowIndex ^ (rowIndex >>>
     * 32)); for example, row 5 contributes 5.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are of the same class and point at the same row index of the
     * same table, in a Realm at the same path; field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_mirovan_android_library_datamodel_classes_database_NotificationImplRealmProxy aNotificationImpl = (com_mirovan_android_library_datamodel_classes_database_NotificationImplRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aNotificationImpl.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aNotificationImpl.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aNotificationImpl.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Returns the internal class name, the same string the schema lookups use.
     */
    public static String getSimpleClassName() {
        return "NotificationImpl";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "NotificationImpl";
    }
}
