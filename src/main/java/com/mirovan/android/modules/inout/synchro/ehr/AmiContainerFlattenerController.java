/*
 * Turns a batch of AMIs into the list of A7ItemDTOs to upload, dropping items whose dictionary
 * tami carries blocking markers and deleting items whose tami is known to be invalid. Each
 * top-level AmiBase is expanded recursively: its own DTO comes first, then its qualifiers, then
 * its AmiRefs, and an AmiRef can pull in the AmiBase it references. One Realm, one DocumentFilter,
 * the growing dto list, the set of visited AmiBase uuids and the shared fileMap are threaded
 * through every recursive call. Document AMIs are checked against the file store, and their
 * encoded file content is added to fileMap. A document that cannot be uploaded is skipped and, for
 * full synchros, recorded as a rejected InOutEntry.
 */
package com.mirovan.android.modules.inout.synchro.ehr;

import android.content.Context;
import android.database.SQLException;

import com.mirovan.android.MainApplication;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiController;
import com.mirovan.android.datamodel.controllers.AmiRefController;
import com.mirovan.android.datamodel.controllers.QualifierController;
import com.mirovan.android.library.core.bus.SynchroType;
import com.mirovan.android.library.core.constants.Preferences;
import com.mirovan.android.library.core.exceptions.AndamanException;
import com.mirovan.android.library.core.exceptions.AndamanOutOfMemoryException;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.core.util.MemoryUtils;
import com.mirovan.android.library.datamodel.annotations.RealmTransaction;
import com.mirovan.android.library.datamodel.controllers.A7ItemDTOController;
import com.mirovan.android.library.datamodel.controllers.AmiContainerMappingEntryController;
import com.mirovan.android.library.datamodel.controllers.FileEntryController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.enums.AdditionalInfoKey;
import com.mirovan.android.library.datamodel.enums.AmiBaseType;
import com.mirovan.android.library.datamodel.enums.InOutEntryType;
import com.mirovan.android.library.datamodel.enums.RuleSelectionType;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.exceptions.InconsistentDataException;
import com.mirovan.android.library.datamodel.interfaces.A7ItemDTO;
import com.mirovan.android.library.datamodel.interfaces.AMI;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.android.library.datamodel.interfaces.AmiRef;
import com.mirovan.android.library.datamodel.interfaces.FileEntry;
import com.mirovan.android.library.datamodel.interfaces.InOutEntry;
import com.mirovan.android.library.datamodel.interfaces.Qualifier;
import com.mirovan.android.library.datamodel.interfaces.Rule;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami;
import com.mirovan.android.library.datamodel.util.RealmUtils;
import com.mirovan.android.library.network.enums.A7ItemType;
import com.mirovan.android.library.network.exceptions.SynchroException;
import com.mirovan.android.modules.inout.synchro.InOutEntryCreatorBase;
import com.mirovan.android.util.FilesUtils;
import com.mirovan.server.api.enumeration.AmiType;
import com.mirovan.utils.NullUtils;
import com.mirovan.utils.exception.IllegalFlowException;
import com.j256.ormlite.dao.CloseableIterable;
import com.j256.ormlite.dao.CloseableIterator;

import io.realm.Realm;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.Builder;
import lombok.Value;

/**
 * This object is in charge of converting an iterable of AMIs into a list of A7ItemDTOs.
 */
@Singleton
public class AmiContainerFlattenerController {

    /**
     * Compared with a strict greater-than in shouldSkipAmi, so a FileEntry with timeOutOnSend of 5
     * is still uploaded while 6 or more causes the AMI to be skipped.
     */
    private static final int MAX_DOCUMENT_UPLOAD_RETRY = 5;
    @Inject
    protected Logger logger;
    @Inject
    protected A7ItemDTOController a7ItemDtoController;
    @Inject
    protected MarkerController markerController;
    @Inject
    protected AmiDictController amiDictController;
    @Inject
    protected AmiContainerMappingEntryController amiContainerMappingEntryController;
    @Inject
    protected FileEntryController fileEntryController;
    @Inject
    protected AmiController amiController;
    @Inject
    protected AmiBaseController amiBaseController;
    @Inject
    protected QualifierController qualifierController;
    @Inject
    protected AmiRefController amiRefController;
    /**
     * Only read by computeMaxSize, to get the document size limit.
     */
    @Inject
    protected PreferenceController preferenceController;

