/*
 * Keeps its own copy of the given value-category intervals, sorted by their natural order, so
 * later reordering of the caller's list doesn't change it; Lombok adds getters, equals, hashCode
 * and toString.
 */
package com.mirovan.android.common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;

import lombok.Data;

@Data
public final class CategoriesHelper implements Serializable {
    private final ArrayList<ValueCategoriesInterval> intervals;

    public CategoriesHelper(ArrayList<ValueCategoriesInterval> intervals) {
        // copy the original list
        this.intervals = new ArrayList<>(intervals);

        // sort it
        Collections.sort(this.intervals);
    }
}
