/*
 * Builds, checks, stores and migrates A7ItemDTO records, each describing one AMI set, AMI, AMI ref
 * or qualifier by type, key, value, version and parent id. The createUnManagedDTO overloads turn a
 * container, mapping entry, AmiBase or AmiBase child into an unmanaged A7ItemDTOSynchronized, and
 * save copies either DTO form into Realm together with its namespaces through
 * AmiNamespaceController. Records going up or coming down pass checkA7ItemDtoForUpload or
 * checkA7ItemDtoForDownload, which reject incomplete records with SynchroException and then try to
 * fill in a missing registrar creator id. Older records are rewritten by the migrate methods: keys
 * and versions are changed in place, children of medication statements are moved to new parents,
 * and migrateBeforeAddingToQueue can expand one record into several, each pushed to a
 * caller-supplied A7ItemDTOAdder. All state lives in the injected controllers and the Realm passed
 * to each call.
 */
package com.mirovan.android.library.datamodel.controllers;

import android.util.JsonWriter;

import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.QualifierController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.datamodel.classes.database.A7ItemDTOImpl;
import com.mirovan.android.library.datamodel.classes.serialized.A7ItemDTOSynchronized;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.exceptions.InconsistentDataException;
import com.mirovan.android.library.datamodel.interfaces.A7ItemDTO;
import com.mirovan.android.library.datamodel.interfaces.AbstractAmiBaseChild;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.android.library.datamodel.interfaces.AmiContainerMappingEntry;
import com.mirovan.android.library.datamodel.interfaces.AmiRef;
import com.mirovan.android.library.datamodel.interfaces.Device;
import com.mirovan.android.library.datamodel.interfaces.Qualifier;
import com.mirovan.android.library.datamodel.interfaces.Registrar;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.Tami;
import com.mirovan.android.library.datamodel.mapper.A7ItemDTOMapper;
import com.mirovan.android.library.network.enums.A7ItemType;
import com.mirovan.android.library.network.exceptions.SynchroException;
import com.mirovan.utils.NullUtils;
import com.fasterxml.jackson.core.type.TypeReference;

import dagger.Lazy;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * One instance per injection graph, so every caller shares the same injected collaborators. Those
 * wrapped in Lazy are resolved only when get() is first called on them.
 */
@Singleton
public class A7ItemDTOController extends PrimaryIdentifiedEntityController<A7ItemDTO> {

    public static final String AMISET_TYPE = "AMISET";
    public static final String AMI_TYPE = "AMI";

    /**
     * Joins key and value in getNamespaceEntry and in the mapping-entry overload of
     * createUnManagedDTO; namespaceSplitter below splits on the same character.
     */
    private static final String NAMESPACE_SEPARATOR = ":";
    /**
     * LITERAL keeps the colon from being read as regex syntax. Pattern.split drops trailing empty
     * strings, so "domain:" gives one element and "a:b:c" gives three, of which
     * getNamespaceFieldAtIndex only reads the first two.
     */
    private static final Pattern namespaceSplitter = Pattern.compile(":", Pattern.LITERAL);

    @Inject protected A7ItemDTOMapper a7ItemDTOMapper;
    /**
     * Same Logger type that the constructor hands to the superclass; the methods of this class log
     * through this field.
     */
    @Inject protected Logger logger;
    /**
     * Fully qualified to select the class from the com.mirovan.android.datamodel.controllers
     * package. It is used only when a backup helper is built.
     */
    @Inject protected Lazy<com.mirovan.android.datamodel.controllers.AmiContainerController> amiContainerController;
    @Inject protected Lazy<AmiContainerCacheController> amiContainerCacheController;
    @Inject protected FileEntryController fileEntryController;
    @Inject protected com.mirovan.android.datamodel.controllers.AmiRefController amiRefController;
    @Inject protected Lazy<AmiBaseController> amiBaseController;
    @Inject protected Lazy<DeviceController> deviceController;
    @Inject protected Lazy<RegistrarController> registrarController;
    @Inject protected QualifierController qualifierController;
    @Inject protected AmiNamespaceController amiNamespaceController;
    @Inject protected AmiContainerMappingEntryController amiContainerMappingEntryController;
    @Inject protected AmiDictController amiDictController;

    @Inject
    public A7ItemDTOController(Logger logger) {
        super(logger);
    }

    /**
     * Every query in this class starts here, so stored rows are always A7ItemDTOImpl. deleteById
     * relies on this when it casts each result.
     */
    @Override
    public RealmQuery<? extends A7ItemDTO> queryFor(Realm realm) {
        return realm.where(A7ItemDTOImpl.class);
    }

    /**
     * Callback that receives each record produced by migrateBeforeAddingToQueue, in the order they
     * are produced. That method ignores the boolean result, but a SynchroException thrown here
     * stops the expansion part way.
     */
    public interface A7ItemDTOAdder {
        /**
         * Add the DTO to its list
         *
         * @param dto the DTO to be added
         */
        boolean addItemToList(A7ItemDTO dto) throws SynchroException;
    }

    /**
     * Takes NullUtils.safeMax over the creation, modification, invalidation and device reception
     * dates. compare calls compareTo on this result, so items are ranked by their most recent
     * recorded event.
     */
    public Date getLastDate(A7ItemDTO dto) {
        return NullUtils.safeMax(dto.getCreationDate(), dto.getModificationDate(), dto.getInvalidationDate(), dto.getDeviceReceptionDate());
    }

    /**
     * Only acts when the creation date is null. It then takes the earliest of the other three
     * dates. If that gives null, it falls back to new Date(0), the Unix epoch. Download calls this
     * before basicA7ItemDtoCheck, so such records pass its creation-date check.
     */
    public void fixCreationDateIfNull(A7ItemDTO a7ItemDTO) {
        if (a7ItemDTO.getCreationDate() == null) {
            Date value = NullUtils.safeMin(a7ItemDTO.getModificationDate(), a7ItemDTO.getInvalidationDate(), a7ItemDTO.getDeviceReceptionDate());
            a7ItemDTO.setCreationDate(value != null ? value : new Date(0));
        }
    }

    /**
     * A null other returns -1, so the current item sorts first. Otherwise the result has the sign
     * of currentLast.compareTo(otherLast). For example, a current item last touched at 10:00
     * against another at 09:00 gives a positive value.
     */
    public int compare(A7ItemDTO current, A7ItemDTO other) {
        if (other == null) {
            return -1;
        }

        Date otherLastDate = getLastDate(other);
        Date currentLastDate = getLastDate(current);

        return currentLastDate.compareTo(otherLastDate);
    }

