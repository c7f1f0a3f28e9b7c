/*
 * Shows a caller-supplied Fragment inside a bottom sheet. newInstance adds the layout id to the
 * arguments and keeps the fragment in a field. After the base class builds the view, onCreateView
 * swaps that fragment into the placeholder container through the child fragment manager. The
 * dialog exposes its title, a null progress bar and dismissal through
 * FragmentWithWebViewInterface, and it lets the hosted fragment choose the sheet height when that
 * fragment implements HeightI.
 */
package com.mirovan.android.common.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirovan.android.R;
import com.mirovan.android.library.layout.AndamanBottomSheetDialog;
import com.mirovan.android.util.ViewUtils;

public class FragmentWithFragmentBottomSheetDialog extends AndamanBottomSheetDialog implements FragmentWithWebViewInterface
{
    public static final String FRAGMENT_WITH_FRAGMENT_BOTTOMSHEET_TAG          = "FRAGMENT_WITH_FRAGMENT_BOTTOMSHEET_TAG";
    public static final String FRAGMENT_WITH_FRAGMENT_BOTTOMSHEET_FRAGMENT_TAG = "FRAGMENT_WITH_FRAGMENT_BOTTOMSHEET_FRAGMENT_TAG";

    /**
     * Held only in memory, not in the arguments; if it is still null when the view is created, the
     * sheet dismisses itself.
     */
    private Fragment fragment;

    public void setFragment(Fragment fragment)
    {
        this.fragment = fragment;
    }

    @BindView(R.id.bottomsheet_fragment)
    protected FrameLayout placeHolder;

    @BindView(R.id.bottomsheet_fragment_fragment_view)
    protected View placeHolderView;

    @BindView(R.id.bottomsheet_fragment_fragment_Title)
    protected TextView title;

    public TextView getTitle()
    {
        return title;
    }

    public void dismissDialog()
    {
        dismiss();
    }

    /**
     * The caller's bundle is modified in place: the layout resource is added under "layoutId"
     * before the bundle becomes the arguments.
     */
    public static FragmentWithFragmentBottomSheetDialog newInstance(Bundle bundle, Fragment fragment)
    {
        FragmentWithFragmentBottomSheetDialog dialog = new FragmentWithFragmentBottomSheetDialog();
        bundle.putInt("layoutId", R.layout.fragment_fragment_bottomsheet);
        dialog.setArguments(bundle);
        dialog.setFragment(fragment);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Must follow super.onCreateView, since initFragmentPlaceHolder reads placeHolder and
        // placeHolderView.
        initFragmentPlaceHolder();
        return view;
    }

    @OnClick(R.id.bottomsheet_fragment_fragment_close)
    public void onCloseClick(View v)
    {
        dismiss();
    }

    @Override
    public ProgressBar getProgressBar()
    {
        // This layout has no progress bar, so callers going through the interface must handle
        // null.
        return null;
    }

    private void initFragmentPlaceHolder()
    {
        if (getActivity() == null)
        {
            dismiss();
            return;
        }

        if (fragment == null)
        {
            dismiss();
            return;
        }

        // replace removes whatever child already sits in the container, and commit schedules the
        // transaction instead of running it at once.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(placeHolder.getId(), fragment, FRAGMENT_WITH_FRAGMENT_BOTTOMSHEET_FRAGMENT_TAG);
        transaction.commit();

        ViewUtils.disableTouchTheft(placeHolderView);
    }

    protected float getHeightRatio()
    {
        if (fragment instanceof HeightI)
        {
            return ((HeightI) fragment).getHeightRatio();
        }
        return super.getHeightRatio();
    }
}
