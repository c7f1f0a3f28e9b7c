/*
 * Singleton with one check on an AmiContainer: whether its creator id equals a fixed UUID
 * constant.
 */
package com.mirovan.android.library.datamodel.controllers;

import com.mirovan.android.library.datamodel.interfaces.AmiContainer;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AmiContainerController {
    @Inject
    public AmiContainerController() {}

    public boolean isDemoEhr(AmiContainer amiContainer) {
        // A null creator id gives false, but a null container throws.
        return "00000000-0000-0000-0000-000000000002".equals(amiContainer.getCreatorId());
    }
}
