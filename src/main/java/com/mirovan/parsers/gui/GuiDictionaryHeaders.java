/*
 * Adds nothing to DictionaryHeaders; each constructor simply hands its arguments to the matching
 * parent constructor.
 */
package com.mirovan.parsers.gui;

import com.mirovan.parsers.DictionaryHeaders;

public class GuiDictionaryHeaders extends DictionaryHeaders {
	public GuiDictionaryHeaders() {
		super();
	}
	
	public GuiDictionaryHeaders(String familyKey, Integer version, Integer formatVersion) {
		super(familyKey, version, formatVersion);
	}
}
