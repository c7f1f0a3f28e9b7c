/*
 * Builds AmiNamespaceController in two steps: it calls the constructor with a Logger, then sets
 * the field-injected amiNamespaceDTOMapper through the members injector's static method. Each
 * get() resolves both providers and returns a new instance.
 */
package com.mirovan.android.library.datamodel.controllers;

import com.mirovan.android.common.Logger;
import com.mirovan.android.library.datamodel.mapper.AmiNamespaceDTOMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AmiNamespaceController_Factory implements Factory<AmiNamespaceController> {
  private final Provider<Logger> loggerProvider;

  private final Provider<AmiNamespaceDTOMapper> amiNamespaceDTOMapperProvider;

  public AmiNamespaceController_Factory(
      Provider<Logger> loggerProvider,
      Provider<AmiNamespaceDTOMapper> amiNamespaceDTOMapperProvider) {
    this.loggerProvider = loggerProvider;
    this.amiNamespaceDTOMapperProvider = amiNamespaceDTOMapperProvider;
  }

  @Override
  public AmiNamespaceController get() {
    // Construction happens first, so the mapper is still null while the constructor runs and is
    // set only on the next line.
    AmiNamespaceController instance = newInstance(loggerProvider.get());
    AmiNamespaceController_MembersInjector.injectAmiNamespaceDTOMapper(
        instance, amiNamespaceDTOMapperProvider.get());
    return instance;
  }

  public static AmiNamespaceController_Factory create(
      Provider<Logger> loggerProvider,
      Provider<AmiNamespaceDTOMapper> amiNamespaceDTOMapperProvider) {
    return new AmiNamespaceController_Factory(loggerProvider, amiNamespaceDTOMapperProvider);
  }

  /**
   * Applies constructor injection only; callers of this method must set the mapper themselves.
   */
  public static AmiNamespaceController newInstance(Logger logger) {
    return new AmiNamespaceController(logger);
  }
}
