/*
 * Fills a DocumentPickerFragment's injected fields from Dagger providers given at construction.
 * injectMembers sets the four fields inherited from AndamanFragment first, through
 * AndamanFragment_MembersInjector: logger, showcase, translations and views creator. It then sets
 * the fragment's own five controllers and helpers. Each provider's get is called once per
 * injectMembers call, so whether instances are shared between fragments depends on how each
 * binding is scoped. The static inject methods write the fields directly, which works because
 * those fields are protected and live in the same package.
 */
package com.mirovan.android.modules.patients.encoding;

import com.mirovan.android.common.ui.AndamanFragment_MembersInjector;
import com.mirovan.android.common.ui.ViewsCreator;
import com.mirovan.android.common.ui.adapter.flexible.FlexibleListenerHelper;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.FileEntryController;
import com.mirovan.android.library.datamodel.controllers.InOutEntryController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.showcase.controller.ShowcaseController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DocumentPickerFragment_MembersInjector
    implements MembersInjector<DocumentPickerFragment> {
  /**
   * One provider per injected field; all nine are stored once in the constructor and are never
   * changed.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<ShowcaseController> showcaseControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  private final Provider<ViewsCreator> viewsCreatorProvider;

  private final Provider<AmiContainerCacheController> amiContainerCacheControllerProvider;

  private final Provider<AmiContainerController> amiContainerControllerProvider;

  private final Provider<FileEntryController> fileEntryControllerProvider;

  private final Provider<FlexibleListenerHelper> flexibleListenerHelperProvider;

  private final Provider<InOutEntryController> inOutEntryControllerProvider;

  /**
   * Arguments are taken in the same fixed order that create passes them; swapping two providers of
   * the same type would inject the wrong instance without any error.
   */
  public DocumentPickerFragment_MembersInjector(
      Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider,
      Provider<AmiContainerCacheController> amiContainerCacheControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<FileEntryController> fileEntryControllerProvider,
      Provider<FlexibleListenerHelper> flexibleListenerHelperProvider,
      Provider<InOutEntryController> inOutEntryControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.showcaseControllerProvider = showcaseControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
    this.viewsCreatorProvider = viewsCreatorProvider;
    this.amiContainerCacheControllerProvider = amiContainerCacheControllerProvider;
    this.amiContainerControllerProvider = amiContainerControllerProvider;
    this.fileEntryControllerProvider = fileEntryControllerProvider;
    this.flexibleListenerHelperProvider = flexibleListenerHelperProvider;
    this.inOutEntryControllerProvider = inOutEntryControllerProvider;
  }

  /**
   * Static factory that only forwards its nine providers to the constructor in the same order.
   */
  public static MembersInjector<DocumentPickerFragment> create(
      Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider,
      Provider<AmiContainerCacheController> amiContainerCacheControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<FileEntryController> fileEntryControllerProvider,
      Provider<FlexibleListenerHelper> flexibleListenerHelperProvider,
      Provider<InOutEntryController> inOutEntryControllerProvider) {
    return new DocumentPickerFragment_MembersInjector(loggerProvider, showcaseControllerProvider, translationsControllerProvider, viewsCreatorProvider, amiContainerCacheControllerProvider, amiContainerControllerProvider, fileEntryControllerProvider, flexibleListenerHelperProvider, inOutEntryControllerProvider);
  }

  @Override
  public void injectMembers(DocumentPickerFragment instance) {
    // Inherited fields are set first, before the fields declared in DocumentPickerFragment itself.
    AndamanFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    // The five fields declared in the fragment follow, each from a fresh provider get call.
    injectAmiContainerCacheController(instance, amiContainerCacheControllerProvider.get());
    injectAmiContainerController(instance, amiContainerControllerProvider.get());
    injectFileEntryController(instance, fileEntryControllerProvider.get());
    injectFlexibleListenerHelper(instance, flexibleListenerHelperProvider.get());
    injectInOutEntryController(instance, inOutEntryControllerProvider.get());
  }

  /**
   * Plain field assignment; it can also be called on its own to set a single field, for example
   * from another injector or a test in this package.
   */
  public static void injectAmiContainerCacheController(DocumentPickerFragment instance,
      AmiContainerCacheController amiContainerCacheController) {
    instance.amiContainerCacheController = amiContainerCacheController;
  }

  public static void injectAmiContainerController(DocumentPickerFragment instance,
      AmiContainerController amiContainerController) {
    instance.amiContainerController = amiContainerController;
  }

  public static void injectFileEntryController(DocumentPickerFragment instance,
      FileEntryController fileEntryController) {
    instance.fileEntryController = fileEntryController;
  }

  public static void injectFlexibleListenerHelper(DocumentPickerFragment instance,
      FlexibleListenerHelper flexibleListenerHelper) {
    instance.flexibleListenerHelper = flexibleListenerHelper;
  }

  public static void injectInOutEntryController(DocumentPickerFragment instance,
      InOutEntryController inOutEntryController) {
    instance.inOutEntryController = inOutEntryController;
  }
}
