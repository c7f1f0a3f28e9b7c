package com.mirovan.android.datamodel.entities;

import com.mirovan.android.library.datamodel.interfaces.AmiContainerCache;

/**
 * Anything that can hand out the cache of one AmiContainer (patient lists, merge screens).
 */
public interface AmiContainerCacheHolder {
    AmiContainerCache getAmiContainerCache();
}
