/*
 * Confirmation dialog for archiving or deleting the patient at a list position. The action,
 * position and archived fields are filled from the arguments through the extras injector.
 * initFieldsFromArgs picks the title and message for the action. createDialog wires the positive
 * button to report archive or delete, and the negative button to report cancellation; both buttons
 * dismiss the dialog. Cancel, pause and resume are also forwarded to the listener with the same
 * position.
 */
package com.mirovan.android.modules.patients.list;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.dialog.GenericDialogFragment;
import com.mirovan.android.common.ui.dialog.GenericDialogFragmentListeners;
import com.mirovan.android.common.ui.dialog.SimpleDialog;
import com.mirovan.android.library.layout.AndamanImageView;
import com.mirovan.utils.NullUtils;

public class ArchiveOrDeletePatientDialog extends SimpleDialog {

    public static final String ACTION_ARCHIVE = "ACTION_ARCHIVE";
    public static final String ACTION_DELETE = "ACTION_DELETE";
    /**
     * The archived, action and position keys match the extra names read by the extras injector.
     */
    public static final String ARCHIVE_OR_DELETE_PATIENT_ARCHIVED_ARG = "archive_or_delete_patient_archived";
    public static final String ARCHIVE_OR_DELETE_PATIENT_ACTION = "archive_or_delete_action";
    public static final String ARCHIVE_OR_DELETE_PATIENT_POSITION_ARG = "archive_or_delete_patient_position";
    /**
     * An optional argument. When present, it replaces the default translated message for either
     * action.
     */
    public static final String ARCHIVE_OR_DELETE_PATIENT_TEXT_ARG = "archive_or_delete_patient_text";
    public static final String ARCHIVE_OR_DELETE_PATIENT_WARNING_ARG = "archive_or_delete_warning";

    /**
     * Stays null unless the action extra is supplied. An unrecognised action gets no title or
     * text, and its positive button only dismisses the dialog.
     */
    protected String action;
    /**
     * Remains -1 when no position extra was given, and that value is still passed to every
     * listener callback.
     */
    protected int position = -1;
    protected boolean archived = false;
    private String title;
    private String text;

    @BindView(R.id.dialog_icon)
    AndamanImageView dialogIcon;
    @BindView(R.id.dialog_message)
    TextView messageTextView;
    @BindView(R.id.dialog_title)
    TextView titleTxtView;

    public interface ArchivePatientDialogListeners extends GenericDialogFragmentListeners {
        void onPatientArchived(ArchiveOrDeletePatientDialog dialog, int position);

        void onPatientDelete(ArchiveOrDeletePatientDialog dialog, int position);

        void onArchiveCancelled(ArchiveOrDeletePatientDialog dialog, int position);


        void onArchivePause(ArchiveOrDeletePatientDialog dialog, int position);

        void onArchiveResume(ArchiveOrDeletePatientDialog dialog, int position);
    }

    public static ArchiveOrDeletePatientDialog newInstance(Bundle bundle) {

        ArchiveOrDeletePatientDialog fragment = new ArchiveOrDeletePatientDialog();
        bundle.putInt("layoutId", R.layout.andaman_dialog);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initFieldsFromArgs(Bundle bundle) {
        super.initFieldsFromArgs(bundle);

        // Archive wording depends on archived. For example, with action ACTION_ARCHIVE, archived
        // true and no text argument, the message becomes the "ipad.list.unarchive" translation.
        // Bundle.getString returns the default only when the key is absent or null, so both
        // translations are still looked up.
        if (ACTION_ARCHIVE.equals(action)) {
            text = bundle.getString(ARCHIVE_OR_DELETE_PATIENT_TEXT_ARG, (archived) ? translationsController.getTranslation("ipad.list.unarchive") : translationsController.getTranslation("menu.archive"));
            title = (translationsController.getTranslation("ipad.patient.delete.warning.title"));
        } else if (ACTION_DELETE.equals(action)) {
            text = bundle.getString(ARCHIVE_OR_DELETE_PATIENT_TEXT_ARG, (translationsController.getTranslation("deleteEhr")));
            title = (translationsController.getTranslation("warning"));
        }
    }

    @Override
    public Dialog createDialog(GenericDialogFragment fragment, Bundle savedInstanceState) {

        // safeCast yields null when the resolved listener does not implement
        // ArchivePatientDialogListeners. Every callback below is guarded against that null.
        final ArchivePatientDialogListeners archivePatientDialogListener = NullUtils.safeCast(getListener(ArchivePatientDialogListeners.class, true), ArchivePatientDialogListeners.class);

        // POSITIVE BUTTON
        positiveButton.setVisibility(View.VISIBLE);
        positiveButton.setText(positiveText);
        positiveButton.setOnClickListener(view -> {
            // An action can equal at most one of the two constants, so at most one of these
            // callbacks fires before the dismiss.
            if (archivePatientDialogListener != null && ACTION_ARCHIVE.equals(action)) {
                archivePatientDialogListener.onPatientArchived(ArchiveOrDeletePatientDialog.this, position);
            }
            if (archivePatientDialogListener != null && ACTION_DELETE.equals(action)) {
                archivePatientDialogListener.onPatientDelete(ArchiveOrDeletePatientDialog.this, position);
            }
            ArchiveOrDeletePatientDialog.this.dismiss();
        });

        negativeButton.setVisibility(View.VISIBLE);
        negativeButton.setText(translationsController.getTranslation("button.cancel"));
        // dismiss() does not trigger onCancel, so this path reports onArchiveCancelled exactly
        // once.
        negativeButton.setOnClickListener(view -> {
            if (archivePatientDialogListener != null) {
                archivePatientDialogListener.onArchiveCancelled(ArchiveOrDeletePatientDialog.this, position);
            }
            ArchiveOrDeletePatientDialog.this.dismiss();
        });

        // The dialog is built after the buttons are wired. The title, message and icon views all
        // belong to rootView, so they can still be filled afterwards.
        setDialog(builder.setView(rootView).create());

        // Fill the view
        if (NullUtils.isStringNotEmpty(title)) {
            titleTxtView.setText(title);
            titleTxtView.setVisibility(View.VISIBLE);
        }
        if (NullUtils.isStringNotEmpty(text)) {
            messageTextView.setText(text);
            messageTextView.setVisibility(View.VISIBLE);
        }
        // Setting the conf
        setIcon();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.dialogbg);
        }

        return getDialog();
    }

    /**
     * A cancel by back press or outside touch reports onArchiveCancelled, the same callback the
     * negative button uses.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        final ArchivePatientDialogListeners listener = getListener(ArchivePatientDialogListeners.class, true);
        if (listener != null) {
            listener.onArchiveCancelled(this, position);
        }
    }

    /**
     * Pause and resume are forwarded with the position so the listener can track the dialog's
     * lifecycle.
     */
    @Override
    public void onPause() {
        super.onPause();
        final ArchivePatientDialogListeners listener = getListener(ArchivePatientDialogListeners.class, true);
        if (listener != null) {
            listener.onArchivePause(this, position);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        final ArchivePatientDialogListeners listener = getListener(ArchivePatientDialogListeners.class, true);
        if (listener != null) {
            listener.onArchiveResume(this, position);
        }
    }

    public boolean isArchived() {
        return archived;
    }
}
