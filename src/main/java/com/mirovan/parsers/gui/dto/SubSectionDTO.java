/*
 * Second level below a section. It adds a set of SubSubSectionDTO children, empty by default, to
 * the elements and fields inherited from AbstractSubSectionDTO.
 */
package com.mirovan.parsers.gui.dto;

import java.util.HashSet;
import java.util.Set;

public class SubSectionDTO extends AbstractSubSectionDTO
{
	protected Set<SubSubSectionDTO> subSubSections = new HashSet<SubSubSectionDTO>();
	
	public SubSectionDTO() {
		super();
	}
	public void setSubSubSections(Set<SubSubSectionDTO> subSubSections) {
		this.subSubSections = subSubSections;
	}
	public Set<SubSubSectionDTO> getSubSubSections() {
		return subSubSections;
	}

}
