/*
 * Holds at most one active showcase, guarded by a lock, and hands it to the displayed fragment to
 * run after its view is created. setCurrentShowcase claims the slot only while it is empty, and
 * stopShowcase frees it only for the same showcase. When a fragment view is recreated,
 * notifyViewRecreated posts the showcase again unless a skip count added through
 * nullifyOnViewRecreated absorbs that recreation. Back presses go to the active showcase, and
 * SUPER_BACK is returned when none is active.
 */
package com.mirovan.android.showcase.controller;

import com.mirovan.android.common.enums.BackPressedType;
import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.showcase.entity.Showcase;
import com.mirovan.android.util.SingleInstances;
import com.mirovan.utils.NullUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ShowcaseController {

    /**
     * Number of coming view recreations to ignore; it is reset to zero whenever a showcase is set
     * or stopped.
     */
    private int nullifyViewRecreated = 0;
    private Showcase currentShowcase;
    private final Object currentShowcaseLock = new Object();

    @Inject
    public ShowcaseController() {
        super();
    }

    public boolean setCurrentShowcase(Showcase showcase) {
        // Checked again inside the lock, because another thread may claim the slot between the two
        // checks.
        if (currentShowcase != null) {
            return false;
        }

        synchronized (currentShowcaseLock) {

            if (currentShowcase != null) {
                return false;
            }

            // The slot is empty here, so this only matches a null argument, which returns true and
            // stores nothing.
            if (isMyShowcase(showcase)) {
                return true;
            }

            currentShowcase = showcase;

            currentShowcase.initFirstLaunch();

            AndamanFragment displayedFragment = NullUtils.safeCast(SingleInstances.getFragmentManagerController().getDisplayedFragment(),
                    AndamanFragment.class);

            // With no displayed fragment the showcase is dropped again, but the method still
            // returns true.
            if (displayedFragment != null) {
                displayedFragment.postAfterViewCreatedToHandler(currentShowcase);
            } else {
                currentShowcase = null;
            }
            nullifyViewRecreated = 0;

            return true;
        }
    }

    public boolean isMyShowcase(Showcase showcase) {
        return currentShowcase == showcase;
    }

    public Showcase getCurrentShowcase() {
        return currentShowcase;
    }

    public boolean stopShowcase(Showcase showcase) {

        if (currentShowcase == null) {
            return false;
        }

        synchronized (currentShowcaseLock) {
            if (currentShowcase == null || currentShowcase != showcase) {
                return false;
            }

            currentShowcase = null;
            nullifyViewRecreated = 0;

            return true;
        }
    }

    public void notifyViewRecreated(AndamanFragment andamanFragment) {
        synchronized (currentShowcaseLock) {
            if (currentShowcase == null) {
                return;
            }

            // Example: after nullifyOnViewRecreated(2), the next two recreations only lower the
            // counter and the third posts the showcase. A negative counter is reset to zero and
            // also posts.
            boolean dealing = nullifyViewRecreated <= 0;

            if (nullifyViewRecreated > 0) {
                nullifyViewRecreated--;
            } else if (nullifyViewRecreated < 0) {
                nullifyViewRecreated = 0;
            }

            if (dealing) {
                andamanFragment.postAfterViewCreatedToHandler(currentShowcase);
            }
        }
    }

    public void nullifyOnViewRecreated(int count) {
        synchronized (currentShowcaseLock) {
            if (currentShowcase == null) {
                return;
            }

            // Counts add up across calls and are ignored when no showcase is active.
            nullifyViewRecreated = nullifyViewRecreated + count;
        }
    }

    public BackPressedType handleBackButton() {
        if (currentShowcase == null) {
            return BackPressedType.SUPER_BACK;
        }

        synchronized (currentShowcaseLock) {
            if (currentShowcase == null) {
                return BackPressedType.SUPER_BACK;
            }

            return currentShowcase.handleBackPressed();
        }
    }
}
