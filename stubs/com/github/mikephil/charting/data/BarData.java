// Stand-in for MPAndroidChart's BarData (not served on Maven Central): the bar data sets of a chart.
package com.github.mikephil.charting.data;

public class BarData extends ChartData<BarDataSet> {
    public BarData(BarDataSet... dataSets) {
        super(dataSets);
    }
}
