/*
 * Shows a screen where the user chooses doctor or patient and then presses Next, which hands the
 * fragment to a listener. DoctorOrPatientFragment_ViewBinding binds the layout views into the
 * protected fields, and that binding is also what makes those fields reachable from the same
 * package. The two description texts act as extra tap targets for the radio buttons, and
 * translateLabels fills all visible text from translation keys. The listener can read the choice
 * back through the radio button getters.
 */
package com.mirovan.android.modules.signin.registration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.AndamanFragment;

import java.io.Serializable;

public class DoctorOrPatientFragment extends AndamanFragment {

    public static final String DOCTOR_OR_PATIENT_FRAGMENT_TAG = "DOCTOR_OR_PATIENT_FRAGMENT_TAG";

    @BindView(R.id.doctor_or_patient_login_or_register_text)
    protected TextView titleTxtView;

    @BindView(R.id.doctor_or_patient_doctor_or_patient_title_view)
    protected TextView doctorOrPatientTitleTxtView;

    @BindView(R.id.doctor_or_patient_next_button)
    protected Button nextButton;

    @BindView(R.id.doctor_radio_button)
    protected RadioButton doctorRadioButton;

    @BindView(R.id.patient_radio_button)
    protected RadioButton patientRadioButton;

    @BindView(R.id.doctor_or_patient_doctor_txtview)
    protected TextView doctorTxtView;

    @BindView(R.id.doctor_or_patient_patient_txtview)
    protected TextView patientTxtView;

    /**
     * Receives Next presses. It must be set before the user can press Next, because onNextPressed
     * calls it without a null check.
     */
    private DoctorOrPatientListener listener;

    /**
     * Creates the fragment with the given arguments and its layout id.
     *
     * @param args arguments
     * @return the fragment
     */
    public static DoctorOrPatientFragment newInstance(final Bundle args) {
        final DoctorOrPatientFragment fragment = new DoctorOrPatientFragment();
        // Writes the layout id into the caller's bundle, so args must not be null, and the
        // caller's bundle now also carries layoutId.
        args.putInt("layoutId", R.layout.registration_doctor_or_patient);
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(final DoctorOrPatientListener listener) {
        this.listener = listener;
    }

    public RadioButton getDoctorRadioButton() {
        return doctorRadioButton;
    }

    public RadioButton getPatientRadioButton() {
        return patientRadioButton;
    }

    /**
     * The binding class wires this to the button and routes clicks here through a debouncing
     * listener.
     */
    @OnClick (R.id.doctor_or_patient_next_button)
    public void onNextPressed() {
        listener.onNextPressed(this);
    }

    public interface DoctorOrPatientListener extends Serializable {
        void onNextPressed(final DoctorOrPatientFragment doctorOrPatientFragment);
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
    }

    @Override
    public View initFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Tapping a description checks its radio button and unchecks the other one directly, so
        // the two choices stay exclusive when the text is tapped instead of the button.
        doctorTxtView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doctorRadioButton.setChecked(true);
                patientRadioButton.setChecked(false);
            }
        });

        patientTxtView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doctorRadioButton.setChecked(false);
                patientRadioButton.setChecked(true);
            }
        });

        // rootView comes from the base class. The bound fields used above must already be set when
        // this runs, or the listener setup fails on null.
        return rootView;
    }

    @Override
    public void translateLabels() {
        // Each label is looked up by key in translationsController. Every line here also needs the
        // views to be bound already.
        nextButton.setText(translationsController.getTranslation("button.next"));
        getDoctorRadioButton().setText(translationsController.getTranslation("ipad.doctor.choice.title"));
        getPatientRadioButton().setText(translationsController.getTranslation("ipad.patient.choice.title"));
        doctorTxtView.setText(translationsController.getTranslation("ipad.doctor.choice.information"));
        patientTxtView.setText(translationsController.getTranslation("ipad.patient.choice.information"));
        titleTxtView.setText(translationsController.getTranslation("ipad.creation.bt"));
        doctorOrPatientTitleTxtView.setText(translationsController.getTranslation("ipad.doctorOrPatient.title"));
    }

    @Override
    public String getFragmentTag() {
        // Returns the fixed tag the host uses to identify this fragment.
        return DOCTOR_OR_PATIENT_FRAGMENT_TAG;
    }
}
