/*
 * Fills the four @Inject fields of PatientMergeConfirmationDialog from Dagger providers. Logger
 * and TranslationsController are fields of the base dialog class, so they are set through
 * AndamanDialogFragment_MembersInjector's static setters. The two datamodel controllers are set
 * through the static setters in this class. create only wraps the four providers in a new
 * injector. The dialog calls injection itself from initControllers through the app component.
 */
package com.mirovan.android.modules.patients.merge;

import com.mirovan.android.common.ui.dialog.AndamanDialogFragment_MembersInjector;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.AmiContainerMappingEntryController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PatientMergeConfirmationDialog_MembersInjector
    implements MembersInjector<PatientMergeConfirmationDialog> {
  private final Provider<Logger> loggerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  private final Provider<AmiContainerCacheController> amiContainerCacheControllerProvider;

  private final Provider<AmiContainerMappingEntryController> amiContainerMappingEntryControllerProvider;

  public PatientMergeConfirmationDialog_MembersInjector(
      Provider<Logger> loggerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<AmiContainerCacheController> amiContainerCacheControllerProvider,
      Provider<AmiContainerMappingEntryController> amiContainerMappingEntryControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
    this.amiContainerCacheControllerProvider = amiContainerCacheControllerProvider;
    this.amiContainerMappingEntryControllerProvider = amiContainerMappingEntryControllerProvider;
  }

  /**
   * Same as calling the constructor. The providers must be given in the order logger,
   * translations, cache controller, mapping entry controller.
   */
  public static MembersInjector<PatientMergeConfirmationDialog> create(
      Provider<Logger> loggerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<AmiContainerCacheController> amiContainerCacheControllerProvider,
      Provider<AmiContainerMappingEntryController> amiContainerMappingEntryControllerProvider) {
    return new PatientMergeConfirmationDialog_MembersInjector(
        loggerProvider, translationsControllerProvider, amiContainerCacheControllerProvider, amiContainerMappingEntryControllerProvider);
  }

  @Override
  public void injectMembers(PatientMergeConfirmationDialog instance) {
    // Base-class fields are filled first and the dialog's own fields second. Every call fetches
    // new values through get(), so repeated injection replaces all four fields.
    AndamanDialogFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    AndamanDialogFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    injectAmiContainerCacheController(instance, amiContainerCacheControllerProvider.get());
    injectAmiContainerMappingEntryController(instance, amiContainerMappingEntryControllerProvider.get());
  }

  /**
   * Writes the protected field directly, which works because this class sits in the dialog's
   * package. Other injectors can reuse these setters without a provider.
   */
  public static void injectAmiContainerCacheController(
      PatientMergeConfirmationDialog instance,
      AmiContainerCacheController amiContainerCacheController) {
    instance.amiContainerCacheController = amiContainerCacheController;
  }

  public static void injectAmiContainerMappingEntryController(
      PatientMergeConfirmationDialog instance,
      AmiContainerMappingEntryController amiContainerMappingEntryController) {
    instance.amiContainerMappingEntryController = amiContainerMappingEntryController;
  }
}
