/*
 * Middle nesting level: holds elements plus a String-keyed map of sub-sub-sections.
 */
package com.mirovan.android.library.datamodel.interfaces.dict.gui;

import java.util.Map;

public interface SubSection extends AbstractSubSection {

    public Map<String, ? extends SubSubSection> getSubSubSections();
    
}