    /**
     * The members are filled by field injection after construction, so none of the injected
     * controllers can be used inside this constructor.
     */
    @Inject
    public AmiContainerFlattenerController() {
    }

    /**
     * The long literal makes the product 1048576 a long and keeps computeMaxSize's multiplication
     * in long arithmetic.
     */
    private static final long BYTE_TO_MEGA = 1024 * 1024L;

    /**
     * @return the maximum size in bytes for a document to be uploaded.<br/>
     * The "max_document_upload_size" preference contains the size in Mb.
     */
    private long computeMaxSize() {
        // The preference is stored in megabytes; the returned Integer is unboxed at the
        // multiplication below.
        final Integer maxMb = preferenceController.getInt("max_document_upload_size",
                                                          Preferences.MAX_DOCUMENT_UPLOAD_SIZE_DEFAULT);
        // Integer times long is computed as long, so large values do not overflow int; for
        // example, 10 Mb gives 10 * 1048576 = 10485760 bytes.
        return maxMb * BYTE_TO_MEGA;
    }

    /**
     * Immutable input bundle for convertAndRemoveAmisToA7Item, built through the Lombok builder.
     */
    @Value
    @Builder
    public static class Args {
        /**
         * Walked exactly once by the conversion loop.
         */
        Iterable<? extends AMI> iterable;
        /**
         * Mutated in place while documents are encoded, then handed back unchanged as the same
         * instance in Result.
         */
        Map<String, String> fileMap;
        /**
         * May be null; canSend then checks only the notSynced marker.
         */
        Rule rule;
        SynchroType synchroType;
        /**
         * Used only to tag rejected-document InOutEntries, either as the device id or as the
         * registrar id depending on destinationIsRegistrar.
         */
        String destinationId;
        boolean destinationIsRegistrar;
    }

    /**
     * Output bundle of the conversion: the accepted AMIs, their DTOs and the document content map.
     */
    @Value
    @Builder
    public static class Result {
        /**
         * Holds every AMI that passed the tami and marker checks, including non-AmiBase items that
         * produce no DTO here and AmiBases whose DTO was later rejected.
         */
        List<? extends AMI> filtered;
        /**
         * Ordered as produced by the recursion: each AmiBase precedes its qualifiers and AmiRefs.
         */
        List<? extends A7ItemDTO> dtos;
        Map<String, String> fileMap;
    }

