/*
 * Fills the logger and timingController fields of a DailyEncodingItem from two providers.
 * injectMembers asks each provider once per call, so every injected item gets whatever instance
 * its provider returns at that moment. The static inject methods let a single field be set
 * directly, without a provider.
 */
package com.mirovan.android.modules.patients.encoding;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.TimingController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DailyEncodingItem_MembersInjector implements MembersInjector<DailyEncodingItem> {
  private final Provider<Logger> loggerProvider;

  private final Provider<TimingController> timingControllerProvider;

  public DailyEncodingItem_MembersInjector(
      Provider<Logger> loggerProvider, Provider<TimingController> timingControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.timingControllerProvider = timingControllerProvider;
  }

  public static MembersInjector<DailyEncodingItem> create(
      Provider<Logger> loggerProvider, Provider<TimingController> timingControllerProvider) {
    return new DailyEncodingItem_MembersInjector(loggerProvider, timingControllerProvider);
  }

  @Override
  public void injectMembers(DailyEncodingItem instance) {
    // The logger is set before the controller. Each get() may return a new or a shared instance,
    // depending on how the provider is scoped.
    injectLogger(instance, loggerProvider.get());
    injectTimingController(instance, timingControllerProvider.get());
  }

  /**
   * This writes the protected field directly, which is possible because it is in the same package
   * as the item.
   */
  public static void injectLogger(DailyEncodingItem instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectTimingController(
      DailyEncodingItem instance, TimingController timingController) {
    instance.timingController = timingController;
  }
}
