/*
 * Works out the most recent of an entity's creation, modification and invalidation dates. It uses
 * that date to tell which user acted last, whether a DTO is newer than a stored entity, and how to
 * order lists. getLastDate is the basis of the other methods, and it logs bad data instead of
 * throwing: a missing creation date becomes a default date. The comparator keeps a reference to
 * the controller so it can call getLastDate.
 */
package com.mirovan.android.library.datamodel.controllers;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.datamodel.exceptions.InconsistentDataException;
import com.mirovan.android.library.datamodel.interfaces.TimedAndUserTrackedEntity;
import com.mirovan.android.library.datamodel.interfaces.TimedTrackedEntity;
import com.mirovan.android.library.datamodel.interfaces.TimedTrackedIdentifiedEntity;
import com.mirovan.utils.ComparatorUtils;
import com.mirovan.utils.NullUtils;
import com.mirovan.utils.comparator.MultiDate;
import com.mirovan.utils.exception.IllegalFlowException;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TimedTrackedEntityController {

    private final Logger logger;

    @Inject
    public TimedTrackedEntityController(Logger logger) {
        this.logger = logger;
    }

    /**
     * With creation at t=10, modification at t=20 and no invalidation, the result is t=20; with
     * neither later date set, it is the creation date.
     */
    public Date getLastDate(TimedTrackedEntity entity) {
        Date creationDate = entity.getCreationDate();
        if (creationDate == null) {
            logger.logError(new NullPointerException(String.format("Creation date for %s %s is null", getClass().getSimpleName(), this)), getClass());
            // Returns a default date instead of null, so callers such as getLastId and the
            // comparator can call equals or compareTo on the result.
            return DateUtils.getDefaultDate();
        }
        Date modificationDate = entity.getModificationDate();
        Date invalidationDate = entity.getInvalidationDate();

        if (modificationDate == null && invalidationDate == null) {
            return creationDate;
        }
        // A creation date later than the modification date is only logged; the latest date is
        // still returned.
        if (modificationDate != null && creationDate.after(modificationDate)) {
            logger.logWarning(new InconsistentDataException(String.format("Creation date is more recent than modification date for %s. Creation date: %s Modification date: %s", this, creationDate, modificationDate)), getClass());
        }

        Date lastDate = NullUtils.safeMax(creationDate, modificationDate, invalidationDate);
        // A null result from safeMax is logged and replaced by the creation date, which is known
        // to be non-null here.
        if (lastDate == null) {
            logger.logError(new IllegalFlowException(String.format("NullUtils.safeMax returned null between the dates [%s], [%s] and [%s]", creationDate, modificationDate, invalidationDate)), getClass());
            return creationDate;
        }
        return lastDate;
    }


    /**
     * Checks invalidation, then modification, then creation, so on a tie the later stage wins:
     * modification and invalidation both at t=20 give the invalidator id. It returns null when the
     * date is the default that stands for a missing creation date.
     */
    public String getLastId(TimedAndUserTrackedEntity entity) {
        Date lastDate = getLastDate(entity);
        if (lastDate.equals(entity.getInvalidationDate())) {
            return entity.getInvalidatorId();
        } else if (lastDate.equals(entity.getModificationDate())) {
            return entity.getModificatorId();
        } else if (lastDate.equals(entity.getCreationDate())) {
            return entity.getCreatorId();
        } else {
            logger.logError(new NullPointerException(String.format("Last date for %s is not one of creation, modification or invalidation. Fallback to null. Entity: %s", getClass().getSimpleName(), this)), getClass());
            return null;
        }
    }

    /**
     * If the DTO's dates are inconsistent, the error is logged and the result is false, so the
     * entity is treated as the newer one.
     */
    public boolean isDtoMoreRecentThanEntity(MultiDate dto, TimedTrackedIdentifiedEntity entity) {
        Date entityDate = getLastDate(entity);
        try {
            return isDateMoreRecent(dto.getLastDate(), entityDate);
        } catch (com.mirovan.utils.exception.InconsistentDataException e) {
            logger.logError(e, getClass());
            return false;
        }
    }


    /**
     * A non-null date is newer than a null one, two nulls give false, and equal times give false
     * because the comparison is strict.
     */
    public boolean isDateMoreRecent(Date dateOne, Date dateTwo) {
        if (dateOne == null && dateTwo == null) {
            return false;
        }
        if (dateTwo == null) {
            return true;
        }
        if (dateOne == null) {
            return false;
        }
        return dateOne.getTime() > dateTwo.getTime();
    }

    public void sort(List<? extends TimedTrackedIdentifiedEntity> entities, final boolean descending) {
        // Sorts the given list in place, so the list must be mutable.
        Collections.sort(entities, new TimedTrackedEntityController.TimedTrackedEntityComparator(this, descending));
    }

    private static class TimedTrackedEntityComparator implements Comparator<TimedTrackedIdentifiedEntity> {

        private final boolean descending;
        private final TimedTrackedEntityController controller;

        public TimedTrackedEntityComparator(TimedTrackedEntityController controller, final boolean descending) {
            this.controller = controller;
            this.descending = descending;
        }

        @Override
        public int compare(TimedTrackedIdentifiedEntity first, TimedTrackedIdentifiedEntity second) {
            // When either entity is null, ComparatorUtils sets the order and the dates are never
            // read.
            Integer nullResult = ComparatorUtils.compareAgainstNull(first, second, descending);
            if (nullResult != null) {
                return nullResult;
            }

            // The last dates are compared in ascending order, and normResult applies the
            // descending flag.
            return ComparatorUtils.normResult(controller.getLastDate(first).compareTo(controller.getLastDate(second)), descending);
        }
    }
}
