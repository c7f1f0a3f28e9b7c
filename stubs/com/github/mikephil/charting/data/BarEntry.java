// Stand-in for MPAndroidChart's BarEntry (not served on Maven Central): a bar's x position and height.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y, Object data) {
        super(x, y, data);
    }
}
