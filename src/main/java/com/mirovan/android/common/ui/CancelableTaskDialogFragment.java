package com.mirovan.android.common.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.mirovan.android.R;
import com.mirovan.android.common.InjectedTranslationsController;
import com.mirovan.utils.NullUtils;

/**
 * An {@link TaskDialogFragment} which can be cancelled.
 */
public class CancelableTaskDialogFragment<T extends TaskDialogFragment.TaskListener> extends TaskDialogFragment<T> {

    protected InjectedTranslationsController injectedTranslationsController = new InjectedTranslationsController();

    public static <T extends TaskListener> CancelableTaskDialogFragment<T> newCancelableInstance(Bundle args) {
        CancelableTaskDialogFragment<T> fragment = new CancelableTaskDialogFragment<>();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        Context context = getContext();
        // Returns null when the fragment has no context, so callers must cope with a missing
        // dialog.
        if (context == null) {
            return null;
        }

        final CancelableProgressDialog progressDialog = new CancelableProgressDialog(context);
        progressDialog.setTitle(context.getString(R.string.loading));
        progressDialog.setMessage(context.getString(R.string.please_wait));
        // Not cancelable, so the user can close the dialog only through the negative button, which
        // cancels the task first.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setIndeterminate(true);
        progressDialog.setTask(NullUtils.safeCast(asyncTask, CancelableTaskListener.class));
        progressDialog.setButton(
                DialogInterface.BUTTON_NEGATIVE,
                injectedTranslationsController.translationsController.getTranslation(ButtonBarFragment.DEFAULT_NEGATIVE_TEXT_KEY),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((CancelableProgressDialog) dialog).cancelTask();
                        dialog.dismiss();
                    }
                });

        return progressDialog;
    }

    /**
     * This interface is an interface which can be used to describe that the task can be cancel.
     */
    public interface CancelableTaskListener extends TaskListener {
        /**
         * This method is called to try to cancel the task.
         *
         * @return {@code true} if the task was successfully cancelled, else {@code false}.
         */
        boolean cancel();
    }

    /**
     * This class is a {@link ProgressDialog} which can call the {@link CancelableTaskListener#cancel()}
     * method on cancel time.
     */
    public static class CancelableProgressDialog extends ProgressDialog {
        private final Object taskLock = new Object();
        private CancelableTaskListener task;

        public CancelableProgressDialog(Context context) {
            super(context);
        }

        public CancelableProgressDialog(Context context, int theme) {
            super(context, theme);
        }

        /**
         * A null task is allowed; cancelTask then does nothing.
         */
        public void setTask(CancelableTaskListener task) {
            this.task = task;
        }

        /**
         * This method is called on cancel time.
         */
        public void cancelTask() {
            // The task is cleared after the first attempt whether or not cancel() succeeded. A
            // later button press or back press then has no effect.
            synchronized (taskLock) {
                if (task != null) {
                    task.cancel();
                }

                task = null;
            }
        }

        @Override
        public void onBackPressed() {
            // Back press cancels the task before delegating. Since the dialog is set
            // non-cancelable, the dialog itself stays shown.
            cancelTask();

            super.onBackPressed();
        }
    }
}
