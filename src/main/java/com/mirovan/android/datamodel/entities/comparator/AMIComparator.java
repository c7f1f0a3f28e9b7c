/*
 * Orders AMI entities by the last date that TimedTrackedEntityController reports for each one.
 * compare negates the ascending result when descending is set. ComparatorUtils.compareAgainstNull
 * settles null entities first, so the controller is only asked for dates of non-null items.
 */
package com.mirovan.android.datamodel.entities.comparator;

import com.mirovan.android.library.datamodel.controllers.TimedTrackedEntityController;
import com.mirovan.android.library.datamodel.interfaces.AMI;
import com.mirovan.utils.ComparatorUtils;

import java.util.Comparator;

public class AMIComparator<T extends AMI> implements Comparator<T> {
    private final TimedTrackedEntityController timedTrackedEntityController;
    private final boolean descending;

    public AMIComparator(TimedTrackedEntityController timedTrackedEntityController, boolean descending) {
        this.timedTrackedEntityController = timedTrackedEntityController;
        this.descending = descending;
    }

    @Override
    public int compare(T lhs, T rhs) {
        int v = compareAscending(lhs, rhs);
        // Negating the sign is enough because compareAscending returns a signed int, so an
        // ascending -1 becomes 1 when descending.
        return descending ? -v : v;
    }

    private int compareAscending(T lhs, T rhs) {
        Integer v = ComparatorUtils.compareAgainstNull(lhs, rhs, true);
        if (v != null) return v;

        // Dates are compared with compareTo, so in ascending order an earlier last date sorts
        // first.
        return timedTrackedEntityController.getLastDate(lhs).compareTo(timedTrackedEntityController.getLastDate(rhs));
    }
}
