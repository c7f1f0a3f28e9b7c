/*
 * Routes schema, object-creation, copy, insert and JSON requests for a fixed set of 24 model
 * classes to the matching per-class proxy type in io.realm, whose name embeds the model class's
 * package and simple name. Each dispatch method first settles on one model class, either from a
 * Class argument or from the runtime type of an object, then walks an ordered chain of exact
 * Class.equals comparisons and hands the call to the single matching proxy. A class outside the 24
 * falls through to the exception from the inherited getMissingProxyClassException. The only state
 * this class holds is the read-only MODEL_CLASSES set. newInstance also fills the shared BaseRealm
 * object context just before building a proxy and clears it afterwards.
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
 * RealmProxyMediator for all classes part of module PersistedRealmModule
 */
@RealmModule
class PersistedRealmModuleMediator extends RealmProxyMediator {

    /**
     * Holds the model classes this mediator answers for, built once in the static block below and
     * never reassigned, so every getModelClasses call returns this same read-only instance. The 24
     * classes added here are the same 24 that each dispatch chain compares against, but the chains
     * do not read this set: each chain lists the classes in its own code. A class added only here
     * would still end in the missing-proxy exception in every dispatch method.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // Initial capacity 24 matches the number of adds below. HashSet rounds the request up to a
        // 32-slot table with a 0.75 load factor, which gives a resize threshold of 32 × 0.75 = 24.
        // A resize only happens once the size goes past the threshold, so all 24 classes fit
        // without rehashing.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(24);
        // A HashSet keeps no insertion order, so iterating the set returned by getModelClasses
        // does not follow the order of these adds. The dispatch chains below repeat this order in
        // their own code and do not depend on how this set iterates.
        modelClasses.add(com.mirovan.android.library.datamodel.classes.database.PatientSummaryImpl.class);
        modelClasses.add(com.mirovan.android.library.datamodel.classes.database.AmiContainerMappingEntryImpl.class);
        modelClasses.add(com.mirovan.android.library.datamodel.classes.database.DeviceImpl.class);
        modelClasses.add(com.mirovan.android.library.datamodel.classes.database.RegistrarImpl.class);
        // InOutEntryImpl and InOutEntryHistoryImpl (added further down) are separate Class
        // objects, so both land in the set even though one name starts with the other; the set
        // compares classes, not name prefixes.
        modelClasses.add(com.mirovan.android.library.datamodel.classes.database.InOutEntryImpl.class);
        modelClasses.add(com.mirovan.android.library.datamodel.classes.database.NotificationPropertyImpl.class);
        modelClasses.add(com.mirovan.android.library.datamodel.classes.database.ReminderImpl.class);
        modelClasses.add(com.mirovan.android.library.datamodel.classes.database.BannerImpl.class);
        modelClasses.add(com.mirovan.android.library.datamodel.classes.database.FileEntryImpl.class);
        modelClasses.add(com.mirovan.android.library.datamodel.classes.database.SurveyImpl.class);
        modelClasses.add(com.mirovan.android.library.datamodel.classes.database.AlarmImpl.class);
        modelClasses.add(com.mirovan.android.library.datamodel.classes.database.InOutEntryHistoryImpl.class);
        // Adding a class that is already present would leave the size unchanged, since HashSet
        // ignores duplicates. Each class appears once here, which is why the final count is
        // exactly 24.
        modelClasses.add(com.mirovan.android.library.datamodel.classes.database.RoleImpl.class);
        modelClasses.add(com.mirovan.android.library.datamodel.classes.database.AmiNamespaceImpl.class);
        modelClasses.add(com.mirovan.android.library.datamodel.classes.database.NotificationImpl.class);
        modelClasses.add(com.mirovan.android.library.datamodel.classes.database.A7ItemDTOImpl.class);
        modelClasses.add(com.mirovan.android.library.datamodel.classes.database.AmiContainerCacheImpl.class);
        // DevicePropertyImpl is distinct from DeviceImpl added earlier, and
        // NotificationPropertyImpl from NotificationImpl; each pair is two separate entries and
        // two separate branches in every chain.
        modelClasses.add(com.mirovan.android.library.datamodel.classes.database.DevicePropertyImpl.class);
        modelClasses.add(com.mirovan.android.library.datamodel.classes.database.TimingImpl.class);
        modelClasses.add(com.mirovan.android.library.datamodel.classes.database.AndamanUserImpl.class);
        modelClasses.add(com.mirovan.android.library.datamodel.classes.database.RuleImpl.class);
        modelClasses.add(com.mirovan.android.library.datamodel.classes.database.AdditionalInfoImpl.class);
        modelClasses.add(com.mirovan.android.library.datamodel.classes.database.AmiNamespaceDTOImpl.class);
        // UserPrefImpl is the 24th and last entry. It brings the size exactly to the threshold of
        // 24 computed above without passing it, so no resize occurs.
        modelClasses.add(com.mirovan.android.library.datamodel.classes.database.UserPrefImpl.class);
        // Wrapping in Collections.unmodifiableSet makes add, remove and clear on the shared set
        // throw UnsupportedOperationException. The local modelClasses reference goes out of scope
        // when the static block ends, so nothing else can change the wrapped set either.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a new map from each model class to the schema description its proxy reports through
     * the static getExpectedObjectSchemaInfo. Nothing is cached: each call creates a fresh HashMap
     * and asks all 24 proxies again, so the caller may keep or change the returned map without
     * affecting later calls. The map's keys are the same 24 classes that MODEL_CLASSES holds.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Same sizing as MODEL_CLASSES: a requested capacity of 24 becomes a 32-slot table whose
        // threshold of 24 holds all 24 puts without a resize.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(24);
        // Each put pairs a model class with the proxy whose name is that class's package path with
        // underscores followed by the class name and RealmProxy. Keeping key and proxy in step on
        // each line keeps one class's schema from being filed under another class's key.
        map.put(com.mirovan.android.library.datamodel.classes.database.PatientSummaryImpl.class, io.realm.com_mirovan_android_library_datamodel_classes_database_PatientSummaryImplRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.mirovan.android.library.datamodel.classes.database.AmiContainerMappingEntryImpl.class, io.realm.com_mirovan_android_library_datamodel_classes_database_AmiContainerMappingEntryImplRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.mirovan.android.library.datamodel.classes.database.DeviceImpl.class, io.realm.com_mirovan_android_library_datamodel_classes_database_DeviceImplRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.mirovan.android.library.datamodel.classes.database.RegistrarImpl.class, io.realm.com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxy.getExpectedObjectSchemaInfo());
        // Keys are Class objects, and Class.equals is identity, so a lookup in this map needs the
        // exact model class object; a subclass, or a proxy class, finds no entry.
        map.put(com.mirovan.android.library.datamodel.classes.database.InOutEntryImpl.class, io.realm.com_mirovan_android_library_datamodel_classes_database_InOutEntryImplRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.mirovan.android.library.datamodel.classes.database.NotificationPropertyImpl.class, io.realm.com_mirovan_android_library_datamodel_classes_database_NotificationPropertyImplRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.mirovan.android.library.datamodel.classes.database.ReminderImpl.class, io.realm.com_mirovan_android_library_datamodel_classes_database_ReminderImplRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.mirovan.android.library.datamodel.classes.database.BannerImpl.class, io.realm.com_mirovan_android_library_datamodel_classes_database_BannerImplRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.mirovan.android.library.datamodel.classes.database.FileEntryImpl.class, io.realm.com_mirovan_android_library_datamodel_classes_database_FileEntryImplRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.mirovan.android.library.datamodel.classes.database.SurveyImpl.class, io.realm.com_mirovan_android_library_datamodel_classes_database_SurveyImplRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.mirovan.android.library.datamodel.classes.database.AlarmImpl.class, io.realm.com_mirovan_android_library_datamodel_classes_database_AlarmImplRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.mirovan.android.library.datamodel.classes.database.InOutEntryHistoryImpl.class, io.realm.com_mirovan_android_library_datamodel_classes_database_InOutEntryHistoryImplRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.mirovan.android.library.datamodel.classes.database.RoleImpl.class, io.realm.com_mirovan_android_library_datamodel_classes_database_RoleImplRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.mirovan.android.library.datamodel.classes.database.AmiNamespaceImpl.class, io.realm.com_mirovan_android_library_datamodel_classes_database_AmiNamespaceImplRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.mirovan.android.library.datamodel.classes.database.NotificationImpl.class, io.realm.com_mirovan_android_library_datamodel_classes_database_NotificationImplRealmProxy.getExpectedObjectSchemaInfo());
        // A7ItemDTOImpl is keyed like every other entry; its odd name makes no difference, because
        // the map never inspects names, only Class identity.
        map.put(com.mirovan.android.library.datamodel.classes.database.A7ItemDTOImpl.class, io.realm.com_mirovan_android_library_datamodel_classes_database_A7ItemDTOImplRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.mirovan.android.library.datamodel.classes.database.AmiContainerCacheImpl.class, io.realm.com_mirovan_android_library_datamodel_classes_database_AmiContainerCacheImplRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.mirovan.android.library.datamodel.classes.database.DevicePropertyImpl.class, io.realm.com_mirovan_android_library_datamodel_classes_database_DevicePropertyImplRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.mirovan.android.library.datamodel.classes.database.TimingImpl.class, io.realm.com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.mirovan.android.library.datamodel.classes.database.AndamanUserImpl.class, io.realm.com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.mirovan.android.library.datamodel.classes.database.RuleImpl.class, io.realm.com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.mirovan.android.library.datamodel.classes.database.AdditionalInfoImpl.class, io.realm.com_mirovan_android_library_datamodel_classes_database_AdditionalInfoImplRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.mirovan.android.library.datamodel.classes.database.AmiNamespaceDTOImpl.class, io.realm.com_mirovan_android_library_datamodel_classes_database_AmiNamespaceDTOImplRealmProxy.getExpectedObjectSchemaInfo());
        // UserPrefImpl is the 24th put, bringing the map to the same size as MODEL_CLASSES.
        map.put(com.mirovan.android.library.datamodel.classes.database.UserPrefImpl.class, io.realm.com_mirovan_android_library_datamodel_classes_database_UserPrefImplRealmProxy.getExpectedObjectSchemaInfo());
        // Returns the caller its own map. HashMap allows later puts and removes, so any change the
        // caller makes stays local to that one result and does not reach the next call.
        return map;
    }

    /**
     * Creates the column information for one model class against the given schema by passing
     * schemaInfo to the matching proxy's static createColumnInfo and returning its result
     * unchanged. The class is compared with the 24 known classes in a fixed order and the first
     * exact match returns. Each class appears once, so the order changes only how many comparisons
     * run, not which proxy is chosen: DeviceImpl matches on the third comparison, UserPrefImpl
     * only on the twenty-fourth.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // The inherited checkClass runs before any comparison, so an argument it rejects never
        // reaches the chain below or the final throw.
        checkClass(clazz);

        // Class.equals is identity for Class objects, so only PatientSummaryImpl.class itself
        // matches here. A subclass or a proxy class of it would not match, which is why the
        // methods that start from an object first reduce a proxy to its model class.
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.PatientSummaryImpl.class)) {
            return io.realm.com_mirovan_android_library_datamodel_classes_database_PatientSummaryImplRealmProxy.createColumnInfo(schemaInfo);
        }
        // Each branch returns at once, so at most one createColumnInfo call happens per
        // invocation, and no later comparison runs after a match.
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AmiContainerMappingEntryImpl.class)) {
            return io.realm.com_mirovan_android_library_datamodel_classes_database_AmiContainerMappingEntryImplRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.DeviceImpl.class)) {
            return io.realm.com_mirovan_android_library_datamodel_classes_database_DeviceImplRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.RegistrarImpl.class)) {
            return io.realm.com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxy.createColumnInfo(schemaInfo);
        }
        // InOutEntryImpl is fifth in the chain; InOutEntryHistoryImpl has its own branch twelfth.
        // A request for the history class passes this branch because the two Class objects differ.
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.InOutEntryImpl.class)) {
            return io.realm.com_mirovan_android_library_datamodel_classes_database_InOutEntryImplRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.NotificationPropertyImpl.class)) {
            return io.realm.com_mirovan_android_library_datamodel_classes_database_NotificationPropertyImplRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.ReminderImpl.class)) {
            return io.realm.com_mirovan_android_library_datamodel_classes_database_ReminderImplRealmProxy.createColumnInfo(schemaInfo);
        }
        // BannerImpl sits eighth in the chain, so a BannerImpl request makes eight equals calls
        // before reaching this return.
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.BannerImpl.class)) {
            return io.realm.com_mirovan_android_library_datamodel_classes_database_BannerImplRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.FileEntryImpl.class)) {
            return io.realm.com_mirovan_android_library_datamodel_classes_database_FileEntryImplRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.SurveyImpl.class)) {
            return io.realm.com_mirovan_android_library_datamodel_classes_database_SurveyImplRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AlarmImpl.class)) {
            return io.realm.com_mirovan_android_library_datamodel_classes_database_AlarmImplRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.InOutEntryHistoryImpl.class)) {
            return io.realm.com_mirovan_android_library_datamodel_classes_database_InOutEntryHistoryImplRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.RoleImpl.class)) {
            return io.realm.com_mirovan_android_library_datamodel_classes_database_RoleImplRealmProxy.createColumnInfo(schemaInfo);
        }
        // AmiNamespaceImpl (fourteenth) and AmiNamespaceDTOImpl (twenty-third) are matched
        // separately; neither branch answers for the other.
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AmiNamespaceImpl.class)) {
            return io.realm.com_mirovan_android_library_datamodel_classes_database_AmiNamespaceImplRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.NotificationImpl.class)) {
            return io.realm.com_mirovan_android_library_datamodel_classes_database_NotificationImplRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.A7ItemDTOImpl.class)) {
            return io.realm.com_mirovan_android_library_datamodel_classes_database_A7ItemDTOImplRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AmiContainerCacheImpl.class)) {
            return io.realm.com_mirovan_android_library_datamodel_classes_database_AmiContainerCacheImplRealmProxy.createColumnInfo(schemaInfo);
        }
        // DevicePropertyImpl is eighteenth, well after DeviceImpl at third; the earlier DeviceImpl
        // comparison fails for it because the classes are distinct.
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.DevicePropertyImpl.class)) {
            return io.realm.com_mirovan_android_library_datamodel_classes_database_DevicePropertyImplRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.TimingImpl.class)) {
            return io.realm.com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AndamanUserImpl.class)) {
            return io.realm.com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.RuleImpl.class)) {
            return io.realm.com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AdditionalInfoImpl.class)) {
            return io.realm.com_mirovan_android_library_datamodel_classes_database_AdditionalInfoImplRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AmiNamespaceDTOImpl.class)) {
            return io.realm.com_mirovan_android_library_datamodel_classes_database_AmiNamespaceDTOImplRealmProxy.createColumnInfo(schemaInfo);
        }
        // Last of the 24 branches: a UserPrefImpl request performs all 24 comparisons before
        // delegating.
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.UserPrefImpl.class)) {
            return io.realm.com_mirovan_android_library_datamodel_classes_database_UserPrefImplRealmProxy.createColumnInfo(schemaInfo);
        }
        // Reached only when clazz equals none of the 24 classes above. The exception from the
        // inherited getMissingProxyClassException is thrown rather than returning null, so callers
        // never receive an absent ColumnInfo from this method.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Returns the simple name used for a model class, taken from a string literal in each branch
     * rather than from Class.getSimpleName at run time. Each literal is the same text as the
     * class's declared simple name, so DeviceImpl.class yields "DeviceImpl". A class that passes
     * checkClass but matches no branch ends in the missing-proxy exception.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // Validation comes first, as in createColumnInfo, so both methods run the same check
        // before their chains.
        checkClass(clazz);

        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.PatientSummaryImpl.class)) {
            // Because the name is a fixed literal, renaming the PatientSummaryImpl class without
            // also changing this text would make this method keep returning the old name.
            return "PatientSummaryImpl";
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AmiContainerMappingEntryImpl.class)) {
            return "AmiContainerMappingEntryImpl";
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.DeviceImpl.class)) {
            return "DeviceImpl";
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.RegistrarImpl.class)) {
            return "RegistrarImpl";
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.InOutEntryImpl.class)) {
            // The returned text is exactly "InOutEntryImpl", not a shared prefix with
            // InOutEntryHistoryImpl; each class has its own literal.
            return "InOutEntryImpl";
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.NotificationPropertyImpl.class)) {
            return "NotificationPropertyImpl";
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.ReminderImpl.class)) {
            return "ReminderImpl";
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.BannerImpl.class)) {
            return "BannerImpl";
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.FileEntryImpl.class)) {
            return "FileEntryImpl";
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.SurveyImpl.class)) {
            return "SurveyImpl";
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AlarmImpl.class)) {
            return "AlarmImpl";
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.InOutEntryHistoryImpl.class)) {
            return "InOutEntryHistoryImpl";
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.RoleImpl.class)) {
            return "RoleImpl";
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AmiNamespaceImpl.class)) {
            return "AmiNamespaceImpl";
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.NotificationImpl.class)) {
            return "NotificationImpl";
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.A7ItemDTOImpl.class)) {
            // The literal keeps the A7ItemDTOImpl name exactly as declared, letter case included;
            // this method applies no transformation to any of the names it returns.
            return "A7ItemDTOImpl";
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AmiContainerCacheImpl.class)) {
            return "AmiContainerCacheImpl";
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.DevicePropertyImpl.class)) {
            return "DevicePropertyImpl";
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.TimingImpl.class)) {
            return "TimingImpl";
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AndamanUserImpl.class)) {
            return "AndamanUserImpl";
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.RuleImpl.class)) {
            return "RuleImpl";
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AdditionalInfoImpl.class)) {
            return "AdditionalInfoImpl";
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AmiNamespaceDTOImpl.class)) {
            // AmiNamespaceDTOImpl returns its full name; it is not folded into the
            // AmiNamespaceImpl name returned fourteen branches earlier.
            return "AmiNamespaceDTOImpl";
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.UserPrefImpl.class)) {
            // UserPrefImpl is again the 24th and last comparison, so its name is found only after
            // every other class has been tested.
            return "UserPrefImpl";
        }
        // Reached only when no literal matched, so this method never returns null or an empty name
        // for an unknown class.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Builds an empty proxy of the requested model class tied to a given realm, row and column
     * info. The proxies are built with no-argument constructors, so the realm, row, column info,
     * default-value flag and excluded field list are placed in the shared BaseRealm object context
     * just before construction. The finally block clears that context whether a proxy was returned
     * or an exception was thrown. baseRealm is typed Object and is cast to BaseRealm as the
     * context is filled, so a non-BaseRealm argument fails with ClassCastException before any
     * proxy is built.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context object is fetched once and used for both set and clear, so the clear in the
        // finally block acts on the same object that was filled.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // Filling the context is the first statement inside the try, so a failure in
            // checkClass, in a proxy constructor or in the final throw is still followed by clear.
            // acceptDefaultValue and excludeFields are stored as given; this method does not
            // inspect them.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Validation runs after the context is filled, unlike the other Class-taking methods
            // where it runs first; the finally block still clears the context if it fails.
            checkClass(clazz);

            if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.PatientSummaryImpl.class)) {
                // clazz.cast checks at run time that the new proxy is an instance of the requested
                // class and gives the result the caller's type E without an unchecked cast. It
                // succeeds only because each proxy is an instance of its model class, the same
                // relation copyOrUpdate and createDetachedCopy rely on when they take a proxy's
                // superclass.
                return clazz.cast(new io.realm.com_mirovan_android_library_datamodel_classes_database_PatientSummaryImplRealmProxy());
            }
            if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AmiContainerMappingEntryImpl.class)) {
                return clazz.cast(new io.realm.com_mirovan_android_library_datamodel_classes_database_AmiContainerMappingEntryImplRealmProxy());
            }
            if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.DeviceImpl.class)) {
                // DeviceImpl is the third comparison; the context filled above is already in place
                // when its proxy is constructed here.
                return clazz.cast(new io.realm.com_mirovan_android_library_datamodel_classes_database_DeviceImplRealmProxy());
            }
            if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.RegistrarImpl.class)) {
                return clazz.cast(new io.realm.com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxy());
            }
            if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.InOutEntryImpl.class)) {
                return clazz.cast(new io.realm.com_mirovan_android_library_datamodel_classes_database_InOutEntryImplRealmProxy());
            }
            if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.NotificationPropertyImpl.class)) {
                return clazz.cast(new io.realm.com_mirovan_android_library_datamodel_classes_database_NotificationPropertyImplRealmProxy());
            }
            if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.ReminderImpl.class)) {
                return clazz.cast(new io.realm.com_mirovan_android_library_datamodel_classes_database_ReminderImplRealmProxy());
            }
            if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.BannerImpl.class)) {
                return clazz.cast(new io.realm.com_mirovan_android_library_datamodel_classes_database_BannerImplRealmProxy());
            }
            if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.FileEntryImpl.class)) {
                return clazz.cast(new io.realm.com_mirovan_android_library_datamodel_classes_database_FileEntryImplRealmProxy());
            }
            if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.SurveyImpl.class)) {
                return clazz.cast(new io.realm.com_mirovan_android_library_datamodel_classes_database_SurveyImplRealmProxy());
            }
            if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AlarmImpl.class)) {
                return clazz.cast(new io.realm.com_mirovan_android_library_datamodel_classes_database_AlarmImplRealmProxy());
            }
            if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.InOutEntryHistoryImpl.class)) {
                // InOutEntryHistoryImpl gets its own proxy type; the InOutEntryImpl branch seven
                // lines of comparisons earlier does not match it.
                return clazz.cast(new io.realm.com_mirovan_android_library_datamodel_classes_database_InOutEntryHistoryImplRealmProxy());
            }
            if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.RoleImpl.class)) {
                return clazz.cast(new io.realm.com_mirovan_android_library_datamodel_classes_database_RoleImplRealmProxy());
            }
            if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AmiNamespaceImpl.class)) {
                return clazz.cast(new io.realm.com_mirovan_android_library_datamodel_classes_database_AmiNamespaceImplRealmProxy());
            }
            if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.NotificationImpl.class)) {
                return clazz.cast(new io.realm.com_mirovan_android_library_datamodel_classes_database_NotificationImplRealmProxy());
            }
            if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.A7ItemDTOImpl.class)) {
                // A7ItemDTOImpl is sixteenth: sixteen comparisons run while the context stays
                // filled, and the context is cleared only after the proxy is returned.
                return clazz.cast(new io.realm.com_mirovan_android_library_datamodel_classes_database_A7ItemDTOImplRealmProxy());
            }
            if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AmiContainerCacheImpl.class)) {
                return clazz.cast(new io.realm.com_mirovan_android_library_datamodel_classes_database_AmiContainerCacheImplRealmProxy());
            }
            if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.DevicePropertyImpl.class)) {
                return clazz.cast(new io.realm.com_mirovan_android_library_datamodel_classes_database_DevicePropertyImplRealmProxy());
            }
            if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.TimingImpl.class)) {
                return clazz.cast(new io.realm.com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxy());
            }
            if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AndamanUserImpl.class)) {
                return clazz.cast(new io.realm.com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxy());
            }
            if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.RuleImpl.class)) {
                return clazz.cast(new io.realm.com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxy());
            }
            if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AdditionalInfoImpl.class)) {
                return clazz.cast(new io.realm.com_mirovan_android_library_datamodel_classes_database_AdditionalInfoImplRealmProxy());
            }
            if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AmiNamespaceDTOImpl.class)) {
                return clazz.cast(new io.realm.com_mirovan_android_library_datamodel_classes_database_AmiNamespaceDTOImplRealmProxy());
            }
            if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.UserPrefImpl.class)) {
                // UserPrefImpl is the last branch, after which only the throw remains inside the
                // try.
                return clazz.cast(new io.realm.com_mirovan_android_library_datamodel_classes_database_UserPrefImplRealmProxy());
            }
            // Thrown from inside the try, so the finally block below still clears the context
            // before the exception leaves this method.
            throw getMissingProxyClassException(clazz);
        } finally {
            // Clearing in finally keeps this call's realm, row and column info from staying in the
            // shared context after the method returns or fails, so a later reader of the context
            // does not see values left from an earlier proxy.
            objectContext.clear();
        }
    }

    /**
     * Returns the same read-only set on every call without copying it. Callers that try to modify
     * it get UnsupportedOperationException from the unmodifiable wrapper.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Hands an object to the static copyOrUpdate of the proxy for its model class, together with
     * that class's column info from the realm's schema, and passes the update flag, cache map and
     * import flags through unchanged. The model class is read from the object rather than passed
     * in: for a RealmObjectProxy instance it is the proxy's superclass, otherwise the object's own
     * class. There is no checkClass call here; an object of an unlisted class reaches the throw at
     * the end.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>)((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // A null obj fails before this chain: null instanceof RealmObjectProxy is false, so
        // obj.getClass() is called on null and throws NullPointerException. Worked case: new
        // PatientSummaryImpl() is not a proxy, so clazz is PatientSummaryImpl.class directly; an
        // instance of the PatientSummaryImpl proxy type gives its superclass,
        // PatientSummaryImpl.class. Both land in this branch.
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.PatientSummaryImpl.class)) {
            // The cast to the model type cannot fail here: clazz equals PatientSummaryImpl.class,
            // and obj is either an instance of that class or of a proxy whose superclass is that
            // class.
            com.mirovan.android.library.datamodel.classes.database.PatientSummaryImpl realmObj = (com.mirovan.android.library.datamodel.classes.database.PatientSummaryImpl) obj;
            // The column info is looked up with the model class literal, which equals clazz inside
            // this branch, and is cast to the proxy's own PatientSummaryImplColumnInfo type so the
            // proxy receives the type its copyOrUpdate takes. The proxy's result goes back through
            // clazz.cast to the caller's type E.
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_PatientSummaryImplRealmProxy.copyOrUpdate(realm, (io.realm.com_mirovan_android_library_datamodel_classes_database_PatientSummaryImplRealmProxy.PatientSummaryImplColumnInfo) realm.getSchema().getColumnInfo(com.mirovan.android.library.datamodel.classes.database.PatientSummaryImpl.class), realmObj, update, cache, flags));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AmiContainerMappingEntryImpl.class)) {
            com.mirovan.android.library.datamodel.classes.database.AmiContainerMappingEntryImpl realmObj = (com.mirovan.android.library.datamodel.classes.database.AmiContainerMappingEntryImpl) obj;
            // The pattern repeats for every class: cast the object to its model type, fetch the
            // schema's column info for the same class, cast it to that proxy's ColumnInfo subtype,
            // and pass update, cache and flags on untouched.
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_AmiContainerMappingEntryImplRealmProxy.copyOrUpdate(realm, (io.realm.com_mirovan_android_library_datamodel_classes_database_AmiContainerMappingEntryImplRealmProxy.AmiContainerMappingEntryImplColumnInfo) realm.getSchema().getColumnInfo(com.mirovan.android.library.datamodel.classes.database.AmiContainerMappingEntryImpl.class), realmObj, update, cache, flags));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.DeviceImpl.class)) {
            com.mirovan.android.library.datamodel.classes.database.DeviceImpl realmObj = (com.mirovan.android.library.datamodel.classes.database.DeviceImpl) obj;
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_DeviceImplRealmProxy.copyOrUpdate(realm, (io.realm.com_mirovan_android_library_datamodel_classes_database_DeviceImplRealmProxy.DeviceImplColumnInfo) realm.getSchema().getColumnInfo(com.mirovan.android.library.datamodel.classes.database.DeviceImpl.class), realmObj, update, cache, flags));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.RegistrarImpl.class)) {
            com.mirovan.android.library.datamodel.classes.database.RegistrarImpl realmObj = (com.mirovan.android.library.datamodel.classes.database.RegistrarImpl) obj;
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxy.copyOrUpdate(realm, (io.realm.com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxy.RegistrarImplColumnInfo) realm.getSchema().getColumnInfo(com.mirovan.android.library.datamodel.classes.database.RegistrarImpl.class), realmObj, update, cache, flags));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.InOutEntryImpl.class)) {
            com.mirovan.android.library.datamodel.classes.database.InOutEntryImpl realmObj = (com.mirovan.android.library.datamodel.classes.database.InOutEntryImpl) obj;
            // Only an InOutEntryImpl object or proxy reaches this branch; an InOutEntryHistoryImpl
            // object has a different model class and is handled at the twelfth comparison with its
            // own ColumnInfo subtype.
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_InOutEntryImplRealmProxy.copyOrUpdate(realm, (io.realm.com_mirovan_android_library_datamodel_classes_database_InOutEntryImplRealmProxy.InOutEntryImplColumnInfo) realm.getSchema().getColumnInfo(com.mirovan.android.library.datamodel.classes.database.InOutEntryImpl.class), realmObj, update, cache, flags));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.NotificationPropertyImpl.class)) {
            com.mirovan.android.library.datamodel.classes.database.NotificationPropertyImpl realmObj = (com.mirovan.android.library.datamodel.classes.database.NotificationPropertyImpl) obj;
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_NotificationPropertyImplRealmProxy.copyOrUpdate(realm, (io.realm.com_mirovan_android_library_datamodel_classes_database_NotificationPropertyImplRealmProxy.NotificationPropertyImplColumnInfo) realm.getSchema().getColumnInfo(com.mirovan.android.library.datamodel.classes.database.NotificationPropertyImpl.class), realmObj, update, cache, flags));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.ReminderImpl.class)) {
            com.mirovan.android.library.datamodel.classes.database.ReminderImpl realmObj = (com.mirovan.android.library.datamodel.classes.database.ReminderImpl) obj;
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_ReminderImplRealmProxy.copyOrUpdate(realm, (io.realm.com_mirovan_android_library_datamodel_classes_database_ReminderImplRealmProxy.ReminderImplColumnInfo) realm.getSchema().getColumnInfo(com.mirovan.android.library.datamodel.classes.database.ReminderImpl.class), realmObj, update, cache, flags));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.BannerImpl.class)) {
            com.mirovan.android.library.datamodel.classes.database.BannerImpl realmObj = (com.mirovan.android.library.datamodel.classes.database.BannerImpl) obj;
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_BannerImplRealmProxy.copyOrUpdate(realm, (io.realm.com_mirovan_android_library_datamodel_classes_database_BannerImplRealmProxy.BannerImplColumnInfo) realm.getSchema().getColumnInfo(com.mirovan.android.library.datamodel.classes.database.BannerImpl.class), realmObj, update, cache, flags));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.FileEntryImpl.class)) {
            com.mirovan.android.library.datamodel.classes.database.FileEntryImpl realmObj = (com.mirovan.android.library.datamodel.classes.database.FileEntryImpl) obj;
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_FileEntryImplRealmProxy.copyOrUpdate(realm, (io.realm.com_mirovan_android_library_datamodel_classes_database_FileEntryImplRealmProxy.FileEntryImplColumnInfo) realm.getSchema().getColumnInfo(com.mirovan.android.library.datamodel.classes.database.FileEntryImpl.class), realmObj, update, cache, flags));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.SurveyImpl.class)) {
            com.mirovan.android.library.datamodel.classes.database.SurveyImpl realmObj = (com.mirovan.android.library.datamodel.classes.database.SurveyImpl) obj;
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_SurveyImplRealmProxy.copyOrUpdate(realm, (io.realm.com_mirovan_android_library_datamodel_classes_database_SurveyImplRealmProxy.SurveyImplColumnInfo) realm.getSchema().getColumnInfo(com.mirovan.android.library.datamodel.classes.database.SurveyImpl.class), realmObj, update, cache, flags));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AlarmImpl.class)) {
            com.mirovan.android.library.datamodel.classes.database.AlarmImpl realmObj = (com.mirovan.android.library.datamodel.classes.database.AlarmImpl) obj;
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_AlarmImplRealmProxy.copyOrUpdate(realm, (io.realm.com_mirovan_android_library_datamodel_classes_database_AlarmImplRealmProxy.AlarmImplColumnInfo) realm.getSchema().getColumnInfo(com.mirovan.android.library.datamodel.classes.database.AlarmImpl.class), realmObj, update, cache, flags));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.InOutEntryHistoryImpl.class)) {
            com.mirovan.android.library.datamodel.classes.database.InOutEntryHistoryImpl realmObj = (com.mirovan.android.library.datamodel.classes.database.InOutEntryHistoryImpl) obj;
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_InOutEntryHistoryImplRealmProxy.copyOrUpdate(realm, (io.realm.com_mirovan_android_library_datamodel_classes_database_InOutEntryHistoryImplRealmProxy.InOutEntryHistoryImplColumnInfo) realm.getSchema().getColumnInfo(com.mirovan.android.library.datamodel.classes.database.InOutEntryHistoryImpl.class), realmObj, update, cache, flags));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.RoleImpl.class)) {
            com.mirovan.android.library.datamodel.classes.database.RoleImpl realmObj = (com.mirovan.android.library.datamodel.classes.database.RoleImpl) obj;
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_RoleImplRealmProxy.copyOrUpdate(realm, (io.realm.com_mirovan_android_library_datamodel_classes_database_RoleImplRealmProxy.RoleImplColumnInfo) realm.getSchema().getColumnInfo(com.mirovan.android.library.datamodel.classes.database.RoleImpl.class), realmObj, update, cache, flags));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AmiNamespaceImpl.class)) {
            com.mirovan.android.library.datamodel.classes.database.AmiNamespaceImpl realmObj = (com.mirovan.android.library.datamodel.classes.database.AmiNamespaceImpl) obj;
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_AmiNamespaceImplRealmProxy.copyOrUpdate(realm, (io.realm.com_mirovan_android_library_datamodel_classes_database_AmiNamespaceImplRealmProxy.AmiNamespaceImplColumnInfo) realm.getSchema().getColumnInfo(com.mirovan.android.library.datamodel.classes.database.AmiNamespaceImpl.class), realmObj, update, cache, flags));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.NotificationImpl.class)) {
            com.mirovan.android.library.datamodel.classes.database.NotificationImpl realmObj = (com.mirovan.android.library.datamodel.classes.database.NotificationImpl) obj;
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_NotificationImplRealmProxy.copyOrUpdate(realm, (io.realm.com_mirovan_android_library_datamodel_classes_database_NotificationImplRealmProxy.NotificationImplColumnInfo) realm.getSchema().getColumnInfo(com.mirovan.android.library.datamodel.classes.database.NotificationImpl.class), realmObj, update, cache, flags));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.A7ItemDTOImpl.class)) {
            com.mirovan.android.library.datamodel.classes.database.A7ItemDTOImpl realmObj = (com.mirovan.android.library.datamodel.classes.database.A7ItemDTOImpl) obj;
            // The column info cast here is to A7ItemDTOImplColumnInfo; each branch casts to its
            // own proxy's nested type, so moving a line between branches would fail with
            // ClassCastException at run time.
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_A7ItemDTOImplRealmProxy.copyOrUpdate(realm, (io.realm.com_mirovan_android_library_datamodel_classes_database_A7ItemDTOImplRealmProxy.A7ItemDTOImplColumnInfo) realm.getSchema().getColumnInfo(com.mirovan.android.library.datamodel.classes.database.A7ItemDTOImpl.class), realmObj, update, cache, flags));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AmiContainerCacheImpl.class)) {
            com.mirovan.android.library.datamodel.classes.database.AmiContainerCacheImpl realmObj = (com.mirovan.android.library.datamodel.classes.database.AmiContainerCacheImpl) obj;
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_AmiContainerCacheImplRealmProxy.copyOrUpdate(realm, (io.realm.com_mirovan_android_library_datamodel_classes_database_AmiContainerCacheImplRealmProxy.AmiContainerCacheImplColumnInfo) realm.getSchema().getColumnInfo(com.mirovan.android.library.datamodel.classes.database.AmiContainerCacheImpl.class), realmObj, update, cache, flags));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.DevicePropertyImpl.class)) {
            com.mirovan.android.library.datamodel.classes.database.DevicePropertyImpl realmObj = (com.mirovan.android.library.datamodel.classes.database.DevicePropertyImpl) obj;
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_DevicePropertyImplRealmProxy.copyOrUpdate(realm, (io.realm.com_mirovan_android_library_datamodel_classes_database_DevicePropertyImplRealmProxy.DevicePropertyImplColumnInfo) realm.getSchema().getColumnInfo(com.mirovan.android.library.datamodel.classes.database.DevicePropertyImpl.class), realmObj, update, cache, flags));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.TimingImpl.class)) {
            com.mirovan.android.library.datamodel.classes.database.TimingImpl realmObj = (com.mirovan.android.library.datamodel.classes.database.TimingImpl) obj;
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxy.copyOrUpdate(realm, (io.realm.com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxy.TimingImplColumnInfo) realm.getSchema().getColumnInfo(com.mirovan.android.library.datamodel.classes.database.TimingImpl.class), realmObj, update, cache, flags));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AndamanUserImpl.class)) {
            com.mirovan.android.library.datamodel.classes.database.AndamanUserImpl realmObj = (com.mirovan.android.library.datamodel.classes.database.AndamanUserImpl) obj;
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxy.copyOrUpdate(realm, (io.realm.com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxy.AndamanUserImplColumnInfo) realm.getSchema().getColumnInfo(com.mirovan.android.library.datamodel.classes.database.AndamanUserImpl.class), realmObj, update, cache, flags));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.RuleImpl.class)) {
            com.mirovan.android.library.datamodel.classes.database.RuleImpl realmObj = (com.mirovan.android.library.datamodel.classes.database.RuleImpl) obj;
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxy.copyOrUpdate(realm, (io.realm.com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxy.RuleImplColumnInfo) realm.getSchema().getColumnInfo(com.mirovan.android.library.datamodel.classes.database.RuleImpl.class), realmObj, update, cache, flags));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AdditionalInfoImpl.class)) {
            com.mirovan.android.library.datamodel.classes.database.AdditionalInfoImpl realmObj = (com.mirovan.android.library.datamodel.classes.database.AdditionalInfoImpl) obj;
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_AdditionalInfoImplRealmProxy.copyOrUpdate(realm, (io.realm.com_mirovan_android_library_datamodel_classes_database_AdditionalInfoImplRealmProxy.AdditionalInfoImplColumnInfo) realm.getSchema().getColumnInfo(com.mirovan.android.library.datamodel.classes.database.AdditionalInfoImpl.class), realmObj, update, cache, flags));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AmiNamespaceDTOImpl.class)) {
            com.mirovan.android.library.datamodel.classes.database.AmiNamespaceDTOImpl realmObj = (com.mirovan.android.library.datamodel.classes.database.AmiNamespaceDTOImpl) obj;
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_AmiNamespaceDTOImplRealmProxy.copyOrUpdate(realm, (io.realm.com_mirovan_android_library_datamodel_classes_database_AmiNamespaceDTOImplRealmProxy.AmiNamespaceDTOImplColumnInfo) realm.getSchema().getColumnInfo(com.mirovan.android.library.datamodel.classes.database.AmiNamespaceDTOImpl.class), realmObj, update, cache, flags));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.UserPrefImpl.class)) {
            com.mirovan.android.library.datamodel.classes.database.UserPrefImpl realmObj = (com.mirovan.android.library.datamodel.classes.database.UserPrefImpl) obj;
            // Last of 24 branches: a UserPrefImpl copy performs 24 class comparisons before
            // delegating.
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_UserPrefImplRealmProxy.copyOrUpdate(realm, (io.realm.com_mirovan_android_library_datamodel_classes_database_UserPrefImplRealmProxy.UserPrefImplColumnInfo) realm.getSchema().getColumnInfo(com.mirovan.android.library.datamodel.classes.database.UserPrefImpl.class), realmObj, update, cache, flags));
        }
        // Reached when the derived class is none of the 24, for example an unmanaged object of
        // another RealmModel type, or a proxy whose superclass is not one of the listed classes.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Writes one object through the static insert of its class's proxy, passing the caller's cache
     * map through unchanged so several calls can share one map. Nothing is returned, and the chain
     * is a single if–else-if ladder ending in the throw rather than a series of returns. The model
     * class is derived as in copyOrUpdate: a proxy's superclass, or the object's own class; no
     * checkClass call is made.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // For a null object, getClass throws NullPointerException before this comparison, because
        // the instanceof test on null yields false and the object's own class is then requested.
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.PatientSummaryImpl.class)) {
            // The cast to the model type matches the branch condition. The same cache map object
            // is handed on, so whatever the proxy stores in it stays visible to the caller after
            // this returns.
            io.realm.com_mirovan_android_library_datamodel_classes_database_PatientSummaryImplRealmProxy.insert(realm, (com.mirovan.android.library.datamodel.classes.database.PatientSummaryImpl) object, cache);
        } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AmiContainerMappingEntryImpl.class)) {
            io.realm.com_mirovan_android_library_datamodel_classes_database_AmiContainerMappingEntryImplRealmProxy.insert(realm, (com.mirovan.android.library.datamodel.classes.database.AmiContainerMappingEntryImpl) object, cache);
        } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.DeviceImpl.class)) {
            io.realm.com_mirovan_android_library_datamodel_classes_database_DeviceImplRealmProxy.insert(realm, (com.mirovan.android.library.datamodel.classes.database.DeviceImpl) object, cache);
        } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.RegistrarImpl.class)) {
            io.realm.com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxy.insert(realm, (com.mirovan.android.library.datamodel.classes.database.RegistrarImpl) object, cache);
        } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.InOutEntryImpl.class)) {
            io.realm.com_mirovan_android_library_datamodel_classes_database_InOutEntryImplRealmProxy.insert(realm, (com.mirovan.android.library.datamodel.classes.database.InOutEntryImpl) object, cache);
        } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.NotificationPropertyImpl.class)) {
            io.realm.com_mirovan_android_library_datamodel_classes_database_NotificationPropertyImplRealmProxy.insert(realm, (com.mirovan.android.library.datamodel.classes.database.NotificationPropertyImpl) object, cache);
        } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.ReminderImpl.class)) {
            io.realm.com_mirovan_android_library_datamodel_classes_database_ReminderImplRealmProxy.insert(realm, (com.mirovan.android.library.datamodel.classes.database.ReminderImpl) object, cache);
        } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.BannerImpl.class)) {
            io.realm.com_mirovan_android_library_datamodel_classes_database_BannerImplRealmProxy.insert(realm, (com.mirovan.android.library.datamodel.classes.database.BannerImpl) object, cache);
        } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.FileEntryImpl.class)) {
            io.realm.com_mirovan_android_library_datamodel_classes_database_FileEntryImplRealmProxy.insert(realm, (com.mirovan.android.library.datamodel.classes.database.FileEntryImpl) object, cache);
        } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.SurveyImpl.class)) {
            // SurveyImpl is the tenth test in the ladder; an else-if stops testing after the first
            // match, so no later branch is evaluated for it.
            io.realm.com_mirovan_android_library_datamodel_classes_database_SurveyImplRealmProxy.insert(realm, (com.mirovan.android.library.datamodel.classes.database.SurveyImpl) object, cache);
        } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AlarmImpl.class)) {
            io.realm.com_mirovan_android_library_datamodel_classes_database_AlarmImplRealmProxy.insert(realm, (com.mirovan.android.library.datamodel.classes.database.AlarmImpl) object, cache);
        } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.InOutEntryHistoryImpl.class)) {
            io.realm.com_mirovan_android_library_datamodel_classes_database_InOutEntryHistoryImplRealmProxy.insert(realm, (com.mirovan.android.library.datamodel.classes.database.InOutEntryHistoryImpl) object, cache);
        } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.RoleImpl.class)) {
            io.realm.com_mirovan_android_library_datamodel_classes_database_RoleImplRealmProxy.insert(realm, (com.mirovan.android.library.datamodel.classes.database.RoleImpl) object, cache);
        } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AmiNamespaceImpl.class)) {
            io.realm.com_mirovan_android_library_datamodel_classes_database_AmiNamespaceImplRealmProxy.insert(realm, (com.mirovan.android.library.datamodel.classes.database.AmiNamespaceImpl) object, cache);
        } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.NotificationImpl.class)) {
            io.realm.com_mirovan_android_library_datamodel_classes_database_NotificationImplRealmProxy.insert(realm, (com.mirovan.android.library.datamodel.classes.database.NotificationImpl) object, cache);
        } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.A7ItemDTOImpl.class)) {
            io.realm.com_mirovan_android_library_datamodel_classes_database_A7ItemDTOImplRealmProxy.insert(realm, (com.mirovan.android.library.datamodel.classes.database.A7ItemDTOImpl) object, cache);
        } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AmiContainerCacheImpl.class)) {
            io.realm.com_mirovan_android_library_datamodel_classes_database_AmiContainerCacheImplRealmProxy.insert(realm, (com.mirovan.android.library.datamodel.classes.database.AmiContainerCacheImpl) object, cache);
        } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.DevicePropertyImpl.class)) {
            io.realm.com_mirovan_android_library_datamodel_classes_database_DevicePropertyImplRealmProxy.insert(realm, (com.mirovan.android.library.datamodel.classes.database.DevicePropertyImpl) object, cache);
        } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.TimingImpl.class)) {
            io.realm.com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxy.insert(realm, (com.mirovan.android.library.datamodel.classes.database.TimingImpl) object, cache);
        } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AndamanUserImpl.class)) {
            io.realm.com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxy.insert(realm, (com.mirovan.android.library.datamodel.classes.database.AndamanUserImpl) object, cache);
        } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.RuleImpl.class)) {
            io.realm.com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxy.insert(realm, (com.mirovan.android.library.datamodel.classes.database.RuleImpl) object, cache);
        } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AdditionalInfoImpl.class)) {
            io.realm.com_mirovan_android_library_datamodel_classes_database_AdditionalInfoImplRealmProxy.insert(realm, (com.mirovan.android.library.datamodel.classes.database.AdditionalInfoImpl) object, cache);
        } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AmiNamespaceDTOImpl.class)) {
            io.realm.com_mirovan_android_library_datamodel_classes_database_AmiNamespaceDTOImplRealmProxy.insert(realm, (com.mirovan.android.library.datamodel.classes.database.AmiNamespaceDTOImpl) object, cache);
        } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.UserPrefImpl.class)) {
            // UserPrefImpl is the 24th and final test before the else.
            io.realm.com_mirovan_android_library_datamodel_classes_database_UserPrefImplRealmProxy.insert(realm, (com.mirovan.android.library.datamodel.classes.database.UserPrefImpl) object, cache);
        } else {
            // Only reached when no branch matched. Because the chain is if–else-if, exactly one of
            // the 24 inserts or this throw runs per call.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts every element of a collection with one model class for all of them, chosen from the
     * first element. The first element goes through the proxy's single-object insert; if more
     * remain, the same iterator, already moved past the first element, is handed to that proxy's
     * bulk insert, so no element is passed twice. One cache map is created here and shared by both
     * calls. An empty collection leaves the method without inserting anything or throwing.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // The iterator is kept in a local because it is shared by the first-element read and the
        // later bulk call; a fresh iterator for the bulk call would start again at the first
        // element and pass it a second time.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // Starts as null and is assigned only when the collection has an element; it is used only
        // inside the branch below.
        RealmModel object = null;
        // Sized from objects.size(): for example 100 objects request capacity 100, which HashMap
        // rounds to a 128-slot table with a threshold of 96, so the map grows only if more than 96
        // entries are added. The map is created even for an empty collection and dropped when the
        // method returns.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // With an empty collection this test fails and the method ends with no insert and no
        // exception.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // Worked case: a list of three PatientSummaryImpl objects makes clazz
            // PatientSummaryImpl.class, sends the first object to the single-object insert here,
            // and then, because two remain, passes the iterator to the PatientSummaryImpl bulk
            // insert below.
            if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.PatientSummaryImpl.class)) {
                // This handles only the first element; any remaining elements stay on the iterator
                // for the second chain.
                io.realm.com_mirovan_android_library_datamodel_classes_database_PatientSummaryImplRealmProxy.insert(realm, (com.mirovan.android.library.datamodel.classes.database.PatientSummaryImpl) object, cache);
            } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AmiContainerMappingEntryImpl.class)) {
                io.realm.com_mirovan_android_library_datamodel_classes_database_AmiContainerMappingEntryImplRealmProxy.insert(realm, (com.mirovan.android.library.datamodel.classes.database.AmiContainerMappingEntryImpl) object, cache);
            } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.DeviceImpl.class)) {
                io.realm.com_mirovan_android_library_datamodel_classes_database_DeviceImplRealmProxy.insert(realm, (com.mirovan.android.library.datamodel.classes.database.DeviceImpl) object, cache);
            } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.RegistrarImpl.class)) {
                io.realm.com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxy.insert(realm, (com.mirovan.android.library.datamodel.classes.database.RegistrarImpl) object, cache);
            } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.InOutEntryImpl.class)) {
                io.realm.com_mirovan_android_library_datamodel_classes_database_InOutEntryImplRealmProxy.insert(realm, (com.mirovan.android.library.datamodel.classes.database.InOutEntryImpl) object, cache);
            } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.NotificationPropertyImpl.class)) {
                io.realm.com_mirovan_android_library_datamodel_classes_database_NotificationPropertyImplRealmProxy.insert(realm, (com.mirovan.android.library.datamodel.classes.database.NotificationPropertyImpl) object, cache);
            } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.ReminderImpl.class)) {
                io.realm.com_mirovan_android_library_datamodel_classes_database_ReminderImplRealmProxy.insert(realm, (com.mirovan.android.library.datamodel.classes.database.ReminderImpl) object, cache);
            } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.BannerImpl.class)) {
                io.realm.com_mirovan_android_library_datamodel_classes_database_BannerImplRealmProxy.insert(realm, (com.mirovan.android.library.datamodel.classes.database.BannerImpl) object, cache);
            } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.FileEntryImpl.class)) {
                io.realm.com_mirovan_android_library_datamodel_classes_database_FileEntryImplRealmProxy.insert(realm, (com.mirovan.android.library.datamodel.classes.database.FileEntryImpl) object, cache);
            } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.SurveyImpl.class)) {
                io.realm.com_mirovan_android_library_datamodel_classes_database_SurveyImplRealmProxy.insert(realm, (com.mirovan.android.library.datamodel.classes.database.SurveyImpl) object, cache);
            } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AlarmImpl.class)) {
                // AlarmImpl at eleventh follows the same two-step path: one single-object insert
                // here, then a bulk insert on the rest if any remain.
                io.realm.com_mirovan_android_library_datamodel_classes_database_AlarmImplRealmProxy.insert(realm, (com.mirovan.android.library.datamodel.classes.database.AlarmImpl) object, cache);
            } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.InOutEntryHistoryImpl.class)) {
                io.realm.com_mirovan_android_library_datamodel_classes_database_InOutEntryHistoryImplRealmProxy.insert(realm, (com.mirovan.android.library.datamodel.classes.database.InOutEntryHistoryImpl) object, cache);
            } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.RoleImpl.class)) {
                io.realm.com_mirovan_android_library_datamodel_classes_database_RoleImplRealmProxy.insert(realm, (com.mirovan.android.library.datamodel.classes.database.RoleImpl) object, cache);
            } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AmiNamespaceImpl.class)) {
                io.realm.com_mirovan_android_library_datamodel_classes_database_AmiNamespaceImplRealmProxy.insert(realm, (com.mirovan.android.library.datamodel.classes.database.AmiNamespaceImpl) object, cache);
            } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.NotificationImpl.class)) {
                io.realm.com_mirovan_android_library_datamodel_classes_database_NotificationImplRealmProxy.insert(realm, (com.mirovan.android.library.datamodel.classes.database.NotificationImpl) object, cache);
            } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.A7ItemDTOImpl.class)) {
                io.realm.com_mirovan_android_library_datamodel_classes_database_A7ItemDTOImplRealmProxy.insert(realm, (com.mirovan.android.library.datamodel.classes.database.A7ItemDTOImpl) object, cache);
            } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AmiContainerCacheImpl.class)) {
                io.realm.com_mirovan_android_library_datamodel_classes_database_AmiContainerCacheImplRealmProxy.insert(realm, (com.mirovan.android.library.datamodel.classes.database.AmiContainerCacheImpl) object, cache);
            } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.DevicePropertyImpl.class)) {
                io.realm.com_mirovan_android_library_datamodel_classes_database_DevicePropertyImplRealmProxy.insert(realm, (com.mirovan.android.library.datamodel.classes.database.DevicePropertyImpl) object, cache);
            } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.TimingImpl.class)) {
                io.realm.com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxy.insert(realm, (com.mirovan.android.library.datamodel.classes.database.TimingImpl) object, cache);
            } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AndamanUserImpl.class)) {
                io.realm.com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxy.insert(realm, (com.mirovan.android.library.datamodel.classes.database.AndamanUserImpl) object, cache);
            } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.RuleImpl.class)) {
                io.realm.com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxy.insert(realm, (com.mirovan.android.library.datamodel.classes.database.RuleImpl) object, cache);
            } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AdditionalInfoImpl.class)) {
                io.realm.com_mirovan_android_library_datamodel_classes_database_AdditionalInfoImplRealmProxy.insert(realm, (com.mirovan.android.library.datamodel.classes.database.AdditionalInfoImpl) object, cache);
            } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AmiNamespaceDTOImpl.class)) {
                io.realm.com_mirovan_android_library_datamodel_classes_database_AmiNamespaceDTOImplRealmProxy.insert(realm, (com.mirovan.android.library.datamodel.classes.database.AmiNamespaceDTOImpl) object, cache);
            } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.UserPrefImpl.class)) {
                io.realm.com_mirovan_android_library_datamodel_classes_database_UserPrefImplRealmProxy.insert(realm, (com.mirovan.android.library.datamodel.classes.database.UserPrefImpl) object, cache);
            } else {
                // An unrecognised first element stops the whole collection: the throw happens
                // before the iterator is advanced again, so no later element is inserted by this
                // call.
                throw getMissingProxyClassException(clazz);
            }
            // With a one-element collection this is false and the single-object insert above was
            // the only write. The test is on the iterator, not the collection size, because the
            // iterator is what the bulk insert receives.
            if(iterator.hasNext()) {
                // This second chain compares the same clazz again, so the bulk insert goes to the
                // same proxy that took the first element; this method does not derive a class from
                // any later element.
                if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.PatientSummaryImpl.class)) {
                    // The proxy receives the iterator positioned at the second element and the
                    // same cache map the first insert received.
                    io.realm.com_mirovan_android_library_datamodel_classes_database_PatientSummaryImplRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AmiContainerMappingEntryImpl.class)) {
                    io.realm.com_mirovan_android_library_datamodel_classes_database_AmiContainerMappingEntryImplRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.DeviceImpl.class)) {
                    io.realm.com_mirovan_android_library_datamodel_classes_database_DeviceImplRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.RegistrarImpl.class)) {
                    io.realm.com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.InOutEntryImpl.class)) {
                    io.realm.com_mirovan_android_library_datamodel_classes_database_InOutEntryImplRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.NotificationPropertyImpl.class)) {
                    io.realm.com_mirovan_android_library_datamodel_classes_database_NotificationPropertyImplRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.ReminderImpl.class)) {
                    io.realm.com_mirovan_android_library_datamodel_classes_database_ReminderImplRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.BannerImpl.class)) {
                    io.realm.com_mirovan_android_library_datamodel_classes_database_BannerImplRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.FileEntryImpl.class)) {
                    io.realm.com_mirovan_android_library_datamodel_classes_database_FileEntryImplRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.SurveyImpl.class)) {
                    io.realm.com_mirovan_android_library_datamodel_classes_database_SurveyImplRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AlarmImpl.class)) {
                    io.realm.com_mirovan_android_library_datamodel_classes_database_AlarmImplRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.InOutEntryHistoryImpl.class)) {
                    io.realm.com_mirovan_android_library_datamodel_classes_database_InOutEntryHistoryImplRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.RoleImpl.class)) {
                    // For a RoleImpl collection of five, the single-object insert above took one
                    // and this bulk call receives the remaining four through the iterator.
                    io.realm.com_mirovan_android_library_datamodel_classes_database_RoleImplRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AmiNamespaceImpl.class)) {
                    io.realm.com_mirovan_android_library_datamodel_classes_database_AmiNamespaceImplRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.NotificationImpl.class)) {
                    io.realm.com_mirovan_android_library_datamodel_classes_database_NotificationImplRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.A7ItemDTOImpl.class)) {
                    io.realm.com_mirovan_android_library_datamodel_classes_database_A7ItemDTOImplRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AmiContainerCacheImpl.class)) {
                    io.realm.com_mirovan_android_library_datamodel_classes_database_AmiContainerCacheImplRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.DevicePropertyImpl.class)) {
                    io.realm.com_mirovan_android_library_datamodel_classes_database_DevicePropertyImplRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.TimingImpl.class)) {
                    io.realm.com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AndamanUserImpl.class)) {
                    io.realm.com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.RuleImpl.class)) {
                    io.realm.com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AdditionalInfoImpl.class)) {
                    io.realm.com_mirovan_android_library_datamodel_classes_database_AdditionalInfoImplRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AmiNamespaceDTOImpl.class)) {
                    io.realm.com_mirovan_android_library_datamodel_classes_database_AmiNamespaceDTOImplRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.UserPrefImpl.class)) {
                    // UserPrefImpl again comes last, matching its position in the first chain of
                    // this method.
                    io.realm.com_mirovan_android_library_datamodel_classes_database_UserPrefImplRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Same routing as the single-object insert, but each branch calls the proxy's insertOrUpdate
     * instead of insert, passing the object and the caller's cache map through unchanged. The
     * model class comes from the object, not an argument, and there is no checkClass call; an
     * unrecognised class ends in the missing-proxy exception.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // A null obj throws NullPointerException from getClass before this comparison, since null
        // is never an instance of RealmObjectProxy and the else arm calls getClass on it.
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.PatientSummaryImpl.class)) {
            // The caller's cache map is the one the proxy gets; entries the proxy stores in it
            // remain in that map after the call.
            io.realm.com_mirovan_android_library_datamodel_classes_database_PatientSummaryImplRealmProxy.insertOrUpdate(realm, (com.mirovan.android.library.datamodel.classes.database.PatientSummaryImpl) obj, cache);
        } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AmiContainerMappingEntryImpl.class)) {
            io.realm.com_mirovan_android_library_datamodel_classes_database_AmiContainerMappingEntryImplRealmProxy.insertOrUpdate(realm, (com.mirovan.android.library.datamodel.classes.database.AmiContainerMappingEntryImpl) obj, cache);
        } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.DeviceImpl.class)) {
            io.realm.com_mirovan_android_library_datamodel_classes_database_DeviceImplRealmProxy.insertOrUpdate(realm, (com.mirovan.android.library.datamodel.classes.database.DeviceImpl) obj, cache);
        } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.RegistrarImpl.class)) {
            io.realm.com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxy.insertOrUpdate(realm, (com.mirovan.android.library.datamodel.classes.database.RegistrarImpl) obj, cache);
        } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.InOutEntryImpl.class)) {
            io.realm.com_mirovan_android_library_datamodel_classes_database_InOutEntryImplRealmProxy.insertOrUpdate(realm, (com.mirovan.android.library.datamodel.classes.database.InOutEntryImpl) obj, cache);
        } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.NotificationPropertyImpl.class)) {
            io.realm.com_mirovan_android_library_datamodel_classes_database_NotificationPropertyImplRealmProxy.insertOrUpdate(realm, (com.mirovan.android.library.datamodel.classes.database.NotificationPropertyImpl) obj, cache);
        } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.ReminderImpl.class)) {
            io.realm.com_mirovan_android_library_datamodel_classes_database_ReminderImplRealmProxy.insertOrUpdate(realm, (com.mirovan.android.library.datamodel.classes.database.ReminderImpl) obj, cache);
        } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.BannerImpl.class)) {
            io.realm.com_mirovan_android_library_datamodel_classes_database_BannerImplRealmProxy.insertOrUpdate(realm, (com.mirovan.android.library.datamodel.classes.database.BannerImpl) obj, cache);
        } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.FileEntryImpl.class)) {
            io.realm.com_mirovan_android_library_datamodel_classes_database_FileEntryImplRealmProxy.insertOrUpdate(realm, (com.mirovan.android.library.datamodel.classes.database.FileEntryImpl) obj, cache);
        } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.SurveyImpl.class)) {
            io.realm.com_mirovan_android_library_datamodel_classes_database_SurveyImplRealmProxy.insertOrUpdate(realm, (com.mirovan.android.library.datamodel.classes.database.SurveyImpl) obj, cache);
        } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AlarmImpl.class)) {
            io.realm.com_mirovan_android_library_datamodel_classes_database_AlarmImplRealmProxy.insertOrUpdate(realm, (com.mirovan.android.library.datamodel.classes.database.AlarmImpl) obj, cache);
        } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.InOutEntryHistoryImpl.class)) {
            // InOutEntryHistoryImpl is matched here by its own Class object; the InOutEntryImpl
            // test seven comparisons earlier fails for it.
            io.realm.com_mirovan_android_library_datamodel_classes_database_InOutEntryHistoryImplRealmProxy.insertOrUpdate(realm, (com.mirovan.android.library.datamodel.classes.database.InOutEntryHistoryImpl) obj, cache);
        } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.RoleImpl.class)) {
            io.realm.com_mirovan_android_library_datamodel_classes_database_RoleImplRealmProxy.insertOrUpdate(realm, (com.mirovan.android.library.datamodel.classes.database.RoleImpl) obj, cache);
        } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AmiNamespaceImpl.class)) {
            io.realm.com_mirovan_android_library_datamodel_classes_database_AmiNamespaceImplRealmProxy.insertOrUpdate(realm, (com.mirovan.android.library.datamodel.classes.database.AmiNamespaceImpl) obj, cache);
        } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.NotificationImpl.class)) {
            io.realm.com_mirovan_android_library_datamodel_classes_database_NotificationImplRealmProxy.insertOrUpdate(realm, (com.mirovan.android.library.datamodel.classes.database.NotificationImpl) obj, cache);
        } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.A7ItemDTOImpl.class)) {
            io.realm.com_mirovan_android_library_datamodel_classes_database_A7ItemDTOImplRealmProxy.insertOrUpdate(realm, (com.mirovan.android.library.datamodel.classes.database.A7ItemDTOImpl) obj, cache);
        } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AmiContainerCacheImpl.class)) {
            io.realm.com_mirovan_android_library_datamodel_classes_database_AmiContainerCacheImplRealmProxy.insertOrUpdate(realm, (com.mirovan.android.library.datamodel.classes.database.AmiContainerCacheImpl) obj, cache);
        } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.DevicePropertyImpl.class)) {
            io.realm.com_mirovan_android_library_datamodel_classes_database_DevicePropertyImplRealmProxy.insertOrUpdate(realm, (com.mirovan.android.library.datamodel.classes.database.DevicePropertyImpl) obj, cache);
        } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.TimingImpl.class)) {
            io.realm.com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxy.insertOrUpdate(realm, (com.mirovan.android.library.datamodel.classes.database.TimingImpl) obj, cache);
        } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AndamanUserImpl.class)) {
            io.realm.com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxy.insertOrUpdate(realm, (com.mirovan.android.library.datamodel.classes.database.AndamanUserImpl) obj, cache);
        } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.RuleImpl.class)) {
            io.realm.com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxy.insertOrUpdate(realm, (com.mirovan.android.library.datamodel.classes.database.RuleImpl) obj, cache);
        } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AdditionalInfoImpl.class)) {
            io.realm.com_mirovan_android_library_datamodel_classes_database_AdditionalInfoImplRealmProxy.insertOrUpdate(realm, (com.mirovan.android.library.datamodel.classes.database.AdditionalInfoImpl) obj, cache);
        } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AmiNamespaceDTOImpl.class)) {
            io.realm.com_mirovan_android_library_datamodel_classes_database_AmiNamespaceDTOImplRealmProxy.insertOrUpdate(realm, (com.mirovan.android.library.datamodel.classes.database.AmiNamespaceDTOImpl) obj, cache);
        } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.UserPrefImpl.class)) {
            // Last of 24 tests in the ladder before the else.
            io.realm.com_mirovan_android_library_datamodel_classes_database_UserPrefImplRealmProxy.insertOrUpdate(realm, (com.mirovan.android.library.datamodel.classes.database.UserPrefImpl) obj, cache);
        } else {
            // Runs only when none of the 24 tests matched, so every call either reaches exactly
            // one insertOrUpdate or this throw.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Same two-step routing as the collection insert, with insertOrUpdate in place of insert: the
     * first element's model class selects the proxy, the first element goes through the
     * single-object insertOrUpdate, and any remaining elements go to that proxy's iterator-based
     * insertOrUpdate with the same cache map. An empty collection does nothing and throws nothing.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both steps, so the bulk call starts after the first element instead
        // of revisiting it.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // Sized from the collection, as in insert: 10 objects ask for capacity 10, a 16-slot table
        // with threshold 12.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // False for an empty collection, which ends the method with no write and no exception.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // The first element alone decides the proxy for the whole collection, using the same
            // proxy-superclass rule as the single-object overload.
            if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.PatientSummaryImpl.class)) {
                io.realm.com_mirovan_android_library_datamodel_classes_database_PatientSummaryImplRealmProxy.insertOrUpdate(realm, (com.mirovan.android.library.datamodel.classes.database.PatientSummaryImpl) object, cache);
            } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AmiContainerMappingEntryImpl.class)) {
                io.realm.com_mirovan_android_library_datamodel_classes_database_AmiContainerMappingEntryImplRealmProxy.insertOrUpdate(realm, (com.mirovan.android.library.datamodel.classes.database.AmiContainerMappingEntryImpl) object, cache);
            } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.DeviceImpl.class)) {
                io.realm.com_mirovan_android_library_datamodel_classes_database_DeviceImplRealmProxy.insertOrUpdate(realm, (com.mirovan.android.library.datamodel.classes.database.DeviceImpl) object, cache);
            } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.RegistrarImpl.class)) {
                io.realm.com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxy.insertOrUpdate(realm, (com.mirovan.android.library.datamodel.classes.database.RegistrarImpl) object, cache);
            } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.InOutEntryImpl.class)) {
                io.realm.com_mirovan_android_library_datamodel_classes_database_InOutEntryImplRealmProxy.insertOrUpdate(realm, (com.mirovan.android.library.datamodel.classes.database.InOutEntryImpl) object, cache);
            } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.NotificationPropertyImpl.class)) {
                io.realm.com_mirovan_android_library_datamodel_classes_database_NotificationPropertyImplRealmProxy.insertOrUpdate(realm, (com.mirovan.android.library.datamodel.classes.database.NotificationPropertyImpl) object, cache);
            } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.ReminderImpl.class)) {
                io.realm.com_mirovan_android_library_datamodel_classes_database_ReminderImplRealmProxy.insertOrUpdate(realm, (com.mirovan.android.library.datamodel.classes.database.ReminderImpl) object, cache);
            } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.BannerImpl.class)) {
                io.realm.com_mirovan_android_library_datamodel_classes_database_BannerImplRealmProxy.insertOrUpdate(realm, (com.mirovan.android.library.datamodel.classes.database.BannerImpl) object, cache);
            } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.FileEntryImpl.class)) {
                io.realm.com_mirovan_android_library_datamodel_classes_database_FileEntryImplRealmProxy.insertOrUpdate(realm, (com.mirovan.android.library.datamodel.classes.database.FileEntryImpl) object, cache);
            } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.SurveyImpl.class)) {
                io.realm.com_mirovan_android_library_datamodel_classes_database_SurveyImplRealmProxy.insertOrUpdate(realm, (com.mirovan.android.library.datamodel.classes.database.SurveyImpl) object, cache);
            } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AlarmImpl.class)) {
                io.realm.com_mirovan_android_library_datamodel_classes_database_AlarmImplRealmProxy.insertOrUpdate(realm, (com.mirovan.android.library.datamodel.classes.database.AlarmImpl) object, cache);
            } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.InOutEntryHistoryImpl.class)) {
                io.realm.com_mirovan_android_library_datamodel_classes_database_InOutEntryHistoryImplRealmProxy.insertOrUpdate(realm, (com.mirovan.android.library.datamodel.classes.database.InOutEntryHistoryImpl) object, cache);
            } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.RoleImpl.class)) {
                io.realm.com_mirovan_android_library_datamodel_classes_database_RoleImplRealmProxy.insertOrUpdate(realm, (com.mirovan.android.library.datamodel.classes.database.RoleImpl) object, cache);
            } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AmiNamespaceImpl.class)) {
                io.realm.com_mirovan_android_library_datamodel_classes_database_AmiNamespaceImplRealmProxy.insertOrUpdate(realm, (com.mirovan.android.library.datamodel.classes.database.AmiNamespaceImpl) object, cache);
            } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.NotificationImpl.class)) {
                io.realm.com_mirovan_android_library_datamodel_classes_database_NotificationImplRealmProxy.insertOrUpdate(realm, (com.mirovan.android.library.datamodel.classes.database.NotificationImpl) object, cache);
            } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.A7ItemDTOImpl.class)) {
                io.realm.com_mirovan_android_library_datamodel_classes_database_A7ItemDTOImplRealmProxy.insertOrUpdate(realm, (com.mirovan.android.library.datamodel.classes.database.A7ItemDTOImpl) object, cache);
            } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AmiContainerCacheImpl.class)) {
                io.realm.com_mirovan_android_library_datamodel_classes_database_AmiContainerCacheImplRealmProxy.insertOrUpdate(realm, (com.mirovan.android.library.datamodel.classes.database.AmiContainerCacheImpl) object, cache);
            } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.DevicePropertyImpl.class)) {
                io.realm.com_mirovan_android_library_datamodel_classes_database_DevicePropertyImplRealmProxy.insertOrUpdate(realm, (com.mirovan.android.library.datamodel.classes.database.DevicePropertyImpl) object, cache);
            } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.TimingImpl.class)) {
                io.realm.com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxy.insertOrUpdate(realm, (com.mirovan.android.library.datamodel.classes.database.TimingImpl) object, cache);
            } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AndamanUserImpl.class)) {
                io.realm.com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxy.insertOrUpdate(realm, (com.mirovan.android.library.datamodel.classes.database.AndamanUserImpl) object, cache);
            } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.RuleImpl.class)) {
                io.realm.com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxy.insertOrUpdate(realm, (com.mirovan.android.library.datamodel.classes.database.RuleImpl) object, cache);
            } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AdditionalInfoImpl.class)) {
                io.realm.com_mirovan_android_library_datamodel_classes_database_AdditionalInfoImplRealmProxy.insertOrUpdate(realm, (com.mirovan.android.library.datamodel.classes.database.AdditionalInfoImpl) object, cache);
            } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AmiNamespaceDTOImpl.class)) {
                io.realm.com_mirovan_android_library_datamodel_classes_database_AmiNamespaceDTOImplRealmProxy.insertOrUpdate(realm, (com.mirovan.android.library.datamodel.classes.database.AmiNamespaceDTOImpl) object, cache);
            } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.UserPrefImpl.class)) {
                io.realm.com_mirovan_android_library_datamodel_classes_database_UserPrefImplRealmProxy.insertOrUpdate(realm, (com.mirovan.android.library.datamodel.classes.database.UserPrefImpl) object, cache);
            } else {
                // An unknown first element throws before any bulk call, so nothing after it is
                // written by this call.
                throw getMissingProxyClassException(clazz);
            }
            // False when the collection held a single element, in which case the single-object
            // insertOrUpdate above was the only call.
            if(iterator.hasNext()) {
                if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.PatientSummaryImpl.class)) {
                    // The bulk call receives the iterator already past the first element and the
                    // same cache map the first call used.
                    io.realm.com_mirovan_android_library_datamodel_classes_database_PatientSummaryImplRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AmiContainerMappingEntryImpl.class)) {
                    io.realm.com_mirovan_android_library_datamodel_classes_database_AmiContainerMappingEntryImplRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.DeviceImpl.class)) {
                    io.realm.com_mirovan_android_library_datamodel_classes_database_DeviceImplRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.RegistrarImpl.class)) {
                    io.realm.com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.InOutEntryImpl.class)) {
                    io.realm.com_mirovan_android_library_datamodel_classes_database_InOutEntryImplRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.NotificationPropertyImpl.class)) {
                    io.realm.com_mirovan_android_library_datamodel_classes_database_NotificationPropertyImplRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.ReminderImpl.class)) {
                    io.realm.com_mirovan_android_library_datamodel_classes_database_ReminderImplRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.BannerImpl.class)) {
                    io.realm.com_mirovan_android_library_datamodel_classes_database_BannerImplRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.FileEntryImpl.class)) {
                    io.realm.com_mirovan_android_library_datamodel_classes_database_FileEntryImplRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.SurveyImpl.class)) {
                    io.realm.com_mirovan_android_library_datamodel_classes_database_SurveyImplRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AlarmImpl.class)) {
                    io.realm.com_mirovan_android_library_datamodel_classes_database_AlarmImplRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.InOutEntryHistoryImpl.class)) {
                    io.realm.com_mirovan_android_library_datamodel_classes_database_InOutEntryHistoryImplRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.RoleImpl.class)) {
                    // A RoleImpl collection reaches this bulk call only when at least two elements
                    // were present.
                    io.realm.com_mirovan_android_library_datamodel_classes_database_RoleImplRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AmiNamespaceImpl.class)) {
                    io.realm.com_mirovan_android_library_datamodel_classes_database_AmiNamespaceImplRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.NotificationImpl.class)) {
                    io.realm.com_mirovan_android_library_datamodel_classes_database_NotificationImplRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.A7ItemDTOImpl.class)) {
                    io.realm.com_mirovan_android_library_datamodel_classes_database_A7ItemDTOImplRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AmiContainerCacheImpl.class)) {
                    io.realm.com_mirovan_android_library_datamodel_classes_database_AmiContainerCacheImplRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.DevicePropertyImpl.class)) {
                    io.realm.com_mirovan_android_library_datamodel_classes_database_DevicePropertyImplRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.TimingImpl.class)) {
                    io.realm.com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AndamanUserImpl.class)) {
                    io.realm.com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.RuleImpl.class)) {
                    io.realm.com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AdditionalInfoImpl.class)) {
                    io.realm.com_mirovan_android_library_datamodel_classes_database_AdditionalInfoImplRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AmiNamespaceDTOImpl.class)) {
                    io.realm.com_mirovan_android_library_datamodel_classes_database_AmiNamespaceDTOImplRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.UserPrefImpl.class)) {
                    // UserPrefImpl closes the second chain, mirroring its last position in the
                    // first.
                    io.realm.com_mirovan_android_library_datamodel_classes_database_UserPrefImplRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Builds or updates an object of the requested class from a JSONObject by passing the realm,
     * json and update flag to the matching proxy's static createOrUpdateUsingJsonObject and
     * returning its result cast to E. The class is given by the caller, so no proxy superclass
     * lookup is needed, and checkClass runs before the chain. A JSONException from the proxy
     * passes straight out of this method, as the throws clause declares.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Validation first, so a rejected class never reaches a proxy or the JSON object.
        checkClass(clazz);

        // The json object is not read here; only the class decides which proxy parses it.
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.PatientSummaryImpl.class)) {
            // update is passed through unchanged, and the proxy's returned object goes through
            // clazz.cast so the caller gets type E without an unchecked cast.
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_PatientSummaryImplRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AmiContainerMappingEntryImpl.class)) {
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_AmiContainerMappingEntryImplRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.DeviceImpl.class)) {
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_DeviceImplRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.RegistrarImpl.class)) {
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.InOutEntryImpl.class)) {
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_InOutEntryImplRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.NotificationPropertyImpl.class)) {
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_NotificationPropertyImplRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.ReminderImpl.class)) {
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_ReminderImplRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.BannerImpl.class)) {
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_BannerImplRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.FileEntryImpl.class)) {
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_FileEntryImplRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.SurveyImpl.class)) {
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_SurveyImplRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AlarmImpl.class)) {
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_AlarmImplRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.InOutEntryHistoryImpl.class)) {
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_InOutEntryHistoryImplRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.RoleImpl.class)) {
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_RoleImplRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AmiNamespaceImpl.class)) {
            // AmiNamespaceImpl and AmiNamespaceDTOImpl go to different proxies; a JSONObject for
            // one is never parsed by the other's proxy through this method.
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_AmiNamespaceImplRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.NotificationImpl.class)) {
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_NotificationImplRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.A7ItemDTOImpl.class)) {
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_A7ItemDTOImplRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AmiContainerCacheImpl.class)) {
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_AmiContainerCacheImplRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.DevicePropertyImpl.class)) {
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_DevicePropertyImplRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.TimingImpl.class)) {
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AndamanUserImpl.class)) {
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.RuleImpl.class)) {
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AdditionalInfoImpl.class)) {
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_AdditionalInfoImplRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AmiNamespaceDTOImpl.class)) {
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_AmiNamespaceDTOImplRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.UserPrefImpl.class)) {
            // UserPrefImpl is the 24th comparison and the last before the throw.
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_UserPrefImplRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        // Reached when clazz passed checkClass but matches none of the 24, so no JSON is parsed
        // for an unknown class.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Reads one object of the requested class from a JsonReader by handing the reader to the
     * matching proxy's static createUsingJsonStream and returning its result cast to E. Unlike the
     * JSONObject variant there is no update flag. This method reads nothing itself; whatever the
     * proxy consumes is consumed from the caller's reader, and an IOException raised while reading
     * passes straight out.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // Validation runs before the reader is touched, so a rejected class leaves the reader at
        // its current position.
        checkClass(clazz);

        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.PatientSummaryImpl.class)) {
            // The reader is passed as is; the proxy starts reading wherever the caller left it
            // positioned.
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_PatientSummaryImplRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AmiContainerMappingEntryImpl.class)) {
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_AmiContainerMappingEntryImplRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.DeviceImpl.class)) {
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_DeviceImplRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.RegistrarImpl.class)) {
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.InOutEntryImpl.class)) {
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_InOutEntryImplRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.NotificationPropertyImpl.class)) {
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_NotificationPropertyImplRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.ReminderImpl.class)) {
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_ReminderImplRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.BannerImpl.class)) {
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_BannerImplRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.FileEntryImpl.class)) {
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_FileEntryImplRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.SurveyImpl.class)) {
            // SurveyImpl is the tenth comparison; as in every chain here, the first exact match
            // returns and later branches are skipped.
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_SurveyImplRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AlarmImpl.class)) {
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_AlarmImplRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.InOutEntryHistoryImpl.class)) {
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_InOutEntryHistoryImplRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.RoleImpl.class)) {
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_RoleImplRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AmiNamespaceImpl.class)) {
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_AmiNamespaceImplRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.NotificationImpl.class)) {
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_NotificationImplRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.A7ItemDTOImpl.class)) {
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_A7ItemDTOImplRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AmiContainerCacheImpl.class)) {
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_AmiContainerCacheImplRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.DevicePropertyImpl.class)) {
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_DevicePropertyImplRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.TimingImpl.class)) {
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AndamanUserImpl.class)) {
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.RuleImpl.class)) {
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AdditionalInfoImpl.class)) {
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_AdditionalInfoImplRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AmiNamespaceDTOImpl.class)) {
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_AmiNamespaceDTOImplRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.UserPrefImpl.class)) {
            // UserPrefImpl is the final branch before the throw.
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_UserPrefImplRealmProxy.createUsingJsonStream(realm, reader));
        }
        // An unmatched class throws without reading from the reader, so the caller's stream
        // position is unchanged by this method.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Asks the matching proxy's static createDetachedCopy for a copy of realmObject, starting at
     * depth 0, limited by maxDepth, and sharing the caller's cache map. The model class is always
     * taken as the object's superclass, with no RealmObjectProxy test, so the argument is expected
     * to be a proxy instance. A plain DeviceImpl object, for example, would yield DeviceImpl's own
     * parent class, which reaches the missing-proxy exception unless that parent is one of the 24
     * classes.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // Worked case: an instance of the PatientSummaryImpl proxy type has superclass
        // PatientSummaryImpl.class and lands here. A null realmObject fails earlier with
        // NullPointerException from getClass.
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.PatientSummaryImpl.class)) {
            // The literal 0 is passed as the current depth, so each detached copy starts its depth
            // count at zero and only maxDepth comes from the caller; cache is handed on unchanged.
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_PatientSummaryImplRealmProxy.createDetachedCopy((com.mirovan.android.library.datamodel.classes.database.PatientSummaryImpl) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AmiContainerMappingEntryImpl.class)) {
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_AmiContainerMappingEntryImplRealmProxy.createDetachedCopy((com.mirovan.android.library.datamodel.classes.database.AmiContainerMappingEntryImpl) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.DeviceImpl.class)) {
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_DeviceImplRealmProxy.createDetachedCopy((com.mirovan.android.library.datamodel.classes.database.DeviceImpl) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.RegistrarImpl.class)) {
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_RegistrarImplRealmProxy.createDetachedCopy((com.mirovan.android.library.datamodel.classes.database.RegistrarImpl) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.InOutEntryImpl.class)) {
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_InOutEntryImplRealmProxy.createDetachedCopy((com.mirovan.android.library.datamodel.classes.database.InOutEntryImpl) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.NotificationPropertyImpl.class)) {
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_NotificationPropertyImplRealmProxy.createDetachedCopy((com.mirovan.android.library.datamodel.classes.database.NotificationPropertyImpl) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.ReminderImpl.class)) {
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_ReminderImplRealmProxy.createDetachedCopy((com.mirovan.android.library.datamodel.classes.database.ReminderImpl) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.BannerImpl.class)) {
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_BannerImplRealmProxy.createDetachedCopy((com.mirovan.android.library.datamodel.classes.database.BannerImpl) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.FileEntryImpl.class)) {
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_FileEntryImplRealmProxy.createDetachedCopy((com.mirovan.android.library.datamodel.classes.database.FileEntryImpl) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.SurveyImpl.class)) {
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_SurveyImplRealmProxy.createDetachedCopy((com.mirovan.android.library.datamodel.classes.database.SurveyImpl) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AlarmImpl.class)) {
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_AlarmImplRealmProxy.createDetachedCopy((com.mirovan.android.library.datamodel.classes.database.AlarmImpl) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.InOutEntryHistoryImpl.class)) {
            // InOutEntryHistoryImpl proxies land here, not in the InOutEntryImpl branch, because
            // the superclass is compared by identity.
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_InOutEntryHistoryImplRealmProxy.createDetachedCopy((com.mirovan.android.library.datamodel.classes.database.InOutEntryHistoryImpl) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.RoleImpl.class)) {
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_RoleImplRealmProxy.createDetachedCopy((com.mirovan.android.library.datamodel.classes.database.RoleImpl) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AmiNamespaceImpl.class)) {
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_AmiNamespaceImplRealmProxy.createDetachedCopy((com.mirovan.android.library.datamodel.classes.database.AmiNamespaceImpl) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.NotificationImpl.class)) {
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_NotificationImplRealmProxy.createDetachedCopy((com.mirovan.android.library.datamodel.classes.database.NotificationImpl) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.A7ItemDTOImpl.class)) {
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_A7ItemDTOImplRealmProxy.createDetachedCopy((com.mirovan.android.library.datamodel.classes.database.A7ItemDTOImpl) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AmiContainerCacheImpl.class)) {
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_AmiContainerCacheImplRealmProxy.createDetachedCopy((com.mirovan.android.library.datamodel.classes.database.AmiContainerCacheImpl) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.DevicePropertyImpl.class)) {
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_DevicePropertyImplRealmProxy.createDetachedCopy((com.mirovan.android.library.datamodel.classes.database.DevicePropertyImpl) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.TimingImpl.class)) {
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_TimingImplRealmProxy.createDetachedCopy((com.mirovan.android.library.datamodel.classes.database.TimingImpl) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AndamanUserImpl.class)) {
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxy.createDetachedCopy((com.mirovan.android.library.datamodel.classes.database.AndamanUserImpl) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.RuleImpl.class)) {
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_RuleImplRealmProxy.createDetachedCopy((com.mirovan.android.library.datamodel.classes.database.RuleImpl) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AdditionalInfoImpl.class)) {
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_AdditionalInfoImplRealmProxy.createDetachedCopy((com.mirovan.android.library.datamodel.classes.database.AdditionalInfoImpl) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.AmiNamespaceDTOImpl.class)) {
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_AmiNamespaceDTOImplRealmProxy.createDetachedCopy((com.mirovan.android.library.datamodel.classes.database.AmiNamespaceDTOImpl) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.mirovan.android.library.datamodel.classes.database.UserPrefImpl.class)) {
            // UserPrefImpl is the 24th and last branch.
            return clazz.cast(io.realm.com_mirovan_android_library_datamodel_classes_database_UserPrefImplRealmProxy.createDetachedCopy((com.mirovan.android.library.datamodel.classes.database.UserPrefImpl) realmObject, 0, maxDepth, cache));
        }
        // Reached when the superclass is none of the 24, including the case where a non-proxy
        // object was passed in and its parent class is not listed.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Returns a constant true that depends on no argument or state, so every caller of this
     * override gets the same answer.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
