/*
 * Keeps namespace mapping entries in Realm, each a key/value pair tied to an AmiContainer by its
 * UUID, and exchanges them with the server. All public add methods funnel into one private insert
 * that first looks up the key and value, and writes nothing when a match already exists. Incoming
 * server mappings go through mergeEhrMapping, which finds the container holding the current
 * device's own entry. It then either attaches each other entry of the group to that container, or
 * asks the merge controller to merge the container that already owns the entry. Outgoing sync
 * collects the full entry list of each container changed since the stored synchro date, uploads
 * them in one call, and stores the new date only after that call returns.
 */
package com.mirovan.android.library.datamodel.controllers;

import com.mirovan.android.library.core.exceptions.AndamanOutOfMemoryException;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.core.util.ExceptionUtils;
import com.mirovan.android.library.datamodel.classes.database.AmiContainerMappingEntryImpl;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.exceptions.InconsistentDataException;
import com.mirovan.android.library.datamodel.interfaces.A7ItemDTO;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.android.library.datamodel.interfaces.AmiContainerCache;
import com.mirovan.android.library.datamodel.interfaces.AmiContainerMappingEntry;
import com.mirovan.android.library.network.controllers.AndamanEhrService;
import com.mirovan.android.library.network.exceptions.NetworkException;
import com.mirovan.android.library.network.exceptions.WebServiceException;
import com.mirovan.android.modules.merge.controller.AmiContainerMergeController;
import com.mirovan.android.modules.merge.controller.MergeCacheHelper;
import com.mirovan.android.util.SingleInstances;
import com.mirovan.server.api.dto.mobile.device.EhrMappingDTO;
import com.mirovan.server.api.dto.mobile.device.MappingEntryDTO;
import com.mirovan.utils.NullUtils;

import dagger.Lazy;

import io.realm.OrderedRealmCollectionSnapshot;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.Value;

/**
 * Maps namespace key/value pairs (key usually "com.mirovan." plus a device ID, value a container
 * UUID) to the AmiContainer they belong to, and syncs those mappings with the server. The Lazy
 * fields are resolved on their first get().
 */
@Singleton
public class AmiContainerMappingEntryController extends PrimaryIdentifiedEntityController<AmiContainerMappingEntry> {

    /**
     * Server endpoint used both to fetch mappings since a date and to upload the full mappings of
     * changed containers.
     */
    @Inject
    protected AndamanEhrService ehrService;

    /**
     * Used only to derive the namespace key and value from an A7 item.
     */
    @Inject
    protected Lazy<A7ItemDTOController> a7ItemDTOController;

    /**
     * Used only by isDuplicateNamespace, to find a container's cache.
     */
    @Inject
    protected Lazy<AmiContainerCacheController> amiContainerCacheController;

    /**
     * Resolves container UUIDs to local containers, and lists all containers for the per-device
     * backfill and for outgoing sync.
     */
    @Inject
    protected Lazy<com.mirovan.android.datamodel.controllers.AmiContainerController> amiContainerController;

    /**
     * Performs the container merge when a server entry already belongs to a different local
     * container.
     */
    @Inject
    protected Lazy<AmiContainerMergeController> amiContainerMergeController;

    /**
     * Source of the current device ID; a null ID stops both the backfill and incoming merges
     * before any write.
     */
    @Inject
    protected DeviceController deviceController;

    /**
     * Holds the last outgoing sync date under the key mapping_entries_last_synchro_date.
     */
    @Inject
    protected PreferenceController preferenceController;

    /**
     * Only the logger is passed in; the other dependencies are set by field injection after
     * construction, so none of them may be used here.
     */
    @Inject
    public AmiContainerMappingEntryController(Logger logger) {
        super(logger);
    }

    /**
     * Every query in this controller starts here, so all lookups are limited to
     * AmiContainerMappingEntryImpl rows.
     */
    @Override
    public RealmQuery<? extends AmiContainerMappingEntry> queryFor(final Realm realm) {
        return realm.where(AmiContainerMappingEntryImpl.class);
    }

