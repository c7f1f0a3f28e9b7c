package com.mirovan.android.datamodel.entities;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One translated text: the value of a key in a language. Filled from a TranslationDTO.
 */
@Data
@NoArgsConstructor
public class Translation {
    private String key;
    private String value;
    private String languageCode;
}
