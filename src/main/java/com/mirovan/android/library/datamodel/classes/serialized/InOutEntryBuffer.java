/*
 * Immutable record of one in/out entry, built through Lombok's builder; the error fields may be
 * null.
 */
package com.mirovan.android.library.datamodel.classes.serialized;

import com.mirovan.android.library.datamodel.enums.InOutEntryType;

import java.util.Date;
import java.util.List;

import lombok.Builder;
import lombok.NonNull;
import lombok.Singular;
import lombok.Value;

@Value
@Builder
public class InOutEntryBuffer {
    @NonNull InOutEntryType type;
    @NonNull Date creationDate;
    String errorMessage, errorStackTrace;
    @Singular @NonNull List<InOutEntryHistoryBuffer> histories;
    @Singular @NonNull List<AdditionalInfoBuffer> additionalInfos;
}
