/*
 * Image view that adds nothing to AppCompatImageView; each constructor passes its arguments
 * straight to the superclass.
 */
package com.mirovan.android.library.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class AndamanImageView extends AppCompatImageView {

    public AndamanImageView(Context context) {
        super(context);
    }

    public AndamanImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AndamanImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
