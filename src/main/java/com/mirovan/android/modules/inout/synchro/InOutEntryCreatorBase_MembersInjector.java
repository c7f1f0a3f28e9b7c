/*
 * Sets the five protected controller fields of an InOutEntryCreatorBase from javax.inject
 * Providers. The providers are fixed when the injector is built through create or the constructor;
 * each injectMembers call asks every provider for a value and passes it to a static inject method
 * that assigns the field directly. Only fields declared on InOutEntryCreatorBase are written, so
 * any fields a subclass adds are left untouched by this injector. The direct writes compile
 * because the fields are protected and both classes sit in the same package.
 */
package com.mirovan.android.modules.inout.synchro;

import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.library.core.controllers.IdentifierController;
import com.mirovan.android.library.datamodel.controllers.AdditionalInfoController;
import com.mirovan.android.library.datamodel.controllers.InOutEntryController;
import com.mirovan.android.library.datamodel.controllers.InOutEntryHistoryController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InOutEntryCreatorBase_MembersInjector
    implements MembersInjector<InOutEntryCreatorBase> {
  private final Provider<AdditionalInfoController> additionalInfoControllerProvider;

  private final Provider<AmiContainerController> amiContainerControllerProvider;

  private final Provider<IdentifierController> identifierControllerProvider;

  private final Provider<InOutEntryController> inOutEntryControllerProvider;

  private final Provider<InOutEntryHistoryController> inOutEntryHistoryControllerProvider;

  /**
   * Keeps the providers as given without null checks; a null provider only fails when
   * injectMembers calls its get().
   */
  public InOutEntryCreatorBase_MembersInjector(
      Provider<AdditionalInfoController> additionalInfoControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<IdentifierController> identifierControllerProvider,
      Provider<InOutEntryController> inOutEntryControllerProvider,
      Provider<InOutEntryHistoryController> inOutEntryHistoryControllerProvider) {
    this.additionalInfoControllerProvider = additionalInfoControllerProvider;
    this.amiContainerControllerProvider = amiContainerControllerProvider;
    this.identifierControllerProvider = identifierControllerProvider;
    this.inOutEntryControllerProvider = inOutEntryControllerProvider;
    this.inOutEntryHistoryControllerProvider = inOutEntryHistoryControllerProvider;
  }

  public static MembersInjector<InOutEntryCreatorBase> create(
      Provider<AdditionalInfoController> additionalInfoControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<IdentifierController> identifierControllerProvider,
      Provider<InOutEntryController> inOutEntryControllerProvider,
      Provider<InOutEntryHistoryController> inOutEntryHistoryControllerProvider) {
    // Forwards each provider in the same position; the five Provider types all differ, so a
    // swapped pair fails to compile.
    return new InOutEntryCreatorBase_MembersInjector(additionalInfoControllerProvider, amiContainerControllerProvider, identifierControllerProvider, inOutEntryControllerProvider, inOutEntryHistoryControllerProvider);
  }

  /**
   * Calls each get() once per call, writing the additional info controller first and the history
   * controller last. If one get() throws, the fields before it are already set and the later ones
   * keep their old values; calling again overwrites all five.
   */
  @Override
  public void injectMembers(InOutEntryCreatorBase instance) {
    injectAdditionalInfoController(instance, additionalInfoControllerProvider.get());
    injectAmiContainerController(instance, amiContainerControllerProvider.get());
    injectIdentifierController(instance, identifierControllerProvider.get());
    injectInOutEntryController(instance, inOutEntryControllerProvider.get());
    injectInOutEntryHistoryController(instance, inOutEntryHistoryControllerProvider.get());
  }

  /**
   * Unconditional write that replaces any existing value; a null controller is stored as is and a
   * null instance throws NullPointerException.
   */
  public static void injectAdditionalInfoController(InOutEntryCreatorBase instance,
      AdditionalInfoController additionalInfoController) {
    instance.additionalInfoController = additionalInfoController;
  }

  /**
   * Same single-field write as the other inject methods, done second in injectMembers.
   */
  public static void injectAmiContainerController(InOutEntryCreatorBase instance,
      AmiContainerController amiContainerController) {
    instance.amiContainerController = amiContainerController;
  }

  /**
   * Third write in injectMembers, taken from the identifier provider.
   */
  public static void injectIdentifierController(InOutEntryCreatorBase instance,
      IdentifierController identifierController) {
    instance.identifierController = identifierController;
  }

  /**
   * Fourth write; the value comes straight from the entry controller provider without any check.
   */
  public static void injectInOutEntryController(InOutEntryCreatorBase instance,
      InOutEntryController inOutEntryController) {
    instance.inOutEntryController = inOutEntryController;
  }

  /**
   * Last write in injectMembers; when it returns normally, all five base fields hold provider
   * values.
   */
  public static void injectInOutEntryHistoryController(InOutEntryCreatorBase instance,
      InOutEntryHistoryController inOutEntryHistoryController) {
    instance.inOutEntryHistoryController = inOutEntryHistoryController;
  }
}
