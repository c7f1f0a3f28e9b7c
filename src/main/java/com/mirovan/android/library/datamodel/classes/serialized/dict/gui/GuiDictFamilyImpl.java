/*
 * Immutable Lombok value pairing a dictionary family with its areas and an integer version, built
 * through the generated builder.
 */
package com.mirovan.android.library.datamodel.classes.serialized.dict.gui;

import com.mirovan.android.library.datamodel.interfaces.DictFamily;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.GuiDictFamily;

import java.util.List;

import lombok.Builder;
import lombok.Value;

@Value
@Builder
public class GuiDictFamilyImpl implements GuiDictFamily {

    private static final long serialVersionUID = 1L;

    private List<AreaImpl> areas;
    /**
     * Left at 0 when the builder never sets it.
     */
    private int version;
    private DictFamily family;

}
