/*
 * Supplies an AmiDatePickerDialogFragment with a logger, a translations controller and four data
 * controllers, each taken from a Provider held since construction. A dependency injection
 * framework builds the injector through create and then calls injectMembers on a fragment.
 * injectMembers draws one value from every provider and writes it straight into the fragment's
 * fields. The logger and translations controller are set through the base dialog injector's
 * helpers. The other four are set through this class's static setters.
 */
package com.mirovan.android.modules.patients.encoding;

import com.mirovan.android.common.ui.dialog.AndamanDialogFragment_MembersInjector;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiRefController;
import com.mirovan.android.datamodel.controllers.QualifierController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmiDatePickerDialogFragment_MembersInjector implements MembersInjector<AmiDatePickerDialogFragment> {
  /**
   * Providers are read only inside injectMembers, so whether fragments share a controller or get
   * fresh ones depends on each provider's scope, not on this class.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  private final Provider<AmiBaseController> amiBaseControllerProvider;

  private final Provider<AmiRefController> amiRefControllerProvider;

  private final Provider<EncodingController> encodingControllerProvider;

  private final Provider<QualifierController> qualifierControllerProvider;

  /**
   * Only stores the six providers; nothing is resolved until injectMembers runs.
   */
  public AmiDatePickerDialogFragment_MembersInjector(Provider<Logger> loggerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiRefController> amiRefControllerProvider,
      Provider<EncodingController> encodingControllerProvider,
      Provider<QualifierController> qualifierControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
    this.amiBaseControllerProvider = amiBaseControllerProvider;
    this.amiRefControllerProvider = amiRefControllerProvider;
    this.encodingControllerProvider = encodingControllerProvider;
    this.qualifierControllerProvider = qualifierControllerProvider;
  }

  /**
   * Static factory that forwards to the constructor, keeping the providers in the same order as
   * its parameters.
   */
  public static MembersInjector<AmiDatePickerDialogFragment> create(
      Provider<Logger> loggerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiRefController> amiRefControllerProvider,
      Provider<EncodingController> encodingControllerProvider,
      Provider<QualifierController> qualifierControllerProvider) {
    return new AmiDatePickerDialogFragment_MembersInjector(loggerProvider, translationsControllerProvider, amiBaseControllerProvider, amiRefControllerProvider, encodingControllerProvider, qualifierControllerProvider);
  }

  /**
   * Each call draws new values from all six providers, so calling it again on the same fragment
   * overwrites every injected field.
   */
  @Override
  public void injectMembers(AmiDatePickerDialogFragment instance) {
    // Logger and translations controller are set with the base dialog injector's helpers rather
    // than by setters in this class.
    AndamanDialogFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    AndamanDialogFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    // These four setters write the fragment's own controller fields, in the same order the
    // providers were passed in.
    injectAmiBaseController(instance, amiBaseControllerProvider.get());
    injectAmiRefController(instance, amiRefControllerProvider.get());
    injectEncodingController(instance, encodingControllerProvider.get());
    injectQualifierController(instance, qualifierControllerProvider.get());
  }

  /**
   * Static and taking the target explicitly, so one field can be set without an injector instance;
   * the direct assignment needs the field to be non-private and reachable from this package.
   */
  public static void injectAmiBaseController(AmiDatePickerDialogFragment instance,
      AmiBaseController amiBaseController) {
    instance.amiBaseController = amiBaseController;
  }

  public static void injectAmiRefController(AmiDatePickerDialogFragment instance,
      AmiRefController amiRefController) {
    instance.amiRefController = amiRefController;
  }

  public static void injectEncodingController(AmiDatePickerDialogFragment instance,
      EncodingController encodingController) {
    instance.encodingController = encodingController;
  }

  public static void injectQualifierController(AmiDatePickerDialogFragment instance,
      QualifierController qualifierController) {
    instance.qualifierController = qualifierController;
  }
}
