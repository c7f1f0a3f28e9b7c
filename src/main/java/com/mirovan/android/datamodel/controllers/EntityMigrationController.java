/*
 * Declares create and update migration operations for an entity of type T, each returning an int
 * and possibly throwing AndamanSQLException.
 */
package com.mirovan.android.datamodel.controllers;

import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;

public interface EntityMigrationController<T> {

    int createMigration(T entity) throws AndamanSQLException;

    int updateMigration(T entity) throws AndamanSQLException;
}
