/*
 * Dictionary selection list: a markered item with a String id, an ordering mode, and its items
 * held in a map keyed by string.
 */
package com.mirovan.android.library.datamodel.interfaces.dict.tami;

import com.mirovan.android.library.datamodel.interfaces.dict.MarkeredItem;
import com.mirovan.server.api.enumeration.SelectionListOrdering;

import java.util.Map;

// Encapsulation contracts
public interface SelectionList extends AmiDictItem, MarkeredItem {
    SelectionListOrdering getOrdering();
    Map<String, ? extends SelectionListItem> getSelectionListItems();
}
