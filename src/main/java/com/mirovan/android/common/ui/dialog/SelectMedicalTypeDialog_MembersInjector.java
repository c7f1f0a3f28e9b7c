/*
 * Sets the three injected fields of a SelectMedicalTypeDialog from Dagger providers. create builds
 * an injector that holds one provider per dependency. injectMembers asks each provider for its
 * value at call time and assigns it. The logger and the translations controller go through
 * AndamanDialogFragment_MembersInjector's static setters, and amiDictController goes through this
 * class's own static setter.
 */
package com.mirovan.android.common.ui.dialog;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectMedicalTypeDialog_MembersInjector
    implements MembersInjector<SelectMedicalTypeDialog> {
  private final Provider<Logger> loggerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  private final Provider<AmiDictController> amiDictControllerProvider;

  public SelectMedicalTypeDialog_MembersInjector(
      Provider<Logger> loggerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
    this.amiDictControllerProvider = amiDictControllerProvider;
  }

  public static MembersInjector<SelectMedicalTypeDialog> create(
      Provider<Logger> loggerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider) {
    return new SelectMedicalTypeDialog_MembersInjector(loggerProvider, translationsControllerProvider, amiDictControllerProvider);
  }

  @Override
  public void injectMembers(SelectMedicalTypeDialog instance) {
    // Fields declared higher in the class hierarchy are set first, then this class's own field.
    AndamanDialogFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    AndamanDialogFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    injectAmiDictController(instance, amiDictControllerProvider.get());
  }

  /**
   * Assigns the field directly; being public and static, it can be called with any value without
   * building an injector.
   */
  public static void injectAmiDictController(SelectMedicalTypeDialog instance,
      AmiDictController amiDictController) {
    instance.amiDictController = amiDictController;
  }
}
