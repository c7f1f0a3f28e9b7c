package com.mirovan.android.modules.whatNew;

import android.os.Bundle;

import com.mirovan.android.R;
import com.mirovan.android.modules.welcome.WelcomeFragment;

/**
 * The news page opened from the MORE tab. It shows the server's news page exactly as the welcome
 * page does, under its own tag.
 */
public class WhatNewFragment extends WelcomeFragment {
    public static final String WHAT_NEW_FRAGMENT_TAG = "WHAT_NEW_FRAGMENT_TAG";

    /**
     * The passed Bundle is modified by adding layoutId, so it must be non-null.
     */
    public static WhatNewFragment newInstance(Bundle arguments) {
        WhatNewFragment fragment = new WhatNewFragment();

        arguments.putInt("layoutId", R.layout.web_view);
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public String getFragmentTag() {
        return WHAT_NEW_FRAGMENT_TAG;
    }
}