    /**
     * Part before the first colon of a namespace entry's value, for example "domain" from
     * "domain:42".
     */
    public String getNamespaceKey(A7ItemDTO a7ItemDTO) {
        return getNamespaceFieldAtIndex(a7ItemDTO, 0);
    }

    /**
     * Part after the first colon, for example "42" from "domain:42". It is null when the value has
     * no colon.
     */
    public String getNamespaceValue(A7ItemDTO a7ItemDTO) {
        return getNamespaceFieldAtIndex(a7ItemDTO, 1);
    }

    /**
     * Returns null unless the DTO is an AMI whose key is ami.namespaceEntry and whose value is
     * non-null. The value is split on the colon and the requested part is returned if it exists.
     */
    public String getNamespaceFieldAtIndex(A7ItemDTO a7ItemDTO, int index) {
        String result = null;
        String namespace = a7ItemDTO.getValue();

        if (namespace != null && isNamespaceEntry(a7ItemDTO)) {
            String[] splits = namespaceSplitter.split(namespace);

            // Guards the array access. With "domain" alone, splits has length 1, so index 1 fails
            // the test and null is returned.
            if (splits.length >= index + 1) {
                result = splits[index];
            }
        }

        return result;
    }

    /**
     * Only AMI and AMISET records yield an entry, built as sourceDomain + ":" + parentId. For
     * example, domain "d" and parent "p" give "d:p". Any other type is logged as an
     * InconsistentDataException and the empty string is returned instead of throwing.
     * String.format writes a null field as the text "null".
     */
    public String getNamespaceEntry(A7ItemDTO a7ItemDTO) {
        String result = "";

        if (isAmi(a7ItemDTO) || isAmiSet(a7ItemDTO)) {
            result = String.format("%s%s%s", a7ItemDTO.getSourceDomain(), NAMESPACE_SEPARATOR, a7ItemDTO.getParentId());
        } else {
            logger.logError(new InconsistentDataException(String.format("%s doesn't carry a namespace entry", a7ItemDTO.getType())), getClass());
        }

        return result;
    }

    public boolean isAmiSet(A7ItemDTO a7ItemDTO) {
        return isType(a7ItemDTO, A7ItemType.AMISET);
    }

    public boolean isAmi(A7ItemDTO a7ItemDTO) {
        return isType(a7ItemDTO, A7ItemType.AMI);
    }

    public boolean isQualifier(A7ItemDTO a7ItemDTO) {
        return isType(a7ItemDTO, A7ItemType.QUALIFIER);
    }

    public boolean isAmiRef(A7ItemDTO a7ItemDTO) {
        return isType(a7ItemDTO, A7ItemType.AMIREF);
    }

    /**
     * Compares the enum's toString with the stored type ignoring case, so "ami" and "AMI" both
     * match. A null stored type never matches because equalsIgnoreCase(null) is false.
     */
    private boolean isType(A7ItemDTO a7ItemDTO, A7ItemType type) {
        return type.toString().equalsIgnoreCase(a7ItemDTO.getType());
    }

    /**
     * An AMISET whose key is amiSet.ehr. fixRegistrarCreatorIfKnown leaves such records alone.
     */
    public boolean isEhr(A7ItemDTO a7ItemDTO) {
        return isAmiSet(a7ItemDTO) && isKey(a7ItemDTO, "amiSet.ehr");
    }

    /**
     * Only these AMI records are read by getNamespaceFieldAtIndex.
     */
    public boolean isNamespaceEntry(A7ItemDTO a7ItemDTO) {
        return isAmi(a7ItemDTO) && isKey(a7ItemDTO, "ami.namespaceEntry");
    }

    public boolean isNamespaceValue(A7ItemDTO a7ItemDTO) {
        return isQualifier(a7ItemDTO) && isKey(a7ItemDTO, "qualifier.namespaceValue");
    }

    /**
     * Null or empty keys never match; otherwise the comparison ignores case.
     */
    private boolean isKey(A7ItemDTO a7ItemDTO, String key) {
        String a7ItemKey = a7ItemDTO.getKey();
        return !NullUtils.isStringEmpty(a7ItemKey) && a7ItemKey.equalsIgnoreCase(key);
    }

    /**
     * A null counter is treated as 0, so the first call stores 1. deleteForReplayGreaterThan later
     * removes rows by this counter.
     */
    public void incrementReplayCounter(A7ItemDTO a7ItemDTO) {
        Integer currentValue = a7ItemDTO.getReplayCounter();

        if (currentValue == null) {
            currentValue = 0;
        }

        a7ItemDTO.setReplayCounter(currentValue + 1);
    }

    public long countAll(Realm realm) {
        return queryFor(realm).count();
    }

    /**
     * A null id is ignored. The namespaces of each matching row are deleted while the row is still
     * valid, because a Realm object can no longer be read once it has been deleted. The rows are
     * deleted after that. Like every Realm delete, this must run inside a write transaction.
     */
    public void deleteById(Realm realm, String a7ItemDTOId) {
        if (a7ItemDTOId != null) {
            RealmResults<? extends A7ItemDTO> result = queryFor(realm).equalTo("id", a7ItemDTOId).findAll();

            for (A7ItemDTO impl : result) {
                ((A7ItemDTOImpl) impl).getNamespaces().deleteAllFromRealm();
            }

            result.deleteAllFromRealm();
        }
    }

    /**
     * The comparison is strict: with value 3, rows at 3 stay and rows at 4 or more are deleted.
     */
    public void deleteForReplayGreaterThan(Realm realm, int value) {
        queryFor(realm).greaterThan("replayCounter", value).findAll().deleteAllFromRealm();
    }

    /**
     * Unlike the download path, a missing creation date is not filled in here, so such a record
     * fails basicA7ItemDtoCheck.
     */
    public void checkA7ItemDtoForUpload(Realm realm, A7ItemDTO a7ItemDTO) throws SynchroException {
        basicA7ItemDtoCheck(realm, a7ItemDTO);
        fixRegistrarCreatorIfKnown(realm, a7ItemDTO);
    }

    /**
     * The creation date is filled first so that records lacking only that date still pass the
     * basic check. A failure in the registrar fix is only logged; it never reaches the caller.
     */
    public void checkA7ItemDtoForDownload(Realm realm, A7ItemDTO a7ItemDTO) throws SynchroException {
        fixCreationDateIfNull(a7ItemDTO);
        basicA7ItemDtoCheck(realm, a7ItemDTO);
        fixRegistrarCreatorIfKnown(realm, a7ItemDTO);
    }

