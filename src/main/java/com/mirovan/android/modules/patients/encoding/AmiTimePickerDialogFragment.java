/*
 * Lets the user pick a time of day for a value and writes it back to the fragment that opened the
 * dialog. Arguments give the value's tami, an optional uuid of an existing value and an optional
 * position in decimal hours. initFieldsFromArgs loads the existing value through the controller
 * that matches the tami's class type. initFragment takes hour and min from that value, from the
 * position or from the current time, and createDialog shows them on a 24 hour picker. The validate
 * and clear buttons and onTimeSet all end in setValues, which finds the listener fragment, saves
 * the value through encodingController and fires triggerCallback.
 */
package com.mirovan.android.modules.patients.encoding;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.common.ui.dialog.GenericDialogFragment;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiRefController;
import com.mirovan.android.datamodel.controllers.QualifierController;
import com.mirovan.android.library.core.exceptions.NotImplementedException;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.datamodel.interfaces.AMI;
import com.mirovan.android.library.datamodel.interfaces.AmiRef;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami;
import com.mirovan.android.modules.patients.encoding.amibase.AmiBaseFragment;
import com.mirovan.utils.NullUtils;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

public class AmiTimePickerDialogFragment extends GenericDialogFragment
    implements TimePickerDialog.OnTimeSetListener, GenericDialogFragment.GenericBuilderDialogFragmentListener {

  @Inject
  protected AmiBaseController amiBaseController;
  @Inject
  protected AmiRefController amiRefController;
  @Inject
  protected EncodingController encodingController;
  @Inject
  protected QualifierController qualifierController;
  public static final String MODIFICATION_POSITION_ARG = "MODIFICATION_POSITION_ARG";
  public static final String AMI_UUID_KEY = "ami_uuid";
  public static final String TAMI_KEY = "tami";

  /**
   * Read from the arguments; decides which controller loads ami, and setValues does nothing while
   * it is null.
   */
  protected AbstractTami tami;
  /**
   * Value being edited; null when no uuid was given, and replaced by the result of
   * createOrUpdateAmi after each save.
   */
  protected AMI ami;

  @BindView(R.id.date_title)
  protected TextView titleView;
  @BindView(R.id.date_picker)
  protected DatePicker datePicker;
  @BindView(R.id.time_picker)
  protected TimePicker timePicker;

  @BindView(R.id.date_time_picker_dialog_validate)
  protected Button validateButton;
  @BindView(R.id.date_time_picker_dialog_cancel)
  protected TextView cancelButton;
  @BindView(R.id.date_time_picker_dialog_clear)
  protected TextView clearButton;

  /**
   * Toggled by onTimeSet so that only every other call is delivered; initFragment resets it to
   * false.
   */
  protected boolean fired;
  protected int hour;
  protected int min;
  /**
   * Set by the cancel button so onTimeSet does nothing after cancel; initFragment clears it.
   */
  protected boolean locked;

  public static AmiTimePickerDialogFragment newInstance(Bundle bundle) {
    AmiTimePickerDialogFragment fragment = new AmiTimePickerDialogFragment();
    // The keys go into the caller's own bundle, which then becomes this fragment's arguments.
    bundle.putBoolean("USE_HOLO_THEME_FOR_DIALOG", false);
    bundle.putInt("layoutId", R.layout.date_time_picker_dialog);

    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void initFragment(Bundle arg) {
    super.initFragment(arg);
    // Records this dialog's tag in its own arguments under the listener builder tag key.
    getArguments().putString("GenericDialogFragment.LISTENER_BUILDER_TAG_ARG", getTag());
    fired = false;
    Calendar c = Calendar.getInstance();
    Date dateFromAmiBase = getDate();
    // Order of precedence: a parseable stored value wins, then hour and min already set (for
    // example from the position argument), otherwise the current time stays.
    if (dateFromAmiBase != null) {
      c.setTime(dateFromAmiBase);
    } else if (hour != 0 || min != 0 || getArguments().getDouble(MODIFICATION_POSITION_ARG, -1) != -1) {
      // Only hour and minute matter here, since setTime reads nothing else from the calendar.
      c.set(0, 0, 0, hour, min);
    }
    setTime(c);
    locked = false;
  }

  protected Date getDate() {
    // Returns null when there is no value or it is empty, so initFragment falls back to hour, min
    // or now.
    if (ami != null && !NullUtils.isValueEmpty(ami)) {
      if (ami instanceof AmiRef) {
        // The date string of an AmiRef is read through amiRefController instead of getValue.
        return DateUtils.safelyParseServerFormatDate(amiRefController.getRawValue((AmiRef) ami), logger);
      } else {
        return DateUtils.safelyParseServerFormatDate(ami.getValue(), logger);
      }
    }
    return null;
  }

  protected void setTime(Calendar date) {
    // HOUR_OF_DAY runs from 0 to 23, matching the 24 hour picker set up in createDialog.
    this.hour = date.get(Calendar.HOUR_OF_DAY);
    this.min = date.get(Calendar.MINUTE);
  }

  @Override
  public void initControllers() {
    super.initControllers();
    ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent())
        .inject(this);
  }

  @Override
  public void translateLabels() {
    titleView.setText(translationsController.getTranslation(tami));
  }

  @Override
  public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
    if (locked) {
      return;
    }

    // Every second call is swallowed and resets the flag: the first call delivers and sets fired,
    // the second clears it and returns, and the third delivers again.
    if (fired) {
      logger.logDebug("Double fire occurred. Silently returning", getClass());
      fired = false;
      return;
    }

    fired = true;

    // Keeps today's date and the current seconds; only hour and minute are replaced.
    Calendar c = Calendar.getInstance();
    c.set(Calendar.HOUR_OF_DAY, hour);
    c.set(Calendar.MINUTE, min);

    setValues(c.getTime());
  }

  protected void returnClear() {
    // A null date ends up as an empty value string in listenerSpecificCallback.
    setValues(null);
    dismiss();
  }

  protected void setValues(Date complexeDate) {
    logger.logDebug(String.format("Returning %s", complexeDate), getClass());

    // With no tami no value can be built, so the date is only logged.
    if (tami == null) {
      return;
    }

    Fragment listenerFragment = getListener(Fragment.class);

    // An AmiBaseFragment hands the value to its details fragment. Any other AndamanFragment
    // receives it directly. Anything else, including no listener, only logs a warning with its tag
    // and the listeners.
    if (listenerFragment instanceof AmiBaseFragment) {
      AmiBaseFragment frag = (AmiBaseFragment) listenerFragment;
      listenerSpecificCallback(frag.getAmiBaseDetailsFragment(), complexeDate);
    } else if (listenerFragment instanceof AndamanFragment) {
      listenerSpecificCallback((AndamanFragment) listenerFragment, complexeDate);
    } else {
      logger.logWarning(new NoSuchMethodError(
          String.format("Warning: listenerSpecificFragment from AmiDatePickerDialogFragment not overridden for tag %s. Args: %s",
              listenerFragment == null ? "(null)" : listenerFragment.getTag(),
              listenersToString())), getClass());
    }
  }

  private void listenerSpecificCallback(AndamanFragment listenerFragment, Date complexeDate) {
    if (listenerFragment == null) {
      return;
    }
    // When safeCast gives null, nothing is saved and no callback fires.
    NewAmiValueListener listener = NullUtils.safeCast(listenerFragment, NewAmiValueListener.class);
    if (listener == null) {
      return;
    }
    String date = "";
    if (complexeDate != null) {
      date = DateUtils.isoFormatDate(complexeDate);
    }

    // Keeping the returned value means a later save in this dialog passes it back as the existing
    // value.
    this.ami = encodingController.createOrUpdateAmi(date, ami, tami, listener);

    triggerCallback(this.ami);
  }

  @Override
  public void initFieldsFromArgs(Bundle args) {
    super.initFieldsFromArgs(args);
    tami = (AbstractTami) args.getSerializable(TAMI_KEY);
    String null_uuid = args.getString(AMI_UUID_KEY, null);
    if (null_uuid != null) {
      // AMIBASE and AMISET both load through amiBaseController; any other type logs an error and
      // leaves ami null.
      switch (tami.getClassType()) {
        case AMIBASE:
        case AMISET:
          ami = amiBaseController.queryForId(null_uuid);
          break;
        case AMIREF:
          ami = amiRefController.queryForId(null_uuid);
          break;
        case QUALIFIER:
          ami = qualifierController.queryForId(null_uuid);
          break;
        default:
          logger.logError(new NotImplementedException(String.format("Tami not handled for DatePickerDialog: %s", tami)), getClass());
          break;
      }
    }
    // -1 marks an absent position.
    double position = args.getDouble(MODIFICATION_POSITION_ARG, -1);
    if (position != -1) {
      hour = (int) position;
      // The position is in decimal hours: 14.5 gives hour 14 and min round(0.5 × 60) = 30, and
      // 9.25 gives hour 9 and min 15.
      min = (int) Math.round((position - hour) * 60);
    }
  }

  @Override
  public Dialog createDialog(GenericDialogFragment fragment, Bundle arg) {
    // Not cancelable, so the back key or a touch outside leaves it open; only the buttons close
    // it.
    this.dialog = this.builder.setView(rootView)
        .setCancelable(false)
        .create();

    timePicker.setVisibility(View.VISIBLE);
    timePicker.setIs24HourView(true);
    datePicker.setVisibility(View.GONE);
    validateButton.setText(translationsController.getTranslation("button.ok"));
    // Reads the picker with the getter pair for the running API level, then saves today's date at
    // that hour and minute.
    validateButton.setOnClickListener(view -> {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        hour = timePicker.getHour();
        min = timePicker.getMinute();
      } else {
        hour = timePicker.getCurrentHour();
        min = timePicker.getCurrentMinute();
      }

      Calendar c = Calendar.getInstance();
      c.set(Calendar.HOUR_OF_DAY, hour);
      c.set(Calendar.MINUTE, min);

      setValues(c.getTime());

      getDialog().dismiss();
    });

    clearButton.setText(translationsController.getTranslation("clear"));
    clearButton.setOnClickListener(view -> returnClear());

    cancelButton.setText(translationsController.getTranslation("button.cancel"));
    cancelButton.setOnClickListener(view -> {
      // locked is set before the dismissal is posted to the dialog's main looper, so any onTimeSet
      // arriving after cancel is ignored.
      locked = true;
      new Handler(getDialog().getContext().getMainLooper()).post(() -> getDialog().dismiss());
    });

    //WARNING: the timePicker hour/min getters and setters depend on the api level
    //on 23, they changed the name for setCurrent<Hour/Minute> to <Hour/Minute>
    //and getCurrent<Hour/Minute> to get<Hour/Minute>
    //thus the check around them.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      // The picker is set after the listeners, from the hour and min that initFragment prepared.
      timePicker.setHour(hour);
      timePicker.setMinute(min);
    } else {
      timePicker.setCurrentHour(hour);
      timePicker.setCurrentMinute(min);
    }

    return this.dialog;
  }


}
