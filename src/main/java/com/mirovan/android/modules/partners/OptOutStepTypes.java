/*
 * Holds the one opt-out step type that OptOutExecutor acts on.
 */
package com.mirovan.android.modules.partners;

public class OptOutStepTypes {

    private OptOutStepTypes() {}

    public static final String CALL_SERVER_ENDPOINT = "CALL_SERVER_ENDPOINT";
}
