/*
 * Supplies the key that identifies a showcase, for other provider types to extend.
 */
package com.mirovan.android.showcase.common;

public interface GenericShowcaseProvider {
    String getShowcaseKey();
}
