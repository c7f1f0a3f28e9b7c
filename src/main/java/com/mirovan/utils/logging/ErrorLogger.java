package com.mirovan.utils.logging;

public interface ErrorLogger {

    /**
     * Drops everything it is given, for callers that have no logger to pass.
     */
    ErrorLogger noopErrorLogger = new ErrorLogger() {
        @Override
        public void logError(String message, Throwable anyException, Class<?> targetClass) {
        }

        @Override
        public void logError(Throwable anyException, Class<?> targetClass) {
        }
    };

    void logError(String message, Throwable anyException, Class<?> targetClass);

    void logError(Throwable anyException, Class<?> targetClass);
}
