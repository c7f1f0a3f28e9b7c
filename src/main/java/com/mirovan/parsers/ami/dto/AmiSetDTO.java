/*
 * Maps an AmiSet element: a qualified item with Marker children. Like AmiDTO, it keeps qualifiers
 * and ami references in transient sets that QualifiedAmiDTO writes out in sorted order. Unlike
 * AmiDTO, it has no numeric bounds or units.
 */
package com.mirovan.parsers.ami.dto;

import java.util.HashSet;
import java.util.Set;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

@XmlAccessorType(XmlAccessType.NONE)
@XmlRootElement(name = "AmiSet")
public class AmiSetDTO extends QualifiedAmiDTO {

	/**
	 * Written to XML only through the inherited getOrderedAmiRefs, never by iterating this
	 * unordered set.
	 */
	@XmlTransient
	private Set<AmiRefDTO>		amiRefs = new HashSet<AmiRefDTO>();
	@XmlElement(name = "Marker")
	private Set<MarkerDTO>		markers = new HashSet<MarkerDTO>();
	@XmlTransient
	private Set<QualifierDTO>	qualifiers = new HashSet<QualifierDTO>();;

	public void setAmiRefs(
			Set<AmiRefDTO> amiRefs) {
		this.amiRefs = amiRefs;
	}

	public void setMarkers(
			Set<MarkerDTO> markers) {
		this.markers = markers;
	}

	public void setQualifiers(
			Set<QualifierDTO> qualifiers) {
		this.qualifiers = qualifiers;
	}

	public Set<AmiRefDTO> getAmiRefs() {
		return amiRefs;
	}

	public Set<MarkerDTO> getMarkers() {
		return markers;
	}

	public Set<QualifierDTO> getQualifiers() {
		return qualifiers;
	}
}
