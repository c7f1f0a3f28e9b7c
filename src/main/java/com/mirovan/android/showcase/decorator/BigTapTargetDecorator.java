/*
 * Enlarges a tap target's circle so it encloses a given view, after any wrapped decorator has run.
 * The view travels in an argument built by makeArgument and is fetched back through the argument
 * holder. Without that argument the target passes through unchanged.
 */
package com.mirovan.android.showcase.decorator;

import android.content.Context;
import android.view.View;

import com.mirovan.android.util.ViewUtils;
import com.mirovan.utils.NullUtils;
import com.getkeepsafe.taptargetview.TapTarget;

import java.util.List;

import lombok.NonNull;

public class BigTapTargetDecorator implements TapTargetDecorator {

    private final TapTargetDecorator decorator;

    public BigTapTargetDecorator(TapTargetDecorator decorator){
        super();

        this.decorator = decorator;
    }

    public Argument makeArgument(View targetView){
        if (targetView == null) {
            return null;
        }

        return new BigTapTargetDecoratorArgument(targetView);
    }

    @Override
    public TapTarget applyTo(Context context, TapTarget tapTarget, TapTargetArgumentHolder other) {

        if (decorator != null) {
            tapTarget = decorator.applyTo(context, tapTarget, other);
        }

        // Only the first argument is used, and only when it is this decorator's own argument type.
        List<Argument> arguments = other != null ? other.getArgumentForDecorator(this, tapTarget) : null;
        BigTapTargetDecoratorArgument targetDecoratorArgument = NullUtils.safeCast(NullUtils.safeGetFirst(arguments),
                BigTapTargetDecoratorArgument.class);

        if (targetDecoratorArgument == null) {
            return tapTarget;
        }

        View targetView = targetDecoratorArgument.getTargetView();

        int margeInDp = 4;
        int marge = ViewUtils.dpToPx(margeInDp);

        long w = targetView.getWidth() + marge;
        long h = targetView.getHeight() + marge;

        // radius holds the squared half-diagonal of the padded view. Example at one pixel per dp:
        // a 96×56 view padded to 100×60 gives s = 13600 and radius = 3400. That exceeds 44² =
        // 1936, and its square root 58.3 rounds up to 59 dp.
        long s = (w * w) + (h * h);

        long radius = (long) (s * 0.25f);

        int defaultR = 44;
        long defaultRadius = ViewUtils.dpToPx(defaultR);

        defaultRadius *= defaultRadius;

        int targetRadius = -1;
        // Views smaller than the default keep 44 dp, since targetRadius takes a value in dp.
        if (radius > defaultRadius) {
            targetRadius = ViewUtils.pxToDp((int) Math.ceil(Math.sqrt(radius)));
        } else {
            targetRadius = defaultR;
        }

        return tapTarget.targetRadius(targetRadius);
    }

    /**
     * Carries the view whose size sets the radius; makeArgument returns null instead of building
     * one for a null view.
     */
    private static class BigTapTargetDecoratorArgument implements Argument {

        private final View targetView;

        public BigTapTargetDecoratorArgument(@NonNull View targetView) {
            this.targetView = targetView;
        }
        public View getTargetView() {
            return targetView;
        }
    }
}
