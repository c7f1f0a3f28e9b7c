package com.mirovan.android.datamodel.controllers;

import com.mirovan.android.library.datamodel.interfaces.AmiBase;

import java.util.Map;

/**
 * Timeline part of a container's lazy cache: one AmiBase per tami and day with its count of the
 * day, the color of each year, the row kept for each "tamiId#day" hash, and how many rows have
 * been fetched so far.
 */
class CachedTimeline {
    Map<AmiBase, Long> amiBasesMap;
    Map<String, Integer> colorForDateMap;
    Map<Integer, AmiBase> amiBasesFetchMap;
    int offset = AmiContainerLazyCacheController.OFFSET;
}
