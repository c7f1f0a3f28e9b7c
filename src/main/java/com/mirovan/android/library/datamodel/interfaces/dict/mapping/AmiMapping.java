/*
 * Read-only description of one AMI mapping: an id, a version and a list of mapping entries.
 */
package com.mirovan.android.library.datamodel.interfaces.dict.mapping;

import com.mirovan.android.library.datamodel.enums.AmiMappingId;

import java.io.Serializable;
import java.util.List;

public interface AmiMapping extends Serializable {
    AmiMappingId getId();
    int getVersion();
    List<? extends AmiMappingEntry> getEntries();
}
