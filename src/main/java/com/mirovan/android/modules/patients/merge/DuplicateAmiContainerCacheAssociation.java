package com.mirovan.android.modules.patients.merge;

import com.mirovan.android.library.datamodel.interfaces.AmiContainerCache;
import com.mirovan.utils.NullUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One group of patient records that may be duplicates, with one merge flag per record. Only the
 * keys of the caches are kept, so the group can be saved in a Bundle and outlive the Realm the
 * caches came from.
 */
public class DuplicateAmiContainerCacheAssociation implements Serializable {

    private final ArrayList<String> amiContainerCacheKeys = new ArrayList<>();
    private final ArrayList<String> amiContainerUuids = new ArrayList<>();
    private final ArrayList<Boolean> merges;

    /**
     * caches and merges are read in the same order; a null cache keeps its slot with null keys.
     */
    public DuplicateAmiContainerCacheAssociation(List caches, List<Boolean> merges) {
        for (Object cache : NullUtils.safeLoop(caches)) {
            AmiContainerCache amiContainerCache = NullUtils.safeCast(cache, AmiContainerCache.class);
            amiContainerCacheKeys.add(amiContainerCache == null ? null : amiContainerCache.getPrimaryKey());
            amiContainerUuids.add(amiContainerCache == null ? null : amiContainerCache.getAmiContainerUuid());
        }
        this.merges = new ArrayList<>(merges);
    }

    public int size() {
        return amiContainerUuids.size();
    }

    public boolean isMerge(int index) {
        return Boolean.TRUE.equals(merges.get(index));
    }

    public void setMerge(int index, boolean merge) {
        merges.set(index, merge);
    }

    public String getAmiContainerUuid(int index) {
        return amiContainerUuids.get(index);
    }

    public String getAmiContainerCacheKey(int index) {
        return amiContainerCacheKeys.get(index);
    }
}
