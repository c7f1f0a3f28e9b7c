/*
 * Distinguishes history entries about a translation key from those about one translation.
 */
package com.mirovan.server.api.dto.webapp.admin.translation;

public enum AdminTranslationHistoryType {
    TRANSLATION_KEY, TRANSLATION
}
