/*
 * Dart extra injector that copies position, archived flag and action from the source's extras into
 * an ArchiveOrDeletePatientDialog. The inherited SimpleDialog extras are injected first. A missing
 * key leaves the field's default in place, which is -1 for position and false for archived.
 */
package com.mirovan.android.modules.patients.list;

import com.mirovan.android.common.ui.dialog.SimpleDialog$$ExtraInjector;
import com.f2prateek.dart.Dart;

// Generated code from Dart. Do not modify!
public class ArchiveOrDeletePatientDialog$$ExtraInjector {
	public static void inject(Dart.Finder finder, ArchiveOrDeletePatientDialog target, Object source) {
		SimpleDialog$$ExtraInjector.inject(finder, target, source);
		Object value = null;
		value = finder.getExtra(source, "archive_or_delete_patient_position");
		if (null != value) {
			// The extra must be a boxed Integer, and Boolean on the next key. Any other type makes
			// these casts throw ClassCastException.
			target.position = (int) (Integer) value;
		}
		value = finder.getExtra(source, "archive_or_delete_patient_archived");
		if (null != value) {
			target.archived = (boolean) (Boolean) value;
		}
		value = finder.getExtra(source, "archive_or_delete_action");
		if (null != value) {
			target.action = (String) value;
		}
	}
}
