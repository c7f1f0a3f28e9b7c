/*
 * Gives an item an integer index; markers, sections, elements and typed fields all extend it.
 */
package com.mirovan.android.library.datamodel.interfaces.dict;

public interface IndexedItem {

    public int getIndex();
    
}
