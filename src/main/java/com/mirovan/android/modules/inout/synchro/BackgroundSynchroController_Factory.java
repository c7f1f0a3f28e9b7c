/*
 * Builds BackgroundSynchroController instances from two providers. It works either through a
 * factory whose get() resolves both providers on every call, or directly through the static
 * newInstance.
 */
package com.mirovan.android.modules.inout.synchro;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class BackgroundSynchroController_Factory implements Factory<BackgroundSynchroController> {
  private final Provider<SynchroController> synchroControllerProvider;

  private final Provider<EventBus> eventBusProvider;

  public BackgroundSynchroController_Factory(
      Provider<SynchroController> synchroControllerProvider, Provider<EventBus> eventBusProvider) {
    this.synchroControllerProvider = synchroControllerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public BackgroundSynchroController get() {
    // Nothing is cached here: each get() asks both providers again and constructs a new
    // controller.
    return newInstance(synchroControllerProvider.get(), eventBusProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get() is called.
   */
  public static BackgroundSynchroController_Factory create(
      Provider<SynchroController> synchroControllerProvider, Provider<EventBus> eventBusProvider) {
    return new BackgroundSynchroController_Factory(synchroControllerProvider, eventBusProvider);
  }

  /**
   * Plain constructor call, for callers that already hold both dependencies.
   */
  public static BackgroundSynchroController newInstance(
      SynchroController synchroController, EventBus eventBus) {
    return new BackgroundSynchroController(synchroController, eventBus);
  }
}
