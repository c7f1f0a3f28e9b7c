/*
 * Gives a hosted fragment its dialog's title, its progress bar (which may be null), and a way to
 * dismiss the dialog.
 */
package com.mirovan.android.common.ui.dialog;

import android.widget.ProgressBar;
import android.widget.TextView;

public interface FragmentWithWebViewInterface
{
    ProgressBar getProgressBar();
    TextView getTitle();
    void dismissDialog();
}
