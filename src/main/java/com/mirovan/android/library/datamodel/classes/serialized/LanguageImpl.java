package com.mirovan.android.library.datamodel.classes.serialized;

import com.mirovan.android.library.datamodel.interfaces.Language;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NonNull;

/**
 * Plain language value; equality is based on the language code only.
 */
@Data
@EqualsAndHashCode(of = "languageCode")
public class LanguageImpl implements Language{
    /**
     * The generated constructor takes all three fields and throws on a null code or name.
     */
    @NonNull private final String languageCode;
    @NonNull private final String languageName;
    private final boolean activated;
}
