/*
 * Lets enum constants supply a translation key, as TimingUnit does.
 */
package com.mirovan.server.api.enumeration;

public interface TranslatedEnum {
    String getTranslationKey();
}
