/*
 * Declares the two calls needed to read a list's first visible position and one of its child views
 * by index.
 */
package com.mirovan.android.common.ui;

import android.view.View;

public interface ScrollableList {

    int getFirstVisiblePosition();

    View getChildAt(int index);
}
