package com.mirovan.mobile.ucum;

import com.mirovan.mobile.ucum.decimals.UcumException;

/**
 * Callback that decides, for each conversion error, whether processing goes on.
 */
public interface Logger {

    /**
     *
     * @param ex
     * @return true to ignore or false to rethrow the exception
     */
    boolean logError(UcumException ex);

}
