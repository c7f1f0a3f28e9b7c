/*
 * Manages Realm records that bind an AMI (an AmiBase, AmiRef or Qualifier) to a (system, value)
 * namespace pair, and copies such pairs to and from item DTOs. Each record stores the AMI's uuid
 * in only one of three id columns, chosen by the AMI's type. getFieldName, getFieldValue,
 * createUnManagedObject and isSame each make that same three-way choice, so a new AMI kind must be
 * added to all four. Lookups by system and value expect at most one record; when more exist they
 * log an InconsistentDataException and use the first. Calls to copyToRealm and deleteAllFromRealm
 * run on the Realm passed in and need the caller to have a write transaction open.
 */
package com.mirovan.android.library.datamodel.controllers;

import com.mirovan.android.common.Logger;
import com.mirovan.android.datamodel.controllers.AbstractController;
import com.mirovan.android.library.datamodel.classes.database.A7ItemDTOImpl;
import com.mirovan.android.library.datamodel.classes.database.AmiNamespaceDTOImpl;
import com.mirovan.android.library.datamodel.classes.database.AmiNamespaceImpl;
import com.mirovan.android.library.datamodel.classes.serialized.A7ItemDTOSynchronized;
import com.mirovan.android.library.datamodel.classes.serialized.AmiNamespaceDTOSynchronized;
import com.mirovan.android.library.datamodel.interfaces.A7ItemDTO;
import com.mirovan.android.library.datamodel.interfaces.AMI;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.AmiNamespace;
import com.mirovan.android.library.datamodel.interfaces.AmiNamespaceDTO;
import com.mirovan.android.library.datamodel.interfaces.AmiRef;
import com.mirovan.android.library.datamodel.interfaces.Qualifier;
import com.mirovan.android.library.datamodel.mapper.AmiNamespaceDTOMapper;
import com.mirovan.utils.NullUtils;
import com.mirovan.utils.exception.IllegalFlowException;
import com.mirovan.utils.exception.InconsistentDataException;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AmiNamespaceController extends PrimaryIdentifiedEntityController<AmiNamespace> {
    /**
     * Kept in its own field so this class can log errors and merge conflicts with this logger.
     */
    private final Logger logger;

    @Inject
    public AmiNamespaceController(Logger logger) {
        super(logger);
        this.logger = logger;
    }

    /**
     * Set by field injection after the constructor returns, so the constructor must not use it.
     */
    @Inject
    protected AmiNamespaceDTOMapper amiNamespaceDTOMapper;

    @Override
    public RealmQuery<? extends AmiNamespace> queryFor(Realm realm) {
        // Base query over every AMI namespace record; later casts to AmiNamespaceImpl depend on
        // this query returning that class.
        return realm.where(AmiNamespaceImpl.class);
    }

    public RealmQuery<? extends AmiNamespaceDTO> queryForDTO(Realm realm) {
        // Queries the namespace records attached to item DTOs, which are stored separately from
        // the AMI namespace records.
        return realm.where(AmiNamespaceDTOImpl.class);
    }

    /**
     * Maps an AMI class to the id column that holds its uuid. Checks run in the order AmiBase,
     * AmiRef, Qualifier, so a class that implements more than one gets the first match. Any other
     * class logs an error and returns null, and callers then return empty or null results.
     */
    private String getFieldName(Class<? extends AMI> clazz) {
        if (AmiBase.class.isAssignableFrom(clazz)) {
            return "amiBaseId";
        } else if (AmiRef.class.isAssignableFrom(clazz)) {
            return "amiRefId";
        } else if (Qualifier.class.isAssignableFrom(clazz)) {
            return "qualifierId";
        } else {
            logger.logError(new IllegalFlowException(
                    "Trying to find a namespace on a non AmiBase/AmiRef/Qualifier but ("
                            + clazz + ")"), this.getClass());
            return null;
        }
    }

    /**
     * Reads the id column that getFieldName selects for the class, using the same order of checks,
     * so the two methods always agree on the column.
     */
    private String getFieldValue(Class<? extends AMI> clazz, AmiNamespaceImpl amiNamespace) {
        if (AmiBase.class.isAssignableFrom(clazz)) {
            return amiNamespace.getAmiBaseId();
        } else if (AmiRef.class.isAssignableFrom(clazz)) {
            return amiNamespace.getAmiRefId();
        } else if (Qualifier.class.isAssignableFrom(clazz)) {
            return amiNamespace.getQualifierId();
        } else {
            logger.logError(new IllegalFlowException(
                    "Trying to find a namespace on a non AmiBase/AmiRef/Qualifier but ("
                            + clazz + ")"), this.getClass());
            return null;
        }
    }

    /**
     * Creates a namespace with a fresh primary key that is not yet stored in Realm. A null AMI
     * fails every instanceof check and reaches the exception.
     */
    private AmiNamespaceImpl createUnManagedObject(String namespace, String namespaceValue,
                                                   AMI ami) throws IllegalArgumentException {
        AmiNamespaceImpl amiNamespace = new AmiNamespaceImpl(
                getPrimaryKeyForEntity(),
                namespace,
                namespaceValue);
        if (ami instanceof AmiBase) {
            amiNamespace.setAmiBaseId(ami.getUuid());
        } else if (ami instanceof AmiRef) {
            amiNamespace.setAmiRefId(ami.getUuid());
        } else if (ami instanceof Qualifier) {
            amiNamespace.setQualifierId(ami.getUuid());
        } else {
            throw new IllegalArgumentException(
                    "Could not create a namespace for the class " + ((ami == null) ? null : ami
                            .getClass()));
        }
        return amiNamespace;
    }

    /**
     * Returns null when no record matches; when several match, it logs the inconsistency and still
     * returns the first.
     */
    public AmiNamespace findBySystemAndValue(Realm realm, String system, String value) {
        final RealmResults<? extends AmiNamespace> queryResults = this.queryFor(realm)
                .equalTo("system", system)
                .and()
                .equalTo("value", value)
                .findAll();

        if (queryResults.isEmpty()) {
            return null;
        } else {
            if (queryResults.size() > 1) {
                logger.logError(new InconsistentDataException(
                        "Several namespaces for the same system and value ! " + queryResults),
                        this.getClass());
            }
            return queryResults.get(0);
        }
    }

    /**
     * A null AMI or an AMI of an unknown type yields an empty collection rather than null, so
     * callers can iterate without a null check.
     */
    public RealmResults<? extends AmiNamespace> findByAmi(Realm realm, AMI ami) {
        if (ami == null) {
            return emptyCollection(realm);
        }
        String fieldName = getFieldName(ami.getClass());
        if (fieldName == null) {
            return emptyCollection(realm);
        }
        String uuid = ami.getUuid();
        return queryFor(realm)
                .equalTo(fieldName, uuid)
                .findAll();
    }

    /**
     * Filtering on a non-null id column keeps only the namespaces that belong to AMIs of the
     * requested kind.
     */
    public RealmResults<? extends AmiNamespace> findByValue(Realm realm, Class<? extends AMI> clazz, String
            value) {
        String fieldName = getFieldName(clazz);
        if (fieldName == null) {
            return emptyCollection(realm);
        }
        // Only namespaces whose system starts with the local root count. For example,
        // "com.mirovan.abc" matches the like pattern "com.mirovan.*".
        return this.queryFor(realm)
                .isNotNull(fieldName)
                .and()
                .equalTo("value", value)
                .and()
                .like("system", A7_NAMESPACE_ROOT + "*")
                .findAll();
    }

    /**
     * Resolves a namespace value back to the AMI it names. Example: if a namespace under the local
     * root has value "v1" and amiBaseId "u7", this returns controller.queryForId("u7"). It returns
     * null for an unknown class, for no match, for a missing id, and also when the stored id
     * equals the value that was looked up.
     */
    public <T extends AMI> T findAmiByValue(Realm realm, AbstractController<T> controller, Class<T> clazz, String value) {
        String fieldName = getFieldName(clazz);
        if (fieldName == null) {
            return null;
        }
        RealmResults<? extends AmiNamespace> queryResults = findByValue(realm, clazz, value);
        if (NullUtils.isCollectionEmpty(queryResults)) {
            return null;
        }
        if (queryResults.size() > 1) {
            logger.logError(new InconsistentDataException(
                    "Several namespaces for the default system and same value ! " +
                            queryResults), this.getClass());
        }
        // The cast depends on queryFor returning AmiNamespaceImpl records.
        String fieldValue = getFieldValue(clazz, (AmiNamespaceImpl) queryResults.get(0));
        if (fieldValue == null || fieldValue.equals(value)) {
            return null;
        }
        return controller.queryForId(fieldValue);
    }

    /**
     * True only when system and value both match and the record's id column for the AMI's kind
     * holds that AMI's uuid. The record's system and value are dereferenced directly, so they must
     * not be null.
     */
    private boolean isSame(AmiNamespace amiNamespace, AMI ami, String system, String value) {
        if (amiNamespace.getSystem()
                .equals(system)
                &&
                amiNamespace.getValue()
                        .equals(value)
                && amiNamespace instanceof AmiNamespaceImpl) {
            AmiNamespaceImpl amiNamespaceImpl = (AmiNamespaceImpl) amiNamespace;
            if (ami instanceof AmiBase) {
                return ami.getUuid()
                        .equals(amiNamespaceImpl.getAmiBaseId());
            } else if (ami instanceof AmiRef) {
                return ami.getUuid()
                        .equals(amiNamespaceImpl.getAmiRefId());
            } else if (ami instanceof Qualifier) {
                return ami.getUuid()
                        .equals(amiNamespaceImpl.getQualifierId());
            }
        }
        return false;
    }

    /**
     * Local prefix; getNamespaceForDevice adds it in front of a device id, and findByValue uses it
     * to match local namespaces.
     */
    private static final String A7_NAMESPACE_ROOT = "com.mirovan.";

    /**
     * Example: device id "d1" gives "com.mirovan.d1". A null id is logged and gives a fixed marker
     * namespace, so callers never receive null.
     */
    public String getNamespaceForDevice(String creatorDeviceId) {
        if (creatorDeviceId == null) {
            logger.logError(new IllegalFlowException(
                    "Trying to create a namespace for a device id null"), this.getClass());
            return "com.mirovan.bug.NO_DEVICE_ID";
        }
        return A7_NAMESPACE_ROOT + creatorDeviceId;
    }

    /**
     * Binds the AMI to its own creator's namespace, using its uuid as the value. The AMI must not
     * be null, because its getters are called before any check; the tami id and uuid are passed
     * only for the merge log.
     */
    public boolean addNamespaceToAmi(Realm realm, AMI ami) {
        return addNamespaceToAmi(
                realm,
                ami,
                getNamespaceForDevice(ami.getCreatorId()),
                ami.getUuid(),
                ami.getTamiId(),
                ami.getUuid());
    }

    /**
     * The non-short-circuit |= makes sure every namespace in the DTO is tried. The result is true
     * when at least one new record was created.
     */
    public boolean addNamespacesToAmiFromDTO(Realm realm, AMI ami, A7ItemDTO aidto) {
        String aidtoId = aidto.getId();
        String aidtoKey = aidto.getKey();
        boolean ret = false;
        for (AmiNamespaceDTO andto : aidto.getNamespaces()) {
            ret |= addNamespaceToAmi(
                    realm,
                    ami,
                    andto.getSystem(),
                    andto.getValue(),
                    aidtoKey,
                    aidtoId);
        }
        return ret;
    }

    // Adds to the item's own namespace list the given namespaces it does not hold yet
    void save(A7ItemDTOImpl a7DTOImpl, List<? extends AmiNamespaceDTO> namespaces) {
        // This is the item's live list, so each add changes the item itself. Only system and value
        // are compared, so an entry with a different primary key but the same pair is not added
        // again.
        RealmList<AmiNamespaceDTOImpl> priorList = a7DTOImpl.getNamespaces();

        for (AmiNamespaceDTO amiNamespaceDTO : NullUtils.safeLoop(namespaces)) {
            String namespace = amiNamespaceDTO.getSystem();
            String value = amiNamespaceDTO.getValue();
            AmiNamespaceDTO existingNamespace = priorList.where()
                    .equalTo("system", namespace)
                    .and()
                    .equalTo("value", value)
                    .findFirst();
            if (existingNamespace == null) {
                String id = amiNamespaceDTO.getPrimaryKey();
                // Keeps the DTO's own key when it has one and generates a key only when it is
                // missing.
                if (id == null) {
                    id = getPrimaryKeyForEntity();
                }
                AmiNamespaceDTOImpl toAddAmiNamespace =
                        new AmiNamespaceDTOImpl(id, amiNamespaceDTO.getSystem(),
                                amiNamespaceDTO.getValue());
                priorList.add(toAddAmiNamespace);
            }
        }
    }

    /**
     * Creates a record only when no record holds this system and value. If the pair already
     * belongs to another AMI, it logs a merge conflict and leaves the existing binding unchanged.
     * If it already belongs to this AMI, it returns false without logging.
     */
    private boolean addNamespaceToAmi(Realm realm, AMI ami,
                                      String namespace, String namespaceValue, String aidtoKey,
                                      String aidtoId) {
        AmiNamespaceImpl amiNamespaceImpl = (AmiNamespaceImpl)
                findBySystemAndValue(realm, namespace, namespaceValue);
        if (amiNamespaceImpl == null) {
            AmiNamespaceImpl toAddAmiNamespace = createUnManagedObject(namespace, namespaceValue, ami);
            // The object passed in stays unmanaged; Realm stores a managed copy of it.
            realm.copyToRealm(toAddAmiNamespace);
            return true;
        } else if (!isSame(amiNamespaceImpl, ami, namespace, namespaceValue)) {
            // The same namespace is already assigned to another AMI !
            logger.logMergeAmiNamespace(amiNamespaceImpl, ami, namespace, namespaceValue, aidtoKey,
                    aidtoId);
        }
        return false;
    }

    /**
     * Appends a mapped DTO for each namespace stored for the AMI, creating the DTO's list if it is
     * missing. Null mapper results are skipped, and entries already in the list are not checked
     * for duplicates.
     */
    void addNamespacesToA7ItemDTO(Realm realm, AMI ami, A7ItemDTOSynchronized
            aidtos) {
        List<AmiNamespaceDTOSynchronized> aidtoNamespaces = aidtos.getNamespaces();
        if (aidtoNamespaces == null) {
            aidtoNamespaces = new ArrayList<>();
            aidtos.setNamespaces(aidtoNamespaces);
        }
        RealmResults<? extends AmiNamespace> amiNamespaces = findByAmi(realm, ami);
        for (AmiNamespace amiNamespace : NullUtils.safeLoop(amiNamespaces)) {
            AmiNamespaceDTOSynchronized aidtoNamespace =
                    amiNamespaceDTOMapper.toSynchronizedDTO(amiNamespace);
            if (aidtoNamespace != null) {
                aidtoNamespaces.add(aidtoNamespace);
            }
        }
        // Entries that were in the list before this call also count, so the error is logged only
        // when the DTO ends up with no namespace at all.
        if (aidtoNamespaces.isEmpty()) {
            logger.logError(new IllegalFlowException(
                    "Found an AMI for synchronization without any namespace: " + ami),
                    this.getClass());
        }
    }

    public void deleteByA7ItemDTO(Realm realm, String a7ItemDTOId) {
        // Removes every DTO namespace record whose a7ItemDTO field equals the given id; an id that
        // matches nothing deletes nothing.
        queryForDTO(realm).equalTo("a7ItemDTO", a7ItemDTOId).findAll().deleteAllFromRealm();
    }

    /**
     * A null AMI or an AMI of an unknown type is ignored without deleting anything.
     */
    public void deleteByAmi(Realm realm, AMI ami) {
        if (ami == null) {
            return;
        }
        String fieldName = getFieldName(ami.getClass());
        if (fieldName == null) {
            return;
        }
        String uuid = ami.getUuid();
        queryFor(realm).equalTo(fieldName, uuid)
                .findAll().deleteAllFromRealm();
    }

    /**
     * Deletes every namespace of one AMI kind, meaning every record whose id column for that kind
     * is set.
     */
    public void deleteAll(Realm realm, Class<? extends AMI> clazz) {
        String fieldName = getFieldName(clazz);
        if (fieldName == null) {
            return;
        }
        queryFor(realm).isNotNull(fieldName)
                .findAll().deleteAllFromRealm();
    }

    /**
     * Makes sure a DTO carries the pair (its creator device's namespace, its own id). Example:
     * creator "d1" and id "i9" require ("com.mirovan.d1", "i9"). EHR DTOs, namespace-entry DTOs
     * and namespace-value DTOs are left unchanged, as is a DTO that already holds the pair.
     */
    public void addNamespaceToDTO(A7ItemDTOController controller, A7ItemDTO dto) {
        if (dto == null || controller.isEhr(dto) || controller.isNamespaceEntry(dto) ||
                controller.isNamespaceValue(dto)) {
            return;
        }
        String expectedNamespace = getNamespaceForDevice(dto.getCreatorDeviceId());
        String expectedDTOValue = dto.getId();

        for (AmiNamespaceDTO namespaceDTO : NullUtils.safeLoop(dto.getNamespaces())) {
            // The DTO id is dereferenced here, so a DTO reaching this loop must have a non-null
            // id.
            if (expectedNamespace.equals(namespaceDTO.getSystem()) && expectedDTOValue.equals(namespaceDTO.getValue())) {
                return;
            }
        }
        String primaryKey = getPrimaryKeyForEntity();
        AmiNamespaceDTOSynchronized amiNamespaceDTO = new AmiNamespaceDTOSynchronized(primaryKey, expectedNamespace, expectedDTOValue);
        // Synchronized DTOs take the new entry directly, while Realm-backed DTOs take a copy
        // converted by the mapper. Other DTO types get no namespace even though a key was already
        // generated.
        if (dto instanceof A7ItemDTOSynchronized) {
            A7ItemDTOSynchronized aidtoSynchronized = (A7ItemDTOSynchronized) dto;
            List<AmiNamespaceDTOSynchronized> namespaceSynchronized = aidtoSynchronized.getNamespaces();
            if (namespaceSynchronized == null) {
                namespaceSynchronized = new ArrayList<>(1);
                aidtoSynchronized.setNamespaces(namespaceSynchronized);
            }
            namespaceSynchronized.add(amiNamespaceDTO);
        } else if (dto instanceof A7ItemDTOImpl) {
            A7ItemDTOImpl aidto = (A7ItemDTOImpl) dto;
            aidto.getNamespaces().add(amiNamespaceDTOMapper.toImpl(amiNamespaceDTO));
        }
    }

}
