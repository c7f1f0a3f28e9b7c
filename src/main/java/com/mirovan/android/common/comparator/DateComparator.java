/*
 * Orders Dates by their millisecond time, with both ComparatorUtils helpers given false as the
 * flag that NumberInStringComparator fills with its descending field.
 */
package com.mirovan.android.common.comparator;

import com.mirovan.utils.ComparatorUtils;

import java.util.Comparator;
import java.util.Date;

public class DateComparator implements Comparator<Date> {

    @Override
    public int compare(Date d1, Date d2) {
        // Any pair with a null is settled here, so getTime below only runs on two non-null dates.
        Integer compare = ComparatorUtils.compareAgainstNull(d1, d2, false);
        if (compare != null) {
            return compare;
        }
        return ComparatorUtils.compareLong(d1.getTime(), d2.getTime(), false);
    }

}
