/*
 * Connects an AmiDatePickerDialogFragment to the six views of its inflated layout and releases
 * them again. The constructor looks up each view by id under the given root view and stores it in
 * the matching fragment field. unbind later clears all six fields.
 */
package com.mirovan.android.modules.patients.encoding;

import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;

public class AmiDatePickerDialogFragment_ViewBinding implements Unbinder {
  private AmiDatePickerDialogFragment target;

  public AmiDatePickerDialogFragment_ViewBinding(AmiDatePickerDialogFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, using the
    // quoted description in its message, so a layout missing any of these ids fails here at bind
    // time.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.date_title, "field 'titleView'", TextView.class);
    target.datePicker = Utils.findRequiredViewAsType(source, R.id.date_picker, "field 'datePicker'", DatePicker.class);
    target.timePicker = Utils.findRequiredViewAsType(source, R.id.time_picker, "field 'timePicker'", TimePicker.class);
    target.validateButton = Utils.findRequiredViewAsType(source, R.id.date_time_picker_dialog_validate, "field 'validateButton'", Button.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.date_time_picker_dialog_cancel, "field 'cancelButton'", TextView.class);
    target.clearButton = Utils.findRequiredViewAsType(source, R.id.date_time_picker_dialog_clear, "field 'clearButton'", TextView.class);
  }

  @Override
  public void unbind() {
    AmiDatePickerDialogFragment target = this.target;
    // The target reference is cleared before the fields, so a second unbind fails on this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.datePicker = null;
    target.timePicker = null;
    target.validateButton = null;
    target.cancelButton = null;
    target.clearButton = null;
  }
}
