/*
 * Butter Knife binding that looks up each view by id in the inflated source and assigns it to the
 * matching AddPatientDialog field. unbind clears those fields again.
 */
package com.mirovan.android.modules.patients.list;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;
import com.google.android.material.textfield.TextInputLayout;

public class AddPatientDialog_ViewBinding implements Unbinder {
  private AddPatientDialog target;

  /**
   * findRequiredViewAsType fails with an exception naming the field when a view is missing or has
   * the wrong type, so the layout must contain all seven ids.
   */
  public AddPatientDialog_ViewBinding(AddPatientDialog target, View source) {
    this.target = target;

    target.firstNameLayout = Utils.findRequiredViewAsType(source, R.id.add_patient_firstname_layout, "field 'firstNameLayout'", TextInputLayout.class);
    target.lastNameLayout = Utils.findRequiredViewAsType(source, R.id.add_patient_lastname_layout, "field 'lastNameLayout'", TextInputLayout.class);
    target.firstNameEditText = Utils.findRequiredViewAsType(source, R.id.add_patient_firstname_box, "field 'firstNameEditText'", EditText.class);
    target.lastNameEditText = Utils.findRequiredViewAsType(source, R.id.add_patient_lastname_box, "field 'lastNameEditText'", EditText.class);
    target.addPatientTitle = Utils.findRequiredViewAsType(source, R.id.add_patient_title, "field 'addPatientTitle'", TextView.class);
    target.acceptButton = Utils.findRequiredViewAsType(source, R.id.section_add_patient_confirm, "field 'acceptButton'", Button.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.section_add_patient_cancel, "field 'cancel'", TextView.class);
  }

  /**
   * Can be called only once. A second call throws because target was already cleared.
   */
  @Override
  public void unbind() {
    AddPatientDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that a repeated unbind is detected by the check
    // above.
    this.target = null;

    target.firstNameLayout = null;
    target.lastNameLayout = null;
    target.firstNameEditText = null;
    target.lastNameEditText = null;
    target.addPatientTitle = null;
    target.acceptButton = null;
    target.cancel = null;
  }
}
