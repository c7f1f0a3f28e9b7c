package com.mirovan.android.common.ui.concurrent;

import android.os.Bundle;

import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.common.ui.TaskDialogFragment;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

/**
 * A cancelable {@link java.util.concurrent.FutureTask} will be run wrapped in an async task
 *
 * @param <Progress>
 *            The progress type of the task
 * @param <Result>
 *            The final result
 * @param <Task>
 *            the actual task class
 */
public abstract class AndamanCancelableTask<Progress, Result, Task extends Callable<Result>> extends AndamanAsyncTask<Progress, Result, AndamanFragment> {

	/**
	 * A FutureTask which can be canceled
	 */
	private final FutureTask<Result> futureTask;
	private final Task callable;

	public Task getCallable() {
		return callable;
	}

	/**
	 * There is no parent fragment, and createTaskDialogFragment returns null, so no dialog is
	 * shown.
	 */
	public AndamanCancelableTask(Task future) {
		super(null);
		this.callable = future;
		futureTask = new FutureTask<Result>(callable);
	}

	@Override
	protected Result doInBackgroundInternal(Void... params) {
		try {
			// The callable runs on its own thread while this worker blocks in get(), so
			// cancel(true) can interrupt it.
			final ExecutorService executor = Executors.newSingleThreadExecutor();
			executor.submit(futureTask);
			executor.shutdown();
			// Cancellation, interruption and a failing callable all end in a null result; only the
			// failure is logged.
			return futureTask.get();
		} catch (InterruptedException | CancellationException e) {
			// Ignore it
		} catch (ExecutionException e1) {
			injectables.logger.logError("Exception in UIBuilder cancelable task", e1, getClass());
		}
		return null;
	}

	/**
	 * Cancel the task
	 *
	 * @return false if the task could not be cancelled
	 */
	public boolean cancel() {
		// The future is cancelled first, then the AsyncTask, so onCancelled runs rather than
		// onPostExecute. The return value reflects only the future.
		final boolean result = futureTask.cancel(true);
		cancel(true);
		return result;
	}

	@Override
	protected TaskDialogFragment<AndamanAsyncTask<Progress, Result, AndamanFragment>> createTaskDialogFragment(Bundle args) {
		return null;
	}
}
