/*
 * Orders AmiRef objects by the last date that TimedTrackedEntityController reports for each one,
 * so sorting a list with this comparator places them by that date.
 */
package com.mirovan.android.library.datamodel.controllers;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.interfaces.AmiRef;
import com.mirovan.utils.ComparatorUtils;

import java.util.Comparator;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AmiRefController implements Comparator<AmiRef> {
    private final Logger logger;
    private final TimedTrackedEntityController timedTrackedEntityController;

    @Inject
    public AmiRefController(
            Logger logger,
            TimedTrackedEntityController timedTrackedEntityController) {
        this.logger = logger;
        this.timedTrackedEntityController = timedTrackedEntityController;
    }

    /**
     * Compares {@link AmiRef}s by their last modification date.
     */
    @Override
    public int compare(AmiRef o1, AmiRef o2) {
        // A non-null result means ComparatorUtils has already decided the order because at least
        // one side is null. Dates are compared only when both references are present.
        Integer nullComparison = ComparatorUtils.compareAgainstNull(o1, o2, false);
        if (nullComparison != null) {
            return nullComparison;
        } else {
            // Date.compareTo sorts earlier dates first, so getLastDate must return a non-null date
            // for each AmiRef.
            return timedTrackedEntityController.getLastDate(o1)
                    .compareTo(timedTrackedEntityController.getLastDate(o2));
        }
    }
}
