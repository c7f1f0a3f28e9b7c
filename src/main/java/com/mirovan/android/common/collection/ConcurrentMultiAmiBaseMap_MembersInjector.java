/*
 * Dagger members injector for ConcurrentMultiAmiBaseMap, called from its no-argument constructor
 * by way of the component. It holds three providers and, for each call to injectMembers, takes one
 * value from each and writes it into the matching protected field. The static inject methods set
 * one field each and are also used on their own. The fields are written directly, which the shared
 * package permits.
 */
package com.mirovan.android.common.collection;

import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerLazyCacheController;
import com.mirovan.android.library.core.log.Logger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConcurrentMultiAmiBaseMap_MembersInjector implements MembersInjector<ConcurrentMultiAmiBaseMap> {
  private final Provider<Logger> loggerProvider;
  private final Provider<AmiBaseController> amiBaseControllerProvider;
  private final Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider;

  public ConcurrentMultiAmiBaseMap_MembersInjector(Provider<Logger> loggerProvider, Provider<AmiBaseController> amiBaseControllerProvider, Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.amiBaseControllerProvider = amiBaseControllerProvider;
    this.amiContainerLazyCacheControllerProvider = amiContainerLazyCacheControllerProvider;
  }

  public static MembersInjector<ConcurrentMultiAmiBaseMap> create(Provider<Logger> loggerProvider, Provider<AmiBaseController> amiBaseControllerProvider, Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider) {
    return new ConcurrentMultiAmiBaseMap_MembersInjector(loggerProvider, amiBaseControllerProvider, amiContainerLazyCacheControllerProvider);
  }

  @Override
  public void injectMembers(ConcurrentMultiAmiBaseMap instance) {
    // Each provider is asked once per injected instance, in the order logger, controller, lazy
    // cache controller.
    injectLogger(instance, loggerProvider.get());
    injectAmiBaseController(instance, amiBaseControllerProvider.get());
    injectAmiContainerLazyCacheController(instance, amiContainerLazyCacheControllerProvider.get());
  }

  public static void injectLogger(ConcurrentMultiAmiBaseMap instance, Logger logger) {
    // Assigns the field directly, with no null check on the value.
    instance.logger = logger;
  }

  public static void injectAmiBaseController(ConcurrentMultiAmiBaseMap instance, AmiBaseController amiBaseController) {
    instance.amiBaseController = amiBaseController;
  }

  public static void injectAmiContainerLazyCacheController(ConcurrentMultiAmiBaseMap instance, AmiContainerLazyCacheController amiContainerLazyCacheController) {
    instance.amiContainerLazyCacheController = amiContainerLazyCacheController;
  }
}
