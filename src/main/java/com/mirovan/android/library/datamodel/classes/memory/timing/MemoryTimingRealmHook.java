/*
 * An empty package-private interface that declares no members.
 */
package com.mirovan.android.library.datamodel.classes.memory.timing;

interface MemoryTimingRealmHook {
}
