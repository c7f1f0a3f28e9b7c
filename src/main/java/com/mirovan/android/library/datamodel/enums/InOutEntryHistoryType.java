/*
 * Gives each history entry type a fixed integer code, and maps a code back to its constant.
 */
package com.mirovan.android.library.datamodel.enums;

public enum InOutEntryHistoryType {
	TYPE_UNKNOWN(0),
	TYPE_LOG(1),
	TYPE_AMIBASE(2),
	TYPE_QUALIFIER(3),
	TYPE_AMIREF(4),
	TYPE_ERROR(5);

	private final int type;

	private InOutEntryHistoryType(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}

	/**
	 * Scans all six constants; a code outside 0 to 5, such as 9, gives TYPE_UNKNOWN, never null.
	 */
	public static InOutEntryHistoryType fromType(int type) {
		for (InOutEntryHistoryType t : InOutEntryHistoryType.values()) {
			if(t.getType() == type) {
				return t;
			}
		}
		return InOutEntryHistoryType.TYPE_UNKNOWN;
	}
}
