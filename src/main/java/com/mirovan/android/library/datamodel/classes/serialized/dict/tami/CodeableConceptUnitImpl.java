/*
 * Holds one unit option for a concept: its key, system, default flag and position index, built
 * through the Lombok builder.
 */
package com.mirovan.android.library.datamodel.classes.serialized.dict.tami;

import java.io.Serializable;

import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Equality uses key and system only, so units that differ just in isDefault or index collapse into
 * one entry of a Set.
 */
@Data
@EqualsAndHashCode(of = {"key", "system"})
public class CodeableConceptUnitImpl implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String key;
    private final String system;
    private final boolean isDefault;
    private final int index;

    @Builder
    CodeableConceptUnitImpl(String key, String system, boolean isDefault, int index) {
        this.key = key;
        this.system = system;
        this.isDefault = isDefault;
        this.index = index;
    }
}
