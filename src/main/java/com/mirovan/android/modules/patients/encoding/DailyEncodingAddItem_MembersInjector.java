/*
 * Dagger members injector that fills DailyEncodingAddItem's logger and timingController fields.
 * create and the constructor only keep the two providers. injectMembers asks each provider for a
 * value at injection time, logger first, and writes it through the static helpers. Those helpers
 * assign the protected fields directly, so they must stay in this package.
 */
package com.mirovan.android.modules.patients.encoding;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.TimingController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DailyEncodingAddItem_MembersInjector implements MembersInjector<DailyEncodingAddItem> {
  private final Provider<Logger> loggerProvider;

  private final Provider<TimingController> timingControllerProvider;

  public DailyEncodingAddItem_MembersInjector(Provider<Logger> loggerProvider,
      Provider<TimingController> timingControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.timingControllerProvider = timingControllerProvider;
  }

  public static MembersInjector<DailyEncodingAddItem> create(Provider<Logger> loggerProvider,
      Provider<TimingController> timingControllerProvider) {
    return new DailyEncodingAddItem_MembersInjector(loggerProvider, timingControllerProvider);
  }

  @Override
  public void injectMembers(DailyEncodingAddItem instance) {
    // Each provider is queried once for every injected item, so whether items share one instance
    // depends on the provider's scope.
    injectLogger(instance, loggerProvider.get());
    injectTimingController(instance, timingControllerProvider.get());
  }

  public static void injectLogger(DailyEncodingAddItem instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectTimingController(DailyEncodingAddItem instance,
      TimingController timingController) {
    instance.timingController = timingController;
  }
}