    /**
     * Must run inside a Realm write transaction. Impl instances are copied as they are;
     * synchronized ones are first mapped to an Impl. Any other implementation is skipped without
     * notice. Namespaces are attached to the managed copy that copyToRealmOrUpdate returns, but
     * are read from the original member. A null iterable is passed through NullUtils.safeLoop.
     */
    public void save(Realm realm, Iterable<? extends A7ItemDTO> items) {
        for (A7ItemDTO member : NullUtils.safeLoop(items)) {
            if (member instanceof A7ItemDTOImpl) {
                A7ItemDTOImpl impl = realm.copyToRealmOrUpdate((A7ItemDTOImpl) member);
                amiNamespaceController.save(impl, member.getNamespaces());
            } else if (member instanceof A7ItemDTOSynchronized) {
                A7ItemDTOImpl asDto = realm.copyToRealmOrUpdate(toImpl(member));
                amiNamespaceController.save(asDto, member.getNamespaces());
            }
        }
    }

    /**
     * Requires the parent's shallow AmiContainer; without it a NullPointerException with an
     * explanatory message is thrown. The container's uuid becomes the parent id. multiId,
     * originalParent, creator, registrar and all dates come from the AmiBase. When tami is null,
     * the AmiBase's own tami id and version are used instead. Namespaces are added before the
     * unmanaged result is returned.
     */
    public A7ItemDTO createUnManagedDTO(Realm realm, A7ItemType type, AbstractTami tami, AmiBase parent) {
        AmiContainer amiContainer = amiBaseController.get().getShallowAmiContainer(parent);

        if (amiContainer == null) {
            throw new NullPointerException(String.format("Could not create A7ItemDTO for AmiBase '%s' because its AmiBase (parent) has not been refreshed.", parent));
        }

        A7ItemDTOSynchronized result;

        if (tami == null) {
            result = createUnManagedDTO(
                    parent.getUuid(), type, parent.getTamiId(), parent.getTamiVersion(), parent.getValue(),
                    parent.getMultiId(), null, amiContainer.getUuid(), parent.getOriginalParent(), parent.getCreatorId(), parent.getRegistrarCreatorId(),
                    parent.getCreationDate(), parent.getModificatorId(), parent.getModificationDate(), parent.getInvalidatorId(),
                    parent.getInvalidationDate(), parent.getDeviceReceptionDate()
            );
        } else {
            result = createUnManagedDTO(
                    parent.getUuid(), type, tami, parent.getValue(),
                    parent.getMultiId(), null, amiContainer.getUuid(), parent.getOriginalParent(), parent.getCreatorId(), parent.getRegistrarCreatorId(),
                    parent.getCreationDate(), parent.getModificatorId(), parent.getModificationDate(), parent.getInvalidatorId(),
                    parent.getInvalidationDate(), parent.getDeviceReceptionDate()
            );
        }

        amiNamespaceController.addNamespacesToA7ItemDTO(realm, parent, result);

        return result;
    }

    /**
     * The owning AmiBase must resolve; its uuid becomes the parent id. Only an AmiRef child
     * supplies a default value, which ends up as fallbackValue. multiId and originalParent are
     * always null for children. As above, a null tami falls back to the child's own tami id and
     * version, and namespaces are added at the end.
     */
    public A7ItemDTO createUnManagedDTO(Realm realm, A7ItemType type, AbstractTami tami, AbstractAmiBaseChild child) {
        AmiBase amiBase = amiBaseController.get().getShallowAmiBase(child);

        if (amiBase == null) {
            throw new NullPointerException(String.format("Could not create A7ItemDTO for AmiBaseChild '%s' because its AmiBase (parent) has not been refreshed.", child));
        }

        String defaultValue = child instanceof AmiRef ? ((AmiRef) child).getDefaultValue() : null;
        A7ItemDTOSynchronized result;

        if (tami == null) {
            result = createUnManagedDTO(
                    child.getUuid(), type, child.getTamiId(), child.getTamiVersion(), child.getValue(),
                    null, defaultValue, amiBase.getUuid(), null, child.getCreatorId(),
                    child.getRegistrarCreatorId(), child.getCreationDate(), child.getModificatorId(), child.getModificationDate(), child.getInvalidatorId(),
                    child.getInvalidationDate(), child.getDeviceReceptionDate()
            );
        } else {
            result = createUnManagedDTO(
                    child.getUuid(), type, tami, child.getValue(),
                    null, defaultValue, amiBase.getUuid(), null, child.getCreatorId(),
                    child.getRegistrarCreatorId(), child.getCreationDate(), child.getModificatorId(), child.getModificationDate(), child.getInvalidatorId(),
                    child.getInvalidationDate(), child.getDeviceReceptionDate()
            );
        }

        amiNamespaceController.addNamespacesToA7ItemDTO(realm, child, result);

        return result;
    }

    /**
     * The container uuid serves as both the id and the multiId, while value, parent id, registrar
     * creator and device reception date stay null. tami must not be null, because its id and
     * version are read. No namespaces are added here.
     */
    public A7ItemDTO createUnManagedDTO(A7ItemType type, AbstractTami tami, AmiContainer amiContainer) {
        return createUnManagedDTO(
                amiContainer.getUuid(), type, tami, null, amiContainer.getUuid(), null,
                null, null, amiContainer.getCreatorId(), null, amiContainer.getCreationDate(),
                amiContainer.getModificatorId(), amiContainer.getModificationDate(), amiContainer.getInvalidatorId(),
                amiContainer.getInvalidationDate(), null
        );
    }

    /**
     * The value is the entry's key and value joined by a colon, for example key "d" and value "42"
     * give "d:42". getNamespaceKey and getNamespaceValue split that back apart. The record hangs
     * under amiSetId with a null multiId and a null registrar creator.
     */
    public A7ItemDTO createUnManagedDTO(A7ItemType type, AbstractTami tami, AmiContainerMappingEntry entry, String amiSetId) {
        String value = String.format("%s%s%s", entry.getKey(), NAMESPACE_SEPARATOR, entry.getValue());

        return createUnManagedDTO(
                entry.getUuid(), type, tami, value, null, null,
                amiSetId, null, entry.getCreatorId(), null, entry.getCreationDate(),
                entry.getModificatorId(), entry.getModificationDate(), entry.getInvalidatorId(),
                entry.getInvalidationDate(), null
        );
    }

