/*
 * Declares a single debug call taking a message and its reporting class.
 */
package com.mirovan.utils.logging;

public interface DebugLogger {

    void logDebug(String message, Class<?> targetClass);
}
