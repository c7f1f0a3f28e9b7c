/*
 * Orders map entries by the toString form of their values. A null value is passed on as null.
 * ComparatorUtils.compareStrings compares the two texts and applies the reverse flag.
 */
package com.mirovan.utils.comparator;

import com.mirovan.utils.ComparatorUtils;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders map entries by their value, as text without accents and ignoring case.
 */
public class MapEntryValueComparator implements Comparator<Map.Entry<?, ?>> {

    /**
     * Passed as is to every compareStrings call.
     */
    private final boolean reverse;

    public MapEntryValueComparator(boolean reverse) {
        this.reverse = reverse;
    }

    @Override
    public int compare(Map.Entry<?, ?> entry1, Map.Entry<?, ?> entry2) {
        Object value1 = entry1.getValue();
        Object value2 = entry2.getValue();
        return ComparatorUtils.compareStrings(value1 == null ? null : value1.toString(), value2 == null ? null : value2.toString(), reverse);
    }
}
