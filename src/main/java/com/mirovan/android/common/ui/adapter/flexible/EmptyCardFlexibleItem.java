/*
 * Empty-state row shown as a card. It passes the title, message, image and flags straight to
 * EmptyFlexibleItem and only swaps the layout for the card version.
 */
package com.mirovan.android.common.ui.adapter.flexible;

import android.graphics.drawable.Drawable;

import com.mirovan.android.R;

public class EmptyCardFlexibleItem extends EmptyFlexibleItem {

    public EmptyCardFlexibleItem(String title, String message, Drawable image, boolean imageResourceEnabled, boolean tintEnabled) {
        super(title, message, image, imageResourceEnabled, tintEnabled);
    }

    public EmptyCardFlexibleItem(String title, String message, Drawable image, boolean imageResourceEnabled, boolean tintEnabled, int headerId, long imageResource) {
        super(title, message, image, imageResourceEnabled, tintEnabled, headerId, imageResource);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.card_empty_item;
    }

}