    /**
     * Reads the key and version from tami, which must therefore be non-null, then delegates to the
     * field-by-field builder.
     */
    private A7ItemDTOSynchronized createUnManagedDTO(
            String id, A7ItemType type, AbstractTami tami, String value,
            String mutiId, String defaultValue, String parentId, String originalParent, String creatorDeviceId,
            String creatorRegistrar, Date creationDate, String modificatorDeviceId, Date modificationDate,
            String invalidatorDeviceId, Date invalidationDate, Date deviceReceptionDate
    ) {
        return createUnManagedDTO(
                id, type, tami.getId(), tami.getVersion(), value, mutiId, defaultValue, parentId, originalParent, creatorDeviceId,
                creatorRegistrar, creationDate, modificatorDeviceId, modificationDate, invalidatorDeviceId,
                invalidationDate, deviceReceptionDate
        );
    }

    /**
     * The tami id becomes the key, defaultValue is stored as fallbackValue, and the type is stored
     * by enum name. Namespaces and replay counter are not set here.
     */
    private A7ItemDTOSynchronized createUnManagedDTO(
            String id, A7ItemType type, String tamiId, Integer version, String value,
            String mutiId, String defaultValue, String parentId, String originalParent, String creatorDeviceId,
            String creatorRegistrar, Date creationDate, String modificatorDeviceId, Date modificationDate,
            String invalidatorDeviceId, Date invalidationDate, Date deviceReceptionDate
    ) {
        A7ItemDTOSynchronized result = new A7ItemDTOSynchronized();

        result.setId(id);
        result.setType(type.name());
        result.setKey(tamiId);
        result.setVersion(version);
        result.setValue(value);
        result.setFallbackValue(defaultValue);
        result.setMultiId(mutiId);
        result.setParentId(parentId);
        result.setOriginalParentId(originalParent);
        result.setCreatorDeviceId(creatorDeviceId);
        result.setCreatorRegistrarId(creatorRegistrar);
        result.setCreationDate(creationDate);
        result.setModificatorDeviceId(modificatorDeviceId);
        result.setModificationDate(modificationDate);
        result.setInvalidatorDeviceId(invalidatorDeviceId);
        result.setInvalidationDate(invalidationDate);
        result.setDeviceReceptionDate(deviceReceptionDate);

        return result;
    }

    /**
     * The first element is an AMISET for the container, keyed from the amiSet.ehr tami. It is
     * followed by one AMI per mapping entry, each with the AMISET's id, which is the container
     * uuid, as its parent. Iterating over a snapshot keeps the loop stable even if the live
     * results change meanwhile.
     */
    public List<A7ItemDTO> getNamespaceA7ItemDTOs(Realm realm, AmiContainer container) {
        List<A7ItemDTO> a7ItemDTOS = new ArrayList<>();
        Tami amiSetTami = amiDictController.tamiById("amiSet.ehr");

        A7ItemDTO amiSet = createUnManagedDTO(A7ItemType.AMISET, amiSetTami, container);
        a7ItemDTOS.add(amiSet);

        Tami amiTami = amiDictController.tamiById("ami.namespaceEntry");

        for (AmiContainerMappingEntry entry : NullUtils.safeLoop(amiContainerMappingEntryController.getMappingEntries(realm,container).createSnapshot())) {
            a7ItemDTOS.add(createUnManagedDTO(A7ItemType.AMI, amiTami, entry, amiSet.getId()));
        }

        return a7ItemDTOS;
    }

    /**
     * null in gives null out. Impl rows are converted through the mapper, synchronized ones are
     * kept as the same instances, and any other implementation is dropped. Input order is
     * preserved.
     */
    public List<? extends A7ItemDTO> forSynchronization(List<? extends A7ItemDTO> a7ItemDTOS) {
        if (a7ItemDTOS == null) {
            return null;
        } else {
            List<A7ItemDTO> result = new ArrayList<>();

            for (A7ItemDTO a7ItemDTO : a7ItemDTOS) {
                if (a7ItemDTO instanceof A7ItemDTOImpl) {
                    result.add(toSync(a7ItemDTO));
                } else if (a7ItemDTO instanceof A7ItemDTOSynchronized) {
                    result.add((A7ItemDTOSynchronized) a7ItemDTO);
                }
            }

            return result;
        }
    }

    private A7ItemDTOImpl toImpl(A7ItemDTO a7ItemDTO) {
        return a7ItemDTOMapper.toImpl(a7ItemDTO);
    }

    private A7ItemDTOSynchronized toSync(A7ItemDTO a7ItemDTO) {
        return a7ItemDTOMapper.toSynchronized(a7ItemDTO);
    }

    /**
     * A new helper is built for each call, bound to the given Realm; the output format belongs to
     * A7ItemDtoBackupHelper.
     */
    public void writeA7ItemToJson(Realm realm, List<A7ItemDTO> a7ItemDTOS, JsonWriter writer) throws IOException {
        getA7ItemDtoBackupHelper(realm).writeA7ItemToJson(a7ItemDTOS, writer);
    }

    /**
     * Subclassing TypeReference keeps the generic type List<A7ItemDTOSynchronized> available at
     * runtime, so Jackson can deserialize a JSON array into that element type.
     */
    public static class A7ItemDTOSynchroListTypeReference extends TypeReference<List<A7ItemDTOSynchronized>> {
    }

    /**
     * Reading is delegated like writing; SynchroException and IOException from the helper reach
     * the caller.
     */
    public void readA7ItemDtoFromJson(Realm realm, File file) throws IOException, SynchroException {
        getA7ItemDtoBackupHelper(realm).readA7ItemDtoFromJson(file);
    }

    /**
     * Resolves both Lazy container controllers, so the first backup call is where they are created
     * if they have not been yet.
     */
    private A7ItemDtoBackupHelper getA7ItemDtoBackupHelper(Realm realm) {
        return new A7ItemDtoBackupHelper(this, amiContainerCacheController.get(), amiContainerController.get(), logger, realm);
    }

