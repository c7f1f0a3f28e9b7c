/*
 * A Marker element carrying a mandatory flag and a value, both as attributes; its id comes from
 * the base class.
 */
package com.mirovan.parsers.ami.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.NONE)
@XmlRootElement(name = "Marker")
public class MarkerDTO extends AmiDictItemDTO {

	@XmlAttribute	private boolean mandatory;
	@XmlAttribute private String value;

	public void setMandatory(
			boolean mandatory) {
		this.mandatory = mandatory;
	}

	public void setValue(
			String value) {
		this.value = value;
	}

	public MarkerDTO() {
		super();
	}

	public String getValue() {
		return value;
	}

	public boolean isMandatory() {
		return mandatory;
	}

	/**
	 * Assigns the id field directly; the uuid still comes from the base field initializer.
	 * AmiRefDTO uses this constructor to build its marker.multi marker.
	 */
	public MarkerDTO(String id) {
		this.id = id;
	}
}
