/*
 * Connects FragmentWithFragmentBottomSheetDialog to its inflated layout with ButterKnife. The
 * constructor fills the dialog's three view fields and routes taps on the close view to
 * onCloseClick, and unbind reverses both.
 */
package com.mirovan.android.common.ui.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovan.android.R;

public class FragmentWithFragmentBottomSheetDialog_ViewBinding implements Unbinder
{
    private FragmentWithFragmentBottomSheetDialog target;

    private View view7f09018d;

    public FragmentWithFragmentBottomSheetDialog_ViewBinding(final FragmentWithFragmentBottomSheetDialog target, View source)
    {
        this.target = target;

        View view;
        // Each lookup is required, so a layout lacking any of these ids fails here instead of
        // leaving a null field for later.
        target.placeHolder = Utils.findRequiredViewAsType(source, R.id.bottomsheet_fragment, "field 'placeHolder'", FrameLayout.class);
        target.placeHolderView = Utils.findRequiredView(source, R.id.bottomsheet_fragment_fragment_view, "field 'placeHolderView'");
        target.title = Utils.findRequiredViewAsType(source, R.id.bottomsheet_fragment_fragment_Title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bottomsheet_fragment_fragment_close, "method 'onCloseClick'");
        view7f09018d = view;
        // The debouncing listener drops taps that arrive before the previous one has been handled,
        // so a quick double tap calls onCloseClick once.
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
        FragmentWithFragmentBottomSheetDialog target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.placeHolder = null;
        target.placeHolderView = null;
        target.title = null;

        // Removing the listener drops the close view's reference back to the dialog.
        view7f09018d.setOnClickListener(null);
        view7f09018d = null;
    }
}
