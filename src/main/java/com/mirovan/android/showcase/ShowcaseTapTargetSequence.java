/*
 * Sets up a tap-target sequence that moves on to the next target when one is canceled and treats a
 * tap on the outer circle as cancel.
 */
package com.mirovan.android.showcase;

import android.app.Activity;

import com.getkeepsafe.taptargetview.TapTargetSequence;

public class ShowcaseTapTargetSequence extends TapTargetSequence {

    /**
     * Base init important parameters
     */
    public ShowcaseTapTargetSequence(Activity activity) {
        super(activity);
        this.considerOuterCircleCanceled(false);
        this.continueOnCancel(true);
        this.considerOuterCircleCanceled(true);
    }
}
