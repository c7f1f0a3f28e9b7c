/*
 * A confirmation dialog showing a title and message with confirm and cancel buttons. It reports
 * the user's choice to ArchiveRuleDialogListeners together with the rule position, rule uuid and
 * an opaque Serializable extra. The action string decides whether confirm calls onRuleArchived or
 * onRuleReset; any other value calls neither. The fields come from the arguments bundle through
 * the generated extra injector, and newInstance adds the layout id. Cancel, pause and resume are
 * also forwarded to the listener found by getListener.
 */
package com.mirovan.android.modules.circleoftrust;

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

import java.io.Serializable;

public class ArchiveOrResetRuleDialog extends SimpleDialog {

    public static final String ARCHIVE_OR_RESET_RULE_POSITION_ARG = "archive_or_reset_rule_position";
    public static final String ARCHIVE_OR_RESET_RULE_UUID_ARG = "archive_or_reset_rule_uuid";
    public static final String ARCHIVE_OR_RESET_RULE_ARCHIVED_ARG = "archive_or_reset_rule_archived";
    public static final String ARCHIVE_OR_RESET_RULE_TITLE_ARG = "archive_or_reset_rule_title";
    public static final String ARCHIVE_OR_RESET_RULE_MESSAGE_ARG = "archive_or_reset_rule_message";
    public static final String ARCHIVE_OR_RESET_RULE_ACTION = "archive_or_reset_rule_action";
    public static final String ARCHIVE_OR_RESET_RULE_EXTRA_ARG = "archive_or_reset_rule_extra";

    public static final String ACTION_ARCHIVE = "archive";
    public static final String ACTION_RESET = "reset";

    /**
     * These fields are filled by ArchiveOrResetRuleDialog$$ExtraInjector from the matching keys;
     * they are not private so that injector, in the same package, can assign them.
     */
    protected int position;

    protected String ruleUuid;

    protected String action;

    protected Serializable extra;

    protected boolean archived = false;

    protected String text;

    protected String message;

    @BindView(R.id.dialog_title)
    TextView titleTxtView;

    @BindView(R.id.dialog_message)
    TextView messageTextView;

    @BindView(R.id.dialog_icon)
    AndamanImageView dialogIcon;

    /**
     * Set directly by newInstance; if it is still null when createDialog runs, it is looked up
     * through getListener instead.
     */
    private ArchiveRuleDialogListeners archiveRuleDialogListeners;


    public interface ArchiveRuleDialogListeners extends GenericDialogFragmentListeners {

        void onRuleArchived(ArchiveOrResetRuleDialog dialog, int position, String ruleUuid, Serializable extra);
        void onRuleReset(ArchiveOrResetRuleDialog dialog, int position, String ruleUuid, Serializable extra);
        void onArchiveCancelled(ArchiveOrResetRuleDialog dialog, int position, String ruleUuid, Serializable extra);
        void onArchivePause(ArchiveOrResetRuleDialog dialog, int position, String ruleUuid, Serializable extra);
        void onArchiveResume(ArchiveOrResetRuleDialog dialog, int position, String ruleUuid, Serializable extra);
    }

