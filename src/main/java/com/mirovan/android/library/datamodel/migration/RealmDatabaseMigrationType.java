/*
 * Migration steps, run in declaration order; each needs a case in executeMigration.
 */
package com.mirovan.android.library.datamodel.migration;

import com.mirovan.android.library.core.interfaces.AbstractMigrationType;

public enum RealmDatabaseMigrationType implements AbstractMigrationType {
    FIRST_ORMLITE,
    RESET_RULE,
    RESET_SURVEY,
    RESET_SURVEY_V2
}
