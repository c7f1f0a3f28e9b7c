/*
 * Immutable middle level of the section tree: it is a value in SectionImpl's subSections map and
 * holds its own subSubSections map, alongside the same search, sort, filter and marker lists plus
 * elements and conceptual data. Instances come only from the Lombok builder.
 */
package com.mirovan.android.library.datamodel.classes.serialized.dict.gui;

import com.mirovan.android.library.datamodel.classes.serialized.dict.FilterImpl;
import com.mirovan.android.library.datamodel.classes.serialized.dict.MarkerImpl;
import com.mirovan.android.library.datamodel.classes.serialized.dict.tami.TamiImpl;
import com.mirovan.android.library.datamodel.interfaces.DictFamily;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.SubSection;
import com.mirovan.server.api.enumeration.SectionType;

import java.util.List;
import java.util.Map;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@Builder
@ToString
@EqualsAndHashCode
public final class SubSectionImpl implements SubSection {
    private static final long serialVersionUID = 1L;
    private final String id;
    private final DictFamily family;
    private final List<SearchFieldImpl> searchFields;
    private final List<SortFieldImpl> sortFields;
    private final List<FilterImpl> filters;
    private final String typeRaw;
    private final Map<String, SubSubSectionImpl> subSubSections;
    private final int index;
    private final List<MarkerImpl> markers;
    private final List<ElementImpl> elements;
    private final List<TamiImpl> conceptualData;

    @Override
    public SectionType getType() {
        // Parsed on every call rather than stored, so typeRaw stays the field that equality,
        // hashing and toString see.
        return SectionType.UNKNOWN.getSafeEnum(typeRaw);
    }
}
