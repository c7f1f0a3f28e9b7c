/*
 * Merges one AmiContainer into another, and finds groups of AmiContainerCache entries that look
 * like duplicates of the same container. Both public merge entry points end in mergeAmiContainer.
 * The local one first compares the two containers' caches through MergeCacheHelper, and logs and
 * stops if they are incompatible; the propagated one merges without that check. The merge swaps
 * roles when needed so the Registrar's container is never the one deleted, then runs every write
 * in one callBatchTasks call. getDuplicatedAmiContainers opens its own default Realm, builds
 * candidate groups from pairwise MergeCacheHelper comparisons, joins compatible groups, drops
 * singletons and returns groups of cache primary keys.
 */
package com.mirovan.android.modules.merge.controller;

import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.datamodel.entities.AmiBase;
import com.mirovan.android.library.core.controllers.IdentifierController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.core.util.ExceptionUtils;
import com.mirovan.android.library.datamodel.controllers.AdditionalInfoController;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.AmiContainerMappingEntryController;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.exceptions.InconsistentDataException;
import com.mirovan.android.library.datamodel.exceptions.InconsistentDataUncheckedException;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.android.library.datamodel.interfaces.AmiContainerCache;
import com.mirovan.utils.NullUtils;
import com.mirovan.utils.exception.IllegalFlowException;

import io.realm.Realm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import javax.inject.Inject;

/**
 * Holds no state besides the seven injected controllers, which are set after the protected no-arg
 * constructor runs. The methods read them without null checks, so an instance must be fully
 * injected before use.
 */
public class AmiContainerMergeController {

    @Inject protected Logger logger;
    @Inject protected AdditionalInfoController additionalInfoController;
    @Inject protected AmiBaseController amiBaseController;
    @Inject protected AmiContainerCacheController amiContainerCacheController;
    @Inject protected AmiContainerController amiContainerController;
    @Inject protected AmiContainerMappingEntryController amiContainerMappingEntryController;
    @Inject protected IdentifierController identifierController;

    @Inject
    protected AmiContainerMergeController() {
    }

    /**
     * Skips the cache compatibility check done by locallyMergeAmiContainers and passes
     * isPropagatedMerge = true. That flag only changes the debug message and is carried through
     * the role swap.
     */
    public void propagateMergeOfAmiContainers(final Realm realm, final AmiContainer source, final AmiContainer destination) throws InconsistentDataException, ExceptionUtils.WrappedAndamanException {
        mergeAmiContainer(realm, source, destination, true);
    }

    /**
     * The compatibility check only runs when both containers and both caches exist. A missing
     * cache lets the merge go ahead unchecked, and null containers fall through to
     * mergeAmiContainer, which logs them.
     */
    public void locallyMergeAmiContainers(final Realm realm, final AmiContainer source, final AmiContainer destination) throws InconsistentDataException, ExceptionUtils.WrappedAndamanException {
        if (source != null && destination != null) {
            AmiContainerCache sourceCache = amiContainerCacheController.getByAmiContainer(realm, source);
            AmiContainerCache destCache = amiContainerCacheController.getByAmiContainer(realm, destination);
            if (sourceCache != null && destCache != null) {
                // Each helper gets a snapshot of its cache's mapping entries, so the comparison
                // works on a fixed list rather than a live Realm result.
                MergeCacheHelper sourceCacheHelper = new MergeCacheHelper(amiContainerMappingEntryController, sourceCache, amiContainerMappingEntryController.getMappingEntries(realm, sourceCache).createSnapshot(), logger);
                MergeCacheHelper destCacheHelper = new MergeCacheHelper(amiContainerMappingEntryController, destCache, amiContainerMappingEntryController.getMappingEntries(realm, destCache).createSnapshot(), logger);
                // Check consistency of caches
                if (!sourceCacheHelper.isValidToMergeWith(destCacheHelper, false)) {
                    // Caches are not compatible
                    logger.logError(new IllegalFlowException("Can not merge 2 Caches together"),this.getClass());
                    // An incompatible pair is only logged: the caller gets no exception and both
                    // containers stay untouched.
                    return;
                }
            }
        }
        mergeAmiContainer(realm, source, destination, false);
    }

