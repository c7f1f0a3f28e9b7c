package com.mirovan.android.showcase.common;

import android.app.Activity;

import com.mirovan.android.common.enums.BackPressedType;
import com.mirovan.android.showcase.entity.Showcase;

/**
 * 
 * Current Showcase client
 *
 */
public interface GenericShowcaseClient {
    /**
     * return current dealing activity
     */
    public Activity getActivity();

    /**
     * call when current showcase has already completed
     */
    public void onAlreadyDone(Showcase showcase);

    /**
     * Handle back press
     */
    public BackPressedType handleBackPressed();
}
