/*
 * Top level of the section tree: an item that holds a set of SectionDTO objects, which starts
 * empty and is replaced as a whole by setSections.
 */
package com.mirovan.parsers.gui.dto;

import java.util.HashSet;
import java.util.Set;

public class AreaDTO extends GuiDictItemDTO {
	
	protected Set<SectionDTO> sections = new HashSet<SectionDTO>();

    public AreaDTO() {
        super();
    }

    public void setSections(Set<SectionDTO> sections) {
        this.sections = sections;
    }
    
    public Set<SectionDTO> getSections() {
        return sections;
    }
}
