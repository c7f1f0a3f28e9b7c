/*
 * Sets the injected fields of an existing DocumentController. One path runs through injectMembers,
 * which pulls a fresh value from each stored provider. The other runs through the static injectX
 * methods, which take ready values and which DocumentController_Factory calls directly. The
 * setters can write the controller's protected fields because both classes sit in the same
 * package. Each setter only assigns, so calling injectMembers twice replaces every field with
 * whatever the providers return at that time.
 */
package com.mirovan.android.datamodel.controllers;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.FileEntryController;
import com.mirovan.android.library.datamodel.controllers.dict.DictFamilyController;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DocumentController_MembersInjector implements MembersInjector<DocumentController> {
  /**
   * Providers are held, not values, so each injectMembers call asks them anew.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<AmiBaseController> amiBaseControllerProvider;

  private final Provider<AmiContainerController> amiContainerControllerProvider;

  private final Provider<AmiDictController> amiDictControllerProvider;

  private final Provider<DictFamilyController> dictFamilyControllerProvider;

  private final Provider<FileEntryController> fileEntryControllerProvider;

  private final Provider<GuiDictController> guiDictControllerProvider;

  public DocumentController_MembersInjector(Provider<Logger> loggerProvider,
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

  /**
   * The parameter order must match the constructor's, one provider per controller field.
   */
  public static MembersInjector<DocumentController> create(
      Provider<Logger> loggerProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<DictFamilyController> dictFamilyControllerProvider,
      Provider<FileEntryController> fileEntryControllerProvider,
      Provider<GuiDictController> guiDictControllerProvider) {
    return new DocumentController_MembersInjector(loggerProvider, amiBaseControllerProvider, amiContainerControllerProvider, amiDictControllerProvider, dictFamilyControllerProvider, fileEntryControllerProvider, guiDictControllerProvider);
  }

  @Override
  public void injectMembers(DocumentController instance) {
    // Fields are set one at a time in this order, so the logger is assigned first; a provider that
    // throws leaves the later fields null.
    injectLogger(instance, loggerProvider.get());
    injectAmiBaseController(instance, amiBaseControllerProvider.get());
    injectAmiContainerController(instance, amiContainerControllerProvider.get());
    injectAmiDictController(instance, amiDictControllerProvider.get());
    injectDictFamilyController(instance, dictFamilyControllerProvider.get());
    injectFileEntryController(instance, fileEntryControllerProvider.get());
    injectGuiDictController(instance, guiDictControllerProvider.get());
  }

  /**
   * Assigns directly with no null check; passing null leaves that collaborator unset.
   */
  public static void injectLogger(DocumentController instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectAmiBaseController(DocumentController instance,
      AmiBaseController amiBaseController) {
    instance.amiBaseController = amiBaseController;
  }

  public static void injectAmiContainerController(DocumentController instance,
      AmiContainerController amiContainerController) {
    instance.amiContainerController = amiContainerController;
  }

  public static void injectAmiDictController(DocumentController instance,
      AmiDictController amiDictController) {
    instance.amiDictController = amiDictController;
  }

  public static void injectDictFamilyController(DocumentController instance,
      DictFamilyController dictFamilyController) {
    instance.dictFamilyController = dictFamilyController;
  }

  public static void injectFileEntryController(DocumentController instance,
      FileEntryController fileEntryController) {
    instance.fileEntryController = fileEntryController;
  }

  public static void injectGuiDictController(DocumentController instance,
      GuiDictController guiDictController) {
    instance.guiDictController = guiDictController;
  }
}
