/*
 * Builds the tap-target sequence for a given step number of a showcase and reports how many steps
 * exist.
 */
package com.mirovan.android.showcase.common;

import android.app.Activity;

import com.mirovan.android.showcase.ShowcaseTapTargetSequence;

public interface ShowcaseSequenceProvider extends GenericShowcaseProvider {

    public int getMaxNumberOfSteps();

    public ShowcaseTapTargetSequence makeShowcaseBuilder(Activity activity, int numberOfStep);
}
