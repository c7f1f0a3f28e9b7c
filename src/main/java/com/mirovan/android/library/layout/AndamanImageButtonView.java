/*
 * Image button that tints its image from a color state list given in the tintColorStateList XML
 * attribute. init reads the list once during inflation and applies the color for the current
 * drawable state. drawableStateChanged reapplies it on each state change, such as pressed or
 * focused, when the list is stateful. The one-argument constructor skips init, so tint stays null
 * and no color filter is ever set.
 */
package com.mirovan.android.library.layout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;

public class AndamanImageButtonView extends AppCompatImageButton {

    /**
     * Null when the attribute is absent; every tint update checks this before use.
     */
    private ColorStateList tint;

    public AndamanImageButtonView(Context context) {
        super(context);
    }

    public AndamanImageButtonView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.init(context, attrs, 0);
    }

    public AndamanImageButtonView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init(context, attrs, defStyleAttr);
    }

    private void init(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AndamanImageButtonView, defStyleAttr, 0);
        tint = typedArray.getColorStateList(R.styleable.AndamanImageButtonView_tintColorStateList);
        typedArray.recycle();
        if (tint != null) {
            updateTintColor();
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();

        if (tint != null && tint.isStateful()) {
            updateTintColor();
        }
    }

    private void updateTintColor() {
        // Uses the list's color for the current drawable state, or 0 when no entry matches.
        // setColorFilter then applies it to the image.
        final int color = tint.getColorForState(getDrawableState(), 0);
        setColorFilter(color);
    }
}