    /**
     * Filters the iterable and expands each accepted AmiBase into DTOs. AMIs with a known-invalid
     * tami are deleted from the local store as a side effect. Accepted AMIs get a sent-to-server
     * date. Out-of-memory while encoding a document aborts the whole conversion with
     * AndamanOutOfMemoryException.
     */
    public Result convertAndRemoveAmisToA7Item(final Args args) throws AndamanSQLException,
            IOException, AndamanOutOfMemoryException {
        final List<AMI> filtered = new ArrayList<>();
        Iterable<? extends AMI> iterable = args.getIterable();
        Map<String, String> fileMap = args.getFileMap();
        Rule rule = args.getRule();

        // Set the DTOs to be sent to server
        final List<A7ItemDTO> dtos = new ArrayList<>();
        // Shared by all recursive calls for the whole batch, so an AmiBase reached several times,
        // whether as a top-level item or through AmiRefs, yields only one DTO and reference cycles
        // terminate.
        final Set<String> amiBaseUuids = new HashSet<>();
        // The Realm is closed when this block exits, including when an exception propagates out of
        // the recursion.
        try (final Realm realm = Realm.getDefaultInstance()) {
            // local is false, so shouldSkipAmi performs the full document checks and encoding for
            // this conversion.
            final DocumentFilter filter = DocumentFilter.builder()
                    .context(MainApplication.getInstance().getApplicationContext())
                    .destinationId(args.getDestinationId())
                    .destinationIsRegistrar(args.isDestinationIsRegistrar())
                    .maxFileUpload(computeMaxSize())
                    .realm(realm)
                    .synchroType(args.getSynchroType())
                    .local(false)
                    .build();
            for (final AMI ami : iterable) {
                // A null result splits into two cases below: a tami id known to be invalid, or one
                // that is simply not found.
                final AbstractTami tami = amiDictController.abstractTamiByAmi(ami);
                if (tami == null) {
                    // Known-invalid items are deleted according to their concrete type and never
                    // reach filtered; an AMI of none of the three types is skipped without being
                    // deleted.
                    if (amiDictController.isKnownInvalidTami(ami)) {
                        final InconsistentDataException exception = new InconsistentDataException(String.format(
                                "Tami was not found for ID '%s'. This Ami will not be sent. It is also known as "
                                        + "invalid Tami ID, so it will be deleted from local DB. Ami : '%s'",
                                ami.getTamiId(), ami));
                        logger.logWarning(exception, getClass());
                        if (ami instanceof AmiBase) {
                            amiBaseController.delete((AmiBase) ami);
                        } else if (ami instanceof Qualifier) {
                            qualifierController.delete((Qualifier) ami);
                        } else if (ami instanceof AmiRef) {
                            amiRefController.delete((AmiRef) ami);
                        }
                        continue;
                    } else {
                        // An unknown missing tami does not block sending, and marker checks are
                        // skipped because there is no tami to inspect.
                        final InconsistentDataException exception = new InconsistentDataException(String.format(
                                "Tami was not found for %s. This Ami will still be sent.", ami));
                        logger.logWarning(exception, getClass());
                    }
                } else {
                    // Marker
                    // - Get latest version of Tami to check its markers
                    final AbstractTami latestTami = amiDictController.abstractTamiById(tami.getId());
                    if (latestTami == null) {
                        final InconsistentDataException exception =
                                new InconsistentDataException("Could not find tami for id " + tami.getId());
                        logger.logError(exception, getClass());
                    }
                    final AbstractTami markerTami = latestTami == null ? tami : latestTami;
                    final boolean canSend = canSend(rule, markerTami);
                    if (!canSend) {
                        continue;
                    }
                    // End marker
                }
                // The AMI is stamped as sent before its DTOs are built, so it keeps the stamp even
                // if the DTO check later rejects it.
                filtered.add(ami);
                ami.setSentToServer(new Date());

                // Only AmiBases produce DTOs at this level; qualifiers and AmiRefs are reached
                // only through the AmiBase that owns them.
                if (ami instanceof AmiBase) {
                    final AmiBase amiBase = (AmiBase) ami;
                    addAmiBaseToA7ItemsList(filter, realm, dtos, amiBaseUuids, fileMap, amiBase, tami, rule);
                }
            }
        }

        return Result.builder().dtos(dtos).fileMap(fileMap).filtered(filtered).build();
    }

    /**
     * By default, returns {@code true}. But the returned value is dependent of whether there are markers on the tami.
     */
    private boolean canSend(final Rule rule, final AbstractTami tami) {
        // marker.notSynced
        if (markerController.hasMarker(tami, "marker.notSynced")) {
            return false;
        }
        if (rule != null) {
            if (markerController.hasMarker(tami, "marker.deviceSyncOnly")) {
                return false;
            }
            if (markerController.hasMarker(tami, "marker.specifiedSyncOnly") &&
                    RuleSelectionType.ALL.equals(rule.getContentFilterTypeEnum())) {
                return false;
            }
        }
        // end marker

        return true;
    }

