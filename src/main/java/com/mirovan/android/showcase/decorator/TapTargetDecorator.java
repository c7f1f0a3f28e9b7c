/*
 * Contract for chainable tap-target styling: each decorator receives the target plus a holder that
 * returns the arguments meant for that decorator and target.
 */
package com.mirovan.android.showcase.decorator;

import android.content.Context;

import com.getkeepsafe.taptargetview.TapTarget;

import java.util.List;

public interface TapTargetDecorator {


    public static interface Argument {}
    public static interface TapTargetArgumentHolder {
        List<Argument> getArgumentForDecorator(TapTargetDecorator decorator, TapTarget tapTarget);
    }


    TapTarget applyTo(Context context, TapTarget tapTarget, TapTargetArgumentHolder other);
}
