/*
 * Immutable pair of a stored unit and its display text, held per Tami id by UnitCacheController.
 */
package com.mirovan.android.datamodel.controllers.unit;

import lombok.Value;

@SuppressWarnings({"javadoc", "PMD.MethodReturnsInternalArray"})
@Value
class UnitCache {

    private final String unit;
    private final String displayUnit;

}