    /**
     * Adds the DTO for one AmiBase, then recurses into its qualifiers and AmiRefs. A null AmiBase,
     * an already visited uuid, a missing class type, a blocking marker or a skipped document each
     * ends the call without adding anything. The tami argument is used for DTO creation, while
     * markers are read from the tami looked up by the AmiBase's own tami id.
     */
    public void addAmiBaseToA7ItemsList(final DocumentFilter filter, final Realm realm, final List<A7ItemDTO> dtos,
            final Set<String> amiBaseUuids, final Map<String, String> fileMap, final AmiBase amiBase,
            final AbstractTami tami, final Rule rule)
            throws AndamanSQLException, IOException, AndamanOutOfMemoryException {
        if (amiBase == null) {
            return;
        }
        // Set.add returns false for a uuid already present, so a repeated visit returns before any
        // work is done.
        if (!amiBaseUuids.add(amiBase.getUuid())) {
            return; // Already added ; avoids infinite loops
        }

        // Reloads the entity so that the fields read below reflect the stored state.
        amiBaseController.refresh(amiBase);

        // Without a class type the DTO kind cannot be chosen, so the item is logged and dropped.
        // Its uuid is already in the set, so later encounters are ignored too.
        if (amiBase.getClassTypeRaw() == null) {
            logger.logError(new IllegalFlowException("Got an AmiBase without type ! uuid = " + amiBase.getUuid() +
                    ", tamiId = " + amiBase.getTamiId() + ", tami version = " + amiBase.getTamiVersion() +
                    ", original parent = " + amiBase.getOriginalParent() + ", invalidation date = " +
                    amiBase.getInvalidationDate() + ", multi id = " + amiBase.getMultiId() + ", sent to server = " +
                    amiBase.getSentToServer()), getClass());
            return;
        }
        // AMISET class types map to the AMISET item type; every other class type is sent as a
        // plain AMI.
        final A7ItemType a7ItemType = amiBase.getClassType() == AmiBaseType.AMISET ? A7ItemType.AMISET :
                A7ItemType.AMI;

        // A missing creation date is filled in and persisted before the DTO is created from the
        // entity.
        if (amiBase.getCreationDate() == null) {
            fixCreationDateIfNull(amiBase);
            amiBaseController.update(amiBase);
        }

        final AbstractTami amiBaseTami = amiDictController.abstractTamiById(amiBase.getTamiId());

        // When this check fails, none of the AmiBase's qualifiers or AmiRefs are visited either.
        if (canSend(rule, amiBaseTami) && !shouldSkipAmi(filter, fileMap, amiBase)) {
            final A7ItemDTO dto = a7ItemDtoController.createUnManagedDTO(realm, a7ItemType, tami, amiBase);
            try {
                // A failed check throws AndamanException, which jumps to the catch below before
                // the DTO is added to the list.
                a7ItemDtoController.checkA7ItemDtoForUpload(realm, dto);
                // Copies the registrar creator id that the DTO resolved back onto the entity,
                // persisting it only when the entity had none.
                if (amiBase.getRegistrarCreatorId() == null && dto.getCreatorRegistrarId() != null) {
                    amiBase.setRegistrarCreatorId(dto.getCreatorRegistrarId());
                    amiBaseController.update(amiBase);
                }
                // Added before the children, so in the list the parent precedes its qualifiers and
                // references.
                dtos.add(dto);
                final CloseableIterable<? extends Qualifier> qualifiers = amiBaseController.getQualifiers(amiBase);
                if (qualifiers != null) {
                    // Try-with-resources closes the database iterator even if a qualifier throws.
                    try (CloseableIterator<? extends Qualifier> qIterator = qualifiers.closeableIterator()) {
                        while (qIterator.hasNext()) {
                            addQualifierToA7ItemsList(filter, realm, dtos, fileMap, qIterator.next(), rule);
                        }
                    }
                }
                final CloseableIterable<? extends AmiRef> amiRefs = amiBaseController.getAmiRefs(amiBase);
                if (amiRefs == null) {
                    // With no references there is nothing left to do, because reference handling
                    // is the last step.
                    return;
                }
                try (final CloseableIterator<? extends AmiRef> ariIterator = amiRefs.closeableIterator()) {
                    while (ariIterator.hasNext()) {
                        final AmiRef amiRef = ariIterator.next();
                        // May recurse back into addAmiBaseToA7ItemsList; the shared uuid set stops
                        // loops.
                        addAmiRefToA7ItemsList(filter, realm, dtos, amiBaseUuids, fileMap, amiRef, rule);
                    }
                }
            } catch (final AndamanException e) {
                logger.logError(String.format("A7ItemDTO of AmiBase is not in good shape. It won't be sent, neither"
                                + " its Qualifiers and AmiRefs. %s", dto),
                        e, getClass());
            }
        }
    }

