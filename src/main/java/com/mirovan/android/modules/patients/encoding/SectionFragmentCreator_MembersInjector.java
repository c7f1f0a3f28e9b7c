/*
 * Fills the ten dependency fields of a SectionFragmentCreator from Dagger providers. A caller
 * builds one injector through create or the constructor, giving it one Provider per dependency. It
 * then calls injectMembers on each SectionFragmentCreator to be filled, which asks every provider
 * for a value and passes that value to a matching static setter. The static setters write straight
 * to package-visible fields, so code in this package can also set a single dependency without
 * building an injector. The injector keeps only its providers and holds no reference to the
 * instances it fills.
 */
package com.mirovan.android.modules.patients.encoding;

import com.mirovan.android.common.ui.AmiLayoutItemFactory;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.datamodel.controllers.AmiContainerLazyCacheController;
import com.mirovan.android.datamodel.controllers.ComparatorController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.FilterController;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Its only state is the ten final provider references set once in the constructor, so one injector
 * can fill any number of SectionFragmentCreator instances.
 */
public final class SectionFragmentCreator_MembersInjector implements MembersInjector<SectionFragmentCreator> {
  /**
   * Each provider field is read only in injectMembers, where get is called once per field for each
   * injected instance; whether repeated calls hand back the same object depends on how that
   * provider was bound.
   */
  private final Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider;

  private final Provider<AmiContainerController> amiContainerControllerProvider;

  private final Provider<AmiDictController> amiDictControllerProvider;

  private final Provider<AmiLayoutItemFactory> amiLayoutItemFactoryProvider;

  private final Provider<ComparatorController> comparatorControllerProvider;

  private final Provider<FilterController> filterControllerProvider;

  private final Provider<GuiDictController> guiDictControllerProvider;

  private final Provider<RegistrarController> registrarControllerProvider;

  private final Provider<TamiController> tamiControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  /**
   * Stores the providers without checks; a null provider is only noticed when injectMembers calls
   * get on it and a NullPointerException is thrown.
   */
  public SectionFragmentCreator_MembersInjector(
      Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<AmiLayoutItemFactory> amiLayoutItemFactoryProvider,
      Provider<ComparatorController> comparatorControllerProvider,
      Provider<FilterController> filterControllerProvider,
      Provider<GuiDictController> guiDictControllerProvider,
      Provider<RegistrarController> registrarControllerProvider,
      Provider<TamiController> tamiControllerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    this.amiContainerLazyCacheControllerProvider = amiContainerLazyCacheControllerProvider;
    this.amiContainerControllerProvider = amiContainerControllerProvider;
    this.amiDictControllerProvider = amiDictControllerProvider;
    this.amiLayoutItemFactoryProvider = amiLayoutItemFactoryProvider;
    this.comparatorControllerProvider = comparatorControllerProvider;
    this.filterControllerProvider = filterControllerProvider;
    this.guiDictControllerProvider = guiDictControllerProvider;
    this.registrarControllerProvider = registrarControllerProvider;
    this.tamiControllerProvider = tamiControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
  }

  /**
   * Same parameters in the same order as the constructor, returning the new injector typed as the
   * MembersInjector interface. All ten parameter types differ, so passing them in the wrong order
   * fails to compile rather than wiring a value into the wrong field.
   */
  public static MembersInjector<SectionFragmentCreator> create(
      Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<AmiLayoutItemFactory> amiLayoutItemFactoryProvider,
      Provider<ComparatorController> comparatorControllerProvider,
      Provider<FilterController> filterControllerProvider,
      Provider<GuiDictController> guiDictControllerProvider,
      Provider<RegistrarController> registrarControllerProvider,
      Provider<TamiController> tamiControllerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    return new SectionFragmentCreator_MembersInjector(amiContainerLazyCacheControllerProvider, amiContainerControllerProvider, amiDictControllerProvider, amiLayoutItemFactoryProvider, comparatorControllerProvider, filterControllerProvider, guiDictControllerProvider, registrarControllerProvider, tamiControllerProvider, translationsControllerProvider);
  }

  /**
   * Fields are filled in a fixed order, one provider call followed by one assignment each. If a
   * provider throws, the fields before it stay set and the ones after it keep whatever they held
   * before. A null instance throws NullPointerException inside the first setter, after the first
   * provider has already been called.
   */
  @Override
  public void injectMembers(SectionFragmentCreator instance) {
    injectAmiContainerLazyCacheController(instance, amiContainerLazyCacheControllerProvider.get());
    injectAmiContainerController(instance, amiContainerControllerProvider.get());
    injectAmiDictController(instance, amiDictControllerProvider.get());
    injectAmiLayoutItemFactory(instance, amiLayoutItemFactoryProvider.get());
    injectComparatorController(instance, comparatorControllerProvider.get());
    injectFilterController(instance, filterControllerProvider.get());
    injectGuiDictController(instance, guiDictControllerProvider.get());
    injectRegistrarController(instance, registrarControllerProvider.get());
    injectTamiController(instance, tamiControllerProvider.get());
    injectTranslationsController(instance, translationsControllerProvider.get());
  }

  /**
   * Each static setter assigns its argument as given, null included, and overwrites any earlier
   * value; the target field must be visible from this package for the write to compile.
   */
  public static void injectAmiContainerLazyCacheController(SectionFragmentCreator instance,
      AmiContainerLazyCacheController amiContainerLazyCacheController) {
    instance.amiContainerLazyCacheController = amiContainerLazyCacheController;
  }

  public static void injectAmiContainerController(SectionFragmentCreator instance,
      AmiContainerController amiContainerController) {
    instance.amiContainerController = amiContainerController;
  }

  public static void injectAmiDictController(SectionFragmentCreator instance,
      AmiDictController amiDictController) {
    instance.amiDictController = amiDictController;
  }

  public static void injectAmiLayoutItemFactory(SectionFragmentCreator instance,
      AmiLayoutItemFactory amiLayoutItemFactory) {
    instance.amiLayoutItemFactory = amiLayoutItemFactory;
  }

  public static void injectComparatorController(SectionFragmentCreator instance,
      ComparatorController comparatorController) {
    instance.comparatorController = comparatorController;
  }

  public static void injectFilterController(SectionFragmentCreator instance,
      FilterController filterController) {
    instance.filterController = filterController;
  }

  public static void injectGuiDictController(SectionFragmentCreator instance,
      GuiDictController guiDictController) {
    instance.guiDictController = guiDictController;
  }

  public static void injectRegistrarController(SectionFragmentCreator instance,
      RegistrarController registrarController) {
    instance.registrarController = registrarController;
  }

  public static void injectTamiController(SectionFragmentCreator instance,
      TamiController tamiController) {
    instance.tamiController = tamiController;
  }

  /**
   * This is the last setter injectMembers calls, so translationsController is the final field
   * filled.
   */
  public static void injectTranslationsController(SectionFragmentCreator instance,
      TranslationsController translationsController) {
    instance.translationsController = translationsController;
  }
}
