/*
 * Date view of a filter: whether it holds a date, its value formatted or parsed using a logger,
 * and a setter taking a Date.
 */
package com.mirovan.android.common.filter;

import com.mirovan.android.library.core.log.Logger;

import java.util.Date;

public interface DateDataFilter {
    boolean isDate();
    String getPrettyFilterValue(Logger logger);
    Date getDateFilterValue(Logger logger);
    void setFilterValue(Date date);
}
