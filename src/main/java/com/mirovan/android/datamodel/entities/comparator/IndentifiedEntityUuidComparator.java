/*
 * Orders IdentifiedEntity items by comparing their uuid strings. Null entities sort last in
 * ascending order. compare negates the ascending result for descending, which moves null entities
 * first.
 */
package com.mirovan.android.datamodel.entities.comparator;

import com.mirovan.android.datamodel.entities.IdentifiedEntity;
import com.mirovan.utils.ComparatorUtils;

import java.util.Comparator;

public class IndentifiedEntityUuidComparator<T extends IdentifiedEntity> implements Comparator<T> {

    boolean descending;

    public IndentifiedEntityUuidComparator(boolean descending) {
        this.descending = descending;
    }

    @Override
    public int compare(T e1, T e2) {
        int r = compareAscending(e1, e2);
        return descending ? -r : r;
    }

    protected int compareAscending(T e1, T e2) {
        /* nulls last */
        if (e2 == null)
            return e1 != null ? -1 : 0;
        if (e1 == null)
            return 1;

        // When the left uuid is null, it ties with another null uuid and otherwise sorts after.
        if (e1.getUuid() == null)
            return e2.getUuid() == null ? 0 : 1;
        else
            return ComparatorUtils.normResult(e1.getUuid().compareTo(e2.getUuid()), false);
    }
}
