/*
 * Keeps an in-memory, lazily filled cache of AmiBase lists for the three most recently used
 * AmiContainers, keyed by container UUID, and answers read queries and incremental updates from
 * it. Each cached container holds a map of lists per non-multi tami id, two maps per multi tami id
 * (a ConcurrentMultiAmiBaseMap and a plain map by index), a map of starred lists and a timeline
 * cache. Entries start as shared Placeholder markers and are swapped for AmiBasesCacheList or
 * multi-map instances the first time they are read. Getters go through initMapsIfNeeded and
 * getCachedAmiContainer, which create the container entry and move it to the front of the recency
 * list, while addAmiBaseToMap and removeAmiBaseFromMap touch only containers already cached. The
 * recency list is guarded by its own monitor, per-container initialisation by the container's UUID
 * string, and reconstituteTimelineCacheForAmiContainer must build the timeline before
 * fetchNextAmiBases pages more items into it.
 */
package com.mirovan.android.datamodel.controllers;

import com.mirovan.android.R;
import com.mirovan.android.common.collection.AmiBasesCacheList;
import com.mirovan.android.common.collection.ConcurrentMultiAmiBaseMap;
import com.mirovan.android.datamodel.entities.comparator.AmiBaseIndexComparator;
import com.mirovan.android.datamodel.entities.comparator.AmiBaseMultiPrefComparator;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.CodeableConceptController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;
import com.mirovan.android.library.datamodel.exceptions.InconsistentDataException;
import com.mirovan.android.library.datamodel.exceptions.InconsistentDataUncheckedException;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.Tami;
import com.mirovan.android.util.FilesUtils;
import com.mirovan.utils.NullUtils;
import com.j256.ormlite.dao.CloseableIterator;

