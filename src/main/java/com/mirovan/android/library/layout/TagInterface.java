/*
 * Single-method contract for a type that exposes a String tag, which a Fragment subclass already
 * supplies through getTag.
 */
package com.mirovan.android.library.layout;

public interface TagInterface {

    String getTag();
}
