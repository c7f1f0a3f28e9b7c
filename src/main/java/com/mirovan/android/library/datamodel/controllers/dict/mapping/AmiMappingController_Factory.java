/*
 * Dagger Factory that builds AmiMappingController from four providers. The constructor only stores
 * the providers; get pulls one value from each on every call and passes them to newInstance, so
 * each call creates a new controller and any caching is up to whatever wraps this factory. create
 * is a static shortcut to the constructor.
 */
package com.mirovan.android.library.datamodel.controllers.dict.mapping;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.network.controllers.AndamanContextService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AmiMappingController_Factory implements Factory<AmiMappingController> {
  private final Provider<AmiMappingPersistenceController> persistenceControllerProvider;
  private final Provider<AndamanContextService> contextServiceProvider;
  private final Provider<Logger> loggerProvider;
  private final Provider<PreferenceController> preferenceControllerProvider;

  /**
   * No provider is queried here; resolution waits until get.
   */
  public AmiMappingController_Factory(
      Provider<AmiMappingPersistenceController> persistenceControllerProvider,
      Provider<AndamanContextService> contextServiceProvider,
      Provider<Logger> loggerProvider,
      Provider<PreferenceController> preferenceControllerProvider) {  
    this.persistenceControllerProvider = persistenceControllerProvider;
    this.contextServiceProvider = contextServiceProvider;
    this.loggerProvider = loggerProvider;
    this.preferenceControllerProvider = preferenceControllerProvider;
  }

  @Override
  public AmiMappingController get() {  
    // Each controller built here registers itself as a listener on the persistence controller it
    // receives, so repeated calls add more listeners to that instance.
    return newInstance(persistenceControllerProvider.get(), contextServiceProvider.get(), loggerProvider.get(), preferenceControllerProvider.get());
  }

  public static AmiMappingController_Factory create(
      Provider<AmiMappingPersistenceController> persistenceControllerProvider,
      Provider<AndamanContextService> contextServiceProvider,
      Provider<Logger> loggerProvider,
      Provider<PreferenceController> preferenceControllerProvider) {  
    return new AmiMappingController_Factory(persistenceControllerProvider, contextServiceProvider, loggerProvider, preferenceControllerProvider);
  }

  /**
   * The persistence controller parameter is typed Object and cast back, so any other argument
   * fails with ClassCastException at the cast.
   */
  public static AmiMappingController newInstance(Object persistenceController , AndamanContextService contextService, Logger logger, PreferenceController preferenceController) {  
    return new AmiMappingController((AmiMappingPersistenceController) persistenceController, contextService, logger, preferenceController);
  }
}
