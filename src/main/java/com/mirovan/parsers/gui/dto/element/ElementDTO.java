/*
 * A single element of a sub-section or sub-sub-section, with a group id, type, index, markers and
 * an overview flag.
 */
package com.mirovan.parsers.gui.dto.element;

import com.mirovan.parsers.gui.dto.GuiDictItemDTO;
import com.mirovan.parsers.gui.dto.marker.MarkerDTO;

import java.util.HashSet;
import java.util.Set;

public class ElementDTO extends GuiDictItemDTO
{
	protected String groupId;
	protected String type;
	protected String index;
	/**
	 * This class declares its own markers set, which hides the inherited one. getMarkers and
	 * setMarkers here read and write this field, while the base class field keeps its own empty
	 * set.
	 */
	protected Set<MarkerDTO> markers = new HashSet<MarkerDTO>();
	protected boolean overview;
	
	public ElementDTO() {
		super();
	}
	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}
	public void setIndex(String index) {
		this.index = index;
	}
	public void setMarkers(Set<MarkerDTO> markers) {
		this.markers = markers;
	}
	public void setType(String type) {
		this.type = type;
	}
	public boolean isOverview() {
		return overview;
	}
	public String getGroupId() {
		return groupId;
	}
	public String getType() {
		return type;
	}
	public Set<MarkerDTO> getMarkers() {
		return markers;
	}
	public String getIndex() {
		return index;
	}
	public void setOverview(boolean overview) {
		this.overview = overview;
	}
	/**
	 * Only the exact string "YES" sets the flag. "yes", "Y", any other text and null all give
	 * false.
	 */
	public void setOverview(String overview) {
		this.overview = "YES".equals(overview);
	}
	

}
