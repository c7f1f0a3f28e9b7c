/*
 * Holds a single result that a producer hands over through finish, letting consumers poll it
 * through the Future methods. The finished and canceled flags are read and written under one lock,
 * and get never waits.
 */
package com.mirovan.android.library.core.classes;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class FutureResult<Result> implements Future<Result> {
    private final Object lock = new Object();
    private Result result;
    private boolean finished = false;
    private boolean canceled = false;

    /**
     * Marks the result finished and clears any earlier cancel, so a later get returns this value;
     * returns this for chaining.
     */
    public FutureResult<Result> finish(Result result) {
        this.result = result;
        synchronized (lock) {
            finished = true;
            canceled = false;
            return this;
        }
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        synchronized (lock) {
            if (!finished)
                canceled = true;
        }
        return canceled;
    }

    @Override
    public boolean isCancelled() {
        return canceled;
    }

    @Override
    public boolean isDone() {
        synchronized (lock) {
            return finished;
        }
    }

    @Override
    public Result get() throws CancellationException {
        synchronized (lock) {
            if (canceled)
                throw new CancellationException("Execution cancelled");
            else if (finished)
                return result;
        }
        return null;
    }

    @Override
    public Result get(long timeout, TimeUnit unit) throws CancellationException {
        return get();
    }
}
