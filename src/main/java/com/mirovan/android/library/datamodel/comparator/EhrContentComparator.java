/*
 * Orders translated strings by reusing TranslatedStringComparator, always constructed with its
 * flag set to false.
 */
package com.mirovan.android.library.datamodel.comparator;

import com.mirovan.android.datamodel.entities.comparator.TranslatedStringComparator;

public class EhrContentComparator extends TranslatedStringComparator {

    public EhrContentComparator() {
        super(false);
    }
}
