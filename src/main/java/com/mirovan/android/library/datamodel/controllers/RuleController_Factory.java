/*
 * Builds RuleController objects for dependency injection: get() runs the constructor that takes a
 * Logger, then fills eleven more dependencies into fields through the static setters of
 * RuleController_MembersInjector. Twelve providers stored at construction supply those values.
 * Nine of them, the logger included, are called on every get(). The user controller, EHR service
 * and notification controller are instead handed over as DoubleCheck.lazy wrappers, which call
 * their provider only on first use. create() and newInstance() are static entry points to the same
 * work.
 */
package com.mirovan.android.library.datamodel.controllers;

import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.library.core.controllers.IdentifierController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.mapper.RuleMapper;
import com.mirovan.android.library.network.controllers.AndamanContextService;
import com.mirovan.android.library.network.controllers.AndamanEhrService;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RuleController_Factory implements Factory<RuleController> {
  /**
   * Only this dependency goes through the constructor; every other dependency reaches the object
   * through field setters after it exists.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<AmiContainerController> amiContainerControllerProvider;

  private final Provider<AmiContainerMappingEntryController> amiContainerMappingEntryControllerProvider;

  private final Provider<AndamanContextService> andamanContextServiceProvider;

  private final Provider<IdentifierController> identifierControllerProvider;

  private final Provider<RuleMapper> ruleMapperProvider;

  private final Provider<TimedTrackedEntityController> timedTrackedEntityControllerProvider;

  private final Provider<AmiContainerCacheController> amiContainerCacheControllerProvider;

  private final Provider<AndamanUserController> andamanUserControllerProvider;

  private final Provider<AndamanEhrService> andamanEhrServiceProvider;

  private final Provider<EhrContentController> ehrContentControllerProvider;

  private final Provider<NotificationController> notificationControllerProvider;

  /**
   * Stores the providers without calling any of them, so nothing is resolved until get() runs.
   */
  public RuleController_Factory(Provider<Logger> loggerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiContainerMappingEntryController> amiContainerMappingEntryControllerProvider,
      Provider<AndamanContextService> andamanContextServiceProvider,
      Provider<IdentifierController> identifierControllerProvider,
      Provider<RuleMapper> ruleMapperProvider,
      Provider<TimedTrackedEntityController> timedTrackedEntityControllerProvider,
      Provider<AmiContainerCacheController> amiContainerCacheControllerProvider,
      Provider<AndamanUserController> andamanUserControllerProvider,
      Provider<AndamanEhrService> andamanEhrServiceProvider,
      Provider<EhrContentController> ehrContentControllerProvider,
      Provider<NotificationController> notificationControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.amiContainerControllerProvider = amiContainerControllerProvider;
    this.amiContainerMappingEntryControllerProvider = amiContainerMappingEntryControllerProvider;
    this.andamanContextServiceProvider = andamanContextServiceProvider;
    this.identifierControllerProvider = identifierControllerProvider;
    this.ruleMapperProvider = ruleMapperProvider;
    this.timedTrackedEntityControllerProvider = timedTrackedEntityControllerProvider;
    this.amiContainerCacheControllerProvider = amiContainerCacheControllerProvider;
    this.andamanUserControllerProvider = andamanUserControllerProvider;
    this.andamanEhrServiceProvider = andamanEhrServiceProvider;
    this.ehrContentControllerProvider = ehrContentControllerProvider;
    this.notificationControllerProvider = notificationControllerProvider;
  }

  /**
   * Each call builds a new RuleController; whether its dependencies are shared across calls
   * depends only on what the providers return. The constructor finishes before any field below is
   * set, so RuleController's constructor cannot use those fields: they are still null at that
   * point.
   */
  @Override
  public RuleController get() {
    RuleController instance = newInstance(loggerProvider.get());
    // Fields are set in the same order as injectMembers in RuleController_MembersInjector; adding
    // or removing a dependency means updating both lists.
    RuleController_MembersInjector.injectAmiContainerController(instance, amiContainerControllerProvider.get());
    RuleController_MembersInjector.injectAmiContainerMappingEntryController(instance, amiContainerMappingEntryControllerProvider.get());
    RuleController_MembersInjector.injectAndamanContextService(instance, andamanContextServiceProvider.get());
    RuleController_MembersInjector.injectIdentifierController(instance, identifierControllerProvider.get());
    RuleController_MembersInjector.injectRuleMapper(instance, ruleMapperProvider.get());
    RuleController_MembersInjector.injectTimedTrackedEntityController(instance, timedTrackedEntityControllerProvider.get());
    RuleController_MembersInjector.injectAmiContainerCacheController(instance, amiContainerCacheControllerProvider.get());
    // DoubleCheck.lazy wraps the provider instead of calling it, so no AndamanUserController is
    // obtained here. The first get() on the Lazy calls the provider once, and later calls return
    // that cached value. A new wrapper is made for each RuleController, so the caching is per
    // instance.
    RuleController_MembersInjector.injectAndamanUserController(instance, DoubleCheck.lazy(andamanUserControllerProvider));
    RuleController_MembersInjector.injectAndamanEhrService(instance, DoubleCheck.lazy(andamanEhrServiceProvider));
    RuleController_MembersInjector.injectEhrContentController(instance, ehrContentControllerProvider.get());
    RuleController_MembersInjector.injectNotificationController(instance, DoubleCheck.lazy(notificationControllerProvider));
    return instance;
  }

  /**
   * Static way to build the factory; it only forwards the twelve providers, so none of them is
   * called before the first get().
   */
  public static RuleController_Factory create(Provider<Logger> loggerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiContainerMappingEntryController> amiContainerMappingEntryControllerProvider,
      Provider<AndamanContextService> andamanContextServiceProvider,
      Provider<IdentifierController> identifierControllerProvider,
      Provider<RuleMapper> ruleMapperProvider,
      Provider<TimedTrackedEntityController> timedTrackedEntityControllerProvider,
      Provider<AmiContainerCacheController> amiContainerCacheControllerProvider,
      Provider<AndamanUserController> andamanUserControllerProvider,
      Provider<AndamanEhrService> andamanEhrServiceProvider,
      Provider<EhrContentController> ehrContentControllerProvider,
      Provider<NotificationController> notificationControllerProvider) {
    return new RuleController_Factory(loggerProvider, amiContainerControllerProvider, amiContainerMappingEntryControllerProvider, andamanContextServiceProvider, identifierControllerProvider, ruleMapperProvider, timedTrackedEntityControllerProvider, amiContainerCacheControllerProvider, andamanUserControllerProvider, andamanEhrServiceProvider, ehrContentControllerProvider, notificationControllerProvider);
  }

  /**
   * Runs only the constructor and injects nothing else, so every injected field of the returned
   * object stays unset until the setters of RuleController_MembersInjector are applied.
   */
  public static RuleController newInstance(Logger logger) {
    return new RuleController(logger);
  }
}
