/*
 * Dagger MembersInjector that assigns the five @Inject fields of AmiDictPersistenceController. It
 * can be used through injectMembers with its own providers, or through the static per-field
 * methods with values that are already resolved, as the factory does. The assignments are direct
 * because the fields are protected and this class sits in the same package.
 */
package com.mirovan.android.library.datamodel.controllers.dict.tami;

import com.mirovan.android.common.SerializationController;
import com.mirovan.android.datamodel.controllers.unit.UnitSystemController;
import com.mirovan.android.library.datamodel.controllers.dict.DictFamilyController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmiDictPersistenceController_MembersInjector implements MembersInjector<AmiDictPersistenceController> {
  private final Provider<DictFamilyController> dictFamilyControllerProvider;

  private final Provider<SelectionListController> selectionListControllerProvider;

  private final Provider<SerializationController> serializationControllerProvider;

  private final Provider<TamiController> tamiControllerProvider;

  private final Provider<UnitSystemController> unitSystemControllerProvider;

  public AmiDictPersistenceController_MembersInjector(
      Provider<DictFamilyController> dictFamilyControllerProvider,
      Provider<SelectionListController> selectionListControllerProvider,
      Provider<SerializationController> serializationControllerProvider,
      Provider<TamiController> tamiControllerProvider,
      Provider<UnitSystemController> unitSystemControllerProvider) {
    this.dictFamilyControllerProvider = dictFamilyControllerProvider;
    this.selectionListControllerProvider = selectionListControllerProvider;
    this.serializationControllerProvider = serializationControllerProvider;
    this.tamiControllerProvider = tamiControllerProvider;
    this.unitSystemControllerProvider = unitSystemControllerProvider;
  }

  public static MembersInjector<AmiDictPersistenceController> create(
      Provider<DictFamilyController> dictFamilyControllerProvider,
      Provider<SelectionListController> selectionListControllerProvider,
      Provider<SerializationController> serializationControllerProvider,
      Provider<TamiController> tamiControllerProvider,
      Provider<UnitSystemController> unitSystemControllerProvider) {
    return new AmiDictPersistenceController_MembersInjector(
        dictFamilyControllerProvider,
        selectionListControllerProvider,
        serializationControllerProvider,
        tamiControllerProvider,
        unitSystemControllerProvider);
  }

  /**
   * Calls get() on every provider once per call, and the injections run in a fixed order:
   * dictionary family, selection list, serialization, tami, then unit system.
   */
  @Override
  public void injectMembers(AmiDictPersistenceController instance) {
    injectDictFamilyController(instance, dictFamilyControllerProvider.get());
    injectSelectionListController(instance, selectionListControllerProvider.get());
    injectSerializationController(instance, serializationControllerProvider.get());
    injectTamiController(instance, tamiControllerProvider.get());
    injectUnitSystemController(instance, unitSystemControllerProvider.get());
  }

  /**
   * Takes Object and casts, so passing anything other than an AmiDictPersistenceController throws
   * ClassCastException. The sibling methods below follow the same pattern.
   */
  public static void injectDictFamilyController(Object instance,
      DictFamilyController dictFamilyController) {
    ((AmiDictPersistenceController) instance).dictFamilyController = dictFamilyController;
  }

  public static void injectSelectionListController(Object instance,
      SelectionListController selectionListController) {
    ((AmiDictPersistenceController) instance).selectionListController = selectionListController;
  }

  public static void injectSerializationController(Object instance,
      SerializationController serializationController) {
    ((AmiDictPersistenceController) instance).serializationController = serializationController;
  }

  public static void injectTamiController(Object instance, TamiController tamiController) {
    ((AmiDictPersistenceController) instance).tamiController = tamiController;
  }

  public static void injectUnitSystemController(Object instance,
      UnitSystemController unitSystemController) {
    ((AmiDictPersistenceController) instance).unitSystemController = unitSystemController;
  }
}
