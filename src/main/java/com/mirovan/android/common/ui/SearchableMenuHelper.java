/*
 * Finds the search item in an options menu and connects its SearchView to a listener that forwards
 * query and expand/collapse events to a Searchable callback. refreshSearch must be run once the
 * menu exists. It replaces the listeners, empties the query and collapses the item. The listener
 * ignores query events while the item is collapsed. While the view is iconified, it puts back the
 * last text typed with the view open.
 */
package com.mirovan.android.common.ui;

import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;

import com.mirovan.utils.NullUtils;

public class SearchableMenuHelper
{
    public SearchView getSearchView(){
        return searchView;
    }
    /**
     * Both fields are reassigned by each refreshSearch call and read through the getters above.
     */
    private SearchView searchView;
    private MenuItem searchItem;
    /**
     * Makes concurrent refreshSearch calls run one at a time, so searchItem and searchView are set
     * as a pair.
     */
    private final Object refreshingLock = new Object();
    public MenuItem getSearchItem(){
        return searchItem;
    }
    public interface Searchable
    {
        boolean onQueryTextSubmit(@NonNull SearchableMenuHelper searchableMenuHelper, String query);

        boolean onQueryTextChanged(@NonNull SearchableMenuHelper searchableMenuHelper, String newText);

        boolean onMenuItemActionExpand(@NonNull SearchableMenuHelper searchableMenuHelper, @NonNull MenuItem item);

        boolean onMenuItemActionCollapse(@NonNull SearchableMenuHelper searchableMenuHelper, @NonNull MenuItem item);

        boolean onQueryTextReset(@NonNull SearchableMenuHelper searchableMenuHelper);
    }

    /**
     * Returns without wiring anything when the menu is null, has no item with itemId, or the
     * item's action view is not a SearchView.
     */
    public void refreshSearch(Searchable searchable, @Nullable Menu optionsMenu, int itemId, boolean notifyFilterOnEveryTextChange){
        synchronized (refreshingLock)
        {
            searchItem = optionsMenu == null ? null : optionsMenu.findItem(itemId);
            if (searchItem == null)
            {
                return;
            }

            searchView = NullUtils.safeCast(searchItem.getActionView(), SearchView.class);
            if (searchView == null)
            {
                return;
            }

            SearchableMenuHelper.SearchListener searchListener = new SearchableMenuHelper.SearchListener(searchable, this, searchView, notifyFilterOnEveryTextChange);
            // The query listener is detached before the query is emptied and the item collapsed,
            // so those steps do not reach the Searchable as text changes. It is attached again as
            // the final step.
            searchView.setOnQueryTextListener(null);
            searchItem.setOnActionExpandListener(searchListener);
            searchView.setQuery("", false);
            MenuItemCompat.collapseActionView(searchItem);
            searchView.setOnQueryTextListener(searchListener);
        }
    }

    private static class SearchListener implements SearchView.OnQueryTextListener, MenuItem.OnActionExpandListener
    {
        private final Searchable searchable;
        private final SearchableMenuHelper searchableMenuHelper;
        private final SearchView searchView;
        /**
         * Last text seen while the SearchView was not iconified; used to restore the field and to
         * detect a non-empty to empty transition.
         */
        private String queryText;
        /**
         * Set only by the expand and collapse callbacks; while false, query events are swallowed.
         */
        private volatile boolean expanded;
        private final boolean notifyOnTextChanged;
        public SearchListener(@NonNull Searchable searchable,  @NonNull SearchableMenuHelper searchableMenuHelper, @NonNull SearchView searchView, boolean notifyfilterOnEveryTextChange)
        {
            if (searchable == null) throw new NullPointerException("searchable is marked non-null but is null");
            if (searchableMenuHelper == null) throw new NullPointerException("searchableMenuHelper is marked non-null but is null");
            if (searchView == null) throw new NullPointerException("searchView is marked non-null but is null");
            this.searchable = searchable;
            this.searchableMenuHelper = searchableMenuHelper;
            this.searchView = searchView;
            notifyOnTextChanged = notifyfilterOnEveryTextChange;
        }

        @Override
        public boolean onQueryTextSubmit(String query)
        {
            // When collapsed, the submit is reported as handled without calling the Searchable.
            return !expanded || searchable.onQueryTextSubmit(searchableMenuHelper, query);
        }

        @Override
        public boolean onQueryTextChange(String newText)
        {
            if (!expanded)
            {
                return true;
            }

            // Without per-keystroke notification, the change is reported as handled unless a reset
            // below supplies another result.
            boolean returnValue = !notifyOnTextChanged;
            // Example: queryText "abc" and newText "" fire onQueryTextReset. Its result becomes
            // the return value unless onQueryTextChanged replaces it below.
            if(!NullUtils.isStringEmpty(queryText) && NullUtils.isStringEmpty(newText))
            {
                returnValue = searchable.onQueryTextReset(searchableMenuHelper);
            }

            // only keep the text typed while the search view is open; otherwise restore the last known query
            if (!searchView.isIconified())
            {
                queryText = newText;
                if (notifyOnTextChanged){
                    returnValue = searchable.onQueryTextChanged(searchableMenuHelper, newText);
                }
            }

            // Example: with queryText "abc", an empty text set while iconified leaves queryText as
            // is and writes "abc" back. The resulting change event then matches, so nothing more
            // is written.
            if(!NullUtils.safeString(queryText).equals(newText)) {
                searchView.setQuery(queryText, false);
            }
            return returnValue;
        }

        @Override
        public boolean onMenuItemActionExpand(MenuItem menuItem)
        {
            expanded = true;
            if (menuItem != null)
            {
                // The Searchable's return value is ignored here; expansion is always allowed.
                searchable.onMenuItemActionExpand(searchableMenuHelper, menuItem);
            }
            return true;
        }

        @Override
        public boolean onMenuItemActionCollapse(MenuItem menuItem)
        {
            expanded = false;
            if (menuItem != null)
            {
                // Here the Searchable's answer decides whether the collapse goes ahead.
                return searchable.onMenuItemActionCollapse(searchableMenuHelper, menuItem);
            }
            return true;
        }
    }
}
