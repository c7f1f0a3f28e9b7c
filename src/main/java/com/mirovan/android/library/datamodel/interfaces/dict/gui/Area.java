/*
 * Top level of the GUI dictionary. An area has an id, belongs to a family and holds a two-level
 * String-keyed map that ends at Section.
 */
package com.mirovan.android.library.datamodel.interfaces.dict.gui;

import com.mirovan.android.library.datamodel.interfaces.DictFamily;

import java.util.Map;

public interface Area extends GuiDictItem {
    
    /**
     * Known area ids, in the same dotted style as the section ids.
     */
    public static final String AREA_SETTINGS = "area.settings";
    public static final String AREA_EHR = "area.ehr";

    public DictFamily getFamily();
    
    public static final String NO_FORM_ID = "";
    public Map<String, ? extends Map<String, ? extends Section>> getSectionMap();
}
