/*
 * Mirrors a Realm query result as rows of a flexible recycler list, building at most a capped
 * number of rows up front and paging further models in through an endless-scroll listener.
 * Subclasses turn each model into a row through makeItemForModel, and recreateAllItems uses it to
 * build the full row list, with optional header rows and unsaved preview rows. updateAllItems
 * filters that list and swaps it in. After setAsChangeListener registers the adapter, each Realm
 * change set is applied in place as deletions, then changes, then insertions, and the whole list
 * is rebuilt when a step reports failure; destroy unregisters it.
 */
package com.mirovan.android.common.ui.adapter.flexible;

import com.mirovan.android.common.constants.AppConstants;
import com.mirovan.android.common.interfaces.RealmRefreshable;
import com.mirovan.android.library.core.log.InjectedLogger;
import com.mirovan.android.library.core.util.ConcurrentUtils;
import com.mirovan.android.library.datamodel.interfaces.PrimaryIdentifiedEntity;
import com.mirovan.utils.NullUtils;
import com.mirovan.utils.exception.IllegalFlowException;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import io.realm.OrderedCollectionChangeSet;
import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.Realm;
import io.realm.RealmResults;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The constructor accepts results of any Model subtype and casts them to TrueClass results, the
 * element type the Realm change listener is declared with.
 */
public abstract class FlexibleRealmRecyclerAdapter<Model extends PrimaryIdentifiedEntity,TrueClass extends Model> extends FlexibleRecyclerAdapter<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> implements OrderedRealmCollectionChangeListener<RealmResults<TrueClass>> {
    /**
     * Number of models turned into rows for each endless-scroll page.
     */
    private static final int PAGE_SIZE=10;
    /**
     * Set by compareAndSet so that repeated setAsChangeListener calls register the listener only
     * once until destroy clears it.
     */
    private final AtomicBoolean subscribed=new AtomicBoolean(false);
    private final RealmResults<TrueClass> mainThreadModels;
    private final Realm mainThreadRealm;

    /**
     * A null loading item leaves endless scrolling off, so only the rows built by recreateAllItems
     * are ever shown.
     */
    protected FlexibleRealmRecyclerAdapter(Realm mainThreadRealm, RealmResults<? extends Model> mainThreadModels, List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> items, FlexibleRecyclerAdapter.EmptyViewSupplier<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> emptyViewSupplier, DefaultFlexibleItem<? extends DefaultFlexibleViewHolder> loadingDefaultFlexibleItem) {
        super(items, emptyViewSupplier);
        this.mainThreadRealm=mainThreadRealm;
        this.mainThreadModels=(RealmResults<TrueClass>) mainThreadModels;
        initWithLoadMoreItem(loadingDefaultFlexibleItem);
    }

    /**
     * Builds a load-more row whose status starts at NO_MORE_LOAD and passes the testing flag
     * through unchanged.
     */
    protected static DefaultFlexibleItem<? extends DefaultFlexibleViewHolder> makeLoadMoreItem(boolean testing) {
        return new LoadMoreFlexibleItem(false,testing,LoadMoreFlexibleItem.StatusEnum.NO_MORE_LOAD);
    }

    private void initWithLoadMoreItem(DefaultFlexibleItem<? extends DefaultFlexibleViewHolder> loadingDefaultFlexibleItem) {
        if (loadingDefaultFlexibleItem == null) {
            return;
        }
        // The page size is set before the listener and loading row are attached.
        setEndlessPageSize(PAGE_SIZE);
        setEndlessScrollListener(new LoadMoreListener(PAGE_SIZE), loadingDefaultFlexibleItem);
    }

    /**
     * Row cap for rebuilds and change handling: the larger of the base constant and the current
     * main row count. For example, after paging has grown the list to 80 rows with a smaller base,
     * the cap is 80, so a rebuild keeps every row already paged in.
     */
    protected int getCurrentMaxSize() {
        return Math.max(AppConstants.MAX_TO_DISPLAY_ADAPTER_BASE,super.getMainItemCount()); //Never go below 50
    }

    /**
     * Rebuilds from the adapter's own results with headers off, the same call path as
     * updateAllItems().
     */
    public void updateAllItemsAtStart() {
        updateAllItems(mainThreadModels,false);
    }

