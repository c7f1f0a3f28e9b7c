/*
 * Subclass of AndamanTextView that only forwards its constructors, so it keeps the parent's
 * attribute handling and drawable setters unchanged.
 */
package com.mirovan.android.library.layout;

import android.content.Context;
import android.util.AttributeSet;

public class AndamanTextViewHint extends AndamanTextView {

    public AndamanTextViewHint(Context context) {
        super(context);
    }

    public AndamanTextViewHint(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AndamanTextViewHint(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
