/*
 * Every query method passes the same container uuid, tami id, alias map and multiId to
 * AmiBaseController, so counts and pages cover the same rows. The multi flag picks between the
 * creation-date and the ordering-index query, and the constructor picks the matching comparator
 * once.
 */
package com.mirovan.android.datamodel.controllers;

import com.mirovan.android.common.collection.AmiBasesCacheList;
import com.mirovan.android.datamodel.entities.comparator.AmiBaseIndexComparator;
import com.mirovan.android.datamodel.entities.comparator.TrackedEntityCreationDateComparator;
import com.mirovan.android.library.core.exceptions.AndamanException;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;

/**
 * Database source of one cache list of a container: the AmiBases of a tami (and of the tamis
 * sharing its alias, the keys of tamiIdsFromAlias), or of one multiId. The history of a multi
 * entry (multi) is ordered newest creation first, everything else by ordering index, in the
 * database as in memory, so pages can be limited.
 */
class CacheListQueryHelper implements AmiBasesCacheList.CacheListQueryHelper {

    private final AmiBaseController amiBaseController;
    private final Logger logger;
    private final String amiContainerUuid;
    private final String tamiId;
    private final Map<String, String> tamiIdsFromAlias;
    private final String multiId;
    private final boolean multi;
    private final Comparator<AmiBase> comparator;

    CacheListQueryHelper(AmiBaseController amiBaseController, Logger logger, String amiContainerUuid, String tamiId,
                         Map<String, String> tamiIdsFromAlias, String multiId, boolean multi) {
        this.amiBaseController = amiBaseController;
        this.logger = logger;
        this.amiContainerUuid = amiContainerUuid;
        this.tamiId = tamiId;
        this.tamiIdsFromAlias = tamiIdsFromAlias;
        this.multiId = multiId;
        this.multi = multi;
        // Built once and tied to the same flag as getAmiBases, so the in-memory order matches the
        // database order of each page.
        this.comparator = multi ? new TrackedEntityCreationDateComparator<AmiBase>(true)
                : new AmiBaseIndexComparator<AmiBase>(logger, true);
    }

    public Comparator<AmiBase> getComparator() {
        return comparator;
    }

    @Override
    public boolean isLimitable() {
        // Both queries take limit and offset, so paging is always possible.
        return true;
    }

    @Override
    public Iterator<? extends AmiBase> getAmiBases(boolean withInvalidated, Long limit, Long offset) {
        // limit and offset go through unchanged to the query chosen by multi.
        if (multi) {
            return amiBaseController.getAmiBasesForAmiContainerUuidSortedByCreationDate(amiContainerUuid, tamiId,
                    tamiIdsFromAlias, multiId, withInvalidated, limit, offset);
        }
        return amiBaseController.getAmiBasesForAmiContainerUuidSortedByOrderingIndex(amiContainerUuid, tamiId,
                tamiIdsFromAlias, multiId, withInvalidated, limit, offset);
    }

    @Override
    public int countAmiBasesForAmiContainer(boolean withInvalidated) {
        // The controller's count is cast down to int.
        return (int) amiBaseController.countAmiBasesForAmiContainer(amiContainerUuid, tamiId, tamiIdsFromAlias,
                multiId, withInvalidated);
    }

    @Override
    public boolean shouldAddAmiBase(AmiBase amiBase) {
        // Every AmiBase is accepted; this helper filters nothing by itself.
        return true;
    }

    @Override
    public void refresh(AmiBase amiBase) {
        // A null amiBase is skipped, and a failed refresh is logged instead of thrown.
        if (amiBase != null) {
            try {
                amiBaseController.refresh(amiBase);
            } catch (AndamanException e) {
                logger.logError(e, getClass());
            }
        }
    }
}
