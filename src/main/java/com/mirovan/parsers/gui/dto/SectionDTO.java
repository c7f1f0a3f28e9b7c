/*
 * Middle level of the tree under AreaDTO. A section carries its sub-sections, string attributes
 * for index, form id, importance, type, overview type and pagination, and its own ordered search
 * and sort field lists. It repeats the index, type and field lists of AbstractSubSectionDTO
 * instead of extending it, so code that handles both levels must read each class's getters
 * separately.
 */
package com.mirovan.parsers.gui.dto;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SectionDTO extends GuiDictItemDTO
{
	
	/**
	 * No class in this chain overrides equals or hashCode, so the HashSet compares sub-sections by
	 * identity, and iteration order does not follow insertion order.
	 */
	protected Set<SubSectionDTO> subSections = new HashSet<SubSectionDTO>();
	protected String index;
	protected String formId;
	protected String importance;
	protected String type;
	protected String overviewType;
	protected String pagination;
	/**
	 * Lists keep insertion order, but each field's own int index is stored separately and is not
	 * derived from its list position.
	 */
	protected List<SearchFieldDTO> searchFields = new ArrayList<SearchFieldDTO>();
	protected List<SortFieldDTO> sortFields = new ArrayList<SortFieldDTO>();
	
	public SectionDTO() {
		super();
	}
	public void setFormId(String formId) {
		this.formId = formId;
	}
	public void setImportance(String importance) {
		this.importance = importance;
	}
	public void setIndex(String index) {
		this.index = index;
	}
	public void setOverviewType(String overviewType) {
		this.overviewType = overviewType;
	}
	public void setPagination(String pagination) {
		this.pagination = pagination;
	}
	public void setSearchFields(List<SearchFieldDTO> searchFields) {
		this.searchFields = searchFields;
	}
	public void setSortFields(List<SortFieldDTO> sortFields) {
		this.sortFields = sortFields;
	}
	public void setSubSections(Set<SubSectionDTO> subSections) {
		this.subSections = subSections;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getOverviewType() {
		return overviewType;
	}
	public Set<SubSectionDTO> getSubSections() {
		return subSections;
	}
	public String getIndex() {
		return index;
	}
	public String getFormId() {
		return formId;
	}
	public String getImportance() {
		return importance;
	}
	public String getType() {
		return type;
	}
	public String getPagination() {
		return pagination;
	}
	public List<SearchFieldDTO> getSearchFields() {
		return searchFields;
	}
	public List<SortFieldDTO> getSortFields() {
		return sortFields;
	}

}
