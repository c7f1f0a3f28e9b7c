/*
 * Contract for library fragments, adding startup hooks and a context getter to the activity-start
 * and tag contracts it extends. The String constants are Bundle argument keys;
 * AndamanBottomSheetDialog reads LAYOUT_ID_ARG and PARENT_TAG_ARG from its arguments in onCreate.
 */
package com.mirovan.android.library.layout;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public interface AndamanBaseFragmentInterface extends AndamanInterface, TagInterface {
    String LAYOUT_ID_ARG = "layoutId";
    String FAB_BEHAVIOR_EXCLUDED_ARG = "fabBehaviorExcluded";
    String MENU_ID_ARG = "menuId";
    String GROUP_TAG_ARG = "groupTag";
    String PARENT_TAG_ARG = "parentTag";

    boolean canRun();

    void initControllers();

    void initFieldsFromArgs(Bundle args);

    void translateLabels();

    void initFragment(Bundle savedInstanceState);

    Bundle getArguments();

    FragmentManager getParentFragmentManager();

    Fragment getTargetFragment();

    boolean isActivityRunning();

    Context getContext(boolean applyRefresh);
}
