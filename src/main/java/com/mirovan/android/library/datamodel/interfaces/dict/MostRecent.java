/*
 * Serializable wrapper pairing a model, bound to be both serializable and id-bearing, with a
 * version number and the DictFamily it belongs to.
 */
package com.mirovan.android.library.datamodel.interfaces.dict;

import com.mirovan.android.library.datamodel.interfaces.DictFamily;
import com.mirovan.android.library.datamodel.interfaces.ObjectWithIdInterface;

import java.io.Serializable;

public interface MostRecent<T extends Serializable & ObjectWithIdInterface> extends Serializable {
    
    public T getModel();
    
    public int getVersion();
    
    public DictFamily getFamily();
    
}
