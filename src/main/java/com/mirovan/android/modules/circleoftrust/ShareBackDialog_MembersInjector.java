/*
 * Dagger member injector for ShareBackDialog. It holds one Provider per dependency and calls get()
 * on each when injectMembers runs. The logger and translations controller are set first, through
 * the base-class injector. The five fields declared on ShareBackDialog follow, through this
 * class's static helpers. create is a static factory that builds the same object as the
 * constructor. The static inject methods can also be called one by one to set a single field.
 */
package com.mirovan.android.modules.circleoftrust;

import com.mirovan.android.common.ui.dialog.AndamanDialogFragment_MembersInjector;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.AndamanUserController;
import com.mirovan.android.library.datamodel.controllers.RuleController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ShareBackDialog_MembersInjector implements MembersInjector<ShareBackDialog> {
  /**
   * Providers are kept rather than values, so every injectMembers call asks each provider again.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  private final Provider<AmiContainerCacheController> amiContainerCacheControllerProvider;

  private final Provider<AmiContainerController> amiContainerControllerProvider;

  private final Provider<AndamanUserController> andamanUserControllerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<RuleController> ruleControllerProvider;

  public ShareBackDialog_MembersInjector(
      Provider<Logger> loggerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<AmiContainerCacheController> amiContainerCacheControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AndamanUserController> andamanUserControllerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<RuleController> ruleControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
    this.amiContainerCacheControllerProvider = amiContainerCacheControllerProvider;
    this.amiContainerControllerProvider = amiContainerControllerProvider;
    this.andamanUserControllerProvider = andamanUserControllerProvider;
    this.eventBusProvider = eventBusProvider;
    this.ruleControllerProvider = ruleControllerProvider;
  }

  public static MembersInjector<ShareBackDialog> create(
      Provider<Logger> loggerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<AmiContainerCacheController> amiContainerCacheControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AndamanUserController> andamanUserControllerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<RuleController> ruleControllerProvider) {
    return new ShareBackDialog_MembersInjector(
        loggerProvider,
        translationsControllerProvider,
        amiContainerCacheControllerProvider,
        amiContainerControllerProvider,
        andamanUserControllerProvider,
        eventBusProvider,
        ruleControllerProvider);
  }

  /**
   * Base-class fields are set before the dialog's own fields. Values are assigned as the providers
   * return them, without null checks.
   */
  @Override
  public void injectMembers(ShareBackDialog instance) {
    AndamanDialogFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    AndamanDialogFragment_MembersInjector.injectTranslationsController(
        instance, translationsControllerProvider.get());
    injectAmiContainerCacheController(instance, amiContainerCacheControllerProvider.get());
    injectAmiContainerController(instance, amiContainerControllerProvider.get());
    injectAndamanUserController(instance, andamanUserControllerProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectRuleController(instance, ruleControllerProvider.get());
  }

  /**
   * Each helper writes a protected field directly, which works because this class is in the same
   * package as ShareBackDialog.
   */
  public static void injectAmiContainerCacheController(
      ShareBackDialog instance,
      AmiContainerCacheController amiContainerCacheController) {
    instance.amiContainerCacheController = amiContainerCacheController;
  }

  public static void injectAmiContainerController(
      ShareBackDialog instance,
      AmiContainerController amiContainerController) {
    instance.amiContainerController = amiContainerController;
  }

  public static void injectAndamanUserController(
      ShareBackDialog instance,
      AndamanUserController andamanUserController) {
    instance.andamanUserController = andamanUserController;
  }

  public static void injectEventBus(
      ShareBackDialog instance,
      EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectRuleController(
      ShareBackDialog instance,
      RuleController ruleController) {
    instance.ruleController = ruleController;
  }
}
