/*
 * Immutable sort option built through its Lombok builder; Lombok names the boolean getter
 * isDefault(), and builder fields left unset become null, 0 or false.
 */
package com.mirovan.android.library.datamodel.classes.serialized.dict.gui;

import com.mirovan.android.library.datamodel.interfaces.dict.gui.SortField;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@Builder
@ToString
@EqualsAndHashCode
public final class SortFieldImpl implements SortField {
    private static final long serialVersionUID = 1L;

    private final String id;
    private final int index;
    private final boolean isDefault;
    private final String type;
    private final String translationKey;
}
