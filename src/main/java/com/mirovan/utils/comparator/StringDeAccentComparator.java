/*
 * Compares two strings in two steps. ComparatorUtils.compareAgainstNull settles the order when a
 * null is involved. Otherwise StringUtils compares the texts without accents. The result then goes
 * through normResult, which applies descending order.
 */
package com.mirovan.utils.comparator;

import com.mirovan.utils.ComparatorUtils;
import com.mirovan.utils.StringUtils;

import java.util.Comparator;

/**
 * Compares strings with their accents removed, optionally ignoring case. Nulls rank last when
 * ascending.
 */
public class StringDeAccentComparator implements Comparator<String> {

    private final boolean ascending;
    private final boolean ignoreCase;

    public StringDeAccentComparator(boolean ascending, boolean ignoreCase) {
        this.ascending = ascending;
        this.ignoreCase = ignoreCase;
    }

    @Override
    public int compare(String str1, String str2) {
        // A non-null answer ends the comparison here; !ascending is passed so the null ordering
        // follows the direction.
        Integer nullResult = ComparatorUtils.compareAgainstNull(str1, str2, !ascending);
        if (nullResult != null) {
            return nullResult;
        }
        // ignoreCase picks between the case-sensitive and case-blind accent-free comparisons.
        int result = ignoreCase ? StringUtils.compareDeAccentIgnoreCase(str1, str2) : StringUtils.compareDeAccent(str1, str2);
        return ComparatorUtils.normResult(result, !ascending);
    }
}
