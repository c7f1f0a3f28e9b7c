// Stand-in for MPAndroidChart's CandleDataSet (not served on Maven Central): entries drawn as
// candles (a shadow line from low to high, a body from open to close).
package com.github.mikephil.charting.data;

import java.util.List;

public class CandleDataSet extends DataSet<CandleEntry> {
    private int decreasingColor;
    private int shadowColor;
    private float shadowWidth = 3f;

    public CandleDataSet(List<CandleEntry> values, String label) {
        super(values, label);
        decreasingColor = getColor();
        shadowColor = getColor();
    }

    public void setDecreasingColor(int decreasingColor) { this.decreasingColor = decreasingColor; }
    public int getDecreasingColor() { return decreasingColor; }
    public void setShadowColor(int shadowColor) { this.shadowColor = shadowColor; }
    public int getShadowColor() { return shadowColor; }
    public void setShadowWidth(float shadowWidth) { this.shadowWidth = shadowWidth; }
    public float getShadowWidth() { return shadowWidth; }
}
