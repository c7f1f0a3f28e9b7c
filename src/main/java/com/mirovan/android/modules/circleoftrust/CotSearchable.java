/*
 * Search-view callbacks for the community search that debounce queries before handing them to a
 * fragment. Every text change, submit, reset or collapse goes through onQueryTextSubmit, which
 * splits the text on whitespace and applies it as the adapter filter. When the words total more
 * than two characters, it schedules performSearch on a Timer after 200 ms; shorter or null queries
 * empty the list at once. Each new query cancels the pending timer, and closeTimer must be called
 * when the view goes away.
 */
package com.mirovan.android.modules.circleoftrust;

import android.view.MenuItem;

import com.mirovan.android.common.ui.EnhancedRecyclerViewHeaders;
import com.mirovan.android.common.ui.SearchableMenuHelper;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

/**
 * Basic implementation of {@link SearchableMenuHelper.Searchable} used when searching for a community member
 */
public class CotSearchable implements SearchableMenuHelper.Searchable {

    /**
     * Weak, so this object does not itself keep the fragment alive. A cleared reference makes the
     * callbacks return early.
     */
    private final WeakReference<CotSearchableFragment> fragmentRef;
    private final static Pattern blankSeparator = Pattern.compile("\\s+");
    private Timer timer;
    /**
     * Guards replacement and cancellation of the timer, which happen both in the query callbacks
     * and in closeTimer.
     */
    private final Object timerLock = new Object();

    public CotSearchable(final CotSearchableFragment fragment) {
        this.fragmentRef = new WeakReference<>(fragment);
        this.timer = null;
    }

    @Override
    public boolean onMenuItemActionExpand(SearchableMenuHelper searchableMenuHelper, MenuItem menuItem) {
        return true;
    }

    @Override
    public boolean onMenuItemActionCollapse(SearchableMenuHelper searchableMenuHelper, MenuItem menuItem) {
        // Collapsing the search view behaves like a null query: the filter is cleared, any pending
        // search is cancelled and the list is emptied.
        return onQueryTextSubmit(searchableMenuHelper, null);
    }

    @Override
    public boolean onQueryTextSubmit(SearchableMenuHelper searchableMenuHelper, String s) {
        final CotSearchableFragment fragment = fragmentRef.get();
        if (fragment == null || fragment.isViewDestroyed()) {
            return true;
        }

        final CotFragmentAdapter adapter = fragment.getAdapter();
        if (adapter == null) {
            return true;
        }

        final String[] words;
        // Sum of non-space characters: "jo" gives 2 and searches nothing, while "a b c" gives 3
        // and triggers a search. Leading spaces make split return an empty first word, which adds
        // 0.
        int length = 0;
        if (s == null) {
            words = null;
        } else {
            words = blankSeparator.split(s);
            for (int i = 0; i < words.length; i++) {
                length += words[i].length();
            }
        }

        // Nothing is done for words the adapter already has as its filter, so repeating the same
        // text does not restart the timer.
        if (words == null || adapter.hasNewFilter(words)) {
            adapter.setFilter(words);
            synchronized (timerLock) {
                closeTimer();
                this.timer = new Timer();

                if (words != null && length > 2) {
                    adapter.displayLoadMoreItem(true);

                    // The task runs on the Timer's own thread and holds the fragment strongly
                    // until it runs or is cancelled.
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            fragment.performSearch(s);
                        }
                    }, 200L);
                } else {
                    adapter.filterItems(adapter.getItemsForSearch(Collections.emptyList()), 0);
                    adapter.displayLoadMoreItem(false);
                }
            }
        }
        // Swipe refresh is toggled only for fragments that allow it: enabled with no filter,
        // disabled while filtering.
        if(fragment.allowSwipeRefresh()) {
            final EnhancedRecyclerViewHeaders recycler = fragment.getRecycler();
            if (recycler != null) {
                recycler.setEnabledSwipeRefresh(!adapter.hasFilter());
            }
        }

        return true;
    }

    @Override
    public boolean onQueryTextReset(SearchableMenuHelper searchableMenuHelper) {
        return onQueryTextSubmit(searchableMenuHelper, null);
    }

    @Override
    public boolean onQueryTextChanged(SearchableMenuHelper searchableMenuHelper, String s) {
        return onQueryTextSubmit(searchableMenuHelper, s);
    }

    /**
     * Cancelling drops any search that has not run yet. A null timer is skipped, so repeated calls
     * do nothing further.
     */
    public void closeTimer() {
        synchronized (timerLock) {
            if (this.timer != null) {
                this.timer.cancel();
                this.timer = null;
            }
        }
    }

    /**
     * Contract the host fragment fulfils. performSearch is called from the timer thread.
     */
    public interface CotSearchableFragment {
        /**
         * Performs a search with the given terms
         * @param s search terms
         */
        void performSearch(final String s);
        /**
         * Returns the adapter of the fragment
         * @return adapter
         */
        CotFragmentAdapter getAdapter();
        /**
         * Returns the recycler view of the fragment
         * @return recycler view
         */
        EnhancedRecyclerViewHeaders getRecycler();
        /**
         * Tells whether swipe refresh may be toggled according to the filter
         * @return true if swipe refresh is allowed
         */
        boolean allowSwipeRefresh();
        /**
         * Tells whether the view of the fragment has been destroyed
         * @return true if the view is destroyed
         */
        boolean isViewDestroyed();
    }
}
