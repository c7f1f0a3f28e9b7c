/*
 * Fills the dependency fields of a SectionFragment from twenty Dagger providers. Callers build one
 * injector through create or the constructor and then call injectMembers once for each fragment
 * instance. injectMembers first passes four values to the static setters of
 * AndamanFragment_MembersInjector. It then sets the remaining sixteen through this class's own
 * static setters, each of which writes one package-visible field of the fragment. Two providers of
 * ShowcaseController are held: the first feeds the AndamanFragment_MembersInjector setter, and the
 * second, showcaseControllerProvider2, feeds this class's injectShowcaseController.
 */
package com.mirovan.android.modules.patients.encoding;

import com.mirovan.android.common.ui.AndamanFragment_MembersInjector;
import com.mirovan.android.common.ui.MenuController;
import com.mirovan.android.common.ui.ViewsCreator;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.datamodel.controllers.AmiContainerLazyCacheController;
import com.mirovan.android.datamodel.controllers.ComparatorController;
import com.mirovan.android.datamodel.controllers.ContactsImporterController;
import com.mirovan.android.datamodel.controllers.UserFilterController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.FilterController;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;
import com.mirovan.android.showcase.controller.ShowcaseController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Its only state is the twenty final providers, so one injector can be reused for any number of
 * fragments.
 */
public final class SectionFragment_MembersInjector implements MembersInjector<SectionFragment> {
  /**
   * The first four providers are consumed by the setters of AndamanFragment_MembersInjector, not
   * by setters declared in this class.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<ShowcaseController> showcaseControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  private final Provider<ViewsCreator> viewsCreatorProvider;

  private final Provider<AmiBaseController> amiBaseControllerProvider;

  private final Provider<AmiContainerController> amiContainerControllerProvider;

  private final Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider;

  private final Provider<AmiDictController> amiDictControllerProvider;

  private final Provider<ComparatorController> comparatorControllerProvider;

  private final Provider<ContactsImporterController> contactsImporterControllerProvider;

  private final Provider<EncodingController> encodingControllerProvider;

  private final Provider<FilterController> filterControllerProvider;

  private final Provider<GuiDictController> guiDictControllerProvider;

  private final Provider<MarkerController> markerControllerProvider;

  private final Provider<MenuController> menuControllerProvider;

  private final Provider<PreferenceController> preferenceControllerProvider;

  private final Provider<RegistrarController> registrarControllerProvider;

  /**
   * Kept apart from showcaseControllerProvider and passed only to this class's
   * injectShowcaseController; injectMembers calls get on both, so each injected fragment triggers
   * two ShowcaseController lookups.
   */
  private final Provider<ShowcaseController> showcaseControllerProvider2;

  private final Provider<TamiController> tamiControllerProvider;

  private final Provider<UserFilterController> userFilterControllerProvider;

  /**
   * Stores the providers without checks, so a null one fails only later in injectMembers.
   * Parameter order matters here: showcaseControllerProvider and showcaseControllerProvider2 share
   * a type, so swapping them still compiles and sends each value to the other setter. Every other
   * parameter type appears only once, so misplacing any of those is a compile error.
   */
  public SectionFragment_MembersInjector(Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<ComparatorController> comparatorControllerProvider,
      Provider<ContactsImporterController> contactsImporterControllerProvider,
      Provider<EncodingController> encodingControllerProvider,
      Provider<FilterController> filterControllerProvider,
      Provider<GuiDictController> guiDictControllerProvider,
      Provider<MarkerController> markerControllerProvider,
      Provider<MenuController> menuControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<RegistrarController> registrarControllerProvider,
      Provider<ShowcaseController> showcaseControllerProvider2,
      Provider<TamiController> tamiControllerProvider,
      Provider<UserFilterController> userFilterControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.showcaseControllerProvider = showcaseControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
    this.viewsCreatorProvider = viewsCreatorProvider;
    this.amiBaseControllerProvider = amiBaseControllerProvider;
    this.amiContainerControllerProvider = amiContainerControllerProvider;
    this.amiContainerLazyCacheControllerProvider = amiContainerLazyCacheControllerProvider;
    this.amiDictControllerProvider = amiDictControllerProvider;
    this.comparatorControllerProvider = comparatorControllerProvider;
    this.contactsImporterControllerProvider = contactsImporterControllerProvider;
    this.encodingControllerProvider = encodingControllerProvider;
    this.filterControllerProvider = filterControllerProvider;
    this.guiDictControllerProvider = guiDictControllerProvider;
    this.markerControllerProvider = markerControllerProvider;
    this.menuControllerProvider = menuControllerProvider;
    this.preferenceControllerProvider = preferenceControllerProvider;
    this.registrarControllerProvider = registrarControllerProvider;
    this.showcaseControllerProvider2 = showcaseControllerProvider2;
    this.tamiControllerProvider = tamiControllerProvider;
    this.userFilterControllerProvider = userFilterControllerProvider;
  }

  /**
   * Same parameter list and order as the constructor, returning the new injector typed as
   * MembersInjector<SectionFragment>.
   */
  public static MembersInjector<SectionFragment> create(Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<ComparatorController> comparatorControllerProvider,
      Provider<ContactsImporterController> contactsImporterControllerProvider,
      Provider<EncodingController> encodingControllerProvider,
      Provider<FilterController> filterControllerProvider,
      Provider<GuiDictController> guiDictControllerProvider,
      Provider<MarkerController> markerControllerProvider,
      Provider<MenuController> menuControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<RegistrarController> registrarControllerProvider,
      Provider<ShowcaseController> showcaseControllerProvider2,
      Provider<TamiController> tamiControllerProvider,
      Provider<UserFilterController> userFilterControllerProvider) {
    return new SectionFragment_MembersInjector(loggerProvider, showcaseControllerProvider, translationsControllerProvider, viewsCreatorProvider, amiBaseControllerProvider, amiContainerControllerProvider, amiContainerLazyCacheControllerProvider, amiDictControllerProvider, comparatorControllerProvider, contactsImporterControllerProvider, encodingControllerProvider, filterControllerProvider, guiDictControllerProvider, markerControllerProvider, menuControllerProvider, preferenceControllerProvider, registrarControllerProvider, showcaseControllerProvider2, tamiControllerProvider, userFilterControllerProvider);
  }

