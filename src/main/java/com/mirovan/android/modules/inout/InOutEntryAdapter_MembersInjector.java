/*
 * Fills the three controller fields of an InOutEntryAdapter from Dagger providers. create or the
 * constructor takes one provider per controller. injectMembers asks each provider for an instance
 * and writes it straight into the adapter's protected field. The static inject methods assign a
 * single field without needing an injector instance, and direct field access works because both
 * classes share a package.
 */
package com.mirovan.android.modules.inout;

import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.library.datamodel.controllers.FileEntryController;
import com.mirovan.android.library.datamodel.controllers.InOutEntryController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InOutEntryAdapter_MembersInjector implements MembersInjector<InOutEntryAdapter> {
  /**
   * The providers are asked afresh on every injectMembers call; whether they hand back shared
   * instances depends on how they are scoped.
   */
  private final Provider<AmiContainerController> amiContainerControllerProvider;

  private final Provider<FileEntryController> fileEntryControllerProvider;

  private final Provider<InOutEntryController> inOutEntryControllerProvider;

  public InOutEntryAdapter_MembersInjector(
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<FileEntryController> fileEntryControllerProvider,
      Provider<InOutEntryController> inOutEntryControllerProvider) {
    this.amiContainerControllerProvider = amiContainerControllerProvider;
    this.fileEntryControllerProvider = fileEntryControllerProvider;
    this.inOutEntryControllerProvider = inOutEntryControllerProvider;
  }

  public static MembersInjector<InOutEntryAdapter> create(
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<FileEntryController> fileEntryControllerProvider,
      Provider<InOutEntryController> inOutEntryControllerProvider) {
    return new InOutEntryAdapter_MembersInjector(amiContainerControllerProvider, fileEntryControllerProvider, inOutEntryControllerProvider);
  }

  @Override
  public void injectMembers(InOutEntryAdapter instance) {
    // Fields are set in the order container, file entry, then in/out controller, with each
    // provider's get called once per adapter.
    injectAmiContainerController(instance, amiContainerControllerProvider.get());
    injectFileEntryController(instance, fileEntryControllerProvider.get());
    injectInOutEntryController(instance, inOutEntryControllerProvider.get());
  }

  public static void injectAmiContainerController(InOutEntryAdapter instance,
      AmiContainerController amiContainerController) {
    // Overwrites any existing value and accepts null without a check.
    instance.amiContainerController = amiContainerController;
  }

  public static void injectFileEntryController(InOutEntryAdapter instance,
      FileEntryController fileEntryController) {
    instance.fileEntryController = fileEntryController;
  }

  public static void injectInOutEntryController(InOutEntryAdapter instance,
      InOutEntryController inOutEntryController) {
    instance.inOutEntryController = inOutEntryController;
  }
}
