/*
 * Supplies ViewsCreator instances for dependency injection. get() builds one with the no-argument
 * constructor, then fills each of its three controller fields from the matching provider through
 * the static setters of ViewsCreator_MembersInjector. This class caches nothing, so each get()
 * call returns a new ViewsCreator and asks every provider again.
 */
package com.mirovan.android.common.ui;

import com.mirovan.android.datamodel.controllers.AmiController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewsCreator_Factory implements Factory<ViewsCreator> {
  private final Provider<AmiController> amiControllerProvider;

  private final Provider<AmiDictController> amiDictControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  public ViewsCreator_Factory(Provider<AmiController> amiControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    this.amiControllerProvider = amiControllerProvider;
    this.amiDictControllerProvider = amiDictControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
  }

  @Override
  public ViewsCreator get() {
    // Construction comes first; the controller fields stay null until the three setter calls below
    // have run.
    ViewsCreator instance = newInstance();
    ViewsCreator_MembersInjector.injectAmiController(instance, amiControllerProvider.get());
    ViewsCreator_MembersInjector.injectAmiDictController(instance, amiDictControllerProvider.get());
    ViewsCreator_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; none is asked for a value until get() runs.
   */
  public static ViewsCreator_Factory create(Provider<AmiController> amiControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    return new ViewsCreator_Factory(amiControllerProvider, amiDictControllerProvider, translationsControllerProvider);
  }

  /**
   * Returns a bare ViewsCreator whose controller fields are all still null.
   */
  public static ViewsCreator newInstance() {
    return new ViewsCreator();
  }
}
