// Stand-in for MPAndroidChart's CandleEntry (not served on Maven Central): high, low, open and close
// at one x position; its y is the middle of high and low.
package com.github.mikephil.charting.data;

public class CandleEntry extends Entry {
    private final float high;
    private final float low;
    private final float open;
    private final float close;

    public CandleEntry(float x, float high, float low, float open, float close, Object data) {
        super(x, (high + low) / 2f, data);
        this.high = high;
        this.low = low;
        this.open = open;
        this.close = close;
    }

    public float getHigh() {
        return high;
    }

    public float getLow() {
        return low;
    }

    public float getOpen() {
        return open;
    }

    public float getClose() {
        return close;
    }

    /** Distance between high and low. */
    public float getShadowRange() {
        return Math.abs(high - low);
    }

    @Override
    float getMinY() {
        return Math.min(low, high);
    }

    @Override
    float getMaxY() {
        return Math.max(low, high);
    }

    @Override
    float[] extras() {
        return new float[]{high, low, open, close};
    }
}
