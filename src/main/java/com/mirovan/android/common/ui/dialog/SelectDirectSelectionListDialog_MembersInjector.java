/*
 * Fills a SelectDirectSelectionListDialog's injected fields from three providers. The logger and
 * translations controller are set through the parent dialog fragment's injector helpers, and the
 * AmiDictController is assigned straight to the dialog's field. Every injectMembers call asks each
 * provider for a value again, so whether instances are shared depends on how the providers are
 * scoped.
 */
package com.mirovan.android.common.ui.dialog;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectDirectSelectionListDialog_MembersInjector implements MembersInjector<SelectDirectSelectionListDialog> {
  private final Provider<Logger> loggerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  private final Provider<AmiDictController> amiDictControllerProvider;

  public SelectDirectSelectionListDialog_MembersInjector(Provider<Logger> loggerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
    this.amiDictControllerProvider = amiDictControllerProvider;
  }

  public static MembersInjector<SelectDirectSelectionListDialog> create(
      Provider<Logger> loggerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider) {
    return new SelectDirectSelectionListDialog_MembersInjector(loggerProvider, translationsControllerProvider, amiDictControllerProvider);
  }

  @Override
  public void injectMembers(SelectDirectSelectionListDialog instance) {
    // Base-class fields are filled first, through the parent class's own injector helpers, and
    // only then the dialog's own field.
    AndamanDialogFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    AndamanDialogFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    injectAmiDictController(instance, amiDictControllerProvider.get());
  }

  public static void injectAmiDictController(SelectDirectSelectionListDialog instance,
      AmiDictController amiDictController) {
    // A direct assignment works because the field is protected and this class is in the same
    // package.
    instance.amiDictController = amiDictController;
  }
}
