/*
 * Holds the shared state of the two lower levels of the section tree: an index string and a type
 * string, a set of elements, and ordered lists of search and sort fields. SubSectionDTO and
 * SubSubSectionDTO both extend it.
 */
package com.mirovan.parsers.gui.dto;

import com.mirovan.parsers.gui.dto.element.ElementDTO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AbstractSubSectionDTO extends GuiDictItemDTO {

    protected String index;
    protected String type;

    /**
     * Elements go in a HashSet with no defined iteration order. Neither ElementDTO nor
     * GuiDictItemDTO overrides equals or hashCode, so two distinct element objects are both kept
     * even when all their fields match.
     */
    protected Set<ElementDTO> elements = new HashSet<ElementDTO>();
    protected List<SearchFieldDTO> searchFields = new ArrayList<SearchFieldDTO>();
    protected List<SortFieldDTO> sortFields = new ArrayList<SortFieldDTO>();
    public AbstractSubSectionDTO() {
        super();
    }
    public void setElements(Set<ElementDTO> elements) {
        this.elements = elements;
    }
    public void setIndex(String index) {
        this.index = index;
    }
    public void setSearchFields(List<SearchFieldDTO> searchFields) {
        this.searchFields = searchFields;
    }
    public void setSortFields(List<SortFieldDTO> sortFields) {
        this.sortFields = sortFields;
    }
    public void setType(String type) {
        this.type = type;
    }
    public String getType() {
        return type;
    }
    public String getIndex() {
        return index;
    }
    public Set<ElementDTO> getElements() {
        return elements;
    }
    public List<SearchFieldDTO> getSearchFields() {
        return searchFields;
    }
    public List<SortFieldDTO> getSortFields() {
        return sortFields;
    }
}
