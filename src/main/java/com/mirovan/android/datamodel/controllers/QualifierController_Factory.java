/*
 * Builds QualifierController instances for Dagger. get first calls the constructor with the
 * provided Context, which creates the DAO. It then sets the three field dependencies through
 * QualifierController_MembersInjector's static setters. The factory caches nothing, so every get
 * call builds a new controller and asks each provider again.
 */
package com.mirovan.android.datamodel.controllers;

import android.content.Context;

import com.mirovan.android.library.core.controllers.IdentifierController;
import com.mirovan.android.library.datamodel.controllers.AmiNamespaceController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QualifierController_Factory implements Factory<QualifierController> {
  private final Provider<Context> contextProvider;

  private final Provider<AmiController> amiControllerProvider;

  private final Provider<AmiNamespaceController> amiNamespaceControllerProvider;

  private final Provider<IdentifierController> identifierControllerProvider;

  public QualifierController_Factory(Provider<Context> contextProvider,
      Provider<AmiController> amiControllerProvider,
      Provider<AmiNamespaceController> amiNamespaceControllerProvider,
      Provider<IdentifierController> identifierControllerProvider) {
    this.contextProvider = contextProvider;
    this.amiControllerProvider = amiControllerProvider;
    this.amiNamespaceControllerProvider = amiNamespaceControllerProvider;
    this.identifierControllerProvider = identifierControllerProvider;
  }

  @Override
  public QualifierController get() {
    // Construction comes before field injection, so the constructor cannot use amiController,
    // amiNamespaceController or identifierController.
    QualifierController instance = newInstance(contextProvider.get());
    // Fields are set in the same order as the members injector's injectMembers.
    QualifierController_MembersInjector.injectAmiController(instance, amiControllerProvider.get());
    QualifierController_MembersInjector.injectAmiNamespaceController(instance, amiNamespaceControllerProvider.get());
    QualifierController_MembersInjector.injectIdentifierController(instance, identifierControllerProvider.get());
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static QualifierController_Factory create(Provider<Context> contextProvider,
      Provider<AmiController> amiControllerProvider,
      Provider<AmiNamespaceController> amiNamespaceControllerProvider,
      Provider<IdentifierController> identifierControllerProvider) {
    return new QualifierController_Factory(contextProvider, amiControllerProvider, amiNamespaceControllerProvider, identifierControllerProvider);
  }

  /**
   * Skips field injection, so a caller using it directly must set the three fields itself.
   */
  public static QualifierController newInstance(Context context) {
    return new QualifierController(context);
  }
}
