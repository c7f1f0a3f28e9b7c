/*
 * Dagger Factory for AmiDictPersistenceController. Each get() builds an instance through the
 * logger constructor and then sets the five injected fields through
 * AmiDictPersistenceController_MembersInjector, taking each dependency from its Provider at that
 * moment.
 */
package com.mirovan.android.library.datamodel.controllers.dict.tami;

import com.mirovan.android.common.SerializationController;
import com.mirovan.android.datamodel.controllers.unit.UnitSystemController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.dict.DictFamilyController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AmiDictPersistenceController_Factory implements Factory<AmiDictPersistenceController> {
  private final Provider<Logger> loggerProvider;

  private final Provider<DictFamilyController> dictFamilyControllerProvider;

  private final Provider<SelectionListController> selectionListControllerProvider;

  private final Provider<SerializationController> serializationControllerProvider;

  private final Provider<TamiController> tamiControllerProvider;

  private final Provider<UnitSystemController> unitSystemControllerProvider;

  public AmiDictPersistenceController_Factory(
      Provider<Logger> loggerProvider,
      Provider<DictFamilyController> dictFamilyControllerProvider,
      Provider<SelectionListController> selectionListControllerProvider,
      Provider<SerializationController> serializationControllerProvider,
      Provider<TamiController> tamiControllerProvider,
      Provider<UnitSystemController> unitSystemControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.dictFamilyControllerProvider = dictFamilyControllerProvider;
    this.selectionListControllerProvider = selectionListControllerProvider;
    this.serializationControllerProvider = serializationControllerProvider;
    this.tamiControllerProvider = tamiControllerProvider;
    this.unitSystemControllerProvider = unitSystemControllerProvider;
  }

  /**
   * Until the five inject calls below have run, the instance's controller fields are null, so they
   * must complete before it is returned.
   */
  @Override
  public AmiDictPersistenceController get() {
    AmiDictPersistenceController instance = newInstance(loggerProvider.get());
    AmiDictPersistenceController_MembersInjector.injectDictFamilyController(
        instance, dictFamilyControllerProvider.get());
    AmiDictPersistenceController_MembersInjector.injectSelectionListController(
        instance, selectionListControllerProvider.get());
    AmiDictPersistenceController_MembersInjector.injectSerializationController(
        instance, serializationControllerProvider.get());
    AmiDictPersistenceController_MembersInjector.injectTamiController(
        instance, tamiControllerProvider.get());
    AmiDictPersistenceController_MembersInjector.injectUnitSystemController(
        instance, unitSystemControllerProvider.get());
    return instance;
  }

  /**
   * Static entry point that only stores the providers; nothing is resolved until get() is called.
   */
  public static AmiDictPersistenceController_Factory create(
      Provider<Logger> loggerProvider,
      Provider<DictFamilyController> dictFamilyControllerProvider,
      Provider<SelectionListController> selectionListControllerProvider,
      Provider<SerializationController> serializationControllerProvider,
      Provider<TamiController> tamiControllerProvider,
      Provider<UnitSystemController> unitSystemControllerProvider) {
    return new AmiDictPersistenceController_Factory(
        loggerProvider,
        dictFamilyControllerProvider,
        selectionListControllerProvider,
        serializationControllerProvider,
        tamiControllerProvider,
        unitSystemControllerProvider);
  }

  /**
   * Runs only the constructor, so the returned object lacks its field dependencies unless they are
   * injected afterwards.
   */
  public static AmiDictPersistenceController newInstance(Logger logger) {
    return new AmiDictPersistenceController(logger);
  }
}
