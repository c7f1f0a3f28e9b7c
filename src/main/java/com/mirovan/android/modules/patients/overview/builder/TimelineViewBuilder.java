/*
 * Builds the patient timeline as a RecyclerView with headers, filled from the lazy cache that the
 * cache controller keeps for each AmiContainer. prepareInternally rebuilds that cache, turns its
 * AmiBase map into a map ordered by the comparator and then reversed, and copies the date-to-color
 * map. generateInternally must run after it because it reads both fields to create the
 * TimeLineAdapter, inflates the layout and attaches an endless-scroll listener. On each scroll the
 * listener fetches another page from the same controller, rebuilds the descending order and
 * appends only the entries past the adapter's current count.
 */
package com.mirovan.android.modules.patients.overview.builder;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.EnhancedRecyclerViewHeaders;
import com.mirovan.android.common.ui.adapter.DividerButLastItemDecoration;
import com.mirovan.android.common.ui.adapter.flexible.EmptyFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.LoadMoreFlexibleItem;
import com.mirovan.android.datamodel.controllers.AmiContainerLazyCacheController;
import com.mirovan.android.datamodel.entities.comparator.AmiBaseIndexComparator;
import com.mirovan.android.library.datamodel.controllers.dict.FilterController;
import com.mirovan.android.library.datamodel.exceptions.InconsistentDataException;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.android.modules.patients.builder.BuildResult;
import com.mirovan.android.modules.patients.builder.BuilderStopException;
import com.mirovan.android.modules.patients.builder.ViewBuilder;
import com.mirovan.android.modules.patients.overview.RecordFragment;
import com.mirovan.android.modules.patients.overview.TimeLineAdapter;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Builds a Timeline view
 */
public class TimelineViewBuilder extends ViewBuilder<RecordFragment, EnhancedRecyclerViewHeaders> {

    /**
     * Holds entries in descending comparator order; it stays null until prepareInternally runs,
     * and generateInternally reads it without a null check.
     */
    @Nullable
    private SortedMap<AmiBase, Long> amiBasesMap;

    /**
     * A private HashMap copy of the cached map, so later changes to the cache do not show through
     * this field.
     */
    @Nullable
    private Map<String, Integer> colorForDateMap;

    /**
     * This one comparator is passed to the scroll listener, so pages loaded later sort in the same
     * order as the first page.
     */
    @NonNull
    private final AmiBaseIndexComparator<AmiBase> comparator = new AmiBaseIndexComparator<>(injectables.logger, false);

    public TimelineViewBuilder(ViewBuilder.BuilderClientRetriever<RecordFragment> clientRetriever) { super(clientRetriever); }

    @Override
    protected void prepareInternally(@NonNull Activity activity) throws BuilderStopException, InconsistentDataException {

        AmiContainer amiContainer = getClient().getAmiContainer();
        if (amiContainer == null)
            throw new InconsistentDataException("AmiContainer was null when trying to build timeline view.");

        // The cache is rebuilt before both reads below, so both maps come from the same rebuilt
        // state.
        injectables.amiContainerLazyCacheController.reconstituteTimelineCacheForAmiContainer(amiContainer);

        Map<AmiBase, Long> ascendingOrderAmiBasesMap = injectables.amiContainerLazyCacheController
                .getAmiBasesMapFromCache(amiContainer);
        // sortedCopy orders the entries ascending, and descendingMap returns a reversed view: keys
        // ranked A < B < C come out as C, B, A. A null cache result gives an empty map that uses
        // the same comparator. Keys the comparator ranks equal collapse into one entry.
        amiBasesMap = ascendingOrderAmiBasesMap == null
                ? new TreeMap<>(comparator)
                : sortedCopy(ascendingOrderAmiBasesMap, comparator).descendingMap();

        Map<String, Integer> colorForDateMapAscendingOrder = injectables.amiContainerLazyCacheController
                .getColorForDateMapFromCache(amiContainer);
        colorForDateMap = colorForDateMapAscendingOrder == null
                ? new HashMap<>()
                : new HashMap<>(colorForDateMapAscendingOrder);
    }

