/*
 * A ControlledException that also records a tamiId string. Each of the four constructors hands the
 * type, the internal-error flag and a message or cause to the matching ControlledException
 * constructor, then stores the identifier, which getTamiId returns.
 */
package com.mirovan.android.exceptions;

public class AmiBaseComputationException extends ControlledException {
    private String tamiId;

    public AmiBaseComputationException(ControlledExceptionType type,
                                       String tamiId,
                                       boolean isInternalError) {
        // Passes an empty string as the detail message, as ControlledException does when it is
        // given no message.
        super(type, isInternalError, "");
        this.tamiId = tamiId;
    }

    public AmiBaseComputationException(ControlledExceptionType type,
                                       String tamiId,
                                       boolean isInternalError,
                                       Throwable throwable) {
        // Forwards only the cause, with no detail message of its own.
        super(type, isInternalError, throwable);
        this.tamiId = tamiId;
    }

    public AmiBaseComputationException(ControlledExceptionType type,
                                       String tamiId,
                                       boolean isInternalError,
                                       String message,
                                       Throwable throwable) {
        super(type, isInternalError, message, throwable);
        this.tamiId = tamiId;
    }

    public AmiBaseComputationException(ControlledExceptionType type,
                                       String tamiId,
                                       boolean isInternalError,
                                       String message) {
        super(type, isInternalError, message);
        this.tamiId = tamiId;
    }


    public String getTamiId() {
        return tamiId;
    }

    /**
     * Calls the parent getMessage directly, so any getMessage override in this class or a subclass
     * is bypassed.
     */
    public String getPrettyMessage() {
        return super.getMessage();
    }


}
