package com.mirovan.parsers.gui.dto.marker;

import com.mirovan.parsers.gui.dto.GuiDictItemDTO;

/**
 * A Marker element of the GUI dictionary. The index is its position among the markers of its
 * owner.
 */
public class MarkerDTO extends GuiDictItemDTO {

	private String value;
	private boolean mandatory;
	private int index;

	public void setValue(String value) {
		this.value = value;
	}

	public void setMandatory(boolean mandatory) {
		this.mandatory = mandatory;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public String getValue() {
		return value;
	}

	public boolean isMandatory() {
		return mandatory;
	}

	public int getIndex() {
		return index;
	}

	@Override
	public String toString() {
		return "MarkerDTO{id='" + id + "', value='" + value + "', mandatory=" + mandatory + ", index=" + index + "}";
	}
}