    public void updateAllItems() {
        updateAllItems(mainThreadModels);
    }

    public void updateAllItems(RealmResults<? extends Model> models) {
        updateAllItems(models,false);
    }

    /**
     * The filter value is read once, and rows it rejects are dropped before the list is handed to
     * updateDataSet with animation off.
     */
    private void updateAllItems(RealmResults<? extends Model> models,boolean headers) {
        final List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> items=recreateAllItems(models,headers,true);
        if(hasFilter()) {
            final Iterator<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> it = items.iterator();
            final Serializable filter=this.getFilter(Serializable.class);
            while(it.hasNext()) {
                if(!this.filterObject(it.next(), filter)) {
                    it.remove();
                }
            }
        }
        this. updateDataSet(items,false);
    }

    /**
     * Rebuilds from the adapter's own results, always appending preview rows.
     */
    public List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> recreateAllItems(boolean headers) {
        return recreateAllItems(mainThreadModels,headers,true);
    }

    /**
     * Realm rows come first, limited to the cap, and preview rows follow without counting toward
     * it. If the main Realm is closed, no model is read, but preview rows are still returned.
     */
    protected List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> recreateAllItems(Iterable<? extends Model> models,boolean headers,boolean previewItems) {
        final int currentSize = getCurrentMaxSize();
        final List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> items = new ArrayList<>(currentSize);
        if(!mainThreadRealm.isClosed()) {
            DefaultHeaderFlexibleItem lastHeader = null;
            int currentIndex=0;
            for (Model model : NullUtils.safeLoop(models)) {
                // The counter advances before makeItemForModel runs, so models that yield no row
                // still use up the cap. With a cap of 50 and 60 models, only the first 50 models
                // are examined.
                if (++currentIndex > currentSize) {
                    break;
                }
                final DefaultFlexibleItem<? extends DefaultFlexibleViewHolder> item = makeItemForModel(this.mainThreadRealm,model);
                if(item==null) {
                    continue;
                }
                /* Might not be headers if there are already headers */
                if(headers) {
                    // A header row is added only when it differs from the previous model's header,
                    // so models in a run that share a header get one header row. A null header
                    // adds nothing but resets lastHeader, so the same header after it is added
                    // again.
                    final DefaultHeaderFlexibleItem header = NullUtils.safeCast(item.getHeader(), DefaultHeaderFlexibleItem.class);
                    if (!NullUtils.safeEquals(header, lastHeader)) {
                        NullUtils.safeAddToCollectionIfNotNull(items, header);
                        lastHeader = header;
                    }
                }
                items.add(item);
            }
        }
        // When headers are off, header rows are stripped from a copy, which leaves the subclass's
        // list untouched.
        if(previewItems) {
            List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> itemsNotPersisted = getNotPersistedItems();
            if (!headers) {
                itemsNotPersisted=new ArrayList<>(itemsNotPersisted);
                for (final Iterator<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> it = itemsNotPersisted.iterator(); it.hasNext(); ) {
                    if (isHeader(it.next())) {
                        it.remove();
                    }
                }
            }
            items.addAll(itemsNotPersisted);
        }
        return items;
    }
    /**
     * Unsaved rows to append after the Realm rows; empty by default.
     */
    protected List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> getNotPersistedItems() {
        return new ArrayList<>();
    }

    protected abstract DefaultFlexibleItem<? extends DefaultFlexibleViewHolder> makeItemForModel(Realm realm, Model model);

    /**
     * Results that are null never get a listener, and subscribed stays false.
     */
    public void setAsChangeListener() {
        if (mainThreadModels != null && subscribed.compareAndSet(false, true)) {
            mainThreadModels.addChangeListener(this);
        }
    }

    /**
     * Clearing the flag after removal lets a later setAsChangeListener register again.
     */
    public void destroy() {
        if (mainThreadModels != null) {
            mainThreadModels.removeChangeListener(this);
        }
        subscribed.set(false);
    }

