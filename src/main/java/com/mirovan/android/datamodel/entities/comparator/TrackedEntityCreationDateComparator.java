/*
 * Orders tracked entities by creation date, with null entities and null dates placed after
 * non-null ones in the ascending order. compare computes the ascending result first and then
 * negates it when reverse is set, so reversing also moves nulls to the front.
 */
package com.mirovan.android.datamodel.entities.comparator;

import com.mirovan.android.library.datamodel.interfaces.TimedTrackedEntity;

import java.util.Comparator;

import static com.mirovan.utils.ComparatorUtils.normResult;

public class TrackedEntityCreationDateComparator<T extends TimedTrackedEntity> implements Comparator<T> {

    /**
     * This field is package-visible and not final, so code in the same package can flip the
     * direction after construction.
     */
    boolean reverse;

    public TrackedEntityCreationDateComparator(boolean reverse) {
        this.reverse = reverse;
    }

    @Override
    public int compare(T o1, T o2) {
        int compare = this.compareAscending(o1, o2);
        return this.reverse ? -1 * compare : compare;
    }

    protected int compareAscending(T o1, T o2) {
        if (o2 == null) {
            // An entity that is present sorts before a null one, and two nulls are equal.
            return o1 != null ? -1 : 0;
        }

        if (o1 == null) {
            return 1;
        }

        if (null == o1.getCreationDate()) {
            if (null == o2.getCreationDate()) {
                return 0;
            }
            return 1;
        } else {
            if (null == o2.getCreationDate()) {
                return -1;
            }
            // Passing false to normResult keeps this result ascending, because direction is
            // applied only once, in compare.
            return normResult(o1.getCreationDate().compareTo(o2.getCreationDate()), false);
        }

    }
}
