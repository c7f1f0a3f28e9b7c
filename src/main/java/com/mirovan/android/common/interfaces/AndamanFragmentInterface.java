/*
 * Fragment contract that adds access to the hosting AndamanActivity and a shared tag constant for
 * a fallback fragment.
 */
package com.mirovan.android.common.interfaces;

import com.mirovan.android.AndamanActivity;
import com.mirovan.android.library.layout.AndamanBaseFragmentInterface;

public interface AndamanFragmentInterface extends AndamanBaseFragmentInterface {
	String FALL_BACK_FRAGMENT_TAG = "FALL_BACK_FRAGMENT_TAG";
	
	AndamanActivity getAndamanActivity();
}
