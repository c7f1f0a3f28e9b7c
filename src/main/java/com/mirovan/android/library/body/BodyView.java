/*
 * Base class for the body path views. Each constructor first builds the RichPathView and then
 * calls init, the hook that subclasses override to load their drawable.
 */
package com.mirovan.android.library.body;

import android.content.Context;
import android.util.AttributeSet;

import com.richpath.RichPathView;

public abstract class BodyView extends RichPathView {


    public BodyView(Context context) {
        super(context);
        init(context);
    }

    public BodyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BodyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * This runs from the superclass constructor, before subclass field initializers, so overrides
     * must not rely on subclass fields.
     */
    protected void init(Context context) {

    }


}
