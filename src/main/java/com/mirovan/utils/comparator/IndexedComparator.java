package com.mirovan.utils.comparator;

import com.mirovan.utils.logging.ErrorLogger;

import java.util.Comparator;

/**
 * Orders StringIndexed objects by the numeric value of their index, in ascending order.
 */
public class IndexedComparator implements Comparator<StringIndexed> {

    private final StringIntegerComparator indexComparator = new StringIntegerComparator(ErrorLogger.noopErrorLogger, false);

    @Override
    public int compare(StringIndexed obj1, StringIndexed obj2) {
        return indexComparator.compare(obj1 == null ? null : obj1.getIndex(), obj2 == null ? null : obj2.getIndex());
    }
}
