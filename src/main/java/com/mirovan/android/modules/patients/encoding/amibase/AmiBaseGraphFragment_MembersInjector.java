/*
 * Fills every injected member of AmiBaseGraphFragment from thirteen Dagger providers. The
 * constructor or create only stores them, and injectMembers calls get() once per provider. The
 * logger, showcase, translations and views-creator values go through
 * AndamanFragment_MembersInjector's static methods. The other nine go through this class's static
 * methods, which assign the fragment's fields directly.
 */
package com.mirovan.android.modules.patients.encoding.amibase;

import com.mirovan.android.common.DataAggregatorController;
import com.mirovan.android.common.ValueCategoriesController;
import com.mirovan.android.common.ui.AndamanFragment_MembersInjector;
import com.mirovan.android.common.ui.ViewsCreator;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerLazyCacheController;
import com.mirovan.android.datamodel.controllers.AmiController;
import com.mirovan.android.datamodel.controllers.unit.UnitSystemController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;
import com.mirovan.android.showcase.controller.ShowcaseController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the AndamanFragment members, then the nine controllers the graph screen reads.
 */
public final class AmiBaseGraphFragment_MembersInjector implements MembersInjector<AmiBaseGraphFragment> {
  /**
   * The first four providers feed members set through AndamanFragment_MembersInjector; the other
   * nine feed fields of the graph fragment itself.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<ShowcaseController> showcaseControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  private final Provider<ViewsCreator> viewsCreatorProvider;

  private final Provider<AmiBaseController> amiBaseControllerProvider;

  private final Provider<AmiController> amiControllerProvider;

  private final Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider;

  private final Provider<AmiDictController> amiDictControllerProvider;

  private final Provider<DataAggregatorController> dataAggregatorControllerProvider;

  private final Provider<PreferenceController> preferenceControllerProvider;

  private final Provider<TamiController> tamiControllerProvider;

  private final Provider<ValueCategoriesController> valueCategoriesControllerProvider;

  private final Provider<UnitSystemController> unitSystemControllerProvider;

  /**
   * Every provider has its own type, so mixing up two of the thirteen arguments is rejected at the
   * call site instead of injecting the wrong controller.
   */
  public AmiBaseGraphFragment_MembersInjector(Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiController> amiControllerProvider,
      Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<DataAggregatorController> dataAggregatorControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<TamiController> tamiControllerProvider,
      Provider<ValueCategoriesController> valueCategoriesControllerProvider,
      Provider<UnitSystemController> unitSystemControllerProvider) {
    // Providers are only stored here; no get() call happens until injectMembers runs.
    this.loggerProvider = loggerProvider;
    this.showcaseControllerProvider = showcaseControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
    this.viewsCreatorProvider = viewsCreatorProvider;
    this.amiBaseControllerProvider = amiBaseControllerProvider;
    this.amiControllerProvider = amiControllerProvider;
    this.amiContainerLazyCacheControllerProvider = amiContainerLazyCacheControllerProvider;
    this.amiDictControllerProvider = amiDictControllerProvider;
    this.dataAggregatorControllerProvider = dataAggregatorControllerProvider;
    this.preferenceControllerProvider = preferenceControllerProvider;
    this.tamiControllerProvider = tamiControllerProvider;
    this.valueCategoriesControllerProvider = valueCategoriesControllerProvider;
    this.unitSystemControllerProvider = unitSystemControllerProvider;
  }

  /**
   * Static factory with the same argument order as the constructor; it does nothing besides the
   * new call.
   */
  public static MembersInjector<AmiBaseGraphFragment> create(Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiController> amiControllerProvider,
      Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<DataAggregatorController> dataAggregatorControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<TamiController> tamiControllerProvider,
      Provider<ValueCategoriesController> valueCategoriesControllerProvider,
      Provider<UnitSystemController> unitSystemControllerProvider) {
    return new AmiBaseGraphFragment_MembersInjector(loggerProvider, showcaseControllerProvider, translationsControllerProvider, viewsCreatorProvider, amiBaseControllerProvider, amiControllerProvider, amiContainerLazyCacheControllerProvider, amiDictControllerProvider, dataAggregatorControllerProvider, preferenceControllerProvider, tamiControllerProvider, valueCategoriesControllerProvider, unitSystemControllerProvider);
  }

  /**
   * Each call reassigns all thirteen members, so injecting the same fragment twice asks each
   * provider again and overwrites what the first pass set.
   */
  @Override
  public void injectMembers(AmiBaseGraphFragment instance) {
    // These four go through the parent injector's static methods, so how AndamanFragment receives
    // them is decided there, not here.
    AndamanFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    // From here on each value goes to a field of AmiBaseGraphFragment, and providers are read in
    // the same order as their constructor arguments.
    injectAmiBaseController(instance, amiBaseControllerProvider.get());
    injectAmiController(instance, amiControllerProvider.get());
    injectAmiContainerLazyCacheController(instance, amiContainerLazyCacheControllerProvider.get());
    injectAmiDictController(instance, amiDictControllerProvider.get());
    injectDataAggregatorController(instance, dataAggregatorControllerProvider.get());
    injectPreferenceController(instance, preferenceControllerProvider.get());
    injectTamiController(instance, tamiControllerProvider.get());
    injectValueCategoriesController(instance, valueCategoriesControllerProvider.get());
    injectUnitSystemController(instance, unitSystemControllerProvider.get());
  }

  /**
   * The static setters assign the value as given, with no null check; being public and static,
   * they let code that holds a value but no provider set a single field.
   */
  public static void injectAmiBaseController(AmiBaseGraphFragment instance, AmiBaseController amiBaseController) {
    instance.amiBaseController = amiBaseController;
  }

  /**
   * Java allows this direct assignment only when the field is not private, so each target field
   * must stay visible to this package.
   */
  public static void injectAmiController(AmiBaseGraphFragment instance, AmiController amiController) {
    instance.amiController = amiController;
  }

  public static void injectAmiContainerLazyCacheController(AmiBaseGraphFragment instance, AmiContainerLazyCacheController amiContainerLazyCacheController) {
    instance.amiContainerLazyCacheController = amiContainerLazyCacheController;
  }

  public static void injectAmiDictController(AmiBaseGraphFragment instance, AmiDictController amiDictController) {
    instance.amiDictController = amiDictController;
  }

  public static void injectDataAggregatorController(AmiBaseGraphFragment instance, DataAggregatorController dataAggregatorController) {
    instance.dataAggregatorController = dataAggregatorController;
  }

  public static void injectPreferenceController(AmiBaseGraphFragment instance, PreferenceController preferenceController) {
    instance.preferenceController = preferenceController;
  }

  public static void injectTamiController(AmiBaseGraphFragment instance, TamiController tamiController) {
    instance.tamiController = tamiController;
  }

  public static void injectValueCategoriesController(AmiBaseGraphFragment instance, ValueCategoriesController valueCategoriesController) {
    instance.valueCategoriesController = valueCategoriesController;
  }

  public static void injectUnitSystemController(AmiBaseGraphFragment instance, UnitSystemController unitSystemController) {
    instance.unitSystemController = unitSystemController;
  }
}
