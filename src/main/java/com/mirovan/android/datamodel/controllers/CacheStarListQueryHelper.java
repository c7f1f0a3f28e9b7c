/*
 * Supplies the starred AmiBases of one tami in one container to AmiBasesCacheList, passing fetch,
 * count and refresh on to AmiBaseController with the container uuid and tami id fixed at
 * construction. Because isLimitable returns false, getAmiBases drops its limit, offset and
 * withInvalidated arguments and returns the controller's whole iterator. shouldAddAmiBase accepts
 * every AmiBase offered.
 */
package com.mirovan.android.datamodel.controllers;

import com.mirovan.android.common.collection.AmiBasesCacheList;
import com.mirovan.android.datamodel.entities.comparator.TrackedEntityCreationDateComparator;
import com.mirovan.android.library.core.exceptions.AndamanException;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;

import java.util.Comparator;
import java.util.Iterator;

/**
 * Database source of the starred AmiBases of one tami in a container (latest valid version of
 * each starred multiId, newest first). The query is not paged: the whole result is loaded at
 * once.
 */
class CacheStarListQueryHelper implements AmiBasesCacheList.CacheListQueryHelper {

    private final AmiBaseController amiBaseController;
    private final Logger logger;
    private final String amiContainerUuid;
    private final String tamiId;
    /**
     * Built once per helper and returned by every getComparator call. It compares on tracked
     * creation date, with true passed to TrackedEntityCreationDateComparator.
     */
    private final Comparator<AmiBase> comparator = new TrackedEntityCreationDateComparator<AmiBase>(true);

    CacheStarListQueryHelper(AmiBaseController amiBaseController, Logger logger, String amiContainerUuid, String tamiId) {
        this.amiBaseController = amiBaseController;
        this.logger = logger;
        this.amiContainerUuid = amiContainerUuid;
        this.tamiId = tamiId;
    }

    public Comparator<AmiBase> getComparator() {
        return comparator;
    }

    @Override
    public boolean isLimitable() {
        // False tells the cache list that this source cannot page, which is why getAmiBases below
        // does not use limit and offset.
        return false;
    }

    @Override
    public Iterator<? extends AmiBase> getAmiBases(boolean withInvalidated, Long limit, Long offset) {
        // None of the three arguments is passed on, so the result is the controller's full starred
        // query for this container and tami.
        return amiBaseController.getStarredAmiBasesForAmiContainerUuid(amiContainerUuid, tamiId);
    }

    @Override
    public int countAmiBasesForAmiContainer(boolean withInvalidated) {
        // The controller's long count is narrowed to int by a plain cast.
        return (int) amiBaseController.countStarredAmiBasesForAmiContainerUuid(amiContainerUuid, tamiId);
    }

    @Override
    public boolean shouldAddAmiBase(AmiBase amiBase) {
        // No filtering is done here.
        return true;
    }

    @Override
    public void refresh(AmiBase amiBase) {
        // A null AmiBase is skipped. A failed refresh is logged and not rethrown, so callers never
        // receive the AndamanException.
        if (amiBase != null) {
            try {
                amiBaseController.refresh(amiBase);
            } catch (AndamanException e) {
                logger.logError(e, getClass());
            }
        }
    }
}
