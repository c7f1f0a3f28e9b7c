package com.mirovan.android.library.network.enums;

/**
 * Adding or reordering constants changes ordinal() values and the order of values().
 */
public enum A7ItemType {

	/** Type for Ami Sets */
	AMISET,

	/** Type for Ami's */
	AMI,

	/** Type for Qualifiers */
	QUALIFIER,
	
	/** Type for AmiReferences */
    AMIREF;
}
