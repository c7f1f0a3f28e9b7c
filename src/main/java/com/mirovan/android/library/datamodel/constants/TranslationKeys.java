/*
 * Holds one translation key string constant, HISTORY, and cannot be instantiated.
 */
package com.mirovan.android.library.datamodel.constants;

public class TranslationKeys {

    private TranslationKeys() {
    }

    public static final String HISTORY = "history";
}