    /**
     * The checks run in a fixed order and the first failure throws. The key must be non-empty
     * before the document test below, because that test calls toLowerCase on it.
     */
    private void basicA7ItemDtoCheck(Realm realm, A7ItemDTO a7ItemDTO) throws SynchroException {
        if (a7ItemDTO == null) {
            throw new SynchroException("A7Item cannot be null", a7ItemDTO);
        }

        if (NullUtils.isStringEmpty(a7ItemDTO.getId())) {
            throw new SynchroException("Id of A7Item cannot be null or empty", a7ItemDTO);
        }

        if (NullUtils.isStringEmpty(a7ItemDTO.getType())) {
            throw new SynchroException("Type of A7Item cannot be null or empty", a7ItemDTO);
        }

        if (a7ItemDTO.getCreationDate() == null) {
            throw new SynchroException("Creation date of A7Item cannot be null", a7ItemDTO);
        }

        if (NullUtils.isStringEmpty(a7ItemDTO.getKey())) {
            throw new SynchroException("Key (tami id) of A7Item cannot be null or empty", a7ItemDTO);
        }

        if (NullUtils.isStringEmpty(a7ItemDTO.getCreatorDeviceId())) {
            throw new SynchroException("Creator device id of A7Item cannot be null or empty", a7ItemDTO);
        }

        // The prefix test ignores case, so "AMI.Document.note" also counts. For such records the
        // value is taken as a file entry id, and that entry must exist in this Realm.
        if (a7ItemDTO.getKey().toLowerCase().startsWith("ami.document.")) {
            if (!fileEntryController.exists(realm, a7ItemDTO.getValue())) {
                throw new SynchroException("Cannot find file entry of A7Item of type document", a7ItemDTO);
            }
        }
    }

    /**
     * Every failure is raised as a SynchroException, caught and logged as a warning, so nothing
     * reaches the caller and the DTO is then left as it was. The registrar id is filled only when
     * it is empty, the record is neither a namespace entry nor an EHR set, and the creator device
     * is stored locally. That device's first registrar must also match the current registrar uuid.
     */
    private void fixRegistrarCreatorIfKnown(Realm realm, A7ItemDTO a7ItemDTO) {
        try {
            if (a7ItemDTO == null) {
                throw new SynchroException("A7ItemDTO is null");
            }

            if (a7ItemDTO.getCreatorDeviceId() == null) {
                throw new SynchroException(String.format("A7ItemDTO Creator Device is null (%s)", a7ItemDTO));
            }

            if (!NullUtils.isStringEmpty(a7ItemDTO.getCreatorRegistrarId())) {
                return;
            }

            if (isNamespaceEntry(a7ItemDTO)) {
                return;
            }

            if (isEhr(a7ItemDTO)) {
                return;
            }

            Device creatorDevice = deviceController.get().queryForUuid(realm,a7ItemDTO.getCreatorDeviceId());

            // first(null) returns null for an empty registrar collection, so a device with no
            // registrar is treated the same as an unknown device.
            if (creatorDevice == null || creatorDevice.getRegistrar().first(null) == null) {
                throw new SynchroException(String.format("A7ItemDTO is not mine. A7ItemDTO = %s", a7ItemDTO));
            }

            String registrarUuid = registrarController.get().getCurrentRegistrarUuid();

            if (registrarUuid == null) {
                throw new SynchroException(String.format("Could not retrieve current registrar UUID while trying to fix %s", a7ItemDTO));
            }

            // Compares the device's registrar uuid with the current one through
            // NullUtils.safeEquals.
            if (!NullUtils.safeEquals(((Registrar) creatorDevice.getRegistrar().first(null)).getUuid(), registrarUuid)) {
                throw new SynchroException(String.format("A7ItemDTO is not mine. Myself = %s, A7ItemDTO = %s", registrarUuid, a7ItemDTO));
            }

            logger.logDebug("Fixing an AMI registrar's creator ID", getClass());
            a7ItemDTO.setCreatorRegistrarId(registrarUuid);
        } catch (SynchroException e) {
            logger.logWarning(e, getClass());
        }
    }

    /**
     * With a null amiBase, only the key-based migration runs. Otherwise namespaces are added
     * first. The DTO's version is then read once, with -1 as the fallback, and every later test
     * uses that original number even after setVersion changes the DTO. For example, a version 20
     * child of ami.surgery with key qualifier.date becomes qualifier.startDate at 21, and it still
     * gets the date reformat below.
     */
    public <T extends A7ItemDTO> T migrateA7ItemDtoIfNeeded(T a7ItemDTO, AmiBase amiBase) throws AndamanSQLException {
        if (amiBase == null) {
            return migrateA7ItemDtoIfNeeded(a7ItemDTO);
        } else {
            amiNamespaceController.addNamespaceToDTO(this, a7ItemDTO);

            int a7ItemValue = NullUtils.safeReference(a7ItemDTO.getVersion(), -1);
            String tamiId = amiBase.getTamiId();
            int tamiVersion = NullUtils.safeReference(amiBase.getTamiVersion(), -1);

            // Identification codes below version 25 take the AmiBase's tami version, which is -1
            // when that version is null.
            if ("ami.identificationCode".equals(tamiId) && a7ItemValue < 25) {
                a7ItemDTO.setVersion(tamiVersion);
            }

            String key = a7ItemDTO.getKey();

            // Under surgery parents the old date, hospital and doctor keys get their new names,
            // and each renamed record moves to version 21.
            if ("ami.chirurgicalAntecedent".equals(tamiId) || "ami.surgery".equals(tamiId)) {
                if ("qualifier.date".equals(key)) {
                    a7ItemDTO.setKey("qualifier.startDate");
                    a7ItemDTO.setVersion(21);
                } else if ("qualifier.hospital".equals(key)) {
                    a7ItemDTO.setKey("qualifier.careFacility");
                    a7ItemDTO.setVersion(21);
                } else if ("qualifier.doctor".equals(key)) {
                    a7ItemDTO.setKey("qualifier.careProvider");
                    a7ItemDTO.setVersion(21);
                }
            }

            // Runs whatever the version is, because key still holds the name read before any
            // rename. The value is parsed in server format and rewritten in ISO format. If parsing
            // fails, the error is logged and the value is kept.
            if ("qualifier.date".equals(key) || "qualifier.startDate".equals(key) || "qualifier.endDate".equals(key)) {
                try {
                    a7ItemDTO.setValue(DateUtils.isoFormatDate(DateUtils.parseServerFormatDate(a7ItemDTO.getValue())));
                } catch (ParseException e) {
                    logger.logError(String.format("Could not parse date : %s", a7ItemDTO.getValue()), e, getClass());
                }
            }

            // For versions below 33, an allergy child referring to a medication is renamed to
            // amiref.medicationStatement, and medication statement children go through
            // migrateMedicationStatementChild.
            if (a7ItemValue < 33) {
                if ("ami.allergyAndIntolerance".equals(tamiId) && "amiref.medication".equals(key)) {
                    a7ItemDTO.setKey("amiref.medicationStatement");
                    a7ItemDTO.setVersion(33);
                } else if ("ami.medicationStatement".equals(tamiId)) {
                    migrateMedicationStatementChild(amiBase, a7ItemDTO);
                }
            }

            // A medication statement child already at exactly 33 is also passed through, so
            // statement children from version -1 up to 33 are all handled by
            // migrateMedicationStatementChild.
            if (a7ItemValue == 33 && "ami.medicationStatement".equals(tamiId)) {
                migrateMedicationStatementChild(amiBase, a7ItemDTO);
            }

            return a7ItemDTO;
        }
    }

