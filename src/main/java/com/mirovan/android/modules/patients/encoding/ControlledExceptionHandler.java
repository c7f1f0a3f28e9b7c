/*
 * Receives a list of controlled exceptions of one type to handle together.
 */
package com.mirovan.android.modules.patients.encoding;

import com.mirovan.android.exceptions.ControlledException;

import java.util.List;

public interface ControlledExceptionHandler<T extends ControlledException> {
    void handleError(List<T> t);
}
