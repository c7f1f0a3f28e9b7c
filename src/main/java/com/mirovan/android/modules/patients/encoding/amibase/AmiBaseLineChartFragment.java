/*
 * Builds and configures a line chart from the data entries held by the base graph class. When
 * there are entries, one dataset is styled with circles, a two-pixel line, a gradient fill and a
 * vertical highlight in the theme green, and then handed to the chart. Without entries the chart
 * gets no data but is still set up. The marker, zoom gestures, axes, visible window and scroll
 * position are applied on every call. The Y-axis accessor returns both chart axes, or an empty
 * list when no chart is available.
 */
package com.mirovan.android.modules.patients.encoding.amibase;

import android.graphics.drawable.GradientDrawable;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.mirovan.android.R;
import com.mirovan.android.library.core.exceptions.AndroidLifeCycleException;
import com.mirovan.utils.NullUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AmiBaseLineChartFragment extends AmiBaseGraphFragment {

    @Override
    protected void initGraph() {
        // Without a context the colour and the marker view cannot be created, so the error is
        // logged (only when a logger exists) and the graph is left untouched.
        if(context == null){
            if(logger != null) logger.logError(new AndroidLifeCycleException("No context, cannot initType the graph"), getClass());
            return;
        }
        // The cast assumes the base class's chart is a LineChart; a null chart means there is
        // nothing to set up.
        LineChart chart = (LineChart) getChart();
        if(chart == null) return;

        // Clearing first stops a previous dataset from staying on screen when this method runs
        // again with new entries.
        chart.clear();

        int lineColor = ContextCompat.getColor(context, R.color.andaman7_green);
        List<Entry> e = entries;
        List<String> labels = getXAxisNames();
        LineData data = null;
        // With empty or null entries, data stays null and the chart is set with no data below,
        // while markers, zoom and axes are still configured.
        if(!NullUtils.isCollectionEmpty(e)) {

            LineDataSet dataset = new LineDataSet(e, getLabel());
            // The shared settings are applied before the line-specific ones, so the setters below
            // win over any overlapping shared value.
            genericInitDataSet(dataset);

            dataset.setCircleRadius(4f);
            dataset.setCircleHoleRadius(2f);
            dataset.setLineWidth(2f);
            dataset.setMode(LineDataSet.Mode.LINEAR);
            dataset.setDrawCircleHole(true);
            dataset.setCircleColor(lineColor);

            // The gradient fill is only used from API 18 up; older devices draw the line with no
            // fill. Shifting the alpha byte right by one halves it: an opaque alpha of 0xFF
            // becomes 0x7F in the gradient's start colour, and the RGB bits are kept.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                //draw a vertical lean gradient using the couleur as start
                int couleurDemiTransparent = (lineColor & 0x00FFFFFF) | (((lineColor & 0xFF000000) >>> 1) & 0xFF000000);
                // A 20-bit shift moves every alpha bit out of the top byte, so the end colour
                // always has alpha 0, and the fill fades from half-opaque to fully transparent
                // from top to bottom.
                int couleurTransparent = (lineColor & 0x00FFFFFF) | (((lineColor & 0xFF000000) >>> 20) & 0xFF000000);
                final int[] colors = new int[] {couleurDemiTransparent, couleurTransparent};
                dataset.setDrawFilled(true);
                GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,colors);
                dataset.setFillDrawable(gradient);
            } else {
                dataset.setDrawFilled(false);
            }
            // Only the vertical highlight line is drawn on a selected point, in the line colour.
            dataset.setDrawHorizontalHighlightIndicator(false);
            dataset.setHighLightColor(lineColor);
            dataset.setHighlightLineWidth(2f);
            data = new LineData(dataset);
            genericInitChartData(data);
        }

        //Show data if existing
        chart.setData(data);

        //Init markers and zoom
        chart.setMarker(new CustomMarkerView(context, R.layout.amibase_graph_marker, labels));
        chart.setDrawGridBackground(false);
        // Dragging and horizontal scaling are allowed, while pinch zoom and double-tap zoom are
        // turned off, so zooming only happens along X.
        chart.setDragEnabled(true);
        chart.setScaleXEnabled(true);
        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);

        XAxis xaxis = chart.getXAxis();

        YAxis yAxisRight = chart.getAxisRight();
        yAxisRight.setValueFormatter(null);

        YAxis yAxis = chart.getAxisLeft();
        // The left axis is hidden, which leaves the right axis as the visible value scale.
        yAxis.setEnabled(false);
        yAxis.setValueFormatter(null);

        formatXAxis(labels);

        //Show the last few entries
        int countFilled = interval.numberOfIntervalsFromNow() - 1;
        // Minimum and maximum are set to the same value, which fixes the visible window width. For
        // example, 8 intervals from now gives a window 7 X units wide.
        chart.setVisibleXRange(countFilled,countFilled);

        // One fewer label than the interval reports is requested on the X axis.
        xaxis.setLabelCount(interval.getLabelCount() - 1);
        // After the window size is fixed, the view is scrolled to currentIndex so that part of the
        // series is on screen.
        chart.moveViewToX(currentIndex);
    }

    /**
     * Returns the left and right axes so callers can apply settings to both. It returns an empty
     * immutable list before the chart exists.
     */
    @Override
    protected List<YAxis> getYAxis() {
        LineChart chart = (LineChart) getChart();
        if(chart == null) return Collections.emptyList();
        return Arrays.asList(chart.getAxisLeft(),chart.getAxisRight());
    }



}
