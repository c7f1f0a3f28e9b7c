/*
 * Sets the GuiDictController field of an EhrContentController that already exists, either through
 * injectMembers() with a stored provider or through the static setter that the factory also calls.
 */
package com.mirovan.android.library.datamodel.controllers;

import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EhrContentController_MembersInjector implements MembersInjector<EhrContentController> {
  private final Provider<GuiDictController> guiDictControllerProvider;

  public EhrContentController_MembersInjector(
      Provider<GuiDictController> guiDictControllerProvider) {
    this.guiDictControllerProvider = guiDictControllerProvider;
  }

  public static MembersInjector<EhrContentController> create(
      Provider<GuiDictController> guiDictControllerProvider) {
    return new EhrContentController_MembersInjector(guiDictControllerProvider);
  }

  @Override
  public void injectMembers(EhrContentController instance) {
    // Asks the provider for a value on every call, so injecting twice replaces the field with
    // whatever the provider returns the second time.
    injectGuiDictController(instance, guiDictControllerProvider.get());
  }

  public static void injectGuiDictController(EhrContentController instance,
      GuiDictController guiDictController) {
    instance.guiDictController = guiDictController;
  }
}