    /**
     * True for keys that start with "com.mirovan." or that parse as a UUID. A null entry gives
     * false.
     */
    public boolean isA7Namespace(final AmiContainerMappingEntry ami) {
        if (null == ami) {
            return false;
        }
        final String key = ami.getKey();
        try {
            // The prefix test runs first, so "com.mirovan.dev1" returns true without parsing; a
            // key such as "abc" fails the prefix test, and UUID.fromString then throws
            // IllegalArgumentException, which the catch below turns into false.
            if (key.startsWith("com.mirovan.") || (null != UUID.fromString(key))) {
                return true;
            } else {
                return false;
            }

        } catch (IllegalArgumentException exc) {
            return false;
        }
    }

    /**
     * Asks MergeCacheHelper whether the container's entries hold a doubled identifier, using the
     * container's cache and its entries; a null container or a container without a cache gives
     * false.
     */
    public boolean isDuplicateNamespace(final Realm realm, final AmiContainer amiContainer) {
        if (amiContainer == null) {
            return false;
        }
        final AmiContainerCache cache = amiContainerCacheController.get().getByAmiContainer(realm, amiContainer);
        if (null == cache) {
            return false;
        }
        // A snapshot is passed so the helper works on a fixed list even if the live results change
        // meanwhile.
        final MergeCacheHelper helper =
            new MergeCacheHelper(this, cache, getMappingEntries(realm, amiContainer).createSnapshot(), logger);
        return helper.isContainsDoubleIdentifier();
    }

    /**
     * Resolves an entry to its local container through the container UUID stored on the entry; a
     * null entry gives null.
     */
    public AmiContainer getLocalAmiContainer(final AmiContainerMappingEntry mapping) {
        if (mapping == null) {
            return null;
        }
        final String remoteId = mapping.getAmiContainerUuid();
        return amiContainerController.get().queryForId(remoteId);

    }

    /**
     * Looks up by value alone, taking the first entry whose value matches, whatever its key.
     */
    public AmiContainer getLocalAmiContainer(final Realm realm, final String namespaceValue) {
        return getLocalAmiContainer(realm, null, namespaceValue);
    }

    /**
     * With a key, both key and value must match; without one, the first entry with that value is
     * used, so several keys sharing a value resolve to whichever one Realm returns first. A null
     * value gives null.
     */
    public AmiContainer getLocalAmiContainer(final Realm realm, final String namespaceKey, final String namespaceValue) {
        if (namespaceValue == null) {
            return null;
        }
        final AmiContainerMappingEntry mapping;
        if (namespaceKey != null) {
            mapping = findByKeyAndValue(realm, namespaceKey, namespaceValue);
        } else {
            mapping = (AmiContainerMappingEntry) queryFor(realm).equalTo("value", namespaceValue).findFirst();
        }
        return getLocalAmiContainer(mapping);
    }

    /**
     * Live results of every entry pointing at the container's UUID; a null container yields an
     * empty collection instead of null, so callers can iterate or snapshot without a check.
     */
    public RealmResults<? extends AmiContainerMappingEntry> getMappingEntries(final Realm realm, final AmiContainer amiContainer) {

        if (amiContainer == null) {
            return emptyCollection(realm);
        }
        return queryFor(realm).equalTo("amiContainerUuid", amiContainer.getUuid()).findAll();
    }

    /**
     * Same lookup, taking the container UUID from a cache; a null cache and a cache without a UUID
     * both give the empty collection.
     */
    public RealmResults<? extends AmiContainerMappingEntry> getMappingEntries(final Realm realm, final AmiContainerCache cache) {

        String amiContainerUUID = null;
        if (null != cache) {
            amiContainerUUID = cache.getAmiContainerUuid();
        }
        if (amiContainerUUID == null) {
            return emptyCollection(realm);
        }
        return queryFor(realm).equalTo("amiContainerUuid", amiContainerUUID).findAll();
    }

    /**
     * Derives the key and value from the A7 item, and records the item's creator device as creator
     * of the new entry.
     */
    public void addMappingEntryToAmiContainer(final Realm realm, final AmiContainer amiContainer, final A7ItemDTO a7ItemDTO) {
        final String namespaceKey = a7ItemDTOController.get().getNamespaceKey(a7ItemDTO);
        final String namespaceValue = a7ItemDTOController.get().getNamespaceValue(a7ItemDTO);
        final String deviceCreatorId = a7ItemDTO.getCreatorDeviceId();
        addMappingEntryToAmiContainer(realm, amiContainer, new MappingEntryInternalDTO(namespaceKey, namespaceValue, deviceCreatorId));
    }

