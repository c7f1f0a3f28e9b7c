/*
 * Extends a circular image view with two extras: an optional outline circle drawn over the image,
 * and a way to show a drawable shrunk inside insets. The outline is drawn after the image, but
 * only while a Paint is set and circular transformation is enabled. Passing null to
 * setDrawCircleAround turns the outline off.
 */
package com.mirovan.android.common.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.util.AttributeSet;

import de.hdodenhof.circleimageview.CircleImageView;

public class RoundClipImageView extends CircleImageView {

    /**
     * Paint for the outline circle; null means no outline.
     */
    private Paint drawCircle = null;

    //============================================================================================
    // Constructor(s)
    //============================================================================================

    public RoundClipImageView(Context context) {
        super(context);
    }

    public RoundClipImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundClipImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    //============================================================================================
    // Methods
    //============================================================================================

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Disabling the circular transformation also hides the outline, even while a Paint is set.
        boolean mustDrawCircle = drawCircle != null && !isDisableCircularTransformation();
        if (mustDrawCircle) {
            float centerX = canvas.getWidth() / 2;
            float centerY = canvas.getHeight() / 2;
            // Example: on a 100x80 canvas with stroke width 4, the centre is (50, 40) and the
            // radius is 40 - 4 = 36.
            float radius = Math.min(centerX, centerY) - drawCircle.getStrokeWidth();

            canvas.drawCircle(centerX, centerY, radius, drawCircle);
        }
    }

    public void setDrawCircleAround(Paint drawCircle) {
        this.drawCircle = drawCircle;
    }

    /**
     * Each inset is half the drawable's intrinsic size times scale, applied on both sides.
     * Example: a 40x20 drawable with scale 0.5 gets insets of 10 on the left and right and 5 on
     * the top and bottom.
     */
    public void setResizableImage(Context context, Drawable drawable, float scale) {
        InsetDrawable inset = new InsetDrawable(
                drawable,
                (int) (drawable.getIntrinsicWidth() * scale * 0.5),
                (int) (drawable.getIntrinsicHeight() * scale * 0.5),
                (int) (drawable.getIntrinsicWidth() * scale * 0.5),
                (int) (drawable.getIntrinsicHeight() * scale * 0.5));

        setImageDrawable(inset);
    }
}
