/*
 * Exposes the id that EmptyFlexibleItem.equals compares on.
 */
package com.mirovan.android.common.ui.adapter.flexible;

public interface EmptyFlexibleItemInterface {

    long getEmptyId();

}
