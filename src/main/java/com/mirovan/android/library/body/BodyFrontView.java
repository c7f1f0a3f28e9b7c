/*
 * Draws the front of the body. It loads the body_pain_front vector during construction, so its
 * named paths can be looked up right after the view is created.
 */
package com.mirovan.android.library.body;

import android.content.Context;
import android.util.AttributeSet;

public class BodyFrontView extends BodyView {

    public BodyFrontView(Context context) {
        super(context);
    }

    public BodyFrontView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BodyFrontView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // This runs inside the BodyView constructor, after the base RichPathView is set up.
        setVectorDrawable(R.drawable.body_pain_front);
    }

}
