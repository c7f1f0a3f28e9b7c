/*
 * Fills a DocumentImportFragment's injected fields from eight providers. The logger, showcase,
 * translations and views-creator fields belong to the base fragment and are set through its
 * injector first; the four controllers used by this screen are set after them.
 */
package com.mirovan.android.common.ui;

import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.datamodel.controllers.DocumentController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.FileEntryController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.modules.patients.encoding.EncodingController;
import com.mirovan.android.showcase.controller.ShowcaseController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Each provider is asked for a value on every injectMembers call, so whether instances are shared
 * depends on how each provider is bound.
 */
public final class DocumentImportFragment_MembersInjector implements MembersInjector<DocumentImportFragment> {
  private final Provider<Logger> loggerProvider;

  private final Provider<ShowcaseController> showcaseControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  private final Provider<ViewsCreator> viewsCreatorProvider;

  private final Provider<AmiContainerController> amiContainerControllerProvider;

  private final Provider<DocumentController> documentControllerProvider;

  private final Provider<EncodingController> encodingControllerProvider;

  private final Provider<FileEntryController> fileEntryControllerProvider;

  /**
   * Stores the providers only; no value is requested until injectMembers runs.
   */
  public DocumentImportFragment_MembersInjector(
      Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<DocumentController> documentControllerProvider,
      Provider<EncodingController> encodingControllerProvider,
      Provider<FileEntryController> fileEntryControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.showcaseControllerProvider = showcaseControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
    this.viewsCreatorProvider = viewsCreatorProvider;
    this.amiContainerControllerProvider = amiContainerControllerProvider;
    this.documentControllerProvider = documentControllerProvider;
    this.encodingControllerProvider = encodingControllerProvider;
    this.fileEntryControllerProvider = fileEntryControllerProvider;
  }

  /**
   * Builds an injector from the same eight providers, in the constructor's order.
   */
  public static MembersInjector<DocumentImportFragment> create(
      Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<DocumentController> documentControllerProvider,
      Provider<EncodingController> encodingControllerProvider,
      Provider<FileEntryController> fileEntryControllerProvider) {
    return new DocumentImportFragment_MembersInjector(
        loggerProvider,
        showcaseControllerProvider,
        translationsControllerProvider,
        viewsCreatorProvider,
        amiContainerControllerProvider,
        documentControllerProvider,
        encodingControllerProvider,
        fileEntryControllerProvider);
  }

  /**
   * Base fields go first through AndamanFragment_MembersInjector, then the four controllers, each
   * taken from its provider at this point.
   */
  @Override
  public void injectMembers(DocumentImportFragment instance) {
    AndamanFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(
        instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(
        instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    injectAmiContainerController(instance, amiContainerControllerProvider.get());
    injectDocumentController(instance, documentControllerProvider.get());
    injectEncodingController(instance, encodingControllerProvider.get());
    injectFileEntryController(instance, fileEntryControllerProvider.get());
  }

  /**
   * These static setters write the protected fields directly, which works because this class is in
   * the same package as the fragment. They let each field be set on its own, outside
   * injectMembers.
   */
  public static void injectAmiContainerController(
      DocumentImportFragment instance, AmiContainerController amiContainerController) {
    instance.amiContainerController = amiContainerController;
  }

  public static void injectDocumentController(
      DocumentImportFragment instance, DocumentController documentController) {
    instance.documentController = documentController;
  }

  public static void injectEncodingController(
      DocumentImportFragment instance, EncodingController encodingController) {
    instance.encodingController = encodingController;
  }

  public static void injectFileEntryController(
      DocumentImportFragment instance, FileEntryController fileEntryController) {
    instance.fileEntryController = fileEntryController;
  }
}
