/*
 * Date picker dialog that keeps the chosen date truncated to local midnight, passes it to an
 * optional listener and saves it across state changes under "DATE". That key is the one the extra
 * injector reads back.
 */
package com.mirovan.android.common.ui;

import android.os.Bundle;

import com.mirovan.android.R;
import com.mirovan.android.modules.patients.encoding.AmiDatePickerDialogFragment;

import java.util.Calendar;
import java.util.Date;

public class SimpleDatePickerFragmentDialog extends AmiDatePickerDialogFragment
{
	public static final String DATE_ARG = "DATE";
	protected Date date;
	private static final String IS_SHOWING_ARG = "IS_SHOWING";

	@Override
	protected Date getDate(){
		return date;
	}

	public interface NewDateListener
	{
		public void onNewDate(Date newDate);
	}

	private NewDateListener newDateListener;

	public static SimpleDatePickerFragmentDialog newInstance(Bundle args, NewDateListener newDateListener){
		SimpleDatePickerFragmentDialog dialogFragment = new SimpleDatePickerFragmentDialog();
		// Writes the theme and layout keys into the caller's own Bundle before attaching it as
		// arguments.
		args.putBoolean("USE_HOLO_THEME_FOR_DIALOG", false);
		args.putInt("layoutId", R.layout.date_time_picker_dialog);
		dialogFragment.setArguments(args);
		// The listener lives only in this field and not in the arguments, so a recreated instance
		// has none and setValues then only stores the date.
		dialogFragment.newDateListener = newDateListener;
		return dialogFragment;
	}

	@Override
	public void initFragment(Bundle savedInstanceState){
		super.initFragment(savedInstanceState);
		// A dialog that was showing when state was saved is dismissed on restore rather than shown
		// again.
		if(savedInstanceState!= null && savedInstanceState.getBoolean(IS_SHOWING_ARG, false))
		{
			dismiss();
		}
	}
	@Override
    public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		outState.putSerializable(DATE_ARG, date);
		outState.putBoolean(IS_SHOWING_ARG, dialog != null && dialog.isShowing());
	}

	@Override
	protected void setValues(Date value)
	{
		if(value != null){
			Calendar c = Calendar.getInstance();
			c.setTime(value);
			// Example: a value at 14:37:12.500 becomes 00:00:00.000 on the same day in the default
			// time zone.
			c.set(Calendar.HOUR_OF_DAY, 0);
			c.set(Calendar.MINUTE, 0);
			c.set(Calendar.SECOND, 0);
			c.set(Calendar.MILLISECOND, 0);
			value = c.getTime();
		}
		logger.logDebug(String.format("Returning %s", value), this.getClass());
		date = value;
		if(newDateListener != null) {
			newDateListener.onNewDate(value);
		}
	}
}
