/*
 * A qualifier entry: the shared attributes from AbstractAmiDTO plus Marker children and a
 * transient index used to sort qualifiers for output.
 */
package com.mirovan.parsers.ami.dto;

import java.util.HashSet;
import java.util.Set;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;

@XmlAccessorType(XmlAccessType.NONE)
public class QualifierDTO extends AbstractAmiDTO {

	/**
	 * Left out of XML, so only the output order reflects it; QualifiedAmiDTO sorts qualifiers by
	 * this string.
	 */
	@XmlTransient protected String index;
	@XmlElement(name = "Marker")
	protected Set<MarkerDTO> markers = new HashSet<MarkerDTO>();;

	public void setIndex(
			String index) {
		this.index = index;
	}

	public void setMarkers(
			Set<MarkerDTO> markers) {
		this.markers = markers;
	}

	public Set<MarkerDTO> getMarkers() {
		return markers;
	}

	public String getIndex() {
		return index;
	}
}
