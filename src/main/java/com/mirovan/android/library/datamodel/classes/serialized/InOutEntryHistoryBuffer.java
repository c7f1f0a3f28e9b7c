/*
 * Immutable history record of date, type and description; Lombok generates accessors and equality,
 * and the constructor rejects null fields.
 */
package com.mirovan.android.library.datamodel.classes.serialized;

import com.mirovan.android.library.datamodel.enums.InOutEntryHistoryType;

import java.util.Date;

import lombok.NonNull;
import lombok.Value;

@Value
public class InOutEntryHistoryBuffer {
    @NonNull private Date creationDate;
    @NonNull private InOutEntryHistoryType type;
    @NonNull private String description;
}
