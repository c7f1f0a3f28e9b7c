/*
 * Sets the three field dependencies of an already constructed QualifierController: its
 * AmiController, AmiNamespaceController and IdentifierController. injectMembers asks each stored
 * provider for a value and passes it to a public static setter that assigns the matching field.
 * The factory calls these same setters right after construction. All three values are fetched
 * eagerly on each call, with no Lazy wrapping. The setters assign fields directly, so the
 * controller's injected fields must stay visible to this package.
 */
package com.mirovan.android.datamodel.controllers;

import com.mirovan.android.library.core.controllers.IdentifierController;
import com.mirovan.android.library.datamodel.controllers.AmiNamespaceController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QualifierController_MembersInjector implements MembersInjector<QualifierController> {
  private final Provider<AmiController> amiControllerProvider;

  private final Provider<AmiNamespaceController> amiNamespaceControllerProvider;

  private final Provider<IdentifierController> identifierControllerProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public QualifierController_MembersInjector(Provider<AmiController> amiControllerProvider,
      Provider<AmiNamespaceController> amiNamespaceControllerProvider,
      Provider<IdentifierController> identifierControllerProvider) {
    this.amiControllerProvider = amiControllerProvider;
    this.amiNamespaceControllerProvider = amiNamespaceControllerProvider;
    this.identifierControllerProvider = identifierControllerProvider;
  }

  public static MembersInjector<QualifierController> create(
      Provider<AmiController> amiControllerProvider,
      Provider<AmiNamespaceController> amiNamespaceControllerProvider,
      Provider<IdentifierController> identifierControllerProvider) {
    return new QualifierController_MembersInjector(amiControllerProvider, amiNamespaceControllerProvider, identifierControllerProvider);
  }

  @Override
  public void injectMembers(QualifierController instance) {
    // If a provider throws, the fields assigned before it stay set and the rest remain unset.
    injectAmiController(instance, amiControllerProvider.get());
    injectAmiNamespaceController(instance, amiNamespaceControllerProvider.get());
    injectIdentifierController(instance, identifierControllerProvider.get());
  }

  /**
   * Plain assignment with no null check; a null value is stored as is.
   */
  public static void injectAmiController(QualifierController instance,
      AmiController amiController) {
    instance.amiController = amiController;
  }

  public static void injectAmiNamespaceController(QualifierController instance,
      AmiNamespaceController amiNamespaceController) {
    instance.amiNamespaceController = amiNamespaceController;
  }

  public static void injectIdentifierController(QualifierController instance,
      IdentifierController identifierController) {
    instance.identifierController = identifierController;
  }
}
