/*
 * Lets RecyclerView rows be swiped left or right to delete them, and paints a red strip with a
 * delete icon behind the row as it slides. getSwipeDirs limits swiping to view holders that opt
 * in, and onMove turns off drag-to-reorder. onSwiped sends the row's adapter position to the
 * adapter's own delete handler if it has one, and to removeItem otherwise. onChildDraw runs on
 * every frame of the swipe and sizes both drawables from the row bounds and the current offset dX.
 */
package com.mirovan.android.common.callback;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.adapter.flexible.FlexibleRecyclerAdapter;

public class SwipeToDeleteCallback extends ItemTouchHelper.SimpleCallback {

    /**
     * Adapters that implement this take over deletion from onSwiped and get the swiped row's
     * adapter position.
     */
    public interface DeleteCallbackListener {

        void onDelete(int position);

    }

    /**
     * Only view holders that implement this and return true can be swiped; every other holder gets
     * no swipe directions.
     */
    public interface SwipeableToDelete {

        boolean isSwipeToDelete();

    }

    private FlexibleRecyclerAdapter mAdapter;

    private Drawable icon;
    private final ColorDrawable background;

    public SwipeToDeleteCallback(FlexibleRecyclerAdapter adapter, Context context) {
        // Drag flags are 0, so rows are never dragged; swipe is allowed in both directions.
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        mAdapter = adapter;
        icon = AppCompatResources.getDrawable(context, R.drawable.ic_delete_24dp);
        background = new ColorDrawable(Color.RED);
    }

    @Override
    public int getSwipeDirs(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Returning 0 turns swiping off for this holder even though the callback allows LEFT and
        // RIGHT.
        if (viewHolder instanceof SwipeableToDelete) {
            if (((SwipeableToDelete) viewHolder).isSwipeToDelete()) {
                return super.getSwipeDirs(recyclerView, viewHolder);
            }
        }
        return 0;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        if (mAdapter instanceof DeleteCallbackListener) {
            ((DeleteCallbackListener) mAdapter).onDelete(position);
        } else {
            mAdapter.removeItem(position);
        }
        // Every row is refreshed after the removal, whichever branch ran.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

        View itemView = viewHolder.itemView;
        // Pixels the red strip reaches past the moving edge of the row, so the strip extends under
        // the row.
        int backgroundCornerOffset = 20;

        // Centres the icon vertically and uses the same gap from the side edge; for example, a 72
        // px row with a 24 px icon gives a margin of 24.
        int iconMargin = (itemView.getHeight() - icon.getIntrinsicHeight()) / 2;
        int iconTop = itemView.getTop() + (itemView.getHeight() - icon.getIntrinsicHeight()) / 2;
        int iconBottom = iconTop + icon.getIntrinsicHeight();

        int iconLeft;
        int iconRight;
        if (dX > 0) { // Swiping to the right
            iconLeft = itemView.getLeft() + iconMargin;
            iconRight = itemView.getLeft() + iconMargin + icon.getIntrinsicWidth();
            icon.setBounds(iconLeft, iconTop, iconRight, iconBottom);

            // The strip runs from the left edge to dX + 20 px, so a swipe with dX 100 draws a 120
            // px wide strip.
            background.setBounds(itemView.getLeft(), itemView.getTop(),
                    itemView.getLeft() + ((int) dX) + backgroundCornerOffset, itemView.getBottom());
        } else if (dX < 0) { // Swiping to the left
            iconLeft = itemView.getRight() - iconMargin - icon.getIntrinsicWidth();
            iconRight = itemView.getRight() - iconMargin;
            icon.setBounds(iconLeft, iconTop, iconRight, iconBottom);

            // Mirrors the right-swipe case: with dX -100 the strip starts 120 px in from the right
            // edge.
            background.setBounds(itemView.getRight() + ((int) dX) - backgroundCornerOffset,
                    itemView.getTop(), itemView.getRight(), itemView.getBottom());
        } else { // view is unSwiped
            // Empty bounds keep a strip from an earlier frame from being drawn while the row is at
            // rest.
            background.setBounds(0, 0, 0, 0);
        }

        // The background is drawn before the icon so the icon stays visible on top of it.
        background.draw(c);
        icon.draw(c);
    }

}
