package com.mirovan.android.common.collection;

import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.entities.comparator.AmiBaseIndexComparator;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.util.FilesUtils;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;

/**
 * Sorted list that holds a loaded prefix of the DB rows and fetches more on demand.
 * getCountMemory() is what is loaded; size() is the DB count until all data is fetched.
 * alreadyInsertedUuids tracks the uuids held in memory.
 */
public class AmiBasesCacheList extends ArrayList<AmiBase> implements DatabaseList<AmiBase> {

    public interface CacheListQueryHelper {

        boolean isLimitable();

        Iterator<? extends AmiBase> getAmiBases(boolean inValidate, Long limit, Long offset);

        int countAmiBasesForAmiContainer(boolean withInvalidated);

        boolean shouldAddAmiBase(AmiBase amiBase);

        void refresh(AmiBase amiBase);
    }

    /**
     * Chunk size for lazy loading. get() rounds each load up to a multiple of this.
     */
    public static final Long AMOUNT_BY_CHUNK = 50L;
    public final int INITIAL_AMIBASE_AMOUNT = 11;
    public final int INITIAL_HASH_SIZE = 22;

    @Inject
    protected Logger logger;

    @Inject
    protected AmiBaseController amiBaseController;

    private boolean withInvalidated;
    private CacheListQueryHelper cacheListQueryHelper;
    private volatile boolean allDataFetched = false;
    private Comparator<AmiBase> comparator;
    private final Set<String> alreadyInsertedUuids;
    private InsertionSortController<AmiBase> insertionSortController;

    public AmiBasesCacheList(CacheListQueryHelper cacheListQueryHelper, boolean withInvalidated, Comparator<AmiBase> comparator) {
        super();

        this.cacheListQueryHelper = cacheListQueryHelper;
        this.withInvalidated = withInvalidated;
        alreadyInsertedUuids = new HashSet<>(INITIAL_HASH_SIZE);

        ((AppComponentList)ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);

        // Injection has to run before this line, because both the default comparator and the first
        // load use logger.
        if (comparator == null) {
            comparator = new AmiBaseIndexComparator<AmiBase>(logger, true);
        }
        this.comparator = comparator;
        // The controller shares this list and the uuid set, so it sees every insertion.
        insertionSortController = new InsertionSortController<>(this, alreadyInsertedUuids, comparator, logger);

        // Init the list with what is in the DB at the moment
        updateWithDB((long) INITIAL_AMIBASE_AMOUNT);
    }

    public boolean isWithInvalidated() {
        return withInvalidated;
    }

    /**
     * Provides an iterator over the positions from start (inclusive) to end (exclusive).
     * Negative bounds are treated as 0.
     * @return iterator
     */
    private Iterator<AmiBase> iterator(int start, int end) {
        return new Iterator<AmiBase>() {

            private int currentPosition;
            private int maxSize;

            /* scope constructor */ {
                currentPosition = start>=0?start:0;
                // The end bound is fixed here. Only remove() adjusts it.
                maxSize = end>=0?end:0;
            }

            @Override
            public boolean hasNext() {
                return currentPosition < maxSize;
            }

            @Override
            public AmiBase next() {
                return AmiBasesCacheList.this.get(currentPosition++);
            }

            /**
             * Removes the element last returned by next() and shrinks the iteration bound by
             * the number of elements removed from memory. Logs an error if next() was not called.
             */
            @Override
            public void remove() {
                synchronized (AmiBasesCacheList.this) {
                    // A position of 0 means next() has not been called yet.
                    if (currentPosition > 0) {

                        int countMemory = getCountMemory();
                        // Stepping back lets the next call to next() return the element that
                        // shifted into the freed slot.
                        AmiBasesCacheList.this.remove(AmiBasesCacheList.this.get(--currentPosition));

                        // The bound shrinks by however many elements left memory. For example,
                        // iterating 0..10 and removing one leaves maxSize at 9.
                        maxSize += getCountMemory() - countMemory;
                    } else {
                        logger.logError(
                                new IndexOutOfBoundsException("Tried to remove an element during iteration without getting next."),
                                getClass());
                    }
                }
            }
        };
    }

    @Override
    public Iterator<AmiBase> iterator() {
        // The bound is size(), which may be the DB count. next() then loads missing rows through
        // get().
        return iterator(0, size());
    }

    @Override
    public Iterable<AmiBase> inMemoryIterable() {
        // Bounded by the loaded count, so iterating here never triggers a DB load.
        return () -> iterator(0, getCountMemory());
    }

    /**
     * @param amountMax amount to compare with
     * @return true if we have more than the amount given
     */
    public boolean hasMoreThan(int amountMax) {
        // Memory is checked first, so the DB count is only queried when needed.
        return getCountMemory() > amountMax || size() > amountMax;
    }

