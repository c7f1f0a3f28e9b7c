package com.mirovan.android.common.ui.adapter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.List;

import lombok.Builder;
import lombok.Singular;

/**
 * Separates two adjacent items of a flexible list according to their classes. The first divider
 * whose previous and next classes match the two items applies (a null class matches any item):
 * its offsets are added below the first item and its drawable, if any, is drawn in that space.
 * Pairs that no divider matches get nothing.
 */
@Builder
public class DividerCardDecoration extends RecyclerView.ItemDecoration {

    @Singular
    private final List<Divider> dividers;

    @Builder
    public static class Divider {
        private final Drawable drawable;
        private final Class<?> previousClass;
        private final Class<?> nextClass;
        private final int offsetHeight;
        private final int offsetWidth;

        private boolean matches(Object previous, Object next) {
            return (previousClass == null || previousClass.isInstance(previous))
                    && (nextClass == null || nextClass.isInstance(next));
        }
    }

    private Divider findDivider(View view, RecyclerView parent) {
        final int position = parent.getChildAdapterPosition(view);
        final FlexibleAdapter<?> adapter = parent.getAdapter() instanceof FlexibleAdapter ? (FlexibleAdapter<?>) parent.getAdapter() : null;
        if (adapter == null || position == RecyclerView.NO_POSITION || position + 1 >= adapter.getItemCount()) {
            return null;
        }
        final Object previous = adapter.getItem(position);
        final Object next = adapter.getItem(position + 1);
        for (Divider divider : dividers) {
            if (divider.matches(previous, next)) {
                return divider;
            }
        }
        return null;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final Divider divider = findDivider(view, parent);
        if (divider == null) {
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(0, 0, divider.offsetWidth, divider.offsetHeight);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final Divider divider = findDivider(child, parent);
            if (divider == null || divider.drawable == null) {
                continue;
            }
            final int top = child.getBottom() + Math.round(child.getTranslationY());
            divider.drawable.setBounds(child.getLeft(), top, child.getRight(), top + divider.offsetHeight);
            divider.drawable.draw(canvas);
        }
    }
}
