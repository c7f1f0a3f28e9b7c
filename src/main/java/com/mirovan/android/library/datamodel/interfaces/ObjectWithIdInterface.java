/*
 * Exposes a single string id for any object that carries one.
 */
package com.mirovan.android.library.datamodel.interfaces;

public interface ObjectWithIdInterface {
    String getId();
}
