/*
 * Lists every schema migration in the order the controller checks and runs them, and maps the
 * older ones to the DatabaseMigrationType that recorded the same work before.
 * SchemaMigrationController iterates values(), marks a type done when its getLegacy result is
 * already done, and dispatches the rest through its executeMigration switch, which needs a case
 * for each constant.
 */
package com.mirovan.android.modules.migration;

import com.mirovan.android.library.core.interfaces.AbstractMigrationType;

/**
 * Besides getLegacy, the constants carry no behavior; what each one does is chosen in the
 * controller's switch, and a constant with no case there fails with NoSuchMethodException when
 * executed.
 */
public enum SchemaMigrationType implements AbstractMigrationType {
    /**
     * Constants from here through SCHEMA_ADD_VALUE_TO_MARKERS each have a legacy counterpart in
     * getLegacy.
     */
    SCHEMA_DEVICE_RECEPTION_DATE_AND_CLASS_TYPE,
    SCHEMA_CREATE_TABLE_A7_ITEM_DTO,
    SCHEMA_AMIBASE_CREATION_AND_MODIF_DATES,
    SCHEMA_IN_OUT_ENTRY_TABLE_MIGRATION,
    SCHEMA_AMICONTAINER_ARCHIVING_MIGRATION,
    SCHEMA_MAPPING_ENTRIES_PREFIX,
    SCHEMA_ROLE_TABLE,
    SCHEMA_SUBSUBSECTION_TYPE_PARSING,
    SCHEMA_TAMI_ADD_INPUT_TYPE_COLUMN,
    SCHEMA_IN_OUT_DETAILS,
    SCHEMA_NOTIFICATION_TABLES,
    SCHEMA_CHECK_ALL_TABLES,
    SCHEMA_NOTIFICATIONS_READ,

    SCHEMA_DOCUMENTS_XRAY_DRAFT,

    SCHEMA_SURGERY,

    SCHEMA_MIGRATE_MARKERS,
    /**
     * Maps to its own legacy V2 type, so it is tracked apart from SCHEMA_NOTIFICATIONS_READ.
     */
    SCHEMA_NOTIFICATIONS_READ_V2,

    SCHEMA_DOCUMENTS_XRAY_DRAFT_AND_SURGERY_V2,

    SCHEMA_ADD_SELECTION_LIST_ORDERING,
    SCHEMA_ADD_SECTION_IMPORTANCE,
    SCHEMA_ADD_SOURCE_ID,
    SCHEMA_FIX_MULTI_ID,
    SCHEMA_TRIM_AMIBASES_UUID_AND_MERGE,
    SCHEMA_CONTACTS_VALUE_AND_TYPE,
    SCHEMA_RECREATE_A7ITEMDTO_TABLE,
    SCHEMA_ADD_CHECKSUM_COLUMN,
    SCHEMA_ADD_INDEX_TO_AMIBASES,


    SCHEMA_CONTACTS_VALUE_AND_TYPE_REDO,
    SCHEMA_ADD_VALUE_TO_MARKERS,

    /**
     * First constant without a legacy mapping; it and every later constant get null from
     * getLegacy, so each is pending unless recorded as done itself.
     */
    SCHEMA_NEW_COT,

    SCHEMA_ADD_LOGIN_DATE_TO_DEVICE,
    SCHEMA_ADD_ACCEPTED_BY_DESTINATION_TO_RULE,

    SCHEMA_ADD_SELECTION_LIST_TO_MARKER,
    SCHEMA_ADD_INDEX_TO_GUI_MARKER,
    SCHEMA_RECREATE_FILTER_TABLES,
    SCHEMA_CREATE_SORT_SEARCH_FIELDS_TABLES,

    SCHEMA_OPT_INS,

    SCHEMA_DICT_FAMILY,

    SCHEMA_ADD_RULE_VISIBILITY_TO_RULE,
    SCHEMA_ADD_FALLBACK_NAME_TO_RULE,
    SCHEMA_CREATE_TABLES_AMI_MAPPING,
    SCHEMA_ADD_RULE_DESTINATION_MODIFICATION_DATE,
    SCHEMA_ADD_USER_PREF_KEY_TO_RULE,
    SCHEMA_ADD_AMI_BASE_REFERENCED_TO_AMI_REF,
    SCHEMA_ADD_SECTION_PAGINATION_COLUMN,
    SCHEMA_ADD_DEFAULT_VALUE_AMI_REF_COLUMN,
    SCHEMA_ADD_SECTION_FORM_ID,
    SCHEMA_ADD_MIN_MAX_STEP,
    /**
     * The V2 and V3 variants are separate constants, so each is tracked and run on its own; the
     * controller treats this one and V2 as no-ops and gives V3 its own method.
     */
    SCHEMA_ADD_FALL_BACK_VALUE_A7ITEM,

    SCHEMA_ADD_FALL_BACK_VALUE_A7ITEM_V2,


    SCHEMA_ADD_AUTOCOMPLETE_SURVEY,
    SCHEMA_ADD_SUBTITLE_TRANSLATION_KEY_SURVEY,
    SCHEMA_ADD_FALL_BACK_VALUE_A7ITEM_V3,
    /**
     * Declared last, so it is considered and run last.
     */
    RENAME_TAMI_TABLE;

