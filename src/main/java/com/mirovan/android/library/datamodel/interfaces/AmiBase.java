/*
 * AMI specialisation that adds a class type, a multi-id, an ordering index and import provenance
 * (source name, original parent, original source ID), and can return its shallow AmiContainer.
 */
package com.mirovan.android.library.datamodel.interfaces;

import com.mirovan.android.library.datamodel.enums.AmiBaseType;

public interface AmiBase extends AMI {

    String BOOLEAN_YES = "YES";
    String BOOLEAN_NO = "NO";

    String FIELD_MULTI_ID = "multiId";
    String FIELD_CLASS_TYPE = "classType";

    String FIELD_IMPORTED_FROM_SOURCE = "importedFromSource";
    String FIELD_ORIGINAL_PARENT = "originalParent";
    String FIELD_ORIGINAL_SOURCE_ID = "originalSourceID";
    String FIELD_ORDERING_INDEX = "orderingIndex";

    /**
     * getClassType gives the type as an AmiBaseType enum, while getClassTypeRaw gives the stored
     * string form.
     */
    AmiBaseType getClassType();

    String getClassTypeRaw();

    String getMultiId();

    void setMultiId(String multiId);

    void setClassType(AmiBaseType classType);

    AmiContainer getShallowAmiContainer();


    /**
     * Ordering index is a boxed Double, so it may be null.
     */
    Double getOrderingIndex();

    void setOrderingIndex(Double orderingIndex);

    String getImportedFromSource();

    void setImportedFromSource(String importedFromSource);

    String getOriginalParent();

    void setOriginalParent(String originalParent);

    String getOriginalSourceID();

    void setOriginalSourceID(String originalSourceID);
}
