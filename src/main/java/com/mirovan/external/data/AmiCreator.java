package com.mirovan.external.data;

import com.mirovan.api.v1.dto.a7items.A7ItemDTO;
import com.mirovan.external.exception.ParserException;

import java.util.Date;
import java.util.List;

public interface AmiCreator {
    A7ItemDTO createAmiRef(A7ItemDTO parentItem, String id, String key, String value, Date creationDate);

    A7ItemDTO createAmiRef(String itemId, Integer version, String id, String key, String value,
            Date creationDate);

    A7ItemDTO createAmiQualifier(A7ItemDTO parentItem, String id, String key, String value, Date creationDate);

    A7ItemDTO createAmiBase(String parentId, String id, String key, String value, Date creationDate)
            throws ParserException;

    /**
     * Returns the EHR set item plus its namespace entry; items whose value is null are left out,
     * so the list may be shorter.
     */
    List<A7ItemDTO> createEhrAndNamespaceAmis(String ehrId) throws ParserException;

    /**
     * Name-based, so the same inputs always give the same ID.
     */
    String createUuidForMultiId(String id, String value);

    String createUuidForQualifier(A7ItemDTO amiQualifiedItem, String key, String value);

    String createUuidForAmiRef(A7ItemDTO targetAnimatable, String key, String refKey);

    String createUuidForAmiRef(String targetId, String key, String refKey);

    /**
     * Copy an A7Item under a new ID derived from its original ID. Copies of the given qualifier items, with IDs
     * created from the new parent ID, key and value, are added to the second list.
     */
    A7ItemDTO copyA7Item(A7ItemDTO source, List<A7ItemDTO> qualifierAmis, List<A7ItemDTO> refAmis);
}
