/*
 * Declares an empty package-private interface with no methods or constants.
 */
package com.mirovan.android.library.datamodel.classes.database;

interface PersistentRealmHook {

}
