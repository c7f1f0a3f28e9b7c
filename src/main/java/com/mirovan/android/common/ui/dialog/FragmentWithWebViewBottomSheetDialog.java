/*
 * Hosts a web-view fragment inside a bottom sheet and hands that fragment this dialog, as a
 * FragmentWithWebViewInterface, so it can drive the progress bar and title and close the sheet.
 * newInstance stores the layout id and the fragment. After the base view is built, onCreateView
 * finds the fragment, falling back to the one the child fragment manager kept under the tag. It
 * then links the fragment back to the dialog and places it in the container. onCreateDialog
 * registers the dialog as key listener, so onKey can pass key events, chiefly back, on to the
 * hosted fragment.
 */
package com.mirovan.android.common.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.library.layout.AndamanBottomSheetDialog;
import com.mirovan.android.util.ViewUtils;
import com.mirovan.utils.NullUtils;

public class FragmentWithWebViewBottomSheetDialog extends AndamanBottomSheetDialog implements FragmentWithWebViewInterface, DialogInterface.OnKeyListener
{
    public static final String FRAGMENT_WITH_WEBVIEW_BOTTOMSHEET_TAG          =
            "FRAGMENT_WITH_WEBVIEW_BOTTOMSHEET_TAG";

    public static final String FRAGMENT_WITH_WEBVIEW_BOTTOMSHEET_FRAGMENT_TAG =
            "FRAGMENT_WITH_WEBVIEW_BOTTOMSHEET_FRAGMENT_TAG";

    /**
     * Implemented by the hosted fragment to receive the dialog's controls; initFragmentPlaceHolder
     * also casts it to AndamanFragment, so implementers must extend that class too.
     */
    public interface FragmentWithWebView
    {
        void setFragmentWithWebViewI(FragmentWithWebViewInterface fragmentWithWebViewI);
    }

    private FragmentWithWebView fragment;

    @BindView(R.id.bottomsheet_fragment_webview_progress_bar)
    protected ProgressBar progressBar;

    @BindView(R.id.bottomsheet_fragment)
    protected FrameLayout placeHolder;

    @BindView(R.id.bottomsheet_fragment_view)
    protected View placeHolderView;

    @BindView(R.id.bottomsheet_fragment_webview_Title)
    protected TextView title;

    public void setFragment(FragmentWithWebView fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public ProgressBar getProgressBar()
    {
        return progressBar;
    }

    @Override
    public TextView getTitle()
    {
        return title;
    }

    @Override
    public void dismissDialog()
    {
        dismiss();
    }

    /**
     * Writes "layoutId" into the caller's bundle in place, then uses that bundle as the arguments.
     */
    public static FragmentWithWebViewBottomSheetDialog newInstance(Bundle bundle,
                                                                   FragmentWithWebView
                                                                           fragment)
    {
        FragmentWithWebViewBottomSheetDialog dialog = new FragmentWithWebViewBottomSheetDialog();
        bundle.putInt("layoutId", R.layout.fragment_web_view_bottomsheet);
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState)
    {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initFragmentPlaceHolder();
        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        Dialog d = super.onCreateDialog(savedInstanceState);
        // Without this registration onKey never receives key events from the dialog window.
        d.setOnKeyListener(this);
        return d;
    }

    @OnClick(R.id.bottomsheet_fragment_webview_close)
    public void onCloseClick(View v)
    {
        dismiss();
    }

    private void initFragmentPlaceHolder()
    {
        if (getActivity() == null)
        {
            dismiss();
            return;
        }

        // After the framework re-creates the dialog this field is null, but the child fragment
        // manager restores its fragment under the tag, so it is looked up there.
        if (fragment == null)
            fragment = NullUtils.safeCast(getChildFragmentManager().findFragmentByTag
                    (FRAGMENT_WITH_WEBVIEW_BOTTOMSHEET_FRAGMENT_TAG), FragmentWithWebView.class);

        if (fragment == null)
        {
            dismiss();
            return;
        }

        // Linked before the transaction is committed, so the fragment already holds the dialog
        // when its own lifecycle starts.
        fragment.setFragmentWithWebViewI(this);

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(placeHolder.getId(), (AndamanFragment) fragment,
                FRAGMENT_WITH_WEBVIEW_BOTTOMSHEET_FRAGMENT_TAG);
        transaction.commit();

        ViewUtils.disableTouchTheft(placeHolderView);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
    {
        // A fragment that listens for keys gets every event, and its return value decides whether
        // the dialog consumes it.
        if (fragment instanceof DialogInterface.OnKeyListener)
        {
            return ((DialogInterface.OnKeyListener) fragment).onKey(
                    NullUtils.safeCast(dialog, DialogInterface.class), keyCode, event);
        }
        else if (fragment instanceof AndamanFragment)
        {
            // Only the up event of back is consumed: the down event falls through to return false,
            // and consuming the up keeps the dialog's own back handling from cancelling it,
            // leaving that choice to onBackPressed.
            if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent
                    .ACTION_UP))
            {
                ((AndamanFragment) fragment).onBackPressed();
                return true;
            }
        }
        return false;
    }
}
