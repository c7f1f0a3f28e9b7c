/*
 * Sets two fields of an existing InitActivity.CheckValidationAsync object for Dagger:
 * registrarController and eventBus, each taken from its own provider. injectMembers sets the
 * registrar controller first and then the event bus. The two static inject methods let a caller
 * set one field from a value already in hand. They assign the fields directly, which works only
 * while those fields stay visible within this package.
 */
package com.mirovan.android;

import com.mirovan.android.library.datamodel.controllers.RegistrarController;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class InitActivity_CheckValidationAsync_MembersInjector implements MembersInjector<InitActivity.CheckValidationAsync> {
  private final Provider<RegistrarController> registrarControllerProvider;

  private final Provider<EventBus> eventBusProvider;

  public InitActivity_CheckValidationAsync_MembersInjector(
      Provider<RegistrarController> registrarControllerProvider,
      Provider<EventBus> eventBusProvider) {
    this.registrarControllerProvider = registrarControllerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<InitActivity.CheckValidationAsync> create(
      Provider<RegistrarController> registrarControllerProvider,
      Provider<EventBus> eventBusProvider) {
    return new InitActivity_CheckValidationAsync_MembersInjector(registrarControllerProvider, eventBusProvider);
  }

  /**
   * Calls both providers on each injection, so each instance gets whatever the providers return at
   * that moment. The instance must already exist, since this fills fields and does not construct
   * anything.
   */
  @Override
  public void injectMembers(InitActivity.CheckValidationAsync instance) {
    injectRegistrarController(instance, registrarControllerProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectRegistrarController(InitActivity.CheckValidationAsync instance,
      RegistrarController registrarController) {
    instance.registrarController = registrarController;
  }

  public static void injectEventBus(InitActivity.CheckValidationAsync instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
