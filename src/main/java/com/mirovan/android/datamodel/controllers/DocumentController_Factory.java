/*
 * Builds DocumentController instances from seven providers. get() first creates an empty
 * controller and then fills every field through the static setters of
 * DocumentController_MembersInjector. It calls each provider again on every get(), so whether two
 * controllers share collaborators depends on those providers. The static create and newInstance
 * methods let callers obtain the factory or a bare, uninjected controller.
 */
package com.mirovan.android.datamodel.controllers;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.FileEntryController;
import com.mirovan.android.library.datamodel.controllers.dict.DictFamilyController;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DocumentController_Factory implements Factory<DocumentController> {
  /**
   * Each provider supplies one injected field of the controller; their order matches the
   * constructor and create parameters, which must stay aligned.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<AmiBaseController> amiBaseControllerProvider;

  private final Provider<AmiContainerController> amiContainerControllerProvider;

  private final Provider<AmiDictController> amiDictControllerProvider;

  private final Provider<DictFamilyController> dictFamilyControllerProvider;

  private final Provider<FileEntryController> fileEntryControllerProvider;

  private final Provider<GuiDictController> guiDictControllerProvider;

  public DocumentController_Factory(
      Provider<Logger> loggerProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<DictFamilyController> dictFamilyControllerProvider,
      Provider<FileEntryController> fileEntryControllerProvider,
      Provider<GuiDictController> guiDictControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.amiBaseControllerProvider = amiBaseControllerProvider;
    this.amiContainerControllerProvider = amiContainerControllerProvider;
    this.amiDictControllerProvider = amiDictControllerProvider;
    this.dictFamilyControllerProvider = dictFamilyControllerProvider;
    this.fileEntryControllerProvider = fileEntryControllerProvider;
    this.guiDictControllerProvider = guiDictControllerProvider;
  }

  @Override
  public DocumentController get() {
    // newInstance leaves every field null; the injection calls below must all run before the
    // instance is returned or used.
    DocumentController instance = newInstance();
    DocumentController_MembersInjector.injectLogger(instance, loggerProvider.get());
    DocumentController_MembersInjector.injectAmiBaseController(instance, amiBaseControllerProvider.get());
    DocumentController_MembersInjector.injectAmiContainerController(instance, amiContainerControllerProvider.get());
    DocumentController_MembersInjector.injectAmiDictController(instance, amiDictControllerProvider.get());
    DocumentController_MembersInjector.injectDictFamilyController(instance, dictFamilyControllerProvider.get());
    DocumentController_MembersInjector.injectFileEntryController(instance, fileEntryControllerProvider.get());
    DocumentController_MembersInjector.injectGuiDictController(instance, guiDictControllerProvider.get());
    return instance;
  }

  /**
   * Takes the same providers in the same order as the constructor; a mismatch would wire the wrong
   * provider to a field only if the types agreed.
   */
  public static DocumentController_Factory create(Provider<Logger> loggerProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<DictFamilyController> dictFamilyControllerProvider,
      Provider<FileEntryController> fileEntryControllerProvider,
      Provider<GuiDictController> guiDictControllerProvider) {
    return new DocumentController_Factory(loggerProvider, amiBaseControllerProvider, amiContainerControllerProvider, amiDictControllerProvider, dictFamilyControllerProvider, fileEntryControllerProvider, guiDictControllerProvider);
  }

  /**
   * Returns a controller with no dependencies set, which is usable only after its fields are
   * injected.
   */
  public static DocumentController newInstance() {
    return new DocumentController();
  }
}
