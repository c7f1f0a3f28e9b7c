/*
 * Builds EncodingController objects for dependency injection, taking its five collaborators from
 * Provider instances and passing them to its constructor in one fixed order. The static create
 * method wraps a set of providers in a factory, and get resolves them each time it is called. The
 * static newInstance method skips providers entirely and takes collaborators that are already
 * resolved.
 */
package com.mirovan.android.modules.patients.encoding;

import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EncodingController_Factory implements Factory<EncodingController> {
  private final Provider<AmiBaseController> amiBaseControllerProvider;

  private final Provider<AmiController> amiControllerProvider;

  private final Provider<AmiDictController> amiDictControllerProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<TamiController> tamiControllerProvider;

  /**
   * Only stores the providers; none of them is asked for a value until get runs, so building the
   * factory costs nothing.
   */
  public EncodingController_Factory(Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiController> amiControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider, Provider<Logger> loggerProvider,
      Provider<TamiController> tamiControllerProvider) {
    this.amiBaseControllerProvider = amiBaseControllerProvider;
    this.amiControllerProvider = amiControllerProvider;
    this.amiDictControllerProvider = amiDictControllerProvider;
    this.loggerProvider = loggerProvider;
    this.tamiControllerProvider = tamiControllerProvider;
  }

  @Override
  public EncodingController get() {
    // Every call resolves all five providers again and constructs a new controller. The argument
    // order must match the EncodingController constructor.
    return new EncodingController(
        amiBaseControllerProvider.get(),
        amiControllerProvider.get(),
        amiDictControllerProvider.get(),
        loggerProvider.get(),
        tamiControllerProvider.get());
  }

  public static EncodingController_Factory create(
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiController> amiControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider, Provider<Logger> loggerProvider,
      Provider<TamiController> tamiControllerProvider) {
    return new EncodingController_Factory(
        amiBaseControllerProvider,
        amiControllerProvider,
        amiDictControllerProvider,
        loggerProvider,
        tamiControllerProvider);
  }

  /**
   * Constructs directly from objects the caller already holds, with no providers involved.
   */
  public static EncodingController newInstance(AmiBaseController amiBaseController,
      AmiController amiController, AmiDictController amiDictController, Logger logger,
      TamiController tamiController) {
    return new EncodingController(
        amiBaseController,
        amiController,
        amiDictController,
        logger,
        tamiController);
  }
}
