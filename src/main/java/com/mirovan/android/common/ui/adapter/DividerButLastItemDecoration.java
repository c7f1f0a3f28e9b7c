/*
 * Reserves space after every item of a RecyclerView except the last, and draws the theme's list
 * divider in that space. Vertical lists get room below each item, horizontal lists get room to the
 * right. getItemOffsets and onDraw both rely on isLast to skip the final item. If the theme has no
 * divider drawable, nothing is reserved or drawn.
 */
package com.mirovan.android.common.ui.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the theme's list divider between the items of a list, but not after the last one.
 */
public class DividerButLastItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Holds a single attribute, so index 0 in the constructor refers to the divider drawable.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private final Drawable divider;
    private final int orientation;
    private final Rect bounds = new Rect();

    public DividerButLastItemDecoration(Context context) {
        this(context, RecyclerView.VERTICAL);
    }

    public DividerButLastItemDecoration(Context context, int orientation) {
        // The styled array is recycled as soon as the drawable has been read, and divider stays
        // null if the theme defines none.
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        this.divider = a.getDrawable(0);
        a.recycle();
        this.orientation = orientation;
    }

    private boolean isLast(View view, RecyclerView parent) {
        final int position = parent.getChildAdapterPosition(view);
        final RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // With 5 items, position 4 counts as last. A view with no adapter position, or a missing
        // adapter, is also treated as last, so it gets no divider.
        return position == RecyclerView.NO_POSITION || adapter == null || position >= adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider == null || isLast(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == RecyclerView.VERTICAL) {
            // The reserved space equals the drawable's intrinsic size; a drawable that reports -1
            // would give a negative offset.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Without a layout manager the children have no decorated bounds to measure, so drawing is
        // skipped.
        if (divider == null || parent.getLayoutManager() == null) {
            return;
        }
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            // The decorated bounds include the offset added in getItemOffsets, so their bottom (or
            // right) edge is the outer edge of the reserved strip.
            parent.getDecoratedBoundsWithMargins(child, bounds);
            if (orientation == RecyclerView.VERTICAL) {
                // Adding the translation keeps the divider moving with a child that is being
                // animated; the divider spans the parent's width inside its padding.
                final int bottom = bounds.bottom + Math.round(child.getTranslationY());
                divider.setBounds(parent.getPaddingLeft(), bottom - divider.getIntrinsicHeight(), parent.getWidth() - parent.getPaddingRight(), bottom);
            } else {
                // Horizontal case: the strip sits at the right edge and spans the parent's height
                // inside its top and bottom padding.
                final int right = bounds.right + Math.round(child.getTranslationX());
                divider.setBounds(right - divider.getIntrinsicWidth(), parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(canvas);
        }
    }
}
