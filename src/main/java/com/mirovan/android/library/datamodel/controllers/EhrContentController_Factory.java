/*
 * Builds EhrContentController for Dagger. get() constructs it with a logger, then sets its
 * GuiDictController field through EhrContentController_MembersInjector.
 */
package com.mirovan.android.library.datamodel.controllers;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EhrContentController_Factory implements Factory<EhrContentController> {
  private final Provider<Logger> loggerProvider;

  private final Provider<GuiDictController> guiDictControllerProvider;

  public EhrContentController_Factory(Provider<Logger> loggerProvider,
      Provider<GuiDictController> guiDictControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.guiDictControllerProvider = guiDictControllerProvider;
  }

  @Override
  public EhrContentController get() {
    EhrContentController instance = newInstance(loggerProvider.get());
    // Resolved right away, not as a Lazy, so each get() requests a GuiDictController before
    // returning, and the controller's constructor runs while that field is still null.
    EhrContentController_MembersInjector.injectGuiDictController(instance, guiDictControllerProvider.get());
    return instance;
  }

  public static EhrContentController_Factory create(Provider<Logger> loggerProvider,
      Provider<GuiDictController> guiDictControllerProvider) {
    return new EhrContentController_Factory(loggerProvider, guiDictControllerProvider);
  }

  /**
   * Returns a controller whose guiDictController field is still null, so queryForType and exists
   * would throw until the field is injected.
   */
  public static EhrContentController newInstance(Logger logger) {
    return new EhrContentController(logger);
  }
}
