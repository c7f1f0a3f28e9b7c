package com.mirovan.android.library.core.controllers;

/**
 * A basic interface for looking up translations
 */
public interface BasicTranslationController {
    /**
     * Get a translation for a particular string key
     *
     * @param key the key of the translation
     * @return the translated text
     */
    CharSequence getTranslation(String key);
}
