/*
 * Injects AmiRefController's six fields from six providers. Three fields get an instance resolved
 * at injection time: amiController, amiNamespaceController and identifierController. The other
 * three get a Lazy from DoubleCheck.lazy: amiBaseController, amiContainerController and
 * timingController. Such a Lazy calls its provider on the first get() and returns the cached value
 * afterwards, so those controllers are created only when first used. The static inject methods
 * assign the fields directly, so those fields must stay visible from this package.
 */
package com.mirovan.android.datamodel.controllers;

import com.mirovan.android.library.core.controllers.IdentifierController;
import com.mirovan.android.library.datamodel.controllers.AmiNamespaceController;
import com.mirovan.android.library.datamodel.controllers.TimingController;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class AmiRefController_MembersInjector implements MembersInjector<AmiRefController> {
  private final Provider<AmiBaseController> amiBaseControllerProvider;

  private final Provider<AmiContainerController> amiContainerControllerProvider;

  private final Provider<AmiController> amiControllerProvider;

  private final Provider<AmiNamespaceController> amiNamespaceControllerProvider;

  private final Provider<IdentifierController> identifierControllerProvider;

  private final Provider<TimingController> timingControllerProvider;

  public AmiRefController_MembersInjector(Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiController> amiControllerProvider,
      Provider<AmiNamespaceController> amiNamespaceControllerProvider,
      Provider<IdentifierController> identifierControllerProvider,
      Provider<TimingController> timingControllerProvider) {
    this.amiBaseControllerProvider = amiBaseControllerProvider;
    this.amiContainerControllerProvider = amiContainerControllerProvider;
    this.amiControllerProvider = amiControllerProvider;
    this.amiNamespaceControllerProvider = amiNamespaceControllerProvider;
    this.identifierControllerProvider = identifierControllerProvider;
    this.timingControllerProvider = timingControllerProvider;
  }

  /**
   * Static factory, equivalent to calling the constructor with the same providers.
   */
  public static MembersInjector<AmiRefController> create(
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiController> amiControllerProvider,
      Provider<AmiNamespaceController> amiNamespaceControllerProvider,
      Provider<IdentifierController> identifierControllerProvider,
      Provider<TimingController> timingControllerProvider) {
    return new AmiRefController_MembersInjector(amiBaseControllerProvider, amiContainerControllerProvider, amiControllerProvider, amiNamespaceControllerProvider, identifierControllerProvider, timingControllerProvider);
  }

  @Override
  public void injectMembers(AmiRefController instance) {
    // Each injection wraps the provider in a new Lazy, so two injected controllers do not share
    // one cached value.
    injectAmiBaseController(instance, DoubleCheck.lazy(amiBaseControllerProvider));
    injectAmiContainerController(instance, DoubleCheck.lazy(amiContainerControllerProvider));
    // get() runs now, so this dependency must be resolvable when the controller is injected.
    injectAmiController(instance, amiControllerProvider.get());
    injectAmiNamespaceController(instance, amiNamespaceControllerProvider.get());
    injectIdentifierController(instance, identifierControllerProvider.get());
    injectTimingController(instance, DoubleCheck.lazy(timingControllerProvider));
  }

  /**
   * Stores the Lazy itself; code that uses it must call get() to reach the controller.
   */
  public static void injectAmiBaseController(AmiRefController instance,
      Lazy<AmiBaseController> amiBaseController) {
    instance.amiBaseController = amiBaseController;
  }

  public static void injectAmiContainerController(AmiRefController instance,
      Lazy<AmiContainerController> amiContainerController) {
    instance.amiContainerController = amiContainerController;
  }

  public static void injectAmiController(AmiRefController instance, AmiController amiController) {
    instance.amiController = amiController;
  }

  public static void injectAmiNamespaceController(AmiRefController instance,
      AmiNamespaceController amiNamespaceController) {
    instance.amiNamespaceController = amiNamespaceController;
  }

  public static void injectIdentifierController(AmiRefController instance,
      IdentifierController identifierController) {
    instance.identifierController = identifierController;
  }

  public static void injectTimingController(AmiRefController instance,
      Lazy<TimingController> timingController) {
    instance.timingController = timingController;
  }
}
