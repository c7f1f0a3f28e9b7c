package com.mirovan.android.common.ui.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.mirovan.android.common.collection.DatabaseList;
import com.mirovan.android.library.core.log.InjectedLogger;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.utils.NullUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * An extension of our {@link ArrayAdapter} that
 * only shows the internal items for which
 * {@link #shouldAddToVisibleViews(Object)} returns true.
 *
 */
public class HideableArrayAdapter<T> extends ArrayAdapter<T> {
    protected static final Logger logger = new InjectedLogger().getLogger();

    /**
     * Set while a refresh runs, so a nested call to refreshInternalItems (for example through the
     * overridden notifyDataSetChanged) returns at once instead of recursing.
     */
    private volatile boolean refreshing;
    /**
     * The full source list. The adapter's own list holds only the items that pass
     * shouldAddToVisibleViews.
     */
    private List<T> internalItems;
    /**
     * Sometimes, the underlying {@link #internalItems} is an
     * instance of {@link DatabaseList} and in this case, we
     * need to keep track if there are still more items to load.
     * This boolean can be queried from outside and that
     * implementation needs to call {@link ArrayAdapter#notifyDataSetChanged()}
     * whenever you want this to update the correct value.
     */
    private boolean hasMoreItems;

    public HideableArrayAdapter(Context context, int resource) {
        this(context, resource, 0, new ArrayList<T>());
    }

    public HideableArrayAdapter(Context context, int resource, int textViewResourceId) {
        this(context, resource, textViewResourceId, new ArrayList<T>());
    }

    public HideableArrayAdapter(Context context, int resource, T[] objects) {
        this(context, resource, 0, Arrays.asList(objects));
    }

    public HideableArrayAdapter(Context context, int resource, int textViewResourceId, T[] objects) {
        this(context, resource, textViewResourceId, Arrays.asList(objects));
    }

    public HideableArrayAdapter(Context context, int resource, List<T> objects) {
        this(context, resource, 0, objects);
    }

    public HideableArrayAdapter(Context context, int resource, int textViewResourceId, List<T> objects) {
        //We initialize this adapter with an empty list
        //on purpose, so that the refreshInternalItems() method
        //becomes the one that has to call add() on this adapter.
        //This is because refreshInternalItems() needs to consider
        //only the internal items that should be added to visible
        //views.

        super(context, resource, textViewResourceId, new ArrayList<T>());

        // Runs before internalItems is assigned and before the first refresh, so a subclass's
        // shouldAddToVisibleViews can use injected dependencies. Subclass field initializers have
        // not run yet at this point.
        inject();

        this.internalItems = objects;
        if (refreshAfterConstructor()) {
            refreshInternalItems();
        }
    }

    /**
     * Hook for subclasses to inject their dependencies. Called by the
     * constructor before the internal items are refreshed; empty by default.
     */
    protected void inject() {}

    /**
     * Subclass may override this to indicate a boolean value to
     * be returned. If true, {@link #refreshInternalItems()}
     * will be called by the constructor.
     */
    protected boolean refreshAfterConstructor(){
        return true;
    }

    protected void refreshInternalItems() {
        refreshInternalItems(internalItems);
    }
    protected void refreshInternalItems(List<T> newItems) {
        // Locks both the current list and the replacement, because internalItems is swapped to
        // newItems inside the block.
        synchronized (internalItems) {
            synchronized (newItems) {
                if (refreshing) {
                    return;
                }
                refreshing = true;

                // Notification is off so that clear() and each add() do not notify one by one. A
                // single notification is sent once the list is rebuilt.
                setNotifyOnChange(false);

                this.internalItems = newItems;

                clear();
                hasMoreItems = false;
                // A DatabaseList shows only its in-memory items, so building the view never
                // triggers a database fetch.
                boolean isDatabaseList = newItems instanceof DatabaseList;
                if(isDatabaseList) {
                    //if the object is instance of DatabaseList,
                    //only the items already in memory are shown
                    DatabaseList<T> dbList = (DatabaseList<T>)newItems;
                    for (T internalItem : dbList.inMemoryIterable()) {
                        if (shouldAddToVisibleViews(internalItem)) {
                            add(internalItem);

                        }
                    }

                    //the list may still have items that
                    //haven't been fetched yet
                    hasMoreItems = ! dbList.areAllDataFetched();
                }
                else {
                    for (Object internalItem : NullUtils.safeLoop(newItems)) {
                        if (shouldAddToVisibleViews((T) internalItem)) {
                            add((T) internalItem);

                        }
                    }
                }

                setNotifyOnChange(true);
                // Calls the superclass directly, because this class's notifyDataSetChanged would
                // start another refresh.
                super.notifyDataSetChanged();

                refreshing = false;
            }
        }
    }

    /**
     * Shows every item by default. Override it to hide items. Hidden items stay in internalItems
     * but get no adapter position.
     */
    protected boolean shouldAddToVisibleViews(T internalItem) {
        return true;
    }

    /**
     * @return whether there are more items to retrieve
     */
    public boolean hasMoreItems() {
        return hasMoreItems;
    }

    /**
     * Tries to retrieve more items.
     */
    public void getMoreItems() {
        synchronized (internalItems) {
            if(!hasMoreItems()) {
                return;
            }

            try {
                // Throws ClassCastException when the list is not a DatabaseList. That exception is
                // caught below and only logged.
                DatabaseList<T> dbList = (DatabaseList<T>)internalItems;

                if(dbList == null) {
                    return;
                }

                if(dbList.areAllDataFetched()) {
                    hasMoreItems = false;
                    return;
                }

                //here we query for the next item after all the ones
                //in memory, and that will cause the DatabaseList
                //to retrieve more if needed
                dbList.get(dbList.getCountMemory());

                // Recomputed after the fetch so that callers polling hasMoreItems stop once the
                // list is exhausted.
                hasMoreItems = ! dbList.areAllDataFetched();
            }
            catch(ClassCastException ex) {
                logger.logError(ex, this.getClass());
            }
        }
    }
    @Override
    public boolean isEmpty() {
        // Counts visible items only, so a non-empty source whose items are all hidden reports
        // empty.
        return this.getCount() == 0;
    }

    @Override
    public void notifyDataSetChanged() {
        // Any outside notification rebuilds the visible items from internalItems, so changes to
        // the source list show up.
        refreshInternalItems();
    }
    /**
     * Returns the unfiltered list. Its positions match adapter positions only while no item is
     * hidden.
     */
    public List<T> getItems() {
        synchronized (internalItems) {
            return internalItems;
        }
    }
}