    @Override
    public int size() {
        if (allDataFetched) {
            return super.size();
        }

        return sizeAndCheckAllDataFetched();
    }

    /**
     * Counts the elements in DB (or in memory when the query is not limitable) and updates
     * allDataFetched accordingly.
     * @return the count, never negative
     */
    private int sizeAndCheckAllDataFetched() {
        // Without a limitable query the count is the memory count, so allDataFetched always
        // becomes true.
        int countDB = cacheListQueryHelper.isLimitable()?
                cacheListQueryHelper.countAmiBasesForAmiContainer(withInvalidated)
                : getCountMemory();
        allDataFetched = (countDB <= getCountMemory());
        // A negative count is reported as 0.
        return (countDB < 0 ? 0 : countDB);
    }

    @Override
    public boolean isEmpty() {
        return getCountMemory() == 0 && size() == 0;
    }

    @Override
    public boolean remove(Object o) {
        if (!(o instanceof AmiBase)) return false;

        AmiBase amiBase = (AmiBase) o;
        synchronized (this) {
            // For a uuid never inserted, the result is true only while data is still incomplete.
            if (!alreadyInsertedUuids.contains(amiBase.getUuid())) {
                return !allDataFetched;
            }
            if (super.remove(o)) {
                alreadyInsertedUuids.remove(amiBase.getUuid());
                return true;
            }
            return false;
        }
    }

    /**
     *
     * @param multiId id to search for, not null
     * @return true if some element(s) was/were removed
     */
    public boolean removeAllWithMultiId(String multiId) {
        if (multiId == null) return false;
        boolean hasBeenRemoved = false;
        synchronized (this) {
            // Bounded by memory. Each remove() through the iterator shrinks the bound, so the loop
            // never reads past the end.
            Iterator<AmiBase> cacheAmiBaseIterator = iterator(0, getCountMemory());
            while (cacheAmiBaseIterator.hasNext()) {
                AmiBase amiBase = cacheAmiBaseIterator.next();
                if (amiBase != null && multiId.equals(amiBase.getMultiId())) {
                    cacheAmiBaseIterator.remove();
                    hasBeenRemoved = true;
                }
            }
        }
        return hasBeenRemoved;
    }

    /**
     * get() is also doing the fetching from the DB
     * This must be as optimised as possible to be used as a standard ArrayList
     */
    @Override
    public AmiBase get(int index) {
        // Unlocked fast path. The same test is repeated under the lock, because another thread may
        // load or clear in between.
        if (index < super.size()) {
            return super.get(index);
        }
        synchronized (this) {
            if (index < super.size()) {
                return super.get(index);
            }

            int countDB = sizeAndCheckAllDataFetched();

            if (allDataFetched) {
                return super.get(index);
            }
            // Loads are rounded up to whole chunks. For example, index 120 with 100 loaded gives
            // 21 needed, which becomes a request for 50.
            int mustLoadEntityNb = index - super.size() + 1;
            if (mustLoadEntityNb > 0) {
                updateWithDB(AMOUNT_BY_CHUNK * (((mustLoadEntityNb - 1) / AMOUNT_BY_CHUNK) + 1));
            }
            // The DB says the index exists but the load fell short. Memory is rebuilt to cover the
            // whole count; for example, a countDB of 130 reloads 150.
            if (index < countDB && super.size() <= index) {
                logger.logWarning(
                        String.format(
                                "Memory size: %s, cached size: %s, DB size: %s, current all fetched: %s, wanted index: %s. This should make other crashlytics stop.",
                                getCountMemory(), size(), sizeAndCheckAllDataFetched(), allDataFetched, index),
                        new IndexOutOfBoundsException(), getClass());
                clear();
                updateWithDB(AMOUNT_BY_CHUNK * (((countDB - 1) / AMOUNT_BY_CHUNK) + 1));
            }
            return super.get(index);
        }
    }

