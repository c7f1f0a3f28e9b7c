/*
 * Dagger members injector that fills five dependency fields of a
 * GridOverviewSectionAdapter.PartnersElement. Five providers are captured when the injector is
 * built, either directly or through create, and kept for its lifetime. Each injectMembers call
 * asks every provider for a value and passes it to the matching static inject helper, which
 * assigns one field on the given element. The static helpers hold no state, so a single field can
 * be set without building an injector.
 */
package com.mirovan.android.modules.patients.overview;

import com.mirovan.android.DynamicLinkHandler;
import com.mirovan.android.datamodel.controllers.PartnerController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.modules.inout.synchro.SynchroController;
import com.mirovan.android.modules.partners.device.googlefit.GoogleFitController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GridOverviewSectionAdapter_PartnersElement_MembersInjector implements MembersInjector<GridOverviewSectionAdapter.PartnersElement> {
  /**
   * Providers rather than values are kept, so each injectMembers call fetches again from them;
   * whether that yields a new or a shared object depends on how each provider is bound.
   */
  private final Provider<DynamicLinkHandler> dynamicLinkHandlerProvider;

  private final Provider<GoogleFitController> googleFitControllerProvider;

  private final Provider<PartnerController> partnerControllerProvider;

  private final Provider<SynchroController> synchroControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  public GridOverviewSectionAdapter_PartnersElement_MembersInjector(
      Provider<DynamicLinkHandler> dynamicLinkHandlerProvider,
      Provider<GoogleFitController> googleFitControllerProvider,
      Provider<PartnerController> partnerControllerProvider,
      Provider<SynchroController> synchroControllerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    this.dynamicLinkHandlerProvider = dynamicLinkHandlerProvider;
    this.googleFitControllerProvider = googleFitControllerProvider;
    this.partnerControllerProvider = partnerControllerProvider;
    this.synchroControllerProvider = synchroControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
  }

  /**
   * Static factory that only forwards its five providers, in the same order, to the constructor.
   */
  public static MembersInjector<GridOverviewSectionAdapter.PartnersElement> create(
      Provider<DynamicLinkHandler> dynamicLinkHandlerProvider,
      Provider<GoogleFitController> googleFitControllerProvider,
      Provider<PartnerController> partnerControllerProvider,
      Provider<SynchroController> synchroControllerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    return new GridOverviewSectionAdapter_PartnersElement_MembersInjector(dynamicLinkHandlerProvider, googleFitControllerProvider, partnerControllerProvider, synchroControllerProvider, translationsControllerProvider);
  }

  /**
   * Fields are set in declaration order, with one get per field. If a get throws, the fields
   * before it are already set and the later ones keep their old values.
   */
  @Override
  public void injectMembers(GridOverviewSectionAdapter.PartnersElement instance) {
    injectDynamicLinkHandler(instance, dynamicLinkHandlerProvider.get());
    injectGoogleFitController(instance, googleFitControllerProvider.get());
    injectPartnerController(instance, partnerControllerProvider.get());
    injectSynchroController(instance, synchroControllerProvider.get());
    injectTranslationsController(instance, translationsControllerProvider.get());
  }

  /**
   * Each helper assigns the field directly, which requires the field to be accessible from this
   * package, and overwrites any earlier value, including with null.
   */
  public static void injectDynamicLinkHandler(
      GridOverviewSectionAdapter.PartnersElement instance, DynamicLinkHandler dynamicLinkHandler) {
    instance.dynamicLinkHandler = dynamicLinkHandler;
  }

  public static void injectGoogleFitController(
      GridOverviewSectionAdapter.PartnersElement instance,
      GoogleFitController googleFitController) {
    instance.googleFitController = googleFitController;
  }

  public static void injectPartnerController(GridOverviewSectionAdapter.PartnersElement instance,
      PartnerController partnerController) {
    instance.partnerController = partnerController;
  }

  public static void injectSynchroController(GridOverviewSectionAdapter.PartnersElement instance,
      SynchroController synchroController) {
    instance.synchroController = synchroController;
  }

  public static void injectTranslationsController(
      GridOverviewSectionAdapter.PartnersElement instance,
      TranslationsController translationsController) {
    instance.translationsController = translationsController;
  }
}
