/*
 * Groups the callback interfaces that a GenericDialogFragment's host can implement: one for each
 * button action, one for cancel, and one for resume and pause. Each extends this empty base, so
 * they all share a type.
 */
package com.mirovan.android.common.ui.dialog;

import android.content.DialogInterface;

public interface GenericDialogFragmentListeners
{
    interface DialogPositiveActionListeners extends GenericDialogFragmentListeners
    {
        void onPositiveButtonClicked(GenericDialogFragment dialogFragment);
    }

    interface DialogNeutralActionListeners extends GenericDialogFragmentListeners
    {
        void onNeutralButtonClicked(GenericDialogFragment dialogFragment);
    }

    interface DialogNegativeActionListeners extends GenericDialogFragmentListeners
    {
        void onNegativeButtonClicked(GenericDialogFragment dialogFragment);
    }

    interface DialogOnCancelListeners extends GenericDialogFragmentListeners, DialogInterface.OnCancelListener
    {
    }

    /**
     * The type GenericDialogFragment looks up in onResume and onPause to report its lifecycle.
     */
    interface GenericCallbacksDialogFragmentListeners extends GenericDialogFragmentListeners
    {
        void onDialogResume(GenericDialogFragment dialogFragment);

        void onDialogPause(GenericDialogFragment dialogFragment);
    }
}
