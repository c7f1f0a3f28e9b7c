/*
 * Lists the database migration steps as enum constants and maps most of them, through getLegacy,
 * to the SchemaMigrationType constant with the same name plus a SCHEMA_ prefix.
 * needsSchemaMigration hands back that same mapping, so a caller gets either the paired schema
 * constant or null.
 */
package com.mirovan.android.modules.migration;

import com.mirovan.android.library.core.interfaces.AbstractMigrationType;

/**
 * Constants are declared in sequence, and ordinal() and values() follow that sequence, so
 * inserting a constant anywhere but the end shifts the ordinal of every constant after it, and
 * renaming one changes what name() and valueOf() see.
 */
public enum DatabaseMigrationType implements AbstractMigrationType
{
	DEVICE_RECEPTION_DATE_AND_CLASS_TYPE,
	CREATE_TABLE_A7_ITEM_DTO,
    AMIBASE_CREATION_AND_MODIF_DATES,
	IN_OUT_ENTRY_TABLE_MIGRATION,
	AMICONTAINER_ARCHIVING_MIGRATION,
	MAPPING_ENTRIES_PREFIX,
	ROLE_TABLE,
	SUBSUBSECTION_TYPE_PARSING,
	TAMI_ADD_INPUT_TYPE_COLUMN,
	IN_OUT_DETAILS,
	NOTIFICATION_TABLES,
	CHECK_ALL_TABLES,
	NOTIFICATIONS_READ,
	DOCUMENTS_XRAY_DRAFT,
	SURGERY,
	MIGRATE_MARKERS,
	NOTIFICATIONS_READ_V2,
	DOCUMENTS_XRAY_DRAFT_AND_SURGERY_V2,
	ADD_SELECTION_LIST_ORDERING,
	ADD_SECTION_IMPORTANCE,
	ADD_SOURCE_ID,
	FIX_MULTI_ID,
	TRIM_AMIBASES_UUID_AND_MERGE,
	CONTACTS_VALUE_AND_TYPE,
	RECREATE_A7ITEMDTO_TABLE,
	ADD_CHECKSUM_COLUMN,
	ADD_INDEX_TO_AMIBASES,
	CONTACTS_VALUE_AND_TYPE_REDO,
	ADD_VALUE_TO_MARKERS,
	/**
	 * This constant and the V4 and V5 constants below have no case in getLegacy, so both mapping
	 * methods give null for them.
	 */
	DOCUMENTS_XRAY_DRAFT_AND_SURGERY_V3,
	DOCUMENTS_XRAY_DRAFT_AND_SURGERY_V4,
	DOCUMENTS_XRAY_DRAFT_AND_SURGERY_V5,


	// WARNING: check before adding new Migration

	;

