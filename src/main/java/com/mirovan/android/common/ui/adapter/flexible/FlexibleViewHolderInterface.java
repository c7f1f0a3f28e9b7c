/*
 * Empty interface with no members, usable as a marker type for view holders.
 */
package com.mirovan.android.common.ui.adapter.flexible;

public interface FlexibleViewHolderInterface {

}
