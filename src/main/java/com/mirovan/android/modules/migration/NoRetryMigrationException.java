package com.mirovan.android.modules.migration;

/**
 * A checked exception that does not extend MigrationException. A handler that catches only
 * MigrationException will not catch this one, so it must be caught or declared on its own.
 */
public class NoRetryMigrationException extends Exception {

    /**
     * Constructs a new {@code Exception} that includes the current stack trace.
     */
    public NoRetryMigrationException() {
    }

    /**
     * Constructs a new {@code Exception} with the current stack trace and the
     * specified detail message.
     *
     * @param detailMessage
     *            the detail message for this exception.
     */
    public NoRetryMigrationException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * Constructs a new {@code Exception} with the current stack trace, the
     * specified detail message and the specified cause.
     *
     * @param detailMessage
     *            the detail message for this exception.
     * @param throwable
     *            the cause of this exception.
     */
    public NoRetryMigrationException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    /**
     * Constructs a new {@code Exception} with the current stack trace and the
     * specified {@code cause}.
     *
     * @param throwable
     *            the cause of this exception.
     */
    public NoRetryMigrationException(Throwable throwable) {
        super(throwable);
    }

}
