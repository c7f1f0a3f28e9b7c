/*
 * A dialog fragment whose Dialog is built by a listener found through ListenerGetter, and which
 * reports resume and pause to a callback listener. initFragmentDialog asks getBuilderListener for
 * the builder. That method searches under LISTENER_BUILDER_TAG_ARG with a parent fallback and,
 * failing that, casts this fragment to the builder interface. A missing builder, or one that
 * returns null, is logged and replaced by a plain cancelable dialog. Other listeners are looked up
 * under LISTENER_TAG_ARG, and listenersToString formats the argument tags for the log messages.
 */
package com.mirovan.android.common.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;

import com.mirovan.android.common.ui.ListenerGetter;
import com.mirovan.utils.NullUtils;

public class GenericDialogFragment extends AndamanDialogFragment
{
    /**
     * Implemented by whoever builds the dialog; returning null makes the fragment log an error and
     * fall back to a default cancelable dialog.
     */
    public interface GenericBuilderDialogFragmentListener
    {
        Dialog createDialog(GenericDialogFragment dialogFragment, Bundle savedInstanceState);
    }

    public static final String LISTENER_BUILDER_TAG_ARG = "GenericDialogFragment.LISTENER_BUILDER_TAG_ARG";

    public static final String INITIAL_DIALOG_TAG_ARG = "GenericDialogFragment.INITIAL_DIALOG_TAG_ARG";
    public static final String LISTENER_TAG_ARG       = "ListenerGetter.LISTENER_TAG_ARG";

    public static GenericDialogFragment newInstance(Bundle args)
    {
        GenericDialogFragment dialog = new GenericDialogFragment();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog initFragmentDialog(Bundle savedInstanceState)
    {
        Dialog dialog;
        GenericBuilderDialogFragmentListener listener;
        if ((listener = getBuilderListener()) != null)
        {
            dialog = listener.createDialog(this, savedInstanceState);
        }
        else
        {

            dialog = null;
        }
        if (dialog != null)
        {
            return dialog;
        }
        else
        {
            // Logged as an error rather than thrown, so the screen still gets a dialog, made
            // cancelable so the user can close it; listenersToString shows which tags were
            // searched.
            logger.logError(new NoSuchMethodException(String.format("GenericDialogFragment has no listener returning a valid dialog. " +
                            "this.getClass() = %s, listeners: %s",
                    this.getClass(), listenersToString()))
                    , this.getClass());
            // create a default dialog
            builder.setCancelable(true);
            return builder.create();
        }
    }

    @Override
    public void translateLabels()
    {
        // Do not translate labels of the generic dialog
    }

    @Override
    public void initFragment(Bundle savedInstanceState)
    {
        // Do nothing...
        // Only the creator of this dialog should know which field must be set
        // and in which case
    }

    /**
     * Searches this fragment's builder tag and its parent. When nothing is found, it logs a
     * warning and falls back to casting this fragment, which is the route taken by subclasses such
     * as GoogleFitOnBoardingDialog that build their own dialog.
     */
    public GenericBuilderDialogFragmentListener getBuilderListener()
    {
        GenericBuilderDialogFragmentListener builderListener = new ListenerGetter()
                .getListenerOf(
                        this,
                        LISTENER_BUILDER_TAG_ARG,
                        GenericBuilderDialogFragmentListener.class,
                        ListenerGetter.FallbackMode.PARENT
                );
        if (builderListener == null)
        {
            logger.logWarning(
                    new NoSuchMethodException(String.format(
                            "No builder listener for a %s. Listeners: %s",
                            this.getClass(),
                            listenersToString()
                    )),
                    this.getClass()
            );
            builderListener = NullUtils.safeCast(this, GenericBuilderDialogFragmentListener.class);
        }
        return builderListener;
    }

    /**
     * @return the found listener, or null
     */
    public <U> U getListener(Class<U> listenerType, boolean logIfNotFound)
    {
        // Uses the PARENT_THEN_SELF fallback, where the builder lookup uses PARENT, and reads the
        // tag from LISTENER_TAG_ARG.
        return new ListenerGetter().getListenerOf(
                this,
                LISTENER_TAG_ARG,
                listenerType,
                ListenerGetter.FallbackMode.PARENT_THEN_SELF
        );
    }

    /**
     * Convenience form passing true for logIfNotFound.
     */
    public <U> U getListener(Class<U> listenerType)
    {
        return getListener(listenerType, true);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        GenericDialogFragmentListeners.GenericCallbacksDialogFragmentListeners listener;
        // The listener is told after super.onResume; with no listener found, no callback is made.
        if ((listener = getListener(GenericDialogFragmentListeners
                .GenericCallbacksDialogFragmentListeners.class)) != null)
        {
            listener.onDialogResume(this);
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        GenericDialogFragmentListeners.GenericCallbacksDialogFragmentListeners listener;
        // Called after super.onPause, so the listener is told once the fragment has paused.
        if ((listener = getListener(GenericDialogFragmentListeners
                .GenericCallbacksDialogFragmentListeners.class)) != null)
        {
            listener.onDialogPause(this);
        }
    }

    /**
     * Missing tags print as "(null)" and missing arguments get a short message, so building the
     * log text does not fail on absent data.
     */
    public String listenersToString()
    {
        Bundle args = getArguments();
        if (args == null)
        {
            return String.format("No arguments ! this.getTag: %s", getTag());
        }
        return String.format(
                "LISTENER_BUILDER_TAG_ARG: %s\n" +
                        "LISTENER_TAG_ARG: %s\n" +
                        "PARENT_TAG_ARG: %s\n" +
                        "this.getTag: %s",
                args.getString(LISTENER_BUILDER_TAG_ARG, "(null)"),
                args.getString(LISTENER_TAG_ARG, "(null)"),
                args.getString("parentTag", "(null)"),
                getTag()
        );
    }

    public String getInitialTag()
    {
        Bundle args = getArguments();
        // Null when the dialog has no arguments or no initial tag.
        return args == null ? null : args.getString(INITIAL_DIALOG_TAG_ARG);
    }

    public String getListenerTag()
    {
        // Unlike getInitialTag this assumes arguments are set; a missing key returns null.
        return getArguments().getString(LISTENER_TAG_ARG, null);
    }
}
