// Stand-in for MPAndroidChart's CombinedData (not served on Maven Central): line data and candle
// data drawn together in one chart.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Only line and candle data can be held, where MPAndroidChart's CombinedData also takes bar,
 * scatter and bubble data.
 */
public class CombinedData extends ChartData<DataSet<? extends Entry>> {
    private LineData lineData;
    private CandleData candleData;

    public CombinedData() {
        super();
    }

    public void setData(LineData data) {
        this.lineData = data;
    }

    public void setData(CandleData data) {
        this.candleData = data;
    }

    public LineData getLineData() {
        return lineData;
    }

    public CandleData getCandleData() {
        return candleData;
    }

    @Override
    public List<DataSet<? extends Entry>> getDataSets() {
        List<DataSet<? extends Entry>> all = new ArrayList<>();
        if (candleData != null) all.addAll(candleData.getDataSets());
        if (lineData != null) all.addAll(lineData.getDataSets());
        return all;
    }

    @Override
    public void setDrawValues(boolean drawValues) {
        super.setDrawValues(drawValues);
        if (lineData != null) lineData.setDrawValues(drawValues);
        if (candleData != null) candleData.setDrawValues(drawValues);
    }
}
