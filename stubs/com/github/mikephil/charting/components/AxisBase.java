// Stand-in for MPAndroidChart's AxisBase (not served on Maven Central): an axis's range, labels,
// grid and limit lines. The range follows the chart's data unless a minimum or maximum is set.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase {
    private boolean enabled = true;
    private ValueFormatter valueFormatter;
    private int labelCount = 6;
    private float granularity = 1f;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private int gridColor = Color.GRAY;
    private float gridLineWidth = 1f;
    private float axisLineWidth = 1f;
    private float[] gridDash;
    private boolean drawLimitLinesBehindData;
    private final List<LimitLine> limitLines = new ArrayList<>();
    private Float customMinimum;
    private Float customMaximum;
    private float dataMinimum;
    private float dataMaximum;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean isEnabled() { return enabled; }

    /** A null formatter shows the plain values. */
    public void setValueFormatter(ValueFormatter valueFormatter) { this.valueFormatter = valueFormatter; }

    /**
     * With no formatter the label is Java's float text, so 5 shows as "5.0", where MPAndroidChart
     * falls back to its default axis formatter.
     */
    public String getFormattedLabel(float value) {
        return valueFormatter != null ? valueFormatter.getFormattedValue(value) : String.valueOf(value);
    }

    public void setLabelCount(int labelCount) { this.labelCount = labelCount; }
    public int getLabelCount() { return labelCount; }
    public void setGranularity(float granularity) { this.granularity = granularity; }
    public float getGranularity() { return granularity; }
    public void setDrawGridLines(boolean drawGridLines) { this.drawGridLines = drawGridLines; }
    public boolean isDrawGridLinesEnabled() { return drawGridLines; }
    public void setDrawAxisLine(boolean drawAxisLine) { this.drawAxisLine = drawAxisLine; }
    public boolean isDrawAxisLineEnabled() { return drawAxisLine; }
    public void setGridColor(int gridColor) { this.gridColor = gridColor; }
    public int getGridColor() { return gridColor; }
    public void setGridLineWidth(float gridLineWidth) { this.gridLineWidth = gridLineWidth; }
    public float getGridLineWidth() { return gridLineWidth; }
    public void setAxisLineWidth(float axisLineWidth) { this.axisLineWidth = axisLineWidth; }
    public float getAxisLineWidth() { return axisLineWidth; }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDash = new float[]{lineLength, spaceLength, phase};
    }

    public float[] getGridDash() { return gridDash; }

    public void addLimitLine(LimitLine limitLine) { limitLines.add(limitLine); }
    public void removeAllLimitLines() { limitLines.clear(); }
    public List<LimitLine> getLimitLines() { return limitLines; }
    public void setDrawLimitLinesBehindData(boolean behind) { this.drawLimitLinesBehindData = behind; }
    public boolean isDrawLimitLinesBehindDataEnabled() { return drawLimitLinesBehindData; }

    public void setAxisMinimum(float min) { customMinimum = min; }
    public void setAxisMaximum(float max) { customMaximum = max; }

    public float getAxisMinimum() { return customMinimum != null ? customMinimum : dataMinimum; }
    public float getAxisMaximum() { return customMaximum != null ? customMaximum : dataMaximum; }

    /** Called by the chart when its data changes. */
    public void calculate(float dataMin, float dataMax) {
        // The data range is stored as given, with no space added and an empty range left as is,
        // unlike MPAndroidChart, which applies its space values and moves equal ends one unit
        // apart.
        dataMinimum = dataMin;
        dataMaximum = dataMax;
    }
}
