/*
 * One entry of a selection list, markered and indexed, with isDefaultValue and isMore flags and
 * system, ratio and shift values.
 */
package com.mirovan.android.library.datamodel.interfaces.dict.tami;

import com.mirovan.android.library.datamodel.interfaces.dict.IndexedItem;
import com.mirovan.android.library.datamodel.interfaces.dict.MarkeredItem;

public interface SelectionListItem extends MarkeredItem, IndexedItem, AmiDictItem {
    boolean isDefaultValue();
    boolean isMore();
    String getSystem();
    String getRatio();
    Integer getShift();
}
