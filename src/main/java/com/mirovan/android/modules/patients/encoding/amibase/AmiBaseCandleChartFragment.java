/*
 * Draws a combined candlestick-and-line chart. Each inherited candle entry is rebuilt with open
 * and close both equal to its original close, giving a low-to-high shadow with a flat body. A
 * point at that close is added for each entry and feeds a line through the averages. Both series
 * share x positions and the source payload. The candle copy wraps the payload in CandleInfoData,
 * which records whether high and low coincide. CandleMarkerView reads that flag to show either one
 * number or a maximum/average/minimum block, and the min/max extraction uses each candle's low and
 * high.
 */
package com.mirovan.android.modules.patients.encoding.amibase;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.mirovan.android.R;
import com.mirovan.android.library.core.exceptions.AndroidLifeCycleException;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.utils.NullUtils;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AmiBaseCandleChartFragment extends AmiBaseGraphFragment {

    /**
     * Radius and width passed to the line data set's setCircleRadius and setLineWidth.
     */
    public static final float CIRCLE_RADIUS = 4f;
    public static final float LINE_WIDTH = 3f;

    @Override
    protected void initGraph() {
        // Without a context neither the colour lookup nor the marker can run, so the graph is left
        // untouched and the error is logged only if a logger exists.
        if (context == null) {
            if (logger != null) {
                logger.logError(new AndroidLifeCycleException("No context, cannot initType the graph"), getClass());
            }
            return;
        }
        CombinedChart chart = (CombinedChart) getChart();
        if (chart == null) {
            return;
        }

        chart.clear();
        List<Entry> averages = new ArrayList<>();
        List<CandleEntry> dataEntries = new ArrayList<>();
        // Each element must be a CandleEntry; the cast throws ClassCastException for any other
        // entry type.
        for (Entry entry : NullUtils.safeLoop(entries)) {
            CandleEntry candleEntry = (CandleEntry) entry;
            float index = candleEntry.getX();
            float high = candleEntry.getHigh();
            float low = candleEntry.getLow();
            // The close value is treated as the average and is used for both the candle and the
            // line point.
            float average = candleEntry.getClose();
            Object entryData = candleEntry.getData();
            // Open and close are both the average, so the body has no height. The alone flag is
            // true when getShadowRange(), the absolute high-low distance, is zero, for example
            // high 5 and low 5.
            CandleEntry transformedCandleEntry = new CandleEntry(index, high, low, average, average, new CandleInfoData(entryData, candleEntry.getShadowRange() == 0));
            // Keeps the unwrapped payload, so the line point carries the same data as the source
            // entry.
            Entry averageEntry = new Entry(index, average, entryData);
            dataEntries.add(transformedCandleEntry);
            averages.add(averageEntry);
        }
        List<String> xAxisNames = getXAxisNames();

        // Null when there are no entries.
        CombinedData chartData = createCombinedChartData(dataEntries, averages);

        chart.setData(chartData);
        chart.setMarker(new CandleMarkerView(context, R.layout.amibase_graph_marker, xAxisNames, translationsController));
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

        formatXAxis(xAxisNames);
        // Fixed window width: 10 intervals from now gives 9 visible x units.
        chart.setVisibleXRange(interval.numberOfIntervalsFromNow() - 1, interval.numberOfIntervalsFromNow() - 1);

        // Requests one label fewer than the interval's label count.
        xAxis.setLabelCount(interval.getLabelCount() - 1);

        // Done last, so the viewport set above ends with its left edge at currentIndex.
        chart.moveViewToX(currentIndex);
    }

    @Override
    protected float extractMinFromEntry(Entry entry) {
        // Gives the candle's low, so the minimum covers the bottom of the shadow and not only the
        // close; the entry must be a CandleEntry.
        return ((CandleEntry) entry).getLow();
    }

    @Override
    protected float extractMaxFromEntry(Entry entry) {
        // Gives the candle's high, so the maximum covers the top of the shadow.
        return ((CandleEntry) entry).getHigh();
    }


    /**
     * Returns null for a null or empty list. The averages list is expected to match entries one to
     * one, as initGraph builds both in the same loop.
     */
    private CombinedData createCombinedChartData(List<CandleEntry> entries, List<Entry> averages){
        if (!NullUtils.isCollectionEmpty(entries)){
            // Create candlestick data
            @ColorInt int color = ContextCompat.getColor(context, R.color.andaman7_green);

            // The candle set has no label; the legend label goes on the line set instead.
            CandleDataSet barDataSet= new CandleDataSet(entries, null);
            genericInitDataSet(barDataSet);
            // Decreasing candles are drawn in a transparent colour.
            barDataSet.setDecreasingColor(Color.TRANSPARENT);
            // Semi-transparent
            barDataSet.setShadowColor((((color & 0xFF000000) >>> 3) & 0xFF000000) | (color & 0x00FFFFFF));
            CandleData barData = new CandleData(barDataSet);
            genericInitChartData(barData);

            // Create line data
            LineDataSet lineDataSet = new LineDataSet(averages, getLabel());
            genericInitDataSet(lineDataSet);
            lineDataSet.setCircleRadius(CIRCLE_RADIUS);
            lineDataSet.setLineWidth(LINE_WIDTH);
            lineDataSet.setMode(LineDataSet.Mode.LINEAR);
            lineDataSet.setDrawFilled(false);
            lineDataSet.setDrawCircleHole(false);
            // Circles use the same colour resource as the shadow.
            lineDataSet.setCircleColor(color);
            LineData lineData = new LineData(lineDataSet);
            genericInitChartData(lineData);
            // With highlighting off on the line, only the candle layer can be highlighted and
            // passed to the marker.
            lineData.setHighlightEnabled(false);

            // Create chart data
            CombinedData chartData = new CombinedData();
            chartData.setData(barData);
            chartData.setData(lineData);

            // The shadow width is applied once the set already belongs to the combined data.
            setShadowWidth(barDataSet);

            return chartData;
        }

        return null;
    }

    private void setShadowWidth(CandleDataSet barDataSet) {
        // The library treats this width as 8 dp and converts it to pixels.
        barDataSet.setShadowWidth(8f);
    }

    @Override
    protected List<YAxis> getYAxis() {
        CombinedChart chart = (CombinedChart) getChart();
        // An empty list when no chart exists.
        return chart == null ? Collections.emptyList() : Arrays.asList(chart.getAxisLeft(), chart.getAxisRight());
    }

    /**
     * Payload stored on the rebuilt candles: it holds the source entry's data and whether that
     * candle's high equals its low.
     */
    public static class CandleInfoData implements CustomMarkerView.DataContainer{

        private Object data;
        private boolean alone;

        public CandleInfoData(Object data, boolean alone) {
            this.data = data;
            this.alone = alone;
        }

        @Override
        public Object getData() {
            // Returns the payload taken from the source entry, not this wrapper.
            return data;
        }

        public boolean isAlone() {
            return alone;
        }
    }

    /**
     * Marker that replaces the base text for candle entries with candle values and translated
     * abbreviations.
     */
    public static class CandleMarkerView extends CustomMarkerView{

        private final TranslationsController translationsController;

        public CandleMarkerView(Context context, int layoutResource, List<String> xAxisValues, TranslationsController translationsController) {
            super(context, layoutResource, xAxisValues);
            this.translationsController = translationsController;
        }

        @Override
        protected void initViews(Entry e, Highlight highlight) {
            // The base setup runs first, so for non-candle entries such as line points its text
            // stays.
            super.initViews(e, highlight);
            // Handle only candlestick entries
            if (e instanceof CandleEntry){
                CandleEntry candleEntry = (CandleEntry) e;
                // If only one value, text should only have average value

                CandleInfoData data = NullUtils.safeCast(candleEntry.getData(), CandleInfoData.class);

                // Example: high 9, close 6 and low 3 give three lines, "<maximumAbbreviation>:
                // 9.0", "<averageAbbreviation>: 6.0" and "<minimumAbbreviation>: 3.0". An alone
                // candle shows only its open, which equals the close.
                String text = data != null && data.isAlone() ? String.format("%s", candleEntry.getOpen()) : String.format("%s: %s%n%s: %s%n%s: %s", translationsController.getTranslation("maximumAbbreviation"), candleEntry.getHigh(), translationsController.getTranslation("averageAbbreviation"), candleEntry.getClose(), translationsController.getTranslation("minimumAbbreviation"), candleEntry.getLow());
                valueTextView.setText(text);
            }
        }

        @Override
        public MPPointF getOffset() {
            return super.getOffset();
        }
    }

}
