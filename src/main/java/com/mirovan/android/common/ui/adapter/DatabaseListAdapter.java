package com.mirovan.android.common.ui.adapter;

import android.widget.AbsListView;
import android.widget.ListView;

/**
 * Ties a {@link HideableArrayAdapter} to a {@link ListView}: once the last row is on screen, the
 * next items of the adapter's DatabaseList are fetched and shown.
 */
public final class DatabaseListAdapter {

    private DatabaseListAdapter() {
    }

    public static void initForListAndAdapter(final ListView listView, final HideableArrayAdapter<?> adapter) {
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount && adapter.hasMoreItems()) {
                    adapter.getMoreItems();
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
