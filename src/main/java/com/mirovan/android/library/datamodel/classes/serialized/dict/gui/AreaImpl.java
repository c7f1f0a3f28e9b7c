/*
 * Immutable Lombok value for an area: its id, dictionary family and nested sections, constructed
 * through the generated builder.
 */
package com.mirovan.android.library.datamodel.classes.serialized.dict.gui;

import com.mirovan.android.library.datamodel.interfaces.DictFamily;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.Area;

import java.util.Map;

import lombok.Builder;
import lombok.Value;

@Value
@Builder
public class AreaImpl implements Area {

    private static final long serialVersionUID = 1L;

    private String id;
    private DictFamily family;
    /**
     * Outer and inner string keys together locate each SectionImpl.
     */
    private Map<String, ? extends Map<String, SectionImpl>> sectionMap;

}
