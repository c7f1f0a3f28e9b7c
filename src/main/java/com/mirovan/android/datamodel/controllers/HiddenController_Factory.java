/*
 * Builds HiddenController objects from six providers, one for each constructor dependency. get()
 * takes a value from each provider and passes them to newInstance, which calls the constructor.
 * create() is the static way to obtain the factory. The factory keeps no instance: every get()
 * call constructs a new HiddenController, so any reuse of one instance must come from whatever
 * holds the factory.
 */
package com.mirovan.android.datamodel.controllers;

import com.mirovan.android.datamodel.controllers.unit.UnitSystemController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.dict.DictFamilyController;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.CodeableConceptController;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory holds providers rather than resolved values, so nothing is looked up until get() is
 * called.
 */
public final class HiddenController_Factory implements Factory<HiddenController> {
  private final Provider<AmiDictController> amiDictControllerProvider;

  private final Provider<CodeableConceptController> codeableConceptControllerProvider;

  private final Provider<DictFamilyController> dictFamilyControllerProvider;

  private final Provider<GuiDictController> guiDictControllerProvider;

  private final Provider<PreferenceController> preferenceControllerProvider;

  private final Provider<UnitSystemController> unitSystemControllerProvider;

  public HiddenController_Factory(Provider<AmiDictController> amiDictControllerProvider,
      Provider<CodeableConceptController> codeableConceptControllerProvider,
      Provider<DictFamilyController> dictFamilyControllerProvider,
      Provider<GuiDictController> guiDictControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<UnitSystemController> unitSystemControllerProvider) {
    this.amiDictControllerProvider = amiDictControllerProvider;
    this.codeableConceptControllerProvider = codeableConceptControllerProvider;
    this.dictFamilyControllerProvider = dictFamilyControllerProvider;
    this.guiDictControllerProvider = guiDictControllerProvider;
    this.preferenceControllerProvider = preferenceControllerProvider;
    this.unitSystemControllerProvider = unitSystemControllerProvider;
  }

  @Override
  public HiddenController get() {
    // The arguments follow the constructor's order: Ami dictionary, codeable concept, dictionary
    // family, GUI dictionary, preference, unit system. Each parameter has a distinct type, so a
    // misordered call does not compile.
    return newInstance(amiDictControllerProvider.get(), codeableConceptControllerProvider.get(), dictFamilyControllerProvider.get(), guiDictControllerProvider.get(), preferenceControllerProvider.get(), unitSystemControllerProvider.get());
  }

  /**
   * The static create() is equivalent to calling the constructor with the same six providers.
   */
  public static HiddenController_Factory create(Provider<AmiDictController> amiDictControllerProvider, Provider<CodeableConceptController> codeableConceptControllerProvider, Provider<DictFamilyController> dictFamilyControllerProvider, Provider<GuiDictController> guiDictControllerProvider, Provider<PreferenceController> preferenceControllerProvider, Provider<UnitSystemController> unitSystemControllerProvider) {
    return new HiddenController_Factory(amiDictControllerProvider, codeableConceptControllerProvider, dictFamilyControllerProvider, guiDictControllerProvider, preferenceControllerProvider, unitSystemControllerProvider);
  }

  /**
   * Lets callers that already hold the six controllers build a HiddenController without going
   * through any provider.
   */
  public static HiddenController newInstance(AmiDictController amiDictController, CodeableConceptController codeableConceptController, DictFamilyController dictFamilyController, GuiDictController guiDictController, PreferenceController preferenceController, UnitSystemController unitSystemController) {
    return new HiddenController(amiDictController, codeableConceptController, dictFamilyController, guiDictController, preferenceController, unitSystemController);
  }
}
