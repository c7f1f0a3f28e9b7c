/*
 * Gives a tap target the app's standard look after any wrapped decorator has run. The target is
 * made cancelable, dimmed with the theme's primary color, set in the default typeface with a white
 * title, and given themed outer circle, text sizes and a transparent target. The primary color is
 * read once, at construction. An argument from makeArgument with flashes false also fills the
 * target circle with the tutorial background color.
 */
package com.mirovan.android.showcase.decorator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.TypedValue;

import com.mirovan.android.R;
import com.mirovan.utils.NullUtils;
import com.getkeepsafe.taptargetview.TapTarget;

import java.util.List;

public class DefaultTapTargetDecorator implements TapTargetDecorator{

    private final TapTargetDecorator decorator;

    private final int primaryColor;

    public DefaultTapTargetDecorator(Context context) {
        this(context, null);
    }

    public DefaultTapTargetDecorator(Context context, TapTargetDecorator decorator) {
        super();

        this.decorator = decorator;

        int attr = R.attr.colorPrimary;
        TypedValue value = new TypedValue();

        // A newly made TypedValue has data zero, so no extra style resource is given and
        // colorPrimary comes from the context's theme.
        TypedArray array = context.obtainStyledAttributes(value.data, new int[]{attr});

        // Falls back to 0, a fully transparent color, when the theme lacks colorPrimary; recycle
        // hands the array back to the framework.
        primaryColor = array.getColor(0, 0);

        array.recycle();
    }

    public Argument makeArgument(boolean flashes){
        return new DefaultTapTargetDecoratorArgument(flashes);
    }

    @Override
    public TapTarget applyTo(Context context, TapTarget tapTarget, TapTargetArgumentHolder other) {

        if (decorator != null) {
            tapTarget = decorator.applyTo(context, tapTarget, other);
        }

        List<Argument> arguments = other != null ? other.getArgumentForDecorator(this, tapTarget) : null;
        DefaultTapTargetDecoratorArgument targetDecoratorArgument = NullUtils.safeCast(NullUtils.safeGetFirst(arguments),
                DefaultTapTargetDecoratorArgument.class);

        // The fixed settings below never set the target circle color, so this choice survives
        // them.
        if (targetDecoratorArgument != null && !targetDecoratorArgument.isFlashes()) {
            tapTarget = tapTarget.targetCircleColor(R.color.tuto_background);
        }

        return tapTarget.cancelable(true)
                .dimColorInt(primaryColor)
                .textTypeface(Typeface.DEFAULT)
                .titleTextDimen(R.dimen.default_text_large)
                .titleTextColor(R.color.white)
                .outerCircleColor(R.color.tuto_background)
                .descriptionTextDimen(R.dimen.default_text)
                .transparentTarget(true);
    }

    private static class DefaultTapTargetDecoratorArgument implements Argument {

        private final boolean flashes;

        public DefaultTapTargetDecoratorArgument(boolean flashes) {
            this.flashes = flashes;
        }
        public boolean isFlashes() {
            return flashes;
        }
    }
}
