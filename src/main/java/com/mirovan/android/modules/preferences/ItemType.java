/*
 * One rule kind and three group kinds of item.
 */
package com.mirovan.android.modules.preferences;

public enum ItemType {
    RULE, REGISTRAR_GROUP, AMICONTAINER_GROUP, TAMI_GROUP
}
