/*
 * Seventeen entry kinds with no attached values, so only their names and declaration order tell
 * them apart.
 */
package com.mirovan.android.library.datamodel.enums;

public enum InOutEntryType {
	SYNCHRO_IN_UPDATE,
	SYNCHRO_IN_INSERT,
	DOCUMENT_IMPORTED,
	XML_GUI_UPDATE,
	XML_TAMI_UPDATE,
	SYNCHRO_OUT,
	TRANSLATIONS_UPDATED,
	DOCUMENT_IN_REJECTED,
	DOCUMENT_OUT_REJECTED,
	NEW_DEVICE,
	SYNC_START,
	SYNC_END,
	SYNC_RESET,
	INVITATION_IN,
	SYNCHRO_PROBLEM,
	ANDAMAN_USER_ADDED,
	SERVER_UNREACHABLE
}
