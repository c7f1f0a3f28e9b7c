/*
 * Runs the given Runnable once on the AsyncTask worker thread; a null Runnable makes the task do
 * nothing, and the result is always null.
 */
package com.mirovan.android.common.ui.concurrent;

import android.os.AsyncTask;

/**
 * Run a {@link Runnable} in an {@link AsyncTask}
 */
public class RunnableAsyncTask extends AsyncTask<Void, Void, Void> {

	private final Runnable runnable;

	public RunnableAsyncTask(Runnable runnable) {
		this.runnable = runnable;
	}

	@Override
	protected Void doInBackground(Void... params) {
		if (runnable != null) {
			runnable.run();
		}
		return null;
	}
}
