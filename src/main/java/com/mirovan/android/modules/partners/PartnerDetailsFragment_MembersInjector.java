/*
 * Dagger members injector for PartnerDetailsFragment. It holds one Provider per dependency and
 * resolves them only in injectMembers. That method first sets the four base-class fields through
 * AndamanFragment_MembersInjector's static helpers, then sets this class's userPrefController.
 */
package com.mirovan.android.modules.partners;

import com.mirovan.android.common.ui.AndamanFragment_MembersInjector;
import com.mirovan.android.common.ui.ViewsCreator;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.UserPrefController;
import com.mirovan.android.showcase.controller.ShowcaseController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PartnerDetailsFragment_MembersInjector
    implements MembersInjector<PartnerDetailsFragment> {
  private final Provider<Logger> loggerProvider;

  private final Provider<ShowcaseController> showcaseControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  private final Provider<ViewsCreator> viewsCreatorProvider;

  private final Provider<UserPrefController> userPrefControllerProvider;

  /**
   * Only stores the providers; no get() is called here, so every dependency is resolved later, at
   * injection time.
   */
  public PartnerDetailsFragment_MembersInjector(
      Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider,
      Provider<UserPrefController> userPrefControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.showcaseControllerProvider = showcaseControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
    this.viewsCreatorProvider = viewsCreatorProvider;
    this.userPrefControllerProvider = userPrefControllerProvider;
  }

  /**
   * Static factory that takes the same providers as the constructor.
   */
  public static MembersInjector<PartnerDetailsFragment> create(
      Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider,
      Provider<UserPrefController> userPrefControllerProvider) {
    return new PartnerDetailsFragment_MembersInjector(loggerProvider, showcaseControllerProvider, translationsControllerProvider, viewsCreatorProvider, userPrefControllerProvider);
  }

  @Override
  public void injectMembers(PartnerDetailsFragment instance) {
    // get() is called on each injection, so whether instances are shared between fragments depends
    // on how each provider is scoped.
    AndamanFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    // The subclass field is set after all base-class fields.
    injectUserPrefController(instance, userPrefControllerProvider.get());
  }

  /**
   * Public and static so other code can set this one field without building a full injector.
   */
  public static void injectUserPrefController(PartnerDetailsFragment instance,
      UserPrefController userPrefController) {
    instance.userPrefController = userPrefController;
  }
}