    private synchronized void updateWithDB(Long amount) {
        Iterator<? extends AmiBase> elementsToMerge = null;
        // A non-limitable helper makes the loop drain the whole iterator regardless of amount,
        // filtering through shouldAddAmiBase.
        boolean holdbackNumberOfElemetnToReachModel = !cacheListQueryHelper.isLimitable();
        int initialCountMemory = getCountMemory();
        long startQueryTimeStamp = new Date().getTime();
        long finishQueryTimeStamp = 0;
        long finishAddingTimeStamp2 = 0;
        int itemLoaded = 0;
        int amiNb = 0;
        long sumIterating = 0;
        long sumAdding = 0;
        try {
            // The offset is the loaded count, so the query continues right after the rows already
            // in memory.
            elementsToMerge = cacheListQueryHelper.getAmiBases(
                    withInvalidated,
                    amount + 1, // This +1 is to know if there is more elements in DB bu what is in memory right after
                    (long) getCountMemory());
            finishQueryTimeStamp = DateUtils.dateDifference(new Date(), new Date(startQueryTimeStamp));

            // A null iterator is taken to mean nothing is left to load.
            if (elementsToMerge == null) {
                allDataFetched = true;
                return;
            }

            ensureCapacity(getCountMemory() + amount.intValue());

            // A limitable query stops after amount items. The extra requested row stays unread, so
            // hasNext() afterwards tells whether more exist.
            while (elementsToMerge.hasNext() &&
                    (holdbackNumberOfElemetnToReachModel || itemLoaded < amount)) {
                itemLoaded++;

                long start = new Date().getTime();
                AmiBase next = elementsToMerge.next();
                sumIterating += DateUtils.dateDifference(new Date(), new Date(start));

                // Null rows count toward itemLoaded but not toward amiNb.
                if (next == null) continue;
                amiNb++;

                // Rows without qualifiers are refreshed before being sorted in.
                if (((com.mirovan.android.datamodel.entities.AmiBase)next).getQualifiers() == null) {
                    cacheListQueryHelper.refresh(next);
                }
                start = new Date().getTime();
                if (canAddAmiBase(next)) {
                    addEntityToSortedList(next);
                }
                sumAdding += DateUtils.dateDifference(new Date(), new Date(start));
            }

            // There may be more items in database to fetch and add
            allDataFetched = !elementsToMerge.hasNext();

        } finally {
            // Runs on the null early return and on exceptions too, so an iterator that implements
            // Closeable is always closed.
            if (elementsToMerge instanceof Closeable) {
                FilesUtils.closeQuietly((Closeable) elementsToMerge, logger);
            }
        }
        finishAddingTimeStamp2 = DateUtils.dateDifference(new Date(), new Date(startQueryTimeStamp));
        logger.logDateDifference(finishAddingTimeStamp2, 0L,
                String.format(Locale.US, "Cache update (from %s amibases): %s amibases fetched (asked for %s), query took %sms, " +
                                "iterating took %dms, adding took %dms. " +
                                "Current memory count: %s. %s in DB. %s amis processed.",
                        initialCountMemory, itemLoaded, amount,
                        finishQueryTimeStamp, sumIterating, sumAdding,
                        getCountMemory(),
                        allDataFetched ? "No more" : "More",
                        amiNb),
                true, getClass());
    }

    @Override
    public synchronized int getCountMemory() {
        return super.size();
    }

    @Override
    public boolean areAllDataFetched() {
        return allDataFetched;
    }

    @Override
    public boolean add(AmiBase ab) {
        // Does not matter if we are synchronized.
        return addInternal(ab, allDataFetched);
    }

    @Override
    public synchronized void add(int index, AmiBase ab) {
        super.add(index, ab);
        if (ab != null) {
            alreadyInsertedUuids.add(ab.getUuid());
        }
    }

    /**
     * Checks querier to tell if the amibase is a fit for the list
     */
    private boolean canAddAmiBase(AmiBase ab) {
        // A limitable query has already filtered its rows, so every element is accepted.
        return cacheListQueryHelper.isLimitable() ||
                cacheListQueryHelper.shouldAddAmiBase(ab);
    }

    /**
     * @param ab
     * @return true if amiBase to add will be inserted in memory right narw (does not imply it will be in viewmodel though)
     */
    public boolean wouldProbablyAddInMemory(AmiBase ab) {
        if (ab == null) {
            return false;
        }
        if (!canAddAmiBase(ab)) {
            return false;
        }
        // When all data is fetched, an element past the last loaded one is still added.
        if (allDataFetched) {
            return true;
        }
        if (getCountMemory() == 0) {
            return true;
        }
        AmiBase last = super.get(getCountMemory() - 1);
        return comparator.compare(ab, last) <= 0;
    }

    /**
     * Adds en elemenet at the end of list if everything has been fetched.
     * If not everything is fetched, an element that would go after the last loaded one is not added.
     * It only invalidates the "allElementFetched" boolean knowing if everything is fetched or not.
     * Cannot simply add to the current end of list in this case as it would screw
     * all that we fetched and just invalidated.
     * @param ab amiBase
     * @param familyBelonging true if all data has been fetched
     */
    private boolean addInternal(AmiBase ab, boolean familyBelonging) {

        if (ab == null) return false;

        if (!canAddAmiBase(ab)) return false;

        int currentMemCount = getCountMemory();
        if (currentMemCount == 0) {
            // Adding if memory list is empy
            // Checks if has to be inserted is done in insertion sort controller
            addEntityToSortedList(ab);
            return true;
        }

        AmiBase last = super.get(currentMemCount - 1);

        // Sorts after the last loaded element, so it lies beyond the loaded part.
        if (comparator.compare(ab, last) > 0) {
            // This item shall be inserted at the end of the list
            if (familyBelonging) {
                addEntityToSortedList(ab);
            } else {
                // If model is not complete, and we add some element to model at i
                // they may not be, so we need to reverify the coherence of the model
                allDataFetched = false;
            }
            return true;
        } else {
            // This item belongs within the loaded part of the list
            addEntityToSortedList(ab);
            return true;
        }
    }

