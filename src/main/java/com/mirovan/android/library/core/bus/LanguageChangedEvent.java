package com.mirovan.android.library.core.bus;

import lombok.Value;

/**
 * This event is used to notify screens that language has been changed.
 */
@Value
public class LanguageChangedEvent implements BusEvent {
    private String languageCode;
}
