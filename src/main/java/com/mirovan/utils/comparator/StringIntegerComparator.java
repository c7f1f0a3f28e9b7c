/*
 * The comparison runs in three stages: ComparatorUtils.compareAgainstNull settles nulls, parse
 * turns each side into a long, and the branches below choose numeric order, number-before-text, or
 * String.compareTo, each result passing through ComparatorUtils with the reverse flag.
 */
package com.mirovan.utils.comparator;

import com.mirovan.utils.ComparatorUtils;
import com.mirovan.utils.logging.ErrorLogger;

import java.util.Comparator;

/**
 * Compares strings holding integers by their numeric value ("2" before "10"). Nulls rank as in
 * ComparatorUtils.compareAgainstNull. A string that is not an integer is logged and compared as text
 * after the numbers.
 */
public class StringIntegerComparator implements Comparator<String> {

    private final ErrorLogger logger;
    private final boolean reverse;

    public StringIntegerComparator(ErrorLogger logger, boolean reverse) {
        this.logger = logger;
        this.reverse = reverse;
    }

    @Override
    public int compare(String str1, String str2) {
        // The parse calls and compareTo below dereference both strings, so they depend on this
        // step having ended every comparison that involves a null.
        Integer nullResult = ComparatorUtils.compareAgainstNull(str1, str2, reverse);
        if (nullResult != null) {
            return nullResult;
        }

        Long val1 = parse(str1);
        Long val2 = parse(str2);
        if (val1 != null && val2 != null) {
            return ComparatorUtils.compareLong(val1, val2, reverse);
        }
        if (val1 != null) {
            // Only str1 holds a number: for example "10" against "abc" gives -1 before normResult
            // applies reverse.
            return ComparatorUtils.normResult(-1, reverse);
        }
        if (val2 != null) {
            return ComparatorUtils.normResult(1, reverse);
        }
        return ComparatorUtils.normResult(str1.compareTo(str2), reverse);
    }

    private Long parse(String str) {
        try {
            // The trim lets " 42 " parse as 42, and parsing to long also accepts values beyond
            // int, such as "3000000000".
            return Long.parseLong(str.trim());
        } catch (NumberFormatException e) {
            // A null logger drops the failure without a word; otherwise the same text is logged
            // again each time a sort compares it.
            if (logger != null) {
                logger.logError(String.format("Not an integer: %s", str), e, StringIntegerComparator.class);
            }
            return null;
        }
    }
}
