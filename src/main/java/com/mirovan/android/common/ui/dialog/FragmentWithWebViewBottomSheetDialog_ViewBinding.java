/*
 * Binds FragmentWithWebViewBottomSheetDialog's placeholder, placeholder view, progress bar and
 * title from the inflated layout, and sends taps on the close view to onCloseClick; unbind clears
 * all four fields and the listener.
 */
package com.mirovan.android.common.ui.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovan.android.R;

public class FragmentWithWebViewBottomSheetDialog_ViewBinding implements Unbinder
{
    private FragmentWithWebViewBottomSheetDialog target;

    private View view7f090194;

    public FragmentWithWebViewBottomSheetDialog_ViewBinding(final
                                                            FragmentWithWebViewBottomSheetDialog target,
                                                            View source)
    {
        this.target = target;

        View view;
        // Every lookup is required, so inflating a layout without one of these ids fails at bind
        // time instead of leaving a null field.
        target.placeHolder = Utils.findRequiredViewAsType(source, R.id.bottomsheet_fragment, "field 'placeHolder'", FrameLayout.class);
        target.placeHolderView = Utils.findRequiredView(source, R.id.bottomsheet_fragment_view, "field 'placeHolderView'");
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.bottomsheet_fragment_webview_progress_bar, "field 'progressBar'", ProgressBar.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.bottomsheet_fragment_webview_Title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bottomsheet_fragment_webview_close, "method 'onCloseClick'");
        view7f090194 = view;
        // The debouncing listener ignores taps that come in before the previous one has been
        // processed.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onCloseClick(clickedView);
            }
        });
    }

    @Override
    public void unbind()
    {
        FragmentWithWebViewBottomSheetDialog target = this.target;
        // A second unbind throws, so bindings are cleared exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.placeHolder = null;
        target.placeHolderView = null;
        target.progressBar = null;
        target.title = null;

        // Detaching the listener stops the close view from keeping the dialog reachable.
        view7f090194.setOnClickListener(null);
        view7f090194 = null;
    }
}