    @Override
    protected BuildResult<EnhancedRecyclerViewHeaders> generateInternally(
            @NonNull Activity activity, FilterController.FilterResult filterResult)
            throws BuilderStopException, InconsistentDataException {

        // This check is repeated here because the UUID of the container is read below.
        final AmiContainer amiContainer = getClient().getAmiContainer();
        if (amiContainer == null)
            throw new InconsistentDataException("AmiContainer was null when trying to build timeline view.");

        // The empty-state supplier gives the translated "noContentToShow" text and the timeline
        // icon, which the adapter can show when it has no entries.
        TimeLineAdapter adapter = TimeLineAdapter.makeAdapter(
                amiBasesMap.entrySet(),
                colorForDateMap,
                amiContainer.getUuid(),
                getClient(),
                new EmptyFlexibleItem.EmptyItemSupplier(
                        injectables.translationsController.getTranslation("noContentToShow"),
                        null,
                        AppCompatResources.getDrawable(activity, R.drawable.ic_timeline),
                        true,
                        false
                ));

        // Endless loading fires only at the bottom of the list, which matches the descending
        // order: the top entries load first.
        adapter.setTopEndless(false);

        // use a proper layout with headers
        EnhancedRecyclerViewHeaders timelineLayout = (EnhancedRecyclerViewHeaders) LayoutInflater.from(activity)
                .inflate(R.layout.timeline_layout, null, false);
        // The size is not fixed because pages keep appending rows after the first layout pass.
        timelineLayout.setHasFixedSize(false);
        timelineLayout.setDrawingCacheEnabled(true);
        timelineLayout.setLayoutManager(new LinearLayoutManager(activity));
        timelineLayout.setAdapter(adapter);
        timelineLayout.addItemDecoration(new DividerButLastItemDecoration(activity, 1));

        // The listener appends cache pages to the adapter. The LoadMoreFlexibleItem is the
        // progress row shown while a page loads. A page size of one ends the endless scroll at the
        // first load that adds no entry (onLoadMoreComplete(null)).
        adapter.setEndlessScrollListener(new TimeLineEndlessScrollListener(
                injectables.amiContainerLazyCacheController,
                adapter,
                amiContainer,
                comparator
        ), new LoadMoreFlexibleItem(false, true, LoadMoreFlexibleItem.StatusEnum.MORE_TO_LOAD))
                .setEndlessPageSize(1);

        getClient().setFab(null);

        return new BuildResult<>(
                timelineLayout,
                new ArrayList<>(),
                true
        );
    }

    @Override
    protected EnhancedRecyclerViewHeaders generateFallbackView(@NonNull Context context) {
        // Returns a bare list with no adapter or layout manager.
        return new EnhancedRecyclerViewHeaders(context);
    }

    /**
     * Returns TreeMap rather than SortedMap so that callers can call descendingMap, which comes
     * from NavigableMap.
     */
    private static TreeMap<AmiBase, Long> sortedCopy(@NonNull Map<AmiBase, Long> map,
                                                     @NonNull AmiBaseIndexComparator<AmiBase> comparator) {
        TreeMap<AmiBase, Long> copy = new TreeMap<>(comparator);
        copy.putAll(map);
        return copy;
    }



    /**
     * Keeps references to the live controller and adapter, not snapshots, so each page reads the
     * whole cache map again.
     */
    private static class TimeLineEndlessScrollListener implements FlexibleAdapter.EndlessScrollListener {

        private final AmiContainerLazyCacheController amiContainerLazyCacheController;
        private final TimeLineAdapter timeLineAdapter;
        private final AmiContainer amiContainer;
        private final AmiBaseIndexComparator<AmiBase> comparator;

        public TimeLineEndlessScrollListener(AmiContainerLazyCacheController amiContainerLazyCacheController,
                                             TimeLineAdapter timeLineAdapter,
                                             AmiContainer amiContainer,
                                             AmiBaseIndexComparator<AmiBase> comparator) {
            this.amiContainerLazyCacheController = amiContainerLazyCacheController;
            this.timeLineAdapter = timeLineAdapter;
            this.amiContainer = amiContainer;
            this.comparator = comparator;
        }

        @Override
        public void onLoadMore(int lastPosition, int currentPage) {

            // The count is taken before fetching, so the difference after the fetch equals the
            // number of entries the fetch added.
            int actualAmisSize = timeLineAdapter.getTrueItemsCount();

            // fetch more items
            if (!amiContainerLazyCacheController.fetchNextAmiBases(amiContainer)) {
                // A false result from the fetch ends the loading with no new items.
                timeLineAdapter.onLoadMoreComplete(null);
                return;
            }

            Map<AmiBase, Long> currentAmiBasesMap = amiContainerLazyCacheController.getAmiBasesMapFromCache(amiContainer);
            SortedMap<AmiBase, Long> currentAmiBasesSortedMap = currentAmiBasesMap == null
                    ? new TreeMap<>(comparator)
                    : sortedCopy(currentAmiBasesMap, comparator).descendingMap();
            int currentAmisSize = currentAmiBasesSortedMap.size();

            // Example: the adapter shows 20 entries and the cache now holds 30, so 10 are new.
            // Zero or a negative value falls through to the empty completion at the end.
            int numberOfNewItems = currentAmisSize - actualAmisSize;

            if (numberOfNewItems > 0) {

                Iterator<Map.Entry<AmiBase, Long>> iterator = currentAmiBasesSortedMap.entrySet().iterator();
                List<Map.Entry<AmiBase, Long>> newAmis = new ArrayList<>(numberOfNewItems);
                // skip the items already displayed
                for (int skipFirstElements = currentAmisSize - numberOfNewItems
                     ; skipFirstElements > 0 && iterator.hasNext()
                     ; skipFirstElements--) {
                    iterator.next();
                }
                // gather the new items
                while (iterator.hasNext()) {
                    newAmis.add(iterator.next());
                }

                // The color map is read again because the new page may bring dates that the map
                // did not have before; a null result becomes an empty map.
                Map<String, Integer> colorMap = amiContainerLazyCacheController.getColorForDateMapFromCache(amiContainer);
                if (colorMap == null)
                    colorMap = Collections.emptyMap();

                timeLineAdapter.onLoadMoreComplete(timeLineAdapter.makeItems(newAmis, colorMap.entrySet()));
                return;
            }

            timeLineAdapter.onLoadMoreComplete(null);
        }

        @Override
        public void noMoreLoad(int newItemsSize) {
            //Do nothing so far
        }
    }
}
