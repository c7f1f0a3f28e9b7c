/*
 * Carries an InOutEntryType, an AdditionalInfoKey and a message key. All three are set once by the
 * single constructor and read back through getters.
 */
package com.mirovan.android.exceptions;

import com.mirovan.android.library.core.exceptions.AndamanException;
import com.mirovan.android.library.datamodel.enums.AdditionalInfoKey;
import com.mirovan.android.library.datamodel.enums.InOutEntryType;

/**
 * Exception pour les problème de blocage de synchronisation.
 */
public class SynchroBlockException extends AndamanException {
    private InOutEntryType inOutEntryType;
    private AdditionalInfoKey additionalInfoKey;
    private String messageKey;

    public InOutEntryType getInOutEntryType() {
        return inOutEntryType;
    }

    public AdditionalInfoKey getAdditionalInfoKey() {
        return additionalInfoKey;
    }

    public String getMessageKey() {
        return messageKey;
    }

    public SynchroBlockException(InOutEntryType inOutEntryType, AdditionalInfoKey additionalInfoKey, String messageKey) {
        // The key is handed to AndamanException as the detail message and is also kept in
        // messageKey; none of the three values is checked for null.
        super(messageKey);
        this.inOutEntryType = inOutEntryType;
        this.additionalInfoKey = additionalInfoKey;
        this.messageKey = messageKey;
    }
}
