/*
 * Gives each of the four intent codes a distinct fixed int, read with getValue.
 */
package com.mirovan.android.common.enums;

public enum IntentCodes {
    LOGIN_REQUEST(0),
    LOGIN_SUCCESS_RESULT(1000),
    REGISTRATION_SUCCESS_RESULT(1001),
    RC_SIGN_IN(2000);

    private final int value;

    IntentCodes(int newValue) {
        value = newValue;
    }

    public int getValue() { return value; }
}
