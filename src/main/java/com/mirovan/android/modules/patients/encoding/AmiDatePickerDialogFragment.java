/*
 * Shows a date picker for one coded item and writes the chosen date back as ISO-formatted text, or
 * as an empty string on clear. initFieldsFromArgs loads the tami and the existing item with the
 * controller that matches the tami's class type. initFragment presets year, month and day from
 * that item's date, or from today, and createDialog pushes them into the picker. Validate,
 * onDateSet and clear all end in setValues, which finds the listener fragment, hands the value to
 * the encoding controller, keeps the returned item and triggers the callback. The fired and locked
 * flags stop a repeated or post-cancel onDateSet from saving.
 */
package com.mirovan.android.modules.patients.encoding;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.mirovan.android.R;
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

public class AmiDatePickerDialogFragment extends GenericDialogFragment implements DatePickerDialog.OnDateSetListener, GenericDialogFragment.GenericBuilderDialogFragmentListener {

    /**
     * Argument keys read in initFieldsFromArgs.
     */
    public static final String TAMI_KEY = "tami";

    public static final String AMI_UUID_KEY = "ami_uuid";

    @Inject
    protected EncodingController encodingController;

    @Inject
    protected QualifierController qualifierController;

    @Inject
    protected AmiBaseController amiBaseController;

    @Inject
    protected AmiRefController amiRefController;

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
    @BindView(R.id.date_title)
    protected TextView titleView;

    /**
     * Item being edited. It is replaced by whatever createOrUpdateAmi returns, so a later save
     * from the same dialog works on that item.
     */
    protected AbstractTami tami;
    protected AMI ami;
    /**
     * Preset shown in the picker; month is zero-based as in Calendar and DatePicker.
     */
    protected int year;
    protected int month;
    protected int day;
    /**
     * fired flips on each onDateSet, so every second consecutive call is ignored; locked is set by
     * cancel and makes onDateSet do nothing.
     */
    protected boolean fired;
    protected boolean locked;

    /**
     * Writes the theme flag and the date-time layout id into the caller's own Bundle before
     * attaching it as arguments.
     */
    public static AmiDatePickerDialogFragment newInstance(@NonNull Bundle args) {
        AmiDatePickerDialogFragment amiDatePickerDialogFragment = new AmiDatePickerDialogFragment();

        args.putBoolean("USE_HOLO_THEME_FOR_DIALOG", false);
        // set dialog layout
        args.putInt("layoutId", R.layout.date_time_picker_dialog);

        amiDatePickerDialogFragment.setArguments(args);

        return amiDatePickerDialogFragment;
    }

    @Override
    public void initFragment(Bundle args) {
        super.initFragment(args);

        getArguments().putString("GenericDialogFragment.LISTENER_BUILDER_TAG_ARG", getTag());

        // Both flags are reset and the date is preset each time the fragment initializes; with no
        // stored date the preset stays today's date.
        this.fired = false;
        Calendar calendar = Calendar.getInstance();
        Date date = this.getDate();
        if (date != null) {
            calendar.setTime(date);
        }
        this.setDate(calendar);
        this.locked = false;
    }

    protected Date getDate() {
        // Returns null when there is no item or its value is empty; a reference is parsed from its
        // raw stored value instead of getValue().
        if (this.ami == null || NullUtils.isValueEmpty(this.ami)) {
            return null;
        }
        if (this.ami instanceof AmiRef) {
            AmiRef ref = (AmiRef) this.ami;
            return DateUtils.safelyParseServerFormatDate(this.amiRefController.getRawValue(ref), logger);
        }
        return DateUtils.safelyParseServerFormatDate(this.ami.getValue(), logger);
    }

