/*
 * Hands a RecordFragment to a ViewBuilder as its client. It throws BuilderStopException instead
 * when the fragment's isInOnDestroyed() reports true or its overviewConstraintLayout is null, so
 * the builder stops rather than working on views that are not there.
 */
package com.mirovan.android.modules.patients.overview;

import com.mirovan.android.modules.patients.builder.BuilderStopException;
import com.mirovan.android.modules.patients.builder.ViewBuilder;

class BuilderClientRetriever implements ViewBuilder.BuilderClientRetriever<RecordFragment> {
    private final RecordFragment recordFragment;

    public BuilderClientRetriever(RecordFragment recordFragment) {
        this.recordFragment = recordFragment;
    }

    @Override
    public RecordFragment getClient() throws BuilderStopException {
        if (recordFragment.isInOnDestroyed()) {
            throw new BuilderStopException(String.format("The fragment (%s) is destroyed (%s)", recordFragment.getClass(), recordFragment.isInOnDestroyed()));
        }
        // A null overviewConstraintLayout is taken as the sign that the fragment's views are
        // unbound, as the message states.
        if (recordFragment.overviewConstraintLayout == null) {
            throw new BuilderStopException(String.format("The views of the fragment (%s) are unbound", recordFragment.getClass()));
        }
        return recordFragment;
    }
}
