/*
 * Fills an AmiCommentaryDialogFragment's injected fields from seven providers. The logger and
 * translations controller go through the base dialog's injector, and the five controllers go
 * through this class's static setters. The constructor and create only store the providers; each
 * injectMembers call asks every provider for an instance and assigns it, so whether fragments
 * share an instance depends on each provider's scoping.
 */
package com.mirovan.android.modules.patients.encoding;

import com.mirovan.android.common.ui.dialog.AndamanDialogFragment_MembersInjector;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.datamodel.controllers.AmiRefController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds only providers and no fragment state, so one instance can inject any number of fragments.
 */
public final class AmiCommentaryDialogFragment_MembersInjector
    implements MembersInjector<AmiCommentaryDialogFragment> {
  private final Provider<Logger> loggerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  private final Provider<AmiContainerController> amiContainerControllerProvider;

  private final Provider<AmiBaseController> amiBaseControllerProvider;

  private final Provider<AmiRefController> amiRefControllerProvider;

  private final Provider<AmiDictController> amiDictControllerProvider;

  private final Provider<EncodingController> encodingControllerProvider;

  /**
   * Providers are stored without being called; nothing is resolved until injectMembers runs.
   */
  public AmiCommentaryDialogFragment_MembersInjector(
      Provider<Logger> loggerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiRefController> amiRefControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<EncodingController> encodingControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
    this.amiContainerControllerProvider = amiContainerControllerProvider;
    this.amiBaseControllerProvider = amiBaseControllerProvider;
    this.amiRefControllerProvider = amiRefControllerProvider;
    this.amiDictControllerProvider = amiDictControllerProvider;
    this.encodingControllerProvider = encodingControllerProvider;
  }

  /**
   * Factory taking the same arguments in the same order as the constructor.
   */
  public static MembersInjector<AmiCommentaryDialogFragment> create(
      Provider<Logger> loggerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiRefController> amiRefControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<EncodingController> encodingControllerProvider) {
    return new AmiCommentaryDialogFragment_MembersInjector(
        loggerProvider,
        translationsControllerProvider,
        amiContainerControllerProvider,
        amiBaseControllerProvider,
        amiRefControllerProvider,
        amiDictControllerProvider,
        encodingControllerProvider);
  }

  /**
   * Base-class fields are set first, then this fragment's own; each provider's get() is called
   * once per field for every fragment injected.
   */
  @Override
  public void injectMembers(AmiCommentaryDialogFragment instance) {
    // The logger and translations controller are declared on the base dialog, so its injector's
    // setters assign them.
    AndamanDialogFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    AndamanDialogFragment_MembersInjector.injectTranslationsController(
        instance, translationsControllerProvider.get());
    injectAmiContainerController(instance, amiContainerControllerProvider.get());
    injectAmiBaseController(instance, amiBaseControllerProvider.get());
    injectAmiRefController(instance, amiRefControllerProvider.get());
    injectAmiDictController(instance, amiDictControllerProvider.get());
    injectEncodingController(instance, encodingControllerProvider.get());
  }

  /**
   * These static setters write the protected fields directly, so a single field can be set from a
   * ready instance without any provider.
   */
  public static void injectAmiContainerController(
      AmiCommentaryDialogFragment instance, AmiContainerController amiContainerController) {
    instance.amiContainerController = amiContainerController;
  }

  public static void injectAmiBaseController(
      AmiCommentaryDialogFragment instance, AmiBaseController amiBaseController) {
    instance.amiBaseController = amiBaseController;
  }

  public static void injectAmiRefController(
      AmiCommentaryDialogFragment instance, AmiRefController amiRefController) {
    instance.amiRefController = amiRefController;
  }

  public static void injectAmiDictController(
      AmiCommentaryDialogFragment instance, AmiDictController amiDictController) {
    instance.amiDictController = amiDictController;
  }

  public static void injectEncodingController(
      AmiCommentaryDialogFragment instance, EncodingController encodingController) {
    instance.encodingController = encodingController;
  }
}