    /**
     * Steps run in a fixed order: refresh, tami lookup, creation-date backfill, marker check,
     * handling of a missing tami, document check, then DTO creation and check. Because of this
     * order, the creation date is persisted even when the qualifier is later blocked or deleted.
     */
    private void addQualifierToA7ItemsList(final DocumentFilter filter, final Realm realm, final List<A7ItemDTO>
            dtos, final Map<String, String> fileMap, final Qualifier qualifier, final Rule rule)
            throws AndamanSQLException, IOException, AndamanOutOfMemoryException {
        if (qualifier == null) {
            return;
        }

        qualifierController.refresh(qualifier);

        final AbstractTami tami = amiDictController.abstractTamiByAmi(qualifier);

        if (qualifier.getCreationDate() == null) {
            fixCreationDateIfNull(qualifier);
            qualifierController.update(qualifier);
        }

        // Marker checks run before the null-tami handling, so a qualifier with a known-invalid
        // tami is only deleted if canSend allows it.
        if (!canSend(rule, tami)) {
            return;
        }

        if (tami == null) {
            if (amiDictController.isKnownInvalidTami(qualifier)) {
                final InconsistentDataException exception = new InconsistentDataException(String.format(
                        "Tami was not found for ID '%s'. This Ami will not be sent. It is also known as invalid "
                                + "Tami ID, so it will be deleted from local DB. Ami : '%s'",
                        qualifier.getTamiId(), qualifier));
                logger.logWarning(exception, getClass());
                qualifierController.delete(qualifier);
                return;
            } else {
                // The parent is fetched only to give context in the warning.
                final AMI parent = amiBaseController.getShallowAmiBase(qualifier);
                final InconsistentDataException exception = new InconsistentDataException(
                        String.format("Qualifier tami null for qualifier. It will still be sent. qualifier " +
                                        "tami: %s, qualifier: %s, parent: %s",
                                qualifier.getTamiId(), qualifier, parent));
                logger.logWarning(exception, getClass());
            }
        }

        // For document qualifiers this also loads the encoded file into fileMap.
        if (shouldSkipAmi(filter, fileMap, qualifier)) {
            return;
        }
        final A7ItemDTO dto =
                a7ItemDtoController.createUnManagedDTO(realm, A7ItemType.QUALIFIER, tami, qualifier);
        try {
            a7ItemDtoController.checkA7ItemDtoForUpload(realm, dto);
            // Copies the resolved registrar creator id onto the qualifier only when it was
            // missing.
            if (qualifier.getRegistrarCreatorId() == null && dto.getCreatorRegistrarId() != null) {
                qualifier.setRegistrarCreatorId(dto.getCreatorRegistrarId());
                qualifierController.update(qualifier);
            }
            dtos.add(dto);
        } catch (final AndamanException e) {
            logger.logError(String.format("A7ItemDTO of Qualifier is not in good shape. It won't be sent." +
                    " '%s'", dto), e, getClass());
        }
    }

