// Stand-in for AHBottomNavigation (com.aurelhubert:ahbottomnavigation is served, but built on the old
// support library, which is not): a row of tabs (icon, title in the item's colour, notification
// badge); the selected tab is marked selected. A tap selects a tab through the listener, which may
// refuse it by returning false.
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class AHBottomNavigation extends LinearLayout {
    public interface OnTabSelectedListener {
        boolean onTabSelected(int position, boolean wasSelected);
    }

    private final List<AHBottomNavigationItem> items = new ArrayList<>();
    private final List<TextView> badges = new ArrayList<>();
    private OnTabSelectedListener onTabSelectedListener;
    /**
     * No tab is selected here until setCurrentItem succeeds, whereas the library's bar starts with
     * its first tab selected.
     */
    private int currentItem = -1;

    public AHBottomNavigation(Context context) {
        this(context, null);
    }

    public AHBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addItems(List<AHBottomNavigationItem> newItems) {
        for (AHBottomNavigationItem item : newItems) {
            final int position = items.size();
            items.add(item);
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            if (item.getDrawableRes() != 0) icon.setImageResource(item.getDrawableRes());
            TextView title = new TextView(getContext());
            title.setText(item.getTitle(getContext()));
            if (item.getColorRes() != 0) title.setTextColor(ContextCompat.getColorStateList(getContext(), item.getColorRes()));
            TextView badge = new TextView(getContext());
            badge.setVisibility(GONE);
            badges.add(badge);
            tab.addView(icon);
            tab.addView(title);
            tab.addView(badge);
            tab.setOnClickListener(v -> setCurrentItem(position, true));
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public void removeAllItems() {
        items.clear();
        badges.clear();
        removeAllViews();
        currentItem = -1;
    }

    public int getItemsCount() {
        return items.size();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int position, boolean useCallback) {
        if (position < 0 || position >= items.size()) return;
        if (useCallback && onTabSelectedListener != null
                && !onTabSelectedListener.onTabSelected(position, position == currentItem)) {
            return;
        }
        currentItem = position;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(i == position);
    }

    /** Shows the text as the tab's badge; null or empty hides it. */
    public void setNotification(String title, int itemPosition) {
        if (itemPosition < 0 || itemPosition >= badges.size()) return;
        TextView badge = badges.get(itemPosition);
        badge.setText(title);
        badge.setVisibility(title == null || title.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** The tab's view, or null outside the items. */
    public View getViewAtPosition(int position) {
        return position >= 0 && position < getChildCount() ? getChildAt(position) : null;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        onTabSelectedListener = listener;
    }
}
