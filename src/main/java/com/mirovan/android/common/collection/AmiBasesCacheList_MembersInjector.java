/*
 * Dagger member injection for AmiBasesCacheList: it fills the logger and amiBaseController fields
 * from two providers. injectMembers takes one value from each provider per call and hands it to
 * the static setters.
 */
package com.mirovan.android.common.collection;

import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.library.core.log.Logger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmiBasesCacheList_MembersInjector implements MembersInjector<AmiBasesCacheList> {
  private final Provider<Logger> loggerProvider;

  private final Provider<AmiBaseController> amiBaseControllerProvider;

  public AmiBasesCacheList_MembersInjector(Provider<Logger> loggerProvider,
      Provider<AmiBaseController> amiBaseControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.amiBaseControllerProvider = amiBaseControllerProvider;
  }

  public static MembersInjector<AmiBasesCacheList> create(Provider<Logger> loggerProvider,
      Provider<AmiBaseController> amiBaseControllerProvider) {
    return new AmiBasesCacheList_MembersInjector(loggerProvider, amiBaseControllerProvider);
  }

  /**
   * Each call asks the providers again, so whether instances are shared depends on the providers'
   * scopes.
   */
  @Override
  public void injectMembers(AmiBasesCacheList instance) {
    injectLogger(instance, loggerProvider.get());
    injectAmiBaseController(instance, amiBaseControllerProvider.get());
  }

  /**
   * Writes the protected field directly, which works because this class is in the same package.
   */
  public static void injectLogger(AmiBasesCacheList instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectAmiBaseController(AmiBasesCacheList instance,
      AmiBaseController amiBaseController) {
    instance.amiBaseController = amiBaseController;
  }
}
