/*
 * Injectable singleton that returns a child's shallow AmiBase, yielding null rather than failing
 * when the child itself is null.
 */
package com.mirovan.android.library.datamodel.controllers;

import com.mirovan.android.library.datamodel.interfaces.AbstractAmiBaseChild;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AbstractAmiBaseChildController {

    @Inject
    public AbstractAmiBaseChildController() {
    }

    public AmiBase getShallowAmiBase(AbstractAmiBaseChild abstractAmiBaseChild) {
        return abstractAmiBaseChild == null ? null : abstractAmiBaseChild.getShallowAmiBase();
    }
}
