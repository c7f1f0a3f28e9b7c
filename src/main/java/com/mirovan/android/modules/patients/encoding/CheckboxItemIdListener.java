/*
 * Exposes a short item id and a full item id for a checkbox item.
 */
package com.mirovan.android.modules.patients.encoding;

public interface CheckboxItemIdListener {

    public String getItemId();

    public String getFullItemId();
}
