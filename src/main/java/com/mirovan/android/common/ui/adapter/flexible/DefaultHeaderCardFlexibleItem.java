/*
 * Card-styled section header that behaves like DefaultHeaderFlexibleItem but inflates its rows
 * from the card header layout.
 */
package com.mirovan.android.common.ui.adapter.flexible;

import com.mirovan.android.R;

public class DefaultHeaderCardFlexibleItem extends DefaultHeaderFlexibleItem {

    @Override
    public int getLayoutRes() {
        return R.layout.card_sectionable_header;
    }

    public DefaultHeaderCardFlexibleItem(String title) {
        super(title);
    }
}
