package com.mirovan.android.common.filter;

import com.mirovan.utils.NullUtils;

import java.io.Serializable;
import java.util.List;

public abstract class DataFilter<Entity, MetaEntity> implements Serializable {

    /**
     * Volatile so that readers see the latest value.
     */
    protected volatile String filterValue;

    protected DataFilter(String filterValue) {
        this.filterValue = filterValue;
    }

    public String getFilterValue() {
        return filterValue;
    }

    public void setFilterValue(String filterValue) {
        this.filterValue = filterValue;
    }

    /**
     * The lock makes the compare and replace one step. setFilterValue skips the lock. Returns
     * false when the value is unchanged.
     */
    public boolean updateFilterValue(String newFilterValue) {
        synchronized (this) {
            if (NullUtils.safeEquals(filterValue, newFilterValue, true)) {
                return false;
            }
            filterValue = newFilterValue;
            return true;
        }
    }

    /**
     * Only null disables a filter; an empty string still enables it.
     */
    public boolean isEnabled() {
        return filterValue != null;
    }

    /**
     * Override if the predicate have meta data.
     *
     * @param metaData to be evaluated before execution
     * @return true if the predicate can be applied to the data
     */
    public boolean canBeAppliedTo(MetaEntity metaData) {
        return isEnabled();
    }

    public abstract String getHint();

    public abstract List<AndamanPredicate<Entity>> getPredicates();

}
