/*
 * Names a Realm and gives its schema version for a module class.
 */
package com.mirovan.android.library.datamodel.module;

public interface MemoryRealmModule
{
    String getRealmName();
    @SuppressWarnings("SameReturnValue")
    int getRealmSchemaVersion();
}
