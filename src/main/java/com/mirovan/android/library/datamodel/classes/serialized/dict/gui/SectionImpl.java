/*
 * Immutable dictionary section built through its Lombok builder, holding search, sort, filter and
 * marker lists, a map of SubSectionImpl values keyed by string, and raw type strings. Both enum
 * getters parse those raw strings through getSafeEnum on every call, so equality, hashing and
 * toString cover the stored text, not the derived enums.
 */
package com.mirovan.android.library.datamodel.classes.serialized.dict.gui;

import com.mirovan.android.library.datamodel.classes.serialized.dict.FilterImpl;
import com.mirovan.android.library.datamodel.classes.serialized.dict.MarkerImpl;
import com.mirovan.android.library.datamodel.interfaces.DictFamily;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.Section;
import com.mirovan.server.api.enumeration.SectionOverviewType;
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
public final class SectionImpl implements Section {
    private static final long serialVersionUID = 1L;

    private final String id;
    private final DictFamily family;
    private final List<SearchFieldImpl> searchFields;
    private final List<SortFieldImpl> sortFields;
    private final List<FilterImpl> filters;
    /**
     * Each SubSectionImpl holds its own subSubSections map, so sections form a three-level tree.
     */
    private final Map<String, SubSectionImpl> subSections;
    private final int index;
    private final List<MarkerImpl> markers;
    private final String typeRaw;
    private final String overviewTypeRaw;
    private final String formId;
    private final int importance;
    /**
     * Lombok names this getter isPagination(), not isIsPagination().
     */
    private final boolean isPagination;

    @Override
    public SectionOverviewType getOverviewType() {
        return SectionOverviewType.UNKNOWN.getSafeEnum(overviewTypeRaw);
    }

    @Override
    public SectionType getType() {
        return SectionType.UNKNOWN.getSafeEnum(typeRaw);
    }
}
