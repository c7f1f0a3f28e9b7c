/*
 * Dagger members injector that fills six dependency fields of
 * GridOverviewSectionAdapter.TileFilter. Six providers are captured at construction, either
 * directly or through create, and kept for the injector's lifetime. Each injectMembers call asks
 * every provider for a value and passes it to the matching static inject helper, which assigns one
 * field on the given TileFilter. Because the helpers are static and stateless, a single field can
 * be set without an injector instance.
 */
package com.mirovan.android.modules.patients.overview;

import com.mirovan.android.datamodel.controllers.AmiContainerLazyCacheController;
import com.mirovan.android.library.datamodel.controllers.SurveyController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GridOverviewSectionAdapter_TileFilter_MembersInjector implements MembersInjector<GridOverviewSectionAdapter.TileFilter> {
  /**
   * Providers are kept instead of values, so every injection fetches from them again; whether the
   * result is a new or a shared object depends on the binding.
   */
  private final Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider;

  private final Provider<AmiDictController> amiDictControllerProvider;

  private final Provider<GuiDictController> guiDictControllerProvider;

  private final Provider<SurveyController> surveyControllerProvider;

  private final Provider<TamiController> tamiControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  /**
   * No argument is checked for null here; a null provider only fails, with a NullPointerException,
   * when injectMembers calls get on it.
   */
  public GridOverviewSectionAdapter_TileFilter_MembersInjector(
      Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<GuiDictController> guiDictControllerProvider,
      Provider<SurveyController> surveyControllerProvider,
      Provider<TamiController> tamiControllerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    this.amiContainerLazyCacheControllerProvider = amiContainerLazyCacheControllerProvider;
    this.amiDictControllerProvider = amiDictControllerProvider;
    this.guiDictControllerProvider = guiDictControllerProvider;
    this.surveyControllerProvider = surveyControllerProvider;
    this.tamiControllerProvider = tamiControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
  }

  /**
   * Static factory that forwards the six providers unchanged to the constructor; it returns the
   * MembersInjector interface, so callers depend only on injectMembers.
   */
  public static MembersInjector<GridOverviewSectionAdapter.TileFilter> create(
      Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<GuiDictController> guiDictControllerProvider,
      Provider<SurveyController> surveyControllerProvider,
      Provider<TamiController> tamiControllerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    return new GridOverviewSectionAdapter_TileFilter_MembersInjector(amiContainerLazyCacheControllerProvider, amiDictControllerProvider, guiDictControllerProvider, surveyControllerProvider, tamiControllerProvider, translationsControllerProvider);
  }

  /**
   * Fields are filled in declaration order, with one get per field. If a get throws, the earlier
   * fields are already set and the later ones keep their old values. Calling this again on the
   * same filter overwrites all six fields with newly fetched values.
   */
  @Override
  public void injectMembers(GridOverviewSectionAdapter.TileFilter instance) {
    injectAmiContainerLazyCacheController(instance, amiContainerLazyCacheControllerProvider.get());
    injectAmiDictController(instance, amiDictControllerProvider.get());
    injectGuiDictController(instance, guiDictControllerProvider.get());
    injectSurveyController(instance, surveyControllerProvider.get());
    injectTamiController(instance, tamiControllerProvider.get());
    injectTranslationsController(instance, translationsControllerProvider.get());
  }

  /**
   * Each helper assigns the field directly, which needs the field to be accessible from this
   * package, and replaces any earlier value, including with null.
   */
  public static void injectAmiContainerLazyCacheController(
      GridOverviewSectionAdapter.TileFilter instance,
      AmiContainerLazyCacheController amiContainerLazyCacheController) {
    instance.amiContainerLazyCacheController = amiContainerLazyCacheController;
  }

  public static void injectAmiDictController(GridOverviewSectionAdapter.TileFilter instance,
      AmiDictController amiDictController) {
    instance.amiDictController = amiDictController;
  }

  public static void injectGuiDictController(GridOverviewSectionAdapter.TileFilter instance,
      GuiDictController guiDictController) {
    instance.guiDictController = guiDictController;
  }

  public static void injectSurveyController(GridOverviewSectionAdapter.TileFilter instance,
      SurveyController surveyController) {
    instance.surveyController = surveyController;
  }

  public static void injectTamiController(GridOverviewSectionAdapter.TileFilter instance,
      TamiController tamiController) {
    instance.tamiController = tamiController;
  }

  /**
   * The PartnersElement injector also sets a TranslationsController; the two fields are
   * independent and are filled from separate providers.
   */
  public static void injectTranslationsController(GridOverviewSectionAdapter.TileFilter instance,
      TranslationsController translationsController) {
    instance.translationsController = translationsController;
  }
}
