/*
 * Lowest tree level; it adds nothing to AbstractSubSectionDTO's fields.
 */
package com.mirovan.parsers.gui.dto;

public class SubSubSectionDTO extends AbstractSubSectionDTO
{
	public SubSubSectionDTO() {
		super();
	}

}
