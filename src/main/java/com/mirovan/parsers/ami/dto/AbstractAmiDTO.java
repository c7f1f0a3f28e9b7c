/*
 * Adds the attributes shared by qualifiers, amis and ami sets on top of the dictionary item base:
 * type, selectionListId and inputType as XML attributes, and the default value as a DefaultValue
 * child element. With NONE access, only these annotated fields are bound.
 */
package com.mirovan.parsers.ami.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.NONE)
public class AbstractAmiDTO extends AmiDictItemDTO {

	@XmlAttribute protected String							type;
	/**
	 * Only a string; nothing in this class resolves it against the dictionary's selection lists.
	 */
	@XmlAttribute protected String							selectionListId;
	@XmlElement(name = "DefaultValue") protected String		defaultValue;
	@XmlAttribute protected String							inputType;

	public void setDefaultValue(
			String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public void setInputType(
			String inputType) {
		this.inputType = inputType;
	}

	public void setSelectionListId(
			String selectionListId) {
		this.selectionListId = selectionListId;
	}

	public void setType(
			String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}

	public String getSelectionListId() {
		return selectionListId;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public String getInputType() {
		return inputType;
	}
}
