/*
 * Root of a GUI dictionary: its list of areas, a version number and the family it describes,
 * serializable as a whole.
 */
package com.mirovan.android.library.datamodel.interfaces.dict.gui;

import com.mirovan.android.library.datamodel.interfaces.DictFamily;

import java.io.Serializable;
import java.util.List;

public interface GuiDictFamily extends Serializable {
    
    public List<? extends Area> getAreas();
    
    public int getVersion();

    public DictFamily getFamily();
}
