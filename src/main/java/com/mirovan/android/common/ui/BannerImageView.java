/*
 * Shows an image with an optional diagonal text banner across its top-left corner. Both
 * constructors build the three paints once, from the styled attribute for the text and from app
 * resources for colours, size and alpha. onDraw first lets the image draw. When the banner text is
 * not empty, it then lays a tinted box over the view, a stroked ribbon line across the corner, and
 * the text rotated along that ribbon. Ribbon width and text position are both derived from the
 * single text size resource.
 */
package com.mirovan.android.common.ui;

import android.content.Context;
import android.content.res.Resources.Theme;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Style;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.mirovan.android.R;
import com.mirovan.utils.NullUtils;

/**
 * This class is a {@link AppCompatImageView} allowing to add a custom banner on top of the image.
 */
@SuppressWarnings("unused")
public class BannerImageView extends AppCompatImageView {

    /**
     * Degrees for canvas.rotate; a negative angle turns counterclockwise on screen, so text runs
     * up and to the right along the ribbon.
     */
    private static final int RIBBON_ROTATION = -45;
    /**
     * Ribbon stroke as a multiple of text size: 16 px text gives a 20 px wide ribbon.
     */
    private static final float RIBBON_STROKE_TEXT_RATIO = 1.25f;
    /**
     * Scales the 0 to 1 alpha resource into Paint's 0 to 255 range.
     */
    private static final int ALPHA_MAX = 255;

    private Paint boxPaint;
    private Paint ribbonPaint;
    private Paint textPaint;

    private String bannerText;
    private float ribbonStrokeWidth;
    private float textSize;

    public BannerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initPainters(attrs);
    }

    public BannerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initPainters(attrs);
    }

    private void initPainters(AttributeSet attrs) {
        Theme theme = getContext().getTheme();
        TypedArray ta = theme.obtainStyledAttributes(attrs, R.styleable.BannerImageView, 0, 0);

        TypedValue alpha = new TypedValue();
        // resolveRefs is true so a resource that points to another yields the final value.
        getContext().getResources().getValue(R.integer.banner_ribbon_alpha, alpha, true);

        bannerText = ta.getString(0);
        textSize = getContext().getResources().getDimension(R.dimen.default_text_normal);
        ribbonStrokeWidth = textSize * RIBBON_STROKE_TEXT_RATIO;
        int textColor = ContextCompat.getColor(getContext(), R.color.banner_text_color);
        int boxColor = ContextCompat.getColor(getContext(), R.color.banner_background_color);
        int ribbonColor = ContextCompat.getColor(getContext(), R.color.banner_ribbon_color);
        // The cast truncates: an alpha of 0.5 gives 127.5, stored as 127.
        int alphaRibbon = (int) (alpha.getFloat() * ALPHA_MAX);

        boxPaint = new Paint();
        boxPaint.setColor(boxColor);

        ribbonPaint = new Paint();
        ribbonPaint.setColor(ribbonColor);
        ribbonPaint.setAntiAlias(true);
        ribbonPaint.setStyle(Style.STROKE);
        ribbonPaint.setStrokeCap(Cap.BUTT);
        ribbonPaint.setStrokeWidth(ribbonStrokeWidth);
        ribbonPaint.setAlpha(alphaRibbon);

        textPaint = new Paint();
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Align.CENTER);
        textPaint.setFakeBoldText(true);

        // Recycled only after every attribute read, since the TypedArray must not be used
        // afterwards.
        ta.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The image is drawn first so the box, ribbon and text paint over it.
        super.onDraw(canvas);
        if (!NullUtils.isStringEmpty(bannerText)) {
            // Draw the box on top of the image.
            canvas.drawRect(0, 0, getRight(), getBottom(), boxPaint);

            // Draw the diagonal ribbon on the top-left corner.
            // @formatter:off
            canvas.drawLine(
                    -ribbonStrokeWidth,
                        ribbonStrokeWidth * 4,
                    ribbonStrokeWidth * 4,
                    -ribbonStrokeWidth,
                    ribbonPaint);
            // @formatter:on

            // Rotate everything so text is drawn correctly.
            canvas.save();
            // With text size t and ribbon width w, the ribbon runs from (-w, 4w) to (4w, -w). The
            // rotated anchor (0, 3t) lands near (2.12t, 2.12t) on screen. For t = 16 that is about
            // (34, 34), against a ribbon centre of (30, 30). Because the text is centre-aligned,
            // the text sits centred on the ribbon, its baseline slightly below the ribbon centre
            // line.
            canvas.rotate(RIBBON_ROTATION, 0, 0);

            // Draw the text on the ribbon.
            // @formatter:off
            canvas.drawText(
                    bannerText,
                    // x
                    0,
                    // y
                    textSize * 3,
                    textPaint);
            // @formatter:on

            canvas.restore();
        }
    }

}
