/*
 * Contract shared by sections at every nesting level. It combines an id, markers, an index and
 * filters from its parent interfaces, and adds the family, search fields, sort fields and a
 * SectionType. Section extends it directly; SubSection and SubSubSection extend it through
 * AbstractSubSection.
 */
package com.mirovan.android.library.datamodel.interfaces.dict.gui;

import com.mirovan.android.library.datamodel.interfaces.DictFamily;
import com.mirovan.android.library.datamodel.interfaces.dict.Filterable;
import com.mirovan.android.library.datamodel.interfaces.dict.IndexedItem;
import com.mirovan.android.library.datamodel.interfaces.dict.MarkeredItem;
import com.mirovan.server.api.enumeration.SectionType;

import java.util.List;

public interface AbstractSection extends GuiDictItem, MarkeredItem, IndexedItem, Filterable {

    public DictFamily getFamily();
    public List<? extends SearchField> getSearchFields();
    public List<? extends SortField> getSortFields();
    public SectionType getType();
    
}
