/*
 * Builds A7Item DTOs for AMI sets, AMIs, qualifiers and references, stamping each with the device
 * and registrar IDs taken from the ConverterHelper at construction. Every factory method ends in
 * createItem, which checks the required fields and fills a new DTO. Items built from a key get
 * their version from the AmiVersionTableHolder, while qualifiers and refs take the version passed
 * in or the parent's. The UUID helpers are name-based, so equal inputs give equal IDs, and
 * qualifier and ref IDs are scoped by the source-domain namespace key.
 */
package com.mirovan.external.data;

import com.mirovan.api.v1.dto.a7items.A7ItemDTO;
import com.mirovan.external.converter.AmiVersionTableHolder;
import com.mirovan.external.converter.ConverterHelper;
import com.mirovan.external.exception.ParserException;
import com.mirovan.server.api.constant.TamiConstants;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import static com.mirovan.external.constants.ExternalConstants.NAMESPACE_SEPARATOR;
import static com.mirovan.server.api.constant.TamiConstants.AMIREF_TYPE;
import static com.mirovan.server.api.constant.TamiConstants.QUALIFIER_TYPE;
import static com.mirovan.utils.NullUtils.isStringEmpty;
import static com.mirovan.utils.NullUtils.safeAddToCollectionIfNotNull;
import static java.util.UUID.randomUUID;

public class AmiCreatorImpl implements AmiCreator {
    protected final AmiVersionTableHolder amiVersionTableHolder;
    /**
     * Source domain followed by the separator, e.g. "dom" gives "dom:"; it prefixes namespace
     * entry values and qualifier UUID sources.
     */
    protected final String namespaceKey;
    protected final String deviceId;
    protected final String registrarId;

    public AmiCreatorImpl(ConverterHelper helper) {
        this.amiVersionTableHolder = helper.getAmiVersionTableHolder();
        deviceId = helper.getDeviceId();
        registrarId = helper.getRegistrarId();
        var sourceDomain = helper.getSourceDomain();
        // Construction fails with IllegalArgumentException on an empty source domain, so
        // namespaceKey always has a domain before the separator.
        if (isStringEmpty(sourceDomain))
            throw new IllegalArgumentException("Source domain cannot be empty");
        namespaceKey = sourceDomain + NAMESPACE_SEPARATOR;
    }

    @Override
    public List<A7ItemDTO> createEhrAndNamespaceAmis(String ehrId) throws ParserException {
        // With domain "dom" and EHR ID "e1" the namespace entry value is "dom:e1".
        var namespaceEntryValue = namespaceKey + ehrId;
        var creationDate = new Date();

        var amis = new ArrayList<A7ItemDTO>();
        // The AMI set uses the EHR ID as both its ID and multi ID and has no value; createItem
        // exempts key "amiSet.ehr" from the null-value rule, so it is kept.
        safeAddToCollectionIfNotNull(amis, createAMIParent(ehrId, "amiSet.ehr", creationDate));
        // The namespace entry hangs under the EHR ID; its ID is derived from a fresh random UUID
        // and the entry value, so repeated calls create distinct entries.
        safeAddToCollectionIfNotNull(amis, createAmiBase(ehrId, randomUUID().toString(), "ami.namespaceEntry",
                namespaceEntryValue, creationDate));
        return amis;
    }

    private A7ItemDTO createAMIParent(String subjectId, String key, Date creationDate)
            throws ParserException {
        return createA7Item(subjectId, key, TamiConstants.AMISET_TYPE, creationDate, null,
                deviceId, registrarId, subjectId, null);
    }

    @Override
    public A7ItemDTO createAmiBase(String parent, String id, String key, String val, Date creationDate)
            throws ParserException {
        // The item ID is the name-based UUID of id and value, while the raw id is kept as multi
        // ID; the table lookup by key may throw ParserException.
        return createA7Item(createUuidForMultiId(id, val), key, TamiConstants.AMI_TYPE, creationDate, val,
                        deviceId, registrarId, id, parent);
    }

    @Override
    public A7ItemDTO createAmiQualifier(A7ItemDTO parentItem, String id, String key, String val, Date creationDate) {
        // Qualifiers take the parent's version instead of a table lookup, keep the caller's ID
        // unchanged and have no multi ID.
        return createItem(id, key, parentItem.getVersion(), QUALIFIER_TYPE, creationDate, val,
                deviceId, registrarId, null, parentItem.getId());
    }

    public String createUuidForMultiId(String id, String value) {
        // A null id is written as the text "null", so it hashes like the string "null"; id "a"
        // with value "b" gives source "a:b".
        String uuidSource = (id == null ? "null" : id) + ":" + value;
        // nameUUIDFromBytes yields a type 3 (MD5) UUID, so the same source always gives the same
        // ID.
        return UUID.nameUUIDFromBytes(uuidSource.getBytes()).toString();
    }

