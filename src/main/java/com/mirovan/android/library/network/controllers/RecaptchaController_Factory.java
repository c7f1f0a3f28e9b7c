/*
 * Dagger factory for RecaptchaController: get reads the logger from its provider and builds a new
 * controller through newInstance on every call.
 */
package com.mirovan.android.library.network.controllers;

import com.mirovan.android.library.core.log.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecaptchaController_Factory implements Factory<RecaptchaController> {
  private final Provider<Logger> loggerProvider;

  public RecaptchaController_Factory(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public RecaptchaController get() {
    return newInstance(loggerProvider.get());
  }

  public static RecaptchaController_Factory create(Provider<Logger> loggerProvider) {
    return new RecaptchaController_Factory(loggerProvider);
  }

  /**
   * Constructs a controller from a ready logger without going through a provider.
   */
  public static RecaptchaController newInstance(Logger logger) {
    return new RecaptchaController(logger);
  }
}
