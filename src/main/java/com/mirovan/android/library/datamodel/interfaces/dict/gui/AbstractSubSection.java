/*
 * Adds an element list to a section, for the two nested levels that hold Elements directly.
 */
package com.mirovan.android.library.datamodel.interfaces.dict.gui;

import java.util.List;

public interface AbstractSubSection extends AbstractSection {

    /**
     * Get all elements.
     */
    public List<? extends Element> getElements();
    
}
