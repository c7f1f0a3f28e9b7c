/*
 * Whether sign-in logs into an existing account or creates one.
 */
package com.mirovan.android.modules.signin;

public enum ConnectionType {
    ACCOUNT_CREATION,
    LOGIN;
}
