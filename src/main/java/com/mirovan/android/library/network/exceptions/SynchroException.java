/*
 * Exception for synchronization failures that can carry an arbitrary object tied to the failure
 * and a flag telling whether developers should be notified. Both fields are final, and each
 * constructor sets them once.
 */
package com.mirovan.android.library.network.exceptions;

import com.mirovan.android.library.core.exceptions.AndamanException;

public class SynchroException extends AndamanException {

    private final boolean devNotifiable;
    /**
     * Null unless a constructor that takes an Object argument was used.
     */
    private final Object objectCause;

    /**
     * @return the objectCause
     */
    public Object getObjectCause() {
        return objectCause;
    }

    /**
     * @return the devNotifiable
     */
    public boolean isDevNotifiable() {
        return devNotifiable;
    }

    /**
     * Each constructor without a boolean parameter sets devNotifiable to true, and only the two
     * boolean overloads can turn it off.
     */
    public SynchroException( Throwable throwable ) {
        super( throwable );
        this.objectCause = null;
        this.devNotifiable = true;
    }

    public SynchroException( String string ) {
        super( string );
        this.objectCause = null;
        this.devNotifiable = true;
    }

    /**
     * For example, new SynchroException("timeout", false) gives isDevNotifiable() false and
     * getObjectCause() null.
     */
    public SynchroException( String string, boolean devNotifiable ) {
        super( string );
        this.objectCause = null;
        this.devNotifiable = devNotifiable;
    }

    public SynchroException( String string, Throwable throwable ) {
        super( string, throwable );
        this.objectCause = null;
        this.devNotifiable = true;
    }

    public SynchroException( Throwable throwable, Object objectCause ) {
        super( throwable );
        this.objectCause = objectCause;
        this.devNotifiable = true;
    }

    public SynchroException( Throwable throwable, boolean devNotifiable ) {
        super( throwable );
        this.objectCause = null;
        this.devNotifiable = devNotifiable;
    }

    public SynchroException( String string, Throwable throwable, Object objectCause ) {
        super( string, throwable );
        this.objectCause = objectCause;
        this.devNotifiable = true;
    }

    public SynchroException( String string, Object objectCause ) {
        super( string );
        this.objectCause = objectCause;
        this.devNotifiable = true;
    }
}
