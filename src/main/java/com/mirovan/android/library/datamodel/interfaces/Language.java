/*
 * Describes a serializable language entry with its display name, code and activation flag, plus
 * the field names used to query them.
 */
package com.mirovan.android.library.datamodel.interfaces;

import java.io.Serializable;

public interface Language extends Serializable {
    String FIELD_ACTIVATED = "activated";
    String FIELD_LANGUAGE_CODE = "languageCode";
    String FIELD_LANGUAGE_NAME = "languageName";

    String getLanguageName();
    String getLanguageCode();
    boolean isActivated();
}