import dagger.Lazy;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AmiContainerLazyCacheController {

    /**
     * Passed as the second argument of getAmiBasesWithOffsetAndLimit by both timeline loaders; the
     * third argument is 0 on the first load and cachedTimeline.offset on later batches.
     */
    public static final int OFFSET = 25;

    /**
     * Controllers arrive as dagger Lazy wrappers and are obtained with get() at the point of use;
     * every storage query made by this cache, including starred, list, count and timeline queries,
     * goes through amiBaseController.
     */
    @Inject protected Lazy<AmiBaseController> amiBaseController;
    @Inject protected Lazy<TamiController> tamiController;
    /**
     * Supplies alias groups: getTamisIdByAlias and getTamisByAlias give the ids that share one
     * alias, used both as lookup fallbacks and as the extra ids handed to the query helpers.
     */
    @Inject protected Lazy<CodeableConceptController> conceptualDataController;
    @Inject protected Lazy<AmiDictController> amiDictController;
    @Inject protected Logger logger;
    /**
     * Read only when a ConcurrentMultiAmiBaseMap is built, to pick its sort comparator through
     * AmiBaseMultiPrefComparator.getFromPrefs for the requested tami id.
     */
    @Inject protected PreferenceController preferenceController;

    /**
     * Eight timeline colour resources; a year gets colorsId.get(year % 8), so consecutive years
     * take consecutive colours and years eight apart share one.
     */
    private List<Integer> colorsId = Arrays.asList(
            R.color.timeline_first_color,
            R.color.timeline_second_color,
            R.color.timeline_third_color,
            R.color.timeline_fourth_color,
            R.color.timeline_fifth_color,
            R.color.timeline_sixth_color,
            R.color.timeline_seventh_color,
            R.color.timeline_eighth_color);

    // most recently used first, at most 3 entries
    private final List<CachedAmiContainer> cachedAmiContainers = new LinkedList<>();

    /**
     * Drops the least recently used entry, which is the tail of the list. Calling it while
     * getCachedAmiContainer already holds the same monitor is allowed because Java monitors are
     * reentrant.
     */
    private void removeLastCache() {
        synchronized (cachedAmiContainers) {
            if (!cachedAmiContainers.isEmpty()) {
                cachedAmiContainers.remove(cachedAmiContainers.size() - 1);
            }
        }
    }

    /**
     * Evicts the cached container whose UUID matches, or every container when containerUuid is
     * null, so the next read starts from a fresh CachedAmiContainer and reloads its maps, starred
     * lists and timeline from storage.
     */
    public void forceMapReconstruction(String containerUuid) {
        synchronized (cachedAmiContainers) {
            if (containerUuid != null) {
                for (Iterator<CachedAmiContainer> iterator = cachedAmiContainers.iterator(); iterator.hasNext();) {
                    final CachedAmiContainer cachedAmiContainer = iterator.next();
                    if (cachedAmiContainer == null) {
                        continue;
                    }
                    // A UUID appears at most once in the list, because getCachedAmiContainer
                    // unlinks a match before re-inserting it and only creates an entry when none
                    // matched, so stopping at the first hit is enough.
                    if (containerUuid.equals(cachedAmiContainer.currentMapAmiContainerUuid)) {
                        iterator.remove();
                        break;
                    }
                }
            } else {
                cachedAmiContainers.clear();
            }
        }
    }

    /**
     * Empty because every dependency arrives through field injection, which the injector performs
     * after construction; the fields are null until then.
     */
    @Inject
    public AmiContainerLazyCacheController() {
    }

    /**
     * Form used by the getters: a missing entry is always created, so a read both caches the
     * container and marks it most recently used.
     */
    private CachedAmiContainer getCachedAmiContainer(final AmiContainer ami) {
        return getCachedAmiContainer(ami, true);
    }

    /**
     * Finds the entry for ami's UUID, unlinks it and re-inserts it at the head, which is how
     * recency is tracked. When absent it returns null without touching the list if forceCreation
     * is false, or creates an empty CachedAmiContainer otherwise. Example: with [A, B, C] cached
     * and D requested, the size is 3, so C is evicted and the list becomes [D, A, B]; requesting B
     * instead unlinks it first and gives [B, A, C] with no eviction.
     */
    private CachedAmiContainer getCachedAmiContainer(final AmiContainer ami, final boolean forceCreation) {
        final String currentAmiContainerUuid = ami.getUuid();
        // A null UUID throws InconsistentDataUncheckedException; callers such as
        // getAmiBaseListForTamiId catch that type and log it.
        if (currentAmiContainerUuid == null) {
            throw new InconsistentDataUncheckedException(String.format("Trying to get the cache of an AmiContainer without UUID: %s", ami));
        }
        synchronized (cachedAmiContainers) {
            CachedAmiContainer cachedAmiContainer = null;
            for (Iterator<CachedAmiContainer> iterator = cachedAmiContainers.iterator(); iterator.hasNext();) {
                final CachedAmiContainer currentCachedAmiContainer = iterator.next();
                if (currentCachedAmiContainer == null) {
                    continue;
                }
                if (currentAmiContainerUuid.equals(currentCachedAmiContainer.currentMapAmiContainerUuid)) {
                    cachedAmiContainer = currentCachedAmiContainer;
                    iterator.remove();
                    break;
                }
            }

            if (cachedAmiContainer == null) {
                if (!forceCreation) {
                    return null;
                }
                cachedAmiContainer = new CachedAmiContainer(currentAmiContainerUuid);
            }

            // Evicts from the tail until there is room, so after the insert below the list holds
            // at most three entries.
            while (cachedAmiContainers.size() >= 3) {
                removeLastCache();
            }

            cachedAmiContainers.add(0, cachedAmiContainer);
            return cachedAmiContainer;
        }
    }

    /**
     * Replaces a starred placeholder for tamiId with an AmiBasesCacheList driven by a
     * CacheStarListQueryHelper. It runs under synchronizationObject and re-reads the map first, so
     * when another thread has already stored a list that one is returned and no second list is
     * built. The list is created with true in the argument slot that getAmiBaseList fills with
     * withInvalidated.
     */
    private AmiBasesCacheList createStarsCacheList(
            final Object synchronizationObject,
            final Map<String, List<? extends AmiBase>> starsMap,
            final AmiBaseController amiBaseController,
            final String currentMapAmiContainerUuid,
            final String tamiId) {
        synchronized (synchronizationObject) {
            List<? extends AmiBase> returnedList = starsMap.get(tamiId);
            if (returnedList instanceof AmiBasesCacheList) {
                return (AmiBasesCacheList)returnedList;
            }

            final CacheStarListQueryHelper queryHelper = new CacheStarListQueryHelper(
                    amiBaseController,
                    logger,
                    currentMapAmiContainerUuid,
                    tamiId);
            returnedList = new AmiBasesCacheList(queryHelper, true, queryHelper.getComparator());
            starsMap.put(
                    tamiId,
                    returnedList
            );
            return (AmiBasesCacheList)returnedList;
        }
    }

    /**
     * Builds the starred map once per cached container: one placeholder entry per distinct tami id
     * among the container's starred AmiBases, with no AmiBase loaded yet. A tami with no starred
     * item gets no key, which getStarredAmiBaseList reports as null.
     */
    private void initStarsIfNeeded(final CachedAmiContainer cachedAmiContainer) {
        // avoid blocking
        final boolean needsStarsInitialization = cachedAmiContainer.starredAmiBases == null;
        // The unsynchronized null check skips the lock on the common path; the check is repeated
        // inside the lock because another thread may have finished the map in the meantime.
        if (!needsStarsInitialization) {
            return;
        }

        // lazy initialization
        synchronized (cachedAmiContainer.currentMapAmiContainerUuid) {
            // The lock is the UUID string held by this entry; initMapsIfNeeded,
            // createStarsCacheList and the starred insert use the same object, so they serialize
            // with each other for one container but not across containers.
            if (cachedAmiContainer.starredAmiBases == null) {
                // create stars map with placeholders
                final AmiBaseController amiBaseController = this.amiBaseController.get();
                final Map<String, List<? extends AmiBase>> starsMap = new HashMap<>();

                CloseableIterator<AmiBase> closeableIterator = null;
                try {
                    // The query result is a CloseableIterator that the finally block closes even
                    // when iteration throws; a null result simply leaves starsMap empty.
                    closeableIterator = (CloseableIterator<AmiBase>) amiBaseController.getStarredAmiBasesForAmiContainerUuid(cachedAmiContainer.currentMapAmiContainerUuid);
                    if (closeableIterator != null) {
                        while (closeableIterator.hasNext()) {
                            final AmiBase currentAmiBase = closeableIterator.next();
                            final String tamiId = currentAmiBase.getTamiId();

                            // Only the first AmiBase per tami id matters, since the entry is just
                            // a marker for later loading.
                            if (starsMap.containsKey(tamiId)) {
                                continue;
                            }

                            starsMap.put(
                                    tamiId,
                                    Placeholder.amiBaseListPlaceholder
                            );
                        }
                    }
                } finally {
                    FilesUtils.closeQuietly(closeableIterator, logger);
                }

                // Assigned only after the loop, so if the query throws, starredAmiBases stays null
                // and the next call retries the whole build.
                cachedAmiContainer.starredAmiBases = starsMap;
            }
        }
    }

    /**
     * Ensures the three tami maps of ami's cached entry exist, rebuilding only the ones that are
     * missing, and fills the rebuilt ones with placeholders for every tami id the container has
     * stored. The starred map is initialised on every call, before the early return, because
     * getStarredAmiBaseList reads it right after calling this. Non-multi tamis go to amiBaseMap;
     * multi tamis get one placeholder in each multi map.
     */
    private void initMapsIfNeeded(final AmiContainer ami) {

        final CachedAmiContainer cachedAmiContainer = getCachedAmiContainer(ami);

        // avoid blocking when the maps are already initialized
        final boolean needsMultiInit = cachedAmiContainer.multiAmiBaseMap == null;
        final boolean needsMultiByIndexInit = cachedAmiContainer.multiAmiBaseMapByIndex == null;
        // amiBaseMap also counts as missing while it still holds the concurrentMapPlaceholder
        // marker, not only when it is null.
        final boolean needsNotOnlyMulti =
                cachedAmiContainer.amiBaseMap == null || cachedAmiContainer.amiBaseMap == Placeholder.concurrentMapPlaceholder;

        initStarsIfNeeded(cachedAmiContainer);

        if (!needsMultiInit && !needsMultiByIndexInit && !needsNotOnlyMulti) {
            return;
        }

        // lazy initialization
        synchronized (cachedAmiContainer.currentMapAmiContainerUuid) {
            // Flags are recomputed under the lock because another thread may have built some maps
            // since the first check; only maps still missing are replaced, so lists already loaded
            // in the others survive.
            final boolean needsMultiInit2 = cachedAmiContainer.multiAmiBaseMap == null;
            final boolean needsMultiByIndexInit2 = cachedAmiContainer.multiAmiBaseMapByIndex == null;
            final boolean needsNotOnlyMulti2 =
                    cachedAmiContainer.amiBaseMap == null || cachedAmiContainer.amiBaseMap == Placeholder.concurrentMapPlaceholder;
            if (needsMultiInit2 || needsMultiByIndexInit2 || needsNotOnlyMulti2) {
                // create maps with placeholders
                if (needsNotOnlyMulti2) {
                    cachedAmiContainer.amiBaseMap = new ConcurrentHashMap<>();
                }
                if (needsMultiInit2) {
                    cachedAmiContainer.multiAmiBaseMap = new ConcurrentHashMap<>();
                }
                if (needsMultiByIndexInit2) {
                    cachedAmiContainer.multiAmiBaseMapByIndex = new ConcurrentHashMap<>();
                }
                // Stored ids are resolved through tamiById(…, true) and deduplicated on the
                // resolved id, so two stored ids resolving to the same Tami give a single entry
                // keyed by Tami.getId(); ids with no Tami are skipped.
                final List<String> distinctTamiIds = amiBaseController.get().getDistinctTamiIdsForAmiContainer(ami.getUuid());
                final Set<String> tamiIdsSet = new HashSet<>();
                for (String tamiId : NullUtils.safeLoop(distinctTamiIds)) {
                    final Tami tami = amiDictController.get().tamiById(tamiId, true);
                    if (tami == null) {
                        continue;
                    }
                    if (tamiIdsSet.contains(tami.getId())) {
                        continue;
                    }

                    final boolean isMulti = tamiController.get().isMulti(tami);
                    // A non-multi tami is added only when amiBaseMap was just recreated, and a
                    // multi tami fills each multi map only when that particular map was recreated,
                    // so existing entries are never overwritten here.
                    if (needsNotOnlyMulti2 && !isMulti) {
                        cachedAmiContainer.amiBaseMap.put(
                                tami.getId(),
                                Placeholder.amiBaseListPlaceholder
                        );
                    } else if (isMulti) {
                        if (needsMultiInit2) {
                            cachedAmiContainer.multiAmiBaseMap.put(
                                    tami.getId(),
                                    Placeholder.concurrentMapPlaceholder
                            );
                        }
                        if (needsMultiByIndexInit2) {
                            cachedAmiContainer.multiAmiBaseMapByIndex.put(
                                    tami.getId(),
                                    Placeholder.concurrentMapByIndexPlaceholder
                            );
                        }
                    }

                    tamiIdsSet.add(tami.getId());
                }
            }
        }
    }

    /**
     * Returns the live amiBaseMap, which callers then mutate in place; a null ami throws before
     * any cache access, and the second getCachedAmiContainer call moves the entry to the head
     * again.
     */
    private ConcurrentMap<String, List<? extends AmiBase>> getAmiBaseMap(final AmiContainer ami) {
        if (ami == null) {
            throw new InconsistentDataUncheckedException("Trying to retrieve a map with a null AmiContainer.");
        }

        initMapsIfNeeded(ami);

        return getCachedAmiContainer(ami).amiBaseMap;
    }

    /**
     * Live map from multi tami id to its ConcurrentMultiAmiBaseMap or placeholder, after the same
     * initialisation as getAmiBaseMap.
     */
    private ConcurrentMap<String, ConcurrentMultiAmiBaseMap> getMultiAmiBaseMap(final AmiContainer ami) {
        if (ami == null) {
            throw new InconsistentDataUncheckedException("Trying to retrieve a map with a null AmiContainer.");
        }

        initMapsIfNeeded(ami);

        return getCachedAmiContainer(ami).multiAmiBaseMap;
    }

    /**
     * Live map from multi tami id to its index map or placeholder, after the same initialisation
     * as getAmiBaseMap.
     */
    private ConcurrentMap<String, ConcurrentMap<String, List<AmiBase>>> getMultiAmiBaseMapByIndex(final AmiContainer ami) {
        if (ami == null) {
            throw new InconsistentDataUncheckedException("Trying to retrieve a map with a null AmiContainer.");
        }

        initMapsIfNeeded(ami);

        return getCachedAmiContainer(ami).multiAmiBaseMapByIndex;
    }

    /**
     * Returns the starred list for tamiId: an already built AmiBasesCacheList as is, null when the
     * container has no starred item of that tami, and for a placeholder either a newly built list
     * when load is true or null when load is false. The insert and remove paths pass false, so
     * they never trigger a storage query and must treat null as absent or not yet loaded.
     */
    private List<? extends AmiBase> getStarredAmiBaseList(final AmiContainer ami, final String tamiId, final boolean load) {
        if (ami == null) {
            throw new InconsistentDataUncheckedException("Trying to retrieve the stars with a null AmiContainer.");
        }

        // lazy initialization for maps
        initMapsIfNeeded(ami);

        final CachedAmiContainer cachedAmiContainer = getCachedAmiContainer(ami);
        final List<? extends AmiBase> retrievedList = cachedAmiContainer.starredAmiBases.get(tamiId);
        if (retrievedList instanceof AmiBasesCacheList) {
            return retrievedList;
        }

        if (retrievedList == null) {
            return null;
        }

        if (load) {
            // The UUID string serves both as the lock object and as the container id, matching the
            // monitor taken in initStarsIfNeeded and in insertAmiBaseInMap.
            return createStarsCacheList(
                    cachedAmiContainer.currentMapAmiContainerUuid,
                    cachedAmiContainer.starredAmiBases,
                    amiBaseController.get(),
                    cachedAmiContainer.currentMapAmiContainerUuid,
                    tamiId
                    );
        }

        return null;
    }

    /**
     * Returns the ConcurrentMultiAmiBaseMap of a multi tami, building it from its placeholder on
     * first use. When tamiId has no entry, each id sharing its alias is tried and the first
     * present entry is used. A built map covers tamiId plus every id sharing its alias (alias
     * expansion is skipped for default.note), sorts with the comparator stored in preferences for
     * tamiId, and starts with one list placeholder per multi id stored for this container and
     * tami.
     */
    private ConcurrentMultiAmiBaseMap getMultiAmiBaseMapByTamiId(final AmiContainer ami, final String tamiId) {
        if (ami == null || tamiId == null) {
            throw new InconsistentDataUncheckedException("Trying to retrieve a map with null AmiContainer or null tamiId");
        }

        final ConcurrentMap<String, ConcurrentMultiAmiBaseMap> map = getMultiAmiBaseMap(ami);
        ConcurrentMultiAmiBaseMap submap = map.get(tamiId);
        if (submap == null) {
            for (final String tamiIdFromAlias : NullUtils.safeLoop(conceptualDataController.get().getTamisIdByAlias(tamiId))) {
                submap = map.get(tamiIdFromAlias);
                if (submap != null) {
                    break;
                }
            }
        }
        if (submap == null) {
            return null;
        }
        // Identity comparison: the placeholder is one shared instance, so == is what tells an
        // unbuilt entry from a built one.
        if (submap == Placeholder.concurrentMapPlaceholder) {
            final Set<String> tamiIdsFromAliases = new HashSet<>();
            tamiIdsFromAliases.add(tamiId);
            if (!"default.note".equals(tamiId)) {
                final Tami tami = conceptualDataController.get().getConceptualDataById(tamiId);
                // With no conceptual entry, or one whose alias is null, tamiId itself is used as
                // the alias to look up.
                final String alias = tami == null ? tamiId : NullUtils.safeString(tami.getAlias(), tamiId);
                tamiIdsFromAliases.addAll(conceptualDataController.get().getTamisIdByAlias(alias));
            }
            submap = new ConcurrentMultiAmiBaseMap(
                    ami.getUuid(),
                    tamiIdsFromAliases,
                    AmiBaseMultiPrefComparator.getFromPrefs(preferenceController, tamiId));
            // The built map is stored under the requested tamiId, even when the placeholder was
            // found under one of the alias ids.
            map.put(
                    tamiId,
                    submap
            );

            for (String currentMultiId : NullUtils.safeLoop(amiBaseController.get().getDistinctMultiTamiIdsForAmiContainerAndTami(ami.getUuid(), tamiId))) {
                submap.put(currentMultiId, Placeholder.amiBaseListPlaceholder);
            }
        }

        return submap;
    }

    /**
     * Index counterpart of getMultiAmiBaseMapByTamiId: a plain ConcurrentHashMap from multi id to
     * list, built from its placeholder with one list placeholder per stored multi id. There is no
     * alias fallback, so a tamiId without its own entry returns null.
     */
    private ConcurrentMap<String, List<AmiBase>> getMultiAmiBaseMapByIndexByTamiId(final AmiContainer ami, final String tamiId) {
        if (ami == null || tamiId == null) {
            throw new InconsistentDataUncheckedException("Trying to retrieve a map with null AmiContainer or null tamiId");
        }

        final ConcurrentMap<String, ConcurrentMap<String, List<AmiBase>>> map = getMultiAmiBaseMapByIndex(ami);
        ConcurrentMap<String, List<AmiBase>> submap = map.get(tamiId);
        if (submap == null) {
            return null;
        }
        if (submap == Placeholder.concurrentMapByIndexPlaceholder) {
            submap = new ConcurrentHashMap<>();
            map.put(
                    tamiId,
                    submap
            );

            for (String currentMultiId : NullUtils.safeLoop(amiBaseController.get().getDistinctMultiTamiIdsForAmiContainerAndTami(ami.getUuid(), tamiId))) {
                submap.put(currentMultiId, Placeholder.amiBaseListPlaceholder);
            }
        }

        return submap;
    }

    /**
     * Central list resolver. The key is multiId when given, else tamiId, and the map is the tami's
     * multi submap or amiBaseMap accordingly; a missing key falls back to the ids sharing tamiId's
     * alias. An absent entry yields a fresh empty list that is not stored, so anything added to it
     * is lost. A placeholder is replaced by a new AmiBasesCacheList stored under the key, as is a
     * built list reporting isWithInvalidated() false when withInvalidated is true; a list
     * reporting true is reused for both kinds of request.
     */
    private List<AmiBase> getAmiBaseList(final AmiContainer ami, final String tamiId, final String multiId, final boolean withInvalidated) {
        final String tamiIdOrMultiId = NullUtils.safeString(multiId, tamiId);
        final boolean multi = multiId != null;

        // Raw ConcurrentMap because the two candidate maps have different value types; entries are
        // cast to List<AmiBase> on read.
        final ConcurrentMap map;
        if (multi) {
            map = getMultiAmiBaseMapByTamiId(ami, tamiId);
        } else {
            map = getAmiBaseMap(ami);
        }
        if (map == null) {
            return new LinkedList<>();
        }

        List<AmiBase> submap = (List<AmiBase>)map.get(tamiIdOrMultiId);
        if (submap == null) {
            // If the current tami is a conceptual one
            for (final String tamiIdFromAlias : NullUtils.safeLoop(conceptualDataController.get().getTamisIdByAlias(tamiId))) {
                submap = (List<AmiBase>)map.get(tamiIdFromAlias);
                if (submap != null) {
                    break;
                }
            }
        }
        AmiBasesCacheList submapCasted = NullUtils.safeCast(submap, AmiBasesCacheList.class);
        // Only the shared list placeholder means not loaded yet; anything else that is not an
        // AmiBasesCacheList, including a null entry, yields an unstored empty list.
        if (submapCasted == null && submap != Placeholder.amiBaseListPlaceholder) {
            return new LinkedList<>();
        }
        if (submapCasted == null || (withInvalidated && !submapCasted.isWithInvalidated())) {
            // Collects the other ids sharing the key's alias, each mapped to null, for the query
            // helper; the key itself is skipped, and default.note gets no alias expansion at all.
            final Map<String, String> tamiIdsFromAlias = new HashMap<>();
            if (!"default.note".equals(tamiIdOrMultiId)) {
                final Tami tami = conceptualDataController.get().getConceptualDataById(tamiIdOrMultiId);
                final String alias = tami == null ? tamiIdOrMultiId : NullUtils.safeString(tami.getAlias(), tamiIdOrMultiId);
                for (final Tami tamiFromAlias : conceptualDataController.get().getTamisByAlias(alias)) {
                    if (tamiFromAlias.getId().equals(tamiIdOrMultiId)) {
                        continue;
                    }
                    tamiIdsFromAlias.put(
                            tamiFromAlias.getId(),
                            null);
                }
            }
            final CacheListQueryHelper queryHelper = new CacheListQueryHelper(
                    amiBaseController.get(),
                    logger,
                    ami.getUuid(),
                    tamiId,
                    tamiIdsFromAlias,
                    multiId,
                    multi);
            submapCasted = new AmiBasesCacheList(queryHelper, withInvalidated, queryHelper.getComparator());
            map.put(
                    tamiIdOrMultiId,
                    submapCasted
            );
        }

        return submapCasted;
    }

    /**
     * Same resolution as getAmiBaseList, but over the tami's index map, with no alias fallback on
     * lookup and with the query helper's multi flag fixed to false.
     */
    private List<AmiBase> getAmiBaseListByIndex(final AmiContainer ami, final String tamiId, final String multiId, final boolean withInvalidated) {
        final String tamiIdOrMultiId = NullUtils.safeString(multiId, tamiId);

        final ConcurrentMap<String, List<AmiBase>> map;
        map = getMultiAmiBaseMapByIndexByTamiId(ami, tamiId);
        if (map == null) {
            return new LinkedList<>();
        }

        List<AmiBase> submap = map.get(tamiIdOrMultiId);
        AmiBasesCacheList submapCasted = NullUtils.safeCast(submap, AmiBasesCacheList.class);
        if (submapCasted == null && submap != Placeholder.amiBaseListPlaceholder) {
            return new LinkedList<>();
        }
        if (submapCasted == null || (withInvalidated && !submapCasted.isWithInvalidated())) {
            final Map<String, String> tamiIdsFromAlias = new HashMap<>();
            if (!"default.note".equals(tamiIdOrMultiId)) {
                final Tami tami = conceptualDataController.get().getConceptualDataById(tamiIdOrMultiId);
                final String alias = tami == null ? tamiIdOrMultiId : NullUtils.safeString(tami.getAlias(), tamiIdOrMultiId);
                for (final Tami tamiFromAlias : conceptualDataController.get().getTamisByAlias(alias)) {
                    if (tamiFromAlias.getId().equals(tamiIdOrMultiId)) {
                        continue;
                    }
                    tamiIdsFromAlias.put(
                            tamiFromAlias.getId(),
                            null);
                }
            }
            final CacheListQueryHelper queryHelper = new CacheListQueryHelper(
                    amiBaseController.get(),
                    logger,
                    ami.getUuid(),
                    tamiId,
                    tamiIdsFromAlias,
                    multiId,
                    false);
            submapCasted = new AmiBasesCacheList(queryHelper, withInvalidated, queryHelper.getComparator());
            map.put(
                    tamiIdOrMultiId,
                    submapCasted
            );
        }

        return submapCasted;
    }

    private List<AmiBase> getAmiBaseList(final AmiContainer ami, final String tamiId, final boolean withInvalidated) {
        return getAmiBaseList(ami, tamiId, null, withInvalidated);
    }

    /**
     * Null when nothing qualifies, for example an empty list, or a list whose items are all
     * invalidated while withInvalidated is false.
     */
    private AmiBase getLastAmiBaseFromList(final List<AmiBase> list, final boolean withInvalidated, final Date now) {
        for (final AmiBase currentAmiBase : NullUtils.safeLoop(list)) {
            // return the first one, skipping invalidated ones unless they are wanted
            if (!withInvalidated && currentAmiBase.isInvalidated()) {
                continue;
            }
            return currentAmiBase;
        }
        return null;
    }

    /**
     * Full list of a non-multi tami, including invalidated items; the result is the live cached
     * list when one is stored, and an InconsistentDataUncheckedException becomes a logged null.
     */
    public List<AmiBase> getAmiBaseListForTamiId(final AmiContainer ami, final String tamiId) {
        try {
            return getAmiBaseList(ami, tamiId, null, true);
        } catch (InconsistentDataUncheckedException e) {
            logger.logError(e, getClass());
        }
        return null;
    }

    /**
     * Asks for a list built without invalidated items; a cached list that was built with them is
     * reused as is, which is why callers filter invalidated items again.
     */
    public List<AmiBase> getNotInvalidatedAmiBaseListForTamiId(final AmiContainer ami, final String tamiId) {
        try {
            return getAmiBaseList(ami, tamiId, null, false);
        } catch (InconsistentDataUncheckedException e) {
            logger.logError(e, getClass());
        }
        return null;
    }

    /**
     * Copies at most limit items of the tami's list, in list order, skipping invalidated ones when
     * withInvalidated is false. For example limit 2 over [x invalidated, y, z] gives [y, z]
     * without invalidated items and [x, y] with them. A limit of zero or less returns an empty
     * list before any cache access.
     */
    private List<AmiBase> getXLastAmiBases(
            final AmiContainer ami,
            final String tamiId,
            final int limit,
            final boolean withInvalidated) {
        if (limit <= 0) {
            return new LinkedList<>();
        }
        final List<AmiBase> returnedValues = new ArrayList<>(limit);
        final List<AmiBase> amiValues = withInvalidated ? getAmiBaseListForTamiId(ami, tamiId) : getNotInvalidatedAmiBaseListForTamiId(ami, tamiId);
        int i = 0;
        for (final AmiBase currentAmiBase : NullUtils.safeLoop(amiValues)) {
            if (!withInvalidated && currentAmiBase.isInvalidated()) {
                continue;
            }
            returnedValues.add(currentAmiBase);
            ++i;
            if (i == limit) {
                break;
            }
        }
        return returnedValues;
    }

    public List<AmiBase> getXLastAmiBases(final AmiContainer ami, final String tamiId, final int limit) {
        return getXLastAmiBases(ami, tamiId, limit, true);
    }

    public List<AmiBase> getXLastNotInvalidatedAmiBases(final AmiContainer ami, final String tamiId, final int limit) {
        return getXLastAmiBases(ami, tamiId, limit, false);
    }

    /**
     * Unlike the list getters, this path loads the starred list lazily through
     * createStarsCacheList and passes the result through NullUtils.safeArrayListCopy; a tami with
     * no starred item hands that helper null.
     */
    public List<? extends AmiBase> getStarredAmiBases(final AmiContainer ami, final String tamiId)
    {
        return NullUtils.safeArrayListCopy(getStarredAmiBaseList(ami, tamiId, true));
    }

    /**
     * Puts the placeholder back for tamiId in every cached container whose multi map for it is
     * built, so the next getMultiAmiBaseMapByTamiId rebuilds it with the comparator currently
     * stored in preferences. Only that exact key is reset, not alias ids, and the index maps are
     * left untouched. A null tamiId throws.
     */
    public void resetComparatorForTamiId(final String tamiId) {
        if (tamiId == null) {
            throw new InconsistentDataUncheckedException("Trying to retrieve a map with null AmiContainer or null tamiId");
        }

        synchronized (cachedAmiContainers) {
            for (final CachedAmiContainer cachedAmiContainer : cachedAmiContainers) {
                if (cachedAmiContainer == null) {
                    continue;
                }

                final ConcurrentMap<String, ConcurrentMultiAmiBaseMap> map = cachedAmiContainer.multiAmiBaseMap;
                if (map == null) {
                    continue;
                }

                final ConcurrentMultiAmiBaseMap submap = map.get(tamiId);
                if (submap == null) {
                    continue;
                }
                if (submap == Placeholder.concurrentMapPlaceholder) {
                    continue;
                }

                map.put(
                        tamiId,
                        Placeholder.concurrentMapPlaceholder
                );
            }
        }
    }

    /**
     * Returns null without logging when any argument is null, so lookups for AmiBases that carry
     * no multi id end here quietly.
     */
    private List<AmiBase> getAmiBasesByTamiAndMultiId(
            final AmiContainer ami,
            final String tamiId,
            final String multiId,
            final boolean withInvalidated) {
        if (ami == null || tamiId == null || multiId == null) {
            return null;
        }
        try {
            return getAmiBaseList(ami, tamiId, multiId, withInvalidated);
        } catch (InconsistentDataUncheckedException e) {
            logger.logError(e, getClass());
        }
        return null;
    }

    public List<AmiBase> getAmiBasesByTamiAndMultiId(final AmiContainer ami, final String tamiId, final String multiId) {
        return getAmiBasesByTamiAndMultiId(ami, tamiId, multiId, true);
    }

    public List<AmiBase> getNotInvalidatedAmiBasesByTamiAndMultiId(final AmiContainer ami, final String tamiId, final String multiId) {
        return getAmiBasesByTamiAndMultiId(ami, tamiId, multiId, false);
    }

    private AmiBase lastAmiByTamiId(final AmiContainer ami, final String tamiId, final boolean withInvalidated) {
        return lastAmiByTamiId(ami, tamiId, new Date(), withInvalidated);
    }

    /**
     * An IndexOutOfBoundsException while reading the list is treated as no result; an
     * InconsistentDataUncheckedException is logged first, and both end in null.
     */
    private AmiBase lastAmiByTamiId(final AmiContainer ami, final String tamiId, final Date now, final boolean withInvalidated) {
        if (tamiId == null || ami == null) {
            return null;
        }

        try {
            final List<AmiBase> amiBaseList = getAmiBaseList(ami, tamiId, withInvalidated);
            return getLastAmiBaseFromList(amiBaseList, withInvalidated, now);
        } catch (IndexOutOfBoundsException e) {
            // ignored
        } catch (InconsistentDataUncheckedException e) {
            logger.logError(e, getClass());
        }

        return null;
    }

    public AmiBase lastNotInvalidatedAmiByTamiId(final AmiContainer ami, final String tamiId) {
        return lastAmiByTamiId(ami, tamiId, false);
    }

    /**
     * Reads the multi list including invalidated items and returns its first item.
     */
    public AmiBase lastAmiByTamiAndMultiId(final AmiContainer ami, final String tamiId, final String multiId) {
         List<AmiBase> validatedAmis = getAmiBasesByTamiAndMultiId(ami, tamiId, multiId);
         return getLastAmiBaseFromList(validatedAmis, true, new Date());
    }

    /**
     * Reads the multi list built without invalidated items and still skips any invalidated item it
     * holds.
     */
    public AmiBase lastNotInvalidatedAmiByTamiAndMultiId(final AmiContainer ami, final String tamiId, final String multiId) {
        List<AmiBase> validatedAmis = getNotInvalidatedAmiBasesByTamiAndMultiId(ami, tamiId, multiId);
        return getLastAmiBaseFromList(validatedAmis, false, new Date());
    }

    /**
     * Finds the first stored AmiBase of the same kind as amiBase: resolves the container and the
     * canonical tami id, tries the list for the AmiBase's multi id, and falls back to the plain
     * tami list when that gives nothing. A null container yields null before any cache access.
     */
    public AmiBase lastAmiByAmiBase(final AmiBase amiBase, final boolean withInvalidated) {
        final AmiContainer ami = amiBaseController.get().getShallowAmiContainer(amiBase);
        if (ami == null) {
            return null;
        }

        final Tami tami = amiDictController.get().tamiById(amiBase.getTamiId(), true);
        // Falls back to the raw tami id when the Tami is unknown, so the lookups still run against
        // whatever key the maps hold.
        final String tamiId = tami == null ? amiBase.getTamiId() : tami.getId();

        // if we have a multiId first try to find it.
        final AmiBase amiBaseWithMultiId;
        if (withInvalidated) {
            amiBaseWithMultiId = lastAmiByTamiAndMultiId(ami, tamiId, amiBase.getMultiId());
        } else {
            amiBaseWithMultiId = lastNotInvalidatedAmiByTamiAndMultiId(ami, tamiId, amiBase.getMultiId());
        }
        if (amiBaseWithMultiId != null) {
            return amiBaseWithMultiId;
        }

        return lastAmiByTamiId(ami, tamiId, withInvalidated);
    }

    /**
     * Reads getFirstAmis() of the tami's multi map after setting its invalidated filter. That call
     * targets the cached map shared by all readers, which is why every reader sets the filter
     * again right before reading. Returns an empty list when the map is missing or after a logged
     * InconsistentDataUncheckedException, and null only for null arguments.
     */
    private List<AmiBase> lastMultiAmiByTamiId(final AmiContainer ami, final String tamiId, final boolean withInvalidated) {
        if (ami == null || tamiId == null) {
            return null;
        }
        List<AmiBase> returnedList = new ArrayList<>();

        try {
            final ConcurrentMultiAmiBaseMap map = getMultiAmiBaseMapByTamiId(ami, tamiId);
            if (map != null) {
                map.setFirstWithInvalidated(withInvalidated);
                returnedList = map.getFirstAmis();
            }
        } catch (InconsistentDataUncheckedException e) {
            logger.logError(e, getClass());
        }
        return returnedList;
    }

    public List<AmiBase> lastMultiAmiByTamiId(final AmiContainer ami, final String tamiId) {
        return lastMultiAmiByTamiId(ami, tamiId, true);
    }

    public List<AmiBase> lastNotInvalidatedMultiAmiByTamiId(final AmiContainer ami, final String tamiId) {
        return lastMultiAmiByTamiId(ami, tamiId, false);
    }

    /**
     * Returns a new ArrayList holding at most limit of those items; for an AmiBasesCacheList
     * hasMoreThan(limit) decides whether to cut, otherwise size(). Example: limit 3 over five
     * items copies subList(0, 3), over two items copies both. For a plain list a negative limit
     * reaches subList(0, limit), which throws.
     */
    private List<AmiBase> lastXMultiAmiByTamiId(final AmiContainer ami, final String tamiId, final int limit, final boolean withInvalidated) {
        final List<AmiBase> resultList = lastMultiAmiByTamiId(ami, tamiId, withInvalidated);
        if (resultList == null) {
            return null;
        }
        final boolean noArrayCopy;
        if (resultList instanceof AmiBasesCacheList) {
            noArrayCopy = !((AmiBasesCacheList)resultList).hasMoreThan(limit);
        } else {
            noArrayCopy = resultList.size() <= limit;
        }
        return noArrayCopy ? new ArrayList<>(resultList) : new ArrayList<>(resultList.subList(0, limit));
    }

    public List<AmiBase> lastXMultiAmiByTamiId(final AmiContainer ami, final String tamiId, final int limit) {
        return lastXMultiAmiByTamiId(ami, tamiId, limit, true);
    }

    public List<AmiBase> lastXNotInvalidatedMultiAmiByTamiId(final AmiContainer ami, final String tamiId, final int limit) {
        return lastXMultiAmiByTamiId(ami, tamiId, limit, false);
    }

    /**
     * Size of getFirstAmis() after setting the invalidated filter; 0 when the tami has no multi
     * map, and also when a null argument or other inconsistency throws
     * InconsistentDataUncheckedException, which is logged.
     */
    public int countMultiAmiByTamiId(final AmiContainer ami, final String tamiId, final boolean withInvalidated) {
        try {
            final ConcurrentMultiAmiBaseMap map = getMultiAmiBaseMapByTamiId(ami, tamiId);
            if (map == null) {
                return 0;
            }

            map.setFirstWithInvalidated(withInvalidated);

            return map.getFirstAmis().size();
        } catch (InconsistentDataUncheckedException e) {
            logger.logError(e, getClass());
        }
        return 0;
    }

    /**
     * Delegates to hasMoreThan(threshold) on the first items after setting the filter; false when
     * the tami has no multi map or after a logged error.
     */
    public boolean hasMoreMultiAmiByTamiIdThan(final AmiContainer ami, final String tamiId, final boolean withInvalidated, final int threshold) {
        try {
            final ConcurrentMultiAmiBaseMap map = getMultiAmiBaseMapByTamiId(ami, tamiId);
            if (map == null) {
                return false;
            }

            map.setFirstWithInvalidated(withInvalidated);

            return map.getFirstAmis().hasMoreThan(threshold);
        } catch (InconsistentDataUncheckedException e) {
            logger.logError(e, getClass());
        }
        return false;
    }

    /**
     * Entry point for a new or changed AmiBase; null arguments are logged as NullPointerException
     * instead of thrown, and an InconsistentDataUncheckedException is logged and the update
     * dropped.
     */
    public void addAmiBaseToMap(final AmiContainer ami, final AmiBase amiBase) {
        if (ami == null) {
            logger.logError(new NullPointerException("AmiContainer is null"), getClass());
            return;
        }
        if (amiBase == null) {
            logger.logError(new NullPointerException("AmiBase is null"), getClass());
            return;
        }

        try {
            insertAmiBaseInMap(ami, amiBase);
        } catch (InconsistentDataUncheckedException e) {
            logger.logError(e, getClass());
        }
    }

    /**
     * Applies one AmiBase to an already cached container: resolves its Tami, updates the starred
     * list, then either both multi maps or the plain list, and finally the timeline. Containers
     * not in the cache are skipped entirely, so they are read from storage when next requested.
     */
    private void insertAmiBaseInMap(final AmiContainer ami, final AmiBase amiBase) {
        final String tamiId = amiBase.getTamiId();
        final Tami tami;
        // Versioned lookup when the version is non-zero; getTamiVersion() is unboxed through
        // intValue(), so a null version throws NullPointerException.
        if (amiBase.getTamiVersion().intValue() != 0) {
            tami = amiDictController.get().tamiByIdAndVersion(tamiId, amiBase.getTamiVersion(), true);
        } else {
            tami = amiDictController.get().tamiById(tamiId, true);
        }

        if (tami == null) {
            // Ids starting with cconcept. still return early here, only without the warning.
            if (!tamiId.startsWith("cconcept.")) {
                // we don't log it for conceptual data
                logger.logWarning(
                    new InconsistentDataException(String.format("Trying to insert an AmiBase %s with a not found Tami into Map of AmiContainer %s", amiBase, ami)),
                    getClass());
            }
            return;
        }

        final String finalTamiId = tami.getId();
        // false: never create an entry here, though a found entry is still moved to the head of
        // the recency list.
        final CachedAmiContainer cachedAmiContainer = getCachedAmiContainer(ami, false);
        if (cachedAmiContainer == null) {
            return;
        }

        // Only valid, important AmiBases touch the starred map. With load false, a built list
        // receives the item directly, while an absent or still unloaded tami is marked with a
        // placeholder so the next getStarredAmiBases loads it from storage.
        if (!amiBase.isInvalidated() && amiBaseController.get().isImportant(amiBase)) {
            // Held across the read and the put so they do not interleave with initialisation of
            // this container; the nested initMapsIfNeeded takes the same monitor, which Java
            // permits because monitors are reentrant.
            synchronized (cachedAmiContainer.currentMapAmiContainerUuid) {
                final List<? extends AmiBase> validatedAmis =
                    getStarredAmiBaseList(ami, finalTamiId, false);
                if (validatedAmis instanceof AmiBasesCacheList) {
                    ((AmiBasesCacheList)validatedAmis).add(amiBase);
                } else if (validatedAmis == null) {
                    cachedAmiContainer.starredAmiBases.put(
                            finalTamiId,
                            Placeholder.amiBaseListPlaceholder
                    );
                }
            }
        }
        if (tamiController.get().isMulti(tami)) {
            // The tami's multi map is in one of three states: built, placeholder (build it now) or
            // absent (add a placeholder, then build it, which also registers every stored multi
            // id).
            ConcurrentMultiAmiBaseMap multiAmiBaseMapByTamiId = getMultiAmiBaseMap(ami).get(tami.getId());
            if (multiAmiBaseMapByTamiId == Placeholder.concurrentMapPlaceholder) {
                multiAmiBaseMapByTamiId = getMultiAmiBaseMapByTamiId(ami, tami.getId());
            }
            if (multiAmiBaseMapByTamiId == null) {
                cachedAmiContainer.multiAmiBaseMap.put(tami.getId(), Placeholder.concurrentMapPlaceholder);
                multiAmiBaseMapByTamiId = getMultiAmiBaseMapByTamiId(ami, tami.getId());
            }
            if (multiAmiBaseMapByTamiId == null) {
                logger.logError(
                        new NullPointerException(String.format(
                                "Something went wrong. Could not retrieve multi map for tamiId %s and container %s",
                                tami.getId(),
                                ami)),
                        getClass());
            } else {
                // A new multi id gets a placeholder so getAmiBaseList below loads it. The list is
                // requested with withInvalidated equal to the item's own flag, so an invalidated
                // item forces a list that holds invalidated entries before it is appended; the
                // item is then passed to updateWithAmiBase on the multi map.
                if (multiAmiBaseMapByTamiId.get(amiBase.getMultiId()) == null) {
                    multiAmiBaseMapByTamiId.put(amiBase.getMultiId(), Placeholder.amiBaseListPlaceholder);
                }
                getAmiBaseList(ami, finalTamiId, amiBase.getMultiId(), amiBase.isInvalidated()).add(amiBase);
                multiAmiBaseMapByTamiId.updateWithAmiBase(amiBase);
            }

            Map<String, List<AmiBase>> submap = getMultiAmiBaseMapByIndex(ami).get(finalTamiId);
            if (submap == Placeholder.concurrentMapByIndexPlaceholder) {
                submap = getMultiAmiBaseMapByIndexByTamiId(ami, finalTamiId);
            }
            if (submap == null) {
                cachedAmiContainer.multiAmiBaseMapByIndex.put(finalTamiId, Placeholder.concurrentMapByIndexPlaceholder);
                submap = getMultiAmiBaseMapByIndexByTamiId(ami, finalTamiId);
            }
            if (submap == null) {
                logger.logError(
                        new NullPointerException(String.format(
                                "Something went wrong. Could not retrieve multi map for tamiId %s and container %s",
                                finalTamiId,
                                ami)),
                        getClass());
            } else {
                // Unlike the multi map above, a new multi id here only receives a placeholder and
                // the item is not appended; an existing entry, placeholder or built, is resolved
                // through getAmiBaseListByIndex and the item appended.
                if (submap.get(amiBase.getMultiId()) == null) {
                    submap.put(amiBase.getMultiId(), Placeholder.amiBaseListPlaceholder);
                } else {
                    getAmiBaseListByIndex(ami, finalTamiId, amiBase.getMultiId(), amiBase.isInvalidated()).add(amiBase);
                }
            }
        } else if (cachedAmiContainer.amiBaseMap != null) {
            // Plain tamis are patched only when amiBaseMap exists; a missing key gets a
            // placeholder so getAmiBaseList loads the list, including invalidated items when the
            // new item is itself invalidated, before appending.
            final Map<String, List<? extends AmiBase>> map = getAmiBaseMap(ami);

            if (map.get(finalTamiId) == null) {
                if (finalTamiId != null) {
                    map.put(finalTamiId, Placeholder.amiBaseListPlaceholder);
                }
            }
            getAmiBaseList(ami, finalTamiId, amiBase.isInvalidated()).add(amiBase);
        } else {
            // With no plain map built yet there is nothing to patch, and the timeline is left
            // alone as well.
            return;
        }
        // Valid items are added to the timeline, while an item that is now invalidated is taken
        // out of it instead.
        if (!amiBase.isInvalidated()) {
            addAnElementToTimelineCache(cachedAmiContainer.cachedTimeline, ami, amiBase);
        } else {
            removeAnElementFromTimelineCache(cachedAmiContainer.cachedTimeline, amiBase);
        }
    }

    /**
     * Counterpart of addAmiBaseToMap; a null container is logged as NullPointerException, and an
     * InconsistentDataUncheckedException is logged and the removal dropped.
     */
    public void removeAmiBaseFromMap(final AmiContainer ami, final AmiBase amiBase) {
        if (ami == null) {
            logger.logError(new NullPointerException("AmiContainer is null"), getClass());
            return;
        }

        try {
            removeAmiBaseInMap(ami, amiBase);
        } catch (InconsistentDataUncheckedException e) {
            logger.logError(e, getClass());
        }
    }

    /**
     * Removes an AmiBase from whatever is already built for a cached container: the starred list,
     * its multi id's list in both multi maps or the plain list, then the timeline. Placeholders
     * are left alone, so no list is loaded from storage here, and lists or tami entries emptied by
     * the removal are dropped from their maps.
     */
    private void removeAmiBaseInMap(final AmiContainer ami, final AmiBase amiBase) {
        final String tamiId = amiBase.getTamiId();
        final Tami tami;
        if (amiBase.getTamiVersion().intValue() != 0) {
            tami = amiDictController.get().tamiByIdAndVersion(tamiId, amiBase.getTamiVersion(), true);
        } else {
            tami = amiDictController.get().tamiById(tamiId, true);
        }

        // Unlike insertion, the warning is logged for cconcept. ids as well.
        if (tami == null) {
            logger.logWarning(
                    new InconsistentDataException(String.format("Trying to remove an AmiBase %s with a not found Tami from Map of AmiContainer %s", amiBase, ami)),
                    getClass());
            return;
        }

        final String finalTamiId = tami.getId();
        final CachedAmiContainer cachedAmiContainer = getCachedAmiContainer(ami, false);
        if (cachedAmiContainer == null) {
            return;
        }

        // load false: only an already built starred list is edited; a placeholder yields null and
        // stays in place.
        final List<? extends AmiBase> validatedAmis =
            getStarredAmiBaseList(ami, finalTamiId, false);
        if (validatedAmis != null) {
            validatedAmis.remove(amiBase);
        }

        if (tamiController.get().isMulti(tami)) {
            if (cachedAmiContainer.multiAmiBaseMap != null) {
                final ConcurrentMultiAmiBaseMap multiAmiBaseMapByTamiId = cachedAmiContainer.multiAmiBaseMap.get(finalTamiId);
                if (multiAmiBaseMapByTamiId != null && multiAmiBaseMapByTamiId != Placeholder.concurrentMapPlaceholder) {
                    final List<? extends AmiBase> amiBaseList = multiAmiBaseMapByTamiId.get(amiBase.getMultiId());
                    if (amiBaseList != null && amiBaseList != Placeholder.amiBaseListPlaceholder) {
                        amiBaseList.remove(amiBase);
                        if (amiBaseList.isEmpty()) {
                            multiAmiBaseMapByTamiId.remove(amiBase.getMultiId());
                        }
                    }
                    // Called even when the multi id had no built list, so the multi map is told
                    // about every removal of its tami.
                    multiAmiBaseMapByTamiId.updateWithAmiBase(amiBase);
                    if (multiAmiBaseMapByTamiId.isEmpty()) {
                        cachedAmiContainer.multiAmiBaseMap.remove(finalTamiId);
                    }
                }
            }
            if (cachedAmiContainer.multiAmiBaseMapByIndex != null) {
                final Map<String, List<AmiBase>> multiAmiBaseMapByTamiId = cachedAmiContainer.multiAmiBaseMapByIndex.get(finalTamiId);
                if (multiAmiBaseMapByTamiId != null && multiAmiBaseMapByTamiId != Placeholder.concurrentMapByIndexPlaceholder) {
                    final List<AmiBase> amiBaseList = multiAmiBaseMapByTamiId.get(amiBase.getMultiId());
                    if (amiBaseList != null && amiBaseList != Placeholder.amiBaseListPlaceholder) {
                        amiBaseList.remove(amiBase);
                        if (amiBaseList.isEmpty()) {
                            multiAmiBaseMapByTamiId.remove(amiBase.getMultiId());
                        }
                    }
                    if (multiAmiBaseMapByTamiId.isEmpty()) {
                        cachedAmiContainer.multiAmiBaseMapByIndex.remove(finalTamiId);
                    }
                }
            }
        } else if (cachedAmiContainer.amiBaseMap != null) {
            final AmiBasesCacheList amiBasesCacheList =
                    NullUtils.safeCast(cachedAmiContainer.amiBaseMap.get(finalTamiId), AmiBasesCacheList.class);
            if (amiBasesCacheList == null) {
                return;
            }
            amiBasesCacheList.remove(amiBase);
            // Dropping the emptied key means a later getAmiBaseList for this tami finds no entry
            // and returns an unstored empty list until insertAmiBaseInMap puts a placeholder back.
            if (amiBasesCacheList.isEmpty()) {
                cachedAmiContainer.amiBaseMap.remove(finalTamiId);
            }
        } else {
            return;
        }
        removeAnElementFromTimelineCache(cachedAmiContainer.cachedTimeline, amiBase);
    }

    /**
     * Timeline map of ami, creating the container entry when needed; null until
     * reconstituteTimelineCacheForAmiContainer has built the timeline. The returned map is the
     * live instance, but addAnElementToTimelineCache later replaces it with a new TreeMap, so a
     * reference kept across an insert no longer sees updates.
     */
    public Map<AmiBase, Long> getAmiBasesMapFromCache(AmiContainer ami) {
        if (ami == null) {
            return null;
        }

        final CachedTimeline timelineCache = getCachedAmiContainer(ami).cachedTimeline;
        if (timelineCache == null) {
            return null;
        }
        Map<AmiBase, Long> amiBasesMap = timelineCache.amiBasesMap;
        if (amiBasesMap == null) {
            // A missing map is replaced by a TreeMap in natural order; the next insert re-sorts it
            // into AmiBaseIndexComparator order.
            timelineCache.amiBasesMap = new TreeMap<>();
            amiBasesMap = timelineCache.amiBasesMap;
        }
        return amiBasesMap;
    }

    /**
     * Year-to-colour map of the timeline, keyed by DateUtils.getStringYearFromDate and created
     * empty when missing; null until the timeline exists.
     */
    public Map<String, Integer> getColorForDateMapFromCache(AmiContainer ami) {
        if (ami == null) {
            return null;
        }

        final CachedTimeline timelineCache = getCachedAmiContainer(ami).cachedTimeline;
        if (timelineCache == null) {
            return null;
        }
        Map<String, Integer> colorForDateMap = timelineCache.colorForDateMap;
        if (colorForDateMap == null) {
            timelineCache.colorForDateMap = new HashMap<>();
            colorForDateMap = timelineCache.colorForDateMap;
        }
        return colorForDateMap;
    }

    /**
     * Reads getOrderingIndex() as epoch milliseconds, dropping any fraction through the
     * double-to-long cast, and returns the day start DateUtils gives for it, or the creation date
     * when that list is empty.
     */
    private Date getDayDateFromAmiBase(final AmiBase amiBase) {
        Timestamp ts = new Timestamp((long)((double)amiBase.getOrderingIndex()));
        Date date = new Date(ts.getTime());

        List<Date> days = DateUtils.getDayStartAndDayEndFromDate(date);
        if (days.isEmpty()) {
            return amiBase.getCreationDate();
        } else {
            return days.get(0);
        }
    }


    /**
     * Returns false, keeping the item off the timeline, for the four tami ids listed and true for
     * every other id; a null tami id makes the string switch throw NullPointerException.
     */
    private boolean checkUnwantedAmiBase(AmiBase amiBase) {
        switch (amiBase.getTamiId()) {
            case "ami.firstName":
            case "ami.lastName":
            case "ami.mailPersonal":
            case "ami.picture":
                return false;
        }
        return true;
    }


    /**
     * Adds or refreshes one timeline entry, skipped when no timeline map exists, the value is
     * empty or the tami is excluded. It stores the storage count of AmiBases for the same
     * container, tami and day, assigns the year's colour once, and replaces an earlier item
     * recorded for the same tami and day. The map is then copied into a new TreeMap ordered by
     * AmiBaseIndexComparator, so the stored instance changes on every call.
     */
    private void addAnElementToTimelineCache(CachedTimeline cachedTimeline, AmiContainer ami, AmiBase amiBase) {
        if (cachedTimeline == null || cachedTimeline.amiBasesMap == null || NullUtils.isStringEmpty(amiBase.getValue())) {
            return;
        }
        // these amiBase we keep them in db but we don't want them to be on the timeline
        if (!checkUnwantedAmiBase(amiBase)) return;

        final Date date = getDayDateFromAmiBase(amiBase);
        long count = amiBaseController.get().countAmiBaseForAmiContainerUuidTamiIdAndDate(ami.getUuid(), amiBase.getTamiId(), date);

        // tempCalendarYear is only used there to get the year integer and initialize the colorsId
        Calendar tempCalendarYear = Calendar.getInstance();
        // Example: year value y maps to colorsId.get(y % 8), so a year of remainder 1 takes the
        // second colour.
        tempCalendarYear.setTime(date);
        Integer year = tempCalendarYear.get(Calendar.YEAR);

        String dateStringYear = DateUtils.getStringYearFromDate(date);

        if (cachedTimeline.colorForDateMap.get(dateStringYear) == null) {
            // The first item of a year fixes its colour; later items of that year leave it
            // unchanged.
            cachedTimeline.colorForDateMap.put(dateStringYear, colorsId.get(year % colorsId.size()));
        }
        if (cachedTimeline.amiBasesMap.isEmpty()) {
            cachedTimeline.amiBasesMap.put(amiBase, count);
        } else {
            // Key is the hashCode of the tami id, a hash sign and the day start's Date.toString(),
            // so two items of one tami on one day share it and the newer item replaces the older
            // in both maps.
            final int fetchDateHash = String.format("%s#%s", amiBase.getTamiId(), date).hashCode();

            AmiBase oldAmiBase = cachedTimeline.amiBasesFetchMap.get(fetchDateHash);

            if (oldAmiBase != null) {
                cachedTimeline.amiBasesMap.remove(oldAmiBase);
                cachedTimeline.amiBasesFetchMap.remove(fetchDateHash);
            }
            cachedTimeline.amiBasesMap.put(amiBase, count);
            cachedTimeline.amiBasesFetchMap.put(fetchDateHash, amiBase);
        }
        // Re-sorts through a copy: whatever order the previous map used, such as the natural order
        // set up by getAmiBasesMapFromCache, the new map is ordered by
        // AmiBaseIndexComparator(logger, true).
        final Map<AmiBase, Long> tempHashMap = new TreeMap<>(new AmiBaseIndexComparator(logger, true));
        tempHashMap.putAll(cachedTimeline.amiBasesMap);
        cachedTimeline.amiBasesMap = new TreeMap<>(new AmiBaseIndexComparator(logger, true));
        cachedTimeline.amiBasesMap.putAll(tempHashMap);
    }

    private void removeAnElementFromTimelineCache(CachedTimeline cachedTimeline, final AmiBase amiBase) {
        if (cachedTimeline == null || cachedTimeline.amiBasesMap == null) {
            return;
        }
        cachedTimeline.amiBasesMap.remove(amiBase);
    }

    /**
     * Builds the timeline once per cached container: loads the first batch, sorts it, and fills
     * fresh maps through initAmiBasesMap. The timeline is assigned only after loading succeeds; on
     * SQLException it stays null, so the getters return null and a later call retries.
     */
    public void reconstituteTimelineCacheForAmiContainer(AmiContainer ami) {

        if (ami == null) {
            return;
        }
        CachedAmiContainer cachedAmiContainer = getCachedAmiContainer(ami);
        if (cachedAmiContainer.cachedTimeline == null) {
            CachedTimeline fetchedAb = new CachedTimeline();
            try {
                // Sorting before merging decides which item initAmiBasesMap keeps when several
                // share a tami and day, because addAmibaseToAmiBasesMap keeps the first one it
                // recorded.
                final List<AmiBase> amiBases = new ArrayList<>(amiBaseController.get().getAmiBasesWithOffsetAndLimit(ami, OFFSET, 0));

                // sort fetch result
                Collections.sort(amiBases, new AmiBaseIndexComparator(logger, true));
                fetchedAb.amiBasesMap = new TreeMap<>(new AmiBaseIndexComparator(logger, true));
                fetchedAb.colorForDateMap = new HashMap<>();
                fetchedAb.amiBasesFetchMap = new HashMap<>();
                initAmiBasesMap(fetchedAb, ami, amiBases);
                cachedAmiContainer.cachedTimeline = fetchedAb;
            } catch (SQLException sqlException) {
                logger.logError(String.format("Could not retrieve amibases for amicontainer : %s", ami.getUuid()), sqlException, getClass());
            }
        }
    }

    /**
     * Appends the next batch to an existing timeline, starting at cachedTimeline.offset, and
     * advances that offset by the batch size. It needs reconstituteTimelineCacheForAmiContainer to
     * have built the timeline; with none, reading cachedTimeline.offset throws
     * NullPointerException. Returns false for an empty batch or after a logged SQLException.
     */
    public boolean fetchNextAmiBases(AmiContainer ami) {
        if (ami == null) {
            return false;
        }
        CachedAmiContainer cachedAmiContainer = getCachedAmiContainer(ami);
        try {
            final List<AmiBase> amiBases = new ArrayList<>(amiBaseController.get().getAmiBasesWithOffsetAndLimit(
                    ami,
                    OFFSET,
                    cachedAmiContainer.cachedTimeline.offset));
            logger.logDebug(String.format("%s amiBases fetched", amiBases.size()), getClass());
            if (amiBases.isEmpty()) {
                return false;
            }
            // The offset grows by the rows fetched, whatever initAmiBasesMap merges or skips; for
            // example a batch of 10 moves it from 25 to 35.
            final int oldSize = amiBases.size();
            initAmiBasesMap(cachedAmiContainer.cachedTimeline, ami, amiBases);
            cachedAmiContainer.cachedTimeline.offset += oldSize;
            return amiBases.size() > 0;

        } catch (SQLException sqlException) {
            logger.logError(String.format("Could not retreive amibases for amicontainer : %s", ami.getUuid()), sqlException, getClass());
            return false;
        }
    }

    /**
     * Merges a batch into the timeline: for each item it derives the date from getOrderingIndex(),
     * assigns the year's colour if new, queries the count for the container, tami and that exact
     * instant, then inserts it under the day start. Items whose day cannot be computed are skipped
     * after the colour step; the very first item goes straight into an empty map, later ones
     * through addAmibaseToAmiBasesMap.
     */
    private void initAmiBasesMap(CachedTimeline oldCachedTimeline, final AmiContainer ami, List<AmiBase> amiBases) {
        for (AmiBase amiBase : NullUtils.safeLoop(amiBases)) {
            Timestamp ts = new Timestamp((long)((double)amiBase.getOrderingIndex()));
            Date date = new Date(ts.getTime());
            // tempCalendarYear is only used there to get the year integer and initialize the colorsId
            Calendar tempCalendarYear = Calendar.getInstance();
            tempCalendarYear.setTime(date);
            Integer year = tempCalendarYear.get(Calendar.YEAR);
            if (oldCachedTimeline.colorForDateMap.get(DateUtils.getStringYearFromDate(date)) == null) {
                oldCachedTimeline.colorForDateMap.put(DateUtils.getStringYearFromDate(date), colorsId.get(year % colorsId.size()));
            }
            final long count = amiBaseController.get().countAmiBaseForAmiContainerUuidTamiIdAndDate(ami.getUuid(), amiBase.getTamiId(), date);
            List<Date> days = DateUtils.getDayStartAndDayEndFromDate(date);
            if (days.isEmpty()) {
                // this should never happen
                continue;
            }
            Date today = days.get(0);
            if (oldCachedTimeline.amiBasesMap.isEmpty()) {
                oldCachedTimeline.amiBasesMap.put(amiBase, count);
            } else {
                addAmibaseToAmiBasesMap(oldCachedTimeline, amiBase, today, count);
            }
        }
    }

    /**
     * Keeps a single item per tami and day: if one was already recorded under the hash of tamiId,
     * a hash sign and the day, it stays the key and only its count is overwritten; otherwise the
     * new item is recorded. This is the reverse of addAnElementToTimelineCache, where the newer
     * item replaces the older.
     */
    private void addAmibaseToAmiBasesMap(CachedTimeline oldCachedTimeline, AmiBase amiBase, Date today, long count) {
        final int fetchDateHash = String.format("%s#%s", amiBase.getTamiId(), today).hashCode();

        AmiBase oldAmiBase = oldCachedTimeline.amiBasesFetchMap.get(fetchDateHash);
        if (oldAmiBase != null) {
            amiBase = oldAmiBase;
        }
        oldCachedTimeline.amiBasesMap.put(amiBase, count);
        oldCachedTimeline.amiBasesFetchMap.put(fetchDateHash, amiBase);
    }
}
