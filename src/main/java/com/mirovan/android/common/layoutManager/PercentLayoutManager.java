/*
 * Linear layout manager that can set every item inflated from attributes to a fixed fraction of
 * the list's horizontal space. When layout params are generated from XML attributes, their width
 * is replaced by the padded width times percent.
 */
package com.mirovan.android.common.layoutManager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PercentLayoutManager extends LinearLayoutManager {

    /**
     * Fraction of the padded width given to each item. -1 leaves widths unchanged. The
     * one-argument constructor sets this to -1.
     */
    private float percent;

    public PercentLayoutManager(Context context) {
        super(context);
        this.percent = -1;
    }

    public PercentLayoutManager(Context context, int orientation, boolean reverseLayout, float percent) {
        super(context, orientation, reverseLayout);
        this.percent = percent;
    }

    public PercentLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, float percent) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.percent = percent;
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context context, AttributeSet attrs) {
        RecyclerView.LayoutParams params = super.generateLayoutParams(context, attrs);
        // Skipped until the manager has a width, and whenever percent is -1. For example, a width
        // of 1000 with 20 padding on each side and percent 0.5 gives round(960 * 0.5) = 480.
        if (getHorizontalSpace() > 0 &&
                percent != -1) {
            int theGoodWidth = Math.round(getHorizontalSpace() * percent);
            params.width = theGoodWidth;
        }
        return params;
    }

    private int getHorizontalSpace() {
        return getWidth() - getPaddingRight() - getPaddingLeft();
    }

}
