/*
 * Raises the worker thread's priority while the subclass work in doInBackgroundSpecific runs, then
 * puts back the priority read at the start. Failures to set the priority are logged, not thrown.
 */
package com.mirovan.android.common.ui.concurrent;

import android.os.Process;

import com.mirovan.android.common.interfaces.AndamanFragmentInterface;

/**
 * {@link AndamanAsyncTask} with UI-Builder-Priority
 */
public abstract class UIBuilderAsyncTask<Progress, Result, ParentFragment extends AndamanFragmentInterface> extends AndamanAsyncTask<Progress, Result, ParentFragment> {
	private int defaultPriority;

	public UIBuilderAsyncTask(ParentFragment parent) {
		super(parent);
	}

	protected void setPriority(int priority) {
		try {
			Process.setThreadPriority(priority);
		} catch (RuntimeException e) {
			injectables.logger.logError(String.format("Could not set thread priority to %s", priority), e, getClass());
		}
	}

	private void setDefaultPriority() {
		setPriority(defaultPriority);
	}

	protected void setUIPriority() {
		// THREAD_PRIORITY_BACKGROUND (10) plus THREAD_PRIORITY_MORE_FAVORABLE (-1) gives 9,
		// slightly more favourable than plain background.
		setPriority(Process.THREAD_PRIORITY_BACKGROUND + Process.THREAD_PRIORITY_MORE_FAVORABLE);
	}

	@Override
	protected final Result doInBackgroundInternal(Void... params) {
		// Read before raising, so the finally block can restore it on the pooled worker thread.
		defaultPriority = Process.getThreadPriority(Process.myTid());
		setUIPriority();
		try {
			return doInBackgroundSpecific(params);
		} finally {
			setDefaultPriority();
		}
	}

	protected abstract Result doInBackgroundSpecific(Void... params);

}
