/*
 * Dagger member injector that fills the three injected fields of AddCommunityMemberAsyncTask from
 * Providers. injectMembers asks each provider for a value on every call, in the order context
 * service, user controller, device controller. It assigns each value straight to the task's
 * protected field, which is why this class sits in the task's package. The static inject methods
 * let code set one field at a time.
 */
package com.mirovan.android.modules.circleoftrust;

import com.mirovan.android.library.datamodel.controllers.AndamanUserController;
import com.mirovan.android.library.datamodel.controllers.DeviceController;
import com.mirovan.android.library.network.controllers.AndamanContextService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddCommunityMemberAsyncTask_MembersInjector implements MembersInjector<AddCommunityMemberAsyncTask> {
  private final Provider<AndamanContextService> contextServiceProvider;

  private final Provider<AndamanUserController> andamanUserControllerProvider;

  private final Provider<DeviceController> deviceControllerProvider;

  /**
   * Stores the providers only; nothing is resolved until injectMembers runs.
   */
  public AddCommunityMemberAsyncTask_MembersInjector(
      Provider<AndamanContextService> contextServiceProvider,
      Provider<AndamanUserController> andamanUserControllerProvider,
      Provider<DeviceController> deviceControllerProvider) {
    this.contextServiceProvider = contextServiceProvider;
    this.andamanUserControllerProvider = andamanUserControllerProvider;
    this.deviceControllerProvider = deviceControllerProvider;
  }

  /**
   * Static factory equivalent to the constructor, with the same provider order.
   */
  public static MembersInjector<AddCommunityMemberAsyncTask> create(
      Provider<AndamanContextService> contextServiceProvider,
      Provider<AndamanUserController> andamanUserControllerProvider,
      Provider<DeviceController> deviceControllerProvider) {
    return new AddCommunityMemberAsyncTask_MembersInjector(
        contextServiceProvider, andamanUserControllerProvider, deviceControllerProvider);
  }

  /**
   * Each get() runs per injection, so whether tasks share an instance depends on the provider's
   * scope.
   */
  @Override
  public void injectMembers(AddCommunityMemberAsyncTask instance) {
    injectContextService(instance, contextServiceProvider.get());
    injectAndamanUserController(instance, andamanUserControllerProvider.get());
    injectDeviceController(instance, deviceControllerProvider.get());
  }

  public static void injectContextService(AddCommunityMemberAsyncTask instance,
      AndamanContextService contextService) {
    instance.contextService = contextService;
  }

  public static void injectAndamanUserController(AddCommunityMemberAsyncTask instance,
      AndamanUserController andamanUserController) {
    instance.andamanUserController = andamanUserController;
  }

  public static void injectDeviceController(AddCommunityMemberAsyncTask instance,
      DeviceController deviceController) {
    instance.deviceController = deviceController;
  }
}
