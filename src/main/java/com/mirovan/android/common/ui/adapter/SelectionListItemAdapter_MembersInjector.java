/*
 * Fills the two injectable fields of a SelectionListItemAdapter through Dagger's MembersInjector
 * contract. create stores one provider per dependency. Each injectMembers call pulls a value from
 * each provider and passes it to the matching static setter, which assigns the field. The
 * AmiDictController is set first, then the TranslationsController.
 */
package com.mirovan.android.common.ui.adapter;

import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectionListItemAdapter_MembersInjector implements MembersInjector<SelectionListItemAdapter> {
  private final Provider<AmiDictController> amiDictControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  public SelectionListItemAdapter_MembersInjector(
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    this.amiDictControllerProvider = amiDictControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
  }

  public static MembersInjector<SelectionListItemAdapter> create(
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    return new SelectionListItemAdapter_MembersInjector(amiDictControllerProvider, translationsControllerProvider);
  }

  @Override
  public void injectMembers(SelectionListItemAdapter instance) {
    injectAmiDictController(instance, amiDictControllerProvider.get());
    injectTranslationsController(instance, translationsControllerProvider.get());
  }

  /**
   * Static setters let a caller assign a single field without building an injector. They work only
   * because the fields are protected and this class is in the adapter's package.
   */
  public static void injectAmiDictController(SelectionListItemAdapter instance,
      AmiDictController amiDictController) {
    instance.amiDictController = amiDictController;
  }

  public static void injectTranslationsController(SelectionListItemAdapter instance,
      TranslationsController translationsController) {
    instance.translationsController = translationsController;
  }
}
