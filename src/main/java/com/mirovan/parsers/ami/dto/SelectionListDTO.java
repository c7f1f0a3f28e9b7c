/*
 * Maps a selection list to and from XML through JAXB, keeping its items in an unordered set but
 * writing them out as sorted Item elements. The item set itself is never bound, and the sorted
 * getter is the only XML path for items. Markers are bound directly as Marker elements.
 */
package com.mirovan.parsers.ami.dto;

import com.mirovan.utils.comparator.IndexedComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import lombok.Getter;

@XmlRootElement(name = "SelectionList")
@XmlAccessorType(XmlAccessType.NONE)
public class SelectionListDTO extends AmiDictItemDTO {

	/**
	 * Marked transient so JAXB ignores the set itself; items reach XML only through
	 * getOrderedItems below.
	 */
	@XmlTransient
	private Set<SelectionListItemDTO> items = new HashSet<>();

	@XmlAttribute(name = "ordering")
	private String ordering;

	@Getter
	@XmlElement(name = "Marker")
	private Set<MarkerDTO> markers = new HashSet<>();

	public void setItems(Set<SelectionListItemDTO> items) {
		this.items = items;
	}

	public void setMarkers(Set<MarkerDTO> markers) {
		this.markers = markers;
	}

	public void setOrdering(String ordering) {
		this.ordering = ordering;
	}

	public Set<SelectionListItemDTO> getItems() {
		return items;
	}

	public String getOrdering() {
		return ordering;
	}

	/**
	 * Sorts a new list with IndexedComparator, so the stored set is never reordered and edits to
	 * the returned list don't change it. A null set yields an empty list, so no Item elements are
	 * written.
	 */
	@XmlElement(name = "Item")
	public List<SelectionListItemDTO> getOrderedItems() {
		List<SelectionListItemDTO> items;

		if (this.items == null) {
			items = new ArrayList<>();
		} else {
			items = new ArrayList<>(this.items);
		}
		Collections.sort(items, new IndexedComparator());
		return items;
	}
}
