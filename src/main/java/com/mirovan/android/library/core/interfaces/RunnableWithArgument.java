package com.mirovan.android.library.core.interfaces;

import java.io.Serializable;

/**
 * A {@link Runnable} like interface that provides an argument to its run method
 */
public interface RunnableWithArgument <Caller> extends Serializable {
    /**
     * Run some code as invoked by the caller
     * @param caller
     */
    void run(Caller caller);
}
