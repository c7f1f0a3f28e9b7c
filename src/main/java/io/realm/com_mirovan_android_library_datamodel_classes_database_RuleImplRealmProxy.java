/*
 * Binds the RuleImpl model to a Realm table with 26 columns. Instances of the proxy class read and
 * write a table row instead of Java fields, and static methods copy, insert, update, detach and
 * load objects from JSON. Column positions are resolved once per schema into RuleImplColumnInfo,
 * and every accessor and bulk writer addresses cells through those indices. A proxy takes its
 * Realm, row and column info from the thread's BaseRealm.objectContext, so every construction site
 * here sets that context just before `new` and clears it afterwards. Setters behave one way while
 * the object is under construction and another way after it, and the bulk paths share identity
 * caches keyed by the source object.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.mirovan.android.library.datamodel.classes.database.RuleImpl;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed form of RuleImpl. It overrides every realmGet$/realmSet$ accessor so that it reads and
 * writes the row held in proxyState, and it supplies the static helpers that Realm calls for this
 * model. Both instance fields are null until realm$injectObjectContext runs, so every accessor
 * assumes that injection has already happened and dereferences them without checks.
 */
public class com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxy extends RuleImpl
    implements RealmObjectProxy, com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface {

    /**
     * Maps each persisted property to its column index in the live schema. The indices are looked
     * up by property name rather than assumed from declaration order, and the accessors, the
     * builders and the native setters below all read these fields instead of using fixed
     * positions.
     */
    static final class RuleImplColumnInfo extends ColumnInfo {
        /**
         * Column of the string primary key. The JSON loader, copyOrUpdate and all four insert
         * methods use it to find an existing row by key.
         */
        long primaryKeyIndex;
        long uuidIndex;
        long creationDateIndex;
        long creatorIdIndex;
        long modificationDateIndex;
        long modificatorIdIndex;
        long invalidationDateIndex;
        long invalidatorIdIndex;
        long deviceCreatorIdIndex;
        long deviceModificatorIdIndex;
        long ruleNameIndex;
        long descriptionsIndex;
        /**
         * Index of the required, indexed boolean 'active' column. As a primitive it needs no null
         * handling anywhere in this class.
         */
        long activeIndex;
        long medicalContentTypeIndex;
        long medicalContentIdIndex;
        long destinationTypeIndex;
        long destinationIdIndex;
        long contentFilterTypeIndex;
        long contentFilterIdIndex;
        long ruleVisibilityIndex;
        long acceptedByDestinationIndex;
        long fallbackNameIndex;
        long userPrefKeyIndex;
        long destinationModificationDateIndex;
        long notifyIndex;
        long actionOnSyncIndex;
        /**
         * Highest column index in the schema for RuleImpl. OsObjectBuilder in copy and update is
         * sized with it, so it must travel with the column indices whenever they are copied.
         */
        long maxColumnIndexValue;

        /**
         * Resolves every column index from a schema snapshot by looking up each property under the
         * internal name "RuleImpl".
         */
        RuleImplColumnInfo(OsSchemaInfo schemaInfo) {
            // Sizes the base class for the 26 columns registered below, one for each
            // addColumnDetails call.
            super(26);
            // Uses the same internal name as ClassNameHelper.INTERNAL_CLASS_NAME,
            // getSimpleClassName and the builder in createExpectedObjectSchemaInfo.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RuleImpl");
            // addColumnDetails registers the Java field name against the column name, which are
            // identical throughout this class, and returns the column index. The index is kept in
            // a field so the accessors can reach it without a map lookup.
            this.primaryKeyIndex = this.addColumnDetails("primaryKey", "primaryKey", objectSchemaInfo);
            this.uuidIndex = this.addColumnDetails("uuid", "uuid", objectSchemaInfo);
            this.creationDateIndex = this.addColumnDetails("creationDate", "creationDate", objectSchemaInfo);
            this.creatorIdIndex = this.addColumnDetails("creatorId", "creatorId", objectSchemaInfo);
            this.modificationDateIndex = this.addColumnDetails("modificationDate", "modificationDate", objectSchemaInfo);
            this.modificatorIdIndex = this.addColumnDetails("modificatorId", "modificatorId", objectSchemaInfo);
            this.invalidationDateIndex = this.addColumnDetails("invalidationDate", "invalidationDate", objectSchemaInfo);
            this.invalidatorIdIndex = this.addColumnDetails("invalidatorId", "invalidatorId", objectSchemaInfo);
            this.deviceCreatorIdIndex = this.addColumnDetails("deviceCreatorId", "deviceCreatorId", objectSchemaInfo);
            this.deviceModificatorIdIndex = this.addColumnDetails("deviceModificatorId", "deviceModificatorId", objectSchemaInfo);
            this.ruleNameIndex = this.addColumnDetails("ruleName", "ruleName", objectSchemaInfo);
            this.descriptionsIndex = this.addColumnDetails("descriptions", "descriptions", objectSchemaInfo);
            this.activeIndex = this.addColumnDetails("active", "active", objectSchemaInfo);
            this.medicalContentTypeIndex = this.addColumnDetails("medicalContentType", "medicalContentType", objectSchemaInfo);
            this.medicalContentIdIndex = this.addColumnDetails("medicalContentId", "medicalContentId", objectSchemaInfo);
            this.destinationTypeIndex = this.addColumnDetails("destinationType", "destinationType", objectSchemaInfo);
            this.destinationIdIndex = this.addColumnDetails("destinationId", "destinationId", objectSchemaInfo);
            this.contentFilterTypeIndex = this.addColumnDetails("contentFilterType", "contentFilterType", objectSchemaInfo);
            this.contentFilterIdIndex = this.addColumnDetails("contentFilterId", "contentFilterId", objectSchemaInfo);
            this.ruleVisibilityIndex = this.addColumnDetails("ruleVisibility", "ruleVisibility", objectSchemaInfo);
            this.acceptedByDestinationIndex = this.addColumnDetails("acceptedByDestination", "acceptedByDestination", objectSchemaInfo);
            this.fallbackNameIndex = this.addColumnDetails("fallbackName", "fallbackName", objectSchemaInfo);
            this.userPrefKeyIndex = this.addColumnDetails("userPrefKey", "userPrefKey", objectSchemaInfo);
            this.destinationModificationDateIndex = this.addColumnDetails("destinationModificationDate", "destinationModificationDate", objectSchemaInfo);
            this.notifyIndex = this.addColumnDetails("notify", "notify", objectSchemaInfo);
            this.actionOnSyncIndex = this.addColumnDetails("actionOnSync", "actionOnSync", objectSchemaInfo);
            // Read after all columns are registered. copy and update size their OsObjectBuilder
            // with this value.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Used by copy(boolean). The base constructor copies its own state with the requested
         * mutability, and then copy(src, this) fills in the per-column indices that only this
         * subclass knows.
         */
        RuleImplColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new RuleImplColumnInfo that carries the same indices, with the given
         * mutability flag passed through to ColumnInfo.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RuleImplColumnInfo(this, mutable);
        }

        /**
         * Transfers all 26 indices plus maxColumnIndexValue, one field at a time. If a column
         * field is added to this class but not here, a copy keeps either a zero index for it (in a
         * new instance) or a stale one (in an existing destination).
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume that the arguments are RuleImplColumnInfo instances. Column info
            // from another model fails here with ClassCastException.
            final RuleImplColumnInfo src = (RuleImplColumnInfo) rawSrc;
            final RuleImplColumnInfo dst = (RuleImplColumnInfo) rawDst;
            dst.primaryKeyIndex = src.primaryKeyIndex;
            dst.uuidIndex = src.uuidIndex;
            dst.creationDateIndex = src.creationDateIndex;
            dst.creatorIdIndex = src.creatorIdIndex;
            dst.modificationDateIndex = src.modificationDateIndex;
            dst.modificatorIdIndex = src.modificatorIdIndex;
            dst.invalidationDateIndex = src.invalidationDateIndex;
            dst.invalidatorIdIndex = src.invalidatorIdIndex;
            dst.deviceCreatorIdIndex = src.deviceCreatorIdIndex;
            dst.deviceModificatorIdIndex = src.deviceModificatorIdIndex;
            dst.ruleNameIndex = src.ruleNameIndex;
            dst.descriptionsIndex = src.descriptionsIndex;
            dst.activeIndex = src.activeIndex;
            dst.medicalContentTypeIndex = src.medicalContentTypeIndex;
            dst.medicalContentIdIndex = src.medicalContentIdIndex;
            dst.destinationTypeIndex = src.destinationTypeIndex;
            dst.destinationIdIndex = src.destinationIdIndex;
            dst.contentFilterTypeIndex = src.contentFilterTypeIndex;
            dst.contentFilterIdIndex = src.contentFilterIdIndex;
            dst.ruleVisibilityIndex = src.ruleVisibilityIndex;
            dst.acceptedByDestinationIndex = src.acceptedByDestinationIndex;
            dst.fallbackNameIndex = src.fallbackNameIndex;
            dst.userPrefKeyIndex = src.userPrefKeyIndex;
            dst.destinationModificationDateIndex = src.destinationModificationDateIndex;
            dst.notifyIndex = src.notifyIndex;
            dst.actionOnSyncIndex = src.actionOnSyncIndex;
            // Copied last, together with the indices, so the builder size stays consistent with
            // the column layout it was derived from.
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class is loaded, then handed unchanged to every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indices for the row's schema, taken from the object context during injection. This is
     * null on an instance that has not been injected.
     */
    private RuleImplColumnInfo columnInfo;
    /**
     * Holds the Realm, the row, the under-construction flag, the accept-default-value flag and the
     * excluded fields that every accessor consults. It stays null until realm$injectObjectContext
     * runs.
     */
    private ProxyState<RuleImpl> proxyState;

    /**
     * Package-private, so only code in io.realm creates proxies. When this body runs, proxyState
     * must already be set, because it is dereferenced without a null check. Every creation site in
     * this class fills BaseRealm.objectContext before calling new so that injection can find the
     * row.
     */
    com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxy() {
        // Ends the construction phase. From here on, setters write straight to the row after a
        // validity check, instead of using the default-value handling that applies while the
        // object is under construction.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column info, default-value flag and excluded fields from the
     * thread-local object context into a new ProxyState. A second call returns immediately, so a
     * proxy stays bound to the first row it was given.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread and must already hold this proxy's data on the calling thread.
        // The creation sites here set it immediately before new and clear it right after.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast relies on the context holding RuleImpl's column info. Every creation site here
        // passes either realm.getSchema().getColumnInfo(RuleImpl.class) or the RuleImplColumnInfo
        // it was given.
        this.columnInfo = (RuleImplColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RuleImpl>(this);
        // The Realm is stored first so that later accessors can call checkIfValid on it before
        // touching the row.
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // When this flag is false, setters called during construction are ignored, so an existing
        // row keeps its stored values. Every site in this class that wraps an existing row passes
        // false.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the key from the row after the Realm check. Nothing is cached, so each call reads the
     * row again.
     */
    @Override
    public String realmGet$primaryKey() {
        // checkIfValid throws when this Realm instance is closed or used from another thread, so a
        // stale proxy fails here instead of reading the row.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.primaryKeyIndex);
    }

    /**
     * The key of a managed object cannot change. Assignments during construction are dropped,
     * because the row already exists with its key, and any later assignment throws.
     */
    @Override
    public void realmSet$primaryKey(String value) {
        // RuleImpl's own initialization may assign the key while the proxy is being built.
        // Returning here lets construction finish without touching the row.
        if (proxyState.isUnderConstruction()) {
            return;
        }

        // This is a primary key field and cannot be changed after the object was created
        proxyState.getRealm$realm().checkIfValid();
        // Reached by every call after construction, even one that passes the key already stored.
        // It runs after the Realm check, so a closed Realm is reported first.
        throw new RealmException("Primary key field 'primaryKey' cannot be changed after object was created.");
    }

    /**
     * uuid is declared both required and indexed in createExpectedObjectSchemaInfo. The getter is
     * a plain string read of that column.
     */
    @Override
    public String realmGet$uuid() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.uuidIndex);
    }

    /**
     * Setter for a required string. Null is rejected with IllegalArgumentException in both phases,
     * before anything is written.
     */
    @Override
    public void realmSet$uuid(String value) {
        // Construction phase: the row already exists, but the object has not been handed out yet.
        // Writes here come from RuleImpl's own initialization.
        if (proxyState.isUnderConstruction()) {
            // Wrapping an existing row passes acceptDefaultValue false, because constructor
            // defaults must not overwrite stored data. Such calls are therefore dropped without a
            // null check.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The null check applies even to defaults, so a RuleImpl that initializes uuid to null
            // cannot be created through a default-accepting path.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'uuid' to null.");
            }
            // Writes through the Table with the trailing flag set to true, which marks the value
            // as a default rather than an explicit write.
            row.getTable().setString(columnInfo.uuidIndex, row.getIndex(), value, true);
            return;
        }

        // Normal phase: the Realm is validated first, so a closed Realm or one from another thread
        // throws before the null check.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'uuid' to null.");
        }
        // Row.setString writes the cell at once. Like every write after construction, it has to
        // run inside a Realm write transaction.
        proxyState.getRow$realm().setString(columnInfo.uuidIndex, value);
    }

    /**
     * creationDate is required, so unlike the nullable date getters there is no isNull check
     * before getDate.
     */
    @Override
    public Date realmGet$creationDate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDate(columnInfo.creationDateIndex);
    }

    /**
     * Applies the same two-phase pattern as realmSet$uuid to a required date column: null throws,
     * and any Date is stored.
     */
    @Override
    public void realmSet$creationDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // A null default for this required date is rejected before the Table is touched.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'creationDate' to null.");
            }
            // Default-flagged write of the date during construction, reached only when
            // acceptDefaultValue is true.
            row.getTable().setDate(columnInfo.creationDateIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'creationDate' to null.");
        }
        // Stores the Date on the live row. Readers see the new value through realmGet$creationDate
        // right away.
        proxyState.getRow$realm().setDate(columnInfo.creationDateIndex, value);
    }

    /**
     * creatorId is declared required but, unlike uuid, it is not indexed. The getter is the same
     * plain string read.
     */
    @Override
    public String realmGet$creatorId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.creatorIdIndex);
    }

    /**
     * Required string: null throws in both phases, matching the schema's required flag for
     * creatorId.
     */
    @Override
    public void realmSet$creatorId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'creatorId' to null.");
            }
            // Default write of creatorId during construction, flagged as a default like every
            // construction-phase write.
            row.getTable().setString(columnInfo.creatorIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'creatorId' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.creatorIdIndex, value);
    }

    /**
     * Nullable date. The getter checks isNull first and returns null for an empty cell instead of
     * asking getDate to convert it.
     */
    @Override
    public Date realmGet$modificationDate() {
        proxyState.getRealm$realm().checkIfValid();
        // A non-null cell costs two row reads: isNull, then getDate.
        if (proxyState.getRow$realm().isNull(columnInfo.modificationDateIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo.modificationDateIndex);
    }

    /**
     * Setter for a nullable date. In either phase, null clears the cell with setNull instead of
     * throwing.
     */
    @Override
    public void realmSet$modificationDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // During construction, a null default is stored as a null cell that is also
                // flagged as a default write.
                row.getTable().setNull(columnInfo.modificationDateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.modificationDateIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // A null after construction clears the cell, and a later realmGet$modificationDate
            // then returns null through its isNull check.
            proxyState.getRow$realm().setNull(columnInfo.modificationDateIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.modificationDateIndex, value);
    }

    /**
     * Nullable string column. The getter returns whatever the row yields, without a separate
     * isNull check.
     */
    @Override
    public String realmGet$modificatorId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.modificatorIdIndex);
    }

    /**
     * Setter for a nullable string. Null becomes setNull and any other value becomes setString,
     * with the same construction-phase rules as the required fields.
     */
    @Override
    public void realmSet$modificatorId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null default clears the cell instead of leaving whatever the new row held.
                row.getTable().setNull(columnInfo.modificatorIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.modificatorIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.modificatorIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.modificatorIdIndex, value);
    }

    /**
     * Same null-aware read as modificationDate: an empty invalidationDate comes back as null.
     */
    @Override
    public Date realmGet$invalidationDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.invalidationDateIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo.invalidationDateIndex);
    }

    /**
     * Setter for a nullable date that accepts null in both phases by clearing the cell.
     */
    @Override
    public void realmSet$invalidationDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null default for invalidationDate is stored as a null cell, flagged as a
                // default.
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
     * Plain read of the nullable invalidatorId string.
     */
    @Override
    public String realmGet$invalidatorId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.invalidatorIdIndex);
    }

    /**
     * Nullable string setter: null clears the cell, so the field can be reset after it has been
     * set.
     */
    @Override
    public void realmSet$invalidatorId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.invalidatorIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.invalidatorIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.invalidatorIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.invalidatorIdIndex, value);
    }

    /**
     * Nullable, non-indexed string column, read like the other optional strings.
     */
    @Override
    public String realmGet$deviceCreatorId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.deviceCreatorIdIndex);
    }

    /**
     * Uses the nullable-string pattern: construction writes are dropped unless defaults are
     * accepted, and later writes check the Realm first.
     */
    @Override
    public void realmSet$deviceCreatorId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.deviceCreatorIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.deviceCreatorIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.deviceCreatorIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.deviceCreatorIdIndex, value);
    }

    /**
     * Nullable, non-indexed string, read straight from its column.
     */
    @Override
    public String realmGet$deviceModificatorId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.deviceModificatorIdIndex);
    }

    /**
     * Same nullable-string setter as deviceCreatorId, aimed at the deviceModificatorId column.
     */
    @Override
    public void realmSet$deviceModificatorId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.deviceModificatorIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.deviceModificatorIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.deviceModificatorIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.deviceModificatorIdIndex, value);
    }

    /**
     * Plain read of the nullable ruleName column.
     */
    @Override
    public String realmGet$ruleName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ruleNameIndex);
    }

    /**
     * ruleName is optional, so null clears the cell in both phases instead of throwing.
     */
    @Override
    public void realmSet$ruleName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ruleNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.ruleNameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ruleNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ruleNameIndex, value);
    }

    /**
     * Plain read of the nullable descriptions column.
     */
    @Override
    public String realmGet$descriptions() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.descriptionsIndex);
    }

    /**
     * Nullable-string setter: during construction it stores defaults only when they are accepted,
     * and afterwards it checks the Realm, then writes the value or null.
     */
    @Override
    public void realmSet$descriptions(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descriptionsIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.descriptionsIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descriptionsIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.descriptionsIndex, value);
    }

    /**
     * Primitive boolean. 'active' is required and indexed, so the getter returns the stored flag
     * with no null handling.
     */
    @Override
    public boolean realmGet$active() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.activeIndex);
    }

    /**
     * A primitive has no null path, so this setter only chooses between the default-flagged Table
     * write and the direct Row write.
     */
    @Override
    public void realmSet$active(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Default write of the flag during construction, used only when acceptDefaultValue is
            // true.
            row.getTable().setBoolean(columnInfo.activeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Direct write after construction, following the Realm validity check.
        proxyState.getRow$realm().setBoolean(columnInfo.activeIndex, value);
    }

    /**
     * Plain read of the nullable medicalContentType string.
     */
    @Override
    public String realmGet$medicalContentType() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.medicalContentTypeIndex);
    }

    /**
     * Nullable-string setter for medicalContentType, with the same two phases as the other
     * optional strings.
     */
    @Override
    public void realmSet$medicalContentType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.medicalContentTypeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.medicalContentTypeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.medicalContentTypeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.medicalContentTypeIndex, value);
    }

    /**
     * medicalContentId and destinationId are the only nullable columns that carry an index.
     * Reading is still a plain string read.
     */
    @Override
    public String realmGet$medicalContentId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.medicalContentIdIndex);
    }

    /**
     * The index does not change the setter. Null clears the cell, and a value is written with
     * setString.
     */
    @Override
    public void realmSet$medicalContentId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.medicalContentIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.medicalContentIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.medicalContentIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.medicalContentIdIndex, value);
    }

    /**
     * Plain read of the nullable destinationType column.
     */
    @Override
    public String realmGet$destinationType() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.destinationTypeIndex);
    }

    /**
     * Nullable-string setter. The isUnderConstruction branch writes through the Table, and the
     * later branch writes through the Row.
     */
    @Override
    public void realmSet$destinationType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.destinationTypeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.destinationTypeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.destinationTypeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.destinationTypeIndex, value);
    }

    /**
     * Indexed, nullable string read for destinationId.
     */
    @Override
    public String realmGet$destinationId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.destinationIdIndex);
    }

    /**
     * Same nullable pattern as medicalContentId; null clears the indexed cell.
     */
    @Override
    public void realmSet$destinationId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.destinationIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.destinationIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.destinationIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.destinationIdIndex, value);
    }

    /**
     * Plain read of the nullable contentFilterType column.
     */
    @Override
    public String realmGet$contentFilterType() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.contentFilterTypeIndex);
    }

    /**
     * Nullable-string setter for contentFilterType.
     */
    @Override
    public void realmSet$contentFilterType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.contentFilterTypeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.contentFilterTypeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.contentFilterTypeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.contentFilterTypeIndex, value);
    }

    /**
     * Plain read of the nullable contentFilterId column.
     */
    @Override
    public String realmGet$contentFilterId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.contentFilterIdIndex);
    }

    /**
     * Nullable-string setter for contentFilterId; null is allowed in both phases.
     */
    @Override
    public void realmSet$contentFilterId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.contentFilterIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.contentFilterIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.contentFilterIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.contentFilterIdIndex, value);
    }

    /**
     * Plain read of the nullable ruleVisibility column.
     */
    @Override
    public String realmGet$ruleVisibility() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ruleVisibilityIndex);
    }

    /**
     * Nullable-string setter for ruleVisibility.
     */
    @Override
    public void realmSet$ruleVisibility(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ruleVisibilityIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.ruleVisibilityIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ruleVisibilityIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ruleVisibilityIndex, value);
    }

    /**
     * Required boolean without an index, read directly from the row.
     */
    @Override
    public boolean realmGet$acceptedByDestination() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.acceptedByDestinationIndex);
    }

    /**
     * Primitive setter for acceptedByDestination: a default write while under construction, a row
     * write afterwards.
     */
    @Override
    public void realmSet$acceptedByDestination(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.acceptedByDestinationIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.acceptedByDestinationIndex, value);
    }

    /**
     * Plain read of the nullable fallbackName column.
     */
    @Override
    public String realmGet$fallbackName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.fallbackNameIndex);
    }

    /**
     * Nullable-string setter for fallbackName.
     */
    @Override
    public void realmSet$fallbackName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fallbackNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.fallbackNameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fallbackNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.fallbackNameIndex, value);
    }

    /**
     * Plain read of the nullable userPrefKey column.
     */
    @Override
    public String realmGet$userPrefKey() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userPrefKeyIndex);
    }

    /**
     * Nullable-string setter for userPrefKey.
     */
    @Override
    public void realmSet$userPrefKey(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userPrefKeyIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.userPrefKeyIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userPrefKeyIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.userPrefKeyIndex, value);
    }

    /**
     * Fourth date column, and nullable. Like the other optional dates, it checks isNull before
     * getDate.
     */
    @Override
    public Date realmGet$destinationModificationDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.destinationModificationDateIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo.destinationModificationDateIndex);
    }

    /**
     * Setter for a nullable date: null clears the cell in both phases, and any Date is stored as
     * is.
     */
    @Override
    public void realmSet$destinationModificationDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.destinationModificationDateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.destinationModificationDateIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.destinationModificationDateIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.destinationModificationDateIndex, value);
    }

    /**
     * Required boolean without an index.
     */
    @Override
    public boolean realmGet$notify() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.notifyIndex);
    }

    /**
     * Primitive setter for notify, with no null case.
     */
    @Override
    public void realmSet$notify(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.notifyIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.notifyIndex, value);
    }

    /**
     * Plain read of the nullable actionOnSync column, the last column in this layout.
     */
    @Override
    public String realmGet$actionOnSync() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.actionOnSyncIndex);
    }

    /**
     * Nullable-string setter for actionOnSync.
     */
    @Override
    public void realmSet$actionOnSync(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.actionOnSyncIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.actionOnSyncIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.actionOnSyncIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.actionOnSyncIndex, value);
    }

    /**
     * Describes the layout this class expects: the table name, the property counts and, for each
     * property, its type plus whether it is the primary key, indexed and required, in that
     * argument order.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares 26 persisted properties and no computed ones, matching the calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RuleImpl", 26, 0);
        // Only primaryKey carries the primary-key flag. It is also indexed and required, which is
        // what the JSON and insert paths rely on when they look rows up by it.
        builder.addPersistedProperty("primaryKey", RealmFieldType.STRING, true, true, true);
        // uuid and creationDate are indexed and required, and their setters reject null to match.
        builder.addPersistedProperty("uuid", RealmFieldType.STRING, false, true, true);
        builder.addPersistedProperty("creationDate", RealmFieldType.DATE, false, true, true);
        // creatorId is required but has no index.
        builder.addPersistedProperty("creatorId", RealmFieldType.STRING, false, false, true);
        // From here on, properties declared with false, false, false are nullable and unindexed,
        // and their setters accept null.
        builder.addPersistedProperty("modificationDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("modificatorId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("invalidationDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("invalidatorId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("deviceCreatorId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("deviceModificatorId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ruleName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("descriptions", RealmFieldType.STRING, false, false, false);
        // active is indexed and required. As a primitive it has no null path in the setters.
        builder.addPersistedProperty("active", RealmFieldType.BOOLEAN, false, true, true);
        builder.addPersistedProperty("medicalContentType", RealmFieldType.STRING, false, false, false);
        // medicalContentId here and destinationId below are the nullable columns that have an
        // index.
        builder.addPersistedProperty("medicalContentId", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty("destinationType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("destinationId", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty("contentFilterType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("contentFilterId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ruleVisibility", RealmFieldType.STRING, false, false, false);
        // acceptedByDestination and notify are required booleans without an index.
        builder.addPersistedProperty("acceptedByDestination", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("fallbackName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("userPrefKey", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("destinationModificationDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("notify", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("actionOnSync", RealmFieldType.STRING, false, false, false);
        // The result is held in expectedObjectSchemaInfo, so this method runs once when the class
        // loads.
        return builder.build();
    }

    /**
     * Returns the shared static schema description instead of building a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call resolves indices afresh from the given schema. The result keeps those indices and
     * does not follow later schema changes.
     */
    public static RuleImplColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RuleImplColumnInfo(schemaInfo);
    }

    /**
     * The same internal name that RuleImplColumnInfo and the schema builder use.
     */
    public static String getSimpleClassName() {
        return "RuleImpl";
    }

    /**
     * Exposes the internal table name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "RuleImpl";
    }

    /**
     * Loads one RuleImpl from a JSONObject into a managed row. With update true, it first reuses
     * the row whose key equals json's "primaryKey"; otherwise, or when no row matches, it creates
     * a row with that key. Each property present in json is then written through the proxy
     * setters. Absent keys leave the row's values untouched, and null for a required field throws.
     */
    public static RuleImpl createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update) throws JSONException {
        // No fields are excluded when the object is created here.
        final List<String> excludeFields = Collections.<String> emptyList();
        com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxy obj = null;
        // The lookup needs a non-null key. json.isNull is also true for a missing key, so a
        // missing or null key skips straight to creation.
        if (update) {
            Table table = realm.getTable(RuleImpl.class);
            // Takes the key column from the Realm's current schema, not from the static expected
            // info.
            long pkColumnIndex = ((RuleImplColumnInfo) realm.getSchema().getColumnInfo(RuleImpl.class)).primaryKeyIndex;
            long rowIndex = Table.NO_MATCH;
            if (!json.isNull("primaryKey")) {
                // findFirstString returns the first matching row or Table.NO_MATCH.
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("primaryKey"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The thread-local context hands the found row to the proxy constructor.
                // acceptDefaultValue false stops RuleImpl's constructor assignments from
                // overwriting stored values.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RuleImpl.class), false, Collections.<String> emptyList());
                    obj = new com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxy();
                } finally {
                    // Cleared in finally, so a failing constructor does not leave this row in the
                    // context for the next proxy built on this thread.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false, when the key was null or missing, or when no row matched.
        if (obj == null) {
            // A "primaryKey" entry is required even without update. A JSON null key is passed on
            // as a null primary key.
            if (json.has("primaryKey")) {
                if (json.isNull("primaryKey")) {
                    // createObjectInternal creates the row with the given key and returns its
                    // proxy. The true argument lets setters that run during construction store
                    // their defaults.
                    obj = (com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxy) realm.createObjectInternal(RuleImpl.class, null, true, excludeFields);
                } else {
                    obj = (com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxy) realm.createObjectInternal(RuleImpl.class, json.getString("primaryKey"), true, excludeFields);
                }
            } else {
                // With no "primaryKey" entry no row can be created, and nothing has been written
                // at this point.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'primaryKey'.");
            }
        }

        // Every later write goes through the setters, so the required-field null checks in
        // realmSet$ apply to JSON input too.
        final com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface objProxy = (com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) obj;
        // The has/isNull pair separates three cases: the key is absent (skip), it is JSON null
        // (set null, which throws for the required uuid), or it has a value (set it).
        if (json.has("uuid")) {
            if (json.isNull("uuid")) {
                objProxy.realmSet$uuid(null);
            } else {
                objProxy.realmSet$uuid((String) json.getString("uuid"));
            }
        }
        // Date fields accept either a string, parsed by JsonUtils.stringToDate, or a number read
        // as milliseconds since the epoch.
        if (json.has("creationDate")) {
            if (json.isNull("creationDate")) {
                objProxy.realmSet$creationDate(null);
            } else {
                // json.get returns the raw value, and its type picks the branch. A non-string
                // value goes through getLong, which throws JSONException if it cannot be read as a
                // number.
                Object timestamp = json.get("creationDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$creationDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    // A numeric value such as 86400000 becomes new Date(86400000), one day after
                    // the epoch.
                    objProxy.realmSet$creationDate(new Date(json.getLong("creationDate")));
                }
            }
        }
        if (json.has("creatorId")) {
            if (json.isNull("creatorId")) {
                objProxy.realmSet$creatorId(null);
            } else {
                objProxy.realmSet$creatorId((String) json.getString("creatorId"));
            }
        }
        // Same string-or-number handling; here JSON null is allowed and clears the date.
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
        if (json.has("modificatorId")) {
            if (json.isNull("modificatorId")) {
                objProxy.realmSet$modificatorId(null);
            } else {
                objProxy.realmSet$modificatorId((String) json.getString("modificatorId"));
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
        if (json.has("invalidatorId")) {
            if (json.isNull("invalidatorId")) {
                objProxy.realmSet$invalidatorId(null);
            } else {
                objProxy.realmSet$invalidatorId((String) json.getString("invalidatorId"));
            }
        }
        if (json.has("deviceCreatorId")) {
            if (json.isNull("deviceCreatorId")) {
                objProxy.realmSet$deviceCreatorId(null);
            } else {
                objProxy.realmSet$deviceCreatorId((String) json.getString("deviceCreatorId"));
            }
        }
        if (json.has("deviceModificatorId")) {
            if (json.isNull("deviceModificatorId")) {
                objProxy.realmSet$deviceModificatorId(null);
            } else {
                objProxy.realmSet$deviceModificatorId((String) json.getString("deviceModificatorId"));
            }
        }
        if (json.has("ruleName")) {
            if (json.isNull("ruleName")) {
                objProxy.realmSet$ruleName(null);
            } else {
                objProxy.realmSet$ruleName((String) json.getString("ruleName"));
            }
        }
        if (json.has("descriptions")) {
            if (json.isNull("descriptions")) {
                objProxy.realmSet$descriptions(null);
            } else {
                objProxy.realmSet$descriptions((String) json.getString("descriptions"));
            }
        }
        // active is a primitive, so a JSON null is rejected here, since the setter takes no null.
        if (json.has("active")) {
            if (json.isNull("active")) {
                // Fields processed before this point have already been written to the row when
                // this throws.
                throw new IllegalArgumentException("Trying to set non-nullable field 'active' to null.");
            } else {
                objProxy.realmSet$active((boolean) json.getBoolean("active"));
            }
        }
        if (json.has("medicalContentType")) {
            if (json.isNull("medicalContentType")) {
                objProxy.realmSet$medicalContentType(null);
            } else {
                objProxy.realmSet$medicalContentType((String) json.getString("medicalContentType"));
            }
        }
        if (json.has("medicalContentId")) {
            if (json.isNull("medicalContentId")) {
                objProxy.realmSet$medicalContentId(null);
            } else {
                objProxy.realmSet$medicalContentId((String) json.getString("medicalContentId"));
            }
        }
        if (json.has("destinationType")) {
            if (json.isNull("destinationType")) {
                objProxy.realmSet$destinationType(null);
            } else {
                objProxy.realmSet$destinationType((String) json.getString("destinationType"));
            }
        }
        if (json.has("destinationId")) {
            if (json.isNull("destinationId")) {
                objProxy.realmSet$destinationId(null);
            } else {
                objProxy.realmSet$destinationId((String) json.getString("destinationId"));
            }
        }
        if (json.has("contentFilterType")) {
            if (json.isNull("contentFilterType")) {
                objProxy.realmSet$contentFilterType(null);
            } else {
                objProxy.realmSet$contentFilterType((String) json.getString("contentFilterType"));
            }
        }
        if (json.has("contentFilterId")) {
            if (json.isNull("contentFilterId")) {
                objProxy.realmSet$contentFilterId(null);
            } else {
                objProxy.realmSet$contentFilterId((String) json.getString("contentFilterId"));
            }
        }
        if (json.has("ruleVisibility")) {
            if (json.isNull("ruleVisibility")) {
                objProxy.realmSet$ruleVisibility(null);
            } else {
                objProxy.realmSet$ruleVisibility((String) json.getString("ruleVisibility"));
            }
        }
        // Same primitive rule for acceptedByDestination: null throws, and any JSON boolean is
        // stored.
        if (json.has("acceptedByDestination")) {
            if (json.isNull("acceptedByDestination")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'acceptedByDestination' to null.");
            } else {
                objProxy.realmSet$acceptedByDestination((boolean) json.getBoolean("acceptedByDestination"));
            }
        }
        if (json.has("fallbackName")) {
            if (json.isNull("fallbackName")) {
                objProxy.realmSet$fallbackName(null);
            } else {
                objProxy.realmSet$fallbackName((String) json.getString("fallbackName"));
            }
        }
        if (json.has("userPrefKey")) {
            if (json.isNull("userPrefKey")) {
                objProxy.realmSet$userPrefKey(null);
            } else {
                objProxy.realmSet$userPrefKey((String) json.getString("userPrefKey"));
            }
        }
        // Same string-or-number handling as the other date fields; JSON null clears this optional
        // date.
        if (json.has("destinationModificationDate")) {
            if (json.isNull("destinationModificationDate")) {
                objProxy.realmSet$destinationModificationDate(null);
            } else {
                Object timestamp = json.get("destinationModificationDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$destinationModificationDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$destinationModificationDate(new Date(json.getLong("destinationModificationDate")));
                }
            }
        }
        // notify is a required primitive too, so JSON null throws.
        if (json.has("notify")) {
            if (json.isNull("notify")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'notify' to null.");
            } else {
                objProxy.realmSet$notify((boolean) json.getBoolean("notify"));
            }
        }
        if (json.has("actionOnSync")) {
            if (json.isNull("actionOnSync")) {
                objProxy.realmSet$actionOnSync(null);
            } else {
                objProxy.realmSet$actionOnSync((String) json.getString("actionOnSync"));
            }
        }
        // Returns the managed proxy, whether it wraps a reused row or a newly created one.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into an unmanaged RuleImpl and then copies it in with
     * copyToRealm. Unlike the JSONObject loader, this never updates an existing row, and the key
     * is checked only after the whole object has been read.
     */
    public static RuleImpl createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // A plain RuleImpl collects the values in memory, and nothing touches the Realm until
        // copyToRealm at the end.
        final RuleImpl obj = new RuleImpl();
        final com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface objProxy = (com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) obj;
        // Consumes the opening brace. The loop then reads name/value pairs until the end of the
        // object.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("primaryKey")) {
                // peek chooses between a string value and JSON null. A null must still be consumed
                // with skipValue to keep the reader aligned.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$primaryKey((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$primaryKey(null);
                }
                // Set for both a string key and a null key, so only a missing "primaryKey" name
                // triggers the error after the loop.
                jsonHasPrimaryKey = true;
            } else if (name.equals("uuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$uuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$uuid(null);
                }
            } else if (name.equals("creationDate")) {
                // Dates: null clears the field, a number is taken as milliseconds, and anything
                // else is read as a string and parsed by JsonUtils.stringToDate.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$creationDate(null);
                } else  if (reader.peek() == JsonToken.NUMBER) {
                    // nextLong consumes the number in every case, so the reader advances even when
                    // the value is then ignored.
                    long timestamp = reader.nextLong();
                    // Negative timestamps are ignored and leave the field as RuleImpl initialized
                    // it. For example, -1 and -5000 set nothing, while 0 sets the epoch.
                    if (timestamp > -1) {
                        objProxy.realmSet$creationDate(new Date(timestamp));
                    }
                } else {
                    // A token that is neither null nor a number is read with nextString. A boolean
                    // token here makes nextString throw.
                    objProxy.realmSet$creationDate(JsonUtils.stringToDate((String) reader.nextString()));
                }
            } else if (name.equals("creatorId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$creatorId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$creatorId(null);
                }
            } else if (name.equals("modificationDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$modificationDate(null);
                } else  if (reader.peek() == JsonToken.NUMBER) {
                    // Same rule as creationDate: a negative millisecond value leaves
                    // modificationDate as it was.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$modificationDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$modificationDate(JsonUtils.stringToDate((String) reader.nextString()));
                }
            } else if (name.equals("modificatorId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$modificatorId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$modificatorId(null);
                }
            } else if (name.equals("invalidationDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$invalidationDate(null);
                } else  if (reader.peek() == JsonToken.NUMBER) {
                    // Negative numbers are skipped for invalidationDate as well.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$invalidationDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$invalidationDate(JsonUtils.stringToDate((String) reader.nextString()));
                }
            } else if (name.equals("invalidatorId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$invalidatorId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$invalidatorId(null);
                }
            } else if (name.equals("deviceCreatorId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$deviceCreatorId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$deviceCreatorId(null);
                }
            } else if (name.equals("deviceModificatorId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$deviceModificatorId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$deviceModificatorId(null);
                }
            } else if (name.equals("ruleName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ruleName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ruleName(null);
                }
            } else if (name.equals("descriptions")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$descriptions((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$descriptions(null);
                }
            } else if (name.equals("active")) {
                // 'active' is a primitive, so a null token is consumed and then rejected with
                // IllegalArgumentException.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'active' to null.");
                } else {
                    // nextBoolean requires a JSON true or false. A string such as "true" is not
                    // converted by this branch.
                    objProxy.realmSet$active((boolean) reader.nextBoolean());
                }
            } else if (name.equals("medicalContentType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$medicalContentType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$medicalContentType(null);
                }
            } else if (name.equals("medicalContentId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$medicalContentId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$medicalContentId(null);
                }
            } else if (name.equals("destinationType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$destinationType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$destinationType(null);
                }
            } else if (name.equals("destinationId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$destinationId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$destinationId(null);
                }
            } else if (name.equals("contentFilterType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$contentFilterType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$contentFilterType(null);
                }
            } else if (name.equals("contentFilterId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$contentFilterId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$contentFilterId(null);
                }
            } else if (name.equals("ruleVisibility")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ruleVisibility((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ruleVisibility(null);
                }
            } else if (name.equals("acceptedByDestination")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // acceptedByDestination follows the same rule: a null token throws after it is
                    // consumed.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'acceptedByDestination' to null.");
                } else {
                    objProxy.realmSet$acceptedByDestination((boolean) reader.nextBoolean());
                }
            } else if (name.equals("fallbackName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$fallbackName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$fallbackName(null);
                }
            } else if (name.equals("userPrefKey")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userPrefKey((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userPrefKey(null);
                }
            } else if (name.equals("destinationModificationDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$destinationModificationDate(null);
                } else  if (reader.peek() == JsonToken.NUMBER) {
                    // destinationModificationDate also drops negative millisecond values.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$destinationModificationDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$destinationModificationDate(JsonUtils.stringToDate((String) reader.nextString()));
                }
            } else if (name.equals("notify")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // A null token for the primitive notify throws.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'notify' to null.");
                } else {
                    objProxy.realmSet$notify((boolean) reader.nextBoolean());
                }
            } else if (name.equals("actionOnSync")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$actionOnSync((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$actionOnSync(null);
                }
            } else {
                // Unknown names are skipped together with their whole value, including nested
                // objects and arrays.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, so the reader is positioned after this object when the
        // caller continues through an array.
        reader.endObject();
        // Checked after parsing: a stream without "primaryKey" is read to the end and then
        // rejected, with nothing written to the Realm.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'primaryKey'.");
        }
        // copyToRealm creates a new row from the collected values instead of updating a row with
        // the same key.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy by setting the thread-local context, constructing the
     * proxy and clearing the context again. acceptDefaultValue false keeps constructor defaults
     * out of the row.
     */
    private static com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Column info comes from the Realm's schema, so the proxy uses that Realm's indices rather
        // than a RuleImplColumnInfo passed by a caller.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RuleImpl.class), false, Collections.<String> emptyList());
        com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxy obj = new com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxy();
        // Clearing right away stops a later construction on this thread from picking up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Entry point for copying or updating a RuleImpl into this Realm. An object already managed by
     * this same Realm file is returned as is, and one already handled in this operation comes from
     * cache. Otherwise, update decides whether a row with the same key is looked up and
     * overwritten via update, or a new row is made via copy.
     */
    public static RuleImpl copyOrUpdate(Realm realm, RuleImplColumnInfo columnInfo, RuleImpl object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only a proxy can already be managed, so a plain RuleImpl skips these checks.
        if (object instanceof RealmObjectProxy) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // Managed objects are confined to their thread, so one from another thread's Realm
                // is refused before any read.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same file path means the object already lives in this Realm, so no copy is
                // made. A proxy from a different Realm file on the same thread falls through and
                // is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // Fetched here but used only in the update branch, where the found row is wrapped.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed counterparts for the whole operation, so
        // an object reached twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RuleImpl) cachedRealmObject;
        }

        RuleImpl realmObject = null;
        // canUpdate turns false when no row has the key, which sends the object to copy even
        // though update was requested.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RuleImpl.class);
            long pkColumnIndex = columnInfo.primaryKeyIndex;
            // Looks up by the source's key, read through its accessor. A null key would be passed
            // as is to findFirstString.
            long rowIndex = table.findFirstString(pkColumnIndex, ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$primaryKey());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Wraps the existing row with acceptDefaultValue false, so RuleImpl's
                    // constructor cannot overwrite stored values before update copies the new ones
                    // in.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxy();
                    // Cached before the field copy, so any lookup of this source during update
                    // already finds its managed row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Cleared in finally, so a failure during construction leaves no stale row in
                    // the thread's context.
                    objectContext.clear();
                }
            }
        }

        // update overwrites the matched row and returns it; copy creates a new row and caches it
        // itself.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding all 26 values of newObject, read through its accessors, and
     * returns a proxy for it. A cache hit returns the earlier copy, so the same source is not
     * inserted twice in one operation.
     */
    public static RuleImpl copy(Realm realm, RuleImplColumnInfo columnInfo, RuleImpl newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RuleImpl) cachedRealmObject;
        }

        com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface realmObjectSource = (com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) newObject;

        Table table = realm.getTable(RuleImpl.class);
        // The builder collects values by column index and writes them in one step; flags pass the
        // caller's import options through.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.primaryKeyIndex, realmObjectSource.realmGet$primaryKey());
        // Values are read from the source in a single pass, whether it is a plain RuleImpl or a
        // proxy of another Realm. Nullable getters may return null, and the builder receives it as
        // is.
        builder.addString(columnInfo.uuidIndex, realmObjectSource.realmGet$uuid());
        builder.addDate(columnInfo.creationDateIndex, realmObjectSource.realmGet$creationDate());
        builder.addString(columnInfo.creatorIdIndex, realmObjectSource.realmGet$creatorId());
        builder.addDate(columnInfo.modificationDateIndex, realmObjectSource.realmGet$modificationDate());
        builder.addString(columnInfo.modificatorIdIndex, realmObjectSource.realmGet$modificatorId());
        builder.addDate(columnInfo.invalidationDateIndex, realmObjectSource.realmGet$invalidationDate());
        builder.addString(columnInfo.invalidatorIdIndex, realmObjectSource.realmGet$invalidatorId());
        builder.addString(columnInfo.deviceCreatorIdIndex, realmObjectSource.realmGet$deviceCreatorId());
        builder.addString(columnInfo.deviceModificatorIdIndex, realmObjectSource.realmGet$deviceModificatorId());
        builder.addString(columnInfo.ruleNameIndex, realmObjectSource.realmGet$ruleName());
        builder.addString(columnInfo.descriptionsIndex, realmObjectSource.realmGet$descriptions());
        // Booleans are primitives and are always passed; the source has no way to say that they
        // are unset.
        builder.addBoolean(columnInfo.activeIndex, realmObjectSource.realmGet$active());
        builder.addString(columnInfo.medicalContentTypeIndex, realmObjectSource.realmGet$medicalContentType());
        builder.addString(columnInfo.medicalContentIdIndex, realmObjectSource.realmGet$medicalContentId());
        builder.addString(columnInfo.destinationTypeIndex, realmObjectSource.realmGet$destinationType());
        builder.addString(columnInfo.destinationIdIndex, realmObjectSource.realmGet$destinationId());
        builder.addString(columnInfo.contentFilterTypeIndex, realmObjectSource.realmGet$contentFilterType());
        builder.addString(columnInfo.contentFilterIdIndex, realmObjectSource.realmGet$contentFilterId());
        builder.addString(columnInfo.ruleVisibilityIndex, realmObjectSource.realmGet$ruleVisibility());
        builder.addBoolean(columnInfo.acceptedByDestinationIndex, realmObjectSource.realmGet$acceptedByDestination());
        builder.addString(columnInfo.fallbackNameIndex, realmObjectSource.realmGet$fallbackName());
        builder.addString(columnInfo.userPrefKeyIndex, realmObjectSource.realmGet$userPrefKey());
        builder.addDate(columnInfo.destinationModificationDateIndex, realmObjectSource.realmGet$destinationModificationDate());
        builder.addBoolean(columnInfo.notifyIndex, realmObjectSource.realmGet$notify());
        builder.addString(columnInfo.actionOnSyncIndex, realmObjectSource.realmGet$actionOnSync());

        // createNewObject inserts the row with every collected value, the key included.
        Row row = builder.createNewObject();
        // Wraps the new row; newProxyInstance uses the Realm's schema column info for the proxy.
        com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Caching the result means another reference to newObject in this operation returns this
        // proxy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Inserts one RuleImpl by calling the native table setters directly, without creating a proxy,
     * and returns the row index. A key that is already in the table is an error. Null strings and
     * dates are skipped, so those cells keep what the new row was created with.
     */
    public static long insert(Realm realm, RuleImpl object, Map<RealmModel,Long> cache) {
        // An object already managed by this Realm file is not copied: its existing row index is
        // returned and nothing is written.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RuleImpl.class);
        // The raw native pointer is fetched once and reused by every static native setter below.
        long tableNativePtr = table.getNativePtr();
        RuleImplColumnInfo columnInfo = (RuleImplColumnInfo) realm.getSchema().getColumnInfo(RuleImpl.class);
        long pkColumnIndex = columnInfo.primaryKeyIndex;
        long rowIndex = Table.NO_MATCH;
        // The key is read through the accessor, so this works both for plain objects and for
        // proxies from other Realm files.
        Object primaryKeyValue = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$primaryKey();
        // A null key skips the lookup and goes straight to row creation with a null key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        // When no row has this key, a row is created with the key set at creation, and its index
        // is used for the field writes.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // An existing row with the same key is an error for insert, unlike insertOrUpdate,
            // which reuses that row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the field writes, so the caller's cache maps this object to its row
        // index.
        cache.put(object, rowIndex);
        String realmGet$uuid = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$uuid();
        // Null strings are not written, so the cell keeps the value the row was created with.
        if (realmGet$uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uuidIndex, rowIndex, realmGet$uuid, false);
        }
        Date realmGet$creationDate = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$creationDate();
        if (realmGet$creationDate != null) {
            // Dates are stored as the milliseconds from Date.getTime; for example, new Date(1000)
            // is written as 1000.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.creationDateIndex, rowIndex, realmGet$creationDate.getTime(), false);
        }
        String realmGet$creatorId = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$creatorId();
        if (realmGet$creatorId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.creatorIdIndex, rowIndex, realmGet$creatorId, false);
        }
        Date realmGet$modificationDate = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$modificationDate();
        if (realmGet$modificationDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.modificationDateIndex, rowIndex, realmGet$modificationDate.getTime(), false);
        }
        String realmGet$modificatorId = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$modificatorId();
        if (realmGet$modificatorId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.modificatorIdIndex, rowIndex, realmGet$modificatorId, false);
        }
        Date realmGet$invalidationDate = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$invalidationDate();
        if (realmGet$invalidationDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.invalidationDateIndex, rowIndex, realmGet$invalidationDate.getTime(), false);
        }
        String realmGet$invalidatorId = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$invalidatorId();
        if (realmGet$invalidatorId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.invalidatorIdIndex, rowIndex, realmGet$invalidatorId, false);
        }
        String realmGet$deviceCreatorId = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$deviceCreatorId();
        if (realmGet$deviceCreatorId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceCreatorIdIndex, rowIndex, realmGet$deviceCreatorId, false);
        }
        String realmGet$deviceModificatorId = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$deviceModificatorId();
        if (realmGet$deviceModificatorId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceModificatorIdIndex, rowIndex, realmGet$deviceModificatorId, false);
        }
        String realmGet$ruleName = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$ruleName();
        if (realmGet$ruleName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ruleNameIndex, rowIndex, realmGet$ruleName, false);
        }
        String realmGet$descriptions = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$descriptions();
        if (realmGet$descriptions != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionsIndex, rowIndex, realmGet$descriptions, false);
        }
        // Booleans have no null case and are always written.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.activeIndex, rowIndex, ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$active(), false);
        String realmGet$medicalContentType = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$medicalContentType();
        if (realmGet$medicalContentType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.medicalContentTypeIndex, rowIndex, realmGet$medicalContentType, false);
        }
        String realmGet$medicalContentId = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$medicalContentId();
        if (realmGet$medicalContentId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.medicalContentIdIndex, rowIndex, realmGet$medicalContentId, false);
        }
        String realmGet$destinationType = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$destinationType();
        if (realmGet$destinationType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.destinationTypeIndex, rowIndex, realmGet$destinationType, false);
        }
        String realmGet$destinationId = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$destinationId();
        if (realmGet$destinationId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.destinationIdIndex, rowIndex, realmGet$destinationId, false);
        }
        String realmGet$contentFilterType = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$contentFilterType();
        if (realmGet$contentFilterType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contentFilterTypeIndex, rowIndex, realmGet$contentFilterType, false);
        }
        String realmGet$contentFilterId = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$contentFilterId();
        if (realmGet$contentFilterId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contentFilterIdIndex, rowIndex, realmGet$contentFilterId, false);
        }
        String realmGet$ruleVisibility = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$ruleVisibility();
        if (realmGet$ruleVisibility != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ruleVisibilityIndex, rowIndex, realmGet$ruleVisibility, false);
        }
        // acceptedByDestination is written unconditionally, like the other primitives.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.acceptedByDestinationIndex, rowIndex, ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$acceptedByDestination(), false);
        String realmGet$fallbackName = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$fallbackName();
        if (realmGet$fallbackName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fallbackNameIndex, rowIndex, realmGet$fallbackName, false);
        }
        String realmGet$userPrefKey = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$userPrefKey();
        if (realmGet$userPrefKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userPrefKeyIndex, rowIndex, realmGet$userPrefKey, false);
        }
        Date realmGet$destinationModificationDate = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$destinationModificationDate();
        if (realmGet$destinationModificationDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.destinationModificationDateIndex, rowIndex, realmGet$destinationModificationDate.getTime(), false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.notifyIndex, rowIndex, ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$notify(), false);
        String realmGet$actionOnSync = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$actionOnSync();
        if (realmGet$actionOnSync != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.actionOnSyncIndex, rowIndex, realmGet$actionOnSync, false);
        }
        // Index of the new row, which is also stored in cache under the object.
        return rowIndex;
    }

    /**
     * Batch form of insert. It resolves the table, pointer and column info once, then inserts each
     * object the same way, skipping any object already present in cache. An existing key in the
     * table is an error for each object, as in the single-object insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RuleImpl.class);
        long tableNativePtr = table.getNativePtr();
        RuleImplColumnInfo columnInfo = (RuleImplColumnInfo) realm.getSchema().getColumnInfo(RuleImpl.class);
        long pkColumnIndex = columnInfo.primaryKeyIndex;
        RuleImpl object = null;
        // Each element is cast to RuleImpl, so the iterator must yield only this model.
        while (objects.hasNext()) {
            object = (RuleImpl) objects.next();
            // Objects already in cache, for example ones repeated in the iterator, are skipped
            // entirely.
            if(!cache.containsKey(object)) {
                // Objects managed by this Realm file are recorded with their own row index and are
                // not rewritten.
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // Reset for each object, so one object's lookup result never carries over to the
                // next.
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$primaryKey();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // Duplicate keys are an error here too. Objects earlier in the batch have
                    // already been written by the time one is found.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // The cache entry is written before the field values, as in the single-object
                // insert.
                cache.put(object, rowIndex);
                String realmGet$uuid = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$uuid();
                if (realmGet$uuid != null) {
                    // Null strings are skipped per object, exactly as in the single insert.
                    Table.nativeSetString(tableNativePtr, columnInfo.uuidIndex, rowIndex, realmGet$uuid, false);
                }
                Date realmGet$creationDate = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$creationDate();
                if (realmGet$creationDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.creationDateIndex, rowIndex, realmGet$creationDate.getTime(), false);
                }
                String realmGet$creatorId = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$creatorId();
                if (realmGet$creatorId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.creatorIdIndex, rowIndex, realmGet$creatorId, false);
                }
                Date realmGet$modificationDate = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$modificationDate();
                if (realmGet$modificationDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.modificationDateIndex, rowIndex, realmGet$modificationDate.getTime(), false);
                }
                String realmGet$modificatorId = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$modificatorId();
                if (realmGet$modificatorId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.modificatorIdIndex, rowIndex, realmGet$modificatorId, false);
                }
                Date realmGet$invalidationDate = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$invalidationDate();
                if (realmGet$invalidationDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.invalidationDateIndex, rowIndex, realmGet$invalidationDate.getTime(), false);
                }
                String realmGet$invalidatorId = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$invalidatorId();
                if (realmGet$invalidatorId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.invalidatorIdIndex, rowIndex, realmGet$invalidatorId, false);
                }
                String realmGet$deviceCreatorId = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$deviceCreatorId();
                if (realmGet$deviceCreatorId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceCreatorIdIndex, rowIndex, realmGet$deviceCreatorId, false);
                }
                String realmGet$deviceModificatorId = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$deviceModificatorId();
                if (realmGet$deviceModificatorId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceModificatorIdIndex, rowIndex, realmGet$deviceModificatorId, false);
                }
                String realmGet$ruleName = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$ruleName();
                if (realmGet$ruleName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ruleNameIndex, rowIndex, realmGet$ruleName, false);
                }
                String realmGet$descriptions = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$descriptions();
                if (realmGet$descriptions != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionsIndex, rowIndex, realmGet$descriptions, false);
                }
                // Booleans are written for every object, with no null case.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.activeIndex, rowIndex, ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$active(), false);
                String realmGet$medicalContentType = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$medicalContentType();
                if (realmGet$medicalContentType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.medicalContentTypeIndex, rowIndex, realmGet$medicalContentType, false);
                }
                String realmGet$medicalContentId = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$medicalContentId();
                if (realmGet$medicalContentId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.medicalContentIdIndex, rowIndex, realmGet$medicalContentId, false);
                }
                String realmGet$destinationType = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$destinationType();
                if (realmGet$destinationType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.destinationTypeIndex, rowIndex, realmGet$destinationType, false);
                }
                String realmGet$destinationId = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$destinationId();
                if (realmGet$destinationId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.destinationIdIndex, rowIndex, realmGet$destinationId, false);
                }
                String realmGet$contentFilterType = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$contentFilterType();
                if (realmGet$contentFilterType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.contentFilterTypeIndex, rowIndex, realmGet$contentFilterType, false);
                }
                String realmGet$contentFilterId = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$contentFilterId();
                if (realmGet$contentFilterId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.contentFilterIdIndex, rowIndex, realmGet$contentFilterId, false);
                }
                String realmGet$ruleVisibility = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$ruleVisibility();
                if (realmGet$ruleVisibility != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ruleVisibilityIndex, rowIndex, realmGet$ruleVisibility, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.acceptedByDestinationIndex, rowIndex, ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$acceptedByDestination(), false);
                String realmGet$fallbackName = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$fallbackName();
                if (realmGet$fallbackName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fallbackNameIndex, rowIndex, realmGet$fallbackName, false);
                }
                String realmGet$userPrefKey = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$userPrefKey();
                if (realmGet$userPrefKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userPrefKeyIndex, rowIndex, realmGet$userPrefKey, false);
                }
                Date realmGet$destinationModificationDate = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$destinationModificationDate();
                if (realmGet$destinationModificationDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.destinationModificationDateIndex, rowIndex, realmGet$destinationModificationDate.getTime(), false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.notifyIndex, rowIndex, ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$notify(), false);
                String realmGet$actionOnSync = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$actionOnSync();
                if (realmGet$actionOnSync != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.actionOnSyncIndex, rowIndex, realmGet$actionOnSync, false);
                }
            }
        }
    }

    /**
     * Like insert, except that a row whose key matches is reused and overwritten instead of being
     * treated as an error. In the null branch, a null string or date is written with nativeSetNull
     * instead of being skipped.
     */
    public static long insertOrUpdate(Realm realm, RuleImpl object, Map<RealmModel,Long> cache) {
        // An object already managed by this Realm file returns its row index untouched.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RuleImpl.class);
        long tableNativePtr = table.getNativePtr();
        RuleImplColumnInfo columnInfo = (RuleImplColumnInfo) realm.getSchema().getColumnInfo(RuleImpl.class);
        long pkColumnIndex = columnInfo.primaryKeyIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$primaryKey();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        // Only a missing key creates a new row; a found row is overwritten one field at a time.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // The cache maps the object to the new or reused row index.
        cache.put(object, rowIndex);
        String realmGet$uuid = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$uuid();
        // Unlike insert, the null branch calls nativeSetNull instead of skipping, so a reused row
        // is not left holding its previous value for this column.
        if (realmGet$uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uuidIndex, rowIndex, realmGet$uuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.uuidIndex, rowIndex, false);
        }
        Date realmGet$creationDate = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$creationDate();
        if (realmGet$creationDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.creationDateIndex, rowIndex, realmGet$creationDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.creationDateIndex, rowIndex, false);
        }
        String realmGet$creatorId = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$creatorId();
        if (realmGet$creatorId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.creatorIdIndex, rowIndex, realmGet$creatorId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.creatorIdIndex, rowIndex, false);
        }
        Date realmGet$modificationDate = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$modificationDate();
        if (realmGet$modificationDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.modificationDateIndex, rowIndex, realmGet$modificationDate.getTime(), false);
        } else {
            // For a nullable column such as modificationDate, a null in the object clears a date
            // that an earlier write stored in the reused row.
            Table.nativeSetNull(tableNativePtr, columnInfo.modificationDateIndex, rowIndex, false);
        }
        String realmGet$modificatorId = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$modificatorId();
        if (realmGet$modificatorId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.modificatorIdIndex, rowIndex, realmGet$modificatorId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.modificatorIdIndex, rowIndex, false);
        }
        Date realmGet$invalidationDate = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$invalidationDate();
        if (realmGet$invalidationDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.invalidationDateIndex, rowIndex, realmGet$invalidationDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.invalidationDateIndex, rowIndex, false);
        }
        String realmGet$invalidatorId = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$invalidatorId();
        if (realmGet$invalidatorId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.invalidatorIdIndex, rowIndex, realmGet$invalidatorId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.invalidatorIdIndex, rowIndex, false);
        }
        String realmGet$deviceCreatorId = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$deviceCreatorId();
        if (realmGet$deviceCreatorId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceCreatorIdIndex, rowIndex, realmGet$deviceCreatorId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceCreatorIdIndex, rowIndex, false);
        }
        String realmGet$deviceModificatorId = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$deviceModificatorId();
        if (realmGet$deviceModificatorId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceModificatorIdIndex, rowIndex, realmGet$deviceModificatorId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceModificatorIdIndex, rowIndex, false);
        }
        String realmGet$ruleName = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$ruleName();
        if (realmGet$ruleName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ruleNameIndex, rowIndex, realmGet$ruleName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ruleNameIndex, rowIndex, false);
        }
        String realmGet$descriptions = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$descriptions();
        if (realmGet$descriptions != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionsIndex, rowIndex, realmGet$descriptions, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionsIndex, rowIndex, false);
        }
        // Booleans are written unconditionally, the same as in insert.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.activeIndex, rowIndex, ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$active(), false);
        String realmGet$medicalContentType = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$medicalContentType();
        if (realmGet$medicalContentType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.medicalContentTypeIndex, rowIndex, realmGet$medicalContentType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.medicalContentTypeIndex, rowIndex, false);
        }
        String realmGet$medicalContentId = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$medicalContentId();
        if (realmGet$medicalContentId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.medicalContentIdIndex, rowIndex, realmGet$medicalContentId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.medicalContentIdIndex, rowIndex, false);
        }
        String realmGet$destinationType = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$destinationType();
        if (realmGet$destinationType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.destinationTypeIndex, rowIndex, realmGet$destinationType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.destinationTypeIndex, rowIndex, false);
        }
        String realmGet$destinationId = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$destinationId();
        if (realmGet$destinationId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.destinationIdIndex, rowIndex, realmGet$destinationId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.destinationIdIndex, rowIndex, false);
        }
        String realmGet$contentFilterType = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$contentFilterType();
        if (realmGet$contentFilterType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contentFilterTypeIndex, rowIndex, realmGet$contentFilterType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contentFilterTypeIndex, rowIndex, false);
        }
        String realmGet$contentFilterId = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$contentFilterId();
        if (realmGet$contentFilterId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contentFilterIdIndex, rowIndex, realmGet$contentFilterId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contentFilterIdIndex, rowIndex, false);
        }
        String realmGet$ruleVisibility = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$ruleVisibility();
        if (realmGet$ruleVisibility != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ruleVisibilityIndex, rowIndex, realmGet$ruleVisibility, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ruleVisibilityIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.acceptedByDestinationIndex, rowIndex, ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$acceptedByDestination(), false);
        String realmGet$fallbackName = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$fallbackName();
        if (realmGet$fallbackName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fallbackNameIndex, rowIndex, realmGet$fallbackName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fallbackNameIndex, rowIndex, false);
        }
        String realmGet$userPrefKey = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$userPrefKey();
        if (realmGet$userPrefKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userPrefKeyIndex, rowIndex, realmGet$userPrefKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userPrefKeyIndex, rowIndex, false);
        }
        Date realmGet$destinationModificationDate = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$destinationModificationDate();
        if (realmGet$destinationModificationDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.destinationModificationDateIndex, rowIndex, realmGet$destinationModificationDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.destinationModificationDateIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.notifyIndex, rowIndex, ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$notify(), false);
        String realmGet$actionOnSync = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$actionOnSync();
        if (realmGet$actionOnSync != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.actionOnSyncIndex, rowIndex, realmGet$actionOnSync, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.actionOnSyncIndex, rowIndex, false);
        }
        // Returns the index of the row that was written, whether new or reused.
        return rowIndex;
    }

    /**
     * Batch insertOrUpdate. Table data is resolved once, then each object not already in cache is
     * written with the same reuse-or-create and null-writing rules as the single-object form.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RuleImpl.class);
        long tableNativePtr = table.getNativePtr();
        RuleImplColumnInfo columnInfo = (RuleImplColumnInfo) realm.getSchema().getColumnInfo(RuleImpl.class);
        long pkColumnIndex = columnInfo.primaryKeyIndex;
        RuleImpl object = null;
        while (objects.hasNext()) {
            object = (RuleImpl) objects.next();
            // Cached objects are skipped, so an object repeated in the iterator is written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of this Realm file keeps its row, and only its index is
                    // cached.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$primaryKey();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                // A matching key reuses the existing row; this path raises no duplicate error.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                // Cached before the field writes, matching the other insert paths.
                cache.put(object, rowIndex);
                String realmGet$uuid = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$uuid();
                if (realmGet$uuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.uuidIndex, rowIndex, realmGet$uuid, false);
                } else {
                    // Null values go through nativeSetNull here too, instead of leaving the reused
                    // row's value in place.
                    Table.nativeSetNull(tableNativePtr, columnInfo.uuidIndex, rowIndex, false);
                }
                Date realmGet$creationDate = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$creationDate();
                if (realmGet$creationDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.creationDateIndex, rowIndex, realmGet$creationDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.creationDateIndex, rowIndex, false);
                }
                String realmGet$creatorId = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$creatorId();
                if (realmGet$creatorId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.creatorIdIndex, rowIndex, realmGet$creatorId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.creatorIdIndex, rowIndex, false);
                }
                Date realmGet$modificationDate = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$modificationDate();
                if (realmGet$modificationDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.modificationDateIndex, rowIndex, realmGet$modificationDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.modificationDateIndex, rowIndex, false);
                }
                String realmGet$modificatorId = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$modificatorId();
                if (realmGet$modificatorId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.modificatorIdIndex, rowIndex, realmGet$modificatorId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.modificatorIdIndex, rowIndex, false);
                }
                Date realmGet$invalidationDate = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$invalidationDate();
                if (realmGet$invalidationDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.invalidationDateIndex, rowIndex, realmGet$invalidationDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.invalidationDateIndex, rowIndex, false);
                }
                String realmGet$invalidatorId = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$invalidatorId();
                if (realmGet$invalidatorId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.invalidatorIdIndex, rowIndex, realmGet$invalidatorId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.invalidatorIdIndex, rowIndex, false);
                }
                String realmGet$deviceCreatorId = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$deviceCreatorId();
                if (realmGet$deviceCreatorId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceCreatorIdIndex, rowIndex, realmGet$deviceCreatorId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deviceCreatorIdIndex, rowIndex, false);
                }
                String realmGet$deviceModificatorId = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$deviceModificatorId();
                if (realmGet$deviceModificatorId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceModificatorIdIndex, rowIndex, realmGet$deviceModificatorId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deviceModificatorIdIndex, rowIndex, false);
                }
                String realmGet$ruleName = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$ruleName();
                if (realmGet$ruleName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ruleNameIndex, rowIndex, realmGet$ruleName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ruleNameIndex, rowIndex, false);
                }
                String realmGet$descriptions = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$descriptions();
                if (realmGet$descriptions != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionsIndex, rowIndex, realmGet$descriptions, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.descriptionsIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.activeIndex, rowIndex, ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$active(), false);
                String realmGet$medicalContentType = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$medicalContentType();
                if (realmGet$medicalContentType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.medicalContentTypeIndex, rowIndex, realmGet$medicalContentType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.medicalContentTypeIndex, rowIndex, false);
                }
                String realmGet$medicalContentId = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$medicalContentId();
                if (realmGet$medicalContentId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.medicalContentIdIndex, rowIndex, realmGet$medicalContentId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.medicalContentIdIndex, rowIndex, false);
                }
                String realmGet$destinationType = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$destinationType();
                if (realmGet$destinationType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.destinationTypeIndex, rowIndex, realmGet$destinationType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.destinationTypeIndex, rowIndex, false);
                }
                String realmGet$destinationId = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$destinationId();
                if (realmGet$destinationId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.destinationIdIndex, rowIndex, realmGet$destinationId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.destinationIdIndex, rowIndex, false);
                }
                String realmGet$contentFilterType = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$contentFilterType();
                if (realmGet$contentFilterType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.contentFilterTypeIndex, rowIndex, realmGet$contentFilterType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.contentFilterTypeIndex, rowIndex, false);
                }
                String realmGet$contentFilterId = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$contentFilterId();
                if (realmGet$contentFilterId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.contentFilterIdIndex, rowIndex, realmGet$contentFilterId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.contentFilterIdIndex, rowIndex, false);
                }
                String realmGet$ruleVisibility = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$ruleVisibility();
                if (realmGet$ruleVisibility != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ruleVisibilityIndex, rowIndex, realmGet$ruleVisibility, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ruleVisibilityIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.acceptedByDestinationIndex, rowIndex, ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$acceptedByDestination(), false);
                String realmGet$fallbackName = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$fallbackName();
                if (realmGet$fallbackName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fallbackNameIndex, rowIndex, realmGet$fallbackName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fallbackNameIndex, rowIndex, false);
                }
                String realmGet$userPrefKey = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$userPrefKey();
                if (realmGet$userPrefKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userPrefKeyIndex, rowIndex, realmGet$userPrefKey, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userPrefKeyIndex, rowIndex, false);
                }
                Date realmGet$destinationModificationDate = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$destinationModificationDate();
                if (realmGet$destinationModificationDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.destinationModificationDateIndex, rowIndex, realmGet$destinationModificationDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.destinationModificationDateIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.notifyIndex, rowIndex, ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$notify(), false);
                String realmGet$actionOnSync = ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) object).realmGet$actionOnSync();
                if (realmGet$actionOnSync != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.actionOnSyncIndex, rowIndex, realmGet$actionOnSync, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.actionOnSyncIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged RuleImpl holding the values of realmObject, for use outside the Realm.
     * Every property in this layout is a scalar, so the values copied do not depend on depth; only
     * the cache bookkeeping does.
     */
    public static RuleImpl createDetachedCopy(RuleImpl realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past maxDepth, or for a null object, nothing is copied and null is returned. For
        // example, maxDepth 0 with currentDepth 1 gives null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache records each source's detached copy together with the shallowest depth at
        // which it was reached.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RuleImpl unmanagedObject;
        if(cachedObject == null) {
            unmanagedObject = new RuleImpl();
            // The new copy is recorded at the current depth before its fields are filled.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // An object already reached at this depth or a shallower one has a complete copy
                // for this depth, so that copy is returned unchanged.
                return (RuleImpl)cachedObject.object;
            }
            // An object now reached at a shallower depth than before, for example first at 3 and
            // now at 1, reuses the same instance, is refilled, and has its recorded depth lowered
            // to 1.
            unmanagedObject = (RuleImpl)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) unmanagedObject).realmSet$primaryKey(((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) realmObject).realmGet$primaryKey());
        ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) unmanagedObject).realmSet$uuid(((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) realmObject).realmGet$uuid());
        ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) unmanagedObject).realmSet$creationDate(((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) realmObject).realmGet$creationDate());
        ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) unmanagedObject).realmSet$creatorId(((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) realmObject).realmGet$creatorId());
        ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) unmanagedObject).realmSet$modificationDate(((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) realmObject).realmGet$modificationDate());
        ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) unmanagedObject).realmSet$modificatorId(((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) realmObject).realmGet$modificatorId());
        ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) unmanagedObject).realmSet$invalidationDate(((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) realmObject).realmGet$invalidationDate());
        ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) unmanagedObject).realmSet$invalidatorId(((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) realmObject).realmGet$invalidatorId());
        ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) unmanagedObject).realmSet$deviceCreatorId(((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) realmObject).realmGet$deviceCreatorId());
        ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) unmanagedObject).realmSet$deviceModificatorId(((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) realmObject).realmGet$deviceModificatorId());
        ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) unmanagedObject).realmSet$ruleName(((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) realmObject).realmGet$ruleName());
        ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) unmanagedObject).realmSet$descriptions(((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) realmObject).realmGet$descriptions());
        ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) unmanagedObject).realmSet$active(((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) realmObject).realmGet$active());
        ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) unmanagedObject).realmSet$medicalContentType(((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) realmObject).realmGet$medicalContentType());
        ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) unmanagedObject).realmSet$medicalContentId(((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) realmObject).realmGet$medicalContentId());
        ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) unmanagedObject).realmSet$destinationType(((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) realmObject).realmGet$destinationType());
        ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) unmanagedObject).realmSet$destinationId(((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) realmObject).realmGet$destinationId());
        ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) unmanagedObject).realmSet$contentFilterType(((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) realmObject).realmGet$contentFilterType());
        ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) unmanagedObject).realmSet$contentFilterId(((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) realmObject).realmGet$contentFilterId());
        ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) unmanagedObject).realmSet$ruleVisibility(((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) realmObject).realmGet$ruleVisibility());
        ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) unmanagedObject).realmSet$acceptedByDestination(((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) realmObject).realmGet$acceptedByDestination());
        ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) unmanagedObject).realmSet$fallbackName(((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) realmObject).realmGet$fallbackName());
        ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) unmanagedObject).realmSet$userPrefKey(((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) realmObject).realmGet$userPrefKey());
        ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) unmanagedObject).realmSet$destinationModificationDate(((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) realmObject).realmGet$destinationModificationDate());
        ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) unmanagedObject).realmSet$notify(((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) realmObject).realmGet$notify());
        ((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) unmanagedObject).realmSet$actionOnSync(((com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) realmObject).realmGet$actionOnSync());
        // The same instance is returned for every reference to realmObject within this detach
        // operation.
        return unmanagedObject;
    }

    /**
     * Copies every value of newObject onto the existing managed row of realmObject through one
     * OsObjectBuilder write, then returns realmObject. The primary key is passed too, and it
     * equals the row's key, because copyOrUpdate found the row by that key.
     */
    static RuleImpl update(Realm realm, RuleImplColumnInfo columnInfo, RuleImpl realmObject, RuleImpl newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface realmObjectTarget = (com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) realmObject;
        com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface realmObjectSource = (com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxyInterface) newObject;
        Table table = realm.getTable(RuleImpl.class);
        // The builder applies the caller's import flags when it writes onto the existing row.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.primaryKeyIndex, realmObjectSource.realmGet$primaryKey());
        // Every column is included, so a null in newObject replaces the stored value of a nullable
        // field.
        builder.addString(columnInfo.uuidIndex, realmObjectSource.realmGet$uuid());
        builder.addDate(columnInfo.creationDateIndex, realmObjectSource.realmGet$creationDate());
        builder.addString(columnInfo.creatorIdIndex, realmObjectSource.realmGet$creatorId());
        builder.addDate(columnInfo.modificationDateIndex, realmObjectSource.realmGet$modificationDate());
        builder.addString(columnInfo.modificatorIdIndex, realmObjectSource.realmGet$modificatorId());
        builder.addDate(columnInfo.invalidationDateIndex, realmObjectSource.realmGet$invalidationDate());
        builder.addString(columnInfo.invalidatorIdIndex, realmObjectSource.realmGet$invalidatorId());
        builder.addString(columnInfo.deviceCreatorIdIndex, realmObjectSource.realmGet$deviceCreatorId());
        builder.addString(columnInfo.deviceModificatorIdIndex, realmObjectSource.realmGet$deviceModificatorId());
        builder.addString(columnInfo.ruleNameIndex, realmObjectSource.realmGet$ruleName());
        builder.addString(columnInfo.descriptionsIndex, realmObjectSource.realmGet$descriptions());
        builder.addBoolean(columnInfo.activeIndex, realmObjectSource.realmGet$active());
        builder.addString(columnInfo.medicalContentTypeIndex, realmObjectSource.realmGet$medicalContentType());
        builder.addString(columnInfo.medicalContentIdIndex, realmObjectSource.realmGet$medicalContentId());
        builder.addString(columnInfo.destinationTypeIndex, realmObjectSource.realmGet$destinationType());
        builder.addString(columnInfo.destinationIdIndex, realmObjectSource.realmGet$destinationId());
        builder.addString(columnInfo.contentFilterTypeIndex, realmObjectSource.realmGet$contentFilterType());
        builder.addString(columnInfo.contentFilterIdIndex, realmObjectSource.realmGet$contentFilterId());
        builder.addString(columnInfo.ruleVisibilityIndex, realmObjectSource.realmGet$ruleVisibility());
        builder.addBoolean(columnInfo.acceptedByDestinationIndex, realmObjectSource.realmGet$acceptedByDestination());
        builder.addString(columnInfo.fallbackNameIndex, realmObjectSource.realmGet$fallbackName());
        builder.addString(columnInfo.userPrefKeyIndex, realmObjectSource.realmGet$userPrefKey());
        builder.addDate(columnInfo.destinationModificationDateIndex, realmObjectSource.realmGet$destinationModificationDate());
        builder.addBoolean(columnInfo.notifyIndex, realmObjectSource.realmGet$notify());
        builder.addString(columnInfo.actionOnSyncIndex, realmObjectSource.realmGet$actionOnSync());

        // Writes all collected values onto the row of realmObject in one call; nothing is stored
        // before this point.
        builder.updateExistingObject();
        // The caller gets the managed object back, not newObject.
        return realmObject;
    }

    /**
     * Lists every property as {name:value} pairs inside "RuleImpl = proxy[...]", reading each
     * value through its getter.
     */
    @Override
    public String toString() {
        // A deleted object or a closed Realm yields this fixed text instead of letting the getters
        // throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // For example, a row with key k1 and uuid u1 begins "RuleImpl =
        // proxy[{primaryKey:k1},{uuid:u1},".
        StringBuilder stringBuilder = new StringBuilder("RuleImpl = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("primaryKey:");
        stringBuilder.append(realmGet$primaryKey());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("uuid:");
        stringBuilder.append(realmGet$uuid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("creationDate:");
        stringBuilder.append(realmGet$creationDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("creatorId:");
        stringBuilder.append(realmGet$creatorId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("modificationDate:");
        // Nullable fields print the word null explicitly. The getter is called twice, once for the
        // test and once for the value.
        stringBuilder.append(realmGet$modificationDate() != null ? realmGet$modificationDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("modificatorId:");
        stringBuilder.append(realmGet$modificatorId() != null ? realmGet$modificatorId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("invalidationDate:");
        stringBuilder.append(realmGet$invalidationDate() != null ? realmGet$invalidationDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("invalidatorId:");
        stringBuilder.append(realmGet$invalidatorId() != null ? realmGet$invalidatorId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("deviceCreatorId:");
        stringBuilder.append(realmGet$deviceCreatorId() != null ? realmGet$deviceCreatorId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("deviceModificatorId:");
        stringBuilder.append(realmGet$deviceModificatorId() != null ? realmGet$deviceModificatorId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("ruleName:");
        stringBuilder.append(realmGet$ruleName() != null ? realmGet$ruleName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("descriptions:");
        stringBuilder.append(realmGet$descriptions() != null ? realmGet$descriptions() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("active:");
        // Booleans print as true or false.
        stringBuilder.append(realmGet$active());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("medicalContentType:");
        stringBuilder.append(realmGet$medicalContentType() != null ? realmGet$medicalContentType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("medicalContentId:");
        stringBuilder.append(realmGet$medicalContentId() != null ? realmGet$medicalContentId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("destinationType:");
        stringBuilder.append(realmGet$destinationType() != null ? realmGet$destinationType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("destinationId:");
        stringBuilder.append(realmGet$destinationId() != null ? realmGet$destinationId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("contentFilterType:");
        stringBuilder.append(realmGet$contentFilterType() != null ? realmGet$contentFilterType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("contentFilterId:");
        stringBuilder.append(realmGet$contentFilterId() != null ? realmGet$contentFilterId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("ruleVisibility:");
        stringBuilder.append(realmGet$ruleVisibility() != null ? realmGet$ruleVisibility() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("acceptedByDestination:");
        stringBuilder.append(realmGet$acceptedByDestination());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("fallbackName:");
        stringBuilder.append(realmGet$fallbackName() != null ? realmGet$fallbackName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("userPrefKey:");
        stringBuilder.append(realmGet$userPrefKey() != null ? realmGet$userPrefKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("destinationModificationDate:");
        stringBuilder.append(realmGet$destinationModificationDate() != null ? realmGet$destinationModificationDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("notify:");
        stringBuilder.append(realmGet$notify());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("actionOnSync:");
        stringBuilder.append(realmGet$actionOnSync() != null ? realmGet$actionOnSync() : "null");
        stringBuilder.append("}");
        // Closes the list; no comma follows the last field.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy's state to Realm code such as copyOrUpdate and insert, which read its
     * Realm and row through it.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, the table name and the row index, which are the same three values
     * that equals compares, so equal proxies hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Uses the 17/31 combination: result = 31 * (31 * (31 * 17 + h(path)) + h(table)) +
        // rowHash, with a null string counted as 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int. Index 5 gives 5, while index 4294967297 (2^32 + 1)
        // gives (2^32 + 1) ^ 1 = 2^32, whose int cast is 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row: the same Realm path, the same table
     * name and the same row index. Field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another proxy of exactly this class can be equal; a plain RuleImpl with the same
        // values is not.
        if (o == null || getClass() != o.getClass()) return false;

        com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxy aRuleImpl = (com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRuleImpl.proxyState.getRealm$realm().getPath();
        // Null-aware comparison: two null paths count as equal, but a null and a non-null do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRuleImpl.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is checked last, so the same path and table with a different index mean a
        // different object.
        if (proxyState.getRow$realm().getIndex() != aRuleImpl.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