    /**
     * Merge two {@link AmiContainer} into one. One {@link AmiContainer} will be used, the other will be merged into it and deleted
     *
     * @param source      The {@link AmiContainer} that will be deleted after merge
     * @param destination The 'surviving' {@link AmiContainer}
     * @throws InconsistentDataException if the Registrar's {@link AmiContainer} can't be retrieved
     * @throws ExceptionUtils.WrappedAndamanException if the merge itself fails
     */
    private void mergeAmiContainer(Realm realm, final AmiContainer source, final AmiContainer destination, final boolean isPropagatedMerge) throws InconsistentDataException, ExceptionUtils.WrappedAndamanException {
        if (source != null && destination != null) {
            // Merging a container into itself is refused with a log entry, because the batch below
            // would update the destination and then delete that same record as the source.
            if (source.getUuid().equals(destination.getUuid())) {
                logger.logError(new InconsistentDataUncheckedException(String
                        .format("Can't merge amiContainers: source and destination are the same ! (uuid = %s)", destination)),this.getClass());
                return;
            }
            // Check if source is not Registrar as destination
            final String registrarUuid = identifierController.getCurrentRegistrarId();
            // A null Registrar id skips the lookup and so also ends in the exception below. A
            // resolvable Registrar container is required before any merge.
            final AmiContainer registrarContainer = registrarUuid == null ? null : amiContainerController.queryForId(registrarUuid);
            if (registrarContainer == null) {
                throw new InconsistentDataException(String
                        .format("Could not retrieve AmiContainer for Registrar (uuid = %s)", registrarUuid));
            } else if (source.getUuid().equals(registrarContainer.getUuid())) {
                // Call on the reverse
                mergeAmiContainer(realm, destination, source, isPropagatedMerge);
                return;
            }
            // This one device id stamps every record modified in the batch below.
            final String currentDeviceId = identifierController.getCurrentDeviceId();
            logger.logDebug(String.format("Merging 2 AmiContainers. It is a %spropagated merge", isPropagatedMerge ? "":"not-"), this.getClass());
            try {
                // Every write runs in the single Callable given to callBatchTasks. Any exception
                // it raises, checked or not, is caught below and rethrown through
                // wrapExceptionWithChildCauseMessage with the default wrapper.
                amiBaseController.callBatchTasks(new Callable<AmiBase>() {
                    @Override
                    public AmiBase call() throws AndamanSQLException {
                        // Consider all instances of 'source' and 'destination' to be outdated
                        amiContainerController.refresh(source);
                        // Both containers are refreshed before any field is read, so the loop and
                        // updates start from the stored state rather than from the caller's
                        // copies.
                        amiContainerController.refresh(destination);

                        // Set when the destination is the Registrar's container. In that case the
                        // condition below keeps amiBases with TamiId "ami.isArchived" on the
                        // source and moves every other amiBase; for any other destination, all of
                        // them move.
                        boolean sourceIsArchivedContainer = registrarUuid.equals(destination.getUuid());
                        for (com.mirovan.android.library.datamodel.interfaces.AmiBase amiBase : NullUtils.safeLoop(amiContainerController.getAmiBases(source))) {
                            // move amiBase from source to destination as parent AmiContainer
                            if (!sourceIsArchivedContainer || !"ami.isArchived".equals(amiBase.getTamiId())) {
                                ((AmiBase) amiBase).setAmiContainer(destination);
                                // Compute modification date and Id
                                amiBase.setModificationDateAndId(new Date(), currentDeviceId);
                                // Each moved base gets a fresh modification date and this device's
                                // id before it is saved.
                                amiBaseController.update(amiBase);
                            }
                        }
                        // Compute modification date and Id
                        destination.setModificationDateAndId(new Date(), currentDeviceId);
                        amiContainerController.update(destination);
                        // Runs after every amiBase has been pointed at the destination and the
                        // destination has been saved.
                        amiContainerCacheController.rebuildAmiContainerCache(realm, destination);
                        // Mapping entries are merged while the source still exists. The source's
                        // cache, and then the source itself, are deleted only afterwards.
                        amiContainerMappingEntryController.merge(realm, source, destination, currentDeviceId);
                        amiContainerCacheController.delete(amiContainerCacheController.getByAmiContainer(realm, source));
                        amiContainerController.delete(source);
                        // Runs last, after both source records are deleted, and receives only the
                        // two uuid strings.
                        additionalInfoController.additionalInfoReferenceUpdateOnAmiContainerMerge(realm, source.getUuid(), destination.getUuid());
                        // callBatchTasks needs an AmiBase result type, but the returned value is
                        // not used, so null is returned.
                        return null;
                    }
                });
            }catch (Exception e) {
                throw ExceptionUtils.wrapExceptionWithChildCauseMessage(e, ExceptionUtils.getDefaultWrapper());
            }
            logger.logDebug("Merge successful", this.getClass());
        }else {
            // A null source or destination is only logged, not thrown, so callers get no signal
            // beyond the log.
            logger.logError(new InconsistentDataUncheckedException(String
                    .format("Can't merge amiContainers: source (%s) or destination (%s) is null", source, destination)),this.getClass());
        }
    }