    /**
     * Builds the key by appending the device ID to the prefix, e.g. "com.mirovan." + "dev1" gives
     * "com.mirovan.dev1". The value is the container's own UUID.
     */
    public void addMappingEntryToAmiContainer(final Realm realm, final AmiContainer amiContainer, final String namespaceKeyPrefix, final String deviceCreatorId) {
        final String namespaceKey = namespaceKeyPrefix.concat(deviceCreatorId);
        // Value and target container UUID are the same here, so the entry maps the device key
        // straight to this container.
        final String namespaceValue = amiContainer.getUuid();
        addMappingEntryToAmiContainer(realm, amiContainer, new MappingEntryInternalDTO(namespaceKey, namespaceValue, deviceCreatorId));
    }

    /**
     * Single insert path for all public add methods. An existing entry with the same key and value
     * is never overwritten: if it points at another container the conflict is logged as an error,
     * otherwise a debug line is logged, and in both cases nothing is written.
     */
    private void addMappingEntryToAmiContainer(final Realm realm, final AmiContainer amiContainer, final MappingEntryInternalDTO mappingEntryInternalDTO) {
        final String namespaceKey = mappingEntryInternalDTO.getNamespaceKey();
        final String namespaceValue = mappingEntryInternalDTO.getNamespaceValue();
        final String amiContainerUuid = amiContainer.getUuid();

        final AmiContainerMappingEntry mappingEntry = findByKeyAndValue(realm, namespaceKey, namespaceValue);
        if (mappingEntry != null) {
            if (!mappingEntry.getAmiContainerUuid().equals(amiContainer.getUuid())) {
                logger.logError(new InconsistentDataException("There already exists a mapping entry for a different AmiContainer for key = " + namespaceKey
                    + " and value = " + namespaceValue), getClass());
            } else {
                logger.logDebug(String.format("EHR mapping %1$s%2$s%3$s already exists for EHR '%4$s'", namespaceKey, ":", namespaceValue, amiContainerUuid), getClass());
            }
            return;
        }

        final String deviceCreatorId = mappingEntryInternalDTO.getDeviceCreatorId();
        // Creation and modification share one timestamp and one device, so a new entry also falls
        // inside the modified-since query used by outgoing sync.
        final Date now = new Date();

        final AmiContainerMappingEntryImpl newMappingEntry = new AmiContainerMappingEntryImpl();
        newMappingEntry.setPrimaryKey(getSuitablePrimaryKeyForEntity());
        // The entity UUID is set equal to the primary key, so both identify the same entry.
        newMappingEntry.setUuid(newMappingEntry.getPrimaryKey());
        newMappingEntry.setCreator(now, deviceCreatorId);
        newMappingEntry.setModificator(now, deviceCreatorId);
        newMappingEntry.setKey(namespaceKey);
        newMappingEntry.setValue(namespaceValue);
        newMappingEntry.setAmiContainerUuid(amiContainerUuid);
        // copyToRealm writes the unmanaged object, so the caller must already be inside a write
        // transaction on this Realm.
        realm.copyToRealm(newMappingEntry);
    }

    /**
     * Each EhrMappingDTO is merged on its own, in list order; the container found or merged for
     * one group does not carry over to the next.
     */
    public void insertAmiContainerMappingFromServer(final Realm realm, final List<EhrMappingDTO> amiContainerMappingDtoList) throws InconsistentDataException, AndamanSQLException {
        for (final EhrMappingDTO ehrMappingDTO : NullUtils.safeLoop(amiContainerMappingDtoList)) {
            mergeEhrMapping(realm, ehrMappingDTO);
        }
    }

    /**
     * Each map entry is read as device ID to value. For example, {"dev1": "u1"} adds key
     * "com.mirovan.dev1" with value "u1", created by dev1. A null map does nothing.
     */
    public void insertOrUpdateContextMapFromDTO(final Realm realm, final AmiContainer amiContainer, final Map<String, String> contextMap) {
        if (contextMap == null) {
            return;
        }
        for (final Map.Entry<String, String> contextEntry : contextMap.entrySet()) {
            final String deviceCreatorId = contextEntry.getKey();
            addMappingEntryToAmiContainer(realm, amiContainer, new MappingEntryInternalDTO("com.mirovan.".concat(deviceCreatorId), contextEntry.getValue(), deviceCreatorId));
        }
    }

