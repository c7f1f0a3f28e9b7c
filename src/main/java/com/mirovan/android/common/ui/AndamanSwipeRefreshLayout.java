/*
 * Lets a pluggable listener decide whether the content can still scroll up, which decides whether
 * a downward pull starts a refresh. With no listener set, canChildScrollUp returns false, so child
 * scrolling never blocks the refresh gesture. setListScrollable wraps a list in a listener built
 * from the list's first visible position and the offset of its first child.
 */
package com.mirovan.android.common.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class AndamanSwipeRefreshLayout extends SwipeRefreshLayout {
    private OnChildScrollUpListener scrollListenerNeeded;

    public AndamanSwipeRefreshLayout(Context context) {
        super(context);
    }

    public AndamanSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnChildScrollUpListener(OnChildScrollUpListener scrollListenerNeeded) {
        this.scrollListenerNeeded = scrollListenerNeeded;
    }

    /**
     * Overrides SwipeRefreshLayout's own check, so the layout's target view is no longer consulted
     * once this class is used.
     */
    public boolean canChildScrollUp() {
        return scrollListenerNeeded != null && scrollListenerNeeded.canChildScrollUp();
    }

    public void setListScrollable(ScrollableList scrollableList) {
        setOnChildScrollUpListener(new ChildScrollUpListener(scrollableList));
    }

    private static class ChildScrollUpListener implements OnChildScrollUpListener {

        private final ScrollableList scrollableList;

        public ChildScrollUpListener(ScrollableList scrollableList) {
            this.scrollableList = scrollableList;
        }

        @Override
        public boolean canChildScrollUp() {
            if (this.scrollableList == null) {
                return false;
            }
            // Example: first visible position 0 with the first child's top at -12 px gives true,
            // so no refresh yet. A top of 0 gives false, so refresh is allowed. A null first
            // child, as in an empty list, also gives true.
            return scrollableList.getFirstVisiblePosition() > 0 ||
                    scrollableList.getChildAt(0) == null ||
                    scrollableList.getChildAt(0).getTop() < 0;
        }
    }

    public interface OnChildScrollUpListener {
        boolean canChildScrollUp();
    }
}
