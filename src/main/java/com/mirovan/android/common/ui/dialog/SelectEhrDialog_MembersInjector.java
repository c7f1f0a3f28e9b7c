/*
 * Fills a SelectEhrDialog's injected fields from three providers. The logger and translations
 * controller are set through the parent dialog fragment's injector helpers, and the
 * AmiContainerCacheController is assigned straight to the dialog's field. Every injectMembers call
 * asks each provider for a value again, so whether instances are shared depends on how the
 * providers are scoped.
 */
package com.mirovan.android.common.ui.dialog;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectEhrDialog_MembersInjector implements MembersInjector<SelectEhrDialog> {
  private final Provider<Logger> loggerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  private final Provider<AmiContainerCacheController> amiContainerCacheControllerProvider;

  public SelectEhrDialog_MembersInjector(Provider<Logger> loggerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<AmiContainerCacheController> amiContainerCacheControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
    this.amiContainerCacheControllerProvider = amiContainerCacheControllerProvider;
  }

  public static MembersInjector<SelectEhrDialog> create(Provider<Logger> loggerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<AmiContainerCacheController> amiContainerCacheControllerProvider) {
    return new SelectEhrDialog_MembersInjector(loggerProvider, translationsControllerProvider, amiContainerCacheControllerProvider);
  }

  @Override
  public void injectMembers(SelectEhrDialog instance) {
    AndamanDialogFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    AndamanDialogFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    // createDialog and onItemClick both use this controller, so injection must finish before the
    // dialog is built.
    injectAmiContainerCacheController(instance, amiContainerCacheControllerProvider.get());
  }

  public static void injectAmiContainerCacheController(SelectEhrDialog instance,
      AmiContainerCacheController amiContainerCacheController) {
    instance.amiContainerCacheController = amiContainerCacheController;
  }
}
