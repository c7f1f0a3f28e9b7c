/*
 * Single callback that takes the clicked View and returns a boolean.
 */
package com.mirovan.android.common.interfaces;

import android.view.View;

public interface ClickSelfHandler {
    boolean onClick(View view);
}
