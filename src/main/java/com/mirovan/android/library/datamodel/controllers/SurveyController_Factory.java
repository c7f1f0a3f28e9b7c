/*
 * Builds SurveyController for Dagger: it holds one javax.inject Provider for each constructor
 * dependency and, on each get, pulls a value from every provider and passes them to newInstance.
 * Whether those values are shared or new depends on how each provider is bound; this factory only
 * forwards them in constructor order.
 */
package com.mirovan.android.library.datamodel.controllers;

import com.mirovan.android.common.SerializationController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.mapper.SurveyMapper;
import com.mirovan.android.library.network.controllers.AndamanContextService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SurveyController_Factory implements Factory<SurveyController> {
  private final Provider<Logger> loggerProvider;

  private final Provider<AmiContainerMappingEntryController> amiContainerMappingEntryControllerProvider;

  private final Provider<AndamanContextService> contextServiceProvider;

  private final Provider<AndamanUserController> andamanUserControllerProvider;

  private final Provider<PreferenceController> preferenceControllerProvider;

  private final Provider<SerializationController> serializationControllerProvider;

  private final Provider<SurveyMapper> surveyMapperProvider;

  /**
   * The parameters follow the order of SurveyController's constructor, and get() passes them on in
   * that same order.
   */
  public SurveyController_Factory(Provider<Logger> loggerProvider,
      Provider<AmiContainerMappingEntryController> amiContainerMappingEntryControllerProvider,
      Provider<AndamanContextService> contextServiceProvider,
      Provider<AndamanUserController> andamanUserControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<SerializationController> serializationControllerProvider,
      Provider<SurveyMapper> surveyMapperProvider) {
    this.loggerProvider = loggerProvider;
    this.amiContainerMappingEntryControllerProvider = amiContainerMappingEntryControllerProvider;
    this.contextServiceProvider = contextServiceProvider;
    this.andamanUserControllerProvider = andamanUserControllerProvider;
    this.preferenceControllerProvider = preferenceControllerProvider;
    this.serializationControllerProvider = serializationControllerProvider;
    this.surveyMapperProvider = surveyMapperProvider;
  }

  /**
   * Each call asks every provider again and calls the constructor again, so any sharing of the
   * controller has to come from the scope around this factory.
   */
  @Override
  public SurveyController get() {
    return newInstance(loggerProvider.get(), amiContainerMappingEntryControllerProvider.get(), contextServiceProvider.get(), andamanUserControllerProvider.get(), preferenceControllerProvider.get(), serializationControllerProvider.get(), surveyMapperProvider.get());
  }

  /**
   * A static way to build the factory, with the same arguments as the constructor.
   */
  public static SurveyController_Factory create(Provider<Logger> loggerProvider,
      Provider<AmiContainerMappingEntryController> amiContainerMappingEntryControllerProvider,
      Provider<AndamanContextService> contextServiceProvider,
      Provider<AndamanUserController> andamanUserControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<SerializationController> serializationControllerProvider,
      Provider<SurveyMapper> surveyMapperProvider) {
    return new SurveyController_Factory(loggerProvider, amiContainerMappingEntryControllerProvider, contextServiceProvider, andamanUserControllerProvider, preferenceControllerProvider, serializationControllerProvider, surveyMapperProvider);
  }

  /**
   * Builds the controller directly without providers; the arguments go unchanged to the
   * constructor.
   */
  public static SurveyController newInstance(Logger logger,
      AmiContainerMappingEntryController amiContainerMappingEntryController,
      AndamanContextService contextService, AndamanUserController andamanUserController,
      PreferenceController preferenceController,
      SerializationController serializationController, SurveyMapper surveyMapper) {
    return new SurveyController(logger, amiContainerMappingEntryController, contextService, andamanUserController, preferenceController, serializationController, surveyMapper);
  }
}
