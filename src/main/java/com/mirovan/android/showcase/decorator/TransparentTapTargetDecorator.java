/*
 * Runs any wrapped decorator first, then makes the target transparent and passes -1 as the target
 * radius, overriding those two settings from any inner decorators.
 */
package com.mirovan.android.showcase.decorator;

import android.content.Context;

import com.getkeepsafe.taptargetview.TapTarget;

public class TransparentTapTargetDecorator implements TapTargetDecorator {

    private final TapTargetDecorator decorator;

    public TransparentTapTargetDecorator(TapTargetDecorator decorator){
        super();

        this.decorator = decorator;
    }

    @Override
    public TapTarget applyTo(Context context, TapTarget tapTarget, TapTargetArgumentHolder other) {

        if (decorator != null) {
            tapTarget = decorator.applyTo(context, tapTarget, other);
        }

        return tapTarget.transparentTarget(true).targetRadius(-1);
    }
}
