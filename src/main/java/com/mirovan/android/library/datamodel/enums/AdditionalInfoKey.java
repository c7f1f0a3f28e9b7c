/*
 * Fixed set of keys for extra information; the constants carry no values.
 */
package com.mirovan.android.library.datamodel.enums;

public enum AdditionalInfoKey {
	AMI_CONTAINER_ID,
	ANDAMAN_USER_ID,
	DEVICE_ID,
	FILE_ENTRY_ID,
	REASON
}
