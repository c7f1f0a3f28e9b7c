/*
 * Shows a month-and-year picker by reusing the parent date picker dialog, hiding the platform's
 * day spinner. On confirm it stores the chosen month and year as a single date pinned to the 14th
 * at midnight, then closes the dialog.
 */
package com.mirovan.android.modules.patients.encoding;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.dialog.GenericDialogFragment;

import java.util.Calendar;

public class AmiYYYYMMMDatePickerDialogFragment extends AmiDatePickerDialogFragment {

	public static AmiYYYYMMMDatePickerDialogFragment newInstance(final Bundle args) {
		AmiYYYYMMMDatePickerDialogFragment frag = new AmiYYYYMMMDatePickerDialogFragment();
		// The caller's Bundle is changed in place and becomes the fragment's arguments, so it must
		// be non-null.
		args.putBoolean("USE_HOLO_THEME_FOR_DIALOG", false);
		args.putInt("layoutId", R.layout.date_time_picker_dialog);
		frag.setArguments(args);
		return frag;
	}

	@Override
	public Dialog createDialog(GenericDialogFragment genericDialogFragment, final Bundle args) {
		Dialog dialog = super.createDialog(genericDialogFragment, args);

		// Try to find the day element of the date picker
		int daySpinnerId = Resources.getSystem().getIdentifier("day", "id", "android");

		// getIdentifier returns 0 when the platform has no "day" id; in that case the day spinner
		// simply stays visible.
		if (daySpinnerId != 0) {
			// datePicker and validateButton are only usable after super.createDialog has run,
			// which is why that call comes first.
			View daySpinner = datePicker.findViewById(daySpinnerId);
			if (daySpinner != null) {
				daySpinner.setVisibility(View.GONE);
			}
		}
		// A view keeps one click listener, so this one replaces any listener the parent set on
		// validateButton.
		validateButton.setOnClickListener(v -> {
			month = datePicker.getMonth();
			year = datePicker.getYear();

			Calendar calendar = Calendar.getInstance();
			// DatePicker and Calendar both count months from 0, so the month passes straight
			// through; picking the third month gives 2 here.
			calendar.set(year, month, 14, 0, 0, 0);
			setValues(calendar.getTime());
			this.getDialog().dismiss();
		});
		return dialog;
	}
}
