/*
 * Sets the eleven controller fields of a Showcase from one Provider each. The constructor only
 * stores the providers, and injectMembers calls get() on every provider at the time of injection
 * and hands each value to a static setter for that field. Because the fields are protected and the
 * setters assign to them directly, this class has to sit in the same package as Showcase.
 */
package com.mirovan.android.showcase.entity;

import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.datamodel.controllers.AmiContainerLazyCacheController;
import com.mirovan.android.library.datamodel.controllers.AndamanUserController;
import com.mirovan.android.library.datamodel.controllers.EhrContentController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.UserPrefController;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.showcase.controller.ShowcaseController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * MembersInjector for Showcase; one instance can inject any number of Showcase objects, calling
 * its providers again for each one.
 */
public final class Showcase_MembersInjector implements MembersInjector<Showcase> {
  /**
   * The providers are kept rather than their values, so each injection gets whatever the provider
   * returns at that moment.
   */
  private final Provider<AmiContainerController> amiContainerControllerProvider;

  private final Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider;

  private final Provider<AmiDictController> amiDictControllerProvider;

  private final Provider<AndamanUserController> andamanUserControllerProvider;

  private final Provider<EhrContentController> ehrContentControllerProvider;

  private final Provider<GuiDictController> guiDictControllerProvider;

  private final Provider<PreferenceController> preferenceControllerProvider;

  private final Provider<RegistrarController> registrarControllerProvider;

  private final Provider<ShowcaseController> showcaseControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  private final Provider<UserPrefController> userPrefControllerProvider;

  /**
   * Stores the eleven providers without calling any of them; nothing is resolved until
   * injectMembers runs.
   */
  public Showcase_MembersInjector(
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<AndamanUserController> andamanUserControllerProvider,
      Provider<EhrContentController> ehrContentControllerProvider,
      Provider<GuiDictController> guiDictControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<RegistrarController> registrarControllerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<UserPrefController> userPrefControllerProvider) {
    this.amiContainerControllerProvider = amiContainerControllerProvider;
    this.amiContainerLazyCacheControllerProvider = amiContainerLazyCacheControllerProvider;
    this.amiDictControllerProvider = amiDictControllerProvider;
    this.andamanUserControllerProvider = andamanUserControllerProvider;
    this.ehrContentControllerProvider = ehrContentControllerProvider;
    this.guiDictControllerProvider = guiDictControllerProvider;
    this.preferenceControllerProvider = preferenceControllerProvider;
    this.registrarControllerProvider = registrarControllerProvider;
    this.showcaseControllerProvider = showcaseControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
    this.userPrefControllerProvider = userPrefControllerProvider;
  }

  /**
   * Static factory with the same argument order as the constructor; the arguments are positional,
   * so providers of the same type would not be caught if swapped.
   */
  public static MembersInjector<Showcase> create(
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<AndamanUserController> andamanUserControllerProvider,
      Provider<EhrContentController> ehrContentControllerProvider,
      Provider<GuiDictController> guiDictControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<RegistrarController> registrarControllerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<UserPrefController> userPrefControllerProvider) {
    return new Showcase_MembersInjector(
        amiContainerControllerProvider,
        amiContainerLazyCacheControllerProvider,
        amiDictControllerProvider,
        andamanUserControllerProvider,
        ehrContentControllerProvider,
        guiDictControllerProvider,
        preferenceControllerProvider,
        registrarControllerProvider,
        showcaseControllerProvider,
        translationsControllerProvider,
        userPrefControllerProvider);
  }

  /**
   * Fills every field in a fixed order, one get() per field per call; whether a provider returns a
   * shared or a new object depends on that provider.
   */
  @Override
  public void injectMembers(Showcase instance) {
    // If a provider throws, injection stops here, and the fields after it keep their old values,
    // which is null for a new instance.
    injectAmiContainerController(instance, amiContainerControllerProvider.get());
    injectAmiContainerLazyCacheController(
        instance, amiContainerLazyCacheControllerProvider.get());
    injectAmiDictController(instance, amiDictControllerProvider.get());
    injectAndamanUserController(instance, andamanUserControllerProvider.get());
    injectEhrContentController(instance, ehrContentControllerProvider.get());
    injectGuiDictController(instance, guiDictControllerProvider.get());
    injectPreferenceController(instance, preferenceControllerProvider.get());
    injectRegistrarController(instance, registrarControllerProvider.get());
    injectShowcaseController(instance, showcaseControllerProvider.get());
    injectTranslationsController(instance, translationsControllerProvider.get());
    injectUserPrefController(instance, userPrefControllerProvider.get());
  }

  /**
   * Each setter is public and static, so one field can be set without building the whole injector;
   * it assigns the value as given, null included.
   */
  public static void injectAmiContainerController(
      Showcase instance, AmiContainerController amiContainerController) {
    instance.amiContainerController = amiContainerController;
  }

  /**
   * Sets the lazy cache controller the same way: a plain assignment with no checks.
   */
  public static void injectAmiContainerLazyCacheController(
      Showcase instance, AmiContainerLazyCacheController amiContainerLazyCacheController) {
    instance.amiContainerLazyCacheController = amiContainerLazyCacheController;
  }

  /**
   * Sets the dictionary controller by the same direct assignment.
   */
  public static void injectAmiDictController(
      Showcase instance, AmiDictController amiDictController) {
    instance.amiDictController = amiDictController;
  }

  /**
   * Sets the user controller by the same direct assignment.
   */
  public static void injectAndamanUserController(
      Showcase instance, AndamanUserController andamanUserController) {
    instance.andamanUserController = andamanUserController;
  }

  /**
   * Sets the content controller by the same direct assignment.
   */
  public static void injectEhrContentController(
      Showcase instance, EhrContentController ehrContentController) {
    instance.ehrContentController = ehrContentController;
  }

  /**
   * Sets the GUI dictionary controller by the same direct assignment.
   */
  public static void injectGuiDictController(
      Showcase instance, GuiDictController guiDictController) {
    instance.guiDictController = guiDictController;
  }

  /**
   * Sets the preference controller by the same direct assignment.
   */
  public static void injectPreferenceController(
      Showcase instance, PreferenceController preferenceController) {
    instance.preferenceController = preferenceController;
  }

  /**
   * Sets the registrar controller by the same direct assignment.
   */
  public static void injectRegistrarController(
      Showcase instance, RegistrarController registrarController) {
    instance.registrarController = registrarController;
  }

  /**
   * Sets the showcase controller, which Showcase uses to claim, release and rebuild the running
   * tutorial.
   */
  public static void injectShowcaseController(
      Showcase instance, ShowcaseController showcaseController) {
    instance.showcaseController = showcaseController;
  }

  /**
   * Sets the translations controller by the same direct assignment.
   */
  public static void injectTranslationsController(
      Showcase instance, TranslationsController translationsController) {
    instance.translationsController = translationsController;
  }

  /**
   * Sets the user preference controller, through which Showcase reads and writes the saved step.
   */
  public static void injectUserPrefController(
      Showcase instance, UserPrefController userPrefController) {
    instance.userPrefController = userPrefController;
  }
}
