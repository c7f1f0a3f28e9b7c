/*
 * Fills the four @Inject fields of GuiDictPersistenceController after it has been constructed.
 * injectMembers takes a value from each provider and hands it to a static setter for that field.
 * GuiDictPersistenceController_Factory also calls these setters directly. The class is
 * package-private and its fields are protected, so these setters can reach them only because they
 * are in the same package.
 */
package com.mirovan.android.library.datamodel.controllers.dict.gui;

import com.mirovan.android.common.SerializationController;
import com.mirovan.android.library.datamodel.controllers.dict.DictFamilyController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class GuiDictPersistenceController_MembersInjector implements MembersInjector<GuiDictPersistenceController> {
  private final Provider<AmiDictController> amiDictControllerProvider;

  private final Provider<AreaController> areaControllerProvider;

  private final Provider<DictFamilyController> dictFamilyControllerProvider;

  private final Provider<SerializationController> serializationControllerProvider;

  public GuiDictPersistenceController_MembersInjector(
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<AreaController> areaControllerProvider,
      Provider<DictFamilyController> dictFamilyControllerProvider,
      Provider<SerializationController> serializationControllerProvider) {
    this.amiDictControllerProvider = amiDictControllerProvider;
    this.areaControllerProvider = areaControllerProvider;
    this.dictFamilyControllerProvider = dictFamilyControllerProvider;
    this.serializationControllerProvider = serializationControllerProvider;
  }

  public static MembersInjector<GuiDictPersistenceController> create(
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<AreaController> areaControllerProvider,
      Provider<DictFamilyController> dictFamilyControllerProvider,
      Provider<SerializationController> serializationControllerProvider) {
    return new GuiDictPersistenceController_MembersInjector(amiDictControllerProvider, areaControllerProvider, dictFamilyControllerProvider, serializationControllerProvider);
  }

  /**
   * Each call fetches new values from the providers and overwrites any fields that were already
   * set on the instance.
   */
  @Override
  public void injectMembers(GuiDictPersistenceController instance) {
    // The AmiDictController provider is wrapped in DoubleCheck.lazy, so that controller is not
    // created until insertGuiDict first calls get() on it.
    injectAmiDictController(instance, DoubleCheck.lazy(amiDictControllerProvider));
    injectAreaController(instance, areaControllerProvider.get());
    injectDictFamilyController(instance, dictFamilyControllerProvider.get());
    injectSerializationController(instance, serializationControllerProvider.get());
  }

  /**
   * The instance parameter is typed Object and cast, so passing any other type fails at run time
   * with ClassCastException, not at compile time.
   */
  public static void injectAmiDictController(Object instance,
      Lazy<AmiDictController> amiDictController) {
    ((GuiDictPersistenceController) instance).amiDictController = amiDictController;
  }

  /**
   * The areaController argument is also typed Object and cast to AreaController. A value of the
   * wrong type is therefore caught only at run time.
   */
  public static void injectAreaController(Object instance, Object areaController) {
    ((GuiDictPersistenceController) instance).areaController = (AreaController) areaController;
  }

  public static void injectDictFamilyController(Object instance,
      DictFamilyController dictFamilyController) {
    ((GuiDictPersistenceController) instance).dictFamilyController = dictFamilyController;
  }

  public static void injectSerializationController(Object instance,
      SerializationController serializationController) {
    ((GuiDictPersistenceController) instance).serializationController = serializationController;
  }
}