    @Override
    public void onChange(RealmResults<TrueClass> collection, OrderedCollectionChangeSet changeSet) {
        // One snapshot of the rows is taken lazily and shared by all three steps. Any step that
        // returns false rebuilds every row from the new collection, and processing stops there.
        final int maxSize = getCurrentMaxSize();
        final int[] deletions = changeSet.getDeletions();
        List<? extends DefaultFlexibleItem<?>> items = null;
        if (deletions != null && deletions.length != 0) {
            items = getItemsCopy(false);
            if (!onDeletion(collection, items, deletions, maxSize)) {
                updateAllItems(collection);
                return;
            }
        }
        final int[] changes = changeSet.getChanges();
        if (changes != null && changes.length != 0) {
            if (items == null) {
                items = getItemsCopy(false);
            }
            if (!onChange(collection, items, changes, maxSize)) {
                updateAllItems(collection);
                return;
            }
        }
        final int[] insertions = changeSet.getInsertions();
        if (insertions != null && insertions.length != 0) {
            items = items == null ? getItemsCopy(false) : items;
            if (!onInsertion(collection, items, insertions)) {
                updateAllItems(collection);
            }
        }
    }

    //GOT EXISTING ITEMS
    protected boolean onChange(RealmResults<TrueClass> collection, List<? extends DefaultFlexibleItem<?>> items, int[] changes, int maxSize) {
        // Refreshable rows reload through a default Realm opened for this pass and closed by
        // try-with-resources.
        try(Realm realm=Realm.getDefaultInstance()) {
            for (final int position : changes) {
                // Changed indexes are looked up in the snapshot; an index past its end stops the
                // loop.
                if (position >= items.size()) {
                    break;
                }
                final DefaultFlexibleItem<?> item = items.get(position);
                final int globalPosition = this.getGlobalPositionOf(item);
                // Rows whose current list position is missing or beyond the cap are skipped
                // without notification.
                if (globalPosition >= 0 && globalPosition < maxSize) {
                    final RealmRefreshable realmRefreshable=NullUtils.safeCast(item,RealmRefreshable.class);
                    // Rows that are not refreshable are simply redrawn. A refresh that returns
                    // false makes the caller rebuild everything.
                    if(realmRefreshable==null || realmRefreshable.refresh(this,realm)) {
                        this.notifyItemChanged(globalPosition);
                    } else {
                        return false;
                    }
                }
            }
            return true;
        }
    }

    protected boolean onDeletion(RealmResults<TrueClass> collection, List<? extends DefaultFlexibleItem<?>> items, int[] deletions, int maxSize) {
        // Deleted indexes are walked from the highest down. Each one maps to its snapshot row, and
        // that row's current position is looked up just before removal, so earlier removals do not
        // misplace later ones. The method always reports success.
        for (int i = deletions.length - 1; i >= 0; i--) {
            final int position = deletions[i];
            if (position >= items.size()) {
                break;
            }
            final DefaultFlexibleItem<?> item = items.get(position);
            final int globalPosition = this.getGlobalPositionOf(item);
            if (globalPosition >= 0 && globalPosition < maxSize) {
                this.removeItem(globalPosition);
            }
        }
        return true;
    }

