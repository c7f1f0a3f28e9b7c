/*
 * Injects a CotConfirmFragment's dependencies: it keeps one Provider per dependency and, in
 * injectMembers, asks each for a value and writes it into the fragment. The four inherited
 * dependencies go through the base fragment's injector first, then the eight the fragment declares
 * itself are set through the static methods below, which assign the fields directly. There are two
 * ShowcaseController providers because both the base fragment and CotConfirmFragment receive one,
 * each from its own provider.
 */
package com.mirovan.android.modules.circleoftrust;

import com.mirovan.android.common.ui.AndamanFragment_MembersInjector;
import com.mirovan.android.common.ui.ViewsCreator;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.AndamanUserController;
import com.mirovan.android.library.datamodel.controllers.DeviceController;
import com.mirovan.android.library.datamodel.controllers.EhrContentController;
import com.mirovan.android.library.datamodel.controllers.RuleController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.showcase.controller.ShowcaseController;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class CotConfirmFragment_MembersInjector implements MembersInjector<CotConfirmFragment> {
  /**
   * Providers are stored, not resolved; values are only fetched when injectMembers runs, once per
   * provider per call.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<ShowcaseController> showcaseControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  private final Provider<ViewsCreator> viewsCreatorProvider;

  private final Provider<AmiContainerCacheController> amiContainerCacheControllerProvider;

  private final Provider<AmiContainerController> amiContainerControllerProvider;

  private final Provider<AndamanUserController> andamanUserControllerProvider;

  private final Provider<DeviceController> deviceControllerProvider;

  private final Provider<EhrContentController> ehrContentControllerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<RuleController> ruleControllerProvider;

  /**
   * Feeds CotConfirmFragment's own showcaseController, while showcaseControllerProvider feeds the
   * base fragment's setter.
   */
  private final Provider<ShowcaseController> showcaseControllerProvider2;

  /**
   * Arguments are positional; the two ShowcaseController providers share a type, so swapping them
   * still compiles but sends each value to the other target.
   */
  public CotConfirmFragment_MembersInjector(Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider,
      Provider<AmiContainerCacheController> amiContainerCacheControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AndamanUserController> andamanUserControllerProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<EhrContentController> ehrContentControllerProvider,
      Provider<EventBus> eventBusProvider, Provider<RuleController> ruleControllerProvider,
      Provider<ShowcaseController> showcaseControllerProvider2) {
    this.loggerProvider = loggerProvider;
    this.showcaseControllerProvider = showcaseControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
    this.viewsCreatorProvider = viewsCreatorProvider;
    this.amiContainerCacheControllerProvider = amiContainerCacheControllerProvider;
    this.amiContainerControllerProvider = amiContainerControllerProvider;
    this.andamanUserControllerProvider = andamanUserControllerProvider;
    this.deviceControllerProvider = deviceControllerProvider;
    this.ehrContentControllerProvider = ehrContentControllerProvider;
    this.eventBusProvider = eventBusProvider;
    this.ruleControllerProvider = ruleControllerProvider;
    this.showcaseControllerProvider2 = showcaseControllerProvider2;
  }

  /**
   * Factory with the same parameters in the same order as the constructor; it adds no checks and
   * returns a new injector on every call.
   */
  public static MembersInjector<CotConfirmFragment> create(Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider,
      Provider<AmiContainerCacheController> amiContainerCacheControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AndamanUserController> andamanUserControllerProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<EhrContentController> ehrContentControllerProvider,
      Provider<EventBus> eventBusProvider, Provider<RuleController> ruleControllerProvider,
      Provider<ShowcaseController> showcaseControllerProvider2) {
    return new CotConfirmFragment_MembersInjector(
        loggerProvider,
        showcaseControllerProvider,
        translationsControllerProvider,
        viewsCreatorProvider,
        amiContainerCacheControllerProvider,
        amiContainerControllerProvider,
        andamanUserControllerProvider,
        deviceControllerProvider,
        ehrContentControllerProvider,
        eventBusProvider,
        ruleControllerProvider,
        showcaseControllerProvider2);
  }

  @Override
  public void injectMembers(CotConfirmFragment instance) {
    AndamanFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(
        instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    // From here on the static helpers below write straight into the fragment's fields, which
    // therefore must stay visible to this package.
    injectAmiContainerCacheController(instance, amiContainerCacheControllerProvider.get());
    injectAmiContainerController(instance, amiContainerControllerProvider.get());
    injectAndamanUserController(instance, andamanUserControllerProvider.get());
    injectDeviceController(instance, deviceControllerProvider.get());
    injectEhrContentController(instance, ehrContentControllerProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectRuleController(instance, ruleControllerProvider.get());
    // Uses the second ShowcaseController provider, not the one passed to the base injector above.
    injectShowcaseController(instance, showcaseControllerProvider2.get());
  }

  /**
   * Each static helper is a single field assignment with no null check, and can be called on its
   * own to set one dependency without a full injection.
   */
  public static void injectAmiContainerCacheController(
      CotConfirmFragment instance, AmiContainerCacheController amiContainerCacheController) {
    instance.amiContainerCacheController = amiContainerCacheController;
  }

  public static void injectAmiContainerController(
      CotConfirmFragment instance, AmiContainerController amiContainerController) {
    instance.amiContainerController = amiContainerController;
  }

  public static void injectAndamanUserController(
      CotConfirmFragment instance, AndamanUserController andamanUserController) {
    instance.andamanUserController = andamanUserController;
  }

  public static void injectDeviceController(
      CotConfirmFragment instance, DeviceController deviceController) {
    instance.deviceController = deviceController;
  }

  public static void injectEhrContentController(
      CotConfirmFragment instance, EhrContentController ehrContentController) {
    instance.ehrContentController = ehrContentController;
  }

  /**
   * Stores the bus exactly as given; this injector does not register the fragment with it.
   */
  public static void injectEventBus(CotConfirmFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectRuleController(
      CotConfirmFragment instance, RuleController ruleController) {
    instance.ruleController = ruleController;
  }

  /**
   * Writes the subclass field; the base class's showcase controller is set only through
   * AndamanFragment_MembersInjector.
   */
  public static void injectShowcaseController(
      CotConfirmFragment instance, ShowcaseController showcaseController) {
    instance.showcaseController = showcaseController;
  }
}
