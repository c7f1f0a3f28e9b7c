/*
 * Base for the area, section, sub-section, element, search-field and sort-field items. It gives
 * each of them an id, comments, a set of markers and a back reference to the owning
 * GuiDictionaryDTO.
 */
package com.mirovan.parsers.gui.dto;

import com.mirovan.parsers.gui.dto.marker.MarkerDTO;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class GuiDictItemDTO {
	
    protected String id;
    protected String comments;
	protected Set<MarkerDTO> markers = new HashSet<MarkerDTO>();
	protected GuiDictionaryDTO guiDictionary;
	/**
	 * A fresh random UUID string is drawn for each new instance unless setUuid replaces it. The
	 * separate id field has no default and stays null until it is set.
	 */
	protected String uuid = UUID.randomUUID().toString();

	
	public void setComments(String comments) {
		this.comments = comments;
	}
	public void setGuiDictionary(GuiDictionaryDTO guiDictionary) {
		this.guiDictionary = guiDictionary;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setMarkers(Set<MarkerDTO> markers) {
		this.markers = markers;
	}
	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
	public String getUuid() {
		return uuid;
	}
	public String getId() {
		return id;
	}
	public String getComments() {
		return comments;
	}
	public Set<MarkerDTO> getMarkers() {
		return markers;
	}
	public GuiDictionaryDTO getGuiDictionary() {
		return guiDictionary;
	}

}
