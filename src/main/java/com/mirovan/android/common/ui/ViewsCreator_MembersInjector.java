/*
 * Fills the three protected controller fields of an existing ViewsCreator, which it reaches by
 * sitting in the same package. injectMembers pulls one value from each stored provider and hands
 * it to the static setters. ViewsCreator_Factory calls those setters directly right after
 * construction, so both paths assign the fields the same way.
 */
package com.mirovan.android.common.ui;

import com.mirovan.android.datamodel.controllers.AmiController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewsCreator_MembersInjector implements MembersInjector<ViewsCreator> {
  private final Provider<AmiController> amiControllerProvider;

  private final Provider<AmiDictController> amiDictControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  /**
   * Stores the providers without calling them; values are fetched only when injectMembers runs.
   */
  public ViewsCreator_MembersInjector(Provider<AmiController> amiControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    this.amiControllerProvider = amiControllerProvider;
    this.amiDictControllerProvider = amiDictControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
  }

  public static MembersInjector<ViewsCreator> create(Provider<AmiController> amiControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    return new ViewsCreator_MembersInjector(amiControllerProvider, amiDictControllerProvider, translationsControllerProvider);
  }

  @Override
  public void injectMembers(ViewsCreator instance) {
    // Each call asks every provider afresh, so injecting the same instance twice overwrites all
    // three fields with whatever the providers return then.
    injectAmiController(instance, amiControllerProvider.get());
    injectAmiDictController(instance, amiDictControllerProvider.get());
    injectTranslationsController(instance, translationsControllerProvider.get());
  }

  /**
   * Plain field assignment with no null check: a null from the caller or provider ends up in the
   * field unchanged.
   */
  public static void injectAmiController(ViewsCreator instance, AmiController amiController) {
    instance.amiController = amiController;
  }

  public static void injectAmiDictController(ViewsCreator instance,
      AmiDictController amiDictController) {
    instance.amiDictController = amiDictController;
  }

  public static void injectTranslationsController(ViewsCreator instance,
      TranslationsController translationsController) {
    instance.translationsController = translationsController;
  }
}
