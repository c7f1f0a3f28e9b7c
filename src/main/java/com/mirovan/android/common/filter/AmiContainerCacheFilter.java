/*
 * Decides which cached record containers pass. The own container always passes; others fail when
 * null, when they hold no AmiBase entries outside the DEV flavor, or when they are phantom or
 * archived and the matching display flag is off. As a side effect evaluate records whether it met
 * any archived or phantom container, read afterwards through isArchivedEHRs and isPhantomEHRs.
 */
package com.mirovan.android.common.filter;

import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.library.core.util.BuildEnvConfig;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.interfaces.AmiContainerCache;
import com.mirovan.utils.NullUtils;

public class AmiContainerCacheFilter extends AndamanPredicate<AmiContainerCache> {

    private final String ownEhrCacheId;
    private final boolean displayPhantomsPatients;
    private final boolean displayArchivedPatients;
    private final AmiBaseController amiBaseController;
    /**
     * Set once an archived or phantom container other than the own one is evaluated, and never
     * reset, so they cover every call made on this instance.
     */
    private boolean archivedEHRs;
    private boolean phantomEHRs;
    private final AmiContainerCacheController amiContainerCacheController;

    public AmiContainerCacheFilter(String ownEhrCacheId, boolean displayPhantomsPatients, boolean displayArchivedPatients,
                                   AmiBaseController amiBaseController,
                                   AmiContainerCacheController amiContainerCacheController) {
        this.ownEhrCacheId = ownEhrCacheId;
        this.displayPhantomsPatients = displayPhantomsPatients;
        this.displayArchivedPatients = displayArchivedPatients;
        this.amiBaseController = amiBaseController;
        this.amiContainerCacheController = amiContainerCacheController;
    }

    public boolean isArchivedEHRs() {
        return archivedEHRs;
    }

    public boolean isPhantomEHRs() {
        return phantomEHRs;
    }

    @Override
    public boolean evaluate(AmiContainerCache amiContainerCache) {
        if (amiContainerCache == null) {
            return false;
        }
        // The own container returns before the flags are touched, so it never marks them.
        if (NullUtils.safeEquals(ownEhrCacheId, amiContainerCache.getPrimaryKey(), false)) {
            return true;
        }
        // Flags are set before the emptiness check, so a container counts even if it is then
        // discarded for having no entries.
        if (amiContainerCache.isArchived()) {
            archivedEHRs = true;
        }
        if (amiContainerCacheController.isPhantom(amiContainerCache)) {
            phantomEHRs = true;
        }
        switch (BuildEnvConfig.getFlavor()) {
            case DEV:
                // no discard
                break;
            default:
                if (amiBaseController.countAmiBasesForAmiContainer(amiContainerCache.getAmiContainerUuid()) < 1) {
                    return false;
                }
                break;
        }
        // Phantom status wins: a phantom passes only if phantoms are displayed, archived or not.
        // Otherwise it passes when archived ones are displayed or it is not archived; an archived
        // non-phantom with displayArchivedPatients false gives false.
        return amiContainerCacheController.isPhantom(amiContainerCache) ? displayPhantomsPatients : displayArchivedPatients || !amiContainerCache.isArchived();
    }
}
