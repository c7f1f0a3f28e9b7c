/*
 * Five class kinds, including UNKNOWN, with no values or behavior attached.
 */
package com.mirovan.android.library.datamodel.enums;

import java.io.Serializable;

public enum TamiClassType implements Serializable {
	AMISET,
	AMIBASE,
	QUALIFIER,
	AMIREF,
	UNKNOWN
}
