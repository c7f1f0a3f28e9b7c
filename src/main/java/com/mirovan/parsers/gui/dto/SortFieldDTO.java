/*
 * A sort option of a section or sub-section: its type, a translation key, a position index and a
 * flag for whether it is the default sort.
 */
package com.mirovan.parsers.gui.dto;

public class SortFieldDTO extends GuiDictItemDTO {

	private String type;
	private String translationKey;
	/**
	 * Primitive boolean, so it stays false until setDefaultSort(true) is called.
	 */
	private boolean defaultSort;
	private int index;
	
	public SortFieldDTO() {
		super();
	}
	public void setDefaultSort(boolean defaultSort) {
		this.defaultSort = defaultSort;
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
	public boolean isDefaultSort() {
		return defaultSort;
	}
	public int getIndex() {
		return index;
	}

}
