/*
 * LinearLayout that can block touch input to its children. While the shared AtomicBoolean is true,
 * onInterceptTouchEvent claims every touch, so events go to this layout instead of its children.
 */
package com.mirovan.android.modules.patients.encoding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import java.util.concurrent.atomic.AtomicBoolean;

public class InterceptableLinearLayout extends LinearLayout {

    private final AtomicBoolean shouldInterceptAllTouch = new AtomicBoolean(false);

    public InterceptableLinearLayout(Context context) {
        super(context);
    }

    public InterceptableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptableLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns the live flag itself, so callers switch interception on and off by setting it.
     */
    public AtomicBoolean getShouldInterceptAllTouch() {
        return shouldInterceptAllTouch;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // True takes each gesture away from the children; false leaves normal dispatch in place.
        return shouldInterceptAllTouch.get();
    }
}
