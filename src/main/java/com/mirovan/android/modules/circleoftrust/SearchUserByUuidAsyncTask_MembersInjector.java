/*
 * Dagger MembersInjector that fills the three @Inject fields of SearchUserByUuidAsyncTask. It
 * keeps one Provider per field, and injectMembers asks each provider for a value and assigns it
 * through a static helper that writes the field directly, which works because the fields are
 * protected and the classes share a package. The fields do not depend on each other, so the
 * assignment order has no effect.
 */
package com.mirovan.android.modules.circleoftrust;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.AndamanUserController;
import com.mirovan.android.library.network.controllers.AndamanContextService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchUserByUuidAsyncTask_MembersInjector implements MembersInjector<SearchUserByUuidAsyncTask> {
  private final Provider<AndamanUserController> andamanUserControllerProvider;

  private final Provider<AndamanContextService> contextServiceProvider;

  private final Provider<Logger> loggerProvider;

  public SearchUserByUuidAsyncTask_MembersInjector(
      Provider<AndamanUserController> andamanUserControllerProvider,
      Provider<AndamanContextService> contextServiceProvider,
      Provider<Logger> loggerProvider) {
    this.andamanUserControllerProvider = andamanUserControllerProvider;
    this.contextServiceProvider = contextServiceProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Static factory that builds the same injector as the constructor from the same three providers.
   */
  public static MembersInjector<SearchUserByUuidAsyncTask> create(
      Provider<AndamanUserController> andamanUserControllerProvider,
      Provider<AndamanContextService> contextServiceProvider,
      Provider<Logger> loggerProvider) {
    return new SearchUserByUuidAsyncTask_MembersInjector(
        andamanUserControllerProvider, contextServiceProvider, loggerProvider);
  }

  @Override
  public void injectMembers(SearchUserByUuidAsyncTask instance) {
    // Each call asks its provider anew, so whether instances are shared depends on the provider's
    // scope.
    injectAndamanUserController(instance, andamanUserControllerProvider.get());
    injectContextService(instance, contextServiceProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  /**
   * The static setters also let a single field be assigned without the providers.
   */
  public static void injectAndamanUserController(SearchUserByUuidAsyncTask instance,
      AndamanUserController andamanUserController) {
    instance.andamanUserController = andamanUserController;
  }

  public static void injectContextService(SearchUserByUuidAsyncTask instance,
      AndamanContextService contextService) {
    instance.contextService = contextService;
  }

  public static void injectLogger(SearchUserByUuidAsyncTask instance, Logger logger) {
    instance.logger = logger;
  }
}
