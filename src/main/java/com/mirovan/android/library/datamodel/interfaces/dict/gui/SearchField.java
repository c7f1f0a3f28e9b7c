/*
 * Typed field that also names a comparator as a String.
 */
package com.mirovan.android.library.datamodel.interfaces.dict.gui;

public interface SearchField extends TypedField {

    public String getComparator();
}
