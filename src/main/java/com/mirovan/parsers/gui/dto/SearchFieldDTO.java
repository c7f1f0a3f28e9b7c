/*
 * A search field of a section or sub-section: its type, a translation key, a comparator string and
 * a position index.
 */
package com.mirovan.parsers.gui.dto;

public class SearchFieldDTO extends GuiDictItemDTO {

	private String type;
	private String translationKey;
	private String comparator;
	/**
	 * Primitive int, so an unset index reads as 0 and cannot be told apart from an explicit first
	 * position.
	 */
	private int index;
	
	public SearchFieldDTO() {
		super();
	}
	public void setComparator(String comparator) {
		this.comparator = comparator;
	}
	public void setIndex(int index) {
		this.index = index;
	}
	public void setTranslationKey(String translationKey) {
		this.translationKey = translationKey;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getType() {
		return type;
	}
	public String getTranslationKey() {
		return translationKey;
	}
	public String getComparator() {
		return comparator;
	}
	public int getIndex() {
		return index;
	}
	

}
