/*
 * Backup variant of the synchronized item that adds two strings: the source it was imported from
 * and its original source id. It inherits equality by id alone, so these two fields never affect
 * equals or hashCode. It does not override canEqual, so it can equal a base A7ItemDTOSynchronized
 * that has the same id. Jackson handles the added fields through the plain getters and setters.
 */
package com.mirovan.android.library.datamodel.classes.serialized;

import com.mirovan.android.library.core.enums.FlavorType;
import com.mirovan.android.library.core.util.BuildEnvConfig;
import com.mirovan.android.library.datamodel.interfaces.BackupA7ItemDTO;

public class BackupA7ItemDTOImpl extends A7ItemDTOSynchronized implements BackupA7ItemDTO {

    private String importedFromSource;
    private String originalSourceId;

    @Override public void setImportedFromSource(String importedFromSource) {
        this.importedFromSource = importedFromSource;
    }

    @Override public void setOriginalSourceId(String originalSourceId) {
        this.originalSourceId = originalSourceId;
    }

    @Override public String getOriginalSourceId() {
        return originalSourceId;
    }

    @Override public String getImportedFromSource() {
        return importedFromSource;
    }

    /**
     * Same layout and masking as the base toString, but it omits importedFromSource and
     * originalSourceId, along with namespaces and replayCounter.
     */
    @Override
    public String toString()
    {
        // For example, a value of "abc" prints as "abc" only in the DEV flavor and as "<NOT
        // DISCLOSED>" otherwise; null gives "<NULL>" and "" gives "<EMPTY>".
        String printedValue = value == null ? "<NULL>" : (value.isEmpty() ? "<EMPTY>" : (FlavorType.DEV.equals(BuildEnvConfig.getFlavor()) ? value : "<NOT DISCLOSED>"));
        String printedFallbackValue = fallbackValue == null ? "<NULL>" : (fallbackValue.isEmpty() ? "<EMPTY>" : (FlavorType.DEV.equals(BuildEnvConfig.getFlavor()) ? fallbackValue : "<NOT DISCLOSED>"));

        return "BackupA7ItemDTOImpl{" +
                "id='" + id + '\'' +
                ", type='" + type + '\'' +
                ", parentId='" + parentId + '\'' +
                ", originalParentId='" + originalParentId + '\'' +
                ", sourceDomain='" + sourceDomain + '\'' +
                ", sourceRegistrarId='" + sourceRegistrarId + '\'' +
                ", sourceDeviceId='" + sourceDeviceId + '\'' +
                ", key='" + key + '\'' +
                ", version=" + version +
                ", value=" + printedValue +
                ", multiId='" + multiId + '\'' +
                ", fallbackValue='" + printedFallbackValue + '\'' +
                ", creationDate=" + creationDate +
                ", modificationDate=" + modificationDate +
                ", invalidationDate=" + invalidationDate +
                ", deviceReceptionDate=" + deviceReceptionDate +
                ", creatorRegistrarId='" + creatorRegistrarId + '\'' +
                ", creatorDeviceId='" + creatorDeviceId + '\'' +
                ", modificatorDeviceId='" + modificatorDeviceId + '\'' +
                ", invalidatorDeviceId='" + invalidatorDeviceId + '\'' +
                '}';
    }
}
