/*
 * Typed field used for sorting, with a flag marking the default one.
 */
package com.mirovan.android.library.datamodel.interfaces.dict.gui;

public interface SortField extends TypedField {

    public boolean isDefault();
    
}
