/*
 * Turns the date picker dialog into a two-step picker. If isOnTimePicker is false at creation, the
 * date page appears first; its validate button stores day, month and year, then switches to the
 * time page. showTimePicker hides the date views, sets isOnTimePicker and calls initButtons, which
 * rewires validate and clear for the page now shown. On the time page, validate reads the picker
 * and skip uses midnight. Both then build the date in returnValues, pass it to setValues and
 * dismiss. If isOnTimePicker is already true, the dialog opens straight on the time page.
 */
package com.mirovan.android.modules.patients.encoding;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.dialog.GenericDialogFragment;

import java.util.Calendar;

public class AmiDateTimePickerDialogFragment extends AmiDatePickerDialogFragment {

  /**
   * Same string as the extra key the extra injector reads into isOnTimePicker.
   */
  private static final String IS_ON_TIME_PICKER_ARG = "isOnTimePicker";
  protected int hours = 0;
  protected int minutes = 0;
  /**
   * Selects the page: createDialog, translateLabels and initButtons all branch on it, and
   * showTimePicker sets it to true; nothing in this class sets it back to false.
   */
  protected boolean isOnTimePicker = false;

  public static AmiDateTimePickerDialogFragment newInstance(Bundle bundle) {
    AmiDateTimePickerDialogFragment fragment = new AmiDateTimePickerDialogFragment();
    bundle.putBoolean("USE_HOLO_THEME_FOR_DIALOG", false);
    bundle.putInt("layoutId", R.layout.date_time_picker_dialog);

    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected void setDate(Calendar date) {
    // Keeps the time of the given date so the time page opens on it, for example 14:35 gives hours
    // 14 and minutes 35.
    super.setDate(date);
    this.hours = date.get(Calendar.HOUR_OF_DAY);
    this.minutes = date.get(Calendar.MINUTE);
  }

  @Override
  public void translateLabels() {
    super.translateLabels();
    // The title shows only on the date page, matching showDatePicker and showTimePicker.
    titleView.setVisibility(isOnTimePicker ? View.GONE : View.VISIBLE);
  }

  @Override
  public Dialog createDialog(GenericDialogFragment fragment, Bundle arg) {
    // dialog must be assigned before the page switch, since showTimePicker calls initButtons,
    // which returns early while dialog is null.
    dialog = super.createDialog(fragment, arg);
    if (isOnTimePicker) {
      showTimePicker();
    } else {
      showDatePicker();
    }

    //The old setCurrent functions were deprecated at api level 23, replaced by setHour/setMinute
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
      timePicker.setHour(hours);
      timePicker.setMinute(minutes);
    }
    else{
      timePicker.setCurrentHour(hours);
      timePicker.setCurrentMinute(minutes);
    }

    // Follows the device's 12 or 24 hour setting, whereas AmiTimePickerDialogFragment always uses
    // 24 hours.
    timePicker.setIs24HourView(DateFormat.is24HourFormat(context));
    return dialog;
  }


  @Override
  public void onResume() {
    super.onResume();
    // Buttons are rewired on every resume so their labels and listeners match the page currently
    // shown.
    initButtons();
  }

  public void initButtons() {
    // Returns without touching the buttons until createDialog has assigned dialog.
    if(dialog == null) {
      return;
    }
    if (isOnTimePicker) {
      validateButton.setText(translationsController.getTranslation("button.validate"));
      validateButton.setOnClickListener(view -> {
        //The getCurrent functions are deprecated at api level 23, replaced by getHour/getMinute
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
          hours = timePicker.getHour();
          minutes = timePicker.getMinute();
        }
        else {
          hours = timePicker.getCurrentHour();
          minutes = timePicker.getCurrentMinute();
        }

        returnValues();
      });
    } else {
      validateButton.setText(translationsController.getTranslation("button.next"));
      validateButton.setOnClickListener(view -> {
        // DatePicker months are zero-based like Calendar's, so they pass unchanged to
        // returnValues; March is stored as 2.
        day = datePicker.getDayOfMonth();
        month = datePicker.getMonth();
        year = datePicker.getYear();

        showTimePicker();
      });
    }
    if (isOnTimePicker) {
      clearButton.setText(translationsController.getTranslation("skip"));
      clearButton.setOnClickListener(view -> {
        // Skipping the time yields midnight of the chosen date.
        hours = 0;
        minutes = 0;
        returnValues();
      });
    } else {
      clearButton.setText(translationsController.getTranslation("clear"));
      // Clearing sends a null date to setValues and discards the stored day, month and year.
      clearButton.setOnClickListener(view -> returnClear());
    }
  }

  protected void returnValues() {
    Calendar c = Calendar.getInstance();


    // The calendar starts at the current instant; this call replaces year, month, day, hour,
    // minute and second with the stored values.
    c.set(year, month, day, hours, minutes, 0);
    setValues(c.getTime());

    dismiss();
  }

  public void showDatePicker() {
    titleView.setVisibility(View.VISIBLE);
    datePicker.setVisibility(View.VISIBLE);
    timePicker.setVisibility(View.GONE);
  }

  //WARNING: we assume timePicker is already initialized
  public void showTimePicker() {
    titleView.setVisibility(View.GONE);
    datePicker.setVisibility(View.GONE);
    timePicker.setVisibility(View.VISIBLE);
    isOnTimePicker = true;
    // Swaps validate to read the time and clear to skip, now that isOnTimePicker is true.
    initButtons();
  }
}
