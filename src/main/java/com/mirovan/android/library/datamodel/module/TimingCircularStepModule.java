/*
 * Realm library module holding TimingCircularStepImpl together with TimingImpl, which through
 * MemoryRealmModule names its Realm "schedule_timing" and reports schema version 0.
 */
package com.mirovan.android.library.datamodel.module;

import com.mirovan.android.library.datamodel.classes.database.TimingImpl;
import com.mirovan.android.library.datamodel.classes.memory.timing.TimingCircularStepImpl;

import io.realm.annotations.RealmModule;

@SuppressWarnings({"WeakerAccess", "SameReturnValue"})
@RealmModule(library = true, classes = {
        TimingCircularStepImpl.class,
        TimingImpl.class
})
public class TimingCircularStepModule implements MemoryRealmModule
{
    @Override
    public String getRealmName() {
        return "schedule_timing";
    }

    @Override
    public int getRealmSchemaVersion() {
        // Fixed version; the SameReturnValue suppression acknowledges this constant return.
        return 0;
    }
}
