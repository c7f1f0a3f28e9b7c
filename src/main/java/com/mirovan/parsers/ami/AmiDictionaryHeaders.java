/*
 * Headers of an Ami dictionary; the three root-tag values are passed unchanged to the parent.
 */
package com.mirovan.parsers.ami;

import com.mirovan.parsers.DictionaryHeaders;

public class AmiDictionaryHeaders extends DictionaryHeaders {

	public AmiDictionaryHeaders(String familyKey, Integer version, Integer formatVersion) {
		super(familyKey, version, formatVersion);
	}
}
