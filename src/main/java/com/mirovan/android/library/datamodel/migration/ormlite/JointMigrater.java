/*
 * Contract for migrating a named joint table by handling its rows with an open Realm and SQLite
 * database.
 */
package com.mirovan.android.library.datamodel.migration.ormlite;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import io.realm.Realm;

public interface JointMigrater {

    String getJointTableName();

    void handleRows(Realm realm, SQLiteDatabase database) throws SQLException;
}