    /**
     * Follows the same sequence as addQualifierToA7ItemsList. After its own DTO passes the check,
     * it also handles the AmiBase that the reference points to, either by expanding it fully or by
     * embedding a printable fallback value.
     */
    private void addAmiRefToA7ItemsList(final DocumentFilter filter, final Realm realm, final List<A7ItemDTO> dtos,
            final Set<String> amiBaseUuids, final Map<String, String> fileMap, final AmiRef amiRef, final Rule rule)
            throws AndamanSQLException, IOException, AndamanOutOfMemoryException {
        if (amiRef == null) {
            return;
        }

        amiRefController.refresh(amiRef);

        final AbstractTami tami = amiDictController.abstractTamiByAmi(amiRef);

        if (amiRef.getCreationDate() == null) {
            fixCreationDateIfNull(amiRef);
            amiRefController.update(amiRef);
        }

        if (!canSend(rule, tami)) {
            return;
        }

        if (tami == null) {
            // As with qualifiers, deletion happens only for references that passed canSend.
            if (amiDictController.isKnownInvalidTami(amiRef)) {
                final InconsistentDataException exception = new InconsistentDataException(String.format(
                        "Tami was not found for ID '%s'. This Ami will not be sent. It is also known as invalid "
                                + "Tami ID, so it will be deleted from local DB. Ami : '%s'",
                        amiRef.getTamiId(), amiRef));
                logger.logWarning(exception, getClass());
                amiRefController.delete(amiRef);
                return;
            } else {
                // The parent is fetched only to give context in the warning.
                final AMI parent = amiBaseController.getShallowAmiBase(amiRef);
                final InconsistentDataException exception = new InconsistentDataException(
                        String.format("AmiRef tami null for AmiRef. It will still be sent. AmiRef " +
                                        "tami: %s, AmiRef: %s, parent: %s",
                                amiRef.getTamiId(), amiRef, parent));
                logger.logWarning(exception, getClass());
            }
        }

        if (shouldSkipAmi(filter, fileMap, amiRef)) {
            return;
        }
        final A7ItemDTO dto = a7ItemDtoController.createUnManagedDTO(realm, A7ItemType.AMIREF, tami, amiRef);
        try {
            a7ItemDtoController.checkA7ItemDtoForUpload(realm, dto);
            if (amiRef.getRegistrarCreatorId() == null && dto.getCreatorRegistrarId() != null) {
                amiRef.setRegistrarCreatorId(dto.getCreatorRegistrarId());
                amiRefController.update(amiRef);
            }
            final AmiBase amiBase = amiRefController.getAmiBaseReferenced(amiRef);
            if (amiBase != null) {
                // Only a rule that selects a single AmiBase id pulls the referenced AmiBase and
                // its children into the upload. Otherwise the reference carries a printable
                // fallback value in place of the target.
                if (rule != null && rule.getContentFilterTypeEnum() == RuleSelectionType.SINGLE_AMIBASE_ID) {
                    addAmiBaseToA7ItemsList(filter, realm, dtos, amiBaseUuids, fileMap, amiBase, amiDictController
                            .abstractTamiByAmi(amiBase), rule);
                } else {
                    dto.setFallbackValue(amiController.getPrintableValueForFallBack(amiBase));
                }
                // The referenced AmiBase is stamped and persisted in both branches, even when the
                // recursive call skipped it as already visited or blocked.
                amiBase.setSentToServer(new Date());
                amiBaseController.update(amiBase);
            }
            // In the single-AmiBase case, the reference's DTO is added after the DTOs of the
            // target it pulled in.
            dtos.add(dto);
        } catch (final AndamanException e) {
            logger.logError(String.format("A7ItemDTO of AmiRef is not in good shape. It won't be sent." +
                    " %s", dto), e, getClass());
        }
    }

    /**
     * Set a value for creation date if it's null. It is safer the have a date than null
     *
     * @param ami ami
     */
    private void fixCreationDateIfNull(final AMI ami) {
        if (ami.getCreationDate() != null) {
            return;
        }

        // Takes safeMin over the modification, invalidation and device reception dates.
        final Date creationDate = NullUtils.safeMin(ami.getModificationDate(), ami.getInvalidationDate(),
                ami.getDeviceReceptionDate());
        // When safeMin gives null, the epoch Date(0) is used so that the field is never left null.
        ami.setCreationDate(creationDate == null ? new Date(0) : creationDate);
    }

