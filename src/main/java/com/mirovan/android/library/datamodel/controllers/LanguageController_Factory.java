/*
 * Builds LanguageController instances for Dagger. It holds one Provider per constructor
 * dependency, and on each get() it takes a value from every provider and passes them in
 * constructor order to newInstance. The static create method wraps a set of providers in a new
 * factory, while newInstance builds a controller directly from values that are already resolved.
 */
package com.mirovan.android.library.datamodel.controllers;

import android.content.Context;

import com.mirovan.android.common.SerializationController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.network.controllers.AndamanContextService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LanguageController_Factory implements Factory<LanguageController> {
  private final Provider<Context> contextProvider;

  private final Provider<AndamanContextService> contextServiceProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<PreferenceController> preferenceControllerProvider;

  private final Provider<RoleController> roleControllerProvider;

  private final Provider<SerializationController> serializationControllerProvider;

  /**
   * Only stores the providers; no dependency is resolved until get() is called.
   */
  public LanguageController_Factory(Provider<Context> contextProvider,
      Provider<AndamanContextService> contextServiceProvider, Provider<Logger> loggerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<RoleController> roleControllerProvider,
      Provider<SerializationController> serializationControllerProvider) {
    this.contextProvider = contextProvider;
    this.contextServiceProvider = contextServiceProvider;
    this.loggerProvider = loggerProvider;
    this.preferenceControllerProvider = preferenceControllerProvider;
    this.roleControllerProvider = roleControllerProvider;
    this.serializationControllerProvider = serializationControllerProvider;
  }

  @Override
  public LanguageController get() {
    // Each call invokes all six providers and constructs a fresh LanguageController; this method
    // keeps no instance of its own between calls.
    return newInstance(contextProvider.get(), contextServiceProvider.get(), loggerProvider.get(), preferenceControllerProvider.get(), roleControllerProvider.get(), serializationControllerProvider.get());
  }

  public static LanguageController_Factory create(Provider<Context> contextProvider,
      Provider<AndamanContextService> contextServiceProvider, Provider<Logger> loggerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<RoleController> roleControllerProvider,
      Provider<SerializationController> serializationControllerProvider) {
    return new LanguageController_Factory(contextProvider, contextServiceProvider, loggerProvider, preferenceControllerProvider, roleControllerProvider, serializationControllerProvider);
  }

  /**
   * Arguments keep the LanguageController constructor order (context, service, logger,
   * preferences, roles, serialization), so any change to that constructor's parameters must be
   * mirrored here and in get().
   */
  public static LanguageController newInstance(Context context,
      AndamanContextService contextService, Logger logger,
      PreferenceController preferenceController, RoleController roleController,
      SerializationController serializationController) {
    return new LanguageController(context, contextService, logger, preferenceController, roleController, serializationController);
  }
}
