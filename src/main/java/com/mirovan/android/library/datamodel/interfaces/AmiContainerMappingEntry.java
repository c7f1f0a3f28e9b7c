/*
 * Realm-managed key/value entry tied to an AmiContainer by UUID, identified by both a primary id
 * and a UUID, and tracked.
 */
package com.mirovan.android.library.datamodel.interfaces;

import io.realm.internal.ManagableObject;

public interface AmiContainerMappingEntry extends PrimaryIdentifiedEntity, IdentifiedEntity, TrackedEntity, ManagableObject {

    String FIELD_AMI_CONTAINER_UUID = "amiContainerUuid";
    String FIELD_KEY = "key";
    String FIELD_VALUE = "value";

    /**
     * The key prefix equals AmiNamespace.DEFAULT_A7_AMI_NAMESPACE_PREFIX ("com.mirovan.").
     */
    String MAPPING_ENTRY_SEPARATOR = ":";
    String MAPPING_ENTRY_KEY_PREFIX = "com.mirovan.";

    /**
     * Only the container UUID has a setter here; key and value are read-only through this
     * interface.
     */
    String getAmiContainerUuid();

    void setAmiContainerUuid(String amiContainerUuid);

    String getKey();

    String getValue();


}
