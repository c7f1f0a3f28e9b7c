/*
 * Connects DoctorOrPatientFragment's layout views to its fields and its Next button to
 * onNextPressed, and unbind undoes all of it. The constructor looks up every view in source by id
 * and fails if any view is absent or of the wrong type. unbind clears the references and the click
 * listener in one pass.
 */
package com.mirovan.android.modules.signin.registration;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovan.android.R;

public class DoctorOrPatientFragment_ViewBinding implements Unbinder {
  private DoctorOrPatientFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view the constructor set it
   * on.
   */
  private View boundNextButtonView;

  public DoctorOrPatientFragment_ViewBinding(final DoctorOrPatientFragment target, View source) {
    this.target = target;

    target.titleTxtView = Utils.findRequiredViewAsType(source, R.id.doctor_or_patient_login_or_register_text, "field 'titleTxtView'", TextView.class);
    target.doctorOrPatientTitleTxtView = Utils.findRequiredViewAsType(source, R.id.doctor_or_patient_doctor_or_patient_title_view, "field 'doctorOrPatientTitleTxtView'", TextView.class);
    View view;
    // The description names both the field and the method, so a missing view reports both in its
    // error.
    view = Utils.findRequiredView(source, R.id.doctor_or_patient_next_button, "field 'nextButton' and method 'onNextPressed'");
    target.nextButton = Utils.castView(view, R.id.doctor_or_patient_next_button, "field 'nextButton'", Button.class);
    boundNextButtonView = view;
    // DebouncingOnClickListener filters rapid repeated taps, so a quick burst of clicks does not
    // each reach onNextPressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNextPressed();
      }
    });
    target.doctorRadioButton = Utils.findRequiredViewAsType(source, R.id.doctor_radio_button, "field 'doctorRadioButton'", RadioButton.class);
    target.patientRadioButton = Utils.findRequiredViewAsType(source, R.id.patient_radio_button, "field 'patientRadioButton'", RadioButton.class);
    target.doctorTxtView = Utils.findRequiredViewAsType(source, R.id.doctor_or_patient_doctor_txtview, "field 'doctorTxtView'", TextView.class);
    target.patientTxtView = Utils.findRequiredViewAsType(source, R.id.doctor_or_patient_patient_txtview, "field 'patientTxtView'", TextView.class);
  }

  @Override
  public void unbind() {
    DoctorOrPatientFragment target = this.target;
    // Clearing target first makes a second unbind call fail with this exception instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxtView = null;
    target.doctorOrPatientTitleTxtView = null;
    target.nextButton = null;
    target.doctorRadioButton = null;
    target.patientRadioButton = null;
    target.doctorTxtView = null;
    target.patientTxtView = null;

    // Removing the listener stops the button's anonymous listener, which refers to the fragment,
    // from keeping the fragment reachable.
    boundNextButtonView.setOnClickListener(null);
    boundNextButtonView = null;
  }
}
