/*
 * Builds PictureController instances from three stored Providers. The constructor only keeps the
 * Providers, and get() resolves each one and hands the results to newInstance. The static create()
 * and newInstance() let callers build the factory or a controller directly, with arguments in
 * constructor order.
 */
package com.mirovan.android.common;

import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new PictureController on every get(). Logger here resolves to
 * com.mirovan.android.common.Logger, not the library Logger that MarkerValueReplacer takes.
 */
public final class PictureController_Factory implements Factory<PictureController> {
  private final Provider<AmiBaseController> amiBaseControllerProvider;

  private final Provider<AmiContainerCacheController> amiContainerCacheControllerProvider;

  private final Provider<Logger> loggerProvider;

  public PictureController_Factory(Provider<AmiBaseController> amiBaseControllerProvider, Provider<AmiContainerCacheController> amiContainerCacheControllerProvider, Provider<Logger> loggerProvider) {
    this.amiBaseControllerProvider = amiBaseControllerProvider;
    this.amiContainerCacheControllerProvider = amiContainerCacheControllerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public PictureController get() {
    // Providers are resolved in the order amiBaseController, amiContainerCacheController, logger,
    // matching the PictureController constructor.
    return newInstance(amiBaseControllerProvider.get(), amiContainerCacheControllerProvider.get(), loggerProvider.get());
  }

  public static PictureController_Factory create(Provider<AmiBaseController> amiBaseControllerProvider, Provider<AmiContainerCacheController> amiContainerCacheControllerProvider, Provider<Logger> loggerProvider) {
    return new PictureController_Factory(amiBaseControllerProvider, amiContainerCacheControllerProvider, loggerProvider);
  }

  /**
   * Skips the Providers entirely; the caller passes ready dependencies.
   */
  public static PictureController newInstance(AmiBaseController amiBaseController, AmiContainerCacheController amiContainerCacheController, Logger logger) {
    return new PictureController(amiBaseController, amiContainerCacheController, logger);
  }
}
