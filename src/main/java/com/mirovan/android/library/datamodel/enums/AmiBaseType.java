package com.mirovan.android.library.datamodel.enums;

/**
 * Serialized. Do not change any application_specific field!!!
 */
public enum AmiBaseType {
	/**
	 * Java serializes enums by constant name, so renaming one breaks stored data.
	 */
	AMIBASE,
	AMISET
}
