/*
 * Smooth-scrolls a percent-width linear list so that the target item ends up centred in the
 * visible area rather than just brought inside an edge. smoothScrollToPosition hands a new
 * scroller to this layout manager, and that scroller's offset calculation compares centres.
 */
package com.mirovan.android.common.layoutManager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class CenterLayoutManager extends PercentLayoutManager {

    public CenterLayoutManager(Context context) {
        super(context);
    }

    public CenterLayoutManager(Context context, int orientation, boolean reverseLayout, float percent) {
        super(context, orientation, reverseLayout, percent);
    }

    public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, float percent) {
        super(context, attrs, defStyleAttr, defStyleRes, percent);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    private static class CenterSmoothScroller extends LinearSmoothScroller {

        CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // The offset is the box centre minus the view centre, and snapPreference is ignored.
            // For example, a box of 0..1000 (centre 500) and a view of 200..400 (centre 300) give
            // 200, which moves the view by 200 so the centres match. Integer halving drops odd
            // pixels.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }

    }

}