    /**
     * Adds an AmiBase at the position given by the insertion sort controller.
     * CAREFUL this method is called when updating so we must make sure we hid the access to
     * the list because we cannot edit it while accessing.
     */
    private synchronized int addEntityToSortedList(AmiBase ab) {

        // Result codes: -4 means nothing to do, -3 means move to the end, -1 means append, -2
        // means record the uuid only, and 0 or more is the insertion index.
        int insertionResult = insertionSortController.findEntityToSortedList(ab, getCountMemory());

        switch (insertionResult) {
            case InsertionSortController.ERROR: // nothing to do
                break;
            case InsertionSortController.NOT_FOUND_BUT_PRESENT: // remove & add again at the end
                super.remove(ab);
            // -3 falls through, so the element is removed and then appended at the end.
            case InsertionSortController.NOT_FOUND_POSITION:
                super.add(ab);
                alreadyInsertedUuids.add(ab.getUuid());
                break;
            case InsertionSortController.ALREADY_SET:
                // do not add
                alreadyInsertedUuids.add(ab.getUuid());
                break;
            default:
                super.add(insertionResult, ab);
                alreadyInsertedUuids.add(ab.getUuid());
                break;
        }

        return insertionResult;
    }

    /**
     * Returns a new list with the elements from fromIndex to toIndex, loading them from the DB if needed.
     */
    @Override
    public synchronized List<AmiBase> subList(int fromIndex, int toIndex) {
        int previousCountMemory = getCountMemory();
        // Touching index toIndex-1 loads rows up to the end. If that fails, the end is clamped to
        // what is in memory.
        if (toIndex > 0 && toIndex >= previousCountMemory) {
            try {
                get(toIndex-1);
            } catch (IndexOutOfBoundsException ex) {
                logger.logError(String.format("IndexOutOfBounds in sublist retrieval. Previous count memory is %s, start is %s, end is %s" +
                                ", current count memory is %s",
                        previousCountMemory, fromIndex, toIndex, getCountMemory()), ex, getClass());
                toIndex = getCountMemory();
            }
        }

        List<AmiBase> sublist = new ArrayList<>();
        // Negative bounds are clamped to 0 by this iterator.
        Iterator<AmiBase> iterator = iterator(fromIndex, toIndex);
        while (iterator.hasNext()) {
            sublist.add(iterator.next());
        }
        return sublist;
    }

    @Override
    public synchronized Object[] toArray() {
        // Touching the last index from the DB count loads everything first. If that fails, only
        // the loaded part is returned.
        int lastIndex = sizeAndCheckAllDataFetched() - 1;
        if (lastIndex >= 0) {
            try {
                get(lastIndex);
            } catch (IndexOutOfBoundsException ex) {
                boolean previouslyAllDataFetched = allDataFetched;
                logger.logError(String.format("Memory size: %s, " +
                                "cached size: %s, DB size: %s, previously all fetched: %s, current all fetched: %s, lastIndex: %s",
                        getCountMemory(), size(), sizeAndCheckAllDataFetched(), previouslyAllDataFetched, allDataFetched, lastIndex), ex,
                        getClass());
            }
        }
        return super.toArray();
    }

    @Override
    public synchronized <T> T[] toArray(T[] a) {
        int lastIndex = sizeAndCheckAllDataFetched() - 1;
        if (lastIndex >= 0) {
            try {
                get(lastIndex);
            } catch (IndexOutOfBoundsException ex) {
                boolean previouslyAllDataFetched = allDataFetched;
                logger.logError(String.format("Memory size: %s, " +
                                "cached size: %s, DB size: %s, previously all fetched: %s, current all fetched: %s, lastIndex: %s",
                        getCountMemory(), size(), sizeAndCheckAllDataFetched(), previouslyAllDataFetched, allDataFetched, lastIndex), ex,
                        getClass());
            }
        }
        return super.toArray(a);
    }

    @Override
    public void clear() {
        super.clear();
        // Clearing the uuid set keeps it in step with the list contents.
        alreadyInsertedUuids.clear();
    }
}