    /**
     * Adds the mapping entry of the current device to every AmiContainer that lacks it.
     */
    public void createMissingNamespaceForCurrentDevice(final Realm realm) {
        // Without a device ID no key can be built, so the repair stops after logging.
        final String currentDeviceCreatorId = this.deviceController.getCurrentDeviceId();
        if (null == currentDeviceCreatorId) {
            logger.logError(new InconsistentDataException("Cannot fix mapping entries because no device ID."), getClass());
            return;
        }
        // Containers that already have this entry hit the duplicate check in the add path and are
        // left unchanged, so repeated calls add nothing new.
        for (final AmiContainer amiContainer : this.amiContainerController.get().queryForAll()) {
            addMappingEntryToAmiContainer(realm, amiContainer, "com.mirovan.", currentDeviceCreatorId);
        }
    }

    /**
     * Modify the existing mapping entries which point to sourceAmiContainer so that they point to destinationAmiContainer instead
     */
    public void merge(final Realm realm, final AmiContainer sourceAmiContainer, final AmiContainer destinationAmiContainer, final String deviceId) {
        // Iterating a snapshot keeps the loop stable: changing amiContainerUuid drops each entry
        // from the live query results, which would otherwise shift the iteration.
        final OrderedRealmCollectionSnapshot realmCollection = getMappingEntries(realm, sourceAmiContainer).createSnapshot();
        final String targetAmiContainerUuid = destinationAmiContainer.getUuid();
        for (final AmiContainerMappingEntry mappingEntry : NullUtils.safeLoop((Collection<AmiContainerMappingEntry>) realmCollection)) {
            // Each moved entry gets a new modification date, so the next outgoing sync sees the
            // destination container as changed.
            mappingEntry.setModificator(new Date(), deviceId);
            mappingEntry.setAmiContainerUuid(targetAmiContainerUuid);
        }
    }

    /**
     * Makes two passes over one server group. The first pass finds the local container that holds
     * this device's own entry; the second attaches every entry of the group to it or merges it in.
     * The group is skipped when it is empty, when this device has no ID, or when no entry of the
     * group leads to a local container for this device.
     */
    private void mergeEhrMapping(final Realm realm, final EhrMappingDTO ehrMappingDTO) throws InconsistentDataException, AndamanSQLException {
        final List<MappingEntryDTO> mappingEntryList = ehrMappingDTO == null ? null : ehrMappingDTO.getMappingEntries();
        if (NullUtils.isCollectionEmpty(mappingEntryList)) {
            return;
        }
        AmiContainer currentAmiContainer = null;
        final String currentDeviceId = this.deviceController.getCurrentDeviceId();
        if (null == currentDeviceId) {
            logger.logError(new InconsistentDataException("No device Id while trying to merge EHRMapping"), getClass());
            return;
        }
        final String currentDeviceIdWithPrefix = "com.mirovan.".concat(currentDeviceId);

        // looking for local ami container with deviceId
        for (final MappingEntryDTO mappingEntry : mappingEntryList) {
            final String deviceId = mappingEntry.getDeviceUuid();
            // The server may report the device ID with or without the "com.mirovan." prefix, so
            // both forms are matched.
            if (currentDeviceId.equals(deviceId) || currentDeviceIdWithPrefix.equals(deviceId)) {
                // The reported ID is used as the key exactly as sent, so an unprefixed ID only
                // finds an entry stored under an unprefixed key.
                final AmiContainerMappingEntry amiMapping = findByKeyAndValue(realm, deviceId, mappingEntry.getAmiContainerUuid());
                final AmiContainer amiContainer = getLocalAmiContainer(amiMapping);
                if (amiContainer != null) {
                    currentAmiContainer = amiContainer;
                    // The first match that has a local container is taken, and the loop stops
                    // there.
                    amiContainerController.get().refresh(currentAmiContainer);
                    break;
                }
            }
        }
        if (currentAmiContainer == null) {
            // skip this mapping as there is no local ami container for current deviceId
            return;
        }

        for (final MappingEntryDTO mappingEntry : mappingEntryList) {
            final String deviceId = mappingEntry.getDeviceUuid();
            final String amiContainerUuid = mappingEntry.getAmiContainerUuid();
            // Entries with an empty device or container UUID are logged and skipped, while the
            // rest of the group is still processed.
            if (NullUtils.isStringEmpty(deviceId) || NullUtils.isStringEmpty(amiContainerUuid)) {
                logger.logError(new NullPointerException(String.format("Got a namespaceAmi with empty key or value. MappingEntryDTO: %s", mappingEntry)), getClass());
                continue;
            }
            final AmiContainerMappingEntry remoteMapping = findByKeyAndValue(realm, deviceId, amiContainerUuid);
            if (remoteMapping == null) {
                // 1) That mapping does not exists yet locally: create it in current ami container
                addMappingEntryToAmiContainer(realm, currentAmiContainer, new MappingEntryInternalDTO(deviceId, amiContainerUuid, mappingEntry.getDeviceCreatorId()));
            } else {
                // 2) The mapping exists already : let's merge local and remote ami container (if different)
                final AmiContainer mergedAmiContainer = getLocalAmiContainer(remoteMapping);
                if (mergedAmiContainer == null) {
                    logger.logError(new InconsistentDataException(String.format("No local amicontainer for a mapping entry: %s", remoteMapping)), getClass());
                } else if (!mergedAmiContainer.equals(currentAmiContainer)) {
                    try {
                        amiContainerMergeController.get().propagateMergeOfAmiContainers(realm, mergedAmiContainer, currentAmiContainer);
                        // the merge has moved our mapping entry around, so get the new one again
                        final AmiContainerMappingEntry newRemoteMapping = findByKeyAndValue(realm, deviceId, amiContainerUuid);
                        if (null == newRemoteMapping) {
                            throw new InconsistentDataException(String.format("Cannot find a mapping entry anymore: %s", remoteMapping));
                        }
                        // currentAmiContainer now follows the entry after the merge, so later
                        // entries of the group attach to whichever container the entry belongs to
                        // now.
                        currentAmiContainer = getLocalAmiContainer(newRemoteMapping);
                    } catch (ExceptionUtils.WrappedAndamanException e) {
                        logger.logError("Could not merge 2 EHRs during a merge of mapping entries", e, getClass());
                    }
                }
            }
        }
    }

