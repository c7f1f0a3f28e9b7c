/*
 * Retained dialog fragment shown while a TaskListener task runs. setTask links the task and
 * fragment both ways. The dialog comes from the task, then from a default progress dialog built
 * from the arguments, then from a plain dialog after logging an error. Dismissal cancels the task,
 * and taskFinished dismisses the fragment and drops the task. If no task is present on resume, the
 * fragment dismisses itself.
 */
package com.mirovan.android.common.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.mirovan.android.R;
import com.mirovan.android.library.core.log.InjectedLogger;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.utils.NullUtils;

public class TaskDialogFragment<T extends TaskDialogFragment.TaskListener> extends DialogFragment {

    public static final String TITLE_DIALOG_ARGUMENT = "titleDialog";
    public static final String MESSAGE_DIALOG_ARGUMENT = "messageDialog";

    public static <T extends TaskListener> TaskDialogFragment<T> newInstance(Bundle arguments) {
        TaskDialogFragment<T> fragment = new TaskDialogFragment<>();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Null means no task is running; it is kept across activity recreation because the instance is
     * retained.
     */
    protected T asyncTask;

    public interface TaskListener {
        Dialog createDialog(TaskDialogFragment dialogFragment, Bundle savedInstanceState);

        boolean cancel(boolean mayInterruptIfRunning);

        void setFragment(TaskDialogFragment dialogFragment);
    }

    /**
     * Requires a non-null task, since it is called back straight away to receive this fragment.
     */
    public void setTask(T task) {
        asyncTask = task;
        task.setFragment(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps asyncTask and the dialog across configuration changes.
        setRetainInstance(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog returnDialog = null;
        if (asyncTask != null) {
            returnDialog = asyncTask.createDialog(this, savedInstanceState);
        }

        if (returnDialog != null) {
            return returnDialog;
        }

        // Fallback used when there is no task or it returned no dialog.
        returnDialog = createDialog(savedInstanceState);
        if (returnDialog != null) {
            return returnDialog;
        }

        Logger logger = new InjectedLogger().getLogger();
        logger.logError(new NoSuchMethodException(String.format("TaskDialogFragment has no asyncTask returning a " +
                "valid dialog. Task = %s", asyncTask)), TaskDialogFragment.this.getClass());

        // Only reached when the fragment has no context; the plain dialog keeps the fragment
        // working.
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View returnValue = super.onCreateView(inflater, container, savedInstanceState);
        Dialog dialog = getDialog();
        // Stops touches outside the dialog from closing it and so cancelling the task.
        dialog.setCanceledOnTouchOutside(false);
        return returnValue;
    }

    @Override
    public void onDestroyView() {
        // clear the dismiss message so the retained dialog is not dismissed when its view is destroyed
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (asyncTask != null) {
            // Passes false for mayInterruptIfRunning when the user or code dismisses the dialog.
            asyncTask.cancel(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers a task that finished while the fragment was paused: taskFinished cleared it
        // without dismissing, so the dismissal happens here.
        if (asyncTask == null) {
            dismiss();
        }
    }

    public void taskFinished() {
        // Dismissing only while resumed avoids a fragment transaction after state is saved.
        // Clearing asyncTask lets onResume dismiss later otherwise.
        if (isResumed()) {
            dismiss();
        }
        asyncTask = null;
    }

    public Dialog createDialog(Bundle savedInstanceState) {
        Context context = getContext();
        if (context == null) {
            return null;
        }

        Bundle arguments = getArguments();
        // Missing argument keys fall back to the loading and please-wait strings; the message then
        // passes through trimToNull.
        String title = arguments.getString(TITLE_DIALOG_ARGUMENT, context.getString(R.string.loading));
        String message = arguments.getString(MESSAGE_DIALOG_ARGUMENT, context.getString(R.string.please_wait));

        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(NullUtils.trimToNull(message));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setIndeterminate(true);
        return dialog;
    }
}
