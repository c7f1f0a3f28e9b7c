// Stand-in for Badge's BadgeDrawable (cn.nekocode:Badge, not served on Maven Central): a text badge, a
// rounded box in the badge colour with the text in white, sized to the text and padding.
package cn.nekocode.badge;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class BadgeDrawable extends Drawable {
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String text1;
    private final float[] padding;

    private BadgeDrawable(Builder builder) {
        boxPaint.setColor(builder.badgeColor);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(builder.textSize);
        text1 = builder.text1 == null ? "" : builder.text1;
        padding = builder.padding;
    }

    public String getText1() {
        return text1;
    }

    @Override
    public int getIntrinsicWidth() {
        return Math.round(textPaint.measureText(text1) + padding[0] + padding[2]);
    }

    @Override
    public int getIntrinsicHeight() {
        return Math.round(textPaint.getTextSize() + padding[1] + padding[3]);
    }

    @Override
    public void draw(Canvas canvas) {
        RectF box = new RectF(getBounds());
        canvas.drawRoundRect(box, padding[4], padding[4], boxPaint);
        canvas.drawText(text1, box.left + padding[0], box.bottom - padding[3] - textPaint.descent(), textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        boxPaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        boxPaint.setColorFilter(colorFilter);
        textPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public static class Builder {
        private int badgeColor = Color.RED;
        private float textSize = 12f;
        private String text1;
        private float[] padding = new float[5];

        /** Only a single-text badge is drawn, whatever the type. */
        public Builder type(int type) {
            return this;
        }

        public Builder badgeColor(int color) {
            badgeColor = color;
            return this;
        }

        public Builder textSize(float size) {
            textSize = size;
            return this;
        }

        public Builder text1(String text) {
            text1 = text;
            return this;
        }

        /** Left, top, right, bottom padding, then the corner radius. */
        public Builder padding(float left, float top, float right, float bottom, float corner) {
            padding = new float[]{left, top, right, bottom, corner};
            return this;
        }

        public BadgeDrawable build() {
            return new BadgeDrawable(this);
        }
    }
}