    /**
     * Dispatch uses the parent's value, not its key. migrateBeforeAddingToQueue stores the former
     * key, ami.medication or ami.prescription, as the value of the statements it converts. A null
     * key or any other parent value returns with nothing changed. Each case that does not set
     * returned ends by bumping the version to 33.
     */
    private void migrateMedicationStatementChild(AmiBase amiBase, A7ItemDTO a7ItemDTO) throws AndamanSQLException {
        String key = a7ItemDTO.getKey();

        if (key == null) {
            return;
        }

        String tamiId = amiBase.getValue();
        // When true, the DTO version is left untouched
        boolean returned = false;

        if ("ami.medication".equals(tamiId)) {
            switch (key) {
                case "qualifier.form":
                    // Form moves under the medication that the statement references through
                    // amiref.medication. If that reference is missing, the parent id stays as it
                    // was but the version is still bumped.
                    AmiBase med = getReferencedChild(amiBase, "amiref.medication");

                    if (med != null) {
                        a7ItemDTO.setParentId(med.getUuid());
                    }
                    break;
                case "qualifier.routeOfAdministration":
                case "qualifier.startDate":
                case "qualifier.endDate":
                    // Route and both dates move under the referenced dosage.
                    AmiBase dosage = getReferencedChild(amiBase, "amiref.dosage");

                    if (dosage != null) {
                        a7ItemDTO.setParentId(dosage.getUuid());
                    }
                    break;
                case "qualifier.dose":
                    // Dose becomes qualifier.doseQuantity on the dosage. Both changes happen only
                    // when the dosage exists.
                    AmiBase dosageDose = getReferencedChild(amiBase, "amiref.dosage");

                    if (dosageDose != null) {
                        a7ItemDTO.setKey("qualifier.doseQuantity");
                        a7ItemDTO.setParentId(dosageDose.getUuid());
                    }
                    break;
                case "qualifier.dosageForm":
                    AmiBase doseUnit = getReferencedChild(amiBase, "amiref.dosage");

                    if (doseUnit != null) {
                        a7ItemDTO.setKey("qualifier.doseUnit");
                        a7ItemDTO.setParentId(doseUnit.getUuid());
                    }
                    break;
                case "amiref.document":
                    a7ItemDTO.setKey("amiref.prescriptionAndOthersDocuments");
                    break;
                case "amiref.prescriber":
                // These keys keep their name and parent; they only receive version 33.
                case "qualifier.reason":
                case "qualifier.indication":
                    break;
                case "qualifier.frequency":
                case "qualifier.sideEffect":
                // Frequency, side effect and any key not listed above are left untouched, version
                // included.
                default:
                    returned = true;
                    break;
            }
        } else if ("ami.prescription".equals(tamiId)) {
            switch (key) {
                case "qualifier.date":
                case "qualifier.startDate":
                    a7ItemDTO.setKey("qualifier.prescriptionStartDate");
                    break;
                case "qualifier.endDate":
                    a7ItemDTO.setKey("qualifier.prescriptionEndDate");
                    break;
                case "amiref.document":
                    a7ItemDTO.setKey("amiref.prescriptionAndOthersDocuments");
                    break;
                case "qualifier.registrationNumber":
                    // When the medication is found, the record moves under it and keeps its old
                    // version. When it is not found, the version is bumped to 33 with nothing else
                    // changed.
                    AmiBase medication = getReferencedChild(amiBase, "amiref.medication");

                    if (medication != null) {
                        a7ItemDTO.setParentId(medication.getUuid());
                        returned = true;
                    }
                    break;
                case "qualifier.dose":
                    AmiBase dosage = getReferencedChild(amiBase, "amiref.dosage");

                    // A numeric dose such as "5" is written back through Double as "5.0" under
                    // qualifier.doseQuantity. Text such as "two tablets", or a null value, fails
                    // to parse, so the record becomes a patient instruction and is merged with any
                    // existing one.
                    if (dosage != null) {
                        String keyToMigrateTo = "qualifier.doseQuantity";
                        String value = a7ItemDTO.getValue();

                        try {
                            value = String.valueOf(Double.valueOf(Double.parseDouble(a7ItemDTO.getValue())));
                        } catch (NullPointerException | NumberFormatException e) {
                            keyToMigrateTo = "qualifier.patientInstruction";
                        }

                        a7ItemDTO.setValue(value);
                        a7ItemDTO.setKey(keyToMigrateTo);
                        a7ItemDTO.setParentId(dosage.getUuid());

                        if ("qualifier.patientInstruction".equals(keyToMigrateTo)) {
                            mergeForMedicationQualifier(dosage, a7ItemDTO, keyToMigrateTo);
                        }
                    }
                    break;
                case "qualifier.doseInstruction":
                case "qualifier.posology":
                    AmiBase dosagePosology = getReferencedChild(amiBase, "amiref.dosage");

                    // Instruction and posology become a patient instruction on the dosage and are
                    // merged with the instruction that is already there.
                    if (dosagePosology != null) {
                        a7ItemDTO.setKey("qualifier.patientInstruction");
                        a7ItemDTO.setParentId(dosagePosology.getUuid());

                        mergeForMedicationQualifier(dosagePosology, a7ItemDTO, "qualifier.patientInstruction");
                    }
                    break;
                case "qualifier.rechargeAmount":
                default:
                    returned = true;
                    break;
            }
        } else {
            return;
        }

        if (!returned) {
            a7ItemDTO.setVersion(33);
        }
    }

    /**
     * Finds the last AmiRef with the given tami id that has not been invalidated on parent, and
     * returns the AmiBase it points to. Returns null when there is no such ref.
     */
    private AmiBase getReferencedChild(AmiBase parent, String amiRefTamiId) {
        AmiRef amiRef = amiBaseController.get().lastNotInvalidatedAmiRefByTamiId(parent, amiRefTamiId);

        if (amiRef != null) {
            return amiRefController.getAmiBaseReferenced(amiRef);
        }

        return null;
    }

