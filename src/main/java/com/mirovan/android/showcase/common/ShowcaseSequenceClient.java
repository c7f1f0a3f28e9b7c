/*
 * Callbacks a client gets as a tap-target sequence shows a target, steps on, finishes or is
 * canceled.
 */
package com.mirovan.android.showcase.common;

import com.getkeepsafe.taptargetview.TapTarget;

public interface ShowcaseSequenceClient extends GenericShowcaseClient {

    void onSequenceCanceled(TapTarget tapTarget);

    void onSequenceFinish();

    void onSequenceStep(TapTarget tapTarget, boolean targetClicked);

    void onShow(TapTarget tapTarget);
}
