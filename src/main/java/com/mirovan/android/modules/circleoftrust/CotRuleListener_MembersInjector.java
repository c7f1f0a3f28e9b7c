/*
 * Dagger members injector that fills the four injected fields of a CotRuleListener: event bus,
 * logger, rule controller and translations controller. The values come from the providers passed
 * at construction. injectMembers pulls one value from each provider and hands it to the matching
 * static inject method, which assigns the field directly. Those static methods can also be called
 * on their own to set a single field.
 */
package com.mirovan.android.modules.circleoftrust;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.RuleController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class CotRuleListener_MembersInjector implements MembersInjector<CotRuleListener> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<RuleController> ruleControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  /**
   * Keeps providers rather than values, so each injectMembers call draws a result from every
   * provider according to that provider's own scoping.
   */
  public CotRuleListener_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<Logger> loggerProvider, Provider<RuleController> ruleControllerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.loggerProvider = loggerProvider;
    this.ruleControllerProvider = ruleControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
  }

  public static MembersInjector<CotRuleListener> create(Provider<EventBus> eventBusProvider,
      Provider<Logger> loggerProvider, Provider<RuleController> ruleControllerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    return new CotRuleListener_MembersInjector(eventBusProvider, loggerProvider, ruleControllerProvider, translationsControllerProvider);
  }

  @Override
  public void injectMembers(CotRuleListener instance) {
    injectEventBus(instance, eventBusProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectRuleController(instance, ruleControllerProvider.get());
    injectTranslationsController(instance, translationsControllerProvider.get());
  }

  public static void injectEventBus(CotRuleListener instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectLogger(CotRuleListener instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectRuleController(CotRuleListener instance, RuleController ruleController) {
    instance.ruleController = ruleController;
  }

  public static void injectTranslationsController(CotRuleListener instance,
      TranslationsController translationsController) {
    instance.translationsController = translationsController;
  }
}
