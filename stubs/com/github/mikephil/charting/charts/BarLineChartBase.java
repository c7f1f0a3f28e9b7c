// Stand-in for MPAndroidChart's BarLineChartBase (not served on Maven Central): a chart with an x
// axis and two y axes that shows a window of the x range (setVisibleXRange, moveViewToX, dragging)
// and draws its data sets plainly: lines with circles, bars, or candles. A tap highlights the
// nearest entry and shows the marker over it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener.ChartGesture;

import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends Chart<T> {
    protected final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private float visibleXRange = Float.NaN;
    private float viewLeftX = Float.NaN;
    private boolean dragEnabled = true;
    private boolean scaleXEnabled = true;
    private boolean pinchZoom;
    private boolean doubleTapToZoom = true;
    private boolean drawGridBackground;
    private Entry highlightedEntry;
    private float downX;
    private float lastX;
    private float lastY;
    private boolean dragging;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (data != null) {
            // Both axes here span the y range of all data sets together, while MPAndroidChart
            // computes each axis only from the data sets bound to it.
            axisLeft.calculate(data.getYMin(), data.getYMax());
            axisRight.calculate(data.getYMin(), data.getYMax());
        }
    }

    @Override
    public void clear() {
        highlightedEntry = null;
        super.clear();
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** Width of the shown window in x units: the whole range unless setVisibleXRange narrowed it. */
    private float visibleWidth() {
        float range = getXChartMax() - getXChartMin();
        return Float.isNaN(visibleXRange) ? range : Math.min(range, visibleXRange);
    }

    public void setVisibleXRange(float minXRange, float maxXRange) {
        // minXRange is ignored and maxXRange becomes the width of the shown window in this stub,
        // whereas MPAndroidChart uses the two values as limits on how far the user may zoom out
        // and in.
        visibleXRange = maxXRange;
        moveViewToX(Float.isNaN(viewLeftX) ? getXChartMin() : viewLeftX);
    }

    /** Puts the window's left edge at xValue, kept inside the chart's range. */
    public void moveViewToX(float xValue) {
        float max = getXChartMax() - visibleWidth();
        viewLeftX = Math.max(getXChartMin(), Math.min(xValue, max));
        invalidate();
    }

    public float getLowestVisibleX() {
        return Float.isNaN(viewLeftX) ? getXChartMin() : Math.max(getXChartMin(), viewLeftX);
    }

    public float getHighestVisibleX() {
        return Math.min(getXChartMax(), getLowestVisibleX() + visibleWidth());
    }

    public void setDragEnabled(boolean enabled) { dragEnabled = enabled; }
    /**
     * Scale, pinch zoom and double-tap zoom settings are only stored in this stub, which has no
     * zoom gestures, unlike MPAndroidChart, which zooms on them.
     */
    public void setScaleXEnabled(boolean enabled) { scaleXEnabled = enabled; }
    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }
    public void setDoubleTapToZoomEnabled(boolean enabled) { doubleTapToZoom = enabled; }
    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }

    public Entry getHighlightedEntry() {
        return highlightedEntry;
    }

    private float left() { return getPaddingLeft() + 8f; }
    private float right() { return getWidth() - getPaddingRight() - 8f; }
    private float top() { return getPaddingTop() + 8f; }
    private float bottom() { return getHeight() - getPaddingBottom() - textPaint.getTextSize() * 2; }

    private YAxis valueAxis() {
        return axisLeft.isEnabled() ? axisLeft : axisRight;
    }

    private float px(float x) {
        float width = getHighestVisibleX() - getLowestVisibleX();
        return left() + (x - getLowestVisibleX()) / (width == 0 ? 1f : width) * (right() - left());
    }

    private float py(float y) {
        // Every data set is mapped through one axis here, the left one when enabled, else the
        // right, whereas MPAndroidChart maps each data set through the axis it depends on.
        YAxis axis = valueAxis();
        float height = axis.getAxisMaximum() - axis.getAxisMinimum();
        return bottom() - (y - axis.getAxisMinimum()) / (height == 0 ? 1f : height) * (bottom() - top());
    }

    @Override
    protected void drawChart(Canvas canvas) {
        float low = getLowestVisibleX();
        float high = getHighestVisibleX();
        paint.setStyle(Paint.Style.STROKE);
        if (drawGridBackground) {
            canvas.drawColor(0xFFF0F0F0);
        }
        if (xAxis.isEnabled()) {
            paint.setColor(xAxis.getGridColor());
            paint.setStrokeWidth(xAxis.getGridLineWidth());
            float[] dash = xAxis.getGridDash();
            paint.setPathEffect(dash == null ? null : new DashPathEffect(new float[]{dash[0], dash[1]}, dash[2]));
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setColor(Color.DKGRAY);
            float step = Math.max(xAxis.getGranularity(), (float) Math.ceil((high - low) / Math.max(1, xAxis.getLabelCount())));
            if (!(step > 0)) step = 1f;
            for (float x = (float) Math.ceil(low); x <= high; x += step) {
                if (xAxis.isDrawGridLinesEnabled()) canvas.drawLine(px(x), top(), px(x), bottom(), paint);
                canvas.drawText(xAxis.getFormattedLabel(x), px(x), xAxis.getPosition() == XAxis.XAxisPosition.TOP ? top() + textPaint.getTextSize() : bottom() + textPaint.getTextSize() * 1.2f, textPaint);
            }
            paint.setPathEffect(null);
            if (xAxis.isDrawAxisLineEnabled()) {
                paint.setStrokeWidth(xAxis.getAxisLineWidth());
                canvas.drawLine(left(), bottom(), right(), bottom(), paint);
            }
        }
        if (xAxis.isDrawLimitLinesBehindDataEnabled()) drawLimitLines(canvas, xAxis.getLimitLines(), true, low, high);
        int saveId = canvas.save();
        canvas.clipRect(left() - 8f, top() - 8f, right() + 8f, bottom());
        for (DataSet<? extends Entry> set : data.getDataSets()) {
            drawDataSet(canvas, set, low, high);
        }
        canvas.restoreToCount(saveId);
        if (!xAxis.isDrawLimitLinesBehindDataEnabled()) drawLimitLines(canvas, xAxis.getLimitLines(), true, low, high);
        drawLimitLines(canvas, axisLeft.getLimitLines(), false, low, high);
        drawLimitLines(canvas, axisRight.getLimitLines(), false, low, high);
        for (YAxis axis : new YAxis[]{axisLeft, axisRight}) {
            if (!axis.isEnabled()) continue;
            boolean leftSide = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
            textPaint.setColor(Color.DKGRAY);
            textPaint.setTextAlign(leftSide ? Paint.Align.LEFT : Paint.Align.RIGHT);
            // Only the axis maximum and minimum are labelled in this stub, while MPAndroidChart
            // draws a label at each step of the axis up to its label count.
            canvas.drawText(axis.getFormattedLabel(axis.getAxisMaximum()), leftSide ? left() : right(), top() + textPaint.getTextSize(), textPaint);
            canvas.drawText(axis.getFormattedLabel(axis.getAxisMinimum()), leftSide ? left() : right(), bottom() - 2f, textPaint);
        }
        drawLegend(canvas);
        if (highlightedEntry != null && marker != null) {
            marker.draw(canvas, px(highlightedEntry.getX()), py(highlightedEntry.getY()));
        }
    }

    private void drawLimitLines(Canvas canvas, List<LimitLine> lines, boolean vertical, float low, float high) {
        for (LimitLine line : lines) {
            if (vertical && (line.getLimit() < low || line.getLimit() > high)) continue;
            paint.setColor(line.getLineColor());
            paint.setStrokeWidth(line.getLineWidth());
            float[] dash = line.getDash();
            paint.setPathEffect(dash == null ? null : new DashPathEffect(new float[]{dash[0], dash[1]}, dash[2]));
            float pos = vertical ? px(line.getLimit()) : py(line.getLimit());
            if (vertical) canvas.drawLine(pos, top(), pos, bottom(), paint);
            else canvas.drawLine(left(), pos, right(), pos, paint);
            paint.setPathEffect(null);
            if (line.getLabel() != null) {
                Paint labelPaint = new Paint(textPaint);
                labelPaint.setColor(line.getTextColor());
                labelPaint.setTextSize(line.getTextSize());
                labelPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(line.getLabel(), vertical ? pos + 4f : left() + 4f, vertical ? bottom() - 4f : pos - 4f, labelPaint);
            }
        }
    }

    private void drawDataSet(Canvas canvas, DataSet<? extends Entry> set, float low, float high) {
        Path line = new Path();
        boolean first = true;
        float firstX = 0;
        float lastX = 0;
        for (Entry e : set.getValues()) {
            if (e.getX() < low - 1 || e.getX() > high + 1) continue;
            float x = px(e.getX());
            float y = py(e.getY());
            paint.setColor(set.getColor());
            if (set instanceof LineDataSet) {
                LineDataSet lineSet = (LineDataSet) set;
                if (first) line.moveTo(x, y);
                else line.lineTo(x, y);
                if (first) firstX = x;
                lastX = x;
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(lineSet.getCircleColor());
                canvas.drawCircle(x, y, lineSet.getCircleRadius(), paint);
                if (lineSet.isDrawCircleHoleEnabled()) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, lineSet.getCircleHoleRadius(), paint);
                }
                if (e == highlightedEntry) {
                    paint.setColor(lineSet.getHighLightColor());
                    paint.setStrokeWidth(lineSet.getHighlightLineWidth());
                    canvas.drawLine(x, top(), x, bottom(), paint);
                    if (lineSet.isHorizontalHighlightIndicatorEnabled()) canvas.drawLine(left(), y, right(), y, paint);
                }
            } else if (set instanceof BarDataSet) {
                // Bars here are a fixed 0.8 x units wide, while MPAndroidChart takes the width
                // from the bar data's bar width setting.
                float half = (px(1f) - px(0f)) * 0.4f;
                paint.setStyle(Paint.Style.FILL);
                canvas.drawRect(x - half, y, x + half, py(Math.max(0f, valueAxis().getAxisMinimum())), paint);
            } else if (set instanceof CandleDataSet && e instanceof CandleEntry) {
                CandleDataSet candleSet = (CandleDataSet) set;
                CandleEntry candle = (CandleEntry) e;
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(candleSet.getShadowColor());
                paint.setStrokeWidth(candleSet.getShadowWidth());
                canvas.drawLine(x, py(candle.getHigh()), x, py(candle.getLow()), paint);
                paint.setColor(candle.getClose() < candle.getOpen() ? candleSet.getDecreasingColor() : set.getColor());
                // The candle body is a single line from open to close in this stub, while
                // MPAndroidChart draws it as a box between open and close.
                canvas.drawLine(x - 4f, py(candle.getOpen()), x + 4f, py(candle.getClose()), paint);
            }
            if (data.isDrawValuesEnabled()) {
                textPaint.setColor(set.getValueTextColor());
                textPaint.setTextAlign(Paint.Align.CENTER);
                // Values are written as the raw float here, ignoring any value formatter, which
                // MPAndroidChart applies to each value it draws.
                canvas.drawText(String.valueOf(e.getY()), x, y - 8f, textPaint);
            }
            first = false;
        }
        if (set instanceof LineDataSet && !first) {
            LineDataSet lineSet = (LineDataSet) set;
            if (lineSet.isDrawFilledEnabled() && lineSet.getFillDrawable() != null) {
                Path fill = new Path(line);
                fill.lineTo(lastX, bottom());
                fill.lineTo(firstX, bottom());
                fill.close();
                int saveId = canvas.save();
                canvas.clipPath(fill);
                lineSet.getFillDrawable().setBounds((int) left(), (int) top(), (int) right(), (int) bottom());
                lineSet.getFillDrawable().draw(canvas);
                canvas.restoreToCount(saveId);
            }
            paint.setColor(set.getColor());
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(lineSet.getLineWidth());
            canvas.drawPath(line, paint);
        }
    }

    /** Each data set's label in its colour, along the bottom edge on the legend's side. */
    private void drawLegend(Canvas canvas) {
        StringBuilder labels = new StringBuilder();
        float x = legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT ? right()
                : legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.CENTER ? (left() + right()) / 2f : left();
        textPaint.setTextAlign(legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT ? Paint.Align.RIGHT
                : legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.CENTER ? Paint.Align.CENTER : Paint.Align.LEFT);
        for (DataSet<? extends Entry> set : data.getDataSets()) {
            if (set.getLabel() == null) continue;
            textPaint.setColor(set.getColor());
            labels.append(labels.length() == 0 ? "" : "  ").append(set.getLabel());
        }
        canvas.drawText(labels.toString(), x, getHeight() - getPaddingBottom() - 2f, textPaint);
    }

    /** The entry whose x is nearest to the given x, over the data sets. */
    private Entry nearestEntry(float xValue) {
        Entry best = null;
        for (DataSet<? extends Entry> set : data.getDataSets()) {
            for (Entry e : set.getValues()) {
                if (best == null || Math.abs(e.getX() - xValue) < Math.abs(best.getX() - xValue)) best = e;
            }
        }
        return best;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || !hasEntries()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                lastY = event.getY();
                dragging = false;
                if (gestureListener != null) gestureListener.onChartGestureStart(event, ChartGesture.NONE);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dX = event.getX() - lastX;
                float dY = event.getY() - lastY;
                if (dragEnabled && (dragging || Math.abs(event.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop())) {
                    dragging = true;
                    float unitsPerPixel = visibleWidth() / Math.max(1f, right() - left());
                    moveViewToX(getLowestVisibleX() - dX * unitsPerPixel);
                    if (gestureListener != null) gestureListener.onChartTranslate(event, dX, dY);
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    if (highlightPerTap && data.isHighlightEnabled()) {
                        float width = getHighestVisibleX() - getLowestVisibleX();
                        float xValue = getLowestVisibleX() + (event.getX() - left()) / Math.max(1f, right() - left()) * width;
                        highlightedEntry = nearestEntry(xValue);
                        if (highlightedEntry != null && marker != null) {
                            marker.refreshContent(highlightedEntry, new Highlight(highlightedEntry.getX(), highlightedEntry.getY(), 0));
                        }
                        invalidate();
                    }
                    if (gestureListener != null) gestureListener.onChartSingleTapped(event);
                    performClick();
                }
                if (gestureListener != null) gestureListener.onChartGestureEnd(event, dragging ? ChartGesture.DRAG : ChartGesture.SINGLE_TAP);
                return true;
            default:
                return true;
        }
    }
}
