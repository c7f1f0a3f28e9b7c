/*
 * Finds a listener of a requested type for a fragment. It looks first under a given key in the
 * fragment's arguments, then, depending on the FallbackMode, at the fragment itself or under the
 * fixed key parentTag. For one key, the private lookup tries three sources in order: a
 * Serializable stored under that key, the fragment's target fragment, and a fragment found in the
 * fragment manager by the String stored under that key.
 */
package com.mirovan.android.common.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.mirovan.android.common.interfaces.AndamanFragmentInterface;
import com.mirovan.android.util.SingleInstances;
import com.mirovan.utils.NullUtils;

import java.io.Serializable;

public class ListenerGetter implements Serializable {

    public static final String LISTENER_TAG_ARG = "ListenerGetter.LISTENER_TAG_ARG";

    /**
     * Returns null when the fragment or the class is null. Example: with SELF_THEN_PARENT and
     * nothing found under listenerTag, the fragment itself is tried through safeCast, and if that
     * yields null the lookup is repeated with the key parentTag.
     */
    public <Listener> Listener getListenerOf(
            AndamanFragmentInterface andamanFragment,
            String listenerTag,
            Class<Listener> listenerClass,
            FallbackMode fallbackMode) {
        Listener listener = null;

        if (andamanFragment != null &&
                listenerClass != null) {
            Bundle fragmentArguments = andamanFragment.getArguments();

            if (fragmentArguments != null) {
                listener = getListenerOf(andamanFragment, fragmentArguments, listenerTag, listenerClass);
            }

            // A null or NONE mode, or a listener already found under listenerTag, skips every
            // fallback.
            if (fallbackMode != null &&
                    !FallbackMode.NONE.equals(fallbackMode) &&
                    listener == null) {
                // The parent fallbacks reuse the private lookup with the key parentTag. That
                // lookup returns null when the fragment has no arguments bundle, so only the SELF
                // part of a mode can still succeed then.
                switch (fallbackMode) {
                    case PARENT:
                        listener = getListenerOf(andamanFragment, fragmentArguments, "parentTag", listenerClass);
                        break;
                    case SELF:
                        listener = NullUtils.safeCast(andamanFragment, listenerClass);
                        break;
                    case SELF_THEN_PARENT:
                        listener = NullUtils.safeCast(andamanFragment, listenerClass);

                        if (listener == null) {
                            listener = getListenerOf(andamanFragment, fragmentArguments, "parentTag", listenerClass);
                        }
                        break;
                    case PARENT_THEN_SELF:
                        listener = getListenerOf(andamanFragment, fragmentArguments, "parentTag", listenerClass);

                        if (listener == null) {
                            listener = NullUtils.safeCast(andamanFragment, listenerClass);
                        }
                        break;
                    default:
                        break;
                }
            }
        }

        return listener;
    }

    /**
     * Tries, for a single key, a Serializable value in the arguments, then the target fragment,
     * then a fragment named by the String under that key; the first match of the requested class
     * is returned.
     */
    private <Listener> Listener getListenerOf(
            AndamanFragmentInterface andamanFragment,
            final Bundle fragmentArguments,
            String listenerTag,
            Class<Listener> listenerClass) {
        if (fragmentArguments != null && listenerTag != null) {
            Serializable listenerObject = fragmentArguments.getSerializable(listenerTag);

            Listener listener = NullUtils.safeCast(listenerObject, listenerClass);
            if (listener != null) {
                return listener;
            }

            // The same key is read again, this time as a String; a Bundle holds one value per key,
            // so this is non-null only when the key holds a String, which then names the fragment
            // to look for.
            String parentFragmentTag = fragmentArguments.getString(listenerTag, null);
            Fragment targetFragment = andamanFragment.getTargetFragment();

            // The target fragment is used when no tag is given or when its tag matches
            Listener targetListener = NullUtils.safeCast(targetFragment, listenerClass);
            if (targetListener != null && (parentFragmentTag == null || parentFragmentTag.equals(targetFragment.getTag()))) {
                return targetListener;
            }

            FragmentManager fragmentManager = andamanFragment.getParentFragmentManager();

            // fragmentManager is not allowed to be null
            if (fragmentManager == null) {
                fragmentManager = SingleInstances.getSupportFragmentManager();
            }

            Fragment parentFragment = null;
            // Without a String under the key, no fragment-manager lookup is made and the method
            // returns null.
            if (parentFragmentTag != null) {
                parentFragment = AndamanFragment.getFragmentByClassAndTag(fragmentManager, Fragment.class, parentFragmentTag);
            }
            return NullUtils.safeCast(parentFragment, listenerClass);
        }

        return null;
    }

    /**
     * Fallback used when no listener is found from the fragment arguments.
     */
    public enum FallbackMode {
        /**
         * No fallback.
         */
        NONE,

        /**
         * Fallback on self.
         */
        SELF,

        /**
         * Fallback on parent.
         */
        PARENT,

        /**
         * Fallback on self then parent.
         */
        SELF_THEN_PARENT,

        /**
         * Fallback on parent then self.
         */
        PARENT_THEN_SELF
    }

}
