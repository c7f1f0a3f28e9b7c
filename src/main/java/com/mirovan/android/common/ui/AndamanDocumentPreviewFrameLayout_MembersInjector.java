/*
 * Fills the five injected controller fields of the preview frame from Dagger providers.
 * injectMembers asks each provider once per call, in field order, and writes the value straight
 * into the frame's protected field. The static inject methods do the same assignment one field at
 * a time, without needing an instance of this class.
 */
package com.mirovan.android.common.ui;

import com.mirovan.android.datamodel.controllers.DocumentController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.FileEntryController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.pdf.PdfController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AndamanDocumentPreviewFrameLayout_MembersInjector implements MembersInjector<AndamanDocumentPreviewFrameLayout> {
  /**
   * Providers are held rather than values, so each injection gets whatever instance the component
   * supplies at that moment.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<DocumentController> documentControllerProvider;

  private final Provider<FileEntryController> fileEntryControllerProvider;

  private final Provider<PdfController> pdfControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  public AndamanDocumentPreviewFrameLayout_MembersInjector(
      Provider<Logger> loggerProvider,
      Provider<DocumentController> documentControllerProvider,
      Provider<FileEntryController> fileEntryControllerProvider,
      Provider<PdfController> pdfControllerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.documentControllerProvider = documentControllerProvider;
    this.fileEntryControllerProvider = fileEntryControllerProvider;
    this.pdfControllerProvider = pdfControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<AndamanDocumentPreviewFrameLayout> create(
      Provider<Logger> loggerProvider,
      Provider<DocumentController> documentControllerProvider,
      Provider<FileEntryController> fileEntryControllerProvider,
      Provider<PdfController> pdfControllerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    return new AndamanDocumentPreviewFrameLayout_MembersInjector(loggerProvider, documentControllerProvider, fileEntryControllerProvider, pdfControllerProvider, translationsControllerProvider);
  }

  @Override
  public void injectMembers(AndamanDocumentPreviewFrameLayout instance) {
    injectLogger(instance, loggerProvider.get());
    injectDocumentController(instance, documentControllerProvider.get());
    injectFileEntryController(instance, fileEntryControllerProvider.get());
    injectPdfController(instance, pdfControllerProvider.get());
    injectTranslationsController(instance, translationsControllerProvider.get());
  }

  /**
   * The direct field write works because the field is protected and this class is in the same
   * package.
   */
  public static void injectLogger(AndamanDocumentPreviewFrameLayout instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectDocumentController(AndamanDocumentPreviewFrameLayout instance,
      DocumentController documentController) {
    instance.documentController = documentController;
  }

  public static void injectFileEntryController(AndamanDocumentPreviewFrameLayout instance,
      FileEntryController fileEntryController) {
    instance.fileEntryController = fileEntryController;
  }

  public static void injectPdfController(AndamanDocumentPreviewFrameLayout instance,
      PdfController pdfController) {
    instance.pdfController = pdfController;
  }

  public static void injectTranslationsController(AndamanDocumentPreviewFrameLayout instance,
      TranslationsController translationsController) {
    instance.translationsController = translationsController;
  }
}
