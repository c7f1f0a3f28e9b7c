/*
 * Maps TimingImpl objects onto rows of a Realm table named "TimingImpl" with 22 persisted columns,
 * and moves data into and out of that table. A managed proxy holds a ProxyState (its Realm and
 * native Row) and a TimingImplColumnInfo of column indexes. Each realmGet$/realmSet$ accessor
 * reads or writes the row through those indexes rather than through Java fields. Static helpers
 * build the expected schema, turn JSON objects or streams into rows, copy unmanaged objects in
 * (copy, copyOrUpdate, update), write them without proxies (insert, insertOrUpdate) and copy
 * managed rows back out (createDetachedCopy). Creating a proxy needs a fixed order: fill
 * BaseRealm.objectContext on the current thread, call the constructor, then clear the context.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.mirovan.android.library.datamodel.classes.database.TimingImpl;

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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The managed form of TimingImpl. It extends the model class so callers still see a TimingImpl,
 * but each accessor goes to a native row instead of a field. An instance works only after
 * realm$injectObjectContext has set columnInfo and proxyState. Each proxy created in this class is
 * built between objectContext.set and objectContext.clear. Identity in equals and hashCode follows
 * the row, not the stored values.
 */
public class com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxy extends TimingImpl
        implements RealmObjectProxy, com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface {

    /**
     * Built once when the class is initialised and handed to every caller of
     * getExpectedObjectSchemaInfo. It describes the columns this proxy expects.
     * TimingImplColumnInfo, by contrast, records where those columns sit in a schema that has
     * actually been opened.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Holds one native column index per persisted field, each resolved by name from an opened
     * schema, so accessors can address cells by number instead of by name. Every helper below
     * takes its indexes from here. The fields must match createExpectedObjectSchemaInfo one for
     * one, because each index is filled by looking up that exact name.
     */
    static final class TimingImplColumnInfo extends ColumnInfo {
        long primaryKeyIndex;
        long uuidIndex;
        long notificationEnabledIndex;
        long namespaceKeyIndex;
        long ehrIdIndex;
        long tamiIdIndex;
        long amiMultiIdIndex;
        long modificationDateIndex;
        long invalidationDateIndex;
        long deviceInvalidatorIdIndex;
        long enableRepetitionIndex;
        long countMinIndex;
        long frequencyIndex;
        long periodIndex;
        long periodUnitIndex;
        long offsetIndex;
        long codeIndex;
        long dayOfWeekIndex;
        long timeOfDayIndex;
        long whenIndex;
        long startDateIndex;
        long endDateIndex;
        /**
         * Highest column index reported by the object schema. copy and update pass it to
         * OsObjectBuilder as the size of the column range the builder works over.
         */
        long maxColumnIndexValue;

        /**
         * Looks up every column by its name in the "TimingImpl" object schema of schemaInfo. The
         * Java name and the stored name are passed as the same string because no field is renamed
         * in storage.
         */
        TimingImplColumnInfo(OsSchemaInfo schemaInfo) {
            // 22 is the number of columns registered below, the same count given to the schema
            // builder in createExpectedObjectSchemaInfo. A new field needs both counts raised
            // together.
            super(22);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("TimingImpl");
            this.primaryKeyIndex = addColumnDetails("primaryKey", "primaryKey", objectSchemaInfo);
            this.uuidIndex = addColumnDetails("uuid", "uuid", objectSchemaInfo);
            this.notificationEnabledIndex = addColumnDetails("notificationEnabled", "notificationEnabled", objectSchemaInfo);
            this.namespaceKeyIndex = addColumnDetails("namespaceKey", "namespaceKey", objectSchemaInfo);
            this.ehrIdIndex = addColumnDetails("ehrId", "ehrId", objectSchemaInfo);
            this.tamiIdIndex = addColumnDetails("tamiId", "tamiId", objectSchemaInfo);
            this.amiMultiIdIndex = addColumnDetails("amiMultiId", "amiMultiId", objectSchemaInfo);
            this.modificationDateIndex = addColumnDetails("modificationDate", "modificationDate", objectSchemaInfo);
            this.invalidationDateIndex = addColumnDetails("invalidationDate", "invalidationDate", objectSchemaInfo);
            this.deviceInvalidatorIdIndex = addColumnDetails("deviceInvalidatorId", "deviceInvalidatorId", objectSchemaInfo);
            this.enableRepetitionIndex = addColumnDetails("enableRepetition", "enableRepetition", objectSchemaInfo);
            this.countMinIndex = addColumnDetails("countMin", "countMin", objectSchemaInfo);
            this.frequencyIndex = addColumnDetails("frequency", "frequency", objectSchemaInfo);
            this.periodIndex = addColumnDetails("period", "period", objectSchemaInfo);
            this.periodUnitIndex = addColumnDetails("periodUnit", "periodUnit", objectSchemaInfo);
            this.offsetIndex = addColumnDetails("offset", "offset", objectSchemaInfo);
            this.codeIndex = addColumnDetails("code", "code", objectSchemaInfo);
            this.dayOfWeekIndex = addColumnDetails("dayOfWeek", "dayOfWeek", objectSchemaInfo);
            this.timeOfDayIndex = addColumnDetails("timeOfDay", "timeOfDay", objectSchemaInfo);
            this.whenIndex = addColumnDetails("when", "when", objectSchemaInfo);
            this.startDateIndex = addColumnDetails("startDate", "startDate", objectSchemaInfo);
            this.endDateIndex = addColumnDetails("endDate", "endDate", objectSchemaInfo);
            // Kept with the per-field indexes and copied along with them by copy(src, dst), so a
            // cloned column info still gives builders the right size.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Builds a second instance holding the same indexes. super(src, mutable) records whether
         * the clone may be changed later, and copy(src, this) then moves every index across.
         */
        TimingImplColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Clone hook used by ColumnInfo. It must return this subclass, because the accessors and
         * helpers cast their column info to TimingImplColumnInfo.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new TimingImplColumnInfo(this, mutable);
        }

        /**
         * Overwrites every index in dst with the matching one from src, maxColumnIndexValue
         * included. Both arguments must really be TimingImplColumnInfo, or the casts throw
         * ClassCastException. A field added to the class but left out here would keep a stale
         * index in every clone.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final TimingImplColumnInfo src = (TimingImplColumnInfo) rawSrc;
            final TimingImplColumnInfo dst = (TimingImplColumnInfo) rawDst;
            dst.primaryKeyIndex = src.primaryKeyIndex;
            dst.uuidIndex = src.uuidIndex;
            dst.notificationEnabledIndex = src.notificationEnabledIndex;
            dst.namespaceKeyIndex = src.namespaceKeyIndex;
            dst.ehrIdIndex = src.ehrIdIndex;
            dst.tamiIdIndex = src.tamiIdIndex;
            dst.amiMultiIdIndex = src.amiMultiIdIndex;
            dst.modificationDateIndex = src.modificationDateIndex;
            dst.invalidationDateIndex = src.invalidationDateIndex;
            dst.deviceInvalidatorIdIndex = src.deviceInvalidatorIdIndex;
            dst.enableRepetitionIndex = src.enableRepetitionIndex;
            dst.countMinIndex = src.countMinIndex;
            dst.frequencyIndex = src.frequencyIndex;
            dst.periodIndex = src.periodIndex;
            dst.periodUnitIndex = src.periodUnitIndex;
            dst.offsetIndex = src.offsetIndex;
            dst.codeIndex = src.codeIndex;
            dst.dayOfWeekIndex = src.dayOfWeekIndex;
            dst.timeOfDayIndex = src.timeOfDayIndex;
            dst.whenIndex = src.whenIndex;
            dst.startDateIndex = src.startDateIndex;
            dst.endDateIndex = src.endDateIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Column indexes for the row this proxy wraps. They come from the thread-local object context
     * at injection, and every accessor reads them without a null check.
     */
    private TimingImplColumnInfo columnInfo;
    /**
     * Owning Realm, native row and construction flags. The field is null until
     * realm$injectObjectContext runs, and almost every method dereferences it directly.
     */
    private ProxyState<TimingImpl> proxyState;
    /**
     * Created lazily by realmGet$dayOfWeek and then reused, so repeated calls return the same
     * RealmList over the same native list. The two fields below cache timeOfDay and when in the
     * same way.
     */
    private RealmList<String> dayOfWeekRealmList;
    private RealmList<String> timeOfDayRealmList;
    private RealmList<String> whenRealmList;

    /**
     * The TimingImpl superclass constructor has already run when this body starts, and proxyState
     * must be non-null here. The object context therefore has to be injected by then, which is why
     * each construction in this class follows BaseRealm.objectContext.set. Marking construction
     * finished closes the window in which setters treat writes as defaults.
     */
    com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies this thread's pending creation context into the new proxy. That means the column
     * info, a fresh ProxyState, and through it the Realm, the row, the default-value policy and
     * the excluded list fields.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call does nothing. Injection therefore happens at most once per instance, and a
        // proxy already bound to a row is never rebound to another.
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread. The caller fills it just before new and clears it right
        // after, so these reads see exactly the Realm, row and column info that caller supplied.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (TimingImplColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<TimingImpl>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether setter calls made while isUnderConstruction is true reach the row.
        // Helpers that wrap a row already holding data pass false, so such calls cannot overwrite
        // the stored values.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names of list fields whose setters must ignore construction-time writes.
        // createOrUpdateUsingJsonObject fills it with every list key present in the JSON, because
        // those lists are filled from JSON afterwards.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key string straight from the row after checking that the Realm is still
     * usable. Unlike the Date and boxed-number getters, no isNull test comes first.
     */
    @SuppressWarnings("cast")
    public String realmGet$primaryKey() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.primaryKeyIndex);
    }

    /**
     * The primary key is fixed once the row exists. During construction the call is silently
     * ignored, because every proxy here wraps a row that already carries its key. Any later call
     * checks the Realm and then throws RealmException, so a key can be changed only by writing a
     * new object.
     */
    public void realmSet$primaryKey(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'primaryKey' cannot be changed after object was created.");
    }

    /**
     * Returns the uuid cell. The schema marks this column as indexed and required, and both
     * branches of the setter refuse null.
     */
    @SuppressWarnings("cast")
    public String realmGet$uuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.uuidIndex);
    }

    /**
     * Works in two phases. While under construction it writes only if defaults are accepted, and
     * it flags the write as a default through the trailing true. After construction it checks the
     * Realm and writes through the row. In both phases null fails with IllegalArgumentException
     * before anything is written.
     */
    public void realmSet$uuid(String value) {
        if (proxyState.isUnderConstruction()) {
            // When wrapping a row that already holds data, the construction-time value is dropped
            // so it cannot replace the stored one.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            // Null is refused even as a construction-time default, because the column is required.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'uuid' to null.");
            }
            // Goes through the Table rather than Row.setString because only the Table call takes
            // the isDefault flag. The Row call used after construction has no such argument.
            row.getTable().setString(columnInfo.uuidIndex, row.getIndex(), value, true);
            return;
        }
        // Reached only once construction has finished. It confirms the owning Realm is still open
        // and used on its own thread before writing.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'uuid' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.uuidIndex, value);
    }

    /**
     * A required boolean column, so the getter returns a primitive, needs no isNull test and can
     * never return null.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$notificationEnabled() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.notificationEnabledIndex);
    }

    /**
     * Takes a primitive, so it has no null branch, and the default-value gate is its only
     * construction-time rule. Both JSON import paths reject a JSON null for this field before the
     * setter is ever called.
     */
    public void realmSet$notificationEnabled(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.notificationEnabledIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.notificationEnabledIndex, value);
    }

    /**
     * Nullable string column. A cleared cell is one that a setter wrote with setNull, so callers
     * must be ready for null.
     */
    @SuppressWarnings("cast")
    public String realmGet$namespaceKey() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.namespaceKeyIndex);
    }

    /**
     * Nullable counterpart of realmSet$uuid. A null clears the cell with setNull instead of
     * throwing. While under construction the clearing is itself flagged as a default write.
     */
    public void realmSet$namespaceKey(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                // Even a null default carries the trailing true, so it is recorded the same way as
                // a string default.
                row.getTable().setNull(columnInfo.namespaceKeyIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.namespaceKeyIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // After construction a null clears the cell through the Row, with no default flag.
            proxyState.getRow$realm().setNull(columnInfo.namespaceKeyIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.namespaceKeyIndex, value);
    }

    /**
     * Reads the ehrId string column, which is optional in the schema. Like the other string
     * getters it does no isNull test of its own.
     */
    @SuppressWarnings("cast")
    public String realmGet$ehrId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ehrIdIndex);
    }

    /**
     * A null and a value take separate branches in both phases, because strings are cleared with
     * setNull rather than written as null. A JSON null for ehrId reaches this setter with null and
     * clears the cell.
     */
    public void realmSet$ehrId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ehrIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.ehrIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ehrIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ehrIdIndex, value);
    }

    /**
     * Reads the optional tamiId string column. It is validated through checkIfValid exactly like
     * the other getters.
     */
    @SuppressWarnings("cast")
    public String realmGet$tamiId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tamiIdIndex);
    }

    /**
     * Gated like every other scalar setter. It is ignored during construction unless defaults are
     * accepted; otherwise it is validated and then written to, or cleared in, the tamiId column.
     */
    public void realmSet$tamiId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tamiIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.tamiIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tamiIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.tamiIdIndex, value);
    }

    /**
     * Reads the optional amiMultiId string column.
     */
    @SuppressWarnings("cast")
    public String realmGet$amiMultiId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.amiMultiIdIndex);
    }

    /**
     * createOrUpdateUsingJsonObject passes a JSON null for amiMultiId as null, and this setter
     * turns that into setNull rather than an error.
     */
    public void realmSet$amiMultiId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.amiMultiIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.amiMultiIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.amiMultiIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.amiMultiIdIndex, value);
    }

    /**
     * modificationDate is nullable, so the cell is tested with isNull first and null is returned
     * for an empty cell. Otherwise getDate turns the stored timestamp back into a java.util.Date.
     */
    @SuppressWarnings("cast")
    public Date realmGet$modificationDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.modificationDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.modificationDateIndex);
    }

    /**
     * Takes a java.util.Date. The insert helpers skip this setter and store getTime() milliseconds
     * directly, so new Date(1500) ends up as the same stored value either way.
     */
    public void realmSet$modificationDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.modificationDateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.modificationDateIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.modificationDateIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.modificationDateIndex, value);
    }

    /**
     * Same isNull-then-getDate sequence as modificationDate, for the invalidationDate column.
     */
    @SuppressWarnings("cast")
    public Date realmGet$invalidationDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.invalidationDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.invalidationDateIndex);
    }

    /**
     * Writes invalidationDate on its own. No ordering against modificationDate or any other date
     * is checked here.
     */
    public void realmSet$invalidationDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.invalidationDateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.invalidationDateIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.invalidationDateIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.invalidationDateIndex, value);
    }

    /**
     * Reads the optional deviceInvalidatorId string column.
     */
    @SuppressWarnings("cast")
    public String realmGet$deviceInvalidatorId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.deviceInvalidatorIdIndex);
    }

    /**
     * A null clears the cell. The insert helpers skip null for this field entirely, whereas
     * insertOrUpdate writes the null explicitly.
     */
    public void realmSet$deviceInvalidatorId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.deviceInvalidatorIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.deviceInvalidatorIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.deviceInvalidatorIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.deviceInvalidatorIdIndex, value);
    }

    /**
     * Boxed Boolean over a nullable column. An empty cell gives null; otherwise the primitive read
     * is autoboxed. Unlike notificationEnabled, this column may be empty.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$enableRepetition() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.enableRepetitionIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.enableRepetitionIndex);
    }

    /**
     * null clears the cell, and a non-null Boolean is unboxed into setBoolean. Both happen under
     * the same default-value gate during construction.
     */
    public void realmSet$enableRepetition(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.enableRepetitionIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.enableRepetitionIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.enableRepetitionIndex);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.enableRepetitionIndex, value);
    }

    /**
     * Integer columns are stored as 64-bit longs and narrowed here with an int cast. The setters
     * write only int values through value.intValue(), so a value written through this class comes
     * back unchanged; 42 is stored as 42L and read back as 42.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$countMin() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.countMinIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.countMinIndex);
    }

    /**
     * A non-null value is widened from intValue() to long before storage, while null clears the
     * cell instead.
     */
    public void realmSet$countMin(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.countMinIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.countMinIndex, row.getIndex(), value.intValue(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.countMinIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.countMinIndex, value.intValue());
    }

    /**
     * Reads frequency the same way as countMin: an isNull test, then getLong narrowed to int.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$frequency() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.frequencyIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.frequencyIndex);
    }

    /**
     * Writes frequency independently of period and periodUnit. No relation between them is
     * enforced here.
     */
    public void realmSet$frequency(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.frequencyIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.frequencyIndex, row.getIndex(), value.intValue(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.frequencyIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.frequencyIndex, value.intValue());
    }

    /**
     * Double column. The getter returns null for an empty cell and the autoboxed getDouble value
     * otherwise.
     */
    @SuppressWarnings("cast")
    public Double realmGet$period() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.periodIndex)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.periodIndex);
    }

    /**
     * A non-null Double is unboxed into setDouble, and null clears the cell.
     */
    public void realmSet$period(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.periodIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDouble(columnInfo.periodIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.periodIndex);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.periodIndex, value);
    }

    /**
     * Reads the optional periodUnit string column.
     */
    @SuppressWarnings("cast")
    public String realmGet$periodUnit() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.periodUnitIndex);
    }

    /**
     * Nothing ties this column to period, since each is written separately. Either one may be null
     * while the other holds a value.
     */
    public void realmSet$periodUnit(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.periodUnitIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.periodUnitIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.periodUnitIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.periodUnitIndex, value);
    }

    /**
     * Nullable Integer column. Negative numbers pass through unchanged, and nothing here narrows
     * the range below that of int.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$offset() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.offsetIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.offsetIndex);
    }

    /**
     * Writes offset as its int value widened to long, or clears the cell for null.
     */
    public void realmSet$offset(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.offsetIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.offsetIndex, row.getIndex(), value.intValue(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.offsetIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.offsetIndex, value.intValue());
    }

    /**
     * Reads the optional code string column. toString prints the text null when this cell is
     * cleared.
     */
    @SuppressWarnings("cast")
    public String realmGet$code() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.codeIndex);
    }

    /**
     * Same two-phase null handling as the other optional string setters, applied to the code
     * column.
     */
    public void realmSet$code(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.codeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.codeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.codeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.codeIndex, value);
    }

    /**
     * Returns a managed RealmList bound to this row's native string list. It is built on the first
     * call and then reused, so later changes to the stored list show through the same object.
     */
    @SuppressWarnings("cast")
    public RealmList<String> realmGet$dayOfWeek() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (dayOfWeekRealmList != null) {
            return dayOfWeekRealmList;
        } else {
            // STRING_LIST must match the column type registered for dayOfWeek in
            // createExpectedObjectSchemaInfo.
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.dayOfWeekIndex, RealmFieldType.STRING_LIST);
            dayOfWeekRealmList = new RealmList<java.lang.String>(java.lang.String.class, osList, proxyState.getRealm$realm());
            return dayOfWeekRealmList;
        }
    }

    /**
     * Replaces the whole list. The native list is emptied first and then each element of value is
     * appended in order, keeping duplicates. A null argument leaves the list empty. A null element
     * throws IllegalArgumentException only after the clear and the earlier appends, so ["MON",
     * null] leaves just "MON" stored.
     */
    public void realmSet$dayOfWeek(RealmList<String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction an excluded list is left untouched, so a list that JSON will
            // fill later is not first written from a default.
            if (proxyState.getExcludeFields$realm().contains("dayOfWeek")) {
                return;
            }
        }
        // Construction-time writes that pass both checks fall through to the ordinary path. List
        // writes carry no default flag.
        proxyState.getRealm$realm().checkIfValid();
        OsList osDayOfWeekList = proxyState.getRow$realm().getValueList(columnInfo.dayOfWeekIndex, RealmFieldType.STRING_LIST);
        osDayOfWeekList.removeAll();
        // Clearing has already happened, so null means an empty stored list rather than an
        // untouched one.
        if (value == null) {
            return;
        }
        for (java.lang.String item: value) {
            // The schema declares list items required, so a null item is refused.
            if (item == null) {
                throw new IllegalArgumentException("Storing 'null' into dayOfWeek' is not allowed by the schema.");
            }
            osDayOfWeekList.addString(item);
        }
    }

    /**
     * Same lazy, cached managed list as dayOfWeek, backed by the timeOfDay column.
     */
    @SuppressWarnings("cast")
    public RealmList<String> realmGet$timeOfDay() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (timeOfDayRealmList != null) {
            return timeOfDayRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.timeOfDayIndex, RealmFieldType.STRING_LIST);
            timeOfDayRealmList = new RealmList<java.lang.String>(java.lang.String.class, osList, proxyState.getRealm$realm());
            return timeOfDayRealmList;
        }
    }

    /**
     * Clear-then-append replacement for timeOfDay, with the same exclusion rule during
     * construction and the same refusal of null items.
     */
    public void realmSet$timeOfDay(RealmList<String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("timeOfDay")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osTimeOfDayList = proxyState.getRow$realm().getValueList(columnInfo.timeOfDayIndex, RealmFieldType.STRING_LIST);
        osTimeOfDayList.removeAll();
        if (value == null) {
            return;
        }
        for (java.lang.String item: value) {
            if (item == null) {
                throw new IllegalArgumentException("Storing 'null' into timeOfDay' is not allowed by the schema.");
            }
            osTimeOfDayList.addString(item);
        }
    }

    /**
     * Same lazy, cached managed list, backed by the when column.
     */
    @SuppressWarnings("cast")
    public RealmList<String> realmGet$when() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (whenRealmList != null) {
            return whenRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.whenIndex, RealmFieldType.STRING_LIST);
            whenRealmList = new RealmList<java.lang.String>(java.lang.String.class, osList, proxyState.getRealm$realm());
            return whenRealmList;
        }
    }

    /**
     * Clear-then-append replacement for when. Order and duplicates are kept as given in value.
     */
    public void realmSet$when(RealmList<String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("when")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osWhenList = proxyState.getRow$realm().getValueList(columnInfo.whenIndex, RealmFieldType.STRING_LIST);
        osWhenList.removeAll();
        if (value == null) {
            return;
        }
        for (java.lang.String item: value) {
            if (item == null) {
                throw new IllegalArgumentException("Storing 'null' into when' is not allowed by the schema.");
            }
            osWhenList.addString(item);
        }
    }

    /**
     * Nullable date column read with the isNull test first.
     */
    @SuppressWarnings("cast")
    public Date realmGet$startDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.startDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.startDateIndex);
    }

    /**
     * Writes startDate alone. No check against endDate is made here or anywhere in this class.
     */
    public void realmSet$startDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.startDateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.startDateIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.startDateIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.startDateIndex, value);
    }

    /**
     * Nullable date column read with the isNull test first.
     */
    @SuppressWarnings("cast")
    public Date realmGet$endDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.endDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.endDateIndex);
    }

    /**
     * Writes endDate alone. A null clears it in either phase.
     */
    public void realmSet$endDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.endDateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.endDateIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.endDateIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.endDateIndex, value);
    }

    /**
     * Declares the expected shape: the name "TimingImpl", 22 persisted properties and 0 computed
     * ones. For addPersistedProperty the three flags are primary key, indexed and required, in
     * that order. For the list properties the one flag says whether list items are required.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("TimingImpl", 22, 0);
        // primaryKey is the only primary-key column, and it is indexed and required.
        builder.addPersistedProperty("primaryKey", RealmFieldType.STRING, true, true, true);
        // uuid is indexed and required, which is why both branches of realmSet$uuid refuse null.
        builder.addPersistedProperty("uuid", RealmFieldType.STRING, false, true, true);
        // notificationEnabled is required, hence the primitive accessors and the rejection of a
        // JSON null in both import paths.
        builder.addPersistedProperty("notificationEnabled", RealmFieldType.BOOLEAN, false, false, true);
        // From here on every scalar column has all three flags false and so is optional. This
        // matches the null branches in their setters and the isNull checks in their getters.
        builder.addPersistedProperty("namespaceKey", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ehrId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("tamiId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("amiMultiId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("modificationDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("invalidationDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("deviceInvalidatorId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("enableRepetition", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("countMin", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("frequency", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("period", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("periodUnit", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("offset", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("code", RealmFieldType.STRING, false, false, false);
        // String lists whose items are required. The list setters throw on a null item for this
        // reason.
        builder.addPersistedValueListProperty("dayOfWeek", RealmFieldType.STRING_LIST, true);
        builder.addPersistedValueListProperty("timeOfDay", RealmFieldType.STRING_LIST, true);
        builder.addPersistedValueListProperty("when", RealmFieldType.STRING_LIST, true);
        builder.addPersistedProperty("startDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("endDate", RealmFieldType.DATE, false, false, false);
        return builder.build();
    }

    /**
     * Returns the single schema description built when the class was initialised. It is never
     * rebuilt.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates a fresh set of column indexes for an opened schema. Each call looks every column
     * name up again.
     */
    public static TimingImplColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TimingImplColumnInfo(schemaInfo);
    }

    /**
     * The model name under which the table and schema are registered. It is the same string used
     * in createExpectedObjectSchemaInfo and in the TimingImplColumnInfo lookup.
     */
    public static String getSimpleClassName() {
        return "TimingImpl";
    }

    /**
     * Exposes the same internal name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "TimingImpl";
    }

    /**
     * Imports one JSON object. With update true it first looks for a row whose primaryKey equals
     * the JSON value and, if one is found, wraps it. Otherwise it creates a row keyed by the JSON
     * value. Only fields present in the JSON are then applied, so absent keys keep the stored or
     * default value. A JSON null clears optional fields but throws for uuid and
     * notificationEnabled.
     */
    @SuppressWarnings("cast")
    public static TimingImpl createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Holds at most the three list fields. Those are filled from JSON after creation, so they
        // must not receive construction-time writes.
        final List<String> excludeFields = new ArrayList<String>(3);
        TimingImpl obj = null;
        if (update) {
            Table table = realm.getTable(TimingImpl.class);
            TimingImplColumnInfo columnInfo = (TimingImplColumnInfo) realm.getSchema().getColumnInfo(TimingImpl.class);
            long pkColumnIndex = columnInfo.primaryKeyIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true for a missing key. An absent or null primaryKey
            // therefore skips the lookup and leaves rowIndex at NO_MATCH; a missing key then fails
            // further down.
            if (!json.isNull("primaryKey")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("primaryKey"));
            }
            // A match means the JSON updates that existing row in place, and no new row is
            // created.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false because the found row already holds data, so
                    // setter calls made while the proxy is built must not overwrite it. The
                    // finally block clears the thread-local context even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(TimingImpl.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false, when the key was absent or null, or when no row had that
        // key.
        if (obj == null) {
            // Each list key present in the JSON is excluded from construction-time writes on the
            // new row.
            if (json.has("dayOfWeek")) {
                excludeFields.add("dayOfWeek");
            }
            if (json.has("timeOfDay")) {
                excludeFields.add("timeOfDay");
            }
            if (json.has("when")) {
                excludeFields.add("when");
            }
            // A key that is present but JSON null creates the row with a null primary key. A key
            // missing altogether is an error.
            if (json.has("primaryKey")) {
                if (json.isNull("primaryKey")) {
                    // createObjectInternal is called with acceptDefaultValue true, so the new row
                    // takes its construction-time values before the JSON fields are applied below.
                    obj = (io.realm.com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxy) realm.createObjectInternal(TimingImpl.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxy) realm.createObjectInternal(TimingImpl.class, json.getString("primaryKey"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'primaryKey'.");
            }
        }
        // Both branches above yield a proxy, so this cast holds, and every field write below goes
        // straight to the row.
        final com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface objProxy = (com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) obj;
        // Each field is touched only when its key is present. A present null reaches the setter as
        // null, which for uuid means IllegalArgumentException.
        if (json.has("uuid")) {
            if (json.isNull("uuid")) {
                objProxy.realmSet$uuid(null);
            } else {
                objProxy.realmSet$uuid((String) json.getString("uuid"));
            }
        }
        // notificationEnabled is required, so a JSON null is rejected here before the setter is
        // reached.
        if (json.has("notificationEnabled")) {
            if (json.isNull("notificationEnabled")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'notificationEnabled' to null.");
            } else {
                objProxy.realmSet$notificationEnabled((boolean) json.getBoolean("notificationEnabled"));
            }
        }
        if (json.has("namespaceKey")) {
            if (json.isNull("namespaceKey")) {
                objProxy.realmSet$namespaceKey(null);
            } else {
                objProxy.realmSet$namespaceKey((String) json.getString("namespaceKey"));
            }
        }
        if (json.has("ehrId")) {
            if (json.isNull("ehrId")) {
                objProxy.realmSet$ehrId(null);
            } else {
                objProxy.realmSet$ehrId((String) json.getString("ehrId"));
            }
        }
        if (json.has("tamiId")) {
            if (json.isNull("tamiId")) {
                objProxy.realmSet$tamiId(null);
            } else {
                objProxy.realmSet$tamiId((String) json.getString("tamiId"));
            }
        }
        if (json.has("amiMultiId")) {
            if (json.isNull("amiMultiId")) {
                objProxy.realmSet$amiMultiId(null);
            } else {
                objProxy.realmSet$amiMultiId((String) json.getString("amiMultiId"));
            }
        }
        // Dates accept two forms. A string is parsed by JsonUtils.stringToDate, and any other
        // value is read with getLong as epoch milliseconds; 86400000, for example, becomes one day
        // after the epoch.
        if (json.has("modificationDate")) {
            if (json.isNull("modificationDate")) {
                objProxy.realmSet$modificationDate(null);
            } else {
                Object timestamp = json.get("modificationDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$modificationDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$modificationDate(new Date(json.getLong("modificationDate")));
                }
            }
        }
        if (json.has("invalidationDate")) {
            if (json.isNull("invalidationDate")) {
                objProxy.realmSet$invalidationDate(null);
            } else {
                Object timestamp = json.get("invalidationDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$invalidationDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$invalidationDate(new Date(json.getLong("invalidationDate")));
                }
            }
        }
        if (json.has("deviceInvalidatorId")) {
            if (json.isNull("deviceInvalidatorId")) {
                objProxy.realmSet$deviceInvalidatorId(null);
            } else {
                objProxy.realmSet$deviceInvalidatorId((String) json.getString("deviceInvalidatorId"));
            }
        }
        if (json.has("enableRepetition")) {
            if (json.isNull("enableRepetition")) {
                objProxy.realmSet$enableRepetition(null);
            } else {
                objProxy.realmSet$enableRepetition((boolean) json.getBoolean("enableRepetition"));
            }
        }
        if (json.has("countMin")) {
            if (json.isNull("countMin")) {
                objProxy.realmSet$countMin(null);
            } else {
                objProxy.realmSet$countMin((int) json.getInt("countMin"));
            }
        }
        if (json.has("frequency")) {
            if (json.isNull("frequency")) {
                objProxy.realmSet$frequency(null);
            } else {
                objProxy.realmSet$frequency((int) json.getInt("frequency"));
            }
        }
        if (json.has("period")) {
            if (json.isNull("period")) {
                objProxy.realmSet$period(null);
            } else {
                objProxy.realmSet$period((double) json.getDouble("period"));
            }
        }
        if (json.has("periodUnit")) {
            if (json.isNull("periodUnit")) {
                objProxy.realmSet$periodUnit(null);
            } else {
                objProxy.realmSet$periodUnit((String) json.getString("periodUnit"));
            }
        }
        if (json.has("offset")) {
            if (json.isNull("offset")) {
                objProxy.realmSet$offset(null);
            } else {
                objProxy.realmSet$offset((int) json.getInt("offset"));
            }
        }
        if (json.has("code")) {
            if (json.isNull("code")) {
                objProxy.realmSet$code(null);
            } else {
                objProxy.realmSet$code((String) json.getString("code"));
            }
        }
        // Lists are passed as this row's own managed lists. ProxyUtils fills each one from the
        // JSON entry with the same name.
        ProxyUtils.setRealmListWithJsonObject(objProxy.realmGet$dayOfWeek(), json, "dayOfWeek");
        ProxyUtils.setRealmListWithJsonObject(objProxy.realmGet$timeOfDay(), json, "timeOfDay");
        ProxyUtils.setRealmListWithJsonObject(objProxy.realmGet$when(), json, "when");
        if (json.has("startDate")) {
            if (json.isNull("startDate")) {
                objProxy.realmSet$startDate(null);
            } else {
                Object timestamp = json.get("startDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$startDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$startDate(new Date(json.getLong("startDate")));
                }
            }
        }
        if (json.has("endDate")) {
            if (json.isNull("endDate")) {
                objProxy.realmSet$endDate(null);
            } else {
                Object timestamp = json.get("endDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$endDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$endDate(new Date(json.getLong("endDate")));
                }
            }
        }
        // Returns the managed proxy, whether it wraps an existing row or a new one.
        return obj;
    }

    /**
     * Reads one JSON object from a streaming reader into a plain unmanaged TimingImpl, then hands
     * it to copyToRealm. No row exists until the whole object has been read. There is no update
     * argument here, unlike the JSONObject path.
     */
    @SuppressWarnings("cast")
    public static TimingImpl createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // An unmanaged instance, so the setter calls below run TimingImpl's own implementations
        // rather than this proxy's row-writing ones. No construction or primary-key rules of the
        // proxy apply.
        final TimingImpl obj = new TimingImpl();
        final com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface objProxy = (com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("primaryKey")) {
                // Each field uses peek to tell a JSON null from a value. A null is consumed with
                // skipValue before the setter receives null, which keeps the reader on the next
                // name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$primaryKey((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$primaryKey(null);
                }
                // Set even when the value was null. A present-but-null key therefore passes the
                // check after the loop; only a missing key fails.
                jsonHasPrimaryKey = true;
            } else if (name.equals("uuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$uuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$uuid(null);
                }
            } else if (name.equals("notificationEnabled")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$notificationEnabled((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    // The null token is consumed before the throw, although the import stops here
                    // either way.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'notificationEnabled' to null.");
                }
            } else if (name.equals("namespaceKey")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$namespaceKey((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$namespaceKey(null);
                }
            } else if (name.equals("ehrId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ehrId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ehrId(null);
                }
            } else if (name.equals("tamiId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$tamiId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$tamiId(null);
                }
            } else if (name.equals("amiMultiId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$amiMultiId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$amiMultiId(null);
                }
            } else if (name.equals("modificationDate")) {
                // Date fields accept three token kinds: null, a number of epoch milliseconds, or a
                // string parsed by JsonUtils.stringToDate.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$modificationDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Only non-negative numbers are applied. 0 gives the epoch and 1500 gives 1.5
                    // seconds after it, while -1 or anything smaller is consumed and ignored, so
                    // the field keeps its previous value.
                    if (timestamp > -1) {
                        objProxy.realmSet$modificationDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$modificationDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("invalidationDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$invalidationDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$invalidationDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$invalidationDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("deviceInvalidatorId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$deviceInvalidatorId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$deviceInvalidatorId(null);
                }
            } else if (name.equals("enableRepetition")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$enableRepetition((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$enableRepetition(null);
                }
            } else if (name.equals("countMin")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$countMin((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$countMin(null);
                }
            } else if (name.equals("frequency")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$frequency((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$frequency(null);
                }
            } else if (name.equals("period")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$period((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$period(null);
                }
            } else if (name.equals("periodUnit")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$periodUnit((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$periodUnit(null);
                }
            } else if (name.equals("offset")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$offset((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$offset(null);
                }
            } else if (name.equals("code")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$code((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$code(null);
                }
            } else if (name.equals("dayOfWeek")) {
                // The whole array is read by ProxyUtils into a new list of strings, which then
                // replaces the field on the unmanaged object.
                objProxy.realmSet$dayOfWeek(ProxyUtils.createRealmListWithJsonStream(java.lang.String.class, reader));
            } else if (name.equals("timeOfDay")) {
                objProxy.realmSet$timeOfDay(ProxyUtils.createRealmListWithJsonStream(java.lang.String.class, reader));
            } else if (name.equals("when")) {
                objProxy.realmSet$when(ProxyUtils.createRealmListWithJsonStream(java.lang.String.class, reader));
            } else if (name.equals("startDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$startDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$startDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$startDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("endDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$endDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$endDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$endDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else {
                // Unknown names are skipped along with their values, so extra keys in the stream
                // do not stop the import.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object has been consumed, so the reader is already past
        // endObject when this throws.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'primaryKey'.");
        }
        // The row is created only here, from the fully populated unmanaged object. The returned
        // value is the managed copy, not obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy for the given Realm. acceptDefaultValue is false so
     * construction cannot overwrite the row just built, and the context is cleared right after
     * construction so the next proxy on this thread does not inherit it.
     */
    private static com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(TimingImpl.class), false, Collections.<String> emptyList());
        io.realm.com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxy obj = new io.realm.com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Entry point for copying an object into realm. Objects already managed by a Realm at the same
     * path are returned as they are, and objects managed on another thread are refused. With
     * update true and a row holding the same primary key, update writes the fields onto that row;
     * in every other case copy creates a new row. The cache maps source objects to their managed
     * results, so an object reached twice in one operation is copied once.
     */
    public static TimingImpl copyOrUpdate(Realm realm, TimingImplColumnInfo columnInfo, TimingImpl object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedProxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = cachedProxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // A proxy belonging to a Realm on another thread is rejected before anything is
                // written.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file and same thread means the object is already managed here. It is
                // returned unchanged and nothing is written.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An object copied earlier in the same operation comes back from the cache instead of
        // being written again.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TimingImpl) cachedRealmObject;
        }
        TimingImpl realmObject = null;
        // canUpdate starts as the caller's request and drops to false when no row matches, which
        // routes the call to copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(TimingImpl.class);
            long pkColumnIndex = columnInfo.primaryKeyIndex;
            String value = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$primaryKey();
            // The primary-key column is searched for the source's key. The first matching row, if
            // any, becomes the update target.
            long rowIndex = table.findFirstString(pkColumnIndex, value);
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The proxy wraps the matched row with acceptDefaultValue false, so its
                    // construction cannot disturb the row before update writes it.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxy();
                    // Cached before update runs, so a repeat visit to object during this operation
                    // returns this same proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // update overwrites the matched row; copy creates a new row and caches it itself.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from all 22 field values of newObject and returns a proxy on it. The
     * source is read only through its accessors, so it may be unmanaged or managed by another
     * Realm.
     */
    public static TimingImpl copy(Realm realm, TimingImplColumnInfo columnInfo, TimingImpl newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Prevents a second row for a source that was already copied in this operation.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TimingImpl) cachedRealmObject;
        }
        com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface realmObjectSource = (com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) newObject;
        Table table = realm.getTable(TimingImpl.class);
        // The builder collects values by column index and writes them in one native call. flags
        // passes the caller's import options through.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.primaryKeyIndex, realmObjectSource.realmGet$primaryKey());
        builder.addString(columnInfo.uuidIndex, realmObjectSource.realmGet$uuid());
        builder.addBoolean(columnInfo.notificationEnabledIndex, realmObjectSource.realmGet$notificationEnabled());
        builder.addString(columnInfo.namespaceKeyIndex, realmObjectSource.realmGet$namespaceKey());
        builder.addString(columnInfo.ehrIdIndex, realmObjectSource.realmGet$ehrId());
        builder.addString(columnInfo.tamiIdIndex, realmObjectSource.realmGet$tamiId());
        builder.addString(columnInfo.amiMultiIdIndex, realmObjectSource.realmGet$amiMultiId());
        builder.addDate(columnInfo.modificationDateIndex, realmObjectSource.realmGet$modificationDate());
        builder.addDate(columnInfo.invalidationDateIndex, realmObjectSource.realmGet$invalidationDate());
        builder.addString(columnInfo.deviceInvalidatorIdIndex, realmObjectSource.realmGet$deviceInvalidatorId());
        builder.addBoolean(columnInfo.enableRepetitionIndex, realmObjectSource.realmGet$enableRepetition());
        builder.addInteger(columnInfo.countMinIndex, realmObjectSource.realmGet$countMin());
        builder.addInteger(columnInfo.frequencyIndex, realmObjectSource.realmGet$frequency());
        builder.addDouble(columnInfo.periodIndex, realmObjectSource.realmGet$period());
        builder.addString(columnInfo.periodUnitIndex, realmObjectSource.realmGet$periodUnit());
        builder.addInteger(columnInfo.offsetIndex, realmObjectSource.realmGet$offset());
        builder.addString(columnInfo.codeIndex, realmObjectSource.realmGet$code());
        builder.addStringList(columnInfo.dayOfWeekIndex, realmObjectSource.realmGet$dayOfWeek());
        builder.addStringList(columnInfo.timeOfDayIndex, realmObjectSource.realmGet$timeOfDay());
        builder.addStringList(columnInfo.whenIndex, realmObjectSource.realmGet$when());
        builder.addDate(columnInfo.startDateIndex, realmObjectSource.realmGet$startDate());
        builder.addDate(columnInfo.endDateIndex, realmObjectSource.realmGet$endDate());

        // The row is created here with every collected value at once, the primary key included.
        Row row = builder.createNewObject();
        io.realm.com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Cached after creation so later references to newObject resolve to this proxy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object straight to the table without creating a proxy, and returns the row index.
     * An object already managed by a Realm at the same path is not rewritten; its current row
     * index is returned instead. A primary key already present in the table is an error, not an
     * update. Only non-null values are written, so null fields keep whatever the newly created row
     * starts with.
     */
    public static long insert(Realm realm, TimingImpl object, Map<RealmModel,Long> cache) {
        // Same Realm path means the object already lives in this table, so its row index is
        // returned and nothing is written.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(TimingImpl.class);
        long tableNativePtr = table.getNativePtr();
        TimingImplColumnInfo columnInfo = (TimingImplColumnInfo) realm.getSchema().getColumnInfo(TimingImpl.class);
        long pkColumnIndex = columnInfo.primaryKeyIndex;
        String primaryKeyValue = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$primaryKey();
        long rowIndex = Table.NO_MATCH;
        // A null primary key skips the search, so rowIndex stays NO_MATCH and a row is created
        // with a null key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // Creates the row with only its primary key set. Every other column is written below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // An existing key stops the insert with a duplicate-primary-key exception instead of
            // overwriting that row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records the row for this object before the field writes. The bulk overload uses the same
        // map to skip objects it has already written.
        cache.put(object, rowIndex);
        String realmGet$uuid = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$uuid();
        if (realmGet$uuid != null) {
            // The trailing false marks an ordinary write, not a default value.
            Table.nativeSetString(tableNativePtr, columnInfo.uuidIndex, rowIndex, realmGet$uuid, false);
        }
        // A primitive boolean is always written, because it has no null case.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.notificationEnabledIndex, rowIndex, ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$notificationEnabled(), false);
        String realmGet$namespaceKey = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$namespaceKey();
        if (realmGet$namespaceKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.namespaceKeyIndex, rowIndex, realmGet$namespaceKey, false);
        }
        String realmGet$ehrId = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$ehrId();
        if (realmGet$ehrId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ehrIdIndex, rowIndex, realmGet$ehrId, false);
        }
        String realmGet$tamiId = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$tamiId();
        if (realmGet$tamiId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tamiIdIndex, rowIndex, realmGet$tamiId, false);
        }
        String realmGet$amiMultiId = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$amiMultiId();
        if (realmGet$amiMultiId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.amiMultiIdIndex, rowIndex, realmGet$amiMultiId, false);
        }
        java.util.Date realmGet$modificationDate = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$modificationDate();
        if (realmGet$modificationDate != null) {
            // Dates are stored as epoch milliseconds taken from getTime; new Date(1500) is written
            // as 1500.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.modificationDateIndex, rowIndex, realmGet$modificationDate.getTime(), false);
        }
        java.util.Date realmGet$invalidationDate = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$invalidationDate();
        if (realmGet$invalidationDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.invalidationDateIndex, rowIndex, realmGet$invalidationDate.getTime(), false);
        }
        String realmGet$deviceInvalidatorId = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$deviceInvalidatorId();
        if (realmGet$deviceInvalidatorId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceInvalidatorIdIndex, rowIndex, realmGet$deviceInvalidatorId, false);
        }
        Boolean realmGet$enableRepetition = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$enableRepetition();
        if (realmGet$enableRepetition != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.enableRepetitionIndex, rowIndex, realmGet$enableRepetition, false);
        }
        Integer realmGet$countMin = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$countMin();
        if (realmGet$countMin != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.countMinIndex, rowIndex, realmGet$countMin.longValue(), false);
        }
        Integer realmGet$frequency = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$frequency();
        if (realmGet$frequency != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.frequencyIndex, rowIndex, realmGet$frequency.longValue(), false);
        }
        Double realmGet$period = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$period();
        if (realmGet$period != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.periodIndex, rowIndex, realmGet$period, false);
        }
        String realmGet$periodUnit = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$periodUnit();
        if (realmGet$periodUnit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.periodUnitIndex, rowIndex, realmGet$periodUnit, false);
        }
        Integer realmGet$offset = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$offset();
        if (realmGet$offset != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.offsetIndex, rowIndex, realmGet$offset.longValue(), false);
        }
        String realmGet$code = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$code();
        if (realmGet$code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGet$code, false);
        }

        RealmList<String> realmGet$dayOfWeek = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$dayOfWeek();
        if (realmGet$dayOfWeek != null) {
            // The row is new, so its native lists start empty and items are only appended. That is
            // why no removeAll is needed here, unlike in insertOrUpdate.
            OsList osDayOfWeekList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.dayOfWeekIndex);
            for (java.lang.String realmGet$dayOfWeekItem : realmGet$dayOfWeek) {
                if (realmGet$dayOfWeekItem == null) {
                    osDayOfWeekList.addNull();
                }
                else {
                    osDayOfWeekList.addString(realmGet$dayOfWeekItem);
                }
            }
        }

        RealmList<String> realmGet$timeOfDay = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$timeOfDay();
        if (realmGet$timeOfDay != null) {
            OsList osTimeOfDayList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.timeOfDayIndex);
            for (java.lang.String realmGet$timeOfDayItem : realmGet$timeOfDay) {
                if (realmGet$timeOfDayItem == null) {
                    osTimeOfDayList.addNull();
                }
                else {
                    osTimeOfDayList.addString(realmGet$timeOfDayItem);
                }
            }
        }

        RealmList<String> realmGet$when = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$when();
        if (realmGet$when != null) {
            OsList osWhenList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.whenIndex);
            for (java.lang.String realmGet$whenItem : realmGet$when) {
                if (realmGet$whenItem == null) {
                    osWhenList.addNull();
                }
                else {
                    osWhenList.addString(realmGet$whenItem);
                }
            }
        }
        java.util.Date realmGet$startDate = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$startDate();
        if (realmGet$startDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.startDateIndex, rowIndex, realmGet$startDate.getTime(), false);
        }
        java.util.Date realmGet$endDate = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$endDate();
        if (realmGet$endDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.endDateIndex, rowIndex, realmGet$endDate.getTime(), false);
        }
        // Returns the index of the row created for this object.
        return rowIndex;
    }

    /**
     * Bulk form of insert. It looks up the table, native pointer and column info once and reuses
     * them for every object. Objects already in cache are skipped, and managed objects from the
     * same Realm path are only recorded with their existing row index. Every other object follows
     * the single insert's rules, including the duplicate-key error.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(TimingImpl.class);
        long tableNativePtr = table.getNativePtr();
        TimingImplColumnInfo columnInfo = (TimingImplColumnInfo) realm.getSchema().getColumnInfo(TimingImpl.class);
        long pkColumnIndex = columnInfo.primaryKeyIndex;
        TimingImpl object = null;
        while (objects.hasNext()) {
            object = (TimingImpl) objects.next();
            // Skips objects already handled, so the same instance appearing twice in the iterator
            // is written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of this Realm is not copied. Its row index is recorded and
                    // the loop moves on.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$primaryKey();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // A key already in the table, including one written earlier in this same loop
                    // by a different object, stops the whole batch.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$uuid = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$uuid();
                if (realmGet$uuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.uuidIndex, rowIndex, realmGet$uuid, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.notificationEnabledIndex, rowIndex, ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$notificationEnabled(), false);
                String realmGet$namespaceKey = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$namespaceKey();
                if (realmGet$namespaceKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.namespaceKeyIndex, rowIndex, realmGet$namespaceKey, false);
                }
                String realmGet$ehrId = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$ehrId();
                if (realmGet$ehrId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ehrIdIndex, rowIndex, realmGet$ehrId, false);
                }
                String realmGet$tamiId = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$tamiId();
                if (realmGet$tamiId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tamiIdIndex, rowIndex, realmGet$tamiId, false);
                }
                String realmGet$amiMultiId = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$amiMultiId();
                if (realmGet$amiMultiId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.amiMultiIdIndex, rowIndex, realmGet$amiMultiId, false);
                }
                java.util.Date realmGet$modificationDate = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$modificationDate();
                if (realmGet$modificationDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.modificationDateIndex, rowIndex, realmGet$modificationDate.getTime(), false);
                }
                java.util.Date realmGet$invalidationDate = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$invalidationDate();
                if (realmGet$invalidationDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.invalidationDateIndex, rowIndex, realmGet$invalidationDate.getTime(), false);
                }
                String realmGet$deviceInvalidatorId = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$deviceInvalidatorId();
                if (realmGet$deviceInvalidatorId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceInvalidatorIdIndex, rowIndex, realmGet$deviceInvalidatorId, false);
                }
                Boolean realmGet$enableRepetition = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$enableRepetition();
                if (realmGet$enableRepetition != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.enableRepetitionIndex, rowIndex, realmGet$enableRepetition, false);
                }
                Integer realmGet$countMin = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$countMin();
                if (realmGet$countMin != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.countMinIndex, rowIndex, realmGet$countMin.longValue(), false);
                }
                Integer realmGet$frequency = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$frequency();
                if (realmGet$frequency != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.frequencyIndex, rowIndex, realmGet$frequency.longValue(), false);
                }
                Double realmGet$period = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$period();
                if (realmGet$period != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.periodIndex, rowIndex, realmGet$period, false);
                }
                String realmGet$periodUnit = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$periodUnit();
                if (realmGet$periodUnit != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.periodUnitIndex, rowIndex, realmGet$periodUnit, false);
                }
                Integer realmGet$offset = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$offset();
                if (realmGet$offset != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.offsetIndex, rowIndex, realmGet$offset.longValue(), false);
                }
                String realmGet$code = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$code();
                if (realmGet$code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGet$code, false);
                }

                RealmList<String> realmGet$dayOfWeek = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$dayOfWeek();
                if (realmGet$dayOfWeek != null) {
                    OsList osDayOfWeekList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.dayOfWeekIndex);
                    for (java.lang.String realmGet$dayOfWeekItem : realmGet$dayOfWeek) {
                        if (realmGet$dayOfWeekItem == null) {
                            osDayOfWeekList.addNull();
                        }
                        else {
                            osDayOfWeekList.addString(realmGet$dayOfWeekItem);
                        }
                    }
                }

                RealmList<String> realmGet$timeOfDay = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$timeOfDay();
                if (realmGet$timeOfDay != null) {
                    OsList osTimeOfDayList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.timeOfDayIndex);
                    for (java.lang.String realmGet$timeOfDayItem : realmGet$timeOfDay) {
                        if (realmGet$timeOfDayItem == null) {
                            osTimeOfDayList.addNull();
                        }
                        else {
                            osTimeOfDayList.addString(realmGet$timeOfDayItem);
                        }
                    }
                }

                RealmList<String> realmGet$when = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$when();
                if (realmGet$when != null) {
                    OsList osWhenList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.whenIndex);
                    for (java.lang.String realmGet$whenItem : realmGet$when) {
                        if (realmGet$whenItem == null) {
                            osWhenList.addNull();
                        }
                        else {
                            osWhenList.addString(realmGet$whenItem);
                        }
                    }
                }
                java.util.Date realmGet$startDate = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$startDate();
                if (realmGet$startDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.startDateIndex, rowIndex, realmGet$startDate.getTime(), false);
                }
                java.util.Date realmGet$endDate = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$endDate();
                if (realmGet$endDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.endDateIndex, rowIndex, realmGet$endDate.getTime(), false);
                }
            }
        }
    }

    /**
     * Like insert, except that a row with the same primary key is reused instead of causing an
     * error, and every column is written. Null values clear the stored cell, and each list is
     * emptied before it is refilled. The row ends up mirroring the object, so a stored code of "A"
     * becomes null when the object's code is null.
     */
    public static long insertOrUpdate(Realm realm, TimingImpl object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(TimingImpl.class);
        long tableNativePtr = table.getNativePtr();
        TimingImplColumnInfo columnInfo = (TimingImplColumnInfo) realm.getSchema().getColumnInfo(TimingImpl.class);
        long pkColumnIndex = columnInfo.primaryKeyIndex;
        String primaryKeyValue = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$primaryKey();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A new row is created only when no row holds this key. Otherwise the existing row at
        // rowIndex is written in place.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$uuid = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$uuid();
        if (realmGet$uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uuidIndex, rowIndex, realmGet$uuid, false);
        } else {
            // Null is written explicitly, unlike in insert, so a value already in a reused row
            // does not survive.
            Table.nativeSetNull(tableNativePtr, columnInfo.uuidIndex, rowIndex, false);
        }
        // The primitive notificationEnabled is always written, as in insert.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.notificationEnabledIndex, rowIndex, ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$notificationEnabled(), false);
        String realmGet$namespaceKey = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$namespaceKey();
        if (realmGet$namespaceKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.namespaceKeyIndex, rowIndex, realmGet$namespaceKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.namespaceKeyIndex, rowIndex, false);
        }
        String realmGet$ehrId = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$ehrId();
        if (realmGet$ehrId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ehrIdIndex, rowIndex, realmGet$ehrId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ehrIdIndex, rowIndex, false);
        }
        String realmGet$tamiId = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$tamiId();
        if (realmGet$tamiId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tamiIdIndex, rowIndex, realmGet$tamiId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tamiIdIndex, rowIndex, false);
        }
        String realmGet$amiMultiId = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$amiMultiId();
        if (realmGet$amiMultiId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.amiMultiIdIndex, rowIndex, realmGet$amiMultiId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.amiMultiIdIndex, rowIndex, false);
        }
        java.util.Date realmGet$modificationDate = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$modificationDate();
        if (realmGet$modificationDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.modificationDateIndex, rowIndex, realmGet$modificationDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.modificationDateIndex, rowIndex, false);
        }
        java.util.Date realmGet$invalidationDate = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$invalidationDate();
        if (realmGet$invalidationDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.invalidationDateIndex, rowIndex, realmGet$invalidationDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.invalidationDateIndex, rowIndex, false);
        }
        String realmGet$deviceInvalidatorId = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$deviceInvalidatorId();
        if (realmGet$deviceInvalidatorId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceInvalidatorIdIndex, rowIndex, realmGet$deviceInvalidatorId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceInvalidatorIdIndex, rowIndex, false);
        }
        Boolean realmGet$enableRepetition = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$enableRepetition();
        if (realmGet$enableRepetition != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.enableRepetitionIndex, rowIndex, realmGet$enableRepetition, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.enableRepetitionIndex, rowIndex, false);
        }
        Integer realmGet$countMin = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$countMin();
        if (realmGet$countMin != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.countMinIndex, rowIndex, realmGet$countMin.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.countMinIndex, rowIndex, false);
        }
        Integer realmGet$frequency = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$frequency();
        if (realmGet$frequency != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.frequencyIndex, rowIndex, realmGet$frequency.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.frequencyIndex, rowIndex, false);
        }
        Double realmGet$period = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$period();
        if (realmGet$period != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.periodIndex, rowIndex, realmGet$period, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.periodIndex, rowIndex, false);
        }
        String realmGet$periodUnit = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$periodUnit();
        if (realmGet$periodUnit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.periodUnitIndex, rowIndex, realmGet$periodUnit, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.periodUnitIndex, rowIndex, false);
        }
        Integer realmGet$offset = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$offset();
        if (realmGet$offset != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.offsetIndex, rowIndex, realmGet$offset.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.offsetIndex, rowIndex, false);
        }
        String realmGet$code = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$code();
        if (realmGet$code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGet$code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codeIndex, rowIndex, false);
        }

        OsList osDayOfWeekList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.dayOfWeekIndex);
        // The existing list is cleared first, so the stored list ends up equal to the object's
        // list rather than growing. A null list leaves it empty.
        osDayOfWeekList.removeAll();
        RealmList<String> realmGet$dayOfWeek = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$dayOfWeek();
        if (realmGet$dayOfWeek != null) {
            for (java.lang.String realmGet$dayOfWeekItem : realmGet$dayOfWeek) {
                if (realmGet$dayOfWeekItem == null) {
                    osDayOfWeekList.addNull();
                } else {
                    osDayOfWeekList.addString(realmGet$dayOfWeekItem);
                }
            }
        }

        OsList osTimeOfDayList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.timeOfDayIndex);
        osTimeOfDayList.removeAll();
        RealmList<String> realmGet$timeOfDay = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$timeOfDay();
        if (realmGet$timeOfDay != null) {
            for (java.lang.String realmGet$timeOfDayItem : realmGet$timeOfDay) {
                if (realmGet$timeOfDayItem == null) {
                    osTimeOfDayList.addNull();
                } else {
                    osTimeOfDayList.addString(realmGet$timeOfDayItem);
                }
            }
        }

        OsList osWhenList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.whenIndex);
        osWhenList.removeAll();
        RealmList<String> realmGet$when = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$when();
        if (realmGet$when != null) {
            for (java.lang.String realmGet$whenItem : realmGet$when) {
                if (realmGet$whenItem == null) {
                    osWhenList.addNull();
                } else {
                    osWhenList.addString(realmGet$whenItem);
                }
            }
        }
        java.util.Date realmGet$startDate = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$startDate();
        if (realmGet$startDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.startDateIndex, rowIndex, realmGet$startDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.startDateIndex, rowIndex, false);
        }
        java.util.Date realmGet$endDate = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$endDate();
        if (realmGet$endDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.endDateIndex, rowIndex, realmGet$endDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.endDateIndex, rowIndex, false);
        }
        // Returns the index of the row that was created or reused.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate with shared table lookups. Each object gets the same
     * overwrite-everything treatment. Objects already in cache are skipped, and managed objects
     * from the same Realm path are only recorded.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(TimingImpl.class);
        long tableNativePtr = table.getNativePtr();
        TimingImplColumnInfo columnInfo = (TimingImplColumnInfo) realm.getSchema().getColumnInfo(TimingImpl.class);
        long pkColumnIndex = columnInfo.primaryKeyIndex;
        TimingImpl object = null;
        while (objects.hasNext()) {
            object = (TimingImpl) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$primaryKey();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // Rows are reused per object by primary key. Two objects in the iterator with the
                // same key therefore both write to one row, and the later object's values win.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$uuid = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$uuid();
                if (realmGet$uuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.uuidIndex, rowIndex, realmGet$uuid, false);
                } else {
                    // Clears a uuid left in a reused row when this object has none.
                    Table.nativeSetNull(tableNativePtr, columnInfo.uuidIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.notificationEnabledIndex, rowIndex, ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$notificationEnabled(), false);
                String realmGet$namespaceKey = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$namespaceKey();
                if (realmGet$namespaceKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.namespaceKeyIndex, rowIndex, realmGet$namespaceKey, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.namespaceKeyIndex, rowIndex, false);
                }
                String realmGet$ehrId = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$ehrId();
                if (realmGet$ehrId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ehrIdIndex, rowIndex, realmGet$ehrId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ehrIdIndex, rowIndex, false);
                }
                String realmGet$tamiId = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$tamiId();
                if (realmGet$tamiId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tamiIdIndex, rowIndex, realmGet$tamiId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.tamiIdIndex, rowIndex, false);
                }
                String realmGet$amiMultiId = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$amiMultiId();
                if (realmGet$amiMultiId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.amiMultiIdIndex, rowIndex, realmGet$amiMultiId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.amiMultiIdIndex, rowIndex, false);
                }
                java.util.Date realmGet$modificationDate = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$modificationDate();
                if (realmGet$modificationDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.modificationDateIndex, rowIndex, realmGet$modificationDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.modificationDateIndex, rowIndex, false);
                }
                java.util.Date realmGet$invalidationDate = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$invalidationDate();
                if (realmGet$invalidationDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.invalidationDateIndex, rowIndex, realmGet$invalidationDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.invalidationDateIndex, rowIndex, false);
                }
                String realmGet$deviceInvalidatorId = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$deviceInvalidatorId();
                if (realmGet$deviceInvalidatorId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceInvalidatorIdIndex, rowIndex, realmGet$deviceInvalidatorId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deviceInvalidatorIdIndex, rowIndex, false);
                }
                Boolean realmGet$enableRepetition = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$enableRepetition();
                if (realmGet$enableRepetition != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.enableRepetitionIndex, rowIndex, realmGet$enableRepetition, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.enableRepetitionIndex, rowIndex, false);
                }
                Integer realmGet$countMin = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$countMin();
                if (realmGet$countMin != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.countMinIndex, rowIndex, realmGet$countMin.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.countMinIndex, rowIndex, false);
                }
                Integer realmGet$frequency = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$frequency();
                if (realmGet$frequency != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.frequencyIndex, rowIndex, realmGet$frequency.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.frequencyIndex, rowIndex, false);
                }
                Double realmGet$period = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$period();
                if (realmGet$period != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.periodIndex, rowIndex, realmGet$period, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.periodIndex, rowIndex, false);
                }
                String realmGet$periodUnit = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$periodUnit();
                if (realmGet$periodUnit != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.periodUnitIndex, rowIndex, realmGet$periodUnit, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.periodUnitIndex, rowIndex, false);
                }
                Integer realmGet$offset = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$offset();
                if (realmGet$offset != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.offsetIndex, rowIndex, realmGet$offset.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.offsetIndex, rowIndex, false);
                }
                String realmGet$code = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$code();
                if (realmGet$code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGet$code, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.codeIndex, rowIndex, false);
                }

                // Each list is rebuilt from scratch for every object, so a reused row never keeps
                // items from its earlier contents.
                OsList osDayOfWeekList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.dayOfWeekIndex);
                osDayOfWeekList.removeAll();
                RealmList<String> realmGet$dayOfWeek = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$dayOfWeek();
                if (realmGet$dayOfWeek != null) {
                    for (java.lang.String realmGet$dayOfWeekItem : realmGet$dayOfWeek) {
                        if (realmGet$dayOfWeekItem == null) {
                            osDayOfWeekList.addNull();
                        } else {
                            osDayOfWeekList.addString(realmGet$dayOfWeekItem);
                        }
                    }
                }

                OsList osTimeOfDayList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.timeOfDayIndex);
                osTimeOfDayList.removeAll();
                RealmList<String> realmGet$timeOfDay = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$timeOfDay();
                if (realmGet$timeOfDay != null) {
                    for (java.lang.String realmGet$timeOfDayItem : realmGet$timeOfDay) {
                        if (realmGet$timeOfDayItem == null) {
                            osTimeOfDayList.addNull();
                        } else {
                            osTimeOfDayList.addString(realmGet$timeOfDayItem);
                        }
                    }
                }

                OsList osWhenList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.whenIndex);
                osWhenList.removeAll();
                RealmList<String> realmGet$when = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$when();
                if (realmGet$when != null) {
                    for (java.lang.String realmGet$whenItem : realmGet$when) {
                        if (realmGet$whenItem == null) {
                            osWhenList.addNull();
                        } else {
                            osWhenList.addString(realmGet$whenItem);
                        }
                    }
                }
                java.util.Date realmGet$startDate = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$startDate();
                if (realmGet$startDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.startDateIndex, rowIndex, realmGet$startDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.startDateIndex, rowIndex, false);
                }
                java.util.Date realmGet$endDate = ((com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) object).realmGet$endDate();
                if (realmGet$endDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.endDateIndex, rowIndex, realmGet$endDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.endDateIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged TimingImpl holding the current values of realmObject, for use outside
     * the Realm. currentDepth and maxDepth bound how deep copying goes; this model has no links to
     * other objects, so depth only decides whether this object itself is copied. The cache, keyed
     * by the managed object, makes repeated requests share one unmanaged instance.
     */
    public static TimingImpl createDetachedCopy(TimingImpl realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null when the object is too deep or absent; currentDepth 1 with maxDepth 0, for
        // example, gives null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        TimingImpl unmanagedObject;
        // On the first visit the new copy is cached together with the depth it was reached at,
        // before any field is filled.
        if (cachedObject == null) {
            unmanagedObject = new TimingImpl();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Reached at the same depth or deeper than before, the existing copy is returned
                // untouched.
                return (TimingImpl) cachedObject.object;
            }
            // Reached at a smaller depth, the same instance is refilled and its recorded depth
            // lowered.
            unmanagedObject = (TimingImpl) cachedObject.object;
            // If the object was first seen at depth 2 and now at depth 1, minDepth becomes 1, so a
            // later visit at depth 1 or more takes the early return.
            cachedObject.minDepth = currentDepth;
        }

        com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface unmanagedObjectTarget = (com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) unmanagedObject;
        com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface realmObjectSource = (com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) realmObject;
        // These calls go to TimingImpl's own setters on the unmanaged object, not to this proxy.
        // Values land in plain fields, and the primary-key restriction does not apply.
        unmanagedObjectTarget.realmSet$primaryKey(realmObjectSource.realmGet$primaryKey());
        unmanagedObjectTarget.realmSet$uuid(realmObjectSource.realmGet$uuid());
        unmanagedObjectTarget.realmSet$notificationEnabled(realmObjectSource.realmGet$notificationEnabled());
        unmanagedObjectTarget.realmSet$namespaceKey(realmObjectSource.realmGet$namespaceKey());
        unmanagedObjectTarget.realmSet$ehrId(realmObjectSource.realmGet$ehrId());
        unmanagedObjectTarget.realmSet$tamiId(realmObjectSource.realmGet$tamiId());
        unmanagedObjectTarget.realmSet$amiMultiId(realmObjectSource.realmGet$amiMultiId());
        unmanagedObjectTarget.realmSet$modificationDate(realmObjectSource.realmGet$modificationDate());
        unmanagedObjectTarget.realmSet$invalidationDate(realmObjectSource.realmGet$invalidationDate());
        unmanagedObjectTarget.realmSet$deviceInvalidatorId(realmObjectSource.realmGet$deviceInvalidatorId());
        unmanagedObjectTarget.realmSet$enableRepetition(realmObjectSource.realmGet$enableRepetition());
        unmanagedObjectTarget.realmSet$countMin(realmObjectSource.realmGet$countMin());
        unmanagedObjectTarget.realmSet$frequency(realmObjectSource.realmGet$frequency());
        unmanagedObjectTarget.realmSet$period(realmObjectSource.realmGet$period());
        unmanagedObjectTarget.realmSet$periodUnit(realmObjectSource.realmGet$periodUnit());
        unmanagedObjectTarget.realmSet$offset(realmObjectSource.realmGet$offset());
        unmanagedObjectTarget.realmSet$code(realmObjectSource.realmGet$code());

        // A fresh unmanaged list is set first and then filled with addAll from the managed list.
        // The copy therefore holds its own strings, and later changes to the row do not show up in
        // it.
        unmanagedObjectTarget.realmSet$dayOfWeek(new RealmList<java.lang.String>());
        unmanagedObjectTarget.realmGet$dayOfWeek().addAll(realmObjectSource.realmGet$dayOfWeek());

        unmanagedObjectTarget.realmSet$timeOfDay(new RealmList<java.lang.String>());
        unmanagedObjectTarget.realmGet$timeOfDay().addAll(realmObjectSource.realmGet$timeOfDay());

        unmanagedObjectTarget.realmSet$when(new RealmList<java.lang.String>());
        unmanagedObjectTarget.realmGet$when().addAll(realmObjectSource.realmGet$when());

        unmanagedObjectTarget.realmSet$startDate(realmObjectSource.realmGet$startDate());
        unmanagedObjectTarget.realmSet$endDate(realmObjectSource.realmGet$endDate());

        return unmanagedObject;
    }

    /**
     * Writes every field of newObject onto the row behind realmObject through one OsObjectBuilder,
     * then returns realmObject itself. copyOrUpdate found that row by newObject's primary key, so
     * the key written here equals the stored one.
     */
    static TimingImpl update(Realm realm, TimingImplColumnInfo columnInfo, TimingImpl realmObject, TimingImpl newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface realmObjectTarget = (com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) realmObject;
        com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface realmObjectSource = (com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxyInterface) newObject;
        Table table = realm.getTable(TimingImpl.class);
        // Same builder set-up as copy, sized by maxColumnIndexValue and carrying the caller's
        // flags.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        builder.addString(columnInfo.primaryKeyIndex, realmObjectSource.realmGet$primaryKey());
        builder.addString(columnInfo.uuidIndex, realmObjectSource.realmGet$uuid());
        builder.addBoolean(columnInfo.notificationEnabledIndex, realmObjectSource.realmGet$notificationEnabled());
        builder.addString(columnInfo.namespaceKeyIndex, realmObjectSource.realmGet$namespaceKey());
        builder.addString(columnInfo.ehrIdIndex, realmObjectSource.realmGet$ehrId());
        builder.addString(columnInfo.tamiIdIndex, realmObjectSource.realmGet$tamiId());
        builder.addString(columnInfo.amiMultiIdIndex, realmObjectSource.realmGet$amiMultiId());
        builder.addDate(columnInfo.modificationDateIndex, realmObjectSource.realmGet$modificationDate());
        builder.addDate(columnInfo.invalidationDateIndex, realmObjectSource.realmGet$invalidationDate());
        builder.addString(columnInfo.deviceInvalidatorIdIndex, realmObjectSource.realmGet$deviceInvalidatorId());
        builder.addBoolean(columnInfo.enableRepetitionIndex, realmObjectSource.realmGet$enableRepetition());
        builder.addInteger(columnInfo.countMinIndex, realmObjectSource.realmGet$countMin());
        builder.addInteger(columnInfo.frequencyIndex, realmObjectSource.realmGet$frequency());
        builder.addDouble(columnInfo.periodIndex, realmObjectSource.realmGet$period());
        builder.addString(columnInfo.periodUnitIndex, realmObjectSource.realmGet$periodUnit());
        builder.addInteger(columnInfo.offsetIndex, realmObjectSource.realmGet$offset());
        builder.addString(columnInfo.codeIndex, realmObjectSource.realmGet$code());
        builder.addStringList(columnInfo.dayOfWeekIndex, realmObjectSource.realmGet$dayOfWeek());
        builder.addStringList(columnInfo.timeOfDayIndex, realmObjectSource.realmGet$timeOfDay());
        builder.addStringList(columnInfo.whenIndex, realmObjectSource.realmGet$when());
        builder.addDate(columnInfo.startDateIndex, realmObjectSource.realmGet$startDate());
        builder.addDate(columnInfo.endDateIndex, realmObjectSource.realmGet$endDate());

        // Applies all collected values to the existing row in one call instead of creating a new
        // one.
        builder.updateExistingObject();
        // The caller receives the proxy it passed in, which now reflects newObject's values.
        return realmObject;
    }

    /**
     * Builds a one-line description of every field in schema order, such as TimingImpl =
     * proxy[{primaryKey:k1},{uuid:u1},...]. Lists appear only as their size, for example
     * RealmList<String>[3], and null values print as null.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An object that is no longer valid gets fixed text, so no accessor is called on it.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TimingImpl = proxy[");
        stringBuilder.append("{primaryKey:");
        stringBuilder.append(realmGet$primaryKey());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uuid:");
        stringBuilder.append(realmGet$uuid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notificationEnabled:");
        stringBuilder.append(realmGet$notificationEnabled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{namespaceKey:");
        // Optional fields call their getter twice, once for the null test and once to append the
        // value.
        stringBuilder.append(realmGet$namespaceKey() != null ? realmGet$namespaceKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ehrId:");
        stringBuilder.append(realmGet$ehrId() != null ? realmGet$ehrId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tamiId:");
        stringBuilder.append(realmGet$tamiId() != null ? realmGet$tamiId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{amiMultiId:");
        stringBuilder.append(realmGet$amiMultiId() != null ? realmGet$amiMultiId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{modificationDate:");
        stringBuilder.append(realmGet$modificationDate() != null ? realmGet$modificationDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{invalidationDate:");
        stringBuilder.append(realmGet$invalidationDate() != null ? realmGet$invalidationDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceInvalidatorId:");
        stringBuilder.append(realmGet$deviceInvalidatorId() != null ? realmGet$deviceInvalidatorId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{enableRepetition:");
        stringBuilder.append(realmGet$enableRepetition() != null ? realmGet$enableRepetition() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{countMin:");
        stringBuilder.append(realmGet$countMin() != null ? realmGet$countMin() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{frequency:");
        stringBuilder.append(realmGet$frequency() != null ? realmGet$frequency() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{period:");
        stringBuilder.append(realmGet$period() != null ? realmGet$period() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{periodUnit:");
        stringBuilder.append(realmGet$periodUnit() != null ? realmGet$periodUnit() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{offset:");
        stringBuilder.append(realmGet$offset() != null ? realmGet$offset() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{code:");
        stringBuilder.append(realmGet$code() != null ? realmGet$code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dayOfWeek:");
        // Only the element count is shown; the strings themselves are never listed.
        stringBuilder.append("RealmList<String>[").append(realmGet$dayOfWeek().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timeOfDay:");
        stringBuilder.append("RealmList<String>[").append(realmGet$timeOfDay().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{when:");
        stringBuilder.append("RealmList<String>[").append(realmGet$when().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startDate:");
        stringBuilder.append(realmGet$startDate() != null ? realmGet$startDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endDate:");
        stringBuilder.append(realmGet$endDate() != null ? realmGet$endDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives library code access to this proxy's Realm and row. It returns null only before
     * injection.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity: the Realm file path, the table name and the row index, combined
     * with the usual factors 17 and 31. Field values play no part, so two proxies for one row hash
     * alike and editing the row leaves the hash unchanged.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by xoring its two halves. For index 5 the high half
        // is 0, so 5 is added.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row, meaning the same Realm path, the same
     * table name and the same row index. Stored values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() must match exactly. An unmanaged TimingImpl is therefore never equal to a
        // proxy, even with identical values.
        if (o == null || getClass() != o.getClass()) return false;

        com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxy aTimingImpl = (com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aTimingImpl.proxyState.getRealm$realm().getPath();
        // A null path is equal only to another null path.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aTimingImpl.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is compared last, after path and table have matched. Two distinct proxies
        // returned for the same row by separate queries are equal.
        if (proxyState.getRow$realm().getIndex() != aTimingImpl.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
