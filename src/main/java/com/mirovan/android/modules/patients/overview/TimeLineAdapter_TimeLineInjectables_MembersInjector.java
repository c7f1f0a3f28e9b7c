/*
 * Copies values from Dagger providers into the controller and logger fields of a
 * TimeLineAdapter.TimeLineInjectables. The providers are captured once, by the constructor or by
 * create, and are not read until injectMembers runs. That method then asks each provider for a
 * value and hands it to the matching static setter. The setters write the target's fields
 * directly, so those fields must stay reachable from this package and keep the names and types
 * used here, or this class stops compiling.
 */
package com.mirovan.android.modules.patients.overview;

import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.FileEntryController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.pdf.PdfController;
import com.mirovan.android.modules.patients.encoding.EncodingController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the nine injected fields of TimeLineAdapter.TimeLineInjectables, the holder through which
 * timeline rows reach their controllers.
 */
public final class TimeLineAdapter_TimeLineInjectables_MembersInjector implements MembersInjector<TimeLineAdapter.TimeLineInjectables> {
  /**
   * Each provider is read once per injectMembers call. Whether repeated calls yield a shared or a
   * fresh controller depends on how the provider is bound, not on this class.
   */
  private final Provider<AmiBaseController> amiBaseControllerProvider;

  private final Provider<AmiController> amiControllerProvider;

  private final Provider<AmiDictController> amiDictControllerProvider;

  private final Provider<EncodingController> encodingControllerProvider;

  private final Provider<FileEntryController> fileEntryControllerProvider;

  private final Provider<GuiDictController> guiDictControllerProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<PdfController> pdfControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  /**
   * Stores the providers in parameter order without null checks. A null provider fails with a
   * NullPointerException only later, when injectMembers calls its get().
   */
  public TimeLineAdapter_TimeLineInjectables_MembersInjector(Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiController> amiControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<EncodingController> encodingControllerProvider,
      Provider<FileEntryController> fileEntryControllerProvider,
      Provider<GuiDictController> guiDictControllerProvider,
      Provider<Logger> loggerProvider,
      Provider<PdfController> pdfControllerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    this.amiBaseControllerProvider = amiBaseControllerProvider;
    this.amiControllerProvider = amiControllerProvider;
    this.amiDictControllerProvider = amiDictControllerProvider;
    this.encodingControllerProvider = encodingControllerProvider;
    this.fileEntryControllerProvider = fileEntryControllerProvider;
    this.guiDictControllerProvider = guiDictControllerProvider;
    this.loggerProvider = loggerProvider;
    this.pdfControllerProvider = pdfControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
  }

  /**
   * Builds the injector with the same arguments as the constructor. All parameter types differ, so
   * passing them in the wrong order fails to compile instead of wiring a field to the wrong
   * controller.
   */
  public static MembersInjector<TimeLineAdapter.TimeLineInjectables> create(Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiController> amiControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<EncodingController> encodingControllerProvider,
      Provider<FileEntryController> fileEntryControllerProvider,
      Provider<GuiDictController> guiDictControllerProvider,
      Provider<Logger> loggerProvider,
      Provider<PdfController> pdfControllerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    return new TimeLineAdapter_TimeLineInjectables_MembersInjector(amiBaseControllerProvider, amiControllerProvider, amiDictControllerProvider, encodingControllerProvider, fileEntryControllerProvider, guiDictControllerProvider, loggerProvider, pdfControllerProvider, translationsControllerProvider);
  }

  /**
   * Assignments run in parameter order, and each get() runs just before its own assignment. If a
   * provider throws, fields set before it keep their new values and later ones keep their old
   * ones. A null instance throws a NullPointerException at the first assignment, after the first
   * provider has already been asked.
   */
  @Override
  public void injectMembers(TimeLineAdapter.TimeLineInjectables instance) {
    injectAmiBaseController(instance, amiBaseControllerProvider.get());
    injectAmiController(instance, amiControllerProvider.get());
    injectAmiDictController(instance, amiDictControllerProvider.get());
    injectEncodingController(instance, encodingControllerProvider.get());
    injectFileEntryController(instance, fileEntryControllerProvider.get());
    injectGuiDictController(instance, guiDictControllerProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectPdfController(instance, pdfControllerProvider.get());
    injectTranslationsController(instance, translationsControllerProvider.get());
  }

  /**
   * Static, so a single field can be set without building the injector; it overwrites whatever
   * value the field held.
   */
  public static void injectAmiBaseController(TimeLineAdapter.TimeLineInjectables instance, AmiBaseController amiBaseController) {
    instance.amiBaseController = amiBaseController;
  }

  public static void injectAmiController(TimeLineAdapter.TimeLineInjectables instance, AmiController amiController) {
    instance.amiController = amiController;
  }

  public static void injectAmiDictController(TimeLineAdapter.TimeLineInjectables instance, AmiDictController amiDictController) {
    instance.amiDictController = amiDictController;
  }

  /**
   * Uses the same direct assignment as the other setters; null is stored as given, with no check.
   */
  public static void injectEncodingController(TimeLineAdapter.TimeLineInjectables instance, EncodingController encodingController) {
    instance.encodingController = encodingController;
  }

  public static void injectFileEntryController(TimeLineAdapter.TimeLineInjectables instance, FileEntryController fileEntryController) {
    instance.fileEntryController = fileEntryController;
  }

  public static void injectGuiDictController(TimeLineAdapter.TimeLineInjectables instance, GuiDictController guiDictController) {
    instance.guiDictController = guiDictController;
  }

  /**
   * The logger is set through the same path as the controllers, so it stays unset until
   * injectMembers or this setter has run.
   */
  public static void injectLogger(TimeLineAdapter.TimeLineInjectables instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectPdfController(TimeLineAdapter.TimeLineInjectables instance, PdfController pdfController) {
    instance.pdfController = pdfController;
  }

  public static void injectTranslationsController(TimeLineAdapter.TimeLineInjectables instance, TranslationsController translationsController) {
    instance.translationsController = translationsController;
  }
}
