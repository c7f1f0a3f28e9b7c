/*
 * Item inside a sub-section, with id, markers, index and filters, plus a group id and an overview
 * flag.
 */
package com.mirovan.android.library.datamodel.interfaces.dict.gui;

import com.mirovan.android.library.datamodel.interfaces.dict.Filterable;
import com.mirovan.android.library.datamodel.interfaces.dict.IndexedItem;
import com.mirovan.android.library.datamodel.interfaces.dict.MarkeredItem;

public interface Element extends GuiDictItem, MarkeredItem, IndexedItem, Filterable {
    
    public String getGroupId();
    
    public boolean isOverview();

}
