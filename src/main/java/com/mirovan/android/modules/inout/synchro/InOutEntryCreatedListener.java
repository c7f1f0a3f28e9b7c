/*
 * Single-method callback that receives an in/out entry id string.
 */
package com.mirovan.android.modules.inout.synchro;

public interface InOutEntryCreatedListener {

    void onCreated(String inOutEntryId);

}
