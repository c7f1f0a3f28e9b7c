/*
 * Dagger Factory for CodeableConceptController. Each get() constructs the controller from a
 * Context and then injects eleven members through CodeableConceptController_MembersInjector. Six
 * of them are resolved right away from their providers. Five (the context service,
 * AmiBaseController, AmiDictController, GuiDictController and UnitSystemController) are wrapped in
 * DoubleCheck.lazy, so each is fetched on first use and then cached for that instance. The static
 * create and newInstance methods support building the factory and constructing the bare object.
 */
package com.mirovan.android.library.datamodel.controllers.dict.tami;

import android.content.Context;

import com.mirovan.android.common.SerializationController;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.unit.UnitSystemController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.dict.DictFamilyController;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictController;
import com.mirovan.android.library.network.controllers.AndamanContextService;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CodeableConceptController_Factory implements Factory<CodeableConceptController> {
  private final Provider<Context> contextProvider;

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

  public CodeableConceptController_Factory(Provider<Context> contextProvider,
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
    this.contextProvider = contextProvider;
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
   * Only the context is passed to the constructor, so every other member is null until its inject
   * call below has run.
   */
  @Override
  public CodeableConceptController get() {
    CodeableConceptController instance = newInstance(contextProvider.get());
    // DoubleCheck.lazy defers contextServiceProvider.get() until the controller first calls get()
    // on the Lazy, and then reuses that value for later calls.
    CodeableConceptController_MembersInjector.injectContextService(instance, DoubleCheck.lazy(contextServiceProvider));
    // The logger is resolved immediately, unlike the lazily wrapped dependencies around it.
    CodeableConceptController_MembersInjector.injectLogger(instance, loggerProvider.get());
    CodeableConceptController_MembersInjector.injectAmiBaseController(instance, DoubleCheck.lazy(amiBaseControllerProvider));
    CodeableConceptController_MembersInjector.injectAmiDictController(instance, DoubleCheck.lazy(amiDictControllerProvider));
    CodeableConceptController_MembersInjector.injectDictFamilyController(instance, dictFamilyControllerProvider.get());
    CodeableConceptController_MembersInjector.injectGuiDictController(instance, DoubleCheck.lazy(guiDictControllerProvider));
    CodeableConceptController_MembersInjector.injectMarkerController(instance, markerControllerProvider.get());
    CodeableConceptController_MembersInjector.injectPreferenceController(instance, preferenceControllerProvider.get());
    CodeableConceptController_MembersInjector.injectSerializationController(instance, serializationControllerProvider.get());
    CodeableConceptController_MembersInjector.injectTamiController(instance, tamiControllerProvider.get());
    // UnitSystemController is lazy here, while AmiDictPersistenceController receives it eagerly
    // through its own factory.
    CodeableConceptController_MembersInjector.injectUnitSystemController(instance, DoubleCheck.lazy(unitSystemControllerProvider));
    return instance;
  }

  /**
   * Only wraps the twelve providers; none of them is called until get().
   */
  public static CodeableConceptController_Factory create(Provider<Context> contextProvider,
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
    return new CodeableConceptController_Factory(contextProvider, contextServiceProvider, loggerProvider, amiBaseControllerProvider, amiDictControllerProvider, dictFamilyControllerProvider, guiDictControllerProvider, markerControllerProvider, preferenceControllerProvider, serializationControllerProvider, tamiControllerProvider, unitSystemControllerProvider);
  }

  /**
   * Constructs the object without running any member injection.
   */
  public static CodeableConceptController newInstance(Context context) {
    return new CodeableConceptController(context);
  }
}