    /**
     * Returns the older migration type that did the same work, or null when there is none; the
     * controller checks for null before asking whether the legacy type is done. Example:
     * SCHEMA_SURGERY returns DatabaseMigrationType.SURGERY, while SCHEMA_OPT_INS falls to the
     * default.
     */
    public DatabaseMigrationType getLegacy() {
        switch (this) {
            case SCHEMA_DEVICE_RECEPTION_DATE_AND_CLASS_TYPE:
                return DatabaseMigrationType.DEVICE_RECEPTION_DATE_AND_CLASS_TYPE;
            case SCHEMA_CREATE_TABLE_A7_ITEM_DTO:
                return DatabaseMigrationType.CREATE_TABLE_A7_ITEM_DTO;
            case SCHEMA_AMIBASE_CREATION_AND_MODIF_DATES:
                return DatabaseMigrationType.AMIBASE_CREATION_AND_MODIF_DATES;
            case SCHEMA_IN_OUT_ENTRY_TABLE_MIGRATION:
                return DatabaseMigrationType.IN_OUT_ENTRY_TABLE_MIGRATION;
            case SCHEMA_AMICONTAINER_ARCHIVING_MIGRATION:
                return DatabaseMigrationType.AMICONTAINER_ARCHIVING_MIGRATION;
            case SCHEMA_MAPPING_ENTRIES_PREFIX:
                return DatabaseMigrationType.MAPPING_ENTRIES_PREFIX;
            case SCHEMA_ROLE_TABLE:
                return DatabaseMigrationType.ROLE_TABLE;
            case SCHEMA_SUBSUBSECTION_TYPE_PARSING:
                return DatabaseMigrationType.SUBSUBSECTION_TYPE_PARSING;
            case SCHEMA_TAMI_ADD_INPUT_TYPE_COLUMN:
                return DatabaseMigrationType.TAMI_ADD_INPUT_TYPE_COLUMN;
            case SCHEMA_IN_OUT_DETAILS:
                return DatabaseMigrationType.IN_OUT_DETAILS;
            case SCHEMA_NOTIFICATION_TABLES:
                return DatabaseMigrationType.NOTIFICATION_TABLES;
            case SCHEMA_CHECK_ALL_TABLES:
                return DatabaseMigrationType.CHECK_ALL_TABLES;
            case SCHEMA_NOTIFICATIONS_READ:
                return DatabaseMigrationType.NOTIFICATIONS_READ;
            case SCHEMA_DOCUMENTS_XRAY_DRAFT:
                return DatabaseMigrationType.DOCUMENTS_XRAY_DRAFT;
            case SCHEMA_SURGERY:
                return DatabaseMigrationType.SURGERY;
            case SCHEMA_MIGRATE_MARKERS:
                return DatabaseMigrationType.MIGRATE_MARKERS;
            case SCHEMA_NOTIFICATIONS_READ_V2:
                return DatabaseMigrationType.NOTIFICATIONS_READ_V2;
            case SCHEMA_DOCUMENTS_XRAY_DRAFT_AND_SURGERY_V2:
                return DatabaseMigrationType.DOCUMENTS_XRAY_DRAFT_AND_SURGERY_V2;
            case SCHEMA_ADD_SELECTION_LIST_ORDERING:
                return DatabaseMigrationType.ADD_SELECTION_LIST_ORDERING;
            case SCHEMA_ADD_SECTION_IMPORTANCE:
                return DatabaseMigrationType.ADD_SECTION_IMPORTANCE;
            case SCHEMA_ADD_SOURCE_ID:
                return DatabaseMigrationType.ADD_SOURCE_ID;
            case SCHEMA_FIX_MULTI_ID:
                return DatabaseMigrationType.FIX_MULTI_ID;
            case SCHEMA_TRIM_AMIBASES_UUID_AND_MERGE:
                return DatabaseMigrationType.TRIM_AMIBASES_UUID_AND_MERGE;
            case SCHEMA_CONTACTS_VALUE_AND_TYPE:
                return DatabaseMigrationType.CONTACTS_VALUE_AND_TYPE;
            case SCHEMA_RECREATE_A7ITEMDTO_TABLE:
                return DatabaseMigrationType.RECREATE_A7ITEMDTO_TABLE;
            case SCHEMA_ADD_CHECKSUM_COLUMN:
                return DatabaseMigrationType.ADD_CHECKSUM_COLUMN;
            case SCHEMA_ADD_INDEX_TO_AMIBASES:
                return DatabaseMigrationType.ADD_INDEX_TO_AMIBASES;
            case SCHEMA_CONTACTS_VALUE_AND_TYPE_REDO:
                return DatabaseMigrationType.CONTACTS_VALUE_AND_TYPE_REDO;
            case SCHEMA_ADD_VALUE_TO_MARKERS:
                return DatabaseMigrationType.ADD_VALUE_TO_MARKERS;
            // Covers every constant declared after SCHEMA_ADD_VALUE_TO_MARKERS; null means the
            // type is judged only by its own done-state.
            default:
                return null;
        }
    }
}
