/*
 * Runs a FutureTask on its own single-thread executor from inside the raised-priority background
 * step, and shows a cancelable task dialog while it runs. cancel stops both the future and the
 * surrounding AsyncTask. The future comes from the constructor or, only when none is set yet, from
 * setFutureTask.
 */
package com.mirovan.android.common.ui.concurrent;

import android.os.Bundle;

import com.mirovan.android.common.interfaces.AndamanFragmentInterface;
import com.mirovan.android.common.ui.CancelableTaskDialogFragment;
import com.mirovan.android.common.ui.TaskDialogFragment;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

/**
 * UI priority cancelable task in AsyncTask
 */
public abstract class UIBuilderCancelableAsyncTask<Progress, Result, ParentFragment extends AndamanFragmentInterface> extends UIBuilderAsyncTask<Progress, Result, ParentFragment>  implements CancelableTaskDialogFragment.CancelableTaskListener {

	private FutureTask<Result> futureTask;

	public UIBuilderCancelableAsyncTask(ParentFragment parent, FutureTask<Result> callable) {
		super(parent);
		futureTask = callable;
	}

	protected boolean setFutureTask(FutureTask<Result> callable) {
		// Refuses to replace an existing future and returns false in that case.
		if (futureTask != null) return false;
		futureTask = callable;
		return true;
	}

	@Override
	protected Result doInBackgroundSpecific(Void... params) {
		if (futureTask == null) return null;
		try {
			final ExecutorService executor = Executors.newSingleThreadExecutor();
			executor.submit(futureTask);
			// shutdown lets the executor's thread end once the single submitted task is done; get
			// then blocks until the task finishes.
			executor.shutdown();
			return futureTask.get();
		} catch (InterruptedException | CancellationException e) {
			// Ignore it
		} catch (ExecutionException e1) {
			injectables.logger.logError("Exception in UIBuilder cancelable task", e1, getClass());
		}
		return null;
	}

	@Override
	protected TaskDialogFragment<AndamanAsyncTask<Progress, Result, ParentFragment>> createTaskDialogFragment(Bundle args) {
		return CancelableTaskDialogFragment.newCancelableInstance(args);
	}

	@Override
	public boolean cancel() {
		// Returns false when no future is set. The AsyncTask is still cancelled with interrupt, so
		// onCancelled runs instead of onPostExecute.
		final boolean result = futureTask != null && futureTask.cancel(true);
		cancel(true);
		return result;
	}
}