    /**
     * Exact match on both key and value, returning the first hit or null; a null key or value is
     * logged as an error and also gives null.
     */
    public AmiContainerMappingEntry findByKeyAndValue(final Realm realm, final String namespaceKey, final String namespaceValue) {
        if (namespaceKey == null || namespaceValue == null) {
            logger.logError(new NullPointerException(String.format("Namespace key (%s) or value (%s) is null", namespaceKey, namespaceValue)), getClass());
            return null;
        }
        return (AmiContainerMappingEntry) queryFor(realm).equalTo("key", namespaceKey).and().equalTo("value", namespaceValue).findFirst();
    }

    /**
     * Get the AMIContainerMappingList of the lastAmiContainerSynchro
     *
     * @param lastAmiContainerSynchro Date
     * @return List<EhrMappingDTO>
     */
    public List<EhrMappingDTO> getAmiContainerMappingForAmiContainer(final Realm realm, final Date lastAmiContainerSynchro, final AmiContainer amiContainer) {
        final List<EhrMappingDTO> ehrMappingList = new ArrayList<>();
        if (amiContainer == null) {
            return ehrMappingList;
        }
        // Entries changed since the date only decide whether to upload: if any exist, the full set
        // of the container's entries is sent, not just the changed ones.
        final OrderedRealmCollectionSnapshot<? extends AmiContainerMappingEntry> results = getMappingEntriesModifiedSince(realm, lastAmiContainerSynchro, amiContainer).createSnapshot();
        if (results.isEmpty()) {
            return ehrMappingList;
        }
        final List<? extends AmiContainerMappingEntry> fullMappingResults = getMappingEntries(realm, amiContainer).createSnapshot();
        if (!fullMappingResults.isEmpty()) {
            final EhrMappingDTO ehrMappingDTO = fullMappingToDTO(fullMappingResults);
            ehrMappingDTO.setEhrLocalId(amiContainer.getUuid());
            ehrMappingList.add(ehrMappingDTO);
        }
        return ehrMappingList;
    }

