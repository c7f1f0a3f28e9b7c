/*
 * Single-method contract; canBeClose reports whether the implementer may be closed now.
 */
package com.mirovan.android.common.ui;

public interface ValidateBeforeClose
{
    boolean canBeClose();
}
