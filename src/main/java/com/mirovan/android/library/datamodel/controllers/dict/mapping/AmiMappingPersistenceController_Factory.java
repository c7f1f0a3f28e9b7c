/*
 * Dagger Factory for AmiMappingPersistenceController. The constructor only stores the three
 * providers; get reads each one and hands the values to newInstance, which calls the injected
 * constructor directly. Each get call builds a separate persistence controller with its own empty
 * listener list, so sharing one instance depends on whatever scoping wraps this factory.
 */
package com.mirovan.android.library.datamodel.controllers.dict.mapping;

import com.mirovan.android.common.SerializationController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AmiMappingPersistenceController_Factory implements Factory<AmiMappingPersistenceController> {
  private final Provider<Logger> loggerProvider;
  private final Provider<PreferenceController> preferenceControllerProvider;
  private final Provider<SerializationController> serializationControllerProvider;

  public AmiMappingPersistenceController_Factory(
      Provider<Logger> loggerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<SerializationController> serializationControllerProvider) {  
    this.loggerProvider = loggerProvider;
    this.preferenceControllerProvider = preferenceControllerProvider;
    this.serializationControllerProvider = serializationControllerProvider;
  }

  @Override
  public AmiMappingPersistenceController get() {  
    // Provider values are read in the constructor's argument order: logger, preference controller,
    // serialization controller.
    return newInstance(loggerProvider.get(), preferenceControllerProvider.get(), serializationControllerProvider.get());
  }

  public static AmiMappingPersistenceController_Factory create(
      Provider<Logger> loggerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<SerializationController> serializationControllerProvider) {  
    // Only wraps the given providers; nothing is resolved until get.
    return new AmiMappingPersistenceController_Factory(loggerProvider, preferenceControllerProvider, serializationControllerProvider);
  }

  /**
   * Builds the controller from ready values without going through any provider.
   */
  public static AmiMappingPersistenceController newInstance(Logger logger, PreferenceController preferenceController, SerializationController serializationController) {  
    return new AmiMappingPersistenceController(logger, preferenceController, serializationController);
  }
}
