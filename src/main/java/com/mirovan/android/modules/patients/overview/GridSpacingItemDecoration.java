/*
 * Adds even spacing around each grid item in a RecyclerView and gives only the first row a top
 * offset.
 */
package com.mirovan.android.modules.patients.overview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int space;
    private int numColumns;

    public GridSpacingItemDecoration(int space, int numColumns) {
        this.space = space;
        this.numColumns = numColumns;
    }

    @Override
    public void getItemOffsets(Rect outRect,
                               View view,
                               RecyclerView parent,
                               RecyclerView.State state) {
        // With space 8 and numColumns 3, adjacent items are 16 apart horizontally (right plus
        // left) and 8 apart vertically (bottom only), and positions 0 to 2 also get a top offset
        // of 8.
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;
        // Add top margin only for the first row to avoid double space between items
        if(parent.getChildLayoutPosition(view) < numColumns) {
            outRect.top = space;
        } else {
            outRect.top = 0;
        }
    }

    /**
     * Equality ignores space and numColumns, so any two instances are equal.
     */
    @Override
    public boolean equals(Object o) {
        return o != null && getClass().equals(o.getClass());
    }

    @Override
    public int hashCode() {
        return getClass().hashCode();
    }
}
