/*
 * Fills a fragment's injected fields from Dagger providers. The constructor and the create factory
 * store one Provider per dependency. Each time injectMembers runs, it calls get on every provider.
 * It first fills the four base-fragment fields through AndamanFragment_MembersInjector, then the
 * six controllers of this fragment through the static inject methods. Each static method assigns
 * one field and can also be called on its own.
 */
package com.mirovan.android.modules.patients.encoding.amibase;

import com.mirovan.android.common.ui.AndamanFragment_MembersInjector;
import com.mirovan.android.common.ui.ViewsCreator;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.FileEntryController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;
import com.mirovan.android.modules.patients.encoding.EncodingController;
import com.mirovan.android.showcase.controller.ShowcaseController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmiBaseDocumentPreviewFragment_MembersInjector
    implements MembersInjector<AmiBaseDocumentPreviewFragment> {
  /**
   * One provider per injected field, in the same order as the constructor parameters.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<ShowcaseController> showcaseControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  private final Provider<ViewsCreator> viewsCreatorProvider;

  private final Provider<AmiBaseController> amiBaseControllerProvider;

  private final Provider<AmiController> amiControllerProvider;

  private final Provider<AmiDictController> amiDictControllerProvider;

  private final Provider<EncodingController> encodingControllerProvider;

  private final Provider<FileEntryController> fileEntryControllerProvider;

  private final Provider<TamiController> tamiControllerProvider;

  public AmiBaseDocumentPreviewFragment_MembersInjector(
      Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiController> amiControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<EncodingController> encodingControllerProvider,
      Provider<FileEntryController> fileEntryControllerProvider,
      Provider<TamiController> tamiControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.showcaseControllerProvider = showcaseControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
    this.viewsCreatorProvider = viewsCreatorProvider;
    this.amiBaseControllerProvider = amiBaseControllerProvider;
    this.amiControllerProvider = amiControllerProvider;
    this.amiDictControllerProvider = amiDictControllerProvider;
    this.encodingControllerProvider = encodingControllerProvider;
    this.fileEntryControllerProvider = fileEntryControllerProvider;
    this.tamiControllerProvider = tamiControllerProvider;
  }

  /**
   * Builds the same injector as the constructor but returns it as the MembersInjector interface
   * type.
   */
  public static MembersInjector<AmiBaseDocumentPreviewFragment> create(
      Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiController> amiControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<EncodingController> encodingControllerProvider,
      Provider<FileEntryController> fileEntryControllerProvider,
      Provider<TamiController> tamiControllerProvider) {
    return new AmiBaseDocumentPreviewFragment_MembersInjector(
        loggerProvider,
        showcaseControllerProvider,
        translationsControllerProvider,
        viewsCreatorProvider,
        amiBaseControllerProvider,
        amiControllerProvider,
        amiDictControllerProvider,
        encodingControllerProvider,
        fileEntryControllerProvider,
        tamiControllerProvider);
  }

  @Override
  public void injectMembers(AmiBaseDocumentPreviewFragment instance) {
    // Base fields are set first, then this fragment's own controllers. Whether each get returns a
    // new or a shared instance depends on the provider.
    AndamanFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    injectAmiBaseController(instance, amiBaseControllerProvider.get());
    injectAmiController(instance, amiControllerProvider.get());
    injectAmiDictController(instance, amiDictControllerProvider.get());
    injectEncodingController(instance, encodingControllerProvider.get());
    injectFileEntryController(instance, fileEntryControllerProvider.get());
    injectTamiController(instance, tamiControllerProvider.get());
  }

  /**
   * Writes the protected field directly, which works because this class is in the fragment's
   * package.
   */
  public static void injectAmiBaseController(AmiBaseDocumentPreviewFragment instance,
      AmiBaseController amiBaseController) {
    instance.amiBaseController = amiBaseController;
  }

  public static void injectAmiController(AmiBaseDocumentPreviewFragment instance,
      AmiController amiController) {
    instance.amiController = amiController;
  }

  public static void injectAmiDictController(AmiBaseDocumentPreviewFragment instance,
      AmiDictController amiDictController) {
    instance.amiDictController = amiDictController;
  }

  public static void injectEncodingController(AmiBaseDocumentPreviewFragment instance,
      EncodingController encodingController) {
    instance.encodingController = encodingController;
  }

  public static void injectFileEntryController(AmiBaseDocumentPreviewFragment instance,
      FileEntryController fileEntryController) {
    instance.fileEntryController = fileEntryController;
  }

  public static void injectTamiController(AmiBaseDocumentPreviewFragment instance,
      TamiController tamiController) {
    instance.tamiController = tamiController;
  }
}
