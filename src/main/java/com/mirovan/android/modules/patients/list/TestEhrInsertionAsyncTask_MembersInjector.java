/*
 * Dagger MembersInjector for TestEhrInsertionAsyncTask. It holds providers for the logger, the
 * container controller and the EHR service. On injectMembers it resolves the first two at once and
 * wraps the service provider in a Lazy.
 */
package com.mirovan.android.modules.patients.list;

import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.network.controllers.AndamanEhrService;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class TestEhrInsertionAsyncTask_MembersInjector
    implements MembersInjector<TestEhrInsertionAsyncTask> {
  private final Provider<Logger> loggerProvider;

  private final Provider<AmiContainerController> amiContainerControllerProvider;

  private final Provider<AndamanEhrService> ehrServiceProvider;

  /**
   * Constructor order is logger, controller, service, which differs from the order of the fields
   * in the task class. create forwards the arguments in this same order.
   */
  public TestEhrInsertionAsyncTask_MembersInjector(
      Provider<Logger> loggerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AndamanEhrService> ehrServiceProvider) {
    this.loggerProvider = loggerProvider;
    this.amiContainerControllerProvider = amiContainerControllerProvider;
    this.ehrServiceProvider = ehrServiceProvider;
  }

  public static MembersInjector<TestEhrInsertionAsyncTask> create(
      Provider<Logger> loggerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AndamanEhrService> ehrServiceProvider) {
    return new TestEhrInsertionAsyncTask_MembersInjector(
        loggerProvider, amiContainerControllerProvider, ehrServiceProvider);
  }

  @Override
  public void injectMembers(TestEhrInsertionAsyncTask instance) {
    injectLogger(instance, loggerProvider.get());
    injectAmiContainerController(instance, amiContainerControllerProvider.get());
    // DoubleCheck.lazy defers the first get() on ehrServiceProvider until the task calls
    // ehrService.get(), then caches that single instance for later calls on the same Lazy. In the
    // task, that first call happens inside doInBackground on the background thread.
    injectEhrService(instance, DoubleCheck.lazy(ehrServiceProvider));
  }

  /**
   * Each setter assigns a protected field of the task directly, which works because both classes
   * are in the same package.
   */
  public static void injectLogger(TestEhrInsertionAsyncTask instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectAmiContainerController(TestEhrInsertionAsyncTask instance,
      AmiContainerController amiContainerController) {
    instance.amiContainerController = amiContainerController;
  }

  public static void injectEhrService(TestEhrInsertionAsyncTask instance,
      Lazy<AndamanEhrService> ehrService) {
    instance.ehrService = ehrService;
  }
}
