/*
 * Header whose identity is its title and title key rather than the object itself, so two headers
 * built from the same strings compare equal. The hash is computed once in the constructor and
 * stays valid because both strings are final.
 */
package com.mirovan.android.common.ui.adapter.flexible;

import com.mirovan.utils.NullUtils;

import java.util.Arrays;

public class DefaultTitleHeaderFlexibleItem extends DefaultHeaderFlexibleItem{

    private int hash;

    public DefaultTitleHeaderFlexibleItem(String title) {
        super(title);
        this.hash = computeHash();
    }

    public DefaultTitleHeaderFlexibleItem(String title, String titleKey) {
        super(title, titleKey);
        this.hash = computeHash();
    }

    private int computeHash(){
        // Arrays.hashCode treats a null element as 0, so a header with a null title key still gets
        // a hash.
        return Arrays.hashCode(new String[]{getTitle(), getTitleKey()});
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DefaultTitleHeaderFlexibleItem
                && NullUtils.safeEquals(getTitle(), ((DefaultTitleHeaderFlexibleItem) o).getTitle(), true)
                && NullUtils.safeEquals(getTitleKey(), ((DefaultTitleHeaderFlexibleItem) o).getTitleKey(), true);
    }

    @Override
    public int hashCode() {
        return hash;
    }
}