    /**
     * Sort all the given {@link AmiContainerCache} to detect duplicated items.
     *
     * @param amiContainerCacheRetrievers Object containing the Collection of {@link AmiContainerCache} supposed to contain duplicates and
     *                                    the Collection of {@link AmiContainerCache} to take into account when detecting duplicates
     * @return List of groups. A group is a List of {@link AmiContainerCache} (as String primary key) which
     * correspond
     * to the same Container.
     */
    public ArrayList<ArrayList<String>> getDuplicatedAmiContainers(AmiContainerCacheRetrievers amiContainerCacheRetrievers) {
        // An empty result comes back for a null retriever, an empty cache list, or a subset that
        // yields no valid helper.
        ArrayList<ArrayList<String>> ret = new ArrayList<>();

        if (amiContainerCacheRetrievers == null) {
            return ret;
        }
        // This list is changed below: caches absorbed into a group are removed from it so later
        // groups cannot claim them again.
        List<? extends AmiContainerCache> allAmiContainerCaches = amiContainerCacheRetrievers.getAmiContainerCachesAll();
        if (NullUtils.isCollectionEmpty(allAmiContainerCaches)) {
            return ret;
        }

        /* Data for the merge calculation */
        ArrayList<ArrayList<AmiContainerCache>> mergeGroups = new ArrayList<>();
        // mergeGroups, helperGroups, groupHead and groupTail are parallel lists indexed by group:
        // the caches, their helpers, the first helper and the last-added helper. Every add and
        // remove below touches all four so the indexes stay aligned.
        List<List<MergeCacheHelper>> helperGroups = new ArrayList<>();
        List<MergeCacheHelper> groupHead = new ArrayList<>();
        List<MergeCacheHelper> groupTail = new ArrayList<>();
        // Primary keys of caches already placed in a group, used to skip subset entries that an
        // earlier group absorbed.
        Set<String> alreadyDetectedCaches = new HashSet<>();

        /* Start the merge behavior */
        List<MergeCacheHelper> mergeHelpers = new ArrayList<>();

        Iterator<? extends AmiContainerCache> subset = amiContainerCacheRetrievers.getAmiContainerCachesSubset();

        // The method owns this Realm instance, and the finally block closes it even when a
        // comparison throws.
        Realm realm = Realm.getDefaultInstance();

        try {

            if (subset != null) {
                while(subset.hasNext()){
                    AmiContainerCache cache = subset.next();
                    if (cache == null) continue;
                    // The cache is looked up again by its container uuid in this Realm instead of
                    // using the iterator's instance. Only helpers reporting isValid become group
                    // seeds.
                    AmiContainerCache methodCache = amiContainerCacheController.getByAmiContainer(realm, cache.getAmiContainerUuid());
                    final MergeCacheHelper helper = new MergeCacheHelper(
                            amiContainerMappingEntryController,
                            methodCache,
                            amiContainerMappingEntryController.getMappingEntries(realm, methodCache).createSnapshot(),
                            logger);
                    if (helper.isValid()) {
                        mergeHelpers.add(helper);
                    }
                }
            }

            /******* INITIALIZING GROUPS WITH 2 BY 2 CORRESPONDING CONTAINERS *******/
            for (int i = 0; i < mergeHelpers.size(); ++i) {
                MergeCacheHelper helper = mergeHelpers.get(i);
                // A subset cache already absorbed by an earlier seed's group does not start a
                // group of its own.
                if (alreadyDetectedCaches.contains(helper.getAmiContainerCache().getPrimaryKey()))
                    continue;

                // Initialize new group with helper
                ArrayList<AmiContainerCache> mergeGroup = new ArrayList<>();
                mergeGroup.add(helper.getAmiContainerCache());
                mergeGroups.add(mergeGroup);

                List<MergeCacheHelper> helperGroup = new ArrayList<>();
                helperGroup.add(helper);
                helperGroups.add(helperGroup);

                groupHead.add(helper);
                // A new group's head and tail are both the seed. The head never changes, and the
                // tail is replaced each time a member joins.
                groupTail.add(helper);

                alreadyDetectedCaches.add(helper.getAmiContainerCache().getPrimaryKey());

                // Example: the subset yields A and B, and all caches are [A, B, C]. Seeding with A
                // removes A from the list as itself; B joins if it matches A; C then joins only if
                // it matches both A and B. B is later skipped as a seed because its key is
                // recorded.
                for (int j = 0; j < allAmiContainerCaches.size(); ++j) {
                    AmiContainerCache cache = allAmiContainerCaches.get(j);
                    if (helper.isAmiContainerCache(cache)) {
                        // The j-- after remove keeps the index on the element that shifted into
                        // slot j, so no cache is skipped.
                        allAmiContainerCaches.remove(j--);
                        alreadyDetectedCaches.add(cache.getPrimaryKey());
                        continue;
                    }

                    AmiContainerCache cacheToTest = cache;
                    MergeCacheHelper testedHelper = new MergeCacheHelper(
                            amiContainerMappingEntryController,
                            cacheToTest,
                            amiContainerMappingEntryController.getMappingEntries(realm, cacheToTest).createSnapshot(),
                            logger);
                    boolean isValid = true;
                    for (int k = 0; k < helperGroup.size(); ++k) {
                        MergeCacheHelper groupHelper = helperGroup.get(k);
                        // A tested cache must both correspond to and be mergeable with each
                        // existing member. The first failing member ends the check.
                        isValid = (groupHelper.canCorrespondTo(testedHelper, logger) && groupHelper.isValidToMergeWith(testedHelper, true));
                        if (!isValid) {
                            break;
                        }
                    }
                    if (isValid) {
                        // Valid the cache
                        mergeGroup.add(testedHelper.getAmiContainerCache());
                        helperGroup.add(testedHelper);
                        // The group being built is always the last one added, so size()-1 is its
                        // index.
                        groupTail.set(groupTail.size() - 1, testedHelper);

                        allAmiContainerCaches.remove(j--);
                        alreadyDetectedCaches.add(cacheToTest.getPrimaryKey());
                    }
                }
            }

            /******* MERGING GROUPS TOGETHER *******/
            // Two groups are combined when the head or tail of one can correspond to the head or tail of the other,
            // and every element of the first group is valid to merge with every element of the second one.

            // For each group :
            int groupIterator1 = 0;
            // A while loop is used because groups are removed during the scan, which changes
            // mergeGroups.size().
            while (groupIterator1 < mergeGroups.size()) {
                MergeCacheHelper uiGroupHead = groupHead.get(groupIterator1);
                MergeCacheHelper uiGroupTail = groupTail.get(groupIterator1);

                int groupIterator2 = groupIterator1+1;
                boolean allowed;
                boolean merged = false;
                while (groupIterator2 < mergeGroups.size()) {
                    allowed = true;
                    MergeCacheHelper group2Head = groupHead.get(groupIterator2);
                    MergeCacheHelper group2Tail = groupTail.get(groupIterator2);
                    // If CanCorrespondTo Test on Head and Tail is OK, then we test each element against the other group
                    if (uiGroupHead.canCorrespondTo(group2Head, logger)
                            || uiGroupHead.canCorrespondTo(group2Tail, logger)
                            || uiGroupTail.canCorrespondTo(group2Head, logger)
                            || uiGroupTail.canCorrespondTo(group2Tail, logger)) {

                        // Corresponding ends are only a precondition. Every member of one group
                        // must also be mergeable with every member of the other, and the first
                        // failing pair rejects the join.
                        for (MergeCacheHelper helper1 : helperGroups.get(groupIterator1)) {
                            for (MergeCacheHelper helper2 : helperGroups.get(groupIterator2)) {
                                if (!helper1.isValidToMergeWith(helper2, true)) {
                                    allowed = false;
                                    break;
                                }
                            }
                            if (!allowed) {
                                break;
                            }
                        }

                        if (allowed) {
                            // Add group2 to group1
                            mergeGroups.get(groupIterator1).addAll(mergeGroups.get(groupIterator2));
                            helperGroups.get(groupIterator1).addAll(helperGroups.get(groupIterator2));
                            // Remove group2
                            mergeGroups.remove(groupIterator2);
                            helperGroups.remove(groupIterator2);
                            groupHead.remove(groupIterator2);
                            groupTail.remove(groupIterator2);
                            // Decrementing before the increment below keeps groupIterator2 on the
                            // group that shifted into the removed slot.
                            groupIterator2--;
                            merged = true;
                        }
                    }

                    groupIterator2++;
                }
                // A group that absorbed others is checked again against the remaining groups
                if (!merged) {
                    // The index only advances when no group was absorbed in this pass, so a grown
                    // group is compared again against every group after it. Each join removes one
                    // group, so the loop ends.
                    groupIterator1++;
                }
            }

            // Drop groups too small to be merged
            cleanNotEligibleAutoMerges(mergeGroups);

            // Convert to ArrayList<String>
            for (ArrayList<AmiContainerCache> g : mergeGroups) {
                // Each group is returned as its caches' primary keys: the seed first, then joined
                // caches, then appended groups, in the order they were added.
                ArrayList<String> cache_ids = new ArrayList<>();
                for (AmiContainerCache k : g) {
                    cache_ids.add(k.getPrimaryKey());
                }
                ret.add(cache_ids);
            }
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return ret;
    }

    /**
     * Removes the groups that are null or contain fewer than 2 {@link AmiContainerCache}.
     *
     * @param retList groups of {@link AmiContainerCache}
     */
    private void cleanNotEligibleAutoMerges(ArrayList<ArrayList<AmiContainerCache>> retList) {
        // Removal goes through the iterator, so the list shrinks during traversal without skipping
        // elements or throwing ConcurrentModificationException.
        Iterator<ArrayList<AmiContainerCache>> it = retList.iterator();
        while (it.hasNext()) {
            List<AmiContainerCache> l = it.next();
            if (l == null || l.size() < 2) {
                it.remove();
            }
        }
    }

    /**
     * getAmiContainerCachesAll supplies every cache that may be grouped, and
     * getDuplicatedAmiContainers removes entries from that list in place.
     * getAmiContainerCachesSubset yields the caches that may seed groups, and a null iterator
     * yields no groups.
     */
    public interface AmiContainerCacheRetrievers extends Serializable {
        List<? extends AmiContainerCache> getAmiContainerCachesAll();

        Iterator<? extends AmiContainerCache> getAmiContainerCachesSubset();
    }
}
