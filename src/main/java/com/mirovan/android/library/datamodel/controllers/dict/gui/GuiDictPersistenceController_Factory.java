/*
 * Builds GuiDictPersistenceController in two steps. First it calls the constructor, which takes
 * only the Logger. Then, before returning, it fills the four field-injected dependencies through
 * GuiDictPersistenceController_MembersInjector's static setters. Five providers are held: one for
 * the constructor argument and four for the fields.
 */
package com.mirovan.android.library.datamodel.controllers.dict.gui;

import com.mirovan.android.common.SerializationController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.dict.DictFamilyController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GuiDictPersistenceController_Factory implements Factory<GuiDictPersistenceController> {
  private final Provider<Logger> loggerProvider;

  private final Provider<AmiDictController> amiDictControllerProvider;

  private final Provider<AreaController> areaControllerProvider;

  private final Provider<DictFamilyController> dictFamilyControllerProvider;

  private final Provider<SerializationController> serializationControllerProvider;

  public GuiDictPersistenceController_Factory(
      Provider<Logger> loggerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<AreaController> areaControllerProvider,
      Provider<DictFamilyController> dictFamilyControllerProvider,
      Provider<SerializationController> serializationControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.amiDictControllerProvider = amiDictControllerProvider;
    this.areaControllerProvider = areaControllerProvider;
    this.dictFamilyControllerProvider = dictFamilyControllerProvider;
    this.serializationControllerProvider = serializationControllerProvider;
  }

  /**
   * The instance is returned only after all four fields are set, so callers of get() receive an
   * object whose injected fields are filled.
   */
  @Override
  public GuiDictPersistenceController get() {
    GuiDictPersistenceController instance = newInstance(loggerProvider.get());
    // DoubleCheck.lazy wraps the provider, so the AmiDictController is fetched at most once, on
    // the first Lazy.get(), and that same value is reused on later calls.
    GuiDictPersistenceController_MembersInjector.injectAmiDictController(instance, DoubleCheck.lazy(amiDictControllerProvider));
    GuiDictPersistenceController_MembersInjector.injectAreaController(instance, areaControllerProvider.get());
    GuiDictPersistenceController_MembersInjector.injectDictFamilyController(instance, dictFamilyControllerProvider.get());
    GuiDictPersistenceController_MembersInjector.injectSerializationController(instance, serializationControllerProvider.get());
    return instance;
  }

  public static GuiDictPersistenceController_Factory create(
      Provider<Logger> loggerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<AreaController> areaControllerProvider,
      Provider<DictFamilyController> dictFamilyControllerProvider,
      Provider<SerializationController> serializationControllerProvider) {
    return new GuiDictPersistenceController_Factory(loggerProvider, amiDictControllerProvider, areaControllerProvider, dictFamilyControllerProvider, serializationControllerProvider);
  }

  /**
   * This runs only the constructor. Dependencies obtained this way are left null until
   * injectMembers or the static setters fill them, and insertGuiDict, loadGuiDict and deleteCache
   * all depend on them.
   */
  public static GuiDictPersistenceController newInstance(Logger logger) {
    return new GuiDictPersistenceController(logger);
  }
}
