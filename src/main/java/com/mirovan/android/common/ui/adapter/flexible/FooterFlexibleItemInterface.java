/*
 * Member-less type; FooterFlexibleItem.equals counts every instance of it as an equal footer.
 */
package com.mirovan.android.common.ui.adapter.flexible;

public interface FooterFlexibleItemInterface {

}
