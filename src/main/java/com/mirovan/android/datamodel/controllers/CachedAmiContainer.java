package com.mirovan.android.datamodel.controllers;

import com.mirovan.android.common.collection.ConcurrentMultiAmiBaseMap;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentMap;

/**
 * Lazy cache of one AmiContainer, held by AmiContainerLazyCacheController. The maps stay null
 * until first built; the uuid string is also the lock for building them.
 */
class CachedAmiContainer {
    final String currentMapAmiContainerUuid;
    ConcurrentMap<String, List<? extends AmiBase>> amiBaseMap;
    ConcurrentMap<String, ConcurrentMultiAmiBaseMap> multiAmiBaseMap;
    ConcurrentMap<String, ConcurrentMap<String, List<AmiBase>>> multiAmiBaseMapByIndex;
    Map<String, List<? extends AmiBase>> starredAmiBases;
    CachedTimeline cachedTimeline;

    CachedAmiContainer(String amiContainerUuid) {
        this.currentMapAmiContainerUuid = amiContainerUuid;
    }
}
