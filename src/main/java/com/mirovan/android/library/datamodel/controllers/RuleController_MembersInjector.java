/*
 * Fills the eleven field dependencies of a RuleController that already exists. injectMembers()
 * takes a value from each stored provider and passes it to a static setter that writes the
 * matching field directly. This works because RuleController is in the same package and those
 * fields are not private. Three fields receive dagger Lazy wrappers instead of resolved objects,
 * so their providers run only when RuleController first asks for them.
 * RuleController_Factory.get() calls the same static setters one by one, so an object gets the
 * same assignments whether the factory creates it or it is injected afterwards.
 */
package com.mirovan.android.library.datamodel.controllers;

import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.library.core.controllers.IdentifierController;
import com.mirovan.android.library.datamodel.mapper.RuleMapper;
import com.mirovan.android.library.network.controllers.AndamanContextService;
import com.mirovan.android.library.network.controllers.AndamanEhrService;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class RuleController_MembersInjector implements MembersInjector<RuleController> {
  /**
   * Providers are kept instead of values so that each injectMembers() call asks for values again;
   * whether these are the same objects is up to each provider.
   */
  private final Provider<AmiContainerController> amiContainerControllerProvider;

  private final Provider<AmiContainerMappingEntryController> amiContainerMappingEntryControllerProvider;

  private final Provider<AndamanContextService> andamanContextServiceProvider;

  private final Provider<IdentifierController> identifierControllerProvider;

  private final Provider<RuleMapper> ruleMapperProvider;

  private final Provider<TimedTrackedEntityController> timedTrackedEntityControllerProvider;

  private final Provider<AmiContainerCacheController> amiContainerCacheControllerProvider;

  /**
   * This provider and the two other Lazy-backed providers are never called directly here; they are
   * only wrapped by DoubleCheck.lazy.
   */
  private final Provider<AndamanUserController> andamanUserControllerProvider;

  private final Provider<AndamanEhrService> andamanEhrServiceProvider;

  private final Provider<EhrContentController> ehrContentControllerProvider;

  private final Provider<NotificationController> notificationControllerProvider;

  /**
   * Only stores providers, so building this injector resolves no dependency.
   */
  public RuleController_MembersInjector(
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
   * Returns the injector typed as the MembersInjector interface; arguments are forwarded in the
   * same order as the constructor takes them.
   */
  public static MembersInjector<RuleController> create(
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
    return new RuleController_MembersInjector(amiContainerControllerProvider, amiContainerMappingEntryControllerProvider, andamanContextServiceProvider, identifierControllerProvider, ruleMapperProvider, timedTrackedEntityControllerProvider, amiContainerCacheControllerProvider, andamanUserControllerProvider, andamanEhrServiceProvider, ehrContentControllerProvider, notificationControllerProvider);
  }

  /**
   * Overwrites every injected field of the given instance, including fields already set, so a
   * second call replaces the earlier values. A null instance fails at the first setter with a
   * NullPointerException.
   */
  @Override
  public void injectMembers(RuleController instance) {
    // Each eager get() in this method calls its provider immediately; if one throws, the setters
    // after it do not run and the instance keeps only the fields set before it.
    injectAmiContainerController(instance, amiContainerControllerProvider.get());
    injectAmiContainerMappingEntryController(instance, amiContainerMappingEntryControllerProvider.get());
    injectAndamanContextService(instance, andamanContextServiceProvider.get());
    injectIdentifierController(instance, identifierControllerProvider.get());
    injectRuleMapper(instance, ruleMapperProvider.get());
    injectTimedTrackedEntityController(instance, timedTrackedEntityControllerProvider.get());
    injectAmiContainerCacheController(instance, amiContainerCacheControllerProvider.get());
    // A fresh DoubleCheck wrapper is made for each injected instance: the provider runs on the
    // first Lazy.get(), and its result is reused for that instance only. The AndamanEhrService and
    // NotificationController lines below follow the same rule.
    injectAndamanUserController(instance, DoubleCheck.lazy(andamanUserControllerProvider));
    injectAndamanEhrService(instance, DoubleCheck.lazy(andamanEhrServiceProvider));
    injectEhrContentController(instance, ehrContentControllerProvider.get());
    injectNotificationController(instance, DoubleCheck.lazy(notificationControllerProvider));
  }

  /**
   * Public and static so RuleController_Factory can set the field without an injector instance. It
   * assigns the argument as given, null included, with no checks.
   */
  public static void injectAmiContainerController(RuleController instance,
      AmiContainerController amiContainerController) {
    instance.amiContainerController = amiContainerController;
  }

  public static void injectAmiContainerMappingEntryController(RuleController instance,
      AmiContainerMappingEntryController amiContainerMappingEntryController) {
    instance.amiContainerMappingEntryController = amiContainerMappingEntryController;
  }

  public static void injectAndamanContextService(RuleController instance,
      AndamanContextService andamanContextService) {
    instance.andamanContextService = andamanContextService;
  }

  public static void injectIdentifierController(RuleController instance,
      IdentifierController identifierController) {
    instance.identifierController = identifierController;
  }

  /**
   * Like every setter here, a plain field write. No setter reads another field, so their order
   * carries no dependency between fields.
   */
  public static void injectRuleMapper(RuleController instance, RuleMapper ruleMapper) {
    instance.ruleMapper = ruleMapper;
  }

  public static void injectTimedTrackedEntityController(RuleController instance,
      TimedTrackedEntityController timedTrackedEntityController) {
    instance.timedTrackedEntityController = timedTrackedEntityController;
  }

  public static void injectAmiContainerCacheController(RuleController instance,
      AmiContainerCacheController amiContainerCacheController) {
    instance.amiContainerCacheController = amiContainerCacheController;
  }

  /**
   * Stores the Lazy itself, not the controller, so RuleController must call get() on it to reach
   * the AndamanUserController.
   */
  public static void injectAndamanUserController(RuleController instance,
      Lazy<AndamanUserController> andamanUserController) {
    instance.andamanUserController = andamanUserController;
  }

  public static void injectAndamanEhrService(RuleController instance,
      Lazy<AndamanEhrService> andamanEhrService) {
    instance.andamanEhrService = andamanEhrService;
  }

  public static void injectEhrContentController(RuleController instance,
      EhrContentController ehrContentController) {
    instance.ehrContentController = ehrContentController;
  }

  /**
   * Last setter; together with the ten above it, it covers every field that injectMembers fills.
   */
  public static void injectNotificationController(RuleController instance,
      Lazy<NotificationController> notificationController) {
    instance.notificationController = notificationController;
  }
}
