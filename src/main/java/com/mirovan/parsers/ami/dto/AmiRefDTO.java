/*
 * A reference from an ami or ami set, bound as an AmiRef element with refId and cardinality
 * attributes and Marker children. The resolved ami and amiSet objects and the index are transient.
 * QualifiedAmiDTO sorts references by that index. Setting a cardinality can add a marker, so
 * setCardinality and setMarkers interact through the shared markers field.
 */
package com.mirovan.parsers.ami.dto;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.HashSet;
import java.util.Set;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

@XmlAccessorType(XmlAccessType.NONE)
@XmlRootElement(name = "AmiRef")
public class AmiRefDTO extends AmiDictItemDTO {

	/**
	 * The resolved targets are hidden from XML and JSON, and only refId is written out; both stay
	 * null until they are set.
	 */
	@JsonIgnore @XmlTransient
	private AmiDTO ami;
	@JsonIgnore @XmlTransient
	private AmiSetDTO amiSet;
	@XmlAttribute
	private String refId;
	@XmlAttribute
	private String cardinality;
	/**
	 * Held as a string; QualifiedAmiDTO orders references by passing it to
	 * StringIntegerComparator.
	 */
	@XmlTransient
	private String index;
	@XmlElement(name = "Marker")
	private Set<MarkerDTO> markers = new HashSet<MarkerDTO>();

	public void setIndex(
			String index) {
		this.index = index;
	}

	public void setRefId(
			String refId) {
		this.refId = refId;
	}

	public String getRefId() {
		return refId;
	}

	public void setAmiSet(
			AmiSetDTO amiSet) {
		this.amiSet = amiSet;
	}

	public AmiSetDTO getAmiSet() {
		return amiSet;
	}

	public void setAmi(
			AmiDTO ami) {
		this.ami = ami;
	}

	public AmiDTO getAmi() {
		return ami;
	}

	public String getCardinality() {
		return cardinality;
	}

	public String getIndex() {
		return index;
	}

	public void setMarkers(
			Set<MarkerDTO> markers) {
		this.markers = markers;
	}

	public Set<MarkerDTO> getMarkers() {
		return markers;
	}

	public void setCardinality(
			String cardinality) {
		this.cardinality = cardinality;
		// An open-ended upper bound adds a marker with id marker.multi: "0..*" and "1..*" add it,
		// while "0..1" and null do not. Each such call adds a new marker, since markers compare by
		// their own uuid. A later setMarkers replaces the set and drops it.
		if (cardinality != null && cardinality.endsWith("..*")) {
			MarkerDTO markerMulti = new MarkerDTO("marker.multi");
			markers.add(markerMulti);
		}
	}
}
