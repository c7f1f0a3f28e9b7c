/*
 * Binds the RegistrarImpl model to one row of a Realm table. Each realmGet$/realmSet$ accessor
 * reads or writes a column through the Row held in proxyState, and finds that column through the
 * indexes in RegistrarImplColumnInfo. Static helpers move data into and out of the database: JSON
 * import from a tree or a stream, copy, copyOrUpdate and update through OsObjectBuilder, bulk
 * insert and insertOrUpdate through native table calls, and createDetachedCopy for unmanaged
 * copies. To build a proxy, a caller fills the thread-local BaseRealm.objectContext, constructs
 * the proxy so that realm$injectObjectContext can read that context, and then clears it. Links to
 * DeviceImpl rows go to the DeviceImpl proxy's matching helpers, and each operation passes one
 * cache map through all of these calls.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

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

/**
 * Managed view of one RegistrarImpl row. Apart from the injected context, its only Java-side state
 * is the cached devices list; every other value is read from or written to the row on each call.
 */
public class com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxy extends com.mirovan.android.library.datamodel.classes.database.RegistrarImpl
    implements RealmObjectProxy, com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface {

    /**
     * Expected schema with 17 persisted properties. It is built once when the class loads and
     * handed out by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indexes for the file that is currently open, taken from the object context. Every
     * accessor looks up its column through these indexes rather than through fixed numbers.
     */
    private RegistrarImplColumnInfo columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs, which is the only code in this class that
     * assigns it. Every accessor dereferences it, so a proxy used before injection fails with a
     * NullPointerException.
     */
    private ProxyState<com.mirovan.android.library.datamodel.classes.database.RegistrarImpl> proxyState;
    /**
     * Wrapper over the row's native devices link list. It is built on the first realmGet$devices
     * call and returned unchanged by every later call on this instance.
     */
    private RealmList<com.mirovan.android.library.datamodel.classes.database.DeviceImpl> devicesRealmList;

    /**
     * The body needs proxyState to be set already, so realm$injectObjectContext must run before
     * it, using a context that the caller filled. Marking construction as finished moves every
     * setter off the default-value path and onto the checked write path.
     */
    com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call does nothing, so the context read by the first call is the one that stays.
        if (this.proxyState != null) {
            return;
        }
        // Reads the per-thread context. newProxyInstance, copyOrUpdate and
        // createOrUpdateUsingJsonObject fill this context just before they construct a proxy and
        // clear it afterwards; without it there is no column info or row to read here.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast needs the context to hold column info for RegistrarImpl, which is what the
        // creators in this class put there.
        this.columnInfo = (RegistrarImplColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.mirovan.android.library.datamodel.classes.database.RegistrarImpl>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setters called during construction write anything. Each
        // creator in this class passes false, so those setters return without touching the row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Only realmSet$devices checks the exclude list, and only while construction is under way.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$primaryKey() {
        // Checks that the owning Realm can still be used before the row is read. The same check
        // opens every getter.
        proxyState.getRealm$realm().checkIfValid();
        // The primary key column is marked required in the schema, so it is read without an isNull
        // test.
        return proxyState.getRow$realm().getString(columnInfo.primaryKeyIndex);
    }

    @Override
    public void realmSet$primaryKey(String value) {
        // While the proxy is under construction the value is dropped, whatever acceptDefaultValue
        // says. The key is fixed when the row is created, as copy and insert show by writing it at
        // creation.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored
            return;
        }

        // Primary key fields are not allowed to be changed after they have been set.
        proxyState.getRealm$realm().checkIfValid();
        // Reached by every managed call made after construction, whatever the value, even one
        // equal to the stored key. The Realm check above runs first, so a Realm that can no longer
        // be used fails there instead.
        throw new io.realm.exceptions.RealmException("Primary key field 'primaryKey' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$uuid() {
        proxyState.getRealm$realm().checkIfValid();
        // uuid is a required, indexed string column, so it is read without an isNull test.
        return proxyState.getRow$realm().getString(columnInfo.uuidIndex);
    }

    @Override
    public void realmSet$uuid(String value) {
        // The setters below share this shape. During construction they write only if defaults are
        // accepted, and they mark that write as a default through the last argument of the table
        // call. After construction they check the Realm and write through the row.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // uuid is required in the schema, so null is refused on the construction path as well
            // as the normal path, rather than being stored.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'uuid' to null.");
            }
            row.getTable().setString(columnInfo.uuidIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // The same refusal as during construction, made after the Realm check, so a closed Realm
        // reports that first.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'uuid' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.uuidIndex, value);
    }

    @Override
    public java.util.Date realmGet$creationDate() {
        proxyState.getRealm$realm().checkIfValid();
        // creationDate is a required date, so the getter reads it without the isNull test that the
        // optional dates below use.
        return proxyState.getRow$realm().getDate(columnInfo.creationDateIndex);
    }

    @Override
    public void realmSet$creationDate(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // A required date: null throws before anything is written, even as a default.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'creationDate' to null.");
            }
            // The table-level setter is used here because the row is still being set up; the last
            // argument true marks the value as a default.
            row.getTable().setDate(columnInfo.creationDateIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // After construction, null is refused in the same way, so a stored creationDate cannot be
        // cleared through this setter.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'creationDate' to null.");
        }
        proxyState.getRow$realm().setDate(columnInfo.creationDateIndex, value);
    }

    @Override
    public String realmGet$creatorId() {
        proxyState.getRealm$realm().checkIfValid();
        // creatorId is a required string, so the read needs no null handling.
        return proxyState.getRow$realm().getString(columnInfo.creatorIdIndex);
    }

    @Override
    public void realmSet$creatorId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // creatorId is required, so null throws here instead of clearing the column.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'creatorId' to null.");
            }
            row.getTable().setString(columnInfo.creatorIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // The same rule applies after construction: a null value throws and the existing value
        // stays.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'creatorId' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.creatorIdIndex, value);
    }

    @Override
    public java.util.Date realmGet$modificationDate() {
        proxyState.getRealm$realm().checkIfValid();
        // modificationDate is an optional date, so isNull is tested first and an empty cell gives
        // null instead of being read as a date.
        if (proxyState.getRow$realm().isNull(columnInfo.modificationDateIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo.modificationDateIndex);
    }

    @Override
    public void realmSet$modificationDate(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Optional column: null clears the cell, and the clearing counts as a default write
            // while under construction.
            if (value == null) {
                row.getTable().setNull(columnInfo.modificationDateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.modificationDateIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // After construction, null clears the cell through the row and returns before the date
            // write.
            proxyState.getRow$realm().setNull(columnInfo.modificationDateIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.modificationDateIndex, value);
    }

    @Override
    public String realmGet$modificatorId() {
        proxyState.getRealm$realm().checkIfValid();
        // modificatorId is an optional string, read the same way as the required strings.
        return proxyState.getRow$realm().getString(columnInfo.modificatorIdIndex);
    }

    @Override
    public void realmSet$modificatorId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // null clears the optional modificatorId cell during construction, marked as a
                // default.
                row.getTable().setNull(columnInfo.modificatorIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.modificatorIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // After construction, a null value empties the modificatorId cell.
            proxyState.getRow$realm().setNull(columnInfo.modificatorIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.modificatorIdIndex, value);
    }

    @Override
    public java.util.Date realmGet$invalidationDate() {
        proxyState.getRealm$realm().checkIfValid();
        // invalidationDate is optional, so an empty cell gives null instead of a date read.
        if (proxyState.getRow$realm().isNull(columnInfo.invalidationDateIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo.invalidationDateIndex);
    }

    @Override
    public void realmSet$invalidationDate(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // Clears the invalidationDate cell when null is passed during construction.
                row.getTable().setNull(columnInfo.invalidationDateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.invalidationDateIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // After construction, null removes any stored invalidationDate.
            proxyState.getRow$realm().setNull(columnInfo.invalidationDateIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.invalidationDateIndex, value);
    }

    @Override
    public String realmGet$invalidatorId() {
        proxyState.getRealm$realm().checkIfValid();
        // invalidatorId is an optional string column.
        return proxyState.getRow$realm().getString(columnInfo.invalidatorIdIndex);
    }

    @Override
    public void realmSet$invalidatorId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // An optional column, so null is stored as an empty cell instead of being refused.
                row.getTable().setNull(columnInfo.invalidatorIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.invalidatorIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // After construction, null clears invalidatorId through the row.
            proxyState.getRow$realm().setNull(columnInfo.invalidatorIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.invalidatorIdIndex, value);
    }

    @Override
    public String realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        // type is an optional string; the schema gives it no index.
        return proxyState.getRow$realm().getString(columnInfo.typeIndex);
    }

    @Override
    public void realmSet$type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // During construction, null for type becomes an empty cell marked as a default.
                row.getTable().setNull(columnInfo.typeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.typeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // After construction, a null type clears the cell.
            proxyState.getRow$realm().setNull(columnInfo.typeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.typeIndex, value);
    }

    @Override
    public String realmGet$email() {
        proxyState.getRealm$realm().checkIfValid();
        // email is an optional, unindexed string column.
        return proxyState.getRow$realm().getString(columnInfo.emailIndex);
    }

    @Override
    public void realmSet$email(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // null email during construction clears the cell as a default.
                row.getTable().setNull(columnInfo.emailIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.emailIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // After construction, a null email empties the cell.
            proxyState.getRow$realm().setNull(columnInfo.emailIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.emailIndex, value);
    }

    @Override
    public String realmGet$password() {
        proxyState.getRealm$realm().checkIfValid();
        // password is an optional string column that holds whatever text the caller passes.
        return proxyState.getRow$realm().getString(columnInfo.passwordIndex);
    }

    @Override
    public void realmSet$password(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // null during construction clears the password cell, marked as a default.
                row.getTable().setNull(columnInfo.passwordIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.passwordIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // After construction, a null password clears the stored value.
            proxyState.getRow$realm().setNull(columnInfo.passwordIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.passwordIndex, value);
    }

    @Override
    public java.util.Date realmGet$validationDate() {
        proxyState.getRealm$realm().checkIfValid();
        // validationDate is optional, so isNull is tested before any date read.
        if (proxyState.getRow$realm().isNull(columnInfo.validationDateIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo.validationDateIndex);
    }

    @Override
    public void realmSet$validationDate(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // null during construction clears validationDate as a default.
                row.getTable().setNull(columnInfo.validationDateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.validationDateIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // After construction, a null validationDate empties the cell.
            proxyState.getRow$realm().setNull(columnInfo.validationDateIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.validationDateIndex, value);
    }

    @Override
    public String realmGet$amiContainer() {
        proxyState.getRealm$realm().checkIfValid();
        // amiContainer is an optional string column.
        return proxyState.getRow$realm().getString(columnInfo.amiContainerIndex);
    }

    @Override
    public void realmSet$amiContainer(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // null during construction clears amiContainer, marked as a default.
                row.getTable().setNull(columnInfo.amiContainerIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.amiContainerIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // After construction, a null amiContainer clears the cell.
            proxyState.getRow$realm().setNull(columnInfo.amiContainerIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.amiContainerIndex, value);
    }

    @Override
    public RealmList<com.mirovan.android.library.datamodel.classes.database.DeviceImpl> realmGet$devices() {
        // The Realm is checked even when the cached list is returned, so a proxy whose Realm can
        // no longer be used fails here and not on its first use of the list.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (devicesRealmList != null) {
            return devicesRealmList;
        } else {
            // Wraps the native link list of the devices column once. Because the wrapper views the
            // row, later changes to the stored links show through the cached object.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.devicesIndex);
            devicesRealmList = new RealmList<com.mirovan.android.library.datamodel.classes.database.DeviceImpl>(com.mirovan.android.library.datamodel.classes.database.DeviceImpl.class, osList, proxyState.getRealm$realm());
            return devicesRealmList;
        }
    }

    @Override
    public void realmSet$devices(RealmList<com.mirovan.android.library.datamodel.classes.database.DeviceImpl> value) {
        // Unlike the scalar setters, the construction branch here only prepares the value and does
        // not return after it. It falls through to the shared write below.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // When createOrUpdateUsingJsonObject has put devices on the exclude list, the default
            // is skipped, and the JSON array fills the list later.
            if (!proxyState.getExcludeFields$realm().contains("devices")) {
                // An unmanaged list cannot be linked as it is. Each unmanaged item is first copied
                // into the Realm, while null items and already managed items pass through
                // unchanged. Example: [managed A, unmanaged B] becomes [A, managed copy of B].
                if (value != null && !value.isManaged()) {
                    final Realm realm = (Realm) proxyState.getRealm$realm();
                    final RealmList<com.mirovan.android.library.datamodel.classes.database.DeviceImpl> original = value;
                    value = new RealmList<com.mirovan.android.library.datamodel.classes.database.DeviceImpl>();
                    for (com.mirovan.android.library.datamodel.classes.database.DeviceImpl item : original) {
                        if (item == null || RealmObject.isManaged(item)) {
                            value.add(item);
                        } else {
                            value.add(realm.copyToRealm(item));
                        }
                    }
                }
            } else {
                // Excluded during construction: nothing is written, not even an empty list.
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        // Both paths end here and work on the row's native link list, not on the cached wrapper.
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.devicesIndex);
        // A null value counts as zero objects.
        int objects = (value == null) ? 0 : value.size();
        // When the lengths match, links are overwritten slot by slot and the list keeps its size.
        // Example: 3 new items over 3 stored links give three setRow calls and no removal.
        if (value != null && objects == osList.size()) {
            // Update all linked objects by new objects
            for (int i = 0; i < objects; i++) {
                com.mirovan.android.library.datamodel.classes.database.DeviceImpl linkedObject = value.get(i);
                // checkValidObject vets each item before its row index is used. The cast that
                // follows needs the item to be a proxy.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Delete all existing elements
            osList.removeAll();
            // A null value leaves the list empty and ends the call here.
            if (value == null) {
                return;
            }
            // Insert all new objects
            for (int i = 0; i < objects; i++) {
                com.mirovan.android.library.datamodel.classes.database.DeviceImpl linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    public boolean realmGet$privateProfile() {
        proxyState.getRealm$realm().checkIfValid();
        // privateProfile is a required boolean, so the setter has no null path.
        return proxyState.getRow$realm().getBoolean(columnInfo.privateProfileIndex);
    }

    @Override
    public void realmSet$privateProfile(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // A primitive value needs no null check; only the default flag separates this write
            // from the one after construction.
            row.getTable().setBoolean(columnInfo.privateProfileIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.privateProfileIndex, value);
    }

    @Override
    public boolean realmGet$localizationAccepted() {
        proxyState.getRealm$realm().checkIfValid();
        // localizationAccepted is a required boolean, stored just like privateProfile.
        return proxyState.getRow$realm().getBoolean(columnInfo.localizationAcceptedIndex);
    }

    @Override
    public void realmSet$localizationAccepted(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Written as a default during construction when defaults are accepted; otherwise
            // skipped.
            row.getTable().setBoolean(columnInfo.localizationAcceptedIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.localizationAcceptedIndex, value);
    }

    @Override
    public String realmGet$radSharingPolicy() {
        proxyState.getRealm$realm().checkIfValid();
        // radSharingPolicy is an optional string column.
        return proxyState.getRow$realm().getString(columnInfo.radSharingPolicyIndex);
    }

    @Override
    public void realmSet$radSharingPolicy(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // null during construction clears radSharingPolicy as a default.
                row.getTable().setNull(columnInfo.radSharingPolicyIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.radSharingPolicyIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // After construction, a null value empties the radSharingPolicy cell.
            proxyState.getRow$realm().setNull(columnInfo.radSharingPolicyIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.radSharingPolicyIndex, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Room for 17 persisted properties and no computed ones. The count matches the
        // addPersisted calls below and the super(17) in RegistrarImplColumnInfo.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RegistrarImpl", 17, 0);
        // The three flags after the type are primary key, indexed and required. primaryKey has all
        // three, which makes it the unique value that the update paths look up with
        // findFirstString.
        builder.addPersistedProperty("primaryKey", RealmFieldType.STRING, true, true, true);
        // uuid is indexed and required, but it is not a key, so duplicate values are not refused
        // here.
        builder.addPersistedProperty("uuid", RealmFieldType.STRING, false, true, true);
        // The required date and string columns here match the setters that throw on null.
        builder.addPersistedProperty("creationDate", RealmFieldType.DATE, false, false, true);
        builder.addPersistedProperty("creatorId", RealmFieldType.STRING, false, false, true);
        // From here on, the dates and strings are optional, which is why their setters store null
        // as an empty cell.
        builder.addPersistedProperty("modificationDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("modificatorId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("invalidationDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("invalidatorId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("email", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("password", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("validationDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("amiContainer", RealmFieldType.STRING, false, false, false);
        // A list of links to DeviceImpl rows; it takes no required or index flags.
        builder.addPersistedLinkProperty("devices", RealmFieldType.LIST, "DeviceImpl");
        // Both booleans are required, which matches the import methods throwing on a JSON null for
        // them.
        builder.addPersistedProperty("privateProfile", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("localizationAccepted", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("radSharingPolicy", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static RegistrarImplColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Column indexes depend on the schema of the file being opened, so they are resolved from
        // the schema passed in rather than fixed in advance.
        return new RegistrarImplColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "RegistrarImpl";
    }

    public static final class ClassNameHelper {
        /**
         * The table name, the same text that getSimpleClassName returns.
         */
        public static final String INTERNAL_CLASS_NAME = "RegistrarImpl";
    }

    /**
     * Builds a managed object from a JSONObject, or updates one. With update true and a stored key
     * equal to the JSON primaryKey, it wraps the existing row; otherwise it creates a new row
     * keyed by that JSON value. Each key present in the JSON is then written through the setters,
     * and absent keys are left alone, so an update changes only the fields that the JSON names.
     */
    public static com.mirovan.android.library.datamodel.classes.database.RegistrarImpl createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 1, since devices is the only name ever added.
        final List<String> excludeFields = new ArrayList<String>(1);
        com.mirovan.android.library.datamodel.classes.database.RegistrarImpl obj = null;
        if (update) {
            Table table = realm.getTable(com.mirovan.android.library.datamodel.classes.database.RegistrarImpl.class);
            RegistrarImplColumnInfo columnInfo = (RegistrarImplColumnInfo) realm.getSchema().getColumnInfo(com.mirovan.android.library.datamodel.classes.database.RegistrarImpl.class);
            long pkColumnIndex = columnInfo.primaryKeyIndex;
            long rowIndex = Table.NO_MATCH;
            // isNull is also true when the key is missing, so a missing or null key leaves
            // rowIndex at NO_MATCH and the code falls through to creation.
            if (!json.isNull("primaryKey")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("primaryKey"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Defaults are refused and no field is excluded, so constructing the proxy
                    // leaves the existing row's values as they are.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.mirovan.android.library.datamodel.classes.database.RegistrarImpl.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxy();
                } finally {
                    // Cleared in a finally block so that a failed construction does not leave this
                    // row in the thread's context for the next proxy.
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Listing devices here makes realmSet$devices skip its default during construction,
            // because the JSON array below rewrites the list anyway.
            if (json.has("devices")) {
                excludeFields.add("devices");
            }
            // Creation needs the primaryKey name to be present, even with a null value; a missing
            // name throws below.
            if (json.has("primaryKey")) {
                if (json.isNull("primaryKey")) {
                    obj = (io.realm.com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxy) realm.createObjectInternal(com.mirovan.android.library.datamodel.classes.database.RegistrarImpl.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxy) realm.createObjectInternal(com.mirovan.android.library.datamodel.classes.database.RegistrarImpl.class, json.getString("primaryKey"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'primaryKey'.");
            }
        }

        final com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface objProxy = (com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface) obj;
        // Only keys present in the JSON are applied. A missing key keeps the row's current value,
        // or whatever construction gave it.
        if (json.has("uuid")) {
            if (json.isNull("uuid")) {
                objProxy.realmSet$uuid(null);
            } else {
                objProxy.realmSet$uuid((String) json.getString("uuid"));
            }
        }
        if (json.has("creationDate")) {
            if (json.isNull("creationDate")) {
                objProxy.realmSet$creationDate(null);
            } else {
                // A date may be a string, parsed by JsonUtils.stringToDate, or a number of
                // milliseconds since the epoch. Example: 1000 becomes a Date one second after the
                // epoch.
                Object timestamp = json.get("creationDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$creationDate(JsonUtils.stringToDate((String) timestamp));
                } else {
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
        if (json.has("modificationDate")) {
            if (json.isNull("modificationDate")) {
                objProxy.realmSet$modificationDate(null);
            } else {
                // modificationDate takes the same string-or-number path as creationDate.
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
                // invalidationDate is parsed the same way; a JSON null clears it through the
                // setter instead.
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
        if (json.has("type")) {
            if (json.isNull("type")) {
                objProxy.realmSet$type(null);
            } else {
                objProxy.realmSet$type((String) json.getString("type"));
            }
        }
        if (json.has("email")) {
            if (json.isNull("email")) {
                objProxy.realmSet$email(null);
            } else {
                objProxy.realmSet$email((String) json.getString("email"));
            }
        }
        if (json.has("password")) {
            if (json.isNull("password")) {
                objProxy.realmSet$password(null);
            } else {
                objProxy.realmSet$password((String) json.getString("password"));
            }
        }
        if (json.has("validationDate")) {
            if (json.isNull("validationDate")) {
                objProxy.realmSet$validationDate(null);
            } else {
                // validationDate follows the same two date formats.
                Object timestamp = json.get("validationDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$validationDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$validationDate(new Date(json.getLong("validationDate")));
                }
            }
        }
        if (json.has("amiContainer")) {
            if (json.isNull("amiContainer")) {
                objProxy.realmSet$amiContainer(null);
            } else {
                objProxy.realmSet$amiContainer((String) json.getString("amiContainer"));
            }
        }
        if (json.has("devices")) {
            if (json.isNull("devices")) {
                // A JSON null goes through realmSet$devices, which empties the stored list.
                objProxy.realmSet$devices(null);
            } else {
                // Existing links are cleared. Each array element then becomes a DeviceImpl through
                // that proxy's own JSON importer, using the same update flag, and is appended.
                // Example: an array of 2 objects ends as exactly 2 links.
                objProxy.realmGet$devices().clear();
                JSONArray array = json.getJSONArray("devices");
                for (int i = 0; i < array.length(); i++) {
                    com.mirovan.android.library.datamodel.classes.database.DeviceImpl item = com_mirovan_android_library_datamodel_classes_database_DeviceImplRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$devices().add(item);
                }
            }
        }
        if (json.has("privateProfile")) {
            if (json.isNull("privateProfile")) {
                // A required boolean: a JSON null is an error, not false.
                throw new IllegalArgumentException("Trying to set non-nullable field 'privateProfile' to null.");
            } else {
                objProxy.realmSet$privateProfile((boolean) json.getBoolean("privateProfile"));
            }
        }
        if (json.has("localizationAccepted")) {
            if (json.isNull("localizationAccepted")) {
                // The same rule holds for localizationAccepted.
                throw new IllegalArgumentException("Trying to set non-nullable field 'localizationAccepted' to null.");
            } else {
                objProxy.realmSet$localizationAccepted((boolean) json.getBoolean("localizationAccepted"));
            }
        }
        if (json.has("radSharingPolicy")) {
            if (json.isNull("radSharingPolicy")) {
                objProxy.realmSet$radSharingPolicy(null);
            } else {
                objProxy.realmSet$radSharingPolicy((String) json.getString("radSharingPolicy"));
            }
        }
        // Returns the managed proxy, either the wrapped existing row or the newly created one.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a plain, unmanaged RegistrarImpl, then copies it
     * into the Realm in one step at the end. Unlike the JSONObject variant, it never looks up an
     * existing row, and it checks for the key only after the whole object has been read.
     */
    @SuppressWarnings("cast")
    public static com.mirovan.android.library.datamodel.classes.database.RegistrarImpl createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // Not a proxy: the setters below act on the plain object, and nothing reaches the database
        // until copyToRealm.
        final com.mirovan.android.library.datamodel.classes.database.RegistrarImpl obj = new com.mirovan.android.library.datamodel.classes.database.RegistrarImpl();
        final com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface objProxy = (com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("primaryKey")) {
                // peek picks the branch without consuming the token. A null token must still be
                // consumed with skipValue so the reader moves on to the next name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$primaryKey((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$primaryKey(null);
                }
                // Set for a null value too; only a missing name fails the check after the loop.
                jsonHasPrimaryKey = true;
            } else if (name.equals("uuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$uuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$uuid(null);
                }
            } else if (name.equals("creationDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$creationDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$creationDate(new Date(timestamp));
                    }
                } else {
                    // Any other token is read as a string and parsed as a date.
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
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$modificationDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // The same rule for modificationDate: a negative number is read and dropped.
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
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$invalidationDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // invalidationDate drops negative numbers in the same way.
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
            } else if (name.equals("type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$type(null);
                }
            } else if (name.equals("email")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$email((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$email(null);
                }
            } else if (name.equals("password")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$password((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$password(null);
                }
            } else if (name.equals("validationDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$validationDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // validationDate drops negative numbers in the same way.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$validationDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$validationDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("amiContainer")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$amiContainer((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$amiContainer(null);
                }
            } else if (name.equals("devices")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$devices(null);
                } else {
                    // A fresh list is set first; each array element is then read as a DeviceImpl
                    // and appended through the getter.
                    objProxy.realmSet$devices(new RealmList<com.mirovan.android.library.datamodel.classes.database.DeviceImpl>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // The nested importer consumes exactly one object from the same reader, so
                        // the loop resumes at the next array element or at the array's end.
                        com.mirovan.android.library.datamodel.classes.database.DeviceImpl item = com_mirovan_android_library_datamodel_classes_database_DeviceImplRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$devices().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("privateProfile")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // skipValue runs before the throw, so the reader has already moved past the
                    // null when the error is raised.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'privateProfile' to null.");
                } else {
                    objProxy.realmSet$privateProfile((boolean) reader.nextBoolean());
                }
            } else if (name.equals("localizationAccepted")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'localizationAccepted' to null.");
                } else {
                    objProxy.realmSet$localizationAccepted((boolean) reader.nextBoolean());
                }
            } else if (name.equals("radSharingPolicy")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$radSharingPolicy((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$radSharingPolicy(null);
                }
            } else {
                // An unknown name is skipped together with its whole value, nested objects
                // included.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so a missing key is reported once the object has been
        // fully consumed.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'primaryKey'.");
        }
        // copyToRealm creates the row and its links. Its result, not obj, is the managed object
        // that callers should use.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps a freshly created row in a proxy. The context is filled, the proxy is constructed and
     * reads that context, and then the context is cleared. Defaults are refused, so construction
     * writes nothing to the new row.
     */
    private static io.realm.com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.mirovan.android.library.datamodel.classes.database.RegistrarImpl.class), false, Collections.<String> emptyList());
        io.realm.com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxy obj = new io.realm.com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed RegistrarImpl for the given object. It can be the object itself when it
     * already belongs to this Realm file, a result cached earlier in the same operation, the
     * existing row updated in place when update is true and the key is found, or a new copy.
     */
    public static com.mirovan.android.library.datamodel.classes.database.RegistrarImpl copyOrUpdate(Realm realm, RegistrarImplColumnInfo columnInfo, com.mirovan.android.library.datamodel.classes.database.RegistrarImpl object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm cachedRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // A proxy owned by a Realm on another thread is refused before the paths are
                // compared.
                if (cachedRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same file path means the object is already managed here, so nothing is
                // copied.
                if (cachedRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to managed results for the whole operation, so an object
        // reached twice through links is handled once.
        RealmObjectProxy cachedProxy = cache.get(object);
        if (cachedProxy != null) {
            return (com.mirovan.android.library.datamodel.classes.database.RegistrarImpl) cachedProxy;
        }
        com.mirovan.android.library.datamodel.classes.database.RegistrarImpl realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.mirovan.android.library.datamodel.classes.database.RegistrarImpl.class);
            long pkColumnIndex = columnInfo.primaryKeyIndex;
            String value = ((com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface) object).realmGet$primaryKey();
            // Looks up the row by primary key. With no match, canUpdate becomes false and the
            // object is copied instead.
            long rowIndex = table.findFirstString(pkColumnIndex, value);
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxy();
                    // Cached before update runs, so links that lead back to this object resolve to
                    // this row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from a source object. Every non-link column goes into one OsObjectBuilder,
     * the row is created, and then the devices are linked one by one.
     */
    public static com.mirovan.android.library.datamodel.classes.database.RegistrarImpl copy(Realm realm, RegistrarImplColumnInfo columnInfo, com.mirovan.android.library.datamodel.classes.database.RegistrarImpl newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source already copied in this operation returns its earlier result, so no second row
        // is made.
        RealmObjectProxy cachedProxy = cache.get(newObject);
        if (cachedProxy != null) {
            return (com.mirovan.android.library.datamodel.classes.database.RegistrarImpl) cachedProxy;
        }
        com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface realmObjectSource = (com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface) newObject;
        Table table = realm.getTable(com.mirovan.android.library.datamodel.classes.database.RegistrarImpl.class);
        // maxColumnIndexValue sizes the builder to the table's columns, and flags carries the
        // import options through to the builder.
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
        builder.addString(columnInfo.typeIndex, realmObjectSource.realmGet$type());
        builder.addString(columnInfo.emailIndex, realmObjectSource.realmGet$email());
        builder.addString(columnInfo.passwordIndex, realmObjectSource.realmGet$password());
        builder.addDate(columnInfo.validationDateIndex, realmObjectSource.realmGet$validationDate());
        builder.addString(columnInfo.amiContainerIndex, realmObjectSource.realmGet$amiContainer());
        builder.addBoolean(columnInfo.privateProfileIndex, realmObjectSource.realmGet$privateProfile());
        builder.addBoolean(columnInfo.localizationAcceptedIndex, realmObjectSource.realmGet$localizationAccepted());
        builder.addString(columnInfo.radSharingPolicyIndex, realmObjectSource.realmGet$radSharingPolicy());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<com.mirovan.android.library.datamodel.classes.database.DeviceImpl> devicesList = realmObjectSource.realmGet$devices();
        // A null source list leaves the new row's list as it was created.
        if (devicesList != null) {
            RealmList<com.mirovan.android.library.datamodel.classes.database.DeviceImpl> devicesRealmList = realmObjectCopy.realmGet$devices();
            // clear removes anything the new row's list already holds before the source items are
            // appended in order.
            devicesRealmList.clear();
            for (int i = 0; i < devicesList.size(); i++) {
                com.mirovan.android.library.datamodel.classes.database.DeviceImpl devicesItem = devicesList.get(i);
                // An item already handled in this operation is reused, which keeps one row for
                // each source object.
                com.mirovan.android.library.datamodel.classes.database.DeviceImpl cacheDeviceImpl = (com.mirovan.android.library.datamodel.classes.database.DeviceImpl) cache.get(devicesItem);
                if (cacheDeviceImpl != null) {
                    devicesRealmList.add(cacheDeviceImpl);
                } else {
                    // Otherwise the item goes through DeviceImpl's copyOrUpdate with the same
                    // update flag and cache, and that call decides whether to copy it or update
                    // it.
                    devicesRealmList.add(com_mirovan_android_library_datamodel_classes_database_DeviceImplRealmProxy.copyOrUpdate(realm, (com_mirovan_android_library_datamodel_classes_database_DeviceImplRealmProxy.DeviceImplColumnInfo) realm.getSchema().getColumnInfo(com.mirovan.android.library.datamodel.classes.database.DeviceImpl.class), devicesItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object straight into the table with native setters and returns its row index,
     * without building a proxy. Only non-null values are set, so other cells keep the values the
     * new row was created with. A key that is already stored throws.
     */
    public static long insert(Realm realm, com.mirovan.android.library.datamodel.classes.database.RegistrarImpl object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy 
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null 
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // An object already managed by this Realm file is not inserted again; its own row
            // index is returned.
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.mirovan.android.library.datamodel.classes.database.RegistrarImpl.class);
        // The native pointer lets each Table.nativeSet call reach the table directly.
        long tableNativePtr = table.getNativePtr();
        RegistrarImplColumnInfo columnInfo = (RegistrarImplColumnInfo) realm.getSchema().getColumnInfo(com.mirovan.android.library.datamodel.classes.database.RegistrarImpl.class);
        long pkColumnIndex = columnInfo.primaryKeyIndex;
        String primaryKeyValue = ((com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface) object).realmGet$primaryKey();
        long rowIndex = Table.NO_MATCH;
        // A null key skips the lookup and goes straight to row creation.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // insert never overwrites a row: a found key raises the duplicate-key error.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the links are written, so any lookup of this object in the cache during
        // the devices loop finds this row.
        cache.put(object, rowIndex);
        String realmGet$uuid = ((com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface)object).realmGet$uuid();
        // A null value is skipped rather than written as null; the last argument false marks the
        // write as not a default.
        if (realmGet$uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uuidIndex, rowIndex, realmGet$uuid, false);
        }
        java.util.Date realmGet$creationDate = ((com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface)object).realmGet$creationDate();
        if (realmGet$creationDate != null) {
            // A date is stored through getTime, in milliseconds since the epoch.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.creationDateIndex, rowIndex, realmGet$creationDate.getTime(), false);
        }
        String realmGet$creatorId = ((com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface)object).realmGet$creatorId();
        if (realmGet$creatorId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.creatorIdIndex, rowIndex, realmGet$creatorId, false);
        }
        java.util.Date realmGet$modificationDate = ((com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface)object).realmGet$modificationDate();
        if (realmGet$modificationDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.modificationDateIndex, rowIndex, realmGet$modificationDate.getTime(), false);
        }
        String realmGet$modificatorId = ((com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface)object).realmGet$modificatorId();
        if (realmGet$modificatorId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.modificatorIdIndex, rowIndex, realmGet$modificatorId, false);
        }
        java.util.Date realmGet$invalidationDate = ((com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface)object).realmGet$invalidationDate();
        if (realmGet$invalidationDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.invalidationDateIndex, rowIndex, realmGet$invalidationDate.getTime(), false);
        }
        String realmGet$invalidatorId = ((com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface)object).realmGet$invalidatorId();
        if (realmGet$invalidatorId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.invalidatorIdIndex, rowIndex, realmGet$invalidatorId, false);
        }
        String realmGet$type = ((com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface)object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
        }
        String realmGet$email = ((com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface)object).realmGet$email();
        if (realmGet$email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailIndex, rowIndex, realmGet$email, false);
        }
        String realmGet$password = ((com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface)object).realmGet$password();
        if (realmGet$password != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.passwordIndex, rowIndex, realmGet$password, false);
        }
        java.util.Date realmGet$validationDate = ((com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface)object).realmGet$validationDate();
        if (realmGet$validationDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.validationDateIndex, rowIndex, realmGet$validationDate.getTime(), false);
        }
        String realmGet$amiContainer = ((com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface)object).realmGet$amiContainer();
        if (realmGet$amiContainer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.amiContainerIndex, rowIndex, realmGet$amiContainer, false);
        }
        RealmList<com.mirovan.android.library.datamodel.classes.database.DeviceImpl> realmGet$devices = ((com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface)object).realmGet$devices();
        if (realmGet$devices != null) {
            // The new row's link list; each device's row index is appended in source order.
            OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.devicesIndex);
            for (com.mirovan.android.library.datamodel.classes.database.DeviceImpl devicesItem : realmGet$devices) {
                Long cacheDeviceImpl = cache.get(devicesItem);
                // A device not yet in the cache is inserted first by DeviceImpl's insert, which
                // returns its row index.
                if (cacheDeviceImpl == null) {
                    cacheDeviceImpl = com_mirovan_android_library_datamodel_classes_database_DeviceImplRealmProxy.insert(realm, devicesItem, cache);
                }
                osList.addRow(cacheDeviceImpl);
            }
        }
        // Both booleans are written without a null check, since a primitive cannot be null.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.privateProfileIndex, rowIndex, ((com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface)object).realmGet$privateProfile(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.localizationAcceptedIndex, rowIndex, ((com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface)object).realmGet$localizationAccepted(), false);
        String realmGet$radSharingPolicy = ((com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface)object).realmGet$radSharingPolicy();
        if (realmGet$radSharingPolicy != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.radSharingPolicyIndex, rowIndex, realmGet$radSharingPolicy, false);
        }
        return rowIndex;
    }

    /**
     * The same row writing as the single-object insert, for many objects that share one table
     * pointer, one set of column indexes and one cache. No row indexes are returned.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.mirovan.android.library.datamodel.classes.database.RegistrarImpl.class);
        long tableNativePtr = table.getNativePtr();
        RegistrarImplColumnInfo columnInfo = (RegistrarImplColumnInfo) realm.getSchema().getColumnInfo(com.mirovan.android.library.datamodel.classes.database.RegistrarImpl.class);
        long pkColumnIndex = columnInfo.primaryKeyIndex;
        com.mirovan.android.library.datamodel.classes.database.RegistrarImpl object = null;
        while (objects.hasNext()) {
            object = (com.mirovan.android.library.datamodel.classes.database.RegistrarImpl) objects.next();
            // An object already in the cache was handled earlier in this operation, possibly as
            // another object's link, and is skipped.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null 
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // An object managed by this file is recorded with its existing row and not
                    // written again.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface) object).realmGet$primaryKey();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // A duplicate key throws here, and the objects after it in the iterator are
                    // not reached.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // As in the single insert, the row is recorded before its devices are walked.
                cache.put(object, rowIndex);
                String realmGet$uuid = ((com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface)object).realmGet$uuid();
                if (realmGet$uuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.uuidIndex, rowIndex, realmGet$uuid, false);
                }
                java.util.Date realmGet$creationDate = ((com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface)object).realmGet$creationDate();
                if (realmGet$creationDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.creationDateIndex, rowIndex, realmGet$creationDate.getTime(), false);
                }
                String realmGet$creatorId = ((com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface)object).realmGet$creatorId();
                if (realmGet$creatorId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.creatorIdIndex, rowIndex, realmGet$creatorId, false);
                }
                java.util.Date realmGet$modificationDate = ((com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface)object).realmGet$modificationDate();
                if (realmGet$modificationDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.modificationDateIndex, rowIndex, realmGet$modificationDate.getTime(), false);
                }
                String realmGet$modificatorId = ((com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface)object).realmGet$modificatorId();
                if (realmGet$modificatorId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.modificatorIdIndex, rowIndex, realmGet$modificatorId, false);
                }
                java.util.Date realmGet$invalidationDate = ((com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface)object).realmGet$invalidationDate();
                if (realmGet$invalidationDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.invalidationDateIndex, rowIndex, realmGet$invalidationDate.getTime(), false);
                }
                String realmGet$invalidatorId = ((com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface)object).realmGet$invalidatorId();
                if (realmGet$invalidatorId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.invalidatorIdIndex, rowIndex, realmGet$invalidatorId, false);
                }
                String realmGet$type = ((com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface)object).realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
                }
                String realmGet$email = ((com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface)object).realmGet$email();
                if (realmGet$email != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.emailIndex, rowIndex, realmGet$email, false);
                }
                String realmGet$password = ((com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface)object).realmGet$password();
                if (realmGet$password != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.passwordIndex, rowIndex, realmGet$password, false);
                }
                java.util.Date realmGet$validationDate = ((com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface)object).realmGet$validationDate();
                if (realmGet$validationDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.validationDateIndex, rowIndex, realmGet$validationDate.getTime(), false);
                }
                String realmGet$amiContainer = ((com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface)object).realmGet$amiContainer();
                if (realmGet$amiContainer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.amiContainerIndex, rowIndex, realmGet$amiContainer, false);
                }
                RealmList<com.mirovan.android.library.datamodel.classes.database.DeviceImpl> realmGet$devices = ((com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface)object).realmGet$devices();
                if (realmGet$devices != null) {
                    // Links are appended to the new row in source order; devices found in the
                    // cache reuse their rows.
                    OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.devicesIndex);
                    for (com.mirovan.android.library.datamodel.classes.database.DeviceImpl devicesItem : realmGet$devices) {
                        Long cacheDeviceImpl = cache.get(devicesItem);
                        if (cacheDeviceImpl == null) {
                            cacheDeviceImpl = com_mirovan_android_library_datamodel_classes_database_DeviceImplRealmProxy.insert(realm, devicesItem, cache);
                        }
                        osList.addRow(cacheDeviceImpl);
                    }
                }
                // The booleans are written for every object that reaches this point.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.privateProfileIndex, rowIndex, ((com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface)object).realmGet$privateProfile(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.localizationAcceptedIndex, rowIndex, ((com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface)object).realmGet$localizationAccepted(), false);
                String realmGet$radSharingPolicy = ((com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface)object).realmGet$radSharingPolicy();
                if (realmGet$radSharingPolicy != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.radSharingPolicyIndex, rowIndex, realmGet$radSharingPolicy, false);
                }
            }
        }
    }

    /**
     * Like insert, except that a found key reuses that row instead of throwing. Every column other
     * than the key is then written, nulls included, so the row ends up matching the object.
     */
    public static long insertOrUpdate(Realm realm, com.mirovan.android.library.datamodel.classes.database.RegistrarImpl object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy 
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null 
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // An object already managed by this file returns its own row index unchanged.
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.mirovan.android.library.datamodel.classes.database.RegistrarImpl.class);
        long tableNativePtr = table.getNativePtr();
        RegistrarImplColumnInfo columnInfo = (RegistrarImplColumnInfo) realm.getSchema().getColumnInfo(com.mirovan.android.library.datamodel.classes.database.RegistrarImpl.class);
        long pkColumnIndex = columnInfo.primaryKeyIndex;
        String primaryKeyValue = ((com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface) object).realmGet$primaryKey();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing key creates a row; a found key falls through and its row is overwritten.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$uuid = ((com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface)object).realmGet$uuid();
        if (realmGet$uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uuidIndex, rowIndex, realmGet$uuid, false);
        } else {
            // null is written as an explicit null, which clears whatever the existing row held.
            Table.nativeSetNull(tableNativePtr, columnInfo.uuidIndex, rowIndex, false);
        }
        java.util.Date realmGet$creationDate = ((com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface)object).realmGet$creationDate();
        if (realmGet$creationDate != null) {
            // A date is written as milliseconds through getTime; a null date is sent to
            // nativeSetNull below.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.creationDateIndex, rowIndex, realmGet$creationDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.creationDateIndex, rowIndex, false);
        }
        String realmGet$creatorId = ((com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface)object).realmGet$creatorId();
        if (realmGet$creatorId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.creatorIdIndex, rowIndex, realmGet$creatorId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.creatorIdIndex, rowIndex, false);
        }
        java.util.Date realmGet$modificationDate = ((com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface)object).realmGet$modificationDate();
        if (realmGet$modificationDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.modificationDateIndex, rowIndex, realmGet$modificationDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.modificationDateIndex, rowIndex, false);
        }
        String realmGet$modificatorId = ((com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface)object).realmGet$modificatorId();
        if (realmGet$modificatorId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.modificatorIdIndex, rowIndex, realmGet$modificatorId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.modificatorIdIndex, rowIndex, false);
        }
        java.util.Date realmGet$invalidationDate = ((com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface)object).realmGet$invalidationDate();
        if (realmGet$invalidationDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.invalidationDateIndex, rowIndex, realmGet$invalidationDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.invalidationDateIndex, rowIndex, false);
        }
        String realmGet$invalidatorId = ((com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface)object).realmGet$invalidatorId();
        if (realmGet$invalidatorId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.invalidatorIdIndex, rowIndex, realmGet$invalidatorId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.invalidatorIdIndex, rowIndex, false);
        }
        String realmGet$type = ((com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface)object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
        }
        String realmGet$email = ((com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface)object).realmGet$email();
        if (realmGet$email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailIndex, rowIndex, realmGet$email, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.emailIndex, rowIndex, false);
        }
        String realmGet$password = ((com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface)object).realmGet$password();
        if (realmGet$password != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.passwordIndex, rowIndex, realmGet$password, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.passwordIndex, rowIndex, false);
        }
        java.util.Date realmGet$validationDate = ((com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface)object).realmGet$validationDate();
        if (realmGet$validationDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.validationDateIndex, rowIndex, realmGet$validationDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.validationDateIndex, rowIndex, false);
        }
        String realmGet$amiContainer = ((com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface)object).realmGet$amiContainer();
        if (realmGet$amiContainer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.amiContainerIndex, rowIndex, realmGet$amiContainer, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.amiContainerIndex, rowIndex, false);
        }
        // Wraps the existing row's link list so it can be matched against the source list.
        OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.devicesIndex);
        RealmList<com.mirovan.android.library.datamodel.classes.database.DeviceImpl> devicesList = ((com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface) object).realmGet$devices();
        // When the sizes are equal, links are replaced in place by position. Example: 2 source
        // devices over 2 stored links give two setRow calls and no removal.
        if (devicesList != null && devicesList.size() == osList.size()) {
            // Replace the existing links in place
            int objects = devicesList.size();
            for (int i = 0; i < objects; i++) {
                com.mirovan.android.library.datamodel.classes.database.DeviceImpl devicesItem = devicesList.get(i);
                Long cacheDeviceImpl = cache.get(devicesItem);
                if (cacheDeviceImpl == null) {
                    // DeviceImpl's insertOrUpdate is used here, so a linked device whose key is
                    // already stored updates that row instead of throwing.
                    cacheDeviceImpl = com_mirovan_android_library_datamodel_classes_database_DeviceImplRealmProxy.insertOrUpdate(realm, devicesItem, cache);
                }
                osList.setRow(i, cacheDeviceImpl);
            }
        } else {
            // Delete all existing and then recreate them
            osList.removeAll();
            if (devicesList != null) {
                for (com.mirovan.android.library.datamodel.classes.database.DeviceImpl devicesItem : devicesList) {
                    Long cacheDeviceImpl = cache.get(devicesItem);
                    if (cacheDeviceImpl == null) {
                        cacheDeviceImpl = com_mirovan_android_library_datamodel_classes_database_DeviceImplRealmProxy.insertOrUpdate(realm, devicesItem, cache);
                    }
                    osList.addRow(cacheDeviceImpl);
                }
            }
        }
        // The booleans are overwritten unconditionally, like every other column here.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.privateProfileIndex, rowIndex, ((com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface)object).realmGet$privateProfile(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.localizationAcceptedIndex, rowIndex, ((com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface)object).realmGet$localizationAccepted(), false);
        String realmGet$radSharingPolicy = ((com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface)object).realmGet$radSharingPolicy();
        if (realmGet$radSharingPolicy != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.radSharingPolicyIndex, rowIndex, realmGet$radSharingPolicy, false);
        } else {
            // A null radSharingPolicy clears the stored value instead of keeping it.
            Table.nativeSetNull(tableNativePtr, columnInfo.radSharingPolicyIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. Objects already in the cache are skipped, objects managed by
     * this file only record their row, and the rest are found by key or created, then fully
     * overwritten.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.mirovan.android.library.datamodel.classes.database.RegistrarImpl.class);
        long tableNativePtr = table.getNativePtr();
        RegistrarImplColumnInfo columnInfo = (RegistrarImplColumnInfo) realm.getSchema().getColumnInfo(com.mirovan.android.library.datamodel.classes.database.RegistrarImpl.class);
        long pkColumnIndex = columnInfo.primaryKeyIndex;
        com.mirovan.android.library.datamodel.classes.database.RegistrarImpl object = null;
        while (objects.hasNext()) {
            object = (com.mirovan.android.library.datamodel.classes.database.RegistrarImpl) objects.next();
            // The cache also holds devices and other objects written earlier in this operation, so
            // a RegistrarImpl reached through some earlier call is not written twice.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null 
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface) object).realmGet$primaryKey();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // A missing key creates a row; a found key reuses it without error.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                // Recorded before the column writes and the link rebuild that follow.
                cache.put(object, rowIndex);
                String realmGet$uuid = ((com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface)object).realmGet$uuid();
                if (realmGet$uuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.uuidIndex, rowIndex, realmGet$uuid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.uuidIndex, rowIndex, false);
                }
                java.util.Date realmGet$creationDate = ((com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface)object).realmGet$creationDate();
                if (realmGet$creationDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.creationDateIndex, rowIndex, realmGet$creationDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.creationDateIndex, rowIndex, false);
                }
                String realmGet$creatorId = ((com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface)object).realmGet$creatorId();
                if (realmGet$creatorId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.creatorIdIndex, rowIndex, realmGet$creatorId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.creatorIdIndex, rowIndex, false);
                }
                java.util.Date realmGet$modificationDate = ((com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface)object).realmGet$modificationDate();
                if (realmGet$modificationDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.modificationDateIndex, rowIndex, realmGet$modificationDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.modificationDateIndex, rowIndex, false);
                }
                String realmGet$modificatorId = ((com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface)object).realmGet$modificatorId();
                if (realmGet$modificatorId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.modificatorIdIndex, rowIndex, realmGet$modificatorId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.modificatorIdIndex, rowIndex, false);
                }
                java.util.Date realmGet$invalidationDate = ((com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface)object).realmGet$invalidationDate();
                if (realmGet$invalidationDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.invalidationDateIndex, rowIndex, realmGet$invalidationDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.invalidationDateIndex, rowIndex, false);
                }
                String realmGet$invalidatorId = ((com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface)object).realmGet$invalidatorId();
                if (realmGet$invalidatorId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.invalidatorIdIndex, rowIndex, realmGet$invalidatorId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.invalidatorIdIndex, rowIndex, false);
                }
                String realmGet$type = ((com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface)object).realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
                }
                String realmGet$email = ((com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface)object).realmGet$email();
                if (realmGet$email != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.emailIndex, rowIndex, realmGet$email, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.emailIndex, rowIndex, false);
                }
                String realmGet$password = ((com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface)object).realmGet$password();
                if (realmGet$password != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.passwordIndex, rowIndex, realmGet$password, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.passwordIndex, rowIndex, false);
                }
                java.util.Date realmGet$validationDate = ((com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface)object).realmGet$validationDate();
                if (realmGet$validationDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.validationDateIndex, rowIndex, realmGet$validationDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.validationDateIndex, rowIndex, false);
                }
                String realmGet$amiContainer = ((com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface)object).realmGet$amiContainer();
                if (realmGet$amiContainer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.amiContainerIndex, rowIndex, realmGet$amiContainer, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.amiContainerIndex, rowIndex, false);
                }
                // The link list is matched against the source in the same way as in the
                // single-object form.
                OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.devicesIndex);
                RealmList<com.mirovan.android.library.datamodel.classes.database.DeviceImpl> devicesList = ((com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface) object).realmGet$devices();
                // Equal sizes replace links position by position and keep the list's length.
                if (devicesList != null && devicesList.size() == osList.size()) {
                    int objectsSize = devicesList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        com.mirovan.android.library.datamodel.classes.database.DeviceImpl devicesItem = devicesList.get(i);
                        Long cacheDeviceImpl = cache.get(devicesItem);
                        if (cacheDeviceImpl == null) {
                            cacheDeviceImpl = com_mirovan_android_library_datamodel_classes_database_DeviceImplRealmProxy.insertOrUpdate(realm, devicesItem, cache);
                        }
                        osList.setRow(i, cacheDeviceImpl);
                    }
                } else {
                // Otherwise the links are cleared, and they are re-added only when the source list
                // is not null.
                osList.removeAll();
                    if (devicesList != null) {
                        for (com.mirovan.android.library.datamodel.classes.database.DeviceImpl devicesItem : devicesList) {
                            Long cacheDeviceImpl = cache.get(devicesItem);
                            if (cacheDeviceImpl == null) {
                                cacheDeviceImpl = com_mirovan_android_library_datamodel_classes_database_DeviceImplRealmProxy.insertOrUpdate(realm, devicesItem, cache);
                            }
                            osList.addRow(cacheDeviceImpl);
                        }
                    }
                }
                // The booleans are written last among the required columns, after the links.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.privateProfileIndex, rowIndex, ((com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface)object).realmGet$privateProfile(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.localizationAcceptedIndex, rowIndex, ((com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface)object).realmGet$localizationAccepted(), false);
                String realmGet$radSharingPolicy = ((com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface)object).realmGet$radSharingPolicy();
                if (realmGet$radSharingPolicy != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.radSharingPolicyIndex, rowIndex, realmGet$radSharingPolicy, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.radSharingPolicyIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Makes an unmanaged copy of a managed object, following links down to maxDepth. The cache
     * keeps one copy per source object together with the shallowest depth at which that copy was
     * filled, so repeated or circular links share a copy.
     */
    public static com.mirovan.android.library.datamodel.classes.database.RegistrarImpl createDetachedCopy(com.mirovan.android.library.datamodel.classes.database.RegistrarImpl realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null source, no copy is made. Example: maxDepth 0 copies
        // this object's fields but sets devices to null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.mirovan.android.library.datamodel.classes.database.RegistrarImpl unmanagedObject;
        // On the first visit, a new plain object is cached with the current depth before any field
        // is copied, so a link that leads back here reuses it.
        if (cachedObject == null) {
            unmanagedObject = new com.mirovan.android.library.datamodel.classes.database.RegistrarImpl();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.mirovan.android.library.datamodel.classes.database.RegistrarImpl)cachedObject.object;
            }
            // Met at a shallower depth than before: the same object is refilled and its depth
            // lowered, so its links can now be followed further. Example: cached at depth 2 and
            // met again at depth 1.
            unmanagedObject = (com.mirovan.android.library.datamodel.classes.database.RegistrarImpl)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface unmanagedCopy = (com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface) unmanagedObject;
        com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface realmSource = (com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface) realmObject;
        // On the plain object these setters store values in its fields; no row is involved.
        unmanagedCopy.realmSet$primaryKey(realmSource.realmGet$primaryKey());
        unmanagedCopy.realmSet$uuid(realmSource.realmGet$uuid());
        unmanagedCopy.realmSet$creationDate(realmSource.realmGet$creationDate());
        unmanagedCopy.realmSet$creatorId(realmSource.realmGet$creatorId());
        unmanagedCopy.realmSet$modificationDate(realmSource.realmGet$modificationDate());
        unmanagedCopy.realmSet$modificatorId(realmSource.realmGet$modificatorId());
        unmanagedCopy.realmSet$invalidationDate(realmSource.realmGet$invalidationDate());
        unmanagedCopy.realmSet$invalidatorId(realmSource.realmGet$invalidatorId());
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        unmanagedCopy.realmSet$email(realmSource.realmGet$email());
        unmanagedCopy.realmSet$password(realmSource.realmGet$password());
        unmanagedCopy.realmSet$validationDate(realmSource.realmGet$validationDate());
        unmanagedCopy.realmSet$amiContainer(realmSource.realmGet$amiContainer());

        // Deep copy of devices
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$devices(null);
        } else {
            RealmList<com.mirovan.android.library.datamodel.classes.database.DeviceImpl> managedlistdevices = realmSource.realmGet$devices();
            RealmList<com.mirovan.android.library.datamodel.classes.database.DeviceImpl> unmanagedlistdevices = new RealmList<com.mirovan.android.library.datamodel.classes.database.DeviceImpl>();
            // The empty list is attached before it is filled. Each device is copied one level
            // deeper through DeviceImpl's createDetachedCopy, using the same cache.
            unmanagedCopy.realmSet$devices(unmanagedlistdevices);
            int nextDepth = currentDepth + 1;
            int size = managedlistdevices.size();
            for (int i = 0; i < size; i++) {
                com.mirovan.android.library.datamodel.classes.database.DeviceImpl item = com_mirovan_android_library_datamodel_classes_database_DeviceImplRealmProxy.createDetachedCopy(managedlistdevices.get(i), nextDepth, maxDepth, cache);
                unmanagedlistdevices.add(item);
            }
        }

        // The booleans and the last string are copied after the links, so their values do not
        // depend on the depth.
        unmanagedCopy.realmSet$privateProfile(realmSource.realmGet$privateProfile());
        unmanagedCopy.realmSet$localizationAccepted(realmSource.realmGet$localizationAccepted());
        unmanagedCopy.realmSet$radSharingPolicy(realmSource.realmGet$radSharingPolicy());

        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row with the source object's values in one builder pass and
     * returns the same managed object. Every column is written, so a null source value clears an
     * optional column, and a null devices list becomes an empty one.
     */
    static com.mirovan.android.library.datamodel.classes.database.RegistrarImpl update(Realm realm, RegistrarImplColumnInfo columnInfo, com.mirovan.android.library.datamodel.classes.database.RegistrarImpl realmObject, com.mirovan.android.library.datamodel.classes.database.RegistrarImpl newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface realmObjectTarget = (com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface) realmObject;
        com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface realmObjectSource = (com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxyInterface) newObject;
        Table table = realm.getTable(com.mirovan.android.library.datamodel.classes.database.RegistrarImpl.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        // The key is written too; it equals the value that copyOrUpdate used to find this row.
        builder.addString(columnInfo.primaryKeyIndex, realmObjectSource.realmGet$primaryKey());
        builder.addString(columnInfo.uuidIndex, realmObjectSource.realmGet$uuid());
        builder.addDate(columnInfo.creationDateIndex, realmObjectSource.realmGet$creationDate());
        builder.addString(columnInfo.creatorIdIndex, realmObjectSource.realmGet$creatorId());
        builder.addDate(columnInfo.modificationDateIndex, realmObjectSource.realmGet$modificationDate());
        builder.addString(columnInfo.modificatorIdIndex, realmObjectSource.realmGet$modificatorId());
        builder.addDate(columnInfo.invalidationDateIndex, realmObjectSource.realmGet$invalidationDate());
        builder.addString(columnInfo.invalidatorIdIndex, realmObjectSource.realmGet$invalidatorId());
        builder.addString(columnInfo.typeIndex, realmObjectSource.realmGet$type());
        builder.addString(columnInfo.emailIndex, realmObjectSource.realmGet$email());
        builder.addString(columnInfo.passwordIndex, realmObjectSource.realmGet$password());
        builder.addDate(columnInfo.validationDateIndex, realmObjectSource.realmGet$validationDate());
        builder.addString(columnInfo.amiContainerIndex, realmObjectSource.realmGet$amiContainer());
        RealmList<com.mirovan.android.library.datamodel.classes.database.DeviceImpl> devicesList = realmObjectSource.realmGet$devices();
        if (devicesList != null) {
            RealmList<com.mirovan.android.library.datamodel.classes.database.DeviceImpl> devicesRealmList = new RealmList<com.mirovan.android.library.datamodel.classes.database.DeviceImpl>();
            for (int i = 0; i < devicesList.size(); i++) {
                com.mirovan.android.library.datamodel.classes.database.DeviceImpl devicesItem = devicesList.get(i);
                // A device already handled in this operation reuses its managed result.
                com.mirovan.android.library.datamodel.classes.database.DeviceImpl cacheDeviceImpl = (com.mirovan.android.library.datamodel.classes.database.DeviceImpl) cache.get(devicesItem);
                if (cacheDeviceImpl != null) {
                    devicesRealmList.add(cacheDeviceImpl);
                } else {
                    // Devices are always passed with update set to true here, whatever flag the
                    // outer call had, so a device whose key is already stored is updated.
                    devicesRealmList.add(com_mirovan_android_library_datamodel_classes_database_DeviceImplRealmProxy.copyOrUpdate(realm, (com_mirovan_android_library_datamodel_classes_database_DeviceImplRealmProxy.DeviceImplColumnInfo) realm.getSchema().getColumnInfo(com.mirovan.android.library.datamodel.classes.database.DeviceImpl.class), devicesItem, true, cache, flags));
                }
            }
            // The whole list replaces the stored links when updateExistingObject runs.
            builder.addObjectList(columnInfo.devicesIndex, devicesRealmList);
        } else {
            // A null source list is written as an empty list, which removes every stored link.
            builder.addObjectList(columnInfo.devicesIndex, new RealmList<com.mirovan.android.library.datamodel.classes.database.DeviceImpl>());
        }
        builder.addBoolean(columnInfo.privateProfileIndex, realmObjectSource.realmGet$privateProfile());
        builder.addBoolean(columnInfo.localizationAcceptedIndex, realmObjectSource.realmGet$localizationAccepted());
        builder.addString(columnInfo.radSharingPolicyIndex, realmObjectSource.realmGet$radSharingPolicy());
        // All buffered values are applied to the row at once; nothing above touches the row
        // directly.
        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Identity comes from the Realm file path, the table name and the row index, not from field
     * values, which matches equals below.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR with its upper half. Example: index 5
        // gives 5; index 4294967299 (2^32 + 3) gives (2^32 + 3) ^ 1 = 2^32 + 2, which casts to 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another proxy of this exact class can be equal; a plain RegistrarImpl never is.
        if (o == null || getClass() != o.getClass()) return false;

        io.realm.com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxy aRegistrarImpl = (io.realm.com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRegistrarImpl.proxyState.getRealm$realm().getPath();
        // Compares paths in a way that copes with null on either side.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRegistrarImpl.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The same path, table and row index mean both proxies view the same stored object,
        // whatever their Java identity.
        if (proxyState.getRow$realm().getIndex() != aRegistrarImpl.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Holds each property's column index in the opened file, resolved by name, plus the highest
     * column index, which sizes the object builders. copy(mutable) duplicates one set of indexes
     * into a new holder.
     */
    static final class RegistrarImplColumnInfo extends ColumnInfo {
        long primaryKeyIndex;
        long uuidIndex;
        long creationDateIndex;
        long creatorIdIndex;
        long modificationDateIndex;
        long modificatorIdIndex;
        long invalidationDateIndex;
        long invalidatorIdIndex;
        long typeIndex;
        long emailIndex;
        long passwordIndex;
        long validationDateIndex;
        long amiContainerIndex;
        long devicesIndex;
        long privateProfileIndex;
        long localizationAcceptedIndex;
        long radSharingPolicyIndex;
        long maxColumnIndexValue;

        RegistrarImplColumnInfo(OsSchemaInfo schemaInfo) {
            // 17 is the number of columns registered below.
            super(17);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RegistrarImpl");
            // The two name arguments are equal, so each field maps to a column of the same name in
            // the RegistrarImpl schema.
            this.primaryKeyIndex = addColumnDetails("primaryKey", "primaryKey", objectSchemaInfo);
            this.uuidIndex = addColumnDetails("uuid", "uuid", objectSchemaInfo);
            this.creationDateIndex = addColumnDetails("creationDate", "creationDate", objectSchemaInfo);
            this.creatorIdIndex = addColumnDetails("creatorId", "creatorId", objectSchemaInfo);
            this.modificationDateIndex = addColumnDetails("modificationDate", "modificationDate", objectSchemaInfo);
            this.modificatorIdIndex = addColumnDetails("modificatorId", "modificatorId", objectSchemaInfo);
            this.invalidationDateIndex = addColumnDetails("invalidationDate", "invalidationDate", objectSchemaInfo);
            this.invalidatorIdIndex = addColumnDetails("invalidatorId", "invalidatorId", objectSchemaInfo);
            this.typeIndex = addColumnDetails("type", "type", objectSchemaInfo);
            this.emailIndex = addColumnDetails("email", "email", objectSchemaInfo);
            this.passwordIndex = addColumnDetails("password", "password", objectSchemaInfo);
            this.validationDateIndex = addColumnDetails("validationDate", "validationDate", objectSchemaInfo);
            this.amiContainerIndex = addColumnDetails("amiContainer", "amiContainer", objectSchemaInfo);
            // devices is looked up the same way as the scalar columns, even though it holds links.
            this.devicesIndex = addColumnDetails("devices", "devices", objectSchemaInfo);
            this.privateProfileIndex = addColumnDetails("privateProfile", "privateProfile", objectSchemaInfo);
            this.localizationAcceptedIndex = addColumnDetails("localizationAccepted", "localizationAccepted", objectSchemaInfo);
            this.radSharingPolicyIndex = addColumnDetails("radSharingPolicy", "radSharingPolicy", objectSchemaInfo);
            // Read from the schema rather than counted, and used by OsObjectBuilder in copy and
            // update.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        RegistrarImplColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // The base constructor handles the mutable flag, and the copy override below fills the
            // index fields.
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Returns a new holder whose indexes are copied from this one.
            return new RegistrarImplColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RegistrarImplColumnInfo src = (RegistrarImplColumnInfo) rawSrc;
            final RegistrarImplColumnInfo dst = (RegistrarImplColumnInfo) rawDst;
            dst.primaryKeyIndex = src.primaryKeyIndex;
            dst.uuidIndex = src.uuidIndex;
            dst.creationDateIndex = src.creationDateIndex;
            dst.creatorIdIndex = src.creatorIdIndex;
            dst.modificationDateIndex = src.modificationDateIndex;
            dst.modificatorIdIndex = src.modificatorIdIndex;
            dst.invalidationDateIndex = src.invalidationDateIndex;
            dst.invalidatorIdIndex = src.invalidatorIdIndex;
            dst.typeIndex = src.typeIndex;
            dst.emailIndex = src.emailIndex;
            dst.passwordIndex = src.passwordIndex;
            dst.validationDateIndex = src.validationDateIndex;
            dst.amiContainerIndex = src.amiContainerIndex;
            dst.devicesIndex = src.devicesIndex;
            dst.privateProfileIndex = src.privateProfileIndex;
            dst.localizationAcceptedIndex = src.localizationAcceptedIndex;
            dst.radSharingPolicyIndex = src.radSharingPolicyIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }
}
