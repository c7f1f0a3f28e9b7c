/*
 * Sets the three field dependencies of UserPrefController. injectMembers resolves each provider
 * immediately, with no Lazy wrapper, and assigns the field directly. The static setters are also
 * used by UserPrefController_Factory after construction.
 */
package com.mirovan.android.library.datamodel.controllers;

import com.mirovan.android.library.core.controllers.IdentifierController;
import com.mirovan.android.library.datamodel.mapper.UserPrefMapper;
import com.mirovan.android.library.network.controllers.AndamanContextService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserPrefController_MembersInjector implements MembersInjector<UserPrefController> {
  private final Provider<IdentifierController> identifierControllerProvider;

  private final Provider<UserPrefMapper> userPrefMapperProvider;

  private final Provider<AndamanContextService> contextServiceProvider;

  public UserPrefController_MembersInjector(
      Provider<IdentifierController> identifierControllerProvider,
      Provider<UserPrefMapper> userPrefMapperProvider,
      Provider<AndamanContextService> contextServiceProvider) {
    this.identifierControllerProvider = identifierControllerProvider;
    this.userPrefMapperProvider = userPrefMapperProvider;
    this.contextServiceProvider = contextServiceProvider;
  }

  public static MembersInjector<UserPrefController> create(
      Provider<IdentifierController> identifierControllerProvider,
      Provider<UserPrefMapper> userPrefMapperProvider,
      Provider<AndamanContextService> contextServiceProvider) {
    return new UserPrefController_MembersInjector(identifierControllerProvider, userPrefMapperProvider, contextServiceProvider);
  }

  @Override
  public void injectMembers(UserPrefController instance) {
    injectIdentifierController(instance, identifierControllerProvider.get());
    injectUserPrefMapper(instance, userPrefMapperProvider.get());
    injectContextService(instance, contextServiceProvider.get());
  }

  /**
   * Package-visible setter that overwrites the field unconditionally. The controller reads this
   * value for registrar and device ids whenever it creates or modifies a record.
   */
  public static void injectIdentifierController(UserPrefController instance,
      IdentifierController identifierController) {
    instance.identifierController = identifierController;
  }

  public static void injectUserPrefMapper(UserPrefController instance,
      UserPrefMapper userPrefMapper) {
    instance.userPrefMapper = userPrefMapper;
  }

  public static void injectContextService(UserPrefController instance,
      AndamanContextService contextService) {
    instance.contextService = contextService;
  }
}
