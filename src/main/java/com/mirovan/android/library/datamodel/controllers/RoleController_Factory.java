/*
 * Dagger factory for RoleController. get() takes a Logger from its provider and passes it to the
 * constructor, so each call creates a new controller, and this class keeps none.
 */
package com.mirovan.android.library.datamodel.controllers;

import com.mirovan.android.library.core.log.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoleController_Factory implements Factory<RoleController> {
  private final Provider<Logger> loggerProvider;

  public RoleController_Factory(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public RoleController get() {
    return newInstance(loggerProvider.get());
  }

  public static RoleController_Factory create(Provider<Logger> loggerProvider) {
    return new RoleController_Factory(loggerProvider);
  }

  /**
   * Builds a controller straight from a Logger, with no provider involved.
   */
  public static RoleController newInstance(Logger logger) {
    return new RoleController(logger);
  }
}
