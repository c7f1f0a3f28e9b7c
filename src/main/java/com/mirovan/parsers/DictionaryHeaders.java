package com.mirovan.parsers;

/**
 * The attributes read from the root tag of a dictionary file, before its content is parsed.
 */
public class DictionaryHeaders {

	private String familyKey;
	private Integer version;
	private Integer formatVersion;

	public DictionaryHeaders() {
	}

	public DictionaryHeaders(String familyKey, Integer version, Integer formatVersion) {
		this.familyKey = familyKey;
		this.version = version;
		this.formatVersion = formatVersion;
	}

	public String getFamilyKey() {
		return familyKey;
	}

	public Integer getVersion() {
		return version;
	}

	public Integer getFormatVersion() {
		return formatVersion;
	}
}
