/*
 * SQLException subclass used to wrap another throwable; getCause with a class hands the plain
 * cause to a type-checked cast.
 */
package com.mirovan.android.library.datamodel.exceptions;

import android.database.SQLException;

import com.mirovan.utils.NullUtils;

public class RealmWrappedException extends SQLException {
	public RealmWrappedException() { }
	public RealmWrappedException(Throwable throwable) { super("", throwable); }
	
	/**
	 * Overloads rather than overrides Throwable.getCause; the no-argument form still supplies the
	 * cause being cast.
	 */
	public <T> T getCause(Class<T> rootCauseClass) {
		return NullUtils.safeCast(getCause(), rootCauseClass);
	}
}
