/*
 * Carries the outcome of one view build: the produced view, a list of tami entries and a success
 * flag. All three are set once by the constructor and have no setters. ViewBuilder's failure path
 * fills it with a fallback view, a null list and false.
 */
package com.mirovan.android.modules.patients.builder;

import android.view.View;

import com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami;

import java.util.List;

public class BuildResult<T extends View> {

    private T result;
    private List<? extends AbstractTami> tamis;
    private boolean success;

    public BuildResult(T result, List<? extends AbstractTami> tamis, boolean success) {
        this.result = result;
        this.tamis = tamis;
        this.success = success;
    }

    public T getResult() {
        return result;
    }

    /**
     * May return null, which is what a failed build from ViewBuilder.createFailureBuildResult
     * stores, so callers check it before iterating.
     */
    public List<? extends AbstractTami> getTamis() {
        return tamis;
    }

    public boolean isSuccess() {
        return success;
    }

}