    //CREATE ALL ITEMS AND INSERT THEM
    protected boolean onInsertion(RealmResults<TrueClass> newData, List<? extends DefaultFlexibleItem<?>> items, int[] changeSet) {
        // Header row indexes are recorded once from a fresh copy of the rows. The loop below
        // shifts them as rows are added, so later insertions in the same batch can still place
        // themselves.
        final List<? extends DefaultFlexibleItem<?>> currentItems=getItemsCopy(true);
        /* Keep the headers position in memory, so we don't keep checking for it */
        final List<Integer> headersPositions=new ArrayList<>();
        for(int i=0;i<currentItems.size();i++) {
            if(this.isHeader(currentItems.get(i))) {
               headersPositions.add(i);
            }
        }
        for (int position : changeSet) {
            // The cap is read again for each insertion and grows as rows are added.
            if(position<=getCurrentMaxSize()) {
                final Model model=newData.get(position);
                if(model!=null) {
                    // An insertion index past the snapshot's end ends the whole pass and reports
                    // success, so no rebuild follows.
                    if(position>items.size()) {
                        return true;
                    } else {
                        final DefaultFlexibleItem item=makeItemForModel(this.mainThreadRealm,model);
                        if(item==null) {
                            continue;
                        }
                        final DefaultHeaderFlexibleItem itemHeader=NullUtils.safeCast(item.getHeader(), DefaultHeaderFlexibleItem.class);
                        boolean foundIt=false;
                        int headerShift=0;
                        int headerPosition=-1;
                        final ListIterator<Integer> headersIndexIterator=headersPositions.listIterator();
                        // Converts the model index into a row index: each header row before it
                        // moves the index down by one. At the first header at or after the slot,
                        // the new row either joins that header, which places it after the header,
                        // or needs its own new header, which pushes this header two rows down.
                        // Every header after that moves by headerShift. For example, with headers
                        // at rows 0 and 3 and model index 2 under the row-3 header, the position
                        // becomes 3 and then 4.
                        while (headersIndexIterator.hasNext()) {
                            final int currentHeaderPosition =headersIndexIterator.next();
                            if(currentHeaderPosition<position) {
                                position++;
                                continue;
                            }
                            if(!foundIt) { /* First time we reach the place */
                                foundIt = true;
                                if (itemHeader != null) {
                                    final DefaultHeaderFlexibleItem currentHeader = NullUtils.safeCast(currentItems.get(currentHeaderPosition), DefaultHeaderFlexibleItem.class);
                                    if(currentHeader!=itemHeader) {
                                        /* A new header will be inserted before this one */
                                        headerShift=2;
                                        headerPosition=position;
                                        headersIndexIterator.set(currentHeaderPosition+headerShift);
                                        continue;
                                    }
                                    position++;
                                } else {
                                    headersIndexIterator.set(currentHeaderPosition+1);
                                }
                                headerShift=1;
                                continue;
                            }
                            headersIndexIterator.set(currentHeaderPosition+headerShift);
                        }
                        // Past the last header: a new header goes in at the slot unless the item
                        // belongs to that last header.
                        if(!foundIt && itemHeader!=null && !headersPositions.isEmpty() && getItem(Collections.max(headersPositions))!=itemHeader) {
                            headerPosition=position;
                        }
                        // The new header is added just before the item and marked shown, so adding
                        // the item does not show it again. The item then goes one row lower.
                        if(itemHeader!=null && headerPosition!=-1) {
                            // The new header's row is recorded so that later insertions in this
                            // batch count it as well.
                            headersPositions.add(headerPosition);
                            this.addItem(position,itemHeader);
                            itemHeader.setHidden(false);
                            position++;
                        }
                        this.addItem(position, item);
                    }
                }
            }
        }
        // Insertion never asks for a rebuild.
        return true;
    }


    /**
     * Supplies the next page of rows from the adapter's results when the list is scrolled to its
     * end.
     */
    private class LoadMoreListener implements FlexibleAdapter.EndlessScrollListener {
        private final int pageSize;

        public LoadMoreListener(int pageSize) {
            this.pageSize=pageSize;
        }

        @Override
        public void onLoadMore(int offset, int lastPosition) {
            // Calls off the main thread are logged and completed with no rows, because the main
            // Realm and its results are read below.
            if(!ConcurrentUtils.isMainThread()) {
                new InjectedLogger().getLogger().logError(new IllegalFlowException("The thread used for the onLoadMore is not the main thread !"),this.getClass());
                onLoadMoreComplete(null);
                return;
            }
            final int modelsMax = NullUtils.safeGetSize(mainThreadModels);
            if(modelsMax<=offset) { //There is no more right now
                onLoadMoreComplete(null);
            } else {
                // Takes up to one page starting at the offset. With 23 models, an offset of 20 and
                // a page size of 10, the sublist is 20 to 23, so it yields 3 models.
                final List<? extends Model> newModels=mainThreadModels==null ? new ArrayList<>() : mainThreadModels.subList(offset,Math.min(modelsMax,offset+pageSize));
                final List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> newItems=new ArrayList<>(newModels.size());
                for(final Model model:newModels) {
                    final DefaultFlexibleItem<? extends DefaultFlexibleViewHolder> item=makeItemForModel(FlexibleRealmRecyclerAdapter.this.mainThreadRealm,model);
                    if(item!=null) {
                        newItems.add(item);
                    }
                }
                // Models that make no row are dropped, so a page can deliver fewer rows than it
                // read.
                onLoadMoreComplete(newItems);
            }
        }

        @Override
        public void noMoreLoad(int newItemsSize) {

        }
    }
}
