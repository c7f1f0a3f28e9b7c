/*
 * Declares a Realm library module that groups the persisted database entity classes, so a Realm
 * configuration can include them as one unit. The class body is empty and the annotation alone
 * carries the information; library = true lets it be used as a module from a library.
 * RegistrarImpl, RoleImpl and UserPrefImpl, which the ormlite migraters build, are among the
 * listed classes.
 */
package com.mirovan.android.library.datamodel.module;

import com.mirovan.android.library.datamodel.classes.database.A7ItemDTOImpl;
import com.mirovan.android.library.datamodel.classes.database.AdditionalInfoImpl;
import com.mirovan.android.library.datamodel.classes.database.AlarmImpl;
import com.mirovan.android.library.datamodel.classes.database.AmiContainerCacheImpl;
import com.mirovan.android.library.datamodel.classes.database.AmiContainerMappingEntryImpl;
import com.mirovan.android.library.datamodel.classes.database.AmiNamespaceDTOImpl;
import com.mirovan.android.library.datamodel.classes.database.AmiNamespaceImpl;
import com.mirovan.android.library.datamodel.classes.database.AndamanUserImpl;
import com.mirovan.android.library.datamodel.classes.database.BannerImpl;
import com.mirovan.android.library.datamodel.classes.database.DeviceImpl;
import com.mirovan.android.library.datamodel.classes.database.DevicePropertyImpl;
import com.mirovan.android.library.datamodel.classes.database.FileEntryImpl;
import com.mirovan.android.library.datamodel.classes.database.InOutEntryHistoryImpl;
import com.mirovan.android.library.datamodel.classes.database.InOutEntryImpl;
import com.mirovan.android.library.datamodel.classes.database.NotificationImpl;
import com.mirovan.android.library.datamodel.classes.database.NotificationPropertyImpl;
import com.mirovan.android.library.datamodel.classes.database.PatientSummaryImpl;
import com.mirovan.android.library.datamodel.classes.database.RegistrarImpl;
import com.mirovan.android.library.datamodel.classes.database.ReminderImpl;
import com.mirovan.android.library.datamodel.classes.database.RoleImpl;
import com.mirovan.android.library.datamodel.classes.database.RuleImpl;
import com.mirovan.android.library.datamodel.classes.database.SurveyImpl;
import com.mirovan.android.library.datamodel.classes.database.TimingImpl;
import com.mirovan.android.library.datamodel.classes.database.UserPrefImpl;

import io.realm.annotations.RealmModule;

/**
 * The classes list defines which entity types belong to a Realm opened with this module, so a new
 * persisted entity has to be added here or it is not part of that schema. TimingImpl is also
 * listed in TimingCircularStepModule, so both modules include it. The WeakerAccess suppression
 * only silences the inspection about the public visibility.
 */
@SuppressWarnings("WeakerAccess")
@RealmModule(library = true, classes = {
        A7ItemDTOImpl.class,
        AdditionalInfoImpl.class,
        AlarmImpl.class,
        AmiContainerCacheImpl.class,
        AmiContainerMappingEntryImpl.class,
        AmiNamespaceDTOImpl.class,
        AmiNamespaceImpl.class,
        AndamanUserImpl.class,
        BannerImpl.class,
        DeviceImpl.class,
        DevicePropertyImpl.class,
        FileEntryImpl.class,
        InOutEntryHistoryImpl.class,
        InOutEntryImpl.class,
        NotificationImpl.class,
        NotificationPropertyImpl.class,
        PatientSummaryImpl.class,
        ReminderImpl.class,
        RoleImpl.class,
        RuleImpl.class,
        RegistrarImpl.class,
        SurveyImpl.class,
        UserPrefImpl.class,
        TimingImpl.class
})
public class PersistedRealmModule {
}