  /**
   * The four AndamanFragment_MembersInjector setters run first, then this class's setters in the
   * order the fields are declared. A provider that throws stops the sequence, leaving earlier
   * fields set and later ones untouched. injectShowcaseController here runs after
   * AndamanFragment_MembersInjector.injectShowcaseController, so if both write the same field, the
   * value from showcaseControllerProvider2 is the one left in place. A null instance fails with
   * NullPointerException in the first setter, after loggerProvider has already been asked for a
   * value.
   */
  @Override
  public void injectMembers(SectionFragment instance) {
    // logger, translationsController and viewsCreator are written only through these
    // AndamanFragment_MembersInjector calls, which is why this class has no setters of its own for
    // them.
    AndamanFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    // From here on each value goes to a static setter declared below in this class.
    injectAmiBaseController(instance, amiBaseControllerProvider.get());
    injectAmiContainerController(instance, amiContainerControllerProvider.get());
    injectAmiContainerLazyCacheController(instance, amiContainerLazyCacheControllerProvider.get());
    injectAmiDictController(instance, amiDictControllerProvider.get());
    injectComparatorController(instance, comparatorControllerProvider.get());
    injectContactsImporterController(instance, contactsImporterControllerProvider.get());
    // EncodingController comes from this same package, which is why it is the only dependency type
    // here without an import.
    injectEncodingController(instance, encodingControllerProvider.get());
    injectFilterController(instance, filterControllerProvider.get());
    injectGuiDictController(instance, guiDictControllerProvider.get());
    injectMarkerController(instance, markerControllerProvider.get());
    injectMenuController(instance, menuControllerProvider.get());
    injectPreferenceController(instance, preferenceControllerProvider.get());
    injectRegistrarController(instance, registrarControllerProvider.get());
    // Uses the second ShowcaseController provider; this is a separate get call from the one made
    // for the AndamanFragment_MembersInjector setter above.
    injectShowcaseController(instance, showcaseControllerProvider2.get());
    injectTamiController(instance, tamiControllerProvider.get());
    injectUserFilterController(instance, userFilterControllerProvider.get());
  }

  /**
   * Each static setter assigns its argument as given, null included, and replaces any earlier
   * value. Being public and static, it can be called with a value obtained elsewhere, the same way
   * injectMembers uses the setters of AndamanFragment_MembersInjector.
   */
  public static void injectAmiBaseController(SectionFragment instance,
      AmiBaseController amiBaseController) {
    instance.amiBaseController = amiBaseController;
  }

  public static void injectAmiContainerController(SectionFragment instance,
      AmiContainerController amiContainerController) {
    instance.amiContainerController = amiContainerController;
  }

  public static void injectAmiContainerLazyCacheController(SectionFragment instance,
      AmiContainerLazyCacheController amiContainerLazyCacheController) {
    instance.amiContainerLazyCacheController = amiContainerLazyCacheController;
  }

  public static void injectAmiDictController(SectionFragment instance,
      AmiDictController amiDictController) {
    instance.amiDictController = amiDictController;
  }

  public static void injectComparatorController(SectionFragment instance,
      ComparatorController comparatorController) {
    instance.comparatorController = comparatorController;
  }

  public static void injectContactsImporterController(SectionFragment instance,
      ContactsImporterController contactsImporterController) {
    instance.contactsImporterController = contactsImporterController;
  }

  public static void injectEncodingController(SectionFragment instance,
      EncodingController encodingController) {
    instance.encodingController = encodingController;
  }

  public static void injectFilterController(SectionFragment instance,
      FilterController filterController) {
    instance.filterController = filterController;
  }

  public static void injectGuiDictController(SectionFragment instance,
      GuiDictController guiDictController) {
    instance.guiDictController = guiDictController;
  }

  public static void injectMarkerController(SectionFragment instance,
      MarkerController markerController) {
    instance.markerController = markerController;
  }

  public static void injectMenuController(SectionFragment instance,
      MenuController menuController) {
    instance.menuController = menuController;
  }

  public static void injectPreferenceController(SectionFragment instance,
      PreferenceController preferenceController) {
    instance.preferenceController = preferenceController;
  }

  public static void injectRegistrarController(SectionFragment instance,
      RegistrarController registrarController) {
    instance.registrarController = registrarController;
  }

  /**
   * Distinct from AndamanFragment_MembersInjector.injectShowcaseController: injectMembers calls
   * that one first with showcaseControllerProvider and this one second with
   * showcaseControllerProvider2.
   */
  public static void injectShowcaseController(SectionFragment instance,
      ShowcaseController showcaseController) {
    instance.showcaseController = showcaseController;
  }

  public static void injectTamiController(SectionFragment instance,
      TamiController tamiController) {
    instance.tamiController = tamiController;
  }

  /**
   * This is the last setter injectMembers calls, so userFilterController is the final field
   * filled.
   */
  public static void injectUserFilterController(SectionFragment instance,
      UserFilterController userFilterController) {
    instance.userFilterController = userFilterController;
  }
}