    /**
     * A null date skips the time filter and returns every entry of the container. Otherwise an
     * entry matches if it was created, modified or invalidated after the date; with a date of
     * noon, an entry created at nine but modified at one matches.
     */
    private RealmResults<? extends AmiContainerMappingEntry> getMappingEntriesModifiedSince(final Realm realm, final Date lastAmiContainerSynchro, final AmiContainer amiContainer) {
        final RealmQuery<? extends AmiContainerMappingEntry> query = queryFor(realm).equalTo("amiContainerUuid", amiContainer.getUuid());
        if (lastAmiContainerSynchro != null) {
            query.and().beginGroup().greaterThan("creationDate", lastAmiContainerSynchro).or()
                .greaterThan("modificationDate", lastAmiContainerSynchro).or()
                .greaterThan("invalidationDate", lastAmiContainerSynchro).endGroup();
        }
        return query.findAll();
    }

    /**
     * Fetches server mappings changed since the given date; network and service failures propagate
     * to the caller.
     */
    public List<EhrMappingDTO> getEhrMappingsFromServer(final Date lastSyncDate) throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException {
        return this.ehrService.getEhrsMapping(lastSyncDate);
    }

    /**
     * Each entry becomes one MappingEntryDTO, with the key as device UUID and the value as
     * container UUID, the same fields mergeEhrMapping reads as key and value.
     */
    private EhrMappingDTO fullMappingToDTO(final List<? extends AmiContainerMappingEntry> fullMappingResults) {
        final EhrMappingDTO ehrMappingDTO = new EhrMappingDTO();
        final List<MappingEntryDTO> mappingEntryList = new ArrayList<>();
        for (final AmiContainerMappingEntry amiContainerMappingEntry : fullMappingResults) {
            final MappingEntryDTO mappingEntryDTO = new MappingEntryDTO();
            mappingEntryDTO.setDeviceUuid(amiContainerMappingEntry.getKey());
            mappingEntryDTO.setAmiContainerUuid(amiContainerMappingEntry.getValue());
            mappingEntryList.add(mappingEntryDTO);
        }
        ehrMappingDTO.setMappingEntries(mappingEntryList);
        return ehrMappingDTO;
    }

    /**
     * Builds one full mapping per container changed since the stored date and uploads them
     * together. The stored date is replaced by the given date only when something was sent and the
     * upload did not throw, so after a failure the old date stays and the changes are sent again.
     * The default date string is used when no date has been stored yet.
     */
    public void sendAmiContainerMappingToServer(final Realm realm, final Date date) throws NetworkException, IOException, WebServiceException, AndamanOutOfMemoryException {
        final List<EhrMappingDTO> mappingDTOS = new LinkedList<>();
        final List<com.mirovan.android.datamodel.entities.AmiContainer> allAmiContainers = amiContainerController.get().queryForAll();
        final String defaultValue = SingleInstances.getDefaultDateString();
        final Date lastAmiContainerSynchro = this.preferenceController.getDate("mapping_entries_last_synchro_date", defaultValue);
        for (final AmiContainer amiContainer : allAmiContainers) {
            mappingDTOS.addAll(getAmiContainerMappingForAmiContainer(realm, lastAmiContainerSynchro, amiContainer));
        }
        if (!mappingDTOS.isEmpty()) {
            logger.logDebug("=== Synchronizing " + mappingDTOS.size() + " full mapping(s) to the server ===", getClass());
            final String deviceId = this.deviceController.getCurrentDeviceId();
            this.ehrService.updateEhrsMapping(deviceId, mappingDTOS);
            this.preferenceController.putDate("mapping_entries_last_synchro_date", date);
        }
    }

    /**
     * Deletes every entry pointing at the container in one call, which must run inside a write
     * transaction.
     */
    public void deleteByAmiContainer(final Realm realm, final AmiContainer amiContainer) {
        queryFor(realm).equalTo("amiContainerUuid", amiContainer.getUuid()).findAll().deleteAllFromRealm();
    }

    /**
     * Small container object needed to pass data around.
     */
    @Value
    private static class MappingEntryInternalDTO {
        private final String namespaceKey;
        private final String namespaceValue;
        private final String deviceCreatorId;

        public MappingEntryInternalDTO(final String namespaceKey, final String namespaceValue, final String deviceCreatorId) {
            this.namespaceKey = namespaceKey;
            this.namespaceValue = namespaceValue;
            this.deviceCreatorId = deviceCreatorId;
        }
    }
}
