/*
 * Maps one Ami element, with min, max and step as numeric attributes, Marker children, and a Units
 * wrapper holding Unit children. Its qualifiers and ami references are not bound directly. They
 * reach the XML through the sorted getOrderedQualifiers and getOrderedAmiRefs inherited from
 * QualifiedAmiDTO, which read them back through getQualifiers and getAmiRefs. getOrderedUnits
 * returns a sorted copy, while the units list itself keeps the order in which items were added.
 */
package com.mirovan.parsers.ami.dto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

@XmlAccessorType(XmlAccessType.NONE)
@XmlRootElement(name = "Ami")
public class AmiDTO extends QualifiedAmiDTO {

	/**
	 * Boxed Double, so an absent attribute stays null instead of defaulting to 0.0.
	 */
	@XmlAttribute protected Double 				max;
	@XmlAttribute protected Double 				min;
	@XmlAttribute protected Double 				step;
	/**
	 * Hash sets have no order; the XML order comes from the sorted views in QualifiedAmiDTO, not
	 * from iterating these sets.
	 */
	@XmlTransient protected Set<QualifierDTO> 	qualifiers 	= new HashSet<QualifierDTO>();;
	@XmlTransient protected Set<AmiRefDTO> 		amiRefs 	= new HashSet<AmiRefDTO>();
	@XmlElement(name = "Marker") protected Set<MarkerDTO>		markers = new HashSet<MarkerDTO>();

	@XmlElement(name = "Unit")
	@XmlElementWrapper(name = "Units")
	private List<UnitDTO> units = new ArrayList<UnitDTO>();

	public void setAmiRefs(
			Set<AmiRefDTO> amiRefs) {
		this.amiRefs = amiRefs;
	}

	public void setMarkers(
			Set<MarkerDTO> markers) {
		this.markers = markers;
	}

	public void setMax(
			Double max) {
		this.max = max;
	}

	public void setMin(
			Double min) {
		this.min = min;
	}

	public void setQualifiers(
			Set<QualifierDTO> qualifiers) {
		this.qualifiers = qualifiers;
	}

	public void setStep(
			Double step) {
		this.step = step;
	}

	public void setUnits(
			List<UnitDTO> units) {
		this.units = units;
	}

	public Double getMin() {
		return min;
	}

	public Double getMax() {
		return max;
	}

	public Double getStep() {
		return step;
	}

	public Set<QualifierDTO> getQualifiers() {
		return qualifiers;
	}

	public Set<AmiRefDTO> getAmiRefs() {
		return amiRefs;
	}

	public Set<MarkerDTO> getMarkers() {
		return markers;
	}

	public List<UnitDTO> getUnits() {
		return units;
	}

	/**
	 * Copies the list before sorting so the bound units list keeps its own order. Example: units
	 * with indices 3, 1, 2 come back as 1, 2, 3. Collections.sort is stable, so two units that
	 * share an index keep their relative list order.
	 */
	public List<UnitDTO> getOrderedUnits() {
		List<UnitDTO> _units = new ArrayList<UnitDTO>(units);
		Collections.sort(_units, new UnitComparator());
		return _units;
	}

	private static class UnitComparator implements Comparator<UnitDTO> {

		@Override
		public int compare(
				UnitDTO object1, UnitDTO object2) {
			int index1 = object1.getIndex();
			int index2 = object2.getIndex();
			// Uses explicit branches instead of index1 - index2, because that subtraction could
			// overflow for large indices of opposite sign and flip the result.
			return index1 < index2 ? -1 : index1 == index2 ? 0 : 1;
		}
	}
}
