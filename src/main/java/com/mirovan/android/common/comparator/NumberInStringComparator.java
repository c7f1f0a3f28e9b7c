package com.mirovan.android.common.comparator;

import com.mirovan.utils.ComparatorUtils;

import java.math.BigInteger;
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
        // A string with no digits gives "" and sorts before any number; numbers of any length
        // compare by value.
        String s1 = retrieveNumberFromString(original1);
        String s2 = retrieveNumberFromString(original2);
        return ComparatorUtils.normResult(toNumber(s1).compareTo(toNumber(s2)), descending);
    }

    private BigInteger toNumber(String digits) {
        return digits.isEmpty() ? BigInteger.valueOf(-1) : new BigInteger(digits);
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
