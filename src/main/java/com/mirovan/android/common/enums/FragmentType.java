/*
 * Tells a first-level fragment apart from a sub fragment.
 */
package com.mirovan.android.common.enums;

public enum FragmentType { FIRST_LEVEL_FRAGMENT, SUB_FRAGMENT}
