package com.mirovan.android.library.datamodel.interfaces.dict.mapping;

import com.mirovan.android.library.datamodel.enums.AmiMappingEntryType;

import java.io.Serializable;
import java.util.List;

import javax.annotation.Nullable;

/**
 * One node of a mapping that links an internal id to an external one and may hold child entries.
 */
public interface AmiMappingEntry extends Serializable {
    AmiMappingEntryType getType();
    String getInternalId();
    /**
     * Children have the same type, so entries can nest.
     */
    List<? extends AmiMappingEntry> getEntries();
    @Nullable String getExternalId(); // The equivalent item of the internalId,
                                      // it might be null when it found nothing in the internal db
}
