/*
 * Dagger members injector that assigns the logger and timingController fields of a TimingViewModel
 * from two providers. injectMembers takes one instance from each provider on every call. The
 * static helpers can assign the protected fields directly because they live in the same package.
 */
package com.mirovan.android.modules.patients.encoding.viewmodel;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.TimingController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimingViewModel_MembersInjector implements MembersInjector<TimingViewModel> {
  private final Provider<Logger> loggerProvider;

  private final Provider<TimingController> timingControllerProvider;

  public TimingViewModel_MembersInjector(
      Provider<Logger> loggerProvider, Provider<TimingController> timingControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.timingControllerProvider = timingControllerProvider;
  }

  public static MembersInjector<TimingViewModel> create(
      Provider<Logger> loggerProvider, Provider<TimingController> timingControllerProvider) {
    return new TimingViewModel_MembersInjector(loggerProvider, timingControllerProvider);
  }

  @Override
  public void injectMembers(TimingViewModel instance) {
    // The logger is injected before the controller. Each provider's get() is called once per
    // injected instance.
    injectLogger(instance, loggerProvider.get());
    injectTimingController(instance, timingControllerProvider.get());
  }

  public static void injectLogger(TimingViewModel instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectTimingController(TimingViewModel instance, TimingController timingController) {
    instance.timingController = timingController;
  }
}