    /**
     * Writes the layout id into the caller's bundle, changing it, before using the bundle as the
     * fragment arguments.
     */
    public static ArchiveOrResetRuleDialog newInstance(Bundle bundle, ArchiveRuleDialogListeners listeners) {
        ArchiveOrResetRuleDialog dialog = new ArchiveOrResetRuleDialog();
        dialog.archiveRuleDialogListeners = listeners;
        bundle.putInt("layoutId", R.layout.andaman_dialog);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public Dialog createDialog(GenericDialogFragment dialogFragment, Bundle savedInstanceState) {
        getTag();
        if (archiveRuleDialogListeners == null) {
            archiveRuleDialogListeners = getListener(ArchiveRuleDialogListeners.class, true);
        }

        titleTxtView.setText(text);
        titleTxtView.setVisibility(View.VISIBLE);

        messageTextView.setText(message);
        messageTextView.setVisibility(View.VISIBLE);

        // On confirm, an action equal to ACTION_ARCHIVE calls onRuleArchived and one equal to
        // ACTION_RESET calls onRuleReset; the dialog is dismissed in every case.
        positiveButton.setVisibility(View.VISIBLE);
        positiveButton.setText(translationsController.getTranslation("button.confirm"));
        positiveButton.setOnClickListener(view -> {
            if (archiveRuleDialogListeners != null) {
                if (ACTION_ARCHIVE.equals(action)) {
                    archiveRuleDialogListeners.onRuleArchived(ArchiveOrResetRuleDialog.this, position, ruleUuid, extra);
                } else if (ACTION_RESET.equals(action)) {
                    archiveRuleDialogListeners.onRuleReset(ArchiveOrResetRuleDialog.this, position, ruleUuid, extra);
                }
            }
            ArchiveOrResetRuleDialog.this.dismiss();
        });

        negativeButton.setVisibility(View.VISIBLE);
        negativeButton.setText(translationsController.getTranslation("button.cancel"));
        negativeButton.setOnClickListener(view -> {
            if (archiveRuleDialogListeners != null) {
                archiveRuleDialogListeners.onArchiveCancelled(ArchiveOrResetRuleDialog.this, position, ruleUuid, extra);
            }
            ArchiveOrResetRuleDialog.this.dismiss();
        });

        // For a non-cancelable dialog, both click handlers are replaced once it is shown. With a
        // listener present, the buttons only report and do not dismiss, leaving that to the
        // listener; without one they only dismiss.
        builder.setCancelable(isCancelable());
        if (!isCancelable()) {
            addOnShowListener(dialogInterface -> {
                positiveButton.setOnClickListener(view -> {
                    if (archiveRuleDialogListeners == null) {
                        ArchiveOrResetRuleDialog.this.dismiss();
                    } else if (ACTION_ARCHIVE.equals(action)) {
                        archiveRuleDialogListeners.onRuleArchived(this, position, ruleUuid, extra);
                    } else if (ACTION_RESET.equals(action)) {
                        archiveRuleDialogListeners.onRuleReset(this, position, ruleUuid, extra);
                    }
                });

                negativeButton.setOnClickListener(view -> {
                    if (archiveRuleDialogListeners != null) {
                        archiveRuleDialogListeners.onArchiveCancelled(this, position, ruleUuid, extra);
                    } else {
                        ArchiveOrResetRuleDialog.this.dismiss();
                    }
                });
            });
        }

        builder.setView(rootView);
        setDialog(builder.create());
        setIcon();

        // The window can be null, so the background is set only when one exists.
        final Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.dialogbg);
        }

        return getDialog();
    }

    /**
     * Looks up the listener through getListener instead of using the stored field, so a listener
     * given only to newInstance is reached here only if getListener also finds it.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        final ArchiveRuleDialogListeners listeners = getListener(ArchiveRuleDialogListeners.class, true);
        if (listeners != null) {
            listeners.onArchiveCancelled(this, position, ruleUuid, extra);
        }
    }

    /**
     * Every pause of the dialog is reported with the same position, uuid and extra, so the
     * listener can track visibility.
     */
    @Override
    public void onPause() {
        super.onPause();
        final ArchiveRuleDialogListeners listeners = getListener(ArchiveRuleDialogListeners.class, true);
        if (listeners != null) {
            listeners.onArchivePause(this, position, ruleUuid, extra);
        }
    }

    /**
     * Mirrors onPause: every resume is reported to the listener found by getListener.
     */
    @Override
    public void onResume() {
        super.onResume();
        final ArchiveRuleDialogListeners listeners = getListener(ArchiveRuleDialogListeners.class, true);
        if (listeners != null) {
            listeners.onArchiveResume(this, position, ruleUuid, extra);
        }
    }

    /**
     * Returns the optional archived extra, or false when it was not supplied.
     */
    public boolean isArchived() {
        return archived;
    }
}
