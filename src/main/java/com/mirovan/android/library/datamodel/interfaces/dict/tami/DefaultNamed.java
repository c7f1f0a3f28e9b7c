package com.mirovan.android.library.datamodel.interfaces.dict.tami;

/**
 * Implemented by items that can offer a fallback display name.
 */
public interface DefaultNamed {
    // Special case where we want to set the name of an object for fallback any way but this will not be the primary name
    String getDefaultDisplayName();
}
