/*
 * Lists three back-press outcomes: do nothing, close the app, super back.
 */
package com.mirovan.android.common.enums;

public enum BackPressedType { DO_NOTHING, CLOSE_APP, SUPER_BACK }
