/*
 * Declares one method that injects dependencies into an AndamanBottomSheetDialog.
 */
package com.mirovan.android.library.layout.dagger;

import com.mirovan.android.library.layout.AndamanBottomSheetDialog;

public interface LayoutComponent {

    public void inject(AndamanBottomSheetDialog dialog);

}
