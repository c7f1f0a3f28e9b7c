/*
 * Exposes an item's markers as a list of any Marker subtype; sections and elements both extend it.
 */
package com.mirovan.android.library.datamodel.interfaces.dict;

import java.util.List;

public interface MarkeredItem {
    
    public List<? extends Marker> getMarkers();

}
