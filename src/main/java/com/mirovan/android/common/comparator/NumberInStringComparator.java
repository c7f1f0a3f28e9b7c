package com.mirovan.android.common.comparator;

import com.mirovan.utils.ComparatorUtils;

import java.util.Comparator;

public class NumberInStringComparator implements Comparator<String> {

    private final boolean descending;

    public NumberInStringComparator(boolean descending) {
        this.descending = descending;
    }

    @Override
    public int compare(String original1, String original2) {
        Integer compare = ComparatorUtils.compareAgainstNull(original1, original2, descending);
        if (compare != null) {
            return compare;
        }
        // Every digit in the string is kept and concatenated, wherever it sits: "a1b2" gives "12".
        // A string with no digits gives "", and parseInt then throws NumberFormatException. So
        // does a number too large for int.
        String s1 = retrieveNumberFromString(original1);
        String s2 = retrieveNumberFromString(original2);
        return ComparatorUtils.normResult(Integer.valueOf(Integer.parseInt(s1)).compareTo(Integer.parseInt(s2)), descending);
    }

    private String retrieveNumberFromString(String original) {
        StringBuilder helper = new StringBuilder();
        for (int i = 0; i < original.length(); i++) {
            char c = original.charAt(i);
            if (Character.isDigit(c)) {
                helper.append(c);
            }
        }
        return helper.toString();
    }

}
