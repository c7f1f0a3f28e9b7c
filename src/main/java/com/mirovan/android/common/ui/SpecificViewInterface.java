/*
 * Groups empty marker interfaces with no methods; a class takes on one of these markers by
 * implementing it.
 */
package com.mirovan.android.common.ui;

public interface SpecificViewInterface
{
    public interface AmiEditTextTitle
    {
    }

    public interface UnitInAdditionnalVerticalView
    {
    }

    public interface AmiDocument
    {
    }

    public interface CheckBoxGroup
    {
    }

    public interface RadioButton
    {
    }
}
