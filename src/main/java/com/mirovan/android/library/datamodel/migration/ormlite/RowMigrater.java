/*
 * Describes how one ORMLite table's rows are moved into Realm: an implementation names its source
 * table and converts the cursor's current row, returning the RowDeletion for that row, while
 * RowMigraterHelper caches the cursor's column names and count for lookups by name.
 */
package com.mirovan.android.library.datamodel.migration.ormlite;

import android.database.Cursor;
import android.database.SQLException;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.UUID;

import lombok.Data;

import org.apache.commons.lang3.ArrayUtils;

public interface RowMigrater {

	String getTableName();

	RowDeletion handleRow(final Realm realm, final Cursor cursor, final RowMigraterHelper helper) throws SQLException;

	@Data
	final class RowMigraterHelper {
		private final String[] columnNames;

		private final int columnCount;

		public RowMigraterHelper(final Cursor cursor) {
			this.columnNames = cursor.getColumnNames();
			this.columnCount = cursor.getColumnCount();
		}

		public String getNextPrimaryKey() {
			return UUID.randomUUID().toString();
		}

		/**
		 * Yields -1 when the name is absent, as ArrayUtils.indexOf does for misses.
		 */
		public int findIndexOf(final String columnName) {
			return ArrayUtils.indexOf(columnNames, columnName);
		}

		private static final SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSSSS", Locale.US);

	}
}
