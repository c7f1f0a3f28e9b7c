package com.mirovan.android.modules.migration;

/**
 * A checked exception that does not extend MigrationException or NoRetryMigrationException. A
 * handler that catches either of those will miss it, so it must be caught or declared separately.
 */
public class NonFatalMigrationException extends Exception {

    /**
     * Constructs a new {@code NonFatalMigrationException} with the current stack trace
     */
    public NonFatalMigrationException() {}

    /**
     * Constructs a new {@code NonFatalMigrationException} with the current stack trace and the
     * specified detail message.
     *
     * @param detailMessage
     *            the detail message for this exception.
     */
    public NonFatalMigrationException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * Constructs a new {@code NonFatalMigrationException} with the current stack trace, the
     * specified detail message and the specified cause.
     *
     * @param detailMessage
     *            the detail message for this exception.
     * @param throwable
     *            the cause of this exception.
     */
    public NonFatalMigrationException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    /**
     * Constructs a new {@code NonFatalMigrationException} with the current stack trace and the
     * specified {@code cause}.
     *
     * @param throwable
     *            the cause of this exception.
     */
    public NonFatalMigrationException(Throwable throwable) {
        super(throwable);
    }

}
