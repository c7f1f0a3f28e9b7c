/*
 * Chart marker that shows a tapped entry's y value, an optional date label taken from indexNames
 * at the entry's x index, and an optional data text. Rows with no content are hidden, and the
 * marker is drawn centred above the point.
 */
package com.mirovan.android.modules.patients.encoding.amibase;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mirovan.android.R;
import com.mirovan.utils.NullUtils;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

public class CustomMarkerView extends MarkerView {
    protected TextView dataTextView, dateTextView, valueTextView;
    protected List<String> indexNames;

    public CustomMarkerView(Context context, int layoutResource, List<String> indexNames) {
        super(context, layoutResource);

        dataTextView = findViewById(R.id.data_text_view);
        dateTextView = findViewById(R.id.date_text_view);
        valueTextView = findViewById(R.id.value_text_view);

        this.indexNames = indexNames;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The texts are filled before the base refresh, which measures and lays out the marker, so
        // its size matches the new content.
        initViews(e, highlight);
        super.refreshContent(e, highlight);
    }

    protected void initViews(Entry e, Highlight highlight) {
        // The x value is rounded to pick the label, so 2.6 uses index 3; a null list or an index
        // past its end leaves the date null and hides the date row.
        final int index = Math.round(e.getX());
        String date = null;
        if(indexNames != null && indexNames.size() > index) {
            date = indexNames.get(index);
        }

        dateTextView.setVisibility(NullUtils.isStringEmpty(date) ? View.GONE : View.VISIBLE);
        dateTextView.setText(date);
        valueTextView.setText(String.format("%s", e.getY()));

        Object data = e.getData();
        // A DataContainer is unwrapped so that its inner object's toString is shown rather than
        // the container's.
        if(data instanceof DataContainer) {
            data = ((DataContainer) data).getData();
        }
        String dataTxt = null;
        if(data != null) {
            dataTxt = data.toString();
        }

        dataTextView.setVisibility(NullUtils.isStringEmpty(dataTxt) ? View.GONE : View.VISIBLE);
        dataTextView.setText(dataTxt);
    }

    @Override
    public MPPointF getOffset() {
        // With a width of 100 and a height of 40 the offset is (-50, -40), which centres the
        // marker horizontally on the point and places it above the point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    public interface DataContainer {
        Object getData();
    }
}
