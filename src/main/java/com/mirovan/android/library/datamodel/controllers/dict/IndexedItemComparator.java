package com.mirovan.android.library.datamodel.controllers.dict;

import com.mirovan.android.library.datamodel.interfaces.dict.IndexedItem;
import com.mirovan.utils.ComparatorUtils;

import java.util.Comparator;

/**
 * Orders items by getIndex(). Null indexes are settled by compareAgainstNull before any integer
 * comparison, and the items themselves must not be null.
 */
public class IndexedItemComparator implements Comparator<IndexedItem> {

	@Override
	public int compare(IndexedItem obj1, IndexedItem obj2) {

		// Compare null
		Integer compared = ComparatorUtils.compareAgainstNull(obj1.getIndex(), obj2.getIndex(), false);

		// A non-null result of the null comparison settles the order.
		if(compared != null) {
			return compared;
		}
		
		// Compare literal.
		compared = ComparatorUtils.compareInt(obj1.getIndex(), obj2.getIndex(), false);
		return compared;
	}

}
