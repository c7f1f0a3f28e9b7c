/*
 * Base contract for dictionary items: serializable objects that redeclare getId() from
 * ObjectWithIdInterface to return a String.
 */
package com.mirovan.android.library.datamodel.interfaces.dict.tami;

import com.mirovan.android.library.datamodel.interfaces.ObjectWithIdInterface;

import java.io.Serializable;

public interface AmiDictItem extends ObjectWithIdInterface, Serializable {
    // Provided by the ObjectWithIdInterface
    @Override
    String getId();
}
