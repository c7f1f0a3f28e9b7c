/*
 * Grid span lookup that gives items marked FullSpannable a whole row and every other item a single
 * column. With numColumns 3, a FullSpannable header spans 3 columns and ordinary items take 1
 * each.
 */
package com.mirovan.android.common.ui.adapter.flexible;

import androidx.recyclerview.widget.GridLayoutManager;

import eu.davidea.flexibleadapter.FlexibleAdapter;

public class FlexibleSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    /**
     * Marker only: implementing it makes an item span all columns.
     */
    public interface FullSpannable {
        // marker
    }

    private final FlexibleAdapter<?> adapter;

    private final int numColumns;

    private final FlexibleListenerHelper helper = new FlexibleListenerHelper();

    public FlexibleSpanSizeLookup(FlexibleAdapter<?> adapter, int numColumns) {
        this.adapter = adapter;
        this.numColumns = numColumns;
    }

    @Override
    public int getSpanSize(int position) {
        if (helper.getItemForPosition(adapter, position) instanceof FullSpannable) {
            return numColumns;
        }
        return 1;
    }

}
