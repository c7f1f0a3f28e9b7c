/*
 * Member injector for CotUserDetailsFragment that holds one Provider per injected field.
 * injectMembers takes a value from each provider and writes it into the fragment. The four fields
 * of the base fragment are set first, through AndamanFragment_MembersInjector, and then the four
 * fields CotUserDetailsFragment declares itself, through the static methods here. Every call asks
 * each provider again, so whether instances are shared depends on the providers.
 */
package com.mirovan.android.modules.circleoftrust;

import com.mirovan.android.common.ui.AndamanFragment_MembersInjector;
import com.mirovan.android.common.ui.ViewsCreator;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.AndamanUserController;
import com.mirovan.android.library.datamodel.controllers.RuleController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.showcase.controller.ShowcaseController;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class CotUserDetailsFragment_MembersInjector implements MembersInjector<CotUserDetailsFragment> {
  private final Provider<Logger> loggerProvider;
  private final Provider<ShowcaseController> showcaseControllerProvider;
  /**
   * Two TranslationsController providers exist: this one fills the base fragment's field, and
   * translationsControllerProvider2 fills the field CotUserDetailsFragment declares under the same
   * name.
   */
  private final Provider<TranslationsController> translationsControllerProvider;
  private final Provider<ViewsCreator> viewsCreatorProvider;
  private final Provider<AndamanUserController> andamanUserControllerProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<RuleController> ruleControllerProvider;
  private final Provider<TranslationsController> translationsControllerProvider2;

  public CotUserDetailsFragment_MembersInjector(Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider,
      Provider<AndamanUserController> andamanUserControllerProvider,
      Provider<EventBus> eventBusProvider, Provider<RuleController> ruleControllerProvider,
      Provider<TranslationsController> translationsControllerProvider2) {
    this.loggerProvider = loggerProvider;
    this.showcaseControllerProvider = showcaseControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
    this.viewsCreatorProvider = viewsCreatorProvider;
    this.andamanUserControllerProvider = andamanUserControllerProvider;
    this.eventBusProvider = eventBusProvider;
    this.ruleControllerProvider = ruleControllerProvider;
    this.translationsControllerProvider2 = translationsControllerProvider2;
  }

  /**
   * Only forwards to the constructor. The argument order matters because the two translation
   * providers share a type, so swapping them would still compile.
   */
  public static MembersInjector<CotUserDetailsFragment> create(Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider,
      Provider<AndamanUserController> andamanUserControllerProvider,
      Provider<EventBus> eventBusProvider, Provider<RuleController> ruleControllerProvider,
      Provider<TranslationsController> translationsControllerProvider2) {
    return new CotUserDetailsFragment_MembersInjector(loggerProvider, showcaseControllerProvider, translationsControllerProvider, viewsCreatorProvider, andamanUserControllerProvider, eventBusProvider, ruleControllerProvider, translationsControllerProvider2);
  }

  @Override
  public void injectMembers(CotUserDetailsFragment instance) {
    // Base-class fields are set before the subclass's own fields.
    AndamanFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    injectAndamanUserController(instance, andamanUserControllerProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectRuleController(instance, ruleControllerProvider.get());
    // Writes the subclass's own translationsController field, which is separate from the one set
    // on the base class above.
    injectTranslationsController(instance, translationsControllerProvider2.get());
  }

  /**
   * These static setters write the protected fields directly, which is allowed because this class
   * is in the same package as the fragment.
   */
  public static void injectAndamanUserController(CotUserDetailsFragment instance,
      AndamanUserController andamanUserController) {
    instance.andamanUserController = andamanUserController;
  }

  public static void injectEventBus(CotUserDetailsFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectRuleController(CotUserDetailsFragment instance,
      RuleController ruleController) {
    instance.ruleController = ruleController;
  }

  public static void injectTranslationsController(CotUserDetailsFragment instance,
      TranslationsController translationsController) {
    instance.translationsController = translationsController;
  }
}
