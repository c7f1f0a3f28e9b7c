/*
 * Fills the two injected fields of DeleteAndamanUserAsyncTask from providers. injectMembers asks
 * each provider for a value at call time and writes it into the task, the event bus first and the
 * translations controller second. The static inject methods set one field from a value the caller
 * already has.
 */
package com.mirovan.android.modules.circleoftrust;

import com.mirovan.android.library.datamodel.controllers.TranslationsController;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DeleteAndamanUserAsyncTask_MembersInjector implements MembersInjector<DeleteAndamanUserAsyncTask> {
  /**
   * Asked again on every injectMembers call, so each task gets whatever instance the provider
   * returns at that moment.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  public DeleteAndamanUserAsyncTask_MembersInjector(
      Provider<EventBus> eventBusProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.translationsControllerProvider = translationsControllerProvider;
  }

  public static MembersInjector<DeleteAndamanUserAsyncTask> create(
      Provider<EventBus> eventBusProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    return new DeleteAndamanUserAsyncTask_MembersInjector(eventBusProvider, translationsControllerProvider);
  }

  @Override
  public void injectMembers(DeleteAndamanUserAsyncTask instance) {
    injectEventBus(instance, eventBusProvider.get());
    injectTranslationsController(instance, translationsControllerProvider.get());
  }

  public static void injectEventBus(DeleteAndamanUserAsyncTask instance, EventBus eventBus) {
    // The assignment is direct because the field is protected and this class is in the same
    // package.
    instance.eventBus = eventBus;
  }

  public static void injectTranslationsController(DeleteAndamanUserAsyncTask instance,
      TranslationsController translationsController) {
    instance.translationsController = translationsController;
  }
}
