/*
 * Builds UserPrefController instances for Dagger. get() calls the constructor with the logger and
 * then sets the identifier controller, the mapper and the context service through the static
 * setters of UserPrefController_MembersInjector. get() creates a new instance on every call.
 */
package com.mirovan.android.library.datamodel.controllers;

import com.mirovan.android.library.core.controllers.IdentifierController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.mapper.UserPrefMapper;
import com.mirovan.android.library.network.controllers.AndamanContextService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserPrefController_Factory implements Factory<UserPrefController> {
  private final Provider<Logger> loggerProvider;

  private final Provider<IdentifierController> identifierControllerProvider;

  private final Provider<UserPrefMapper> userPrefMapperProvider;

  private final Provider<AndamanContextService> contextServiceProvider;

  public UserPrefController_Factory(Provider<Logger> loggerProvider,
      Provider<IdentifierController> identifierControllerProvider,
      Provider<UserPrefMapper> userPrefMapperProvider,
      Provider<AndamanContextService> contextServiceProvider) {
    this.loggerProvider = loggerProvider;
    this.identifierControllerProvider = identifierControllerProvider;
    this.userPrefMapperProvider = userPrefMapperProvider;
    this.contextServiceProvider = contextServiceProvider;
  }

  @Override
  public UserPrefController get() {
    // Only the logger exists while the constructor runs. The three injected fields are still null
    // until the lines below assign them.
    UserPrefController instance = newInstance(loggerProvider.get());
    UserPrefController_MembersInjector.injectIdentifierController(instance, identifierControllerProvider.get());
    UserPrefController_MembersInjector.injectUserPrefMapper(instance, userPrefMapperProvider.get());
    UserPrefController_MembersInjector.injectContextService(instance, contextServiceProvider.get());
    return instance;
  }

  public static UserPrefController_Factory create(Provider<Logger> loggerProvider,
      Provider<IdentifierController> identifierControllerProvider,
      Provider<UserPrefMapper> userPrefMapperProvider,
      Provider<AndamanContextService> contextServiceProvider) {
    return new UserPrefController_Factory(loggerProvider, identifierControllerProvider, userPrefMapperProvider, contextServiceProvider);
  }

  /**
   * Builds the controller without field injection, so the caller must set the three injected
   * fields before any method that uses them is called.
   */
  public static UserPrefController newInstance(Logger logger) {
    return new UserPrefController(logger);
  }
}
