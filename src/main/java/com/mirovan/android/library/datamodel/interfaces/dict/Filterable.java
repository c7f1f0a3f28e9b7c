/*
 * Exposes the filters attached to an item; the wildcard list lets implementations return their own
 * Filter subtype.
 */
package com.mirovan.android.library.datamodel.interfaces.dict;

import java.util.List;

public interface Filterable {

    public List<? extends Filter> getFilters();
    
}