    /**
     * Returns true if the given AMI is a document with a corrupted content on local device.
     *
     * @return true if there is a document with corrupted file, otherwise false.
     */
    private boolean shouldSkipAmi(final DocumentFilter filter, final Map<String, String> fileMap, final AMI ami)
            throws AndamanOutOfMemoryException, IOException {
        // Don't flag as pending for upload if we're generating a local file
        if (filter.isLocal()) {
            // Local file generation bypasses every document check, and the file map is not
            // touched.
            return false;
        }

        final AbstractTami abstractTami = amiDictController.abstractTamiByAmi(ami);
        // Non-document AMIs, and AMIs whose tami is unknown, are never skipped here.
        if (abstractTami == null || !AmiType.DOCUMENT.equals(abstractTami.getType())) {
            return false;
        }

        // The AMI value is the primary key of its FileEntry and also the key used in fileMap.
        final String fileEntryKey = ami.getValue();

        // A key already in the map was either supplied by the caller or encoded earlier in this
        // batch, so it is neither re-read nor re-encoded.
        if (fileMap.containsKey(fileEntryKey)) {
            // Maybe there aren't any FileEntry yet but will be after synchronizing documents created on this device
            return false;
        }

        final Realm realm = filter.getRealm();
        final FileEntry completeFileEntry = fileEntryController.queryForPrimaryKey(realm, fileEntryKey);

        // These skips create no rejected-document InOutEntry; only the failures caught below do.
        if (completeFileEntry == null || completeFileEntry.getTimeOutOnSend() > MAX_DOCUMENT_UPLOAD_RETRY) {
            // No file entry, or too many failed upload attempts
            return true;
        }
        if (fileMap.containsKey(fileEntryKey)) {
            return false;
        }

        // File.length returns 0 for a missing file, so a missing file passes the size check and
        // fails later when it is encoded.
        final File path = fileEntryController.getFile(filter.getContext(), completeFileEntry);
        try {
            //first check file size and add an error entry in InOutEntry if it's too big
            if (filter.getMaxFileUpload() < path.length()) {
                throw new SynchroException(String.format(Locale.US, "File is too big (%s bytes) for path %s",
                        path.length(), fileEntryController.getAbsolutePath(filter.getContext(), completeFileEntry)));
            }
            // Here we put an encoded String which might be very long in memory.
            try {
                // The encoded content is held in fileMap for the rest of the batch, so memory use
                // grows with every document encoded.
                fileMap.put(fileEntryKey, FilesUtils.encodeDocument(path));
                return false;
            } catch (final InconsistentDataException e) {
                // Rethrown with the file path; the multi-catch of the enclosing try handles it
                // like the other rejection causes.
                throw new InconsistentDataException(String.format("No content for path %s",
                        fileEntryController.getAbsolutePath(filter.getContext(), completeFileEntry)));
            }
        } catch (final OutOfMemoryError e) {
            // Memory state is logged and a collection requested, then the error is rethrown as a
            // checked exception that escapes every add method and ends the conversion.
            logger.logWarning("Could not base64 encode file content.", e, getClass());
            MemoryUtils.logNativeHeap(logger);
            MemoryUtils.logMemory(logger);
            System.gc();
            throw new AndamanOutOfMemoryException(e);
        } catch (SynchroException | FileNotFoundException | InconsistentDataException e) {
            // Every failure caught here makes the AMI skipped, whether or not the InOutEntry could
            // be written.
            createInOutEntryForErrorWithDocument(realm, filter.getSynchroType(), ami, completeFileEntry,
                    filter.getDestinationId(), filter.isDestinationIsRegistrar(), e);
            return true;
        }
    }

    /**
     * Per-conversion settings shared by every shouldSkipAmi call; realm is the instance opened by
     * the conversion and must stay open while the filter is used.
     */
    @Value
    @Builder
    public static class DocumentFilter {
        Context context;
        String destinationId;
        boolean destinationIsRegistrar;
        /**
         * Limit in bytes, compared against File.length.
         */
        long maxFileUpload;
        Realm realm;
        SynchroType synchroType;
        /**
         * When true, shouldSkipAmi returns false at once and no document checks run.
         */
        boolean local;
    }

    /**
     * Realm transaction that records a DOCUMENT_OUT_REJECTED InOutEntry for one document AMI. The
     * inOutEntry, identifier, additionalInfo and amiContainer controllers it calls come from
     * InOutEntryCreatorBase.
     */
    private static class InOutEntryCreatorTransaction extends InOutEntryCreatorBase implements RealmTransaction {

        private final AMI ami;
        private final String destinationId;
        private final String fileEntryKey;
        private final boolean destinationIsRegistrar;

