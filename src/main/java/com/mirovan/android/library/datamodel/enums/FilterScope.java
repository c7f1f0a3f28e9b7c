/*
 * Two scopes a filter can apply to, with no data or behavior attached.
 */
package com.mirovan.android.library.datamodel.enums;

public enum FilterScope {
	REGISTRAR,
	EHR
}
