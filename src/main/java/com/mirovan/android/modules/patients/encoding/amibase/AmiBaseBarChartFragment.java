/*
 * Builds a bar chart from the inherited entries list: each entry is cast to a bar entry and put
 * into one styled data set, which goes into the chart with a marker that labels values by x-axis
 * name. The inherited styling hooks set how the data looks. The inherited interval and
 * currentIndex set how wide the visible window is and where the view starts.
 */
package com.mirovan.android.modules.patients.encoding.amibase;

import com.mirovan.android.R;
import com.mirovan.android.library.core.exceptions.AndroidLifeCycleException;
import com.mirovan.utils.NullUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AmiBaseBarChartFragment extends AmiBaseGraphFragment {

    @Override
    protected void initGraph() {
        // Without a context the marker view cannot be built, so the graph is left untouched. The
        // lifecycle error is logged only when a logger exists.
        if (context == null) {
            if (logger != null) {
                logger.logError(new AndroidLifeCycleException("No context, cannot initType the graph"), getClass());
            }
            return;
        }
        BarChart chart = (BarChart) getChart();
        if (chart == null) {
            return;
        }

        // Drops the previous data so each call rebuilds the chart from scratch.
        chart.clear();
        List<BarEntry> dataEntries = new ArrayList<>();
        for (Entry entry : NullUtils.safeLoop(entries)) {
            // Every element of entries must be a BarEntry; any other Entry subtype throws
            // ClassCastException here.
            dataEntries.add((BarEntry) entry);
        }
        List<String> xAxisNames = getXAxisNames();

        // Null when there are no entries, so the chart is then given no data.
        BarData chartData = createBarData(dataEntries);

        chart.setData(chartData);
        chart.setMarker(new CustomMarkerView(context, R.layout.amibase_graph_marker, xAxisNames));
        chart.setDrawGridBackground(false);
        chart.setDragEnabled(true);
        chart.setScaleXEnabled(true);
        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);
        XAxis xAxis = chart.getXAxis();

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setValueFormatter(null);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setEnabled(false);
        leftAxis.setValueFormatter(null);

        chart.moveViewToX(currentIndex);

        chart.setOnChartGestureListener(new GraphGestureListener(this));

        formatXAxis(xAxisNames);

        // Min and max are equal, which fixes the window width: with 8 intervals from now, exactly
        // 7 x units are shown.
        chart.setVisibleXRange(interval.numberOfIntervalsFromNow() - 1, interval.numberOfIntervalsFromNow() - 1);

        xAxis.setLabelCount(interval.getLabelCount());


        // Repeated after the visible range and x-axis are set, so the final window has its left
        // edge at currentIndex.
        chart.moveViewToX(currentIndex);
    }

    /**
     * Returns null for a null or empty list rather than an empty BarData; otherwise it wraps one
     * labelled data set styled by the shared hooks.
     */
    private BarData createBarData(List<BarEntry> entries){
        if (!NullUtils.isCollectionEmpty(entries)){
            BarDataSet dataSet = new BarDataSet(entries, getLabel());
            genericInitDataSet(dataSet);
            BarData chartData = new BarData(dataSet);
            genericInitChartData(chartData);
            return chartData;
        }

        return null;
    }

    @Override
    protected List<YAxis> getYAxis() {
        BarChart chart = (BarChart) getChart();
        // An empty list when no chart exists lets callers iterate without a null check.
        return chart == null ? Collections.emptyList() : Arrays.asList(chart.getAxisLeft(), chart.getAxisRight());
    }

}
