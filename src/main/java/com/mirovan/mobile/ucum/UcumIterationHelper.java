package com.mirovan.mobile.ucum;

import com.mirovan.mobile.ucum.decimals.Canonical;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the canonical forms found during a series of conversions, keyed by UCUM unit, so that a
 * unit is resolved once per series. Not thread-safe: one helper per series.
 */
public class UcumIterationHelper {

    private final Map<String, Canonical> cacheMap = new HashMap<>();

    public Map<String, Canonical> getCacheMap() {
        return cacheMap;
    }
}
