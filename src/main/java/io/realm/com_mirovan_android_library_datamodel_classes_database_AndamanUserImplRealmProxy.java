/*
 * Binds the AndamanUserImpl model to a 26-column Realm table. On a managed instance each field
 * accessor works on the bound Row through ProxyState, using column indexes from
 * AndamanUserImplColumnInfo. Data enters through JSON parsing, through copyOrUpdate (a new row via
 * copy, or an overwrite via update keyed on primaryKey), and through the insert and insertOrUpdate
 * methods, which write through the native table pointer and return row indexes. createDetachedCopy
 * copies values back out to an unmanaged object. Before each proxy is constructed here, the
 * thread-local BaseRealm.objectContext is filled, and it is cleared afterwards;
 * realm$injectObjectContext reads it in between.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.mirovan.android.library.datamodel.classes.database.AndamanUserImpl;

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
 * Subclasses the model so a managed instance can be passed wherever AndamanUserImpl is expected,
 * with field access served from the database row instead of Java fields. The static methods below
 * cast model objects to the proxy interface implemented here, so they can read and write values
 * the same way whether the object is this proxy or a plain unmanaged instance.
 */
public class com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxy extends AndamanUserImpl
    implements RealmObjectProxy, com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface {

    /**
     * Holds the column index of each persisted field for the schema of an opened file. The indexes
     * come from name lookups at runtime, so they need not follow the order in which the fields are
     * declared here. An instance reaches each proxy through the object context and is passed to
     * the static copy and update methods.
     */
    static final class AndamanUserImplColumnInfo extends ColumnInfo {
        /**
         * Index of the primary-key column. Every primary-key search and keyed row creation in this
         * file goes through this value: findFirstString, nativeFindFirstString and
         * createRowWithPrimaryKey.
         */
        long primaryKeyIndex;
        long uuidIndex;
        long creationDateIndex;
        long creatorIdIndex;
        long modificationDateIndex;
        long modificatorIdIndex;
        long invalidationDateIndex;
        long invalidatorIdIndex;
        long firstNameIndex;
        long lastNameIndex;
        long addressIndex;
        long addressNumberIndex;
        long addressBoxIndex;
        long addressZipIndex;
        long addressTownIndex;
        long addressCountryIndex;
        long phonePersonalIndex;
        long mailPersonalIndex;
        long phoneProfessionalIndex;
        long mailProfessionalIndex;
        long doctorFunctionIndex;
        long birthDateIndex;
        long acceptanceIndex;
        long invitationIndex;
        long typeIndex;
        long pictureIndex;
        /**
         * Not a field column but the highest column index reported by the schema. copy and update
         * size their OsObjectBuilder with it.
         */
        long maxColumnIndexValue;

        AndamanUserImplColumnInfo(OsSchemaInfo schemaInfo) {
            // 26 equals the number of addColumnDetails calls that follow and the property count
            // passed to the schema builder in createExpectedObjectSchemaInfo. Keep these, the
            // field list and copy(ColumnInfo, ColumnInfo) in step when a persisted field is added
            // or removed.
            super(26);
            // Looks the class up under the internal name "AndamanUserImpl". getSimpleClassName
            // returns the same string and ClassNameHelper holds it.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AndamanUserImpl");
            // Each call registers a field by passing the same string as both its Java name and its
            // stored column name, and returns that column's index in this schema. Every getter,
            // setter and insert path uses the returned value to address the column.
            this.primaryKeyIndex = addColumnDetails("primaryKey", "primaryKey", objectSchemaInfo);
            this.uuidIndex = addColumnDetails("uuid", "uuid", objectSchemaInfo);
            this.creationDateIndex = addColumnDetails("creationDate", "creationDate", objectSchemaInfo);
            this.creatorIdIndex = addColumnDetails("creatorId", "creatorId", objectSchemaInfo);
            this.modificationDateIndex = addColumnDetails("modificationDate", "modificationDate", objectSchemaInfo);
            this.modificatorIdIndex = addColumnDetails("modificatorId", "modificatorId", objectSchemaInfo);
            this.invalidationDateIndex = addColumnDetails("invalidationDate", "invalidationDate", objectSchemaInfo);
            this.invalidatorIdIndex = addColumnDetails("invalidatorId", "invalidatorId", objectSchemaInfo);
            this.firstNameIndex = addColumnDetails("firstName", "firstName", objectSchemaInfo);
            this.lastNameIndex = addColumnDetails("lastName", "lastName", objectSchemaInfo);
            this.addressIndex = addColumnDetails("address", "address", objectSchemaInfo);
            this.addressNumberIndex = addColumnDetails("addressNumber", "addressNumber", objectSchemaInfo);
            this.addressBoxIndex = addColumnDetails("addressBox", "addressBox", objectSchemaInfo);
            this.addressZipIndex = addColumnDetails("addressZip", "addressZip", objectSchemaInfo);
            this.addressTownIndex = addColumnDetails("addressTown", "addressTown", objectSchemaInfo);
            this.addressCountryIndex = addColumnDetails("addressCountry", "addressCountry", objectSchemaInfo);
            this.phonePersonalIndex = addColumnDetails("phonePersonal", "phonePersonal", objectSchemaInfo);
            this.mailPersonalIndex = addColumnDetails("mailPersonal", "mailPersonal", objectSchemaInfo);
            this.phoneProfessionalIndex = addColumnDetails("phoneProfessional", "phoneProfessional", objectSchemaInfo);
            this.mailProfessionalIndex = addColumnDetails("mailProfessional", "mailProfessional", objectSchemaInfo);
            this.doctorFunctionIndex = addColumnDetails("doctorFunction", "doctorFunction", objectSchemaInfo);
            this.birthDateIndex = addColumnDetails("birthDate", "birthDate", objectSchemaInfo);
            this.acceptanceIndex = addColumnDetails("acceptance", "acceptance", objectSchemaInfo);
            this.invitationIndex = addColumnDetails("invitation", "invitation", objectSchemaInfo);
            this.typeIndex = addColumnDetails("type", "type", objectSchemaInfo);
            this.pictureIndex = addColumnDetails("picture", "picture", objectSchemaInfo);
            // Taken straight from the schema object rather than computed as the largest of the
            // indexes assigned above.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used by copy(boolean). It passes src and the mutable flag to the base
         * class, then copy(src, this) fills in the 26 indexes and maxColumnIndexValue.
         */
        AndamanUserImplColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new AndamanUserImplColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AndamanUserImplColumnInfo src = (AndamanUserImplColumnInfo) rawSrc;
            final AndamanUserImplColumnInfo dst = (AndamanUserImplColumnInfo) rawDst;
            dst.primaryKeyIndex = src.primaryKeyIndex;
            dst.uuidIndex = src.uuidIndex;
            dst.creationDateIndex = src.creationDateIndex;
            dst.creatorIdIndex = src.creatorIdIndex;
            dst.modificationDateIndex = src.modificationDateIndex;
            dst.modificatorIdIndex = src.modificatorIdIndex;
            dst.invalidationDateIndex = src.invalidationDateIndex;
            dst.invalidatorIdIndex = src.invalidatorIdIndex;
            dst.firstNameIndex = src.firstNameIndex;
            dst.lastNameIndex = src.lastNameIndex;
            dst.addressIndex = src.addressIndex;
            dst.addressNumberIndex = src.addressNumberIndex;
            dst.addressBoxIndex = src.addressBoxIndex;
            dst.addressZipIndex = src.addressZipIndex;
            dst.addressTownIndex = src.addressTownIndex;
            dst.addressCountryIndex = src.addressCountryIndex;
            dst.phonePersonalIndex = src.phonePersonalIndex;
            dst.mailPersonalIndex = src.mailPersonalIndex;
            dst.phoneProfessionalIndex = src.phoneProfessionalIndex;
            dst.mailProfessionalIndex = src.mailProfessionalIndex;
            dst.doctorFunctionIndex = src.doctorFunctionIndex;
            dst.birthDateIndex = src.birthDateIndex;
            dst.acceptanceIndex = src.acceptanceIndex;
            dst.invitationIndex = src.invitationIndex;
            dst.typeIndex = src.typeIndex;
            dst.pictureIndex = src.pictureIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class initializes and then returned as-is. It describes the table this
     * proxy expects and does not depend on any opened Realm.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Stays null until realm$injectObjectContext runs. The getters and setters read their column
     * indexes from it.
     */
    private AndamanUserImplColumnInfo columnInfo;
    /**
     * Binding to the realm, the row, the default-value flag and the excluded fields. It is
     * assigned only in realm$injectObjectContext, and once it is non-null, later injection calls
     * return early.
     */
    private ProxyState<AndamanUserImpl> proxyState;

    /**
     * Takes no arguments because the realm and row come from the thread-local object context. Each
     * construction in this file is preceded by BaseRealm.objectContext.get().set(...) and followed
     * by clear(), as in newProxyInstance.
     */
    com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxy() {
        // proxyState is assigned only in realm$injectObjectContext, so that method must already
        // have run during the superclass constructor for this call to succeed. The field has no
        // initializer, so a value set there survives. Marking construction finished moves the
        // setters from the default-value branch to the checked row-write branch.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return keeps the first binding. Without it, a later call made with a cleared
        // or different context would replace the row this proxy points at.
        if (this.proxyState != null) {
            return;
        }

        // Values are copied out of the context at once, because the constructing code clears the
        // context as soon as the constructor returns.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was filled with this model's column info, as each
        // objectContext.set call in this file does.
        columnInfo = (AndamanUserImplColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<AndamanUserImpl>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Read by the setters while construction is under way. False makes them drop values
        // assigned during construction; true lets those values be written into the row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$primaryKey() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.primaryKeyIndex);
    }

    @Override
    public void realmSet$primaryKey(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field is acceptable.
            return;
        }

        // As this is a primary key in Realm, it can only be changed before the object is persisted.
        proxyState.getRealm$realm().checkIfValid();
        // The validity check above runs first, so a closed Realm raises that error instead of this
        // one.
        throw new RealmException("Primary key field 'primaryKey' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$uuid() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.uuidIndex);
    }

    @Override
    public void realmSet$uuid(String value) {
        // This branch covers calls made before the proxy's constructor reaches
        // setConstructionFinished, such as assignments in the model's own constructor or field
        // initializers.
        if (proxyState.isUnderConstruction()) {
            // When the constructing code refused default values, as newProxyInstance and the
            // update paths do, the incoming value is discarded. That way the model's initial
            // values cannot overwrite a row that already holds data.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Checked before anything is written because uuid is required. A rejected null leaves
            // the row untouched.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'uuid' to null.");
            }
            // Writes through the Table with the row's index instead of through the Row. The
            // trailing true flags the write as a default value.
            row.getTable().setString(columnInfo.uuidIndex, row.getIndex(), value, true);
            return;
        }

        // After construction the Realm is checked first, so on a closed or wrong-thread instance
        // that error comes before the null check.
        proxyState.getRealm$realm().checkIfValid();
        // For example, a JSON object with "uuid": null passed to createOrUpdateUsingJsonObject
        // ends here with IllegalArgumentException.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'uuid' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.uuidIndex, value);
    }

    @Override
    public Date realmGet$creationDate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDate(columnInfo.creationDateIndex);
    }

    @Override
    public void realmSet$creationDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'creationDate' to null.");
            }
            row.getTable().setDate(columnInfo.creationDateIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'creationDate' to null.");
        }
        proxyState.getRow$realm().setDate(columnInfo.creationDateIndex, value);
    }

    @Override
    public String realmGet$creatorId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.creatorIdIndex);
    }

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
            row.getTable().setString(columnInfo.creatorIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'creatorId' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.creatorIdIndex, value);
    }

    @Override
    public Date realmGet$modificationDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.modificationDateIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo.modificationDateIndex);
    }

    @Override
    public void realmSet$modificationDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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

    @Override
    public String realmGet$modificatorId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.modificatorIdIndex);
    }

    @Override
    public void realmSet$modificatorId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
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

    @Override
    public Date realmGet$invalidationDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.invalidationDateIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo.invalidationDateIndex);
    }

    @Override
    public void realmSet$invalidationDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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

    @Override
    public String realmGet$invalidatorId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.invalidatorIdIndex);
    }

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

    @Override
    public String realmGet$firstName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.firstNameIndex);
    }

    @Override
    public void realmSet$firstName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.firstNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.firstNameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.firstNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.firstNameIndex, value);
    }

    @Override
    public String realmGet$lastName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.lastNameIndex);
    }

    @Override
    public void realmSet$lastName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lastNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.lastNameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lastNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.lastNameIndex, value);
    }

    @Override
    public String realmGet$address() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.addressIndex);
    }

    @Override
    public void realmSet$address(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.addressIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.addressIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.addressIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.addressIndex, value);
    }

    @Override
    public String realmGet$addressNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.addressNumberIndex);
    }

    @Override
    public void realmSet$addressNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.addressNumberIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.addressNumberIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.addressNumberIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.addressNumberIndex, value);
    }

    @Override
    public String realmGet$addressBox() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.addressBoxIndex);
    }

    @Override
    public void realmSet$addressBox(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.addressBoxIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.addressBoxIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.addressBoxIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.addressBoxIndex, value);
    }

    @Override
    public String realmGet$addressZip() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.addressZipIndex);
    }

    @Override
    public void realmSet$addressZip(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.addressZipIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.addressZipIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.addressZipIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.addressZipIndex, value);
    }

    @Override
    public String realmGet$addressTown() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.addressTownIndex);
    }

    @Override
    public void realmSet$addressTown(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.addressTownIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.addressTownIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.addressTownIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.addressTownIndex, value);
    }

    @Override
    public String realmGet$addressCountry() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.addressCountryIndex);
    }

    @Override
    public void realmSet$addressCountry(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.addressCountryIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.addressCountryIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.addressCountryIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.addressCountryIndex, value);
    }

    @Override
    public String realmGet$phonePersonal() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.phonePersonalIndex);
    }

    @Override
    public void realmSet$phonePersonal(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.phonePersonalIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.phonePersonalIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.phonePersonalIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.phonePersonalIndex, value);
    }

    @Override
    public String realmGet$mailPersonal() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.mailPersonalIndex);
    }

    @Override
    public void realmSet$mailPersonal(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mailPersonalIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.mailPersonalIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mailPersonalIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mailPersonalIndex, value);
    }

    @Override
    public String realmGet$phoneProfessional() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.phoneProfessionalIndex);
    }

    @Override
    public void realmSet$phoneProfessional(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.phoneProfessionalIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.phoneProfessionalIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.phoneProfessionalIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.phoneProfessionalIndex, value);
    }

    @Override
    public String realmGet$mailProfessional() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.mailProfessionalIndex);
    }

    @Override
    public void realmSet$mailProfessional(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mailProfessionalIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.mailProfessionalIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mailProfessionalIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mailProfessionalIndex, value);
    }

    @Override
    public String realmGet$doctorFunction() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.doctorFunctionIndex);
    }

    @Override
    public void realmSet$doctorFunction(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.doctorFunctionIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.doctorFunctionIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.doctorFunctionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.doctorFunctionIndex, value);
    }

    @Override
    public Date realmGet$birthDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.birthDateIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo.birthDateIndex);
    }

    @Override
    public void realmSet$birthDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.birthDateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.birthDateIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.birthDateIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.birthDateIndex, value);
    }

    @Override
    public String realmGet$acceptance() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.acceptanceIndex);
    }

    @Override
    public void realmSet$acceptance(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.acceptanceIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.acceptanceIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.acceptanceIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.acceptanceIndex, value);
    }

    @Override
    public String realmGet$invitation() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.invitationIndex);
    }

    @Override
    public void realmSet$invitation(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.invitationIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.invitationIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.invitationIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.invitationIndex, value);
    }

    @Override
    public String realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.typeIndex);
    }

    @Override
    public void realmSet$type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.typeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.typeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.typeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.typeIndex, value);
    }

    @Override
    public byte[] realmGet$picture() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBinaryByteArray(columnInfo.pictureIndex);
    }

    @Override
    public void realmSet$picture(byte[] value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pictureIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setBinaryByteArray(columnInfo.pictureIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pictureIndex);
            return;
        }
        proxyState.getRow$realm().setBinaryByteArray(columnInfo.pictureIndex, value);
    }

    /**
     * Describes the table this proxy expects, with one persisted property per model field in the
     * same order as the column registrations above. The three booleans after the type read as
     * primary key, indexed and required.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Names the class "AndamanUserImpl" and declares 26 persisted properties and 0 computed
        // ones; the 26 equals the count of addPersistedProperty calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AndamanUserImpl", 26, 0);
        // Primary key, indexed and required, so primaryKey is the unique string by which
        // copyOrUpdate, the JSON paths and the insert methods locate rows.
        builder.addPersistedProperty("primaryKey", RealmFieldType.STRING, true, true, true);
        // Indexed and required but not a key, so the schema itself adds no uniqueness for uuid,
        // and null is refused, which is why realmSet$uuid throws on null.
        builder.addPersistedProperty("uuid", RealmFieldType.STRING, false, true, true);
        // creationDate: indexed and required, matching the null checks in its setter and the
        // unguarded read in its getter.
        builder.addPersistedProperty("creationDate", RealmFieldType.DATE, false, true, true);
        // creatorId: required but not indexed.
        builder.addPersistedProperty("creatorId", RealmFieldType.STRING, false, false, true);
        // From here on every property is false, false, false: an optional, unindexed column, which
        // is why the matching setters accept null.
        builder.addPersistedProperty("modificationDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("modificatorId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("invalidationDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("invalidatorId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("firstName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("lastName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("address", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("addressNumber", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("addressBox", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("addressZip", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("addressTown", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("addressCountry", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("phonePersonal", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("mailPersonal", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("phoneProfessional", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("mailProfessional", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("doctorFunction", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("birthDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("acceptance", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("invitation", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("type", RealmFieldType.STRING, false, false, false);
        // picture is a binary column, matching the byte[] accessors.
        builder.addPersistedProperty("picture", RealmFieldType.BINARY, false, false, false);
        return builder.build();
    }

    /**
     * Returns the instance built at class initialization; no new object is made per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column indexes against the schema of an opened file, so the result reflects that
     * file, while getExpectedObjectSchemaInfo does not depend on one.
     */
    public static AndamanUserImplColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AndamanUserImplColumnInfo(schemaInfo);
    }

    /**
     * Returns the same internal name used for the schema lookup in the column info constructor.
     */
    public static String getSimpleClassName() {
        return "AndamanUserImpl";
    }

    /**
     * Exposes the internal class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "AndamanUserImpl";
    }

    /**
     * Creates a managed object from a JSON object, or reuses one when update is true and a row
     * with the JSON primaryKey exists, then applies each JSON property that is present. Missing
     * properties keep the object's current values; explicit JSON nulls are passed to the setter,
     * so required fields throw. For example, {"primaryKey":"k","firstName":null} with update true
     * and an existing row k clears firstName and leaves the other columns as they were.
     */
    @SuppressWarnings("cast")
    public static AndamanUserImpl createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
        boolean update)
        throws JSONException {
        // An empty list, so no field is excluded when a new object is created below.
        final List<String> excludeFields = Collections.<String> emptyList();
        com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(AndamanUserImpl.class);
            AndamanUserImplColumnInfo columnInfo = (AndamanUserImplColumnInfo) realm.getSchema().getColumnInfo(AndamanUserImpl.class);
            long pkColumnIndex = columnInfo.primaryKeyIndex;
            // Starts as NO_MATCH so that a null or missing key falls through to creation below.
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for an explicit null and for a missing key, so
            // neither case searches the table.
            if (!json.isNull("primaryKey")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("primaryKey"));
            }
            // A row with this key exists, so a proxy is bound to it instead of creating a new row.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // false refuses default values, so the model constructor's initial field
                    // values cannot overwrite the stored columns of the found row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(AndamanUserImpl.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxy();
                } finally {
                    // The finally block clears the thread-local context even if construction
                    // throws, so the next proxy built on this thread does not pick up this row.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row had the key, so a new object is created.
        if (obj == null) {
            // has is false only for a missing key, so an explicit "primaryKey": null gets past
            // this check and creates an object with a null key.
            if (!json.has("primaryKey")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'primaryKey'.");
            }
            if (json.isNull("primaryKey")) {
                // The true argument accepts default values, so the model's initial field values
                // are written into the new row before the JSON values below are applied.
                obj = (io.realm.com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxy) realm.createObjectInternal(AndamanUserImpl.class, null, true, excludeFields);
            } else {
                obj = (io.realm.com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxy) realm.createObjectInternal(AndamanUserImpl.class, json.getString("primaryKey"), true, excludeFields);
            }
        }
        // Each block follows one rule: no key leaves the field alone, a JSON null calls the setter
        // with null, and any other value is converted and set. Here "uuid": null throws from
        // realmSet$uuid because uuid is required.
        if (json.has("uuid")) {
            if (json.isNull("uuid")) {
                ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface) obj).realmSet$uuid(null);
            } else {
                ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface) obj).realmSet$uuid((String) json.getString("uuid"));
            }
        }
        // Dates accept two forms. A JSON string is parsed by JsonUtils.stringToDate; anything else
        // is read with getLong as milliseconds, for example 1000 becomes new Date(1000).
        if (json.has("creationDate")) {
            if (json.isNull("creationDate")) {
                ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface) obj).realmSet$creationDate(null);
            } else {
                Object timestamp = json.get("creationDate");
                // Checking the runtime type chooses the conversion; a value that is neither string
                // nor number, such as a boolean, makes getLong throw JSONException.
                if (timestamp instanceof String) {
                    ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface) obj).realmSet$creationDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface) obj).realmSet$creationDate(new Date(json.getLong("creationDate")));
                }
            }
        }
        // creatorId is required, so a JSON null here throws IllegalArgumentException from the
        // setter.
        if (json.has("creatorId")) {
            if (json.isNull("creatorId")) {
                ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface) obj).realmSet$creatorId(null);
            } else {
                ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface) obj).realmSet$creatorId((String) json.getString("creatorId"));
            }
        }
        // Same two date forms as creationDate, but the column is nullable, so a JSON null clears
        // it.
        if (json.has("modificationDate")) {
            if (json.isNull("modificationDate")) {
                ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface) obj).realmSet$modificationDate(null);
            } else {
                Object timestamp = json.get("modificationDate");
                if (timestamp instanceof String) {
                    ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface) obj).realmSet$modificationDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface) obj).realmSet$modificationDate(new Date(json.getLong("modificationDate")));
                }
            }
        }
        // Nullable string: JSON null clears modificatorId, any other value is read with getString.
        if (json.has("modificatorId")) {
            if (json.isNull("modificatorId")) {
                ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface) obj).realmSet$modificatorId(null);
            } else {
                ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface) obj).realmSet$modificatorId((String) json.getString("modificatorId"));
            }
        }
        // Handled like modificationDate: null clears, a string is parsed, a number is taken as
        // milliseconds.
        if (json.has("invalidationDate")) {
            if (json.isNull("invalidationDate")) {
                ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface) obj).realmSet$invalidationDate(null);
            } else {
                Object timestamp = json.get("invalidationDate");
                if (timestamp instanceof String) {
                    ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface) obj).realmSet$invalidationDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface) obj).realmSet$invalidationDate(new Date(json.getLong("invalidationDate")));
                }
            }
        }
        if (json.has("invalidatorId")) {
            if (json.isNull("invalidatorId")) {
                ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface) obj).realmSet$invalidatorId(null);
            } else {
                ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface) obj).realmSet$invalidatorId((String) json.getString("invalidatorId"));
            }
        }
        // Nullable strings from here on, through doctorFunction, follow the same null-clears,
        // value-sets rule.
        if (json.has("firstName")) {
            if (json.isNull("firstName")) {
                ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface) obj).realmSet$firstName(null);
            } else {
                ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface) obj).realmSet$firstName((String) json.getString("firstName"));
            }
        }
        if (json.has("lastName")) {
            if (json.isNull("lastName")) {
                ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface) obj).realmSet$lastName(null);
            } else {
                ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface) obj).realmSet$lastName((String) json.getString("lastName"));
            }
        }
        if (json.has("address")) {
            if (json.isNull("address")) {
                ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface) obj).realmSet$address(null);
            } else {
                ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface) obj).realmSet$address((String) json.getString("address"));
            }
        }
        if (json.has("addressNumber")) {
            if (json.isNull("addressNumber")) {
                ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface) obj).realmSet$addressNumber(null);
            } else {
                ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface) obj).realmSet$addressNumber((String) json.getString("addressNumber"));
            }
        }
        if (json.has("addressBox")) {
            if (json.isNull("addressBox")) {
                ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface) obj).realmSet$addressBox(null);
            } else {
                ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface) obj).realmSet$addressBox((String) json.getString("addressBox"));
            }
        }
        if (json.has("addressZip")) {
            if (json.isNull("addressZip")) {
                ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface) obj).realmSet$addressZip(null);
            } else {
                ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface) obj).realmSet$addressZip((String) json.getString("addressZip"));
            }
        }
        if (json.has("addressTown")) {
            if (json.isNull("addressTown")) {
                ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface) obj).realmSet$addressTown(null);
            } else {
                ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface) obj).realmSet$addressTown((String) json.getString("addressTown"));
            }
        }
        if (json.has("addressCountry")) {
            if (json.isNull("addressCountry")) {
                ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface) obj).realmSet$addressCountry(null);
            } else {
                ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface) obj).realmSet$addressCountry((String) json.getString("addressCountry"));
            }
        }
        if (json.has("phonePersonal")) {
            if (json.isNull("phonePersonal")) {
                ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface) obj).realmSet$phonePersonal(null);
            } else {
                ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface) obj).realmSet$phonePersonal((String) json.getString("phonePersonal"));
            }
        }
        if (json.has("mailPersonal")) {
            if (json.isNull("mailPersonal")) {
                ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface) obj).realmSet$mailPersonal(null);
            } else {
                ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface) obj).realmSet$mailPersonal((String) json.getString("mailPersonal"));
            }
        }
        if (json.has("phoneProfessional")) {
            if (json.isNull("phoneProfessional")) {
                ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface) obj).realmSet$phoneProfessional(null);
            } else {
                ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface) obj).realmSet$phoneProfessional((String) json.getString("phoneProfessional"));
            }
        }
        if (json.has("mailProfessional")) {
            if (json.isNull("mailProfessional")) {
                ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface) obj).realmSet$mailProfessional(null);
            } else {
                ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface) obj).realmSet$mailProfessional((String) json.getString("mailProfessional"));
            }
        }
        if (json.has("doctorFunction")) {
            if (json.isNull("doctorFunction")) {
                ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface) obj).realmSet$doctorFunction(null);
            } else {
                ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface) obj).realmSet$doctorFunction((String) json.getString("doctorFunction"));
            }
        }
        // The third nullable date, converted the same way as modificationDate and
        // invalidationDate.
        if (json.has("birthDate")) {
            if (json.isNull("birthDate")) {
                ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface) obj).realmSet$birthDate(null);
            } else {
                Object timestamp = json.get("birthDate");
                if (timestamp instanceof String) {
                    ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface) obj).realmSet$birthDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface) obj).realmSet$birthDate(new Date(json.getLong("birthDate")));
                }
            }
        }
        // acceptance, invitation and type below are nullable strings set straight from getString.
        if (json.has("acceptance")) {
            if (json.isNull("acceptance")) {
                ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface) obj).realmSet$acceptance(null);
            } else {
                ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface) obj).realmSet$acceptance((String) json.getString("acceptance"));
            }
        }
        if (json.has("invitation")) {
            if (json.isNull("invitation")) {
                ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface) obj).realmSet$invitation(null);
            } else {
                ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface) obj).realmSet$invitation((String) json.getString("invitation"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface) obj).realmSet$type(null);
            } else {
                ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface) obj).realmSet$type((String) json.getString("type"));
            }
        }
        // The JSON value is read as text and turned into bytes by JsonUtils.stringToBytes; a JSON
        // null clears the binary column.
        if (json.has("picture")) {
            if (json.isNull("picture")) {
                ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface) obj).realmSet$picture(null);
            } else {
                ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface) obj).realmSet$picture(JsonUtils.stringToBytes((String) json.getString("picture")));
            }
        }
        // Returns the proxy, found or new, with the JSON values already written. JSON keys that
        // match no field are ignored.
        return obj;
    }

    /**
     * Parses one JSON object from the stream into an unmanaged AndamanUserImpl and only then
     * copies it into the Realm. A parse error or a missing primaryKey therefore leaves the Realm
     * untouched. Unlike createOrUpdateUsingJsonObject, this path has no update flag; persisting
     * goes through copyToRealm.
     */
    @SuppressWarnings("cast")
    public static AndamanUserImpl createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Set when the name appears at all, even with a null value, so {"primaryKey": null} passes
        // the final check.
        boolean jsonHasPrimaryKey = false;
        // A plain model instance rather than a proxy, so nothing reaches the database until
        // copyToRealm at the end.
        AndamanUserImpl obj = new AndamanUserImpl();
        // Cast so the realmSet$ accessors can be called on the unmanaged object.
        com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface objProxy = (com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface) obj;
        reader.beginObject();
        // Consumes name/value pairs in stream order. A repeated name is applied again, so the last
        // occurrence wins.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("primaryKey")) {
                // peek chooses the branch without consuming the value. A null token must still be
                // consumed with skipValue, or the next nextName call would meet a value instead of
                // a name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$primaryKey((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$primaryKey(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("uuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$uuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$uuid(null);
                }
            } else if (name.equals("creationDate")) {
                // Stream dates come as null, a number or a string; the null token is handled first
                // because it must be skipped rather than read.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$creationDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Numbers are read as milliseconds.
                    long timestamp = reader.nextLong();
                    // Only values above -1 are applied: 0 sets new Date(0), while -5 is consumed
                    // and dropped, leaving whatever the model's constructor gave the field.
                    if (timestamp > -1) {
                        objProxy.realmSet$creationDate(new Date(timestamp));
                    }
                } else {
                    // Any other token is read with nextString and parsed by
                    // JsonUtils.stringToDate.
                    objProxy.realmSet$creationDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("creatorId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$creatorId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$creatorId(null);
                }
            } else if (name.equals("modificationDate")) {
                // Same three-way date handling as creationDate, including dropping negative
                // numbers.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$modificationDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$modificationDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$modificationDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("modificatorId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$modificatorId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$modificatorId(null);
                }
            } else if (name.equals("invalidationDate")) {
                // Same three-way date handling, here for invalidationDate.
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
            } else if (name.equals("invalidatorId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$invalidatorId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$invalidatorId(null);
                }
            } else if (name.equals("firstName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$firstName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$firstName(null);
                }
            } else if (name.equals("lastName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$lastName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$lastName(null);
                }
            } else if (name.equals("address")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$address((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$address(null);
                }
            } else if (name.equals("addressNumber")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$addressNumber((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$addressNumber(null);
                }
            } else if (name.equals("addressBox")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$addressBox((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$addressBox(null);
                }
            } else if (name.equals("addressZip")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$addressZip((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$addressZip(null);
                }
            } else if (name.equals("addressTown")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$addressTown((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$addressTown(null);
                }
            } else if (name.equals("addressCountry")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$addressCountry((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$addressCountry(null);
                }
            } else if (name.equals("phonePersonal")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$phonePersonal((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$phonePersonal(null);
                }
            } else if (name.equals("mailPersonal")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mailPersonal((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mailPersonal(null);
                }
            } else if (name.equals("phoneProfessional")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$phoneProfessional((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$phoneProfessional(null);
                }
            } else if (name.equals("mailProfessional")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mailProfessional((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mailProfessional(null);
                }
            } else if (name.equals("doctorFunction")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$doctorFunction((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$doctorFunction(null);
                }
            } else if (name.equals("birthDate")) {
                // Same three-way date handling for birthDate; a negative number leaves the field
                // unset by the stream.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$birthDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$birthDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$birthDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("acceptance")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$acceptance((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$acceptance(null);
                }
            } else if (name.equals("invitation")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$invitation((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$invitation(null);
                }
            } else if (name.equals("type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$type(null);
                }
            } else if (name.equals("picture")) {
                if (reader.peek() != JsonToken.NULL) {
                    // The picture arrives as a string and is turned into bytes by
                    // JsonUtils.stringToBytes.
                    objProxy.realmSet$picture(JsonUtils.stringToBytes(reader.nextString()));
                } else {
                    reader.skipValue();
                    objProxy.realmSet$picture(null);
                }
            } else {
                // Names that match no field are skipped whole; JsonReader.skipValue also skips
                // nested objects and arrays.
                reader.skipValue();
            }
        }
        // Requires the closing brace next and leaves the reader positioned after this object.
        reader.endObject();
        // Checked only after the whole object is read, so the position of primaryKey within the
        // JSON does not matter.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'primaryKey'.");
        }
        // copyToRealm stores the unmanaged object and returns the managed result, which is what
        // callers receive instead of obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The context is filled, construction binds the proxy to
     * it, and the context is cleared for the next construction on this thread.
     */
    private static com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(AndamanUserImpl.class), false, Collections.<String> emptyList());
        io.realm.com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxy obj = new io.realm.com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxy();
        // Clearing right after construction keeps this row from being picked up by a later proxy
        // built on the same thread.
        objectContext.clear();
        return obj;
    }

    /**
     * Stores a model object. It returns the object unchanged when this Realm file already manages
     * it, and returns a cached result when the same object was handled earlier with this cache.
     * Otherwise it overwrites the row with the same primaryKey when update is true and a match
     * exists, or creates a new row.
     */
    public static AndamanUserImpl copyOrUpdate(Realm realm, AndamanUserImplColumnInfo columnInfo, AndamanUserImpl object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only proxies can already be managed; plain model instances go straight to the cache
        // check.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // An object from a Realm opened on another thread is refused with
                // IllegalArgumentException.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file path means the object is already stored here and is returned as-is. A
                // managed object from a different file on the same thread falls through and is
                // copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed results, so the same source object seen
        // twice yields one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AndamanUserImpl) cachedRealmObject;
        }

        com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxy realmObject = null;
        // Starts as the caller's request and is turned off when no row has the object's key, so
        // update falls back to copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(AndamanUserImpl.class);
            long pkColumnIndex = columnInfo.primaryKeyIndex;
            // The lookup key is the object's primaryKey. For example, key "k" found at row 3 leads
            // to a proxy on row 3 and then update; no match leads to copy.
            long rowIndex = table.findFirstString(pkColumnIndex, ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface) object).realmGet$primaryKey());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // false refuses default values so constructing the proxy cannot overwrite row
                    // values with the model constructor's initial ones; finally clears the context
                    // even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxy();
                    // Cached before update runs, so later lookups of this same source object in
                    // the shared cache resolve to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update overwrites the matched row and returns its proxy; copy builds a new row and
        // proxy.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding every field of newObject and returns a proxy on it. A repeated
     * call with the same newObject and cache returns the first result instead of creating a second
     * row.
     */
    public static AndamanUserImpl copy(Realm realm, AndamanUserImplColumnInfo columnInfo, AndamanUserImpl newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AndamanUserImpl) cachedRealmObject;
        }

        // Read through the proxy interface, so newObject can be an unmanaged instance or a proxy
        // from another Realm file.
        com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface realmObjectSource = (com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface) newObject;

        Table table = realm.getTable(AndamanUserImpl.class);
        // The builder collects one value per column and creates the row in one step below; flags
        // are passed to it unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.primaryKeyIndex, realmObjectSource.realmGet$primaryKey());
        builder.addString(columnInfo.uuidIndex, realmObjectSource.realmGet$uuid());
        builder.addDate(columnInfo.creationDateIndex, realmObjectSource.realmGet$creationDate());
        builder.addString(columnInfo.creatorIdIndex, realmObjectSource.realmGet$creatorId());
        builder.addDate(columnInfo.modificationDateIndex, realmObjectSource.realmGet$modificationDate());
        builder.addString(columnInfo.modificatorIdIndex, realmObjectSource.realmGet$modificatorId());
        builder.addDate(columnInfo.invalidationDateIndex, realmObjectSource.realmGet$invalidationDate());
        builder.addString(columnInfo.invalidatorIdIndex, realmObjectSource.realmGet$invalidatorId());
        builder.addString(columnInfo.firstNameIndex, realmObjectSource.realmGet$firstName());
        builder.addString(columnInfo.lastNameIndex, realmObjectSource.realmGet$lastName());
        builder.addString(columnInfo.addressIndex, realmObjectSource.realmGet$address());
        builder.addString(columnInfo.addressNumberIndex, realmObjectSource.realmGet$addressNumber());
        builder.addString(columnInfo.addressBoxIndex, realmObjectSource.realmGet$addressBox());
        builder.addString(columnInfo.addressZipIndex, realmObjectSource.realmGet$addressZip());
        builder.addString(columnInfo.addressTownIndex, realmObjectSource.realmGet$addressTown());
        builder.addString(columnInfo.addressCountryIndex, realmObjectSource.realmGet$addressCountry());
        builder.addString(columnInfo.phonePersonalIndex, realmObjectSource.realmGet$phonePersonal());
        builder.addString(columnInfo.mailPersonalIndex, realmObjectSource.realmGet$mailPersonal());
        builder.addString(columnInfo.phoneProfessionalIndex, realmObjectSource.realmGet$phoneProfessional());
        builder.addString(columnInfo.mailProfessionalIndex, realmObjectSource.realmGet$mailProfessional());
        builder.addString(columnInfo.doctorFunctionIndex, realmObjectSource.realmGet$doctorFunction());
        builder.addDate(columnInfo.birthDateIndex, realmObjectSource.realmGet$birthDate());
        builder.addString(columnInfo.acceptanceIndex, realmObjectSource.realmGet$acceptance());
        builder.addString(columnInfo.invitationIndex, realmObjectSource.realmGet$invitation());
        builder.addString(columnInfo.typeIndex, realmObjectSource.realmGet$type());
        builder.addByteArray(columnInfo.pictureIndex, realmObjectSource.realmGet$picture());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // The new row is wrapped by newProxyInstance, which refuses default values, so the proxy
        // shows exactly the values added above.
        com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Keyed by the source object, so the cache.get at the top of this method and of
        // copyOrUpdate returns this copy next time.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Adds the object as a new row by writing columns through the native table pointer and returns
     * the row index; no proxy is created. A key already present in the table is passed to
     * Table.throwDuplicatePrimaryKeyException instead of being overwritten.
     */
    public static long insert(Realm realm, AndamanUserImpl object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            // An object already managed by this file needs no write, so its current row index is
            // returned.
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(AndamanUserImpl.class);
        // The native pointer is taken once and reused for every column write below.
        long tableNativePtr = table.getNativePtr();
        // Column info comes from the Realm's own schema, so the indexes match the file being
        // written.
        AndamanUserImplColumnInfo columnInfo = (AndamanUserImplColumnInfo) realm.getSchema().getColumnInfo(AndamanUserImpl.class);
        long pkColumnIndex = columnInfo.primaryKeyIndex;
        String table$primaryKey = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface) object).realmGet$primaryKey();
        long rowIndex = Table.NO_MATCH;
        // A null key skips the search and goes straight to row creation with null as the key.
        if (table$primaryKey != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)table$primaryKey);
        }
        if (rowIndex == Table.NO_MATCH) {
            // createRowWithPrimaryKey makes the row with its key already set, so the field writes
            // below address an existing row.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, table$primaryKey);
        } else {
            // On a match this hands the key to Table.throwDuplicatePrimaryKeyException instead of
            // reusing the row; insertOrUpdate is the variant that reuses it.
            Table.throwDuplicatePrimaryKeyException(table$primaryKey);
        }
        // Recorded before the field writes, so the bulk variant can recognize this object if it
        // appears again.
        cache.put(object, rowIndex);
        String realmGet$uuid = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$uuid();
        // Only non-null values are written. The row is new, so a null field leaves the column at
        // the value the new row started with.
        if (realmGet$uuid != null) {
            // The trailing false marks an ordinary write, not a default value.
            Table.nativeSetString(tableNativePtr, columnInfo.uuidIndex, rowIndex, realmGet$uuid, false);
        }
        Date realmGet$creationDate = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$creationDate();
        if (realmGet$creationDate != null) {
            // Dates are stored from getTime, that is, milliseconds since the epoch.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.creationDateIndex, rowIndex, realmGet$creationDate.getTime(), false);
        }
        String realmGet$creatorId = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$creatorId();
        if (realmGet$creatorId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.creatorIdIndex, rowIndex, realmGet$creatorId, false);
        }
        Date realmGet$modificationDate = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$modificationDate();
        if (realmGet$modificationDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.modificationDateIndex, rowIndex, realmGet$modificationDate.getTime(), false);
        }
        String realmGet$modificatorId = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$modificatorId();
        if (realmGet$modificatorId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.modificatorIdIndex, rowIndex, realmGet$modificatorId, false);
        }
        Date realmGet$invalidationDate = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$invalidationDate();
        if (realmGet$invalidationDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.invalidationDateIndex, rowIndex, realmGet$invalidationDate.getTime(), false);
        }
        String realmGet$invalidatorId = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$invalidatorId();
        if (realmGet$invalidatorId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.invalidatorIdIndex, rowIndex, realmGet$invalidatorId, false);
        }
        String realmGet$firstName = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$firstName();
        if (realmGet$firstName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.firstNameIndex, rowIndex, realmGet$firstName, false);
        }
        String realmGet$lastName = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$lastName();
        if (realmGet$lastName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastNameIndex, rowIndex, realmGet$lastName, false);
        }
        String realmGet$address = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$address();
        if (realmGet$address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressIndex, rowIndex, realmGet$address, false);
        }
        String realmGet$addressNumber = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$addressNumber();
        if (realmGet$addressNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressNumberIndex, rowIndex, realmGet$addressNumber, false);
        }
        String realmGet$addressBox = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$addressBox();
        if (realmGet$addressBox != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressBoxIndex, rowIndex, realmGet$addressBox, false);
        }
        String realmGet$addressZip = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$addressZip();
        if (realmGet$addressZip != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressZipIndex, rowIndex, realmGet$addressZip, false);
        }
        String realmGet$addressTown = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$addressTown();
        if (realmGet$addressTown != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressTownIndex, rowIndex, realmGet$addressTown, false);
        }
        String realmGet$addressCountry = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$addressCountry();
        if (realmGet$addressCountry != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressCountryIndex, rowIndex, realmGet$addressCountry, false);
        }
        String realmGet$phonePersonal = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$phonePersonal();
        if (realmGet$phonePersonal != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.phonePersonalIndex, rowIndex, realmGet$phonePersonal, false);
        }
        String realmGet$mailPersonal = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$mailPersonal();
        if (realmGet$mailPersonal != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mailPersonalIndex, rowIndex, realmGet$mailPersonal, false);
        }
        String realmGet$phoneProfessional = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$phoneProfessional();
        if (realmGet$phoneProfessional != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.phoneProfessionalIndex, rowIndex, realmGet$phoneProfessional, false);
        }
        String realmGet$mailProfessional = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$mailProfessional();
        if (realmGet$mailProfessional != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mailProfessionalIndex, rowIndex, realmGet$mailProfessional, false);
        }
        String realmGet$doctorFunction = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$doctorFunction();
        if (realmGet$doctorFunction != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.doctorFunctionIndex, rowIndex, realmGet$doctorFunction, false);
        }
        Date realmGet$birthDate = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$birthDate();
        if (realmGet$birthDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.birthDateIndex, rowIndex, realmGet$birthDate.getTime(), false);
        }
        String realmGet$acceptance = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$acceptance();
        if (realmGet$acceptance != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.acceptanceIndex, rowIndex, realmGet$acceptance, false);
        }
        String realmGet$invitation = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$invitation();
        if (realmGet$invitation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.invitationIndex, rowIndex, realmGet$invitation, false);
        }
        String realmGet$type = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
        }
        byte[] realmGet$picture = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$picture();
        if (realmGet$picture != null) {
            // A non-null picture is written with nativeSetByteArray; a null one leaves the binary
            // column as created.
            Table.nativeSetByteArray(tableNativePtr, columnInfo.pictureIndex, rowIndex, realmGet$picture, false);
        }
        // Returns the index of the row created above, the same value recorded in cache.
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table pointer and column info are fetched once, then each object
     * takes the same path. Two distinct objects with key "k" in one batch: the first creates the
     * row, and the second finds it and reaches throwDuplicatePrimaryKeyException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(AndamanUserImpl.class);
        long tableNativePtr = table.getNativePtr();
        AndamanUserImplColumnInfo columnInfo = (AndamanUserImplColumnInfo) realm.getSchema().getColumnInfo(AndamanUserImpl.class);
        long pkColumnIndex = columnInfo.primaryKeyIndex;
        AndamanUserImpl object = null;
        while (objects.hasNext()) {
            object = (AndamanUserImpl) objects.next();
            // Tests presence only, so an object seen earlier in this batch or put by the caller is
            // not written again.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A managed object from this file is recorded with its existing row index
                        // and nothing is written.
                        cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex());
                        // Moves on to the next object without the key lookup.
                        continue;
                    }
                }
                String table$primaryKey = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface) object).realmGet$primaryKey();
                long rowIndex = Table.NO_MATCH;
                if (table$primaryKey != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)table$primaryKey);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // New keys get a new row, exactly as in the single-object insert.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, table$primaryKey);
                } else {
                    Table.throwDuplicatePrimaryKeyException(table$primaryKey);
                }
                // Cached before the field writes, so a later occurrence of the same instance is
                // skipped by containsKey.
                cache.put(object, rowIndex);
                String realmGet$uuid = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$uuid();
                if (realmGet$uuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.uuidIndex, rowIndex, realmGet$uuid, false);
                }
                Date realmGet$creationDate = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$creationDate();
                if (realmGet$creationDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.creationDateIndex, rowIndex, realmGet$creationDate.getTime(), false);
                }
                String realmGet$creatorId = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$creatorId();
                if (realmGet$creatorId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.creatorIdIndex, rowIndex, realmGet$creatorId, false);
                }
                Date realmGet$modificationDate = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$modificationDate();
                if (realmGet$modificationDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.modificationDateIndex, rowIndex, realmGet$modificationDate.getTime(), false);
                }
                String realmGet$modificatorId = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$modificatorId();
                if (realmGet$modificatorId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.modificatorIdIndex, rowIndex, realmGet$modificatorId, false);
                }
                Date realmGet$invalidationDate = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$invalidationDate();
                if (realmGet$invalidationDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.invalidationDateIndex, rowIndex, realmGet$invalidationDate.getTime(), false);
                }
                String realmGet$invalidatorId = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$invalidatorId();
                if (realmGet$invalidatorId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.invalidatorIdIndex, rowIndex, realmGet$invalidatorId, false);
                }
                String realmGet$firstName = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$firstName();
                if (realmGet$firstName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.firstNameIndex, rowIndex, realmGet$firstName, false);
                }
                String realmGet$lastName = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$lastName();
                if (realmGet$lastName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lastNameIndex, rowIndex, realmGet$lastName, false);
                }
                String realmGet$address = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$address();
                if (realmGet$address != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.addressIndex, rowIndex, realmGet$address, false);
                }
                String realmGet$addressNumber = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$addressNumber();
                if (realmGet$addressNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.addressNumberIndex, rowIndex, realmGet$addressNumber, false);
                }
                String realmGet$addressBox = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$addressBox();
                if (realmGet$addressBox != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.addressBoxIndex, rowIndex, realmGet$addressBox, false);
                }
                String realmGet$addressZip = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$addressZip();
                if (realmGet$addressZip != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.addressZipIndex, rowIndex, realmGet$addressZip, false);
                }
                String realmGet$addressTown = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$addressTown();
                if (realmGet$addressTown != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.addressTownIndex, rowIndex, realmGet$addressTown, false);
                }
                String realmGet$addressCountry = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$addressCountry();
                if (realmGet$addressCountry != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.addressCountryIndex, rowIndex, realmGet$addressCountry, false);
                }
                String realmGet$phonePersonal = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$phonePersonal();
                if (realmGet$phonePersonal != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.phonePersonalIndex, rowIndex, realmGet$phonePersonal, false);
                }
                String realmGet$mailPersonal = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$mailPersonal();
                if (realmGet$mailPersonal != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mailPersonalIndex, rowIndex, realmGet$mailPersonal, false);
                }
                String realmGet$phoneProfessional = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$phoneProfessional();
                if (realmGet$phoneProfessional != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.phoneProfessionalIndex, rowIndex, realmGet$phoneProfessional, false);
                }
                String realmGet$mailProfessional = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$mailProfessional();
                if (realmGet$mailProfessional != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mailProfessionalIndex, rowIndex, realmGet$mailProfessional, false);
                }
                String realmGet$doctorFunction = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$doctorFunction();
                if (realmGet$doctorFunction != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.doctorFunctionIndex, rowIndex, realmGet$doctorFunction, false);
                }
                Date realmGet$birthDate = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$birthDate();
                if (realmGet$birthDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.birthDateIndex, rowIndex, realmGet$birthDate.getTime(), false);
                }
                String realmGet$acceptance = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$acceptance();
                if (realmGet$acceptance != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.acceptanceIndex, rowIndex, realmGet$acceptance, false);
                }
                String realmGet$invitation = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$invitation();
                if (realmGet$invitation != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.invitationIndex, rowIndex, realmGet$invitation, false);
                }
                String realmGet$type = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
                }
                byte[] realmGet$picture = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$picture();
                if (realmGet$picture != null) {
                    Table.nativeSetByteArray(tableNativePtr, columnInfo.pictureIndex, rowIndex, realmGet$picture, false);
                }
            }
        }
    }

    /**
     * Like insert, but a row with the same key is reused, and every column is rewritten from the
     * object, nulls included, so the row ends up matching the object. For example, an existing row
     * with firstName "A" and an object whose firstName is null ends with a null firstName.
     */
    public static long insertOrUpdate(Realm realm, AndamanUserImpl object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            // Same early return as insert for objects this file already manages.
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(AndamanUserImpl.class);
        long tableNativePtr = table.getNativePtr();
        AndamanUserImplColumnInfo columnInfo = (AndamanUserImplColumnInfo) realm.getSchema().getColumnInfo(AndamanUserImpl.class);
        long pkColumnIndex = columnInfo.primaryKeyIndex;
        String table$primaryKey = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface) object).realmGet$primaryKey();
        long rowIndex = Table.NO_MATCH;
        if (table$primaryKey != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)table$primaryKey);
        }
        // Creates the row only when the key is absent; otherwise the found index is kept and its
        // columns overwritten below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, table$primaryKey);
        }
        cache.put(object, rowIndex);
        String realmGet$uuid = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$uuid();
        // Unlike insert, a null value is written as a null, so a reused row does not keep an older
        // value the object no longer has.
        if (realmGet$uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uuidIndex, rowIndex, realmGet$uuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.uuidIndex, rowIndex, false);
        }
        Date realmGet$creationDate = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$creationDate();
        if (realmGet$creationDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.creationDateIndex, rowIndex, realmGet$creationDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.creationDateIndex, rowIndex, false);
        }
        String realmGet$creatorId = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$creatorId();
        if (realmGet$creatorId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.creatorIdIndex, rowIndex, realmGet$creatorId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.creatorIdIndex, rowIndex, false);
        }
        Date realmGet$modificationDate = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$modificationDate();
        if (realmGet$modificationDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.modificationDateIndex, rowIndex, realmGet$modificationDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.modificationDateIndex, rowIndex, false);
        }
        String realmGet$modificatorId = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$modificatorId();
        if (realmGet$modificatorId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.modificatorIdIndex, rowIndex, realmGet$modificatorId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.modificatorIdIndex, rowIndex, false);
        }
        Date realmGet$invalidationDate = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$invalidationDate();
        if (realmGet$invalidationDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.invalidationDateIndex, rowIndex, realmGet$invalidationDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.invalidationDateIndex, rowIndex, false);
        }
        String realmGet$invalidatorId = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$invalidatorId();
        if (realmGet$invalidatorId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.invalidatorIdIndex, rowIndex, realmGet$invalidatorId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.invalidatorIdIndex, rowIndex, false);
        }
        String realmGet$firstName = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$firstName();
        if (realmGet$firstName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.firstNameIndex, rowIndex, realmGet$firstName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.firstNameIndex, rowIndex, false);
        }
        String realmGet$lastName = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$lastName();
        if (realmGet$lastName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastNameIndex, rowIndex, realmGet$lastName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastNameIndex, rowIndex, false);
        }
        String realmGet$address = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$address();
        if (realmGet$address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressIndex, rowIndex, realmGet$address, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.addressIndex, rowIndex, false);
        }
        String realmGet$addressNumber = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$addressNumber();
        if (realmGet$addressNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressNumberIndex, rowIndex, realmGet$addressNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.addressNumberIndex, rowIndex, false);
        }
        String realmGet$addressBox = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$addressBox();
        if (realmGet$addressBox != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressBoxIndex, rowIndex, realmGet$addressBox, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.addressBoxIndex, rowIndex, false);
        }
        String realmGet$addressZip = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$addressZip();
        if (realmGet$addressZip != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressZipIndex, rowIndex, realmGet$addressZip, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.addressZipIndex, rowIndex, false);
        }
        String realmGet$addressTown = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$addressTown();
        if (realmGet$addressTown != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressTownIndex, rowIndex, realmGet$addressTown, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.addressTownIndex, rowIndex, false);
        }
        String realmGet$addressCountry = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$addressCountry();
        if (realmGet$addressCountry != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressCountryIndex, rowIndex, realmGet$addressCountry, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.addressCountryIndex, rowIndex, false);
        }
        String realmGet$phonePersonal = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$phonePersonal();
        if (realmGet$phonePersonal != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.phonePersonalIndex, rowIndex, realmGet$phonePersonal, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.phonePersonalIndex, rowIndex, false);
        }
        String realmGet$mailPersonal = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$mailPersonal();
        if (realmGet$mailPersonal != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mailPersonalIndex, rowIndex, realmGet$mailPersonal, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mailPersonalIndex, rowIndex, false);
        }
        String realmGet$phoneProfessional = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$phoneProfessional();
        if (realmGet$phoneProfessional != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.phoneProfessionalIndex, rowIndex, realmGet$phoneProfessional, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.phoneProfessionalIndex, rowIndex, false);
        }
        String realmGet$mailProfessional = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$mailProfessional();
        if (realmGet$mailProfessional != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mailProfessionalIndex, rowIndex, realmGet$mailProfessional, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mailProfessionalIndex, rowIndex, false);
        }
        String realmGet$doctorFunction = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$doctorFunction();
        if (realmGet$doctorFunction != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.doctorFunctionIndex, rowIndex, realmGet$doctorFunction, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.doctorFunctionIndex, rowIndex, false);
        }
        Date realmGet$birthDate = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$birthDate();
        if (realmGet$birthDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.birthDateIndex, rowIndex, realmGet$birthDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.birthDateIndex, rowIndex, false);
        }
        String realmGet$acceptance = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$acceptance();
        if (realmGet$acceptance != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.acceptanceIndex, rowIndex, realmGet$acceptance, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.acceptanceIndex, rowIndex, false);
        }
        String realmGet$invitation = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$invitation();
        if (realmGet$invitation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.invitationIndex, rowIndex, realmGet$invitation, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.invitationIndex, rowIndex, false);
        }
        String realmGet$type = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
        }
        byte[] realmGet$picture = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$picture();
        if (realmGet$picture != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.pictureIndex, rowIndex, realmGet$picture, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pictureIndex, rowIndex, false);
        }
        // Returns the index of the created or reused row.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate with the same skip rules as the bulk insert. When two distinct
     * objects share a key, the later one's values are written over the earlier one's, since both
     * resolve to the same row.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(AndamanUserImpl.class);
        long tableNativePtr = table.getNativePtr();
        AndamanUserImplColumnInfo columnInfo = (AndamanUserImplColumnInfo) realm.getSchema().getColumnInfo(AndamanUserImpl.class);
        long pkColumnIndex = columnInfo.primaryKeyIndex;
        AndamanUserImpl object = null;
        while (objects.hasNext()) {
            object = (AndamanUserImpl) objects.next();
            // Presence in the cache skips the object, so the same instance listed twice is written
            // once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                String table$primaryKey = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface) object).realmGet$primaryKey();
                long rowIndex = Table.NO_MATCH;
                if (table$primaryKey != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)table$primaryKey);
                }
                // There is no duplicate branch here; a found row is simply reused.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, table$primaryKey);
                }
                // Recorded with the created or reused row index before the columns are rewritten.
                cache.put(object, rowIndex);
                String realmGet$uuid = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$uuid();
                if (realmGet$uuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.uuidIndex, rowIndex, realmGet$uuid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.uuidIndex, rowIndex, false);
                }
                Date realmGet$creationDate = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$creationDate();
                if (realmGet$creationDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.creationDateIndex, rowIndex, realmGet$creationDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.creationDateIndex, rowIndex, false);
                }
                String realmGet$creatorId = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$creatorId();
                if (realmGet$creatorId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.creatorIdIndex, rowIndex, realmGet$creatorId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.creatorIdIndex, rowIndex, false);
                }
                Date realmGet$modificationDate = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$modificationDate();
                if (realmGet$modificationDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.modificationDateIndex, rowIndex, realmGet$modificationDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.modificationDateIndex, rowIndex, false);
                }
                String realmGet$modificatorId = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$modificatorId();
                if (realmGet$modificatorId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.modificatorIdIndex, rowIndex, realmGet$modificatorId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.modificatorIdIndex, rowIndex, false);
                }
                Date realmGet$invalidationDate = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$invalidationDate();
                if (realmGet$invalidationDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.invalidationDateIndex, rowIndex, realmGet$invalidationDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.invalidationDateIndex, rowIndex, false);
                }
                String realmGet$invalidatorId = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$invalidatorId();
                if (realmGet$invalidatorId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.invalidatorIdIndex, rowIndex, realmGet$invalidatorId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.invalidatorIdIndex, rowIndex, false);
                }
                String realmGet$firstName = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$firstName();
                if (realmGet$firstName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.firstNameIndex, rowIndex, realmGet$firstName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.firstNameIndex, rowIndex, false);
                }
                String realmGet$lastName = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$lastName();
                if (realmGet$lastName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lastNameIndex, rowIndex, realmGet$lastName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lastNameIndex, rowIndex, false);
                }
                String realmGet$address = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$address();
                if (realmGet$address != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.addressIndex, rowIndex, realmGet$address, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.addressIndex, rowIndex, false);
                }
                String realmGet$addressNumber = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$addressNumber();
                if (realmGet$addressNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.addressNumberIndex, rowIndex, realmGet$addressNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.addressNumberIndex, rowIndex, false);
                }
                String realmGet$addressBox = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$addressBox();
                if (realmGet$addressBox != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.addressBoxIndex, rowIndex, realmGet$addressBox, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.addressBoxIndex, rowIndex, false);
                }
                String realmGet$addressZip = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$addressZip();
                if (realmGet$addressZip != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.addressZipIndex, rowIndex, realmGet$addressZip, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.addressZipIndex, rowIndex, false);
                }
                String realmGet$addressTown = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$addressTown();
                if (realmGet$addressTown != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.addressTownIndex, rowIndex, realmGet$addressTown, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.addressTownIndex, rowIndex, false);
                }
                String realmGet$addressCountry = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$addressCountry();
                if (realmGet$addressCountry != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.addressCountryIndex, rowIndex, realmGet$addressCountry, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.addressCountryIndex, rowIndex, false);
                }
                String realmGet$phonePersonal = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$phonePersonal();
                if (realmGet$phonePersonal != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.phonePersonalIndex, rowIndex, realmGet$phonePersonal, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.phonePersonalIndex, rowIndex, false);
                }
                String realmGet$mailPersonal = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$mailPersonal();
                if (realmGet$mailPersonal != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mailPersonalIndex, rowIndex, realmGet$mailPersonal, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mailPersonalIndex, rowIndex, false);
                }
                String realmGet$phoneProfessional = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$phoneProfessional();
                if (realmGet$phoneProfessional != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.phoneProfessionalIndex, rowIndex, realmGet$phoneProfessional, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.phoneProfessionalIndex, rowIndex, false);
                }
                String realmGet$mailProfessional = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$mailProfessional();
                if (realmGet$mailProfessional != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mailProfessionalIndex, rowIndex, realmGet$mailProfessional, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mailProfessionalIndex, rowIndex, false);
                }
                String realmGet$doctorFunction = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$doctorFunction();
                if (realmGet$doctorFunction != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.doctorFunctionIndex, rowIndex, realmGet$doctorFunction, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.doctorFunctionIndex, rowIndex, false);
                }
                Date realmGet$birthDate = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$birthDate();
                if (realmGet$birthDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.birthDateIndex, rowIndex, realmGet$birthDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.birthDateIndex, rowIndex, false);
                }
                String realmGet$acceptance = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$acceptance();
                if (realmGet$acceptance != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.acceptanceIndex, rowIndex, realmGet$acceptance, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.acceptanceIndex, rowIndex, false);
                }
                String realmGet$invitation = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$invitation();
                if (realmGet$invitation != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.invitationIndex, rowIndex, realmGet$invitation, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.invitationIndex, rowIndex, false);
                }
                String realmGet$type = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
                }
                byte[] realmGet$picture = ((com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface)object).realmGet$picture();
                if (realmGet$picture != null) {
                    Table.nativeSetByteArray(tableNativePtr, columnInfo.pictureIndex, rowIndex, realmGet$picture, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.pictureIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged AndamanUserImpl holding the current values of realmObject, for use away
     * from the Realm. The shown schema has no object-reference fields, so the depth arguments
     * matter only for the cut-off and cache checks here.
     */
    public static AndamanUserImpl createDetachedCopy(AndamanUserImpl realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Beyond maxDepth, or for a null source, returns null instead of a copy. For example, with
        // maxDepth 0 a call at currentDepth 0 copies and one at currentDepth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AndamanUserImpl unmanagedObject;
        // First visit: a new unmanaged object is registered with the depth at which it was
        // reached, before its fields are filled.
        if (cachedObject == null) {
            unmanagedObject = new AndamanUserImpl();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (AndamanUserImpl)cachedObject.object;
            }
            unmanagedObject = (AndamanUserImpl)cachedObject.object;
            // Lowering minDepth makes later visits at depth 1 or deeper reuse this copy instead of
            // refilling it.
            cachedObject.minDepth = currentDepth;
        }
        com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface unmanagedCopy = (com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface) unmanagedObject;
        com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface realmSource = (com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface) realmObject;
        // Fields are copied one by one from the managed source's getters. realmSet$ on the
        // unmanaged copy is the model's own method, not this proxy's, since the copy is a plain
        // AndamanUserImpl.
        unmanagedCopy.realmSet$primaryKey(realmSource.realmGet$primaryKey());
        unmanagedCopy.realmSet$uuid(realmSource.realmGet$uuid());
        unmanagedCopy.realmSet$creationDate(realmSource.realmGet$creationDate());
        unmanagedCopy.realmSet$creatorId(realmSource.realmGet$creatorId());
        unmanagedCopy.realmSet$modificationDate(realmSource.realmGet$modificationDate());
        unmanagedCopy.realmSet$modificatorId(realmSource.realmGet$modificatorId());
        unmanagedCopy.realmSet$invalidationDate(realmSource.realmGet$invalidationDate());
        unmanagedCopy.realmSet$invalidatorId(realmSource.realmGet$invalidatorId());
        unmanagedCopy.realmSet$firstName(realmSource.realmGet$firstName());
        unmanagedCopy.realmSet$lastName(realmSource.realmGet$lastName());
        unmanagedCopy.realmSet$address(realmSource.realmGet$address());
        unmanagedCopy.realmSet$addressNumber(realmSource.realmGet$addressNumber());
        unmanagedCopy.realmSet$addressBox(realmSource.realmGet$addressBox());
        unmanagedCopy.realmSet$addressZip(realmSource.realmGet$addressZip());
        unmanagedCopy.realmSet$addressTown(realmSource.realmGet$addressTown());
        unmanagedCopy.realmSet$addressCountry(realmSource.realmGet$addressCountry());
        unmanagedCopy.realmSet$phonePersonal(realmSource.realmGet$phonePersonal());
        unmanagedCopy.realmSet$mailPersonal(realmSource.realmGet$mailPersonal());
        unmanagedCopy.realmSet$phoneProfessional(realmSource.realmGet$phoneProfessional());
        unmanagedCopy.realmSet$mailProfessional(realmSource.realmGet$mailProfessional());
        unmanagedCopy.realmSet$doctorFunction(realmSource.realmGet$doctorFunction());
        unmanagedCopy.realmSet$birthDate(realmSource.realmGet$birthDate());
        unmanagedCopy.realmSet$acceptance(realmSource.realmGet$acceptance());
        unmanagedCopy.realmSet$invitation(realmSource.realmGet$invitation());
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        unmanagedCopy.realmSet$picture(realmSource.realmGet$picture());
        return unmanagedObject;
    }

    /**
     * Overwrites the stored columns of realmObject's row with every field of newObject and returns
     * realmObject. Unlike copy, no new row or proxy is created.
     */
    static AndamanUserImpl update(Realm realm, AndamanUserImplColumnInfo columnInfo, AndamanUserImpl realmObject, AndamanUserImpl newObject, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface realmObjectTarget = (com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface) realmObject;
        com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface realmObjectSource = (com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface) newObject;
        Table table = realm.getTable(AndamanUserImpl.class);
        // A fresh builder collects values for all 26 columns, the primary key included, sized by
        // maxColumnIndexValue.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.addString(columnInfo.primaryKeyIndex, realmObjectSource.realmGet$primaryKey());
        builder.addString(columnInfo.uuidIndex, realmObjectSource.realmGet$uuid());
        builder.addDate(columnInfo.creationDateIndex, realmObjectSource.realmGet$creationDate());
        builder.addString(columnInfo.creatorIdIndex, realmObjectSource.realmGet$creatorId());
        builder.addDate(columnInfo.modificationDateIndex, realmObjectSource.realmGet$modificationDate());
        builder.addString(columnInfo.modificatorIdIndex, realmObjectSource.realmGet$modificatorId());
        builder.addDate(columnInfo.invalidationDateIndex, realmObjectSource.realmGet$invalidationDate());
        builder.addString(columnInfo.invalidatorIdIndex, realmObjectSource.realmGet$invalidatorId());
        builder.addString(columnInfo.firstNameIndex, realmObjectSource.realmGet$firstName());
        builder.addString(columnInfo.lastNameIndex, realmObjectSource.realmGet$lastName());
        builder.addString(columnInfo.addressIndex, realmObjectSource.realmGet$address());
        builder.addString(columnInfo.addressNumberIndex, realmObjectSource.realmGet$addressNumber());
        builder.addString(columnInfo.addressBoxIndex, realmObjectSource.realmGet$addressBox());
        builder.addString(columnInfo.addressZipIndex, realmObjectSource.realmGet$addressZip());
        builder.addString(columnInfo.addressTownIndex, realmObjectSource.realmGet$addressTown());
        builder.addString(columnInfo.addressCountryIndex, realmObjectSource.realmGet$addressCountry());
        builder.addString(columnInfo.phonePersonalIndex, realmObjectSource.realmGet$phonePersonal());
        builder.addString(columnInfo.mailPersonalIndex, realmObjectSource.realmGet$mailPersonal());
        builder.addString(columnInfo.phoneProfessionalIndex, realmObjectSource.realmGet$phoneProfessional());
        builder.addString(columnInfo.mailProfessionalIndex, realmObjectSource.realmGet$mailProfessional());
        builder.addString(columnInfo.doctorFunctionIndex, realmObjectSource.realmGet$doctorFunction());
        builder.addDate(columnInfo.birthDateIndex, realmObjectSource.realmGet$birthDate());
        builder.addString(columnInfo.acceptanceIndex, realmObjectSource.realmGet$acceptance());
        builder.addString(columnInfo.invitationIndex, realmObjectSource.realmGet$invitation());
        builder.addString(columnInfo.typeIndex, realmObjectSource.realmGet$type());
        builder.addByteArray(columnInfo.pictureIndex, realmObjectSource.realmGet$picture());
        // Applies the collected values to the stored object instead of creating one.
        builder.updateExistingObject();
        // realmObject is the proxy copyOrUpdate built on the matched row, so the caller gets a
        // managed object bound to that row.
        return realmObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Starting from 17, each step multiplies by 31 and adds the next part; a null path or
        // table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long index into an int by XOR-ing its two halves. For example, 7 gives 7,
        // while 4294967299 (2^32+3) gives 3 XOR 1 = 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxy aAndamanUserImpl = (com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aAndamanUserImpl.proxyState.getRealm$realm().getPath();
        // Null-tolerant comparison: two null paths count as equal, while one null path and one
        // non-null path count as different.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAndamanUserImpl.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same file and table but a different row, for example index 3 against 4, means different
        // objects.
        if (proxyState.getRow$realm().getIndex() != aAndamanUserImpl.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
