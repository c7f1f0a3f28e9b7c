/*
 * Deepest level: adds nothing, so it has elements but no further nested map.
 */
package com.mirovan.android.library.datamodel.interfaces.dict.gui;

public interface SubSubSection extends AbstractSubSection {
    
}
