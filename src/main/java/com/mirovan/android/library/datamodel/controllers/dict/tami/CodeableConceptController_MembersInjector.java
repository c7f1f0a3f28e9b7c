/*
 * Injects the dependencies of a CodeableConceptController after it has been built, holding one
 * Provider per dependency and copying values straight into the instance's fields. injectMembers is
 * the entry point: it fetches six dependencies at once through Provider.get() and wraps five in
 * Dagger Lazy handles, which resolve only on their first get(). Each static inject method writes a
 * single field, so these fields cannot be private and must be reachable from this package.
 */
package com.mirovan.android.library.datamodel.controllers.dict.tami;

import com.mirovan.android.common.SerializationController;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.unit.UnitSystemController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.dict.DictFamilyController;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictController;
import com.mirovan.android.library.network.controllers.AndamanContextService;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class CodeableConceptController_MembersInjector implements MembersInjector<CodeableConceptController> {

  /**
   * Eleven providers, one per injected field, kept for the whole life of this injector and read
   * again on every injectMembers call.
   */
  private final Provider<AndamanContextService> contextServiceProvider;
  private final Provider<Logger> loggerProvider;
  private final Provider<AmiBaseController> amiBaseControllerProvider;
  private final Provider<AmiDictController> amiDictControllerProvider;
  private final Provider<DictFamilyController> dictFamilyControllerProvider;
  private final Provider<GuiDictController> guiDictControllerProvider;
  private final Provider<MarkerController> markerControllerProvider;
  private final Provider<PreferenceController> preferenceControllerProvider;
  private final Provider<SerializationController> serializationControllerProvider;
  private final Provider<TamiController> tamiControllerProvider;
  private final Provider<UnitSystemController> unitSystemControllerProvider;

  /**
   * Stores the providers in the same order as the injectMembers steps that read them; nothing is
   * resolved here.
   */
  public CodeableConceptController_MembersInjector(
      Provider<AndamanContextService> contextServiceProvider, Provider<Logger> loggerProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<DictFamilyController> dictFamilyControllerProvider,
      Provider<GuiDictController> guiDictControllerProvider,
      Provider<MarkerController> markerControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<SerializationController> serializationControllerProvider,
      Provider<TamiController> tamiControllerProvider,
      Provider<UnitSystemController> unitSystemControllerProvider) {
    this.contextServiceProvider = contextServiceProvider;
    this.loggerProvider = loggerProvider;
    this.amiBaseControllerProvider = amiBaseControllerProvider;
    this.amiDictControllerProvider = amiDictControllerProvider;
    this.dictFamilyControllerProvider = dictFamilyControllerProvider;
    this.guiDictControllerProvider = guiDictControllerProvider;
    this.markerControllerProvider = markerControllerProvider;
    this.preferenceControllerProvider = preferenceControllerProvider;
    this.serializationControllerProvider = serializationControllerProvider;
    this.tamiControllerProvider = tamiControllerProvider;
    this.unitSystemControllerProvider = unitSystemControllerProvider;
  }

  /**
   * Static entry point that builds an injector over the given providers; it does the same as the
   * constructor.
   */
  public static MembersInjector<CodeableConceptController> create(
      Provider<AndamanContextService> contextServiceProvider, Provider<Logger> loggerProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<DictFamilyController> dictFamilyControllerProvider,
      Provider<GuiDictController> guiDictControllerProvider,
      Provider<MarkerController> markerControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<SerializationController> serializationControllerProvider,
      Provider<TamiController> tamiControllerProvider,
      Provider<UnitSystemController> unitSystemControllerProvider) {
    return new CodeableConceptController_MembersInjector(contextServiceProvider, loggerProvider, amiBaseControllerProvider, amiDictControllerProvider, dictFamilyControllerProvider, guiDictControllerProvider, markerControllerProvider, preferenceControllerProvider, serializationControllerProvider, tamiControllerProvider, unitSystemControllerProvider);
  }

  /**
   * Fields are set in a fixed order, so if an eager get() throws, the fields set before it stay
   * set and the rest stay unset.
   */
  @Override
  public void injectMembers(CodeableConceptController instance) {
    // DoubleCheck.lazy calls the provider only on the first Lazy.get() and caches that result for
    // later calls, so each injected instance gets its own Lazy wrapper.
    injectContextService(instance, DoubleCheck.lazy(contextServiceProvider));
    // Eager fields such as the logger are resolved now, so building those dependencies happens as
    // part of injection, not on first use.
    injectLogger(instance, loggerProvider.get());
    injectAmiBaseController(instance, DoubleCheck.lazy(amiBaseControllerProvider));
    injectAmiDictController(instance, DoubleCheck.lazy(amiDictControllerProvider));
    injectDictFamilyController(instance, dictFamilyControllerProvider.get());
    injectGuiDictController(instance, DoubleCheck.lazy(guiDictControllerProvider));
    injectMarkerController(instance, markerControllerProvider.get());
    injectPreferenceController(instance, preferenceControllerProvider.get());
    injectSerializationController(instance, serializationControllerProvider.get());
    injectTamiController(instance, tamiControllerProvider.get());
    injectUnitSystemController(instance, DoubleCheck.lazy(unitSystemControllerProvider));
  }

  /**
   * Each setter assigns the field directly and checks nothing; a null argument leaves the field
   * null.
   */
  public static void injectContextService(CodeableConceptController instance,
      Lazy<AndamanContextService> contextService) {
    instance.contextService = contextService;
  }

  public static void injectLogger(CodeableConceptController instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectAmiBaseController(CodeableConceptController instance,
      Lazy<AmiBaseController> amiBaseController) {
    instance.amiBaseController = amiBaseController;
  }

  public static void injectAmiDictController(CodeableConceptController instance,
      Lazy<AmiDictController> amiDictController) {
    instance.amiDictController = amiDictController;
  }

  public static void injectDictFamilyController(CodeableConceptController instance,
      DictFamilyController dictFamilyController) {
    instance.dictFamilyController = dictFamilyController;
  }

  public static void injectGuiDictController(CodeableConceptController instance,
      Lazy<GuiDictController> guiDictController) {
    instance.guiDictController = guiDictController;
  }

  public static void injectMarkerController(CodeableConceptController instance,
      MarkerController markerController) {
    instance.markerController = markerController;
  }

  public static void injectPreferenceController(CodeableConceptController instance,
      PreferenceController preferenceController) {
    instance.preferenceController = preferenceController;
  }

  public static void injectSerializationController(CodeableConceptController instance,
      SerializationController serializationController) {
    instance.serializationController = serializationController;
  }

  public static void injectTamiController(CodeableConceptController instance,
      TamiController tamiController) {
    instance.tamiController = tamiController;
  }

  public static void injectUnitSystemController(CodeableConceptController instance,
      Lazy<UnitSystemController> unitSystemController) {
    instance.unitSystemController = unitSystemController;
  }
}
