/*
 * Checked exception for network failures, in which each constructor only forwards its arguments to
 * the matching Exception constructor.
 */
package com.mirovan.android.library.network.exceptions;

public class NetworkException extends Exception {

    public NetworkException() {
    }

    public NetworkException( String from ) {
        super( from );
    }

    public NetworkException( String from, Throwable aCause ) {
        super( from, aCause );
    }

    public NetworkException( Throwable aCause ) {
        super( aCause );
    }

    /**
     * Lets the caller turn off suppressed exceptions or stack trace capture, which Exception
     * otherwise records.
     */
    public NetworkException( String message, Throwable cause,
                             boolean enableSuppression, boolean writableStackTrace ) {
        super( message, cause, enableSuppression, writableStackTrace );
    }
}
