/*
 * Dialog fragment that asks for a patient's first and last name. A Saripaar Validator checks both
 * @NotEmpty fields when the accept button is pressed. Success passes both strings to the
 * AddPatientDialogListeners listener and dismisses the dialog. Failure marks each failing EditText
 * with a translated message, or shows a toast instead. All labels come from
 * translationsController, and cancel only notifies the listener.
 */
package com.mirovan.android.modules.patients.list;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.dialog.GenericDialogFragment;
import com.mirovan.android.common.ui.dialog.GenericDialogFragmentListeners;
import com.mirovan.android.util.ViewUtils;
import com.mirovan.utils.NullUtils;
import com.google.android.material.textfield.TextInputLayout;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.List;

/**
 * Dialog to add new patients.
 */
public class AddPatientDialog extends GenericDialogFragment implements Validator.ValidationListener, GenericDialogFragment.GenericBuilderDialogFragmentListener {

    @BindView(R.id.add_patient_firstname_layout)
    protected TextInputLayout firstNameLayout;
    @BindView(R.id.add_patient_lastname_layout)
    protected TextInputLayout lastNameLayout;

    /**
     * Because trim is true, a name made only of spaces fails validation.
     */
    @BindView(R.id.add_patient_firstname_box)
    @NotEmpty(trim = true)
    protected EditText firstNameEditText;

    @BindView(R.id.add_patient_lastname_box)
    @NotEmpty(trim = true)
    protected EditText lastNameEditText;

    @BindView(R.id.add_patient_title)
    protected TextView addPatientTitle;

    @BindView(R.id.section_add_patient_confirm)
    protected Button acceptButton;

    @BindView(R.id.section_add_patient_cancel)
    protected TextView cancel;

    private Validator validator;

    public interface AddPatientDialogListeners extends GenericDialogFragmentListeners {
        void onPatientCreated(AddPatientDialog dialog, String firstName, String lastName);

        void onCreationCancelled(AddPatientDialog dialog);
    }

    /**
     * Adds the layout id to the caller's bundle, which must be non-null, and uses that bundle as
     * the fragment's arguments.
     */
    public static AddPatientDialog newInstance(Bundle bundle) {

        AddPatientDialog fragment = new AddPatientDialog();
        bundle.putInt("layoutId", R.layout.sections_patients_add_patient_dialog);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Stores this fragment's tag in its own arguments under the listener-builder key. This
        // requires that arguments were set, as newInstance does.
        args.putString("GenericDialogFragment.LISTENER_BUILDER_TAG_ARG", getTag());
        // The Validator checks this fragment's annotated fields and reports the outcome through
        // onValidationSucceeded or onValidationFailed.
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    @Override
    public void translateLabels() {
        firstNameLayout.setHint(translationsController.getTranslation("ipad.firstName.label"));
        lastNameLayout.setHint(translationsController.getTranslation("ipad.lastName.label"));
        addPatientTitle.setText(translationsController.getTranslation("menu.add.ehr"));
    }

    @Override
    public Dialog createDialog(GenericDialogFragment fragment, Bundle savedInstanceState) {
        setDialog(builder.setView(rootView).create());
        acceptButton.setText(translationsController.getTranslation("button.confirm"));
        cancel.setText(translationsController.getTranslation("button.cancel"));
        // Cancel only notifies the listener and does not dismiss the dialog here.
        cancel.setOnClickListener(v -> {
            final AddPatientDialogListeners listener = getListener(AddPatientDialogListeners.class);
            if (listener != null) {
                listener.onCreationCancelled(AddPatientDialog.this);
            }
        });
        // The accept listener is attached once the dialog is shown, and the keyboard is opened on
        // the first-name box.
        addOnShowListener(dialog -> {
            acceptButton.setOnClickListener(v -> validator.validate());
            ViewUtils.openSoftKeyboard(firstNameEditText, getContext());
        });
        return getDialog();
    }

    @Override
    public void onValidationSucceeded() {
        final AddPatientDialogListeners listener = getListener(AddPatientDialogListeners.class);
        if (listener != null) {
            // The raw text is passed on without trimming, so surrounding spaces reach the
            // listener.
            listener.onPatientCreated(AddPatientDialog.this, firstNameEditText.getText().toString(), lastNameEditText.getText().toString());
        }
        dismiss();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // With no error list there is no field to mark, so a generic toast is shown instead.
        if (errors == null) {
            logger.toast(translationsController.getTranslation("ipad.empty.field"));
            return;
        }
        // Tracks whether any error was attached to an EditText. If none was, for example because
        // every failing view had another type, the generic toast is shown as a fallback.
        boolean errorSet = false;
        for (final ValidationError error : errors) {
            final EditText errorPart = NullUtils.safeCast(error.getView(), EditText.class);
            if (errorPart != null) {
                errorSet = true;
                errorPart.setError(translationsController.getTranslation("ipad.field.mandatory.title"));
            }
        }
        if (!errorSet) {
            logger.toast(translationsController.getTranslation("ipad.empty.field"));
        }
    }
}
