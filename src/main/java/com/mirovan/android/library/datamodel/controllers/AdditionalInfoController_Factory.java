/*
 * Supplies AdditionalInfoController objects to Dagger, building each one from whatever logger its
 * provider yields at the moment get() runs.
 */
package com.mirovan.android.library.datamodel.controllers;

import com.mirovan.android.library.core.log.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdditionalInfoController_Factory implements Factory<AdditionalInfoController> {
  private final Provider<Logger> loggerProvider;

  public AdditionalInfoController_Factory(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AdditionalInfoController get() {
    return newInstance(loggerProvider.get());
  }

  public static AdditionalInfoController_Factory create(Provider<Logger> loggerProvider) {
    return new AdditionalInfoController_Factory(loggerProvider);
  }

  /**
   * Builds a controller directly from a logger, with no provider involved; get() goes through
   * here, so both paths construct it the same way.
   */
  public static AdditionalInfoController newInstance(Logger logger) {
    return new AdditionalInfoController(logger);
  }
}
