/*
 * Extends FlexibleAdapter with a managed empty view and an optional empty footer, both kept in
 * sync by an EmptyViewListener registered as the adapter's update listener. Item additions and
 * removals run under itemsLock. They compare the listener's empty decision before and after the
 * change and call updateEmpty only when that decision flips; the listener then removes and re-adds
 * the empty items. Removing a DefaultFlexibleItem also detaches it from its header and drops the
 * header once nothing is attached. Subclasses can delay empty-view setup by returning false from
 * initAfterConstructor and calling continueInit themselves.
 */
package com.mirovan.android.common.ui.adapter.flexible;

import androidx.recyclerview.widget.RecyclerView;

import com.mirovan.utils.NullUtils;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.items.IHeader;

import lombok.NonNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class FlexibleRecyclerAdapter<Item extends IFlexible<? extends RecyclerView.ViewHolder>> extends FlexibleAdapter<Item> {

    /**
     * Creates the empty-view item; setEmptyViewSupplier calls it each time a new supplier is
     * installed, passing this adapter.
     */
    public interface EmptyViewSupplier<InterfaceItem extends IFlexible<? extends RecyclerView.ViewHolder>> {

        InterfaceItem getEmptyView(FlexibleAdapter<InterfaceItem> adapter);

    }

    /**
     * Update listener that shows or hides the adapter's empty view and moves the empty footer back
     * to the end after each update. Every action checks active first, so a listener replaced by
     * setEmptyViewSupplier stops acting once it is deactivated.
     */
    public static class EmptyViewListener<Item extends IFlexible<? extends RecyclerView.ViewHolder>> implements OnUpdateListener {

        protected boolean active = true;

        protected final FlexibleRecyclerAdapter<Item> adapter;

        /**
         * Monitor taken before the adapter's itemsLock; the default factory passes itemsLock
         * itself, so both blocks lock the same object, which Java monitors allow re-entrantly.
         */
        protected final Object adapterLock;

        /**
         * Highest adjusted item count at which the empty view is still shown; the default factory
         * passes 0.
         */
        protected final int maxNbElementsForEmpty;

        /**
         * Guards against re-entrant empty view updates
         */
        private final AtomicBoolean recursive = new AtomicBoolean(false);

        public EmptyViewListener(@NonNull FlexibleRecyclerAdapter<Item> adapter, @NonNull Object adapterLock,
                                 int maxNbElementsForEmpty) {
            this.adapter = adapter;
            this.adapterLock = adapterLock;
            this.maxNbElementsForEmpty = maxNbElementsForEmpty;
        }

        /**
         * Overridable threshold read by shouldDisplayEmptyView, so subclasses can compute it
         * instead of using the field.
         */
        protected int maxNbElementsForEmpty() {
            return this.maxNbElementsForEmpty;
        }

        public boolean isActive() {
            return active;
        }

        public void setActive(boolean active) {
            this.active = active;
        }

        /**
         * Counts main items, minus shown headers and minus a visible inline empty view (plus its
         * header when no other item shares it and it is not already among the shown headers).
         * Example: 2 items, 1 shown header that is the inline empty view's own, gives 2-1-1 = 0,
         * which is not above the default threshold 0, so the empty view is shown.
         */
        protected boolean shouldDisplayEmptyView(int mainItemCount) {
            if (!active) return false;
            int nbItems = mainItemCount;
            if (adapter.areHeadersShown()) {
                nbItems -= adapter.getHeaderItems().size();
            }

            // An inline empty view sits among the main items, so it is subtracted only outside
            // footer mode and only while it is visible.
            Item item = adapter.getEmptyViewItem();
            if (!adapter.emptyViewAsFooter() && item != null && !item.isHidden()) {
                nbItems--;
                if (item instanceof DefaultFlexibleItem) {
                    DefaultHeaderFlexibleItem header =
                            NullUtils.safeCast(((DefaultFlexibleItem) item).getHeader(), DefaultHeaderFlexibleItem.class);
                    // The header is subtracted only when the empty view is its sole attached
                    // element and getHeaderItems does not already include it, so it is never
                    // counted out twice.
                    if ((header != null && !header.hasSeveralAttachedElement()) && adapter.areHeadersShown()
                            && !adapter.getHeaderItems().contains(header)) {
                        nbItems--;
                    }
                }
            }

            if (nbItems <= maxNbElementsForEmpty()) {
                return true;
            }
            return false;
        }

        protected void removeEmptyView(Item item, boolean emptyFooter) {
            if (!active) return;
            adapter.removeEmptyView(item, emptyFooter);
        }

        protected void addEmptyView(Item item, boolean emptyFooter) {
            if (!active) return;
            adapter.addEmptyView(item, emptyFooter);
        }


        @Override
        public void onUpdateEmptyView(int mainItemCount) {
            if (!active) return;
            Item emptyViewItem = adapter.getEmptyViewItem();
            Item emptyFooterViewItem = adapter.getEmptyFooterViewItem();
            if (emptyViewItem == null && emptyFooterViewItem == null) {
                return;
            }

            // The decision is taken before the empty view is removed below, so it reflects the
            // count passed in rather than the count after removal.
            boolean shouldDisplayEmptyView = shouldDisplayEmptyView(mainItemCount);
            boolean emptyViewAsFooter = adapter.emptyViewAsFooter();

            synchronized (adapterLock) {

                // removeEmptyView and addEmptyView go through removeItem and addItem, which can
                // call updateEmpty and land back here; the flag makes those nested calls return at
                // once instead of recursing.
                if (recursive.getAndSet(true)) {
                    return;
                }

                synchronized (adapter.itemsLock) {
                    if (emptyViewItem != null) {
                        // The empty view is always removed first and re-added only when wanted, so
                        // it is never added twice.
                        removeEmptyView(emptyViewItem, emptyViewAsFooter);
                        if (shouldDisplayEmptyView) {
                            addEmptyView(emptyViewItem, emptyViewAsFooter);
                        }
                    }

                    if (emptyFooterViewItem != null) {
                        // Removing and re-adding moves the empty footer behind any footers added
                        // since; it is shown whenever the adapter holds at least one item.
                        adapter.removeScrollableFooter(emptyFooterViewItem);
                        if (adapter.getItemCount() > 0) {
                            adapter.addScrollableFooter(emptyFooterViewItem);
                        }
                    }
                }


                // Cleared only after all changes are made, so the next outside update runs in
                // full.
                recursive.set(false);
            }
        }

    }

    /**
     * Monitor guarding item list changes here and, through the default listener, in
     * EmptyViewListener too.
     */
    protected final Object itemsLock = new Object();

    private EmptyViewSupplier<Item> emptyViewSupplier;


    /**
     * Current empty-view listener; while it is null, updateEmpty and the add and remove hooks skip
     * all empty handling.
     */
    private EmptyViewListener<Item> listener;

    private Item emptyViewItem;

    private Item emptyFooterViewItem;


    /**
     * Read in onAttachedToRecyclerView; volatile so a value set on another thread is seen there.
     */
    private volatile boolean withStickyHeaders = false;

    /**
     * inject runs before empty-view setup so a subclass can provide dependencies there; subclass
     * field initializers have not yet run at this point, so a subclass that needs them returns
     * false from initAfterConstructor and calls continueInit later.
     */
    public FlexibleRecyclerAdapter(List<Item> items, EmptyViewSupplier<Item> emptyViewSupplier) {
        super(items);
        inject();
        if (initAfterConstructor()) {
            continueInit(emptyViewSupplier);
        }
    }

    public FlexibleRecyclerAdapter(List<Item> items, EmptyViewSupplier<Item> emptyViewSupplier, Object listeners) {
        super(items, listeners);
        inject();
        if (initAfterConstructor()) {
            continueInit(emptyViewSupplier);
        }
    }

    public FlexibleRecyclerAdapter(List<Item> items, EmptyViewSupplier<Item> emptyViewSupplier, Object listeners, boolean stickyHeaders) {
        super(items, listeners, stickyHeaders);
        inject();
        if (initAfterConstructor()) {
            continueInit(emptyViewSupplier);
        }
    }

    protected void continueInit(EmptyViewSupplier<Item> emptyViewSupplier) {
        setEmptyViewSupplier(emptyViewSupplier);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Sticky headers are switched on only here, once a RecyclerView exists, using the flag
        // stored by setWithStickyHeaders.
        if (withStickyHeaders) {
            setStickyHeaders(true);
        }
    }

    protected void setWithHeaders(boolean withHeaders) {
        setDisplayHeadersAtStartUp(withHeaders);
    }

    protected void setWithStickyHeaders(boolean withStickyHeaders) {
        this.withStickyHeaders = withStickyHeaders;
    }

    /**
     * Clears the stored supplier first so the identity check in setEmptyViewSupplier does not
     * return early, forcing a new listener and a fresh empty item from the same supplier.
     */
    protected void resetEmptyListener() {
        EmptyViewSupplier<Item> supplier = emptyViewSupplier;
        emptyViewSupplier = null;
        setEmptyViewSupplier(supplier);
    }

    protected void setEmptyViewSupplier(EmptyViewSupplier<Item> emptyViewSupplier) {
        // Same supplier instance means there is nothing to rebuild.
        if (emptyViewSupplier == this.emptyViewSupplier) return;
        this.emptyViewSupplier = emptyViewSupplier;
        if (listener != null) {
            // Deactivated so the old listener ignores any further callbacks.
            listener.setActive(false);
        }
        Item emptyView = emptyViewSupplier == null ? null : emptyViewSupplier.getEmptyView(this);
        // The new listener must exist before setEmptyViewItem, whose updateEmpty call goes through
        // it to place the empty view.
        listener = getEmptyViewListener(this, itemsLock);
        setEmptyViewItem(emptyView);
        if (listener != null) {
            listener.setActive(true);
            addListener(listener);
        }

    }

    protected EmptyViewListener<Item> getCurrentEmptyViewListener() {
        return listener;
    }

    /**
     * Factory that subclasses override to supply their own listener or threshold; the default
     * threshold of 0 shows the empty view only when no real items remain.
     */
    protected EmptyViewListener<Item> getEmptyViewListener(FlexibleRecyclerAdapter<Item> adapter, Object itemsLock) {
        return new EmptyViewListener<>(this, this.itemsLock, 0);
    }

    /**
     * Return false to skip empty-view setup in the constructors and call continueInit later.
     */
    protected boolean initAfterConstructor() {
        return true;
    }

    protected Item getEmptyViewItem() {
        return emptyViewItem;
    }

    protected void setEmptyViewItem(Item emptyViewItem) {
        synchronized (itemsLock) {
            // A replaced empty view is taken out before the new one is stored; setting the same
            // item again leaves it in place.
            if (this.emptyViewItem != null && this.emptyViewItem != emptyViewItem) {
                removeEmptyView(this.emptyViewItem, emptyViewAsFooter());
            }

            this.emptyViewItem = emptyViewItem;
            updateEmpty();
        }
    }

    protected Item getEmptyFooterViewItem() {
        return emptyFooterViewItem;
    }

    protected void setEmptyFooterViewItem(Item emptyFooterViewItem) {
        synchronized (itemsLock) {
            Item previousFooter = this.emptyFooterViewItem;
            this.emptyFooterViewItem = emptyFooterViewItem;
            // The field is updated before the old footer is removed, so updateEmpty then works
            // with the new footer; the same footer set again is not removed.
            if (previousFooter != null && previousFooter != emptyFooterViewItem) {
                removeScrollableFooter(previousFooter);
            }
            updateEmpty();
        }
    }

    @Override
    public void removeItem(int position) {
        // Negative positions, such as a not-found result, are ignored.
        if (position < 0) return;

        synchronized (itemsLock) {

            // Item and header are captured before removal because the position no longer refers to
            // them afterwards.
            DefaultFlexibleItem item = getItem(position) instanceof DefaultFlexibleItem ? (DefaultFlexibleItem) getItem(position) : null;
            DefaultHeaderFlexibleItem header = item != null ? NullUtils.safeCast(item.getHeader(), DefaultHeaderFlexibleItem.class) : null;

            // Empty decision before the change, compared afterwards so updateEmpty runs only when
            // it flips; for example, removing the last main item takes the count from 1 to 0 and
            // the decision from false to true under the default threshold.
            boolean hadEmpty = listener != null && listener.shouldDisplayEmptyView(getMainItemCount());

            super.removeItem(position);

            if (item != null) {
                item.unattachHeader();
            }

            if (header != null) {
                // A header with no attached element left is removed through this same method; the
                // lock is re-entrant, so the nested call does not block.
                if (!header.hasAttachedElement()) {
                    int headerPosition = getGlobalPositionOf(header);
                    if (headerPosition >= 0) {
                        removeItem(headerPosition);
                    }
                }
            }

            if (listener != null && listener.shouldDisplayEmptyView(getMainItemCount()) != hadEmpty) {
                updateEmpty();
            }

        }
    }

    @Override
    public boolean addItem(int position, Item item) {

        // Decision taken before insertion; updateEmpty below runs outside the lock only when the
        // insertion changes it, for example going from 0 to 1 main items.
        boolean hadEmpty = listener != null && listener.shouldDisplayEmptyView(getMainItemCount());

        boolean result;
        synchronized (itemsLock) {
            result = super.addItem(position, item);
        }

        if (result && listener != null && listener.shouldDisplayEmptyView(getMainItemCount()) != hadEmpty) {
            updateEmpty();
        }

        return result;
    }

    /**
     * Adds a scrollable footer, then runs updateEmpty, whose listener removes and re-adds any
     * empty footer so it comes after the new one.
     */
    public void addFooterAboveEmptyFooter(Item item) {
        if (item == null) return;

        synchronized (itemsLock) {
            addScrollableFooter(item);
        }

        updateEmpty();
    }

    /**
     * Asks the listener to re-evaluate using the main item count; does nothing without a listener.
     */
    protected void updateEmpty() {
        if (listener != null) {
            listener.onUpdateEmptyView(getMainItemCount());
        }
    }

    /**
     * Will remove an empty view from adapter
     *
     * @param item          The empty view item to remove
     * @param displayAsFlag Whether the empty view is displayed as a scrollable footer
     */
    protected void removeEmptyView(Item item, boolean displayAsFlag) {
        if (item == null) return;
        // Hidden before removal, and addEmptyView clears the flag, so shouldDisplayEmptyView
        // subtracts the inline empty view only while it is shown.
        item.setHidden(true);
        if (displayAsFlag) {
            removeScrollableFooter(item);
        } else {
            final int position = getGlobalPositionOf(item);
            if (position >= 0) {
                removeItem(position);
            }
        }
    }

    /**
     * Default footer mode: the empty view is a scrollable footer and is not subtracted from the
     * main item count.
     */
    protected boolean emptyViewAsFooter() {
        return true;
    }

    /**
     * Will add an empty view to adapter
     *
     * @param item          The empty view item to add
     * @param displayAsFlag Whether the empty view is displayed as a scrollable footer
     */
    protected void addEmptyView(Item item, boolean displayAsFlag) {
        if (item == null) return;
        item.setHidden(false);
        if (item instanceof DefaultFlexibleItem) {
            DefaultFlexibleItem genericItem = (DefaultFlexibleItem) item;
            // Re-attaches the header that removeItem detached when this item was last taken out.
            genericItem.attachHeader();
        }
        if (displayAsFlag) {
            addScrollableFooter(item);
        } else {
            addItem(item);
        }
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        // updateEmpty after setAdapter places or removes the empty views for the items already
        // present.
        recyclerView.setAdapter(this);
        updateEmpty();
    }

    protected void inject() {

    }

    /**
     * Runs the task on the handler inherited from FlexibleAdapter.
     */
    protected void post(Runnable r) {
        mHandler.post(r);
    }

    /**
     * Copies under itemsLock so the list cannot change mid-copy; without headers it keeps each
     * item that does not implement IHeader, so [header, a, b] gives [a, b].
     */
    public List<Item> getItemsCopy(boolean withHeaders) {
        List<Item> result = new ArrayList<>();
        synchronized (itemsLock) {
            List<Item> original = getCurrentItems();
            if (withHeaders) {
                result = NullUtils.safeArrayListCopy(original);
            } else {
                for (Item i : original) {
                    if (!(i instanceof IHeader)) {
                        result.add(i);
                    }
                }
            }
        }
        return result;
    }

    @Override
    public void setFilter(Serializable filter) {
        // String filters go through NullUtils.safeString before reaching the base filter; other
        // filters pass unchanged.
        if (filter instanceof String) {
            super.setFilter(NullUtils.safeString((String) filter));
        } else {
            super.setFilter(filter);
        }
    }

}
