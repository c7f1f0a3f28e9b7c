/*
 * Maps a unit element's default flag, id and system through JAXB, with a back-reference to its
 * AmiDTO and a position index that are kept out of XML. Only annotated fields are bound, and the
 * id is declared a required attribute.
 */
package com.mirovan.parsers.ami.dto;

import com.fasterxml.jackson.annotation.JsonIgnore;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import lombok.NonNull;
import lombok.Setter;

@XmlAccessorType(XmlAccessType.NONE)
@XmlRootElement(name = "Unit")
public class UnitDTO {

	/**
	 * Back-reference that is never serialized to JSON or XML, so output doesn't loop back into the
	 * parent.
	 */
	@JsonIgnore
	@XmlTransient
	private AmiDTO ami;

	@XmlAttribute(name = "default")
	private boolean defaultUnit;

	/**
	 * Transient, so it stays 0 after unmarshalling until setIndex is called.
	 */
	@XmlTransient
	private int index;

	@XmlAttribute(name = "id", required = true)
	private String itemId;

	@Setter
	@NonNull
	@XmlAttribute(name = "system")
	private String system;

	public void setAmi(AmiDTO ami) {
		this.ami = ami;
	}

	public void setDefaultUnit(boolean defaultUnit) {
		this.defaultUnit = defaultUnit;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public String getItemId() {
		return itemId;
	}

	public String getSystem() {
		return system;
	}

	public boolean isDefaultUnit() {
		return defaultUnit;
	}

	public int getIndex() {
		return index;
	}

	public AmiDTO getAmi() {
		return ami;
	}
}