    protected void setDate(Calendar date) {
        this.year = date.get(Calendar.YEAR);
        this.month = date.get(Calendar.MONTH);
        this.day = date.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    public void initControllers() {
        super.initControllers();
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
    }

    @Override
    public void translateLabels() {
        // The title is the translation of the tami itself.
        this.titleView.setText(translationsController.getTranslation(this.tami));
    }

    @Override
    public Dialog createDialog(GenericDialogFragment dialog, Bundle savedInstanceState) {

        this.dialog = builder.setView(this.rootView).setCancelable(false).create();

        this.validateButton.setText(translationsController.getTranslation("button.ok"));
        // Reads the picker directly rather than waiting for onDateSet and sets the time to
        // midnight; for example, picking 5 March saves 5 March at 00:00:00 local time.
        this.validateButton.setOnClickListener(v ->    {
                                                               this.day = this.datePicker.getDayOfMonth();
                                                               this.month = this.datePicker.getMonth();
                                                               this.year = this.datePicker.getYear();
                                                               Calendar calendar = Calendar.getInstance();
                                                               calendar.set(this.year, this.month, this.day, 0, 0, 0);
                                                               setValues(calendar.getTime());
                                                               getDialog().dismiss();
                                                           }
        );
        this.clearButton.setText(translationsController.getTranslation("clear"));
        this.clearButton.setOnClickListener(v -> returnClear());
        this.cancelButton.setText(translationsController.getTranslation("button.cancel"));
        // Cancel sets locked first so that a date callback during dismissal is ignored, then posts
        // the dismissal to run on a later turn of the main looper.
        this.cancelButton.setOnClickListener(v -> {this.locked = true;
                                                       new Handler(getDialog().getContext().getMainLooper()).post(() -> getDialog().dismiss()); // TODO: find a better way to dismiss
                                                   }
        );

        // Shows the preset that initFragment computed.
        this.datePicker.updateDate(this.year, this.month, this.day);

        return this.dialog;
    }


    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        if (this.locked) {
            return;
        }

        // workaround: onDateSet may be called twice, the second call is ignored
        if (this.fired) {
            logger.logDebug("Double fire occurred. Silently returning", getClass());
            this.fired = false;
            return;
        }
        this.fired = true;
        //end workaround

        Calendar calendar = Calendar.getInstance();
        // Unlike validate, this keeps the current time of day taken from Calendar.getInstance().
        calendar.set(year, month, day);
        this.setValues(calendar.getTime());
    }

    /**
     * Sends null, which listenerSpecificCallback turns into an empty string, then closes the
     * dialog.
     */
    protected void returnClear() {
        this.setValues(null);
        this.dismiss();
    }

    /**
     * Does nothing without a tami. An AmiBaseFragment listener is redirected to its details
     * fragment, and any other NewAmiValueListener gets the value directly; anything else,
     * including null, is only logged as a warning.
     */
    protected void setValues(Date date) {
        logger.logDebug(String.format("Returning %s", date), getClass());
        Fragment listenerSpecificFragment;
        if (this.tami != null) {
            listenerSpecificFragment = getListener(Fragment.class);
        } else {
            return;
        }

        if (listenerSpecificFragment instanceof AmiBaseFragment) {
            AmiBaseFragment amiBaseFragment = (AmiBaseFragment) listenerSpecificFragment;
            listenerSpecificCallback(amiBaseFragment.getAmiBaseDetailsFragment(), date);
        } else if (listenerSpecificFragment instanceof NewAmiValueListener) {
            listenerSpecificCallback((NewAmiValueListener) listenerSpecificFragment, date);
        } else {
            logger.logWarning(new NoSuchMethodError(String.format("Warning: listenerSpecificFragment from AmiDatePickerDialogFragment not overridden for tag %s. Args: %s", listenerSpecificFragment == null ? "(null)" : listenerSpecificFragment.getTag(), this.listenersToString())), getClass());
        }

    }

    /**
     * Turns date into ISO text, or "" for null, then stores what createOrUpdateAmi returns in ami
     * before triggering the callback with it.
     */
    private void listenerSpecificCallback(NewAmiValueListener listenerSpecificFragment, Date date) {
        if (listenerSpecificFragment == null) {
            return;
        }

        NewAmiValueListener listener = NullUtils.safeCast(listenerSpecificFragment, NewAmiValueListener.class);
        if (listener == null) {
            return;
        }
        String value = date != null ? DateUtils.isoFormatDate(date) : "";

        this.ami = encodingController.createOrUpdateAmi(value, this.ami, this.tami, listener);
        this.triggerCallback(this.ami);
    }

    @Override
    public void initFieldsFromArgs(Bundle args) {
        super.initFieldsFromArgs(args);

        this.tami = (AbstractTami) args.getSerializable(TAMI_KEY);
        String amiId = args.getString(AMI_UUID_KEY, "");
        if (amiId != null) {
            switch (this.tami.getClassType()) {
                case QUALIFIER:
                    this.ami = this.qualifierController.queryForId(amiId);
                    break;
                case AMIBASE:
                case AMISET:
                    this.ami = this.amiBaseController.queryForId(amiId);
                    break;
                case AMIREF:
                    this.ami = this.amiRefController.queryForId(amiId);
                    break;
                default:
                    logger.logError(new NotImplementedException(String.format("Tami not handled for DatePickerDialog: %s", this.tami)), getClass());
                    break;
            }
        }
    }
}