        public InOutEntryCreatorTransaction(SynchroType synchroType, AMI ami, String destinationId,
                                            final String fileEntryKey, final boolean destinationIsRegistrar) {
            super(synchroType);
            this.ami = ami;
            this.destinationId = destinationId;
            this.fileEntryKey = fileEntryKey;
            this.destinationIsRegistrar = destinationIsRegistrar;
        }

        @Override
        public void executeCreate(Realm realm) throws SQLException {
            InOutEntry inoutEntry = inOutEntryController.createManagedObject(realm, InOutEntryType.DOCUMENT_OUT_REJECTED);

            // The user id is written unless the destination is a registrar with a null id. A
            // registrar destination uses its own id, while a device destination records the
            // current registrar's id.
            if (!destinationIsRegistrar || destinationId != null) {
                final String andamanUserId = destinationIsRegistrar ? destinationId : identifierController
                        .getCurrentRegistrarId();
                additionalInfoController.addAdditionalInfoToInOutEntry(realm, inoutEntry,
                        AdditionalInfoKey.ANDAMAN_USER_ID, andamanUserId);
            }

            AmiContainer amiContainer = amiContainerController.getByAmi(ami);
            // The container id is added only when the AMI belongs to a container.
            if (amiContainer != null) {
                additionalInfoController.addAdditionalInfoToInOutEntry(realm, inoutEntry,
                        AdditionalInfoKey.AMI_CONTAINER_ID, amiContainer.getUuid());
            }
            // For device destinations, destinationId is also stored as the device id, so those
            // entries carry both a user id and a device id.
            if (!destinationIsRegistrar) {
                additionalInfoController.addAdditionalInfoToInOutEntry(realm, inoutEntry,
                        AdditionalInfoKey.DEVICE_ID, destinationId);
            }
            additionalInfoController.addAdditionalInfoToInOutEntry(realm, inoutEntry,
                    AdditionalInfoKey.FILE_ENTRY_ID, fileEntryKey);
        }
    }

    private void createInOutEntryForErrorWithDocument(final Realm realm, final SynchroType synchroType, final AMI ami,
                                                      final FileEntry fileEntry, final String destinationId,
                                                      final boolean destinationIsRegistrar,
                                                      final Throwable exception) {
        // Only full synchros record rejections; for other types the document is still skipped, but
        // nothing is written.
        if (!SynchroType.FULL.equals(synchroType)) return;
        try {
            // fileEntry is non-null here because shouldSkipAmi returns before reaching the
            // encoding step when no FileEntry exists.
            final String fileEntryKey = fileEntry.getPrimaryKey();
            final InOutEntryCreatorTransaction transactionToCreateInOutEntry = new InOutEntryCreatorTransaction(
                    synchroType, ami, destinationId, fileEntryKey, destinationIsRegistrar);
            RealmUtils.executeTransaction(realm, transactionToCreateInOutEntry);
        } catch (AndamanSQLException e) {
            // The failure is logged and not rethrown, so the calling skip decision is not
            // affected.
            logger.logError("Could not create an InOutEntry", e, getClass());
        }
    }

    /**
     * Returns true if the given amiContainer has AmiContainerMappingEntries found for the given date.
     *
     * @param amiContainer          the given amiContainer
     * @param timeOfLastSucceedSend the given date
     */
    public boolean hasNewMappingEntries(AmiContainer amiContainer, Date timeOfLastSucceedSend) {
        // A null container is treated as having no new entries.
        if (amiContainer == null) {
            return false;
        }
        boolean newAmiContainerMappingEntryExists;
        // Opens its own Realm, independent of any conversion, and closes it before returning.
        try (Realm realm = Realm.getDefaultInstance()) {
            // The result is true when the controller returns a non-empty list of mapping entries
            // for the container and the given date.
            newAmiContainerMappingEntryExists = !amiContainerMappingEntryController
                    .getAmiContainerMappingForAmiContainer(realm, timeOfLastSucceedSend, amiContainer).isEmpty();
        }

        return newAmiContainerMappingEntryExists;
    }
}
