/*
 * Orders multi-select items by display text ignoring accents, after ComparatorUtils has settled
 * any case with a null item.
 */
package com.mirovan.android.common.ui.select.multiselect;

import com.mirovan.utils.ComparatorUtils;
import com.mirovan.utils.StringUtils;

import java.util.Comparator;

public class MultiSelectItemComparator implements Comparator<MultiSelectItem> {

    @Override
    public int compare(MultiSelectItem obj1, MultiSelectItem obj2) {

        // Checks for nulls
        Integer nullCheck = ComparatorUtils.compareAgainstNull(obj1, obj2, false);
        // A non-null result means at least one item was null; past this line both items are
        // non-null.
        if (nullCheck != null) return nullCheck;

        return StringUtils.compareDeAccent(obj1.getDisplayText(), obj2.getDisplayText());
    }
}
