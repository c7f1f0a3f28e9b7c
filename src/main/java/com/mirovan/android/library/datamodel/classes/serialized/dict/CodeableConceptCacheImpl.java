/*
 * Immutable, serializable holder of several lookup maps over CodeableConceptImpl entries; Lombok
 * @Value makes the fields private final with getters and an all-arguments constructor that throws
 * NullPointerException when any map is null.
 */
package com.mirovan.android.library.datamodel.classes.serialized.dict;

import com.mirovan.android.library.datamodel.SectionnableItem;
import com.mirovan.android.library.datamodel.classes.serialized.dict.tami.CodeableConceptImpl;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Map;

import lombok.NonNull;
import lombok.Value;

@Value
public class CodeableConceptCacheImpl implements Serializable {
    /**
     * Serialized caches written with a different value fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 4L;
    @NonNull Map<String, CodeableConceptImpl> currentCodeableConceptIdMap;
    @NonNull Map<String, SectionnableItem<CodeableConceptImpl>> currentCodeableConceptMap;
    @NonNull Map<String, SectionnableItem<CodeableConceptImpl>> currentCodeableConceptMapByAlias;
    /**
     * This is the only map whose values are bare concepts grouped in a HashSet per key instead of
     * a single SectionnableItem.
     */
    @NonNull Map<String, HashSet<CodeableConceptImpl>> currentCodeableConceptMapBySubSectionId;
    @NonNull Map<String, SectionnableItem<CodeableConceptImpl>> currentCodeableConceptMapForNullSection;
}
