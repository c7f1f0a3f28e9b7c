/*
 * Dependency component of the data model that declares nothing itself and takes all its members
 * from the network component.
 */
package com.mirovan.android.library.datamodel.dagger;

import com.mirovan.android.library.network.dagger.NetworkComponent;

public interface DatamodelComponent extends NetworkComponent {}
