package com.mirovan.utils.comparator;

import com.mirovan.utils.exception.InconsistentDataException;

import java.util.Date;

/**
 * An object carrying several dates, compared by the latest of them.
 */
public interface MultiDate {

    Date getLastDate() throws InconsistentDataException;
}
