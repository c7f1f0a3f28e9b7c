/*
 * Turns throwables into wrapper exceptions whose message also carries the message of the wrapped
 * exception's own cause, and later gets that inner cause back. An ExceptionGenerator builds the
 * wrappers, and the default one produces WrappedAndamanException.
 * wrapExceptionWithChildCauseMessage chooses between generate and convert, and getCleanCause reads
 * back through WrappedException.getCauseOfCause.
 */
package com.mirovan.android.library.core.util;

import com.mirovan.android.library.core.exceptions.AndamanException;
import com.mirovan.utils.NullUtils;

public class ExceptionUtils {

    /**
     * No instance
     */
    private ExceptionUtils() {

    }


    /**
     * Factory for wrapper exceptions: generate takes an explicit message, while convert derives
     * everything from the cause alone.
     */
    public interface ExceptionGenerator<Cause extends Throwable, Result extends Throwable> {
        Result generate(String message, Cause causeException);
        Result convert(Cause causeException);
    }

    public interface WrappedException {
        /**
         * @return the cause associated with the {@link Throwable#getCause()}
         */
        Throwable getCauseOfCause();
    }

    public static class WrappedAndamanException extends AndamanException implements WrappedException {
        public WrappedAndamanException(String message, Throwable causeException) {
            super(message, causeException);
        }

        /**
         * Null when nothing is wrapped or when the wrapped exception has no cause of its own.
         */
        public Throwable getCauseOfCause() {
            Throwable cause = getCause();
            return cause == null ? null : cause.getCause();
        }
    }
    private static final ExceptionGenerator<Exception, WrappedAndamanException> DEFAULT_WRAPPER =
            new ExceptionGenerator<Exception, WrappedAndamanException>() {
        @Override
        public WrappedAndamanException generate(String message, Exception causeException) {
            return new WrappedAndamanException(message, causeException);
        }

        @Override
        public WrappedAndamanException convert(Exception causeException) {
            // Returning an existing wrapper as is keeps wrappers from nesting inside each other.
            if (causeException instanceof WrappedAndamanException) {
                return (WrappedAndamanException) causeException;
            }

            return new WrappedAndamanException(causeException.getMessage(), causeException);
        }
    };

    public static ExceptionGenerator<Exception, WrappedAndamanException> getDefaultWrapper() {
        return DEFAULT_WRAPPER;
    }


    public static <ToWrap extends Throwable, Result extends Throwable & WrappedException>
                Result wrapExceptionWithChildCauseMessage(ToWrap causeException, ExceptionGenerator<ToWrap, Result> generator) {

        if (causeException == null) {
            return null;
        }

        // Input that is already wrapped goes through convert, so its message is not merged a
        // second time.
        if (causeException instanceof WrappedAndamanException) {
            return generator.convert(causeException);
        }

        Throwable c = causeException.getCause();
        if (c == null) {
            return generator.generate(causeException.getMessage(), causeException);
        }

        // Example: message "load failed" with a cause whose message is "timeout" gives "load
        // failed: timeout"; the outer message passes through NullUtils.safeString, but the cause
        // message does not.
        return generator.generate(String.format("%s: %s", NullUtils.safeString(causeException.getMessage()), c.getMessage()),
                causeException);
    }

    /**
     * For a WrappedException whose wrapped exception has a cause, that cause is returned; in every
     * other case ex itself comes back, never its direct cause.
     */
    public static Throwable getCleanCause(Throwable ex) {
        if (ex == null) {
            return null;
        }

        if (ex instanceof WrappedException) {
            Throwable causeOfCause = ((WrappedException) ex).getCauseOfCause();
            if (causeOfCause != null) {
                return causeOfCause;
            }
        }

        return ex;
    }
}
