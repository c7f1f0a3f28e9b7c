/*
 * Activity-start contract for library screens. The plain start methods are deprecated in favour of
 * the safely variants; in AndamanBottomSheetDialog these return false instead of throwing when no
 * activity handles the intent.
 */
package com.mirovan.android.library.layout;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

public interface AndamanInterface {
    @Deprecated
    void startActivity(Intent intent);

    @Deprecated
    void startActivity(Intent intent, @Nullable Bundle options);

    boolean safelyStartActivity(Intent intent);

    boolean safelyStartActivity(Intent intent, @Nullable Bundle options);

    @Deprecated
    void startActivityForResult(Intent intent, int requestCode);

    boolean safelyStartActivityForResult(Intent intent, int requestCode);
}
