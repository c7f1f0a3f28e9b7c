// Stand-in for MPAndroidChart's LineDataSet (not served on Maven Central): entries joined by a line,
// with circles at the points and an optional fill below it.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    private Mode mode = Mode.LINEAR;
    private boolean drawFilled;
    private boolean drawCircleHole = true;
    private int circleColor;
    /**
     * Sizes are stored as given, with circle radii 4 and 2 and line width 1 by default;
     * MPAndroidChart defaults to 8, 4 and 2.5, converts set sizes from dp to pixels and clamps
     * line width to 0 to 10.
     */
    private float circleRadius = 4f;
    private float circleHoleRadius = 2f;
    private float lineWidth = 1f;
    private Drawable fillDrawable;
    private int highLightColor;
    private float highlightLineWidth = 0.5f;
    private boolean drawHorizontalHighlightIndicator = true;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
        circleColor = getColor();
    }

    public void setMode(Mode mode) { this.mode = mode; }
    public void setDrawFilled(boolean drawFilled) { this.drawFilled = drawFilled; }
    public boolean isDrawFilledEnabled() { return drawFilled; }
    public void setDrawCircleHole(boolean drawCircleHole) { this.drawCircleHole = drawCircleHole; }
    public boolean isDrawCircleHoleEnabled() { return drawCircleHole; }
    public void setCircleColor(int circleColor) { this.circleColor = circleColor; }
    public int getCircleColor() { return circleColor; }
    public void setCircleRadius(float circleRadius) { this.circleRadius = circleRadius; }
    public float getCircleRadius() { return circleRadius; }
    public void setCircleHoleRadius(float circleHoleRadius) { this.circleHoleRadius = circleHoleRadius; }
    public float getCircleHoleRadius() { return circleHoleRadius; }
    public void setLineWidth(float lineWidth) { this.lineWidth = lineWidth; }
    public float getLineWidth() { return lineWidth; }
    public void setFillDrawable(Drawable fillDrawable) { this.fillDrawable = fillDrawable; }
    public Drawable getFillDrawable() { return fillDrawable; }
    public void setHighLightColor(int highLightColor) { this.highLightColor = highLightColor; }
    public int getHighLightColor() { return highLightColor; }
    public void setHighlightLineWidth(float highlightLineWidth) { this.highlightLineWidth = highlightLineWidth; }
    public float getHighlightLineWidth() { return highlightLineWidth; }
    public void setDrawHorizontalHighlightIndicator(boolean enabled) { this.drawHorizontalHighlightIndicator = enabled; }
    public boolean isHorizontalHighlightIndicatorEnabled() { return drawHorizontalHighlightIndicator; }
}
