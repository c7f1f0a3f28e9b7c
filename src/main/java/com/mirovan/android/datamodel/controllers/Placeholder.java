/*
 * Holds three shared static collections that same-package code can use as stand-by values: a
 * concurrent map from a string key to AmiBase lists, a ConcurrentMultiAmiBaseMap, and a list of
 * AmiBase, all empty when created.
 */
package com.mirovan.android.datamodel.controllers;

import com.mirovan.android.common.collection.ConcurrentMultiAmiBaseMap;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

class Placeholder {
    protected static final ConcurrentMap<String, List<AmiBase>> concurrentMapByIndexPlaceholder = new ConcurrentHashMap<>();
    protected static final ConcurrentMultiAmiBaseMap concurrentMapPlaceholder = new ConcurrentMultiAmiBaseMap();
    protected static final List<AmiBase> amiBaseListPlaceholder = new LinkedList<>();
}
