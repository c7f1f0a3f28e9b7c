package com.mirovan.android.exceptions;

/**
 * Présente les différentes exceptions gérées de l'application.
 */
public enum ControlledExceptionType {
    /**
     * Callers read these through ControlledException.getType to decide how to handle the failure.
     */
    NO_TAMI_FOR_AMIBASE, NO_AMIBASE, NOT_A_NUMBER, NO_SELECTION_LIST
}
