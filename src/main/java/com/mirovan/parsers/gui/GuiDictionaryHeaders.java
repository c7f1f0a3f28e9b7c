package com.mirovan.parsers.gui;

import com.mirovan.parsers.DictionaryHeaders;

public class GuiDictionaryHeaders extends DictionaryHeaders {
	public GuiDictionaryHeaders() {
		super();
	}
	
	/**
	 * Passes all three arguments unchanged to the DictionaryHeaders constructor.
	 */
	public GuiDictionaryHeaders(String firstLayer, Integer id, Integer index2) {
		super(firstLayer, id, index2);
	}
}
