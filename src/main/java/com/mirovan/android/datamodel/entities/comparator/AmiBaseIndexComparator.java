/*
 * Sorts AmiBase items by their ordering index and passes ties to the creation-date comparison
 * inherited from TrackedEntityCreationDateComparator. ComparatorUtils.compareAgainstNull settles
 * null entities and null indexes. A null index is also logged as inconsistent data when a logger
 * was supplied.
 */
package com.mirovan.android.datamodel.entities.comparator;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.exceptions.InconsistentDataException;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.utils.ComparatorUtils;

/**
 * Comparator which compares {@link AmiBase} based on their ordering index,
 * falling back on the creation date when the indexes are equal.
 */
public class AmiBaseIndexComparator<T extends AmiBase> extends TrackedEntityCreationDateComparator<T> {

    private Logger logger;

    public AmiBaseIndexComparator(Logger logger, boolean descending) {
        super(descending);
        this.logger = logger;
    }

    @Override
    protected int compareAscending(T lhs, T rhs) {
        Integer r = ComparatorUtils.compareAgainstNull(lhs, rhs, true);
        if (r != null) return r;

        Double o1 = lhs.getOrderingIndex();
        Double o2 = rhs.getOrderingIndex();
        r = ComparatorUtils.compareAgainstNull(o1, o2, true);
        if (r != null) {
            // The logger may be null, in which case only the error report is skipped. The
            // null-aware result is still returned.
            if (logger != null)
                logger.logError(new InconsistentDataException(String.format("Ordering index field is not initialized for an AmiBase: %s %s", lhs, rhs)), getClass());

            return r;
        }

        // Double.compare orders by numeric value, so an index of 1.5 sorts before 2.0. Only an
        // exact tie of 0 reaches the creation-date fallback.
        int rr  = Double.compare(o1,o2);

        if (rr != 0 ) {
            return ComparatorUtils.normResult(rr, false);
        }

        return super.compareAscending(lhs,rhs);
    }
}
