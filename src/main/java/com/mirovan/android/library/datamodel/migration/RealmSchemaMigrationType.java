/*
 * Ordered migration steps for the Realm schema. Declaration order is the order in which the
 * controller runs them.
 */
package com.mirovan.android.library.datamodel.migration;

import com.mirovan.android.library.core.interfaces.AbstractMigrationType;

public enum RealmSchemaMigrationType implements AbstractMigrationType {
    RSCHEMA_INITIAL,
    RSCHEMA_AMI_CONTAINER_MAPPING_ENTRY,
    RSCHEMA_ADD_SNOOZE_TO_ALARM,
    RSCHEMA_ADD_SURVEY_TABLE,
    RSCHEMA_ADD_AMI_CONTAINER_CACHE_TABLE,
    RSCHEMA_ADD_PATIENT_SUMMARY,
    RSCHEMA_ADD_BANNER_TABLE,
    RSCHEMA_ADD_SURVEY_READ_ONLY_DASHBOARD,
    RSCHEMA_ADD_REPETITION_TO_TIMING,
    RSCHEMA_ADD_RULE_ACTION;

    /**
     * The last ordinal; with ten constants it is 9.
     */
    public static final long MAX_VERSION = values().length - 1;

    @Override
    public String description() {
        return name();
    }
}