    public String createUuidForQualifier(A7ItemDTO amiQualifiedItem, String key, String val) {
        return createUuidForQualifier(amiQualifiedItem.getId(), key, val);
    }

    private String createUuidForQualifier(String amiQualifiedItemId, String key, String val) {
        // With namespace "dom:", item "p1", key "k" and value "v" the source is "dom:p1:k:v", so
        // the same qualifier under another domain gets a different ID.
        String uuidSource = namespaceKey + amiQualifiedItemId + ":" + key + ":" + val;
        return UUID.nameUUIDFromBytes(uuidSource.getBytes()).toString();
    }

    @Override
    public String createUuidForAmiRef(A7ItemDTO targetAnimatable, String key, String refKey) {
        // A ref ID is built exactly like a qualifier ID, with the ref key in the value slot, so a
        // ref and a qualifier with equal target, key and value share an ID.
        return createUuidForQualifier(targetAnimatable, key, refKey);
    }

    @Override
    public String createUuidForAmiRef(String targetId, String key, String refKey) {
        return createUuidForQualifier(targetId, key, refKey);
    }

    @Override
    public A7ItemDTO createAmiRef(A7ItemDTO parentItem, String id, String key, String val, Date creationDate) {
        return createAmiRef(parentItem.getId(), parentItem.getVersion(), id, key, val, creationDate);
    }

    @Override
    public A7ItemDTO createAmiRef(String parentItemId, Integer version, String id, String key, String val, Date creationDate) {
        return createItem(id, key, version, AMIREF_TYPE, creationDate, val,
                deviceId, registrarId, null, parentItemId);
    }

    private A7ItemDTO createA7Item(String id, String key, String type,
                                   Date creationDate, String value, String deviceId, String registrarId,
                                   String multiId, String parentId) throws ParserException {
        // A null version from the table makes createItem throw IllegalArgumentException.
        return createItem(id, key, amiVersionTableHolder.getVersionByName(key),
                type, creationDate, value,
                deviceId, registrarId,
                multiId, parentId);
    }

    private A7ItemDTO createItem(String id, String key, Integer version, String type,
                                 Date creationDate, String value, String deviceId, String registrarId,
                                 String multiId, String parentId) {
        // Key, version, type and creator IDs are required; id, parent and multi ID may be null.
        if (key == null || version == null || type == null || deviceId == null || registrarId == null) {
            throw new IllegalArgumentException("The item must have all most important fields non-null");
        }
        // Any item other than the EHR AMI set with a null value yields null instead of an item,
        // which callers must handle; createEhrAndNamespaceAmis drops such results.
        if (value == null && !"amiSet.ehr".equals(key)) {
            // Avoid null amis
            return null;
        }
        A7ItemDTO item = new A7ItemDTO();
        item.setId(id);
        item.setParentId(parentId);
        // The original parent starts equal to the parent; copyA7Item redirects each of the two
        // separately.
        item.setOriginalParentId(parentId);
        item.setKey(key);
        item.setVersion(version);
        item.setType(type);
        item.setCreationDate(creationDate);
        item.setValue(value);
        item.setCreatorDeviceId(deviceId);
        item.setCreatorRegistrarId(registrarId);
        item.setMultiId(multiId);
        return item;
    }

    @Override
    public A7ItemDTO copyA7Item(final A7ItemDTO orig, final List<A7ItemDTO> qualifierAmis, final List<A7ItemDTO> refAmis) {
        // Derive the ID of the copy from the original ID
        final String copiedValue = orig.getId();
        // The copy's ID is the name-based UUID of the original ID, so copying the same item twice
        // gives the same new ID; a null original ID throws NullPointerException here.
        final String newId = UUID.nameUUIDFromBytes(copiedValue.getBytes()).toString();
        final var origId = orig.getId();
        // Copied children pointing at the original item get the new ID as their *ParentId
        final var newParent = orig.toBuilder()
                .id(newId)
                .build();
        // Each qualifier is copied with an ID derived from the new parent ID, its key and its
        // value; the input list's items stay unchanged and the copies go into refAmis.
        for (var ami : qualifierAmis) {
            var newAmiChild = ami.toBuilder()
                    .id(createUuidForQualifier(newParent, ami.getKey(), ami.getValue()))
                    .build();
            // Only links that pointed at the original are redirected, so a qualifier of another
            // item keeps its parent but still gets a new ID.
            if (origId.equals(newAmiChild.getParentId())) {
                newAmiChild.setParentId(newId);
            }
            if (origId.equals(newAmiChild.getOriginalParentId())) {
                newAmiChild.setOriginalParentId(newId);
            }
            refAmis.add(newAmiChild);
        }
        // The original item is left unchanged; the caller receives the renamed copy.
        return newParent;
    }
}
