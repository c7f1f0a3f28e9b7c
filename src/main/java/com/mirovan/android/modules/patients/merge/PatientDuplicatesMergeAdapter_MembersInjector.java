/*
 * Fills the four controller fields of a PatientDuplicatesMergeAdapter. The instance keeps one
 * provider per field. injectMembers asks each provider for a value when called and passes it to
 * the matching static setter, which writes the field directly; each setter can also be used alone
 * to set a single field.
 */
package com.mirovan.android.modules.patients.merge;

import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the four injected controller fields of PatientDuplicatesMergeAdapter.
 */
public final class PatientDuplicatesMergeAdapter_MembersInjector implements MembersInjector<PatientDuplicatesMergeAdapter> {
  private final Provider<AmiBaseController> amiBaseControllerProvider;

  private final Provider<AmiContainerCacheController> amiContainerCacheControllerProvider;

  private final Provider<AmiContainerController> amiContainerControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  /**
   * Only stores the providers; no provider is called until injectMembers runs.
   */
  public PatientDuplicatesMergeAdapter_MembersInjector(Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerCacheController> amiContainerCacheControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    this.amiBaseControllerProvider = amiBaseControllerProvider;
    this.amiContainerCacheControllerProvider = amiContainerCacheControllerProvider;
    this.amiContainerControllerProvider = amiContainerControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
  }

  /**
   * Static entry point that does nothing more than call the constructor with the same four
   * providers.
   */
  public static MembersInjector<PatientDuplicatesMergeAdapter> create(Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerCacheController> amiContainerCacheControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    return new PatientDuplicatesMergeAdapter_MembersInjector(amiBaseControllerProvider, amiContainerCacheControllerProvider, amiContainerControllerProvider, translationsControllerProvider);
  }

  /**
   * Each call asks every provider again, so whether two adapters get the same controllers depends
   * on the provider's scope.
   */
  @Override
  public void injectMembers(PatientDuplicatesMergeAdapter instance) {
    // Fields are set in declaration order; no setter reads another field, so the order carries no
    // dependency.
    injectAmiBaseController(instance, amiBaseControllerProvider.get());
    injectAmiContainerCacheController(instance, amiContainerCacheControllerProvider.get());
    injectAmiContainerController(instance, amiContainerControllerProvider.get());
    injectTranslationsController(instance, translationsControllerProvider.get());
  }

  /**
   * Writes the field directly, so it must stay non-private; a null value is stored as it is.
   */
  public static void injectAmiBaseController(PatientDuplicatesMergeAdapter instance, AmiBaseController amiBaseController) {
    instance.amiBaseController = amiBaseController;
  }

  public static void injectAmiContainerCacheController(PatientDuplicatesMergeAdapter instance, AmiContainerCacheController amiContainerCacheController) {
    instance.amiContainerCacheController = amiContainerCacheController;
  }

  public static void injectAmiContainerController(PatientDuplicatesMergeAdapter instance, AmiContainerController amiContainerController) {
    instance.amiContainerController = amiContainerController;
  }

  /**
   * getView reads this field for the button labels, so it must be set before the first row is
   * drawn.
   */
  public static void injectTranslationsController(PatientDuplicatesMergeAdapter instance, TranslationsController translationsController) {
    instance.translationsController = translationsController;
  }
}
