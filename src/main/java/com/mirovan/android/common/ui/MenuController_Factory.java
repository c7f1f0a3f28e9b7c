/*
 * Supplies MenuController instances to Dagger. get pulls a TranslationsController from the held
 * provider on every call and passes it to newInstance, which calls the injected constructor. The
 * static create wraps a given provider in a new factory.
 */
package com.mirovan.android.common.ui;

import com.mirovan.android.library.datamodel.controllers.TranslationsController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuController_Factory implements Factory<MenuController> {
  private final Provider<TranslationsController> translationsControllerProvider;

  public MenuController_Factory(Provider<TranslationsController> translationsControllerProvider) {
    this.translationsControllerProvider = translationsControllerProvider;
  }

  @Override
  public MenuController get() {
    return newInstance(translationsControllerProvider.get());
  }

  public static MenuController_Factory create(
      Provider<TranslationsController> translationsControllerProvider) {
    return new MenuController_Factory(translationsControllerProvider);
  }

  public static MenuController newInstance(TranslationsController translationsController) {
    return new MenuController(translationsController);
  }
}