    /**
     * Switches on this and returns the paired SchemaMigrationType for 29 of the 32 constants. Any
     * constant without a case leaves the switch and reaches the final null return, so a newly
     * added constant also maps to null until a case is written for it.
     */
    public SchemaMigrationType getLegacy()
	{
		switch( this )
		{
			case DEVICE_RECEPTION_DATE_AND_CLASS_TYPE:
				return SchemaMigrationType.SCHEMA_DEVICE_RECEPTION_DATE_AND_CLASS_TYPE;
			case CREATE_TABLE_A7_ITEM_DTO:
				return SchemaMigrationType.SCHEMA_CREATE_TABLE_A7_ITEM_DTO;
			case AMIBASE_CREATION_AND_MODIF_DATES:
				return SchemaMigrationType.SCHEMA_AMIBASE_CREATION_AND_MODIF_DATES;
			case IN_OUT_ENTRY_TABLE_MIGRATION:
				return SchemaMigrationType.SCHEMA_IN_OUT_ENTRY_TABLE_MIGRATION;
			case AMICONTAINER_ARCHIVING_MIGRATION:
				return SchemaMigrationType.SCHEMA_AMICONTAINER_ARCHIVING_MIGRATION;
			case MAPPING_ENTRIES_PREFIX:
				return SchemaMigrationType.SCHEMA_MAPPING_ENTRIES_PREFIX;
			case ROLE_TABLE:
				return SchemaMigrationType.SCHEMA_ROLE_TABLE;
			case SUBSUBSECTION_TYPE_PARSING:
				return SchemaMigrationType.SCHEMA_SUBSUBSECTION_TYPE_PARSING;
			case TAMI_ADD_INPUT_TYPE_COLUMN:
				return SchemaMigrationType.SCHEMA_TAMI_ADD_INPUT_TYPE_COLUMN;
			case IN_OUT_DETAILS:
				return SchemaMigrationType.SCHEMA_IN_OUT_DETAILS;
			case NOTIFICATION_TABLES:
				return SchemaMigrationType.SCHEMA_NOTIFICATION_TABLES;
			case CHECK_ALL_TABLES:
				return SchemaMigrationType.SCHEMA_CHECK_ALL_TABLES;
			case NOTIFICATIONS_READ:
				return SchemaMigrationType.SCHEMA_NOTIFICATIONS_READ;
			case DOCUMENTS_XRAY_DRAFT:
				return SchemaMigrationType.SCHEMA_DOCUMENTS_XRAY_DRAFT;
			case SURGERY:
				return SchemaMigrationType.SCHEMA_SURGERY;
			case MIGRATE_MARKERS:
				return SchemaMigrationType.SCHEMA_MIGRATE_MARKERS;
			case NOTIFICATIONS_READ_V2:
				return SchemaMigrationType.SCHEMA_NOTIFICATIONS_READ_V2;
			case DOCUMENTS_XRAY_DRAFT_AND_SURGERY_V2:
				return SchemaMigrationType.SCHEMA_DOCUMENTS_XRAY_DRAFT_AND_SURGERY_V2;
			case ADD_SELECTION_LIST_ORDERING:
				return SchemaMigrationType.SCHEMA_ADD_SELECTION_LIST_ORDERING;
			case ADD_SECTION_IMPORTANCE:
				return SchemaMigrationType.SCHEMA_ADD_SECTION_IMPORTANCE;
			case ADD_SOURCE_ID:
				return SchemaMigrationType.SCHEMA_ADD_SOURCE_ID;
			case FIX_MULTI_ID:
				return SchemaMigrationType.SCHEMA_FIX_MULTI_ID;
			case TRIM_AMIBASES_UUID_AND_MERGE:
				return SchemaMigrationType.SCHEMA_TRIM_AMIBASES_UUID_AND_MERGE;
			case CONTACTS_VALUE_AND_TYPE:
				return SchemaMigrationType.SCHEMA_CONTACTS_VALUE_AND_TYPE;
			case RECREATE_A7ITEMDTO_TABLE:
				return SchemaMigrationType.SCHEMA_RECREATE_A7ITEMDTO_TABLE;
			case ADD_CHECKSUM_COLUMN:
				return SchemaMigrationType.SCHEMA_ADD_CHECKSUM_COLUMN;
			case ADD_INDEX_TO_AMIBASES:
				return SchemaMigrationType.SCHEMA_ADD_INDEX_TO_AMIBASES;
			case CONTACTS_VALUE_AND_TYPE_REDO:
				return SchemaMigrationType.SCHEMA_CONTACTS_VALUE_AND_TYPE_REDO;
			case ADD_VALUE_TO_MARKERS:
				return SchemaMigrationType.SCHEMA_ADD_VALUE_TO_MARKERS;
		}
		// Reached only by constants without a case, for example
		// DOCUMENTS_XRAY_DRAFT_AND_SURGERY_V4.
		return null;
	}

	/**
	 * Gives exactly the getLegacy result: a non-null mapping is returned as is and a null one
	 * falls through to the last return. For example, ROLE_TABLE yields SCHEMA_ROLE_TABLE and
	 * DOCUMENTS_XRAY_DRAFT_AND_SURGERY_V5 yields null.
	 */
	public SchemaMigrationType needsSchemaMigration()
	{
		SchemaMigrationType m = getLegacy();
		if( m != null )
		{
			return m;
		}
		return null;
	}
}
