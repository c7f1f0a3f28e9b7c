/*
 * Immutable value object for one default qualifier from a dictionary, built through the Lombok
 * builder and exposed through the DefaultQualifier interface. Type and input type are kept as raw
 * strings and turned into AmiType and AmiInputType only when their getters are called. Other
 * fields are returned as stored.
 */
package com.mirovan.android.library.datamodel.classes.serialized.dict.tami;

import com.mirovan.android.library.datamodel.classes.serialized.dict.FilterImpl;
import com.mirovan.android.library.datamodel.classes.serialized.dict.MarkerImpl;
import com.mirovan.android.library.datamodel.enums.TamiClassType;
import com.mirovan.android.library.datamodel.interfaces.DictFamily;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.DefaultQualifier;
import com.mirovan.server.api.enumeration.AmiInputType;
import com.mirovan.server.api.enumeration.AmiType;

import java.util.List;
import java.util.Map;
import java.util.Set;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public final class DefaultQualifierImpl implements DefaultQualifier {
    /**
     * Java serialization compares this value between stream and class, so changing it makes
     * earlier serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;

    private final String id;
    private final int index;
    private final DictFamily family;
    private final int version;
    private final TamiClassType classType;
    /**
     * Kept as a string; getType converts it on each call rather than storing an enum.
     */
    private final String typeRaw;
    private final String selectionListId;
    private final String defaultValue;
    private final String inputTypeRaw;
    private final Set<String> tags;
    private final String formula;
    private final String refId;
    private final String translationKey;
    private final Double min;
    private final Double max;
    private final Double step;
    private final List<FilterImpl> filters;
    private final Map<String, TamiImpl> qualifiers;
    private final List<MarkerImpl> markers;

    @Override
    public AmiType getType() {
        // Delegates the string-to-enum lookup to getSafeEnum on the NULL constant each time it is
        // read.
        return AmiType.NULL.getSafeEnum(this.typeRaw);
    }

    @Override
    public AmiInputType getInputType() {
        return AmiInputType.TIME.getEnum(this.inputTypeRaw);
    }

    @Override
    public String getAlias() {
        // Always null: default qualifiers carry no alias.
        return null;
    }
}
