/*
 * Immutable Lombok value describing a search field by id, index, comparator, type and translation
 * key, all set through the generated builder.
 */
package com.mirovan.android.library.datamodel.classes.serialized.dict.gui;

import com.mirovan.android.library.datamodel.interfaces.dict.gui.SearchField;

import lombok.Builder;
import lombok.Value;

@Value
@Builder
public class SearchFieldImpl implements SearchField {

    private static final long serialVersionUID = 1L;

    private String id;
    private int index;
    private String comparator;
    private String type;
    private String translationKey;

}
