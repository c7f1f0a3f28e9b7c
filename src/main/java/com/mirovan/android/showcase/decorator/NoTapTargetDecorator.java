/*
 * Runs any wrapped decorator first, then turns target transparency off and passes -1 as the target
 * radius, overriding what the inner decorators set for both.
 */
package com.mirovan.android.showcase.decorator;

import android.content.Context;

import com.getkeepsafe.taptargetview.TapTarget;

public class NoTapTargetDecorator implements TapTargetDecorator {

    private final TapTargetDecorator decorator;

    public NoTapTargetDecorator(TapTargetDecorator decorator){
        super();

        this.decorator = decorator;
    }

    @Override
    public TapTarget applyTo(Context context, TapTarget tapTarget, TapTargetArgumentHolder other) {

        if (decorator != null) {
            tapTarget = decorator.applyTo(context, tapTarget, other);
        }

        return tapTarget.transparentTarget(false).targetRadius(-1);
    }
}
