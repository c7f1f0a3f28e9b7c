/*
 * A dialog that asks the user to describe an issue and hands the typed text to the host's
 * DebugInfoDialogListeners.onConfirmEhrDebug. The confirm button does not close the dialog itself.
 * It runs a Saripaar validator over the two @NotEmpty views, and the validator's callbacks either
 * deliver the text and dismiss, or mark the failing fields. The validator is created in
 * initFragment, so that method must run before createDialog wires the confirm click to it.
 */
package com.mirovan.android.modules.patients;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.AndamanButton;
import com.mirovan.android.common.ui.dialog.GenericDialogFragment;
import com.mirovan.android.common.ui.dialog.GenericDialogFragmentListeners;
import com.mirovan.utils.NullUtils;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.List;

public class DebugInfoDialog extends GenericDialogFragment implements Validator.ValidationListener, GenericDialogFragment.GenericBuilderDialogFragmentListener {

    @BindView(R.id.debug_dialog_textview)
    @NotEmpty(trim = true)
    protected TextView debugDialogTextView;

    @NotEmpty(trim = true)
    @BindView(R.id.debug_dialog_edittext)
    protected EditText debugDialogEditText;

    @BindView(R.id.debug_dialog_button_positive)
    protected AndamanButton positiveButton;

    @BindView(R.id.debug_dialog_button_negative)
    protected AndamanButton negativeButton;

    @BindView(R.id.debug_dialog_title)
    protected TextView debugDialogTitle;

    private Validator validator;

    /**
     * The layout id is put into the caller's own bundle, which then becomes the fragment
     * arguments. The caller must pass a non-null bundle and should not reuse it for another
     * dialog.
     */
    public static DebugInfoDialog newInstance(final Bundle data) {
        final DebugInfoDialog dialog = new DebugInfoDialog();
        data.putInt("layoutId", R.layout.section_patient_debug_info_dialog);
        dialog.setArguments(data);
        return dialog;
    }

    @Override
    public void initFragment(final Bundle savedInstanceState) {
        // getArguments() is non-null here only because newInstance set it. The fragment's tag is
        // stored under the builder-listener key of the base class.
        getArguments().putString("GenericDialogFragment.LISTENER_BUILDER_TAG_ARG", getTag());
        // The validator reads the annotated fields of this object and reports to the two
        // ValidationListener callbacks below.
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    @Override
    public Dialog createDialog(final GenericDialogFragment dialogFragment, final Bundle savedInstanceState) {
        debugDialogTextView.setText(translationsController.getTranslation("pleaseExplainYourIssue"));
        positiveButton.setText(translationsController.getTranslation("button.confirm"));
        // Confirm only starts validation. Dismissal happens in onValidationSucceeded, so a dialog
        // with an empty field stays open.
        positiveButton.setOnClickListener(view -> validator.validate());
        negativeButton.setText(translationsController.getTranslation("button.cancel"));
        negativeButton.setOnClickListener(view -> dialog.cancel());
        setDialog(builder.setView(rootView).create());
        return getDialog();
    }

    @Override
    public void onValidationSucceeded() {
        // When no host implements the listener, the text is dropped but the dialog is still
        // dismissed.
        final DebugInfoDialogListeners listeners =
                getListener(DebugInfoDialogListeners.class);
        if (listeners != null) {
            listeners.onConfirmEhrDebug(debugDialogEditText.getText().toString());
        }
        dismiss();
    }

    @Override
    public void onValidationFailed(final List<ValidationError> errors) {
        // A null error list cannot be matched to fields, so only the generic empty-field toast is
        // shown.
        if (errors == null) {
            logger.toast(translationsController.getTranslation("ipad.empty.field"));
            return;
        }
        // displayed records whether at least one failing view was an EditText that could show an
        // inline error. For example, if only the prompt TextView failed, safeCast yields null,
        // nothing is marked, and the toast is shown instead.
        boolean displayed = false;
        for (final ValidationError error : errors) {
            final EditText v = NullUtils.safeCast(error.getView(), EditText.class);
            if (v != null) {
                displayed = true;
                v.setError(translationsController.getTranslation("ipad.field.mandatory.title"));
            }
        }
        if (!displayed) {
            logger.toast(translationsController.getTranslation("ipad.empty.field"));
        }
    }

    @Override
    public void translateLabels() {
        debugDialogTitle.setText(translationsController.getTranslation("ipad.menu.send.ehr.debug.info"));
    }

    public interface DebugInfoDialogListeners extends GenericDialogFragmentListeners {
        void onConfirmEhrDebug(String debugInfo);
    }
}
