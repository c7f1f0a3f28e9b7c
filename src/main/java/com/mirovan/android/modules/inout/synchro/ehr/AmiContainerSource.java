/*
 * Holds an AmiContainer together with a registrarSourceUuid string; the constructor sets both, and
 * the setters can replace either later.
 */
package com.mirovan.android.modules.inout.synchro.ehr;

import com.mirovan.android.library.datamodel.interfaces.AmiContainer;

public class AmiContainerSource {
    private AmiContainer amiContainer;
    private String registrarSourceUuid;

    public void setAmiContainer(AmiContainer amiContainer) {
        this.amiContainer = amiContainer;
    }

    public void setRegistrarSourceUuid(String registrarSourceUuid) {
        this.registrarSourceUuid = registrarSourceUuid;
    }

    /**
     * Either argument may be null; nothing here validates or copies them.
     */
    public AmiContainerSource(AmiContainer amiContainer, String registrarSourceUuid) {
        this.amiContainer = amiContainer;
        this.registrarSourceUuid = registrarSourceUuid;
    }

    public AmiContainer getAmiContainer() {
        return amiContainer;
    }

    public String getRegistrarSourceUuid() {
        return registrarSourceUuid;
    }
}