    private void mergeForMedicationQualifier(AmiBase dosage, A7ItemDTO a7ItemDTO, String key) throws AndamanSQLException {
        // Only merges when the DTO is not invalidated and no Qualifier with its id is stored yet,
        // so replaying a stored record does not merge again.
        if (a7ItemDTO.getInvalidationDate() == null && qualifierController.queryForId(a7ItemDTO.getId()) == null) {
            // The last valid qualifier with this key on the dosage is invalidated, with
            // modification and invalidation both set to now and to the fixed id shown, and it is
            // written back through the qualifier controller. Its text is then put in front of the
            // DTO's value. For example, "1 tab" and "morning" give "1 tab morning".
            Qualifier existing = amiBaseController.get().lastNotInvalidatedQualifierById(dosage, key);

            if (existing != null) {
                String valueToConcat = existing.getValue();
                StringBuilder newValue = new StringBuilder(valueToConcat);

                Date now = new Date();

                existing.setModificationDateAndId(now, "00000000-0000-0000-0000-000000000001");
                existing.setInvalidationDateAndId(now, "00000000-0000-0000-0000-000000000001");

                qualifierController.update(existing);

                a7ItemDTO.setValue(newValue.append(" ").append(a7ItemDTO.getValue()).toString());
            }
        }
    }

    /**
     * Only the first matching branch of the chain applies. A rename sets a fixed version, such as
     * ami.document.xRay becoming ami.document.examProtocol at 18, and the version-only branches
     * raise older versions to a minimum. An "ami.code." prefix becomes "cconcept.ami." with the
     * version unchanged. Namespaces are added after migration, whichever branch ran.
     */
    public <T extends A7ItemDTO> T migrateA7ItemDtoIfNeeded(T a7ItemDTO) {
        String key = a7ItemDTO.getKey();
        Integer version = a7ItemDTO.getVersion();

        if ("ami.document.xRay".equals(key)) {
            a7ItemDTO.setKey("ami.document.examProtocol");
            a7ItemDTO.setVersion(18);
        } else if ("ami.document.draft".equals(key)) {
            a7ItemDTO.setKey("ami.document.note");
            a7ItemDTO.setVersion(16);
        } else if ("ami.surgery".equals(key)) {
            a7ItemDTO.setKey("ami.chirurgicalAntecedent");
            a7ItemDTO.setVersion(21);
        } else if ("ami.document.examProtocol".equals(key) && (version == null || version < 18)) {
            a7ItemDTO.setVersion(18);
        } else if ("ami.document.note".equals(key) && (version == null || version < 16)) {
            a7ItemDTO.setVersion(16);
        } else if ("ami.chirurgicalAntecedent".equals(key) && (version == null || version < 21)) {
            a7ItemDTO.setVersion(21);
        } else if ("ami.nationalCode".equals(key)) {
            a7ItemDTO.setKey("ami.identificationCode");
            a7ItemDTO.setVersion(25);
        } else if ("ami.allergy".equals(key) || "ami.intolerance".equals(key)) {
            a7ItemDTO.setKey("ami.allergyAndIntolerance");
            a7ItemDTO.setVersion(29);
        } else if ("ami.medicationStatement".equals(key) && (version == null || version < 33)) {
            a7ItemDTO.setVersion(33);
        } else if (key != null && key.startsWith("ami.code.")) {
            key = key.replace("ami.code.", "cconcept.ami.");
            a7ItemDTO.setKey(key);
        }

        // The local key changes only in the ami.code branch, so this check sees the original key.
        // A record stored as ami.allergyAndIntolerance at version 30 moves to 33, while a record
        // renamed from ami.allergy keeps version 29. A null version is never raised here.
        if ("ami.allergyAndIntolerance".equals(key) && version != null && version < 33) {
            a7ItemDTO.setVersion(33);
        }

        amiNamespaceController.addNamespaceToDTO(this, a7ItemDTO);

        return a7ItemDTO;
    }

