/*
 * Draws the back of the body. On construction it loads the body_pain_back vector into the path
 * view, and it declares a listener type that receives a BodyPainBack.
 */
package com.mirovan.android.library.body;

import android.content.Context;
import android.util.AttributeSet;

import com.mirovan.android.library.body.parts.BodyPainBack;

public class BodyBackView extends BodyView {

    public BodyBackView(Context context) {
        super(context);
    }

    public BodyBackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BodyBackView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init(Context context) {
        // This runs from the BodyView constructor, so the back drawable is loaded before any
        // caller can look up paths by name.
        super.init(context);
        setVectorDrawable(R.drawable.body_pain_back);
    }

    public interface OnClickListener {
        void onClick(BodyPainBack bodyPain);
    }

}
