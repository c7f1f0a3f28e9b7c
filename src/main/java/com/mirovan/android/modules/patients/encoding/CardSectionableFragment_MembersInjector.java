/*
 * Dagger members injector for CardSectionableFragment: it keeps one provider per dependency, and
 * injectMembers pulls a value from each and writes it into the fragment. The four fields inherited
 * from AndamanFragment are set first through AndamanFragment_MembersInjector. The eight fields
 * this fragment declares follow through the static inject methods, which can also be called one at
 * a time. The controllers that initFieldsFromArgs and getHelper call are usable only after
 * injectMembers has run.
 */
package com.mirovan.android.modules.patients.encoding;

import com.mirovan.android.common.ui.AmiLayoutItemFactory;
import com.mirovan.android.common.ui.AndamanFragment_MembersInjector;
import com.mirovan.android.common.ui.MenuController;
import com.mirovan.android.common.ui.ViewsCreator;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.datamodel.controllers.AmiContainerLazyCacheController;
import com.mirovan.android.datamodel.controllers.ComparatorController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;
import com.mirovan.android.showcase.controller.ShowcaseController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The only fields are final providers, so one instance can inject any number of fragments.
 */
public final class CardSectionableFragment_MembersInjector implements MembersInjector<CardSectionableFragment> {
  private final Provider<Logger> loggerProvider;

  private final Provider<ShowcaseController> showcaseControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  private final Provider<ViewsCreator> viewsCreatorProvider;

  private final Provider<AmiContainerController> amiContainerControllerProvider;

  private final Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider;

  private final Provider<AmiDictController> amiDictControllerProvider;

  private final Provider<AmiLayoutItemFactory> amiLayoutItemFactoryProvider;

  private final Provider<ComparatorController> comparatorControllerProvider;

  private final Provider<MenuController> menuControllerProvider;

  private final Provider<PreferenceController> preferenceControllerProvider;

  private final Provider<TamiController> tamiControllerProvider;

  /**
   * Only stores the providers. None is called until injectMembers, so building the injector
   * creates no dependencies.
   */
  public CardSectionableFragment_MembersInjector(Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<AmiLayoutItemFactory> amiLayoutItemFactoryProvider,
      Provider<ComparatorController> comparatorControllerProvider,
      Provider<MenuController> menuControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<TamiController> tamiControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.showcaseControllerProvider = showcaseControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
    this.viewsCreatorProvider = viewsCreatorProvider;
    this.amiContainerControllerProvider = amiContainerControllerProvider;
    this.amiContainerLazyCacheControllerProvider = amiContainerLazyCacheControllerProvider;
    this.amiDictControllerProvider = amiDictControllerProvider;
    this.amiLayoutItemFactoryProvider = amiLayoutItemFactoryProvider;
    this.comparatorControllerProvider = comparatorControllerProvider;
    this.menuControllerProvider = menuControllerProvider;
    this.preferenceControllerProvider = preferenceControllerProvider;
    this.tamiControllerProvider = tamiControllerProvider;
  }

  /**
   * Static factory that takes the providers in the constructor's order and returns the injector as
   * a MembersInjector.
   */
  public static MembersInjector<CardSectionableFragment> create(Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<AmiLayoutItemFactory> amiLayoutItemFactoryProvider,
      Provider<ComparatorController> comparatorControllerProvider,
      Provider<MenuController> menuControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<TamiController> tamiControllerProvider) {
    return new CardSectionableFragment_MembersInjector(loggerProvider, showcaseControllerProvider, translationsControllerProvider, viewsCreatorProvider, amiContainerControllerProvider, amiContainerLazyCacheControllerProvider, amiDictControllerProvider, amiLayoutItemFactoryProvider, comparatorControllerProvider, menuControllerProvider, preferenceControllerProvider, tamiControllerProvider);
  }

  @Override
  public void injectMembers(CardSectionableFragment instance) {
    // Every injection calls get() on each provider, so whether a fragment shares an instance or
    // gets a new one depends on how each binding is scoped.
    AndamanFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    // Each assignment is independent, so the order of these eight calls does not matter. A
    // provider that throws stops injection and leaves the later fields unset.
    injectAmiContainerController(instance, amiContainerControllerProvider.get());
    injectAmiContainerLazyCacheController(instance, amiContainerLazyCacheControllerProvider.get());
    injectAmiDictController(instance, amiDictControllerProvider.get());
    injectAmiLayoutItemFactory(instance, amiLayoutItemFactoryProvider.get());
    injectComparatorController(instance, comparatorControllerProvider.get());
    injectMenuController(instance, menuControllerProvider.get());
    injectPreferenceController(instance, preferenceControllerProvider.get());
    injectTamiController(instance, tamiControllerProvider.get());
  }

  /**
   * Writes the protected field directly, which compiles only because the injector shares the
   * fragment's package.
   */
  public static void injectAmiContainerController(CardSectionableFragment instance,
      AmiContainerController amiContainerController) {
    instance.amiContainerController = amiContainerController;
  }

  /**
   * Sets the cache controller that getHelper queries for records.
   */
  public static void injectAmiContainerLazyCacheController(CardSectionableFragment instance,
      AmiContainerLazyCacheController amiContainerLazyCacheController) {
    instance.amiContainerLazyCacheController = amiContainerLazyCacheController;
  }

  /**
   * Sets the dictionary controller that lists the section's visible tamis.
   */
  public static void injectAmiDictController(CardSectionableFragment instance,
      AmiDictController amiDictController) {
    instance.amiDictController = amiDictController;
  }

  /**
   * Sets the factory the adapter uses to build card items.
   */
  public static void injectAmiLayoutItemFactory(CardSectionableFragment instance,
      AmiLayoutItemFactory amiLayoutItemFactory) {
    instance.amiLayoutItemFactory = amiLayoutItemFactory;
  }

  /**
   * Sets the controller that builds both the starting and the switched comparators.
   */
  public static void injectComparatorController(CardSectionableFragment instance,
      ComparatorController comparatorController) {
    instance.comparatorController = comparatorController;
  }

  /**
   * Sets the controller that composes the sort menu labels.
   */
  public static void injectMenuController(CardSectionableFragment instance,
      MenuController menuController) {
    instance.menuController = menuController;
  }

  /**
   * Sets the preference source that showInvalidatedValues reads.
   */
  public static void injectPreferenceController(CardSectionableFragment instance,
      PreferenceController preferenceController) {
    instance.preferenceController = preferenceController;
  }

  /**
   * Sets the controller that getHelper asks whether a tami is multi.
   */
  public static void injectTamiController(CardSectionableFragment instance,
      TamiController tamiController) {
    instance.tamiController = tamiController;
  }
}
