/*
 * Base for background tasks that can show a task dialog while they run. onPreExecute builds the
 * dialog through createTaskDialogFragment, links it to the task and shows it on the parent
 * fragment's activity. doInBackground renames the worker thread around the subclass's
 * doInBackgroundInternal. onPostExecute and onCancelled both tell the dialog the task finished and
 * log a debug line with getTaskTag. Subclasses supply the dialog and task tags and the background
 * work.
 */
package com.mirovan.android.common.ui.concurrent;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;

import com.mirovan.android.AndamanActivity;
import com.mirovan.android.MainApplication;
import com.mirovan.android.common.interfaces.AndamanFragmentInterface;
import com.mirovan.android.common.ui.TaskDialogFragment;
import com.mirovan.android.common.ui.dialog.AndamanDialogFragment;
import com.mirovan.utils.NullUtils;

public abstract class AndamanAsyncTask<Progress, Result, ParentFragment extends AndamanFragmentInterface> extends AsyncTask<Void, Progress, Result> implements TaskDialogFragment.TaskListener {
	protected Throwable throwable;
	protected AsyncTaskInjectables injectables = new AsyncTaskInjectables();
	protected ParentFragment parentFragment;
	protected TaskDialogFragment<AndamanAsyncTask<Progress,Result,ParentFragment>> taskDialogFragment;
	protected String parentFragmentTag;

	public AndamanAsyncTask(ParentFragment parent) {
		parentFragment = parent;
		// The tag is captured here because onPreExecute clears parentFragment; a null parent gives
		// a null tag.
		parentFragmentTag = parent == null ? null : parent.getTag();
	}

	public abstract String getDialogTag();

	public abstract String getTaskTag();

	@Override
	protected final Result doInBackground(Void... params) {
		String currentName = Thread.currentThread().getName();
		String className = getClass().getName();
		// lastIndexOf returns -1 when there is no dot, which makes lastDot 0 and keeps the full
		// name. For example, com.x.FooTask on thread "AsyncTask #1" becomes "A7 FooTask AsyncTask
		// #1".
		int lastDot = className.lastIndexOf('.')+1;
		if ((lastDot > 0) && (lastDot < className.length()))
			className = className.substring(lastDot);
		try {
			setName(String.format("A7 %s %s", className, currentName));
			return doInBackgroundInternal(params);
		} finally {
			// Restored in finally so the pooled worker thread gets its old name back even if the
			// work throws.
			setName(currentName);
		}
	}

	protected void setName(String value) {
		try {
			Thread.currentThread().setName(value);
		} catch (Exception e) {
			try {
				// Failures to rename the thread or to log the error are both swallowed, so naming
				// never breaks the task.
				injectables.logger.logError(String.format("Cannot set thread name: %s", value), e, getClass());
			} catch (Exception e1) {
			}
		}
	}

	protected abstract Result doInBackgroundInternal(Void... params);

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		taskDialogFragment = createTaskDialogFragment(new Bundle());
		if (taskDialogFragment != null) {
			taskDialogFragment.setTask(this);
			AndamanDialogFragment.show(NullUtils.safeCast(getActivity(), AndamanActivity.class), taskDialogFragment, getDialogTag(), AndamanDialogFragment.DEFAULT_BEHAVIOR);
		}
		throwable = null;
		// Cleared only after the dialog has been shown with the fragment's activity; from here on
		// getActivity falls back to MainApplication.getCurrentActivity.
		parentFragment = null;
	}

	protected AndamanActivity getActivity() {
		return parentFragment == null ? MainApplication.getCurrentActivity() : parentFragment.getAndamanActivity();
	}

	protected TaskDialogFragment<AndamanAsyncTask<Progress, Result, ParentFragment>> createTaskDialogFragment(Bundle args) {
		return TaskDialogFragment.newInstance(args);
	}

	@Override
	protected void onPostExecute(Result result) {
		if (taskDialogFragment != null) {
			taskDialogFragment.taskFinished();
		}
		injectables.logger.logDebug("AsyncTask finished", getTaskTag());
	}

	@Override
	public void setFragment(TaskDialogFragment taskDialogFragment) {
		this.taskDialogFragment = taskDialogFragment;
	}

	@Override
	public Dialog createDialog(TaskDialogFragment taskDialogFragment, Bundle args) {
		return null;
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
		if (taskDialogFragment != null) {
			taskDialogFragment.taskFinished();
		}
		injectables.logger.logDebug("AsyncTask finished because of cancel", getTaskTag());
	}
}
