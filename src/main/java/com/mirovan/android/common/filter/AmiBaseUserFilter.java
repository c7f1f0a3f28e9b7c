/*
 * Builds a user filter over AmiBase records from a comparison, a field id and a filter value, with
 * date handling for the order field. When enabled it yields one AmiBaseTamiPredicate, and when
 * disabled one AlwaysTruePredicate so every record passes. Each date conversion goes through
 * DateUtils and only applies when isDate holds.
 */
package com.mirovan.android.common.filter;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.utils.NullUtils;

import java.util.Date;
import java.util.List;

public class AmiBaseUserFilter extends UserFilter implements DateDataFilter {

    /**
     * Cached answer of isDate: null until first asked, then kept for the life of the filter.
     */
    private Boolean dated = null;

    /**
     * <p>
     * Filter with meta information (Dated) managed based on dynamic version of Predicate (t.i. {@link AmiBaseTamiPredicate}).
     * </p>
     */
    public AmiBaseUserFilter(TamiPredicate.Comparison comparison, String filterId, String filterValue, String hint, boolean ignoreCase) {
        super(comparison, filterId, filterValue, hint, ignoreCase);
    }

    @Override
    public List<AndamanPredicate<AmiBase>> getPredicates() {
        if (isEnabled()) {
            return NullUtils.createListFor(new AmiBaseTamiPredicate(comparison, filterId, filterValue));
        } else {
            return NullUtils.createListFor(new AlwaysTruePredicate<AmiBase>());
        }
    }

    @Override
    public boolean isDate() {
        if (dated == null) {
            // A throwaway predicate answers from filterId alone; changes made after this first
            // call are not reflected.
            dated = new AmiBaseTamiPredicate(comparison, filterId, filterValue).isDate();
        }
        return dated;
    }

    @Override
    public String getPrettyFilterValue(Logger logger) {
        // Non-date filters give null here and in getDateFilterValue.
        return isDate() ? DateUtils.longFormatFromIsoFormatDate(filterValue, logger) : null;
    }

    @Override
    public Date getDateFilterValue(Logger logger) {
        return isDate() ? DateUtils.safelyParseServerFormatDate(filterValue, logger) : null;
    }

    @Override
    public void setFilterValue(Date date) {
        // A Date is stored as an ISO-format string; for non-date filters the call does nothing.
        if (isDate()) {
            super.setFilterValue(DateUtils.isoFormatDate(date));
        }
    }

}
