/*
 * Wires the registration form's fifteen view fields to the views of an inflated layout, and later
 * clears them. The constructor looks each field up by resource id in the source view with
 * Utils.findRequiredViewAsType, which fails with an exception if the id is absent or the view
 * cannot be cast to the field's type. The quoted field name is used in that error message.
 * unbind() nulls the same fields and can be called only once per binding. A field added to the
 * fragment must be added in both places.
 */
package com.mirovan.android.modules.signin.registration;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;
import com.mirovan.android.library.layout.AndamanUrlClickableTextView;

public class RegistrationFormFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind() runs; null afterwards, and that null is what
   * unbind() checks to detect a second call.
   */
  private RegistrationFormFragment target;

  public RegistrationFormFragment_ViewBinding(RegistrationFormFragment target, View source) {
    this.target = target;

    target.firstNameEditText = Utils.findRequiredViewAsType(source, R.id.registration_firstname_box, "field 'firstNameEditText'", EditText.class);
    target.lastNameEditText = Utils.findRequiredViewAsType(source, R.id.registration_lastname_box, "field 'lastNameEditText'", EditText.class);
    // A constraint-layout Group is a helper that toggles the visibility of the views it
    // references, so this field reaches several form rows through one object.
    target.doctorFunctionLayout = Utils.findRequiredViewAsType(source, R.id.registration_doctor_function_group, "field 'doctorFunctionLayout'", Group.class);
    target.doctorFunctionMultiSelect = Utils.findRequiredViewAsType(source, R.id.registration_doctor_function_multi_select, "field 'doctorFunctionMultiSelect'", EditText.class);
    target.countrySpinner = Utils.findRequiredViewAsType(source, R.id.registration_country_spinner, "field 'countrySpinner'", Spinner.class);
    target.stateSpinner = Utils.findRequiredViewAsType(source, R.id.registration_state_spinner, "field 'stateSpinner'", Spinner.class);
    target.townEditText = Utils.findRequiredViewAsType(source, R.id.registration_town_box, "field 'townEditText'", EditText.class);
    target.sexSpinner = Utils.findRequiredViewAsType(source, R.id.registration_sex_spinner, "field 'sexSpinner'", Spinner.class);
    target.registerButton = Utils.findRequiredViewAsType(source, R.id.register_button, "field 'registerButton'", Button.class);
    target.registerProgressBar = Utils.findRequiredViewAsType(source, R.id.register_form_progress_bar, "field 'registerProgressBar'", ProgressBar.class);
    target.newsletterCheckBox = Utils.findRequiredViewAsType(source, R.id.newsletter_checkBox, "field 'newsletterCheckBox'", CheckBox.class);
    target.newsletterCheckBoxText = Utils.findRequiredViewAsType(source, R.id.newsletter_checkBox_text, "field 'newsletterCheckBoxText'", TextView.class);
    target.privacyPolicyCheckBox = Utils.findRequiredViewAsType(source, R.id.privacy_policy_checkBox, "field 'privacyPolicyCheckBox'", CheckBox.class);
    // The layout must declare this id with AndamanUrlClickableTextView or a subclass; a plain
    // TextView there makes the cast fail at bind time.
    target.privacyPolicyCheckBoxText = Utils.findRequiredViewAsType(source, R.id.privacy_policy_checkBox_text, "field 'privacyPolicyCheckBoxText'", AndamanUrlClickableTextView.class);
    target.registerTxtView = Utils.findRequiredViewAsType(source, R.id.connection_register_text, "field 'registerTxtView'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before the views are nulled, so a
    // repeated unbind() reaches the null check and throws instead of nulling twice.
    RegistrationFormFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields set in the constructor, so the fragment holds no view references
    // once its views are gone.
    target.firstNameEditText = null;
    target.lastNameEditText = null;
    target.doctorFunctionLayout = null;
    target.doctorFunctionMultiSelect = null;
    target.countrySpinner = null;
    target.stateSpinner = null;
    target.townEditText = null;
    target.sexSpinner = null;
    target.registerButton = null;
    target.registerProgressBar = null;
    target.newsletterCheckBox = null;
    target.newsletterCheckBoxText = null;
    target.privacyPolicyCheckBox = null;
    target.privacyPolicyCheckBoxText = null;
    target.registerTxtView = null;
  }
}
