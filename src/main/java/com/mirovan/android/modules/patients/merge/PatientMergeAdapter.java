/*
 * Lists the patients that can be merged with one given container. The constructor looks through
 * the items for the holder whose cache has amiContainerForMergeUuid, keeps it as the merge source,
 * then refreshes the items. shouldAddToVisibleViews then shows only the other items that the
 * source accepts.
 */
package com.mirovan.android.modules.patients.merge;

import android.view.LayoutInflater;

import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.datamodel.entities.AmiContainerCacheHolder;
import com.mirovan.android.library.datamodel.interfaces.AmiContainerCache;
import com.mirovan.android.modules.merge.controller.MergeCacheHelper;
import com.mirovan.android.modules.patients.list.PatientAdapter;
import com.mirovan.utils.NullUtils;

import java.util.ArrayList;
import java.util.List;

public class PatientMergeAdapter extends PatientAdapter {

    private String amiContainerForMergeUuid;
    private final MergeCacheHelper   mergeCacheHelper;
    private final boolean            validCache;


    public PatientMergeAdapter(LayoutInflater inflater, int layoutId, List<AmiContainerCacheHolder> items, String amiContainerForMergeUuid, AndamanFragment fragment) {
        super(inflater, layoutId, items, new ArrayList<>(), fragment);

        this.amiContainerForMergeUuid   = amiContainerForMergeUuid;


        boolean foundCache = false;
        MergeCacheHelper mergeCacheHelper = null;
        for (AmiContainerCacheHolder amiContainerCacheHolder : NullUtils.safeLoop(items)) {
            AmiContainerCache amiContainerCache = amiContainerCacheHolder == null ? null : amiContainerCacheHolder.getAmiContainerCache();
            // Calls equals on amiContainerForMergeUuid, so it must not be null; null holders and
            // holders without a cache are passed over.
            if (amiContainerCache != null && amiContainerForMergeUuid.equals(amiContainerCache.getAmiContainerUuid())) {
                foundCache = true;
                mergeCacheHelper = NullUtils.safeCast(amiContainerCacheHolder, MergeCacheHelper.class);
                break;
            }
        }

        /* The fields are final, so they are assigned once, after the loop */
        validCache = foundCache;
        this.mergeCacheHelper = mergeCacheHelper;

        // refreshAfterConstructor returns false, and the refresh is done here, after validCache
        // and mergeCacheHelper are set, because the filter reads both.
        refreshInternalItems();
    }


    @Override
    protected boolean refreshAfterConstructor() { return false; }

    @Override
    protected boolean shouldAddToVisibleViews(AmiContainerCacheHolder amiContainerCacheHolder) {

        AmiContainerCache amiContainerCache = amiContainerCacheHolder == null ? null : amiContainerCacheHolder.getAmiContainerCache();
        MergeCacheHelper mergeCacheHelper   = NullUtils.safeCast(amiContainerCacheHolder, MergeCacheHelper.class);

        // An item is shown only if it has a cache, the source was found, it is not the source
        // itself, it passes both helper checks when it is a MergeCacheHelper, and the parent
        // filter accepts it. If the source was not found, validCache is false and every row is
        // hidden.
        return  amiContainerCache != null &&
                validCache &&
                !amiContainerForMergeUuid.equals(amiContainerCache.getAmiContainerUuid()) &&
                (mergeCacheHelper == null || this.mergeCacheHelper.isValidToMergeWith(mergeCacheHelper, false)) &&
                (mergeCacheHelper == null || mergeCacheHelper.isValidWithoutDate()) &&
                super.shouldAddToVisibleViews(amiContainerCacheHolder);
    }


}