    // Returns false when the DTO and the items derived from it were already handed to the adder.
    public boolean migrateBeforeAddingToQueue(A7ItemDTOAdder adder, A7ItemDTO a7ItemDTO) throws SynchroException {
        // A null DTO or a null key skips the switch and returns true, so the caller must queue the
        // record itself.
        String tamiId = a7ItemDTO == null ? null : a7ItemDTO.getKey();
        boolean returned = true;

        if (tamiId != null) {
            switch (tamiId) {
                // The migrated record, renamed ami.identificationCode at version 25 on the same
                // instance, is queued first. It is followed by a new qualifier under it with a
                // fresh uuid, carrying the identification type at version 25. The qualifier copies
                // the parent's creator, modificator, dates and source fields, and its replay
                // counter starts at 0.
                case "ami.nationalCode": {
                    A7ItemDTO migrated = migrateA7ItemDtoIfNeeded(a7ItemDTO);
                    adder.addItemToList(migrated);

                    A7ItemDTOSynchronized qualifier = new A7ItemDTOSynchronized();

                    qualifier.setId(getNewUuid());
                    qualifier.setMultiId(null);
                    qualifier.setOriginalParentId(null);
                    qualifier.setType(A7ItemType.QUALIFIER.name());
                    qualifier.setParentId(migrated.getId());
                    qualifier.setKey("qualifier.identificationType");
                    qualifier.setVersion(25);
                    qualifier.setValue("li.nationalCode");
                    qualifier.setCreatorDeviceId(migrated.getCreatorDeviceId());
                    qualifier.setModificatorDeviceId(migrated.getModificatorDeviceId());
                    qualifier.setCreatorRegistrarId(migrated.getCreatorRegistrarId());
                    qualifier.setInvalidationDate(null);
                    qualifier.setCreationDate(migrated.getCreationDate());
                    qualifier.setModificationDate(migrated.getModificationDate());
                    qualifier.setInvalidatorDeviceId(null);
                    qualifier.setReplayCounter(0);
                    qualifier.setSourceDeviceId(migrated.getSourceDeviceId());
                    qualifier.setSourceDomain(migrated.getSourceDomain());
                    qualifier.setSourceRegistrarId(migrated.getSourceRegistrarId());
                    qualifier.setDeviceReceptionDate(migrated.getDeviceReceptionDate());

                    amiNamespaceController.addNamespaceToDTO(this, qualifier);

                    adder.addItemToList(qualifier);

                    returned = false;
                    break;
                }
                // The record is renamed ami.allergyAndIntolerance at version 29 and queued. A
                // qualifier.type child with the same version is then added to carry the former
                // kind.
                case "ami.allergy":
                case "ami.intolerance": {
                    A7ItemDTO migrated = migrateA7ItemDtoIfNeeded(a7ItemDTO);
                    adder.addItemToList(migrated);

                    A7ItemDTOSynchronized qualifier = new A7ItemDTOSynchronized();

                    qualifier.setId(getNewUuid());
                    qualifier.setMultiId(null);
                    qualifier.setOriginalParentId(null);
                    qualifier.setType(A7ItemType.QUALIFIER.name());
                    qualifier.setParentId(migrated.getId());
                    qualifier.setKey("qualifier.type");
                    qualifier.setVersion(migrated.getVersion());

                    // tamiId was read before the rename, so it still tells allergy from
                    // intolerance although the DTO's key has already changed.
                    switch (tamiId) {
                        case "ami.allergy":
                            qualifier.setValue("li.allergy");
                            break;
                        case "ami.intolerance":
                            qualifier.setValue("li.intolerance");
                    }

                    qualifier.setCreatorDeviceId(migrated.getCreatorDeviceId());
                    qualifier.setModificatorDeviceId(migrated.getModificatorDeviceId());
                    qualifier.setCreatorRegistrarId(migrated.getCreatorRegistrarId());
                    qualifier.setInvalidationDate(null);
                    qualifier.setCreationDate(migrated.getCreationDate());
                    qualifier.setModificationDate(migrated.getModificationDate());
                    qualifier.setInvalidatorDeviceId(null);
                    qualifier.setReplayCounter(0);
                    qualifier.setSourceDeviceId(migrated.getSourceDeviceId());
                    qualifier.setSourceDomain(migrated.getSourceDomain());
                    qualifier.setSourceRegistrarId(migrated.getSourceRegistrarId());
                    qualifier.setDeviceReceptionDate(migrated.getDeviceReceptionDate());

                    amiNamespaceController.addNamespaceToDTO(this, qualifier);

                    adder.addItemToList(qualifier);

                    returned = false;
                    break;
                }
                case "ami.medication":
                case "ami.prescription": {
                    // A null version counts as -1 and is migrated. At 33 or above nothing is
                    // queued and true is returned.
                    boolean migrationNeeded = NullUtils.safeReference(a7ItemDTO.getVersion(), -1) < 33;

                    if (migrationNeeded) {
                        // The original value is saved for the new ami.medication record, because
                        // the statement's value is replaced by the former key.
                        // migrateMedicationStatementChild later reads that key back through
                        // getValue on the parent.
                        String value = a7ItemDTO.getValue();
                        a7ItemDTO.setKey("ami.medicationStatement");
                        a7ItemDTO.setVersion(33);
                        a7ItemDTO.setValue(tamiId);

                        adder.addItemToList(a7ItemDTO);

                        // Derived ids are built from the statement id, so id "X" yields "X_ami",
                        // "X_amiref", "X_dosage_ami" and "X_dosage_amiref". Each derived record is
                        // queued only when nothing with that id is stored yet, which keeps replays
                        // from creating duplicates.
                        String mappedId = String.format("%s%s", a7ItemDTO.getId(), "_ami");

                        if (amiBaseController.get().queryForId(mappedId) == null) {
                            A7ItemDTOSynchronized mappedSync = toSync(a7ItemDTO);
                            // Starts from an empty namespace list instead of the one toSync
                            // produced, so addNamespaceToDTO computes the namespaces for the new
                            // record.
                            mappedSync.setNamespaces(new ArrayList<>());
                            mappedSync.setId(mappedId);
                            // AMI records use their own id as multiId, while AMIREF records get a
                            // null multiId.
                            mappedSync.setMultiId(mappedSync.getId());
                            mappedSync.setKey("ami.medication");
                            mappedSync.setVersion(33);
                            mappedSync.setValue(value);
                            mappedSync.setFallbackValue(null);
                            mappedSync.setType(A7ItemType.AMI.name());

                            amiNamespaceController.addNamespaceToDTO(this, mappedSync);

                            adder.addItemToList(mappedSync);
                        }

                        String mappedElementId = String.format("%s%s", a7ItemDTO.getId(), "_amiref");

                        if (amiRefController.queryForId(mappedElementId) == null) {
                            A7ItemDTOSynchronized mappedElementSync = toSync(a7ItemDTO);
                            mappedElementSync.setNamespaces(new ArrayList<>());
                            mappedElementSync.setId(mappedElementId);
                            mappedElementSync.setMultiId(null);
                            mappedElementSync.setKey("amiref.medication");
                            mappedElementSync.setVersion(33);
                            // The reference hangs under the statement and its value is the id of
                            // the medication AMI it points to.
                            mappedElementSync.setValue(mappedId);
                            mappedElementSync.setFallbackValue(null);
                            mappedElementSync.setParentId(a7ItemDTO.getId());
                            mappedElementSync.setType(A7ItemType.AMIREF.name());

                            amiNamespaceController.addNamespaceToDTO(this, mappedElementSync);

                            adder.addItemToList(mappedElementSync);
                        }

                        String dosageId = String.format("%s%s%s", a7ItemDTO.getId(), "_dosage", "_ami");

                        if (amiBaseController.get().queryForId(dosageId) == null) {
                            A7ItemDTOSynchronized dosageSync = toSync(a7ItemDTO);
                            dosageSync.setNamespaces(new ArrayList<>());
                            dosageSync.setId(dosageId);
                            dosageSync.setMultiId(dosageSync.getId());
                            dosageSync.setKey("ami.dosage");
                            dosageSync.setVersion(33);
                            // The dosage AMI starts with the value "none"; its amiref below points
                            // to it by dosageId.
                            dosageSync.setValue("none");
                            dosageSync.setFallbackValue(null);
                            dosageSync.setType(A7ItemType.AMI.name());

                            amiNamespaceController.addNamespaceToDTO(this, dosageSync);

                            adder.addItemToList(dosageSync);
                        }

                        String dosageElementId = String.format("%s%s%s", a7ItemDTO.getId(), "_dosage", "_amiref");

                        if (amiRefController.queryForId(dosageElementId) == null) {
                            A7ItemDTOSynchronized dosageElementSync = toSync(a7ItemDTO);
                            dosageElementSync.setNamespaces(new ArrayList<>());
                            dosageElementSync.setId(dosageElementId);
                            dosageElementSync.setMultiId(null);
                            dosageElementSync.setKey("amiref.dosage");
                            dosageElementSync.setVersion(33);
                            dosageElementSync.setValue(dosageId);
                            dosageElementSync.setFallbackValue(null);
                            dosageElementSync.setParentId(a7ItemDTO.getId());
                            dosageElementSync.setType(A7ItemType.AMIREF.name());

                            amiNamespaceController.addNamespaceToDTO(this, dosageElementSync);

                            adder.addItemToList(dosageElementSync);
                        }

                        // False is returned even if some derived records already existed, because
                        // the rewritten statement itself has been handed to the adder.
                        returned = false;
                    }
                    break;
                }
            }
        }

        return returned;
    }

}
