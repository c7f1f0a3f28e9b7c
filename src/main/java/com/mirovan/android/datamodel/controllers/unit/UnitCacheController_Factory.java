/*
 * Supplies UnitCacheController instances from providers of Logger, UcumController and
 * UserPrefController. get() resolves all three at once and constructs a new controller on every
 * call. That constructor reads preferences from Realm and registers a listener, so each get()
 * repeats that work. create() builds the factory, and newInstance() builds the controller from
 * resolved arguments.
 */
package com.mirovan.android.datamodel.controllers.unit;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.UserPrefController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnitCacheController_Factory implements Factory<UnitCacheController> {
  private final Provider<Logger> loggerProvider;

  private final Provider<UcumController> ucumControllerProvider;

  private final Provider<UserPrefController> userPrefControllerProvider;

  public UnitCacheController_Factory(Provider<Logger> loggerProvider,
      Provider<UcumController> ucumControllerProvider,
      Provider<UserPrefController> userPrefControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.ucumControllerProvider = ucumControllerProvider;
    this.userPrefControllerProvider = userPrefControllerProvider;
  }

  @Override
  public UnitCacheController get() {
    // The constructor reads from the default Realm, so this call does database work as well as
    // creating the controller.
    return newInstance(loggerProvider.get(), ucumControllerProvider.get(), userPrefControllerProvider.get());
  }

  public static UnitCacheController_Factory create(Provider<Logger> loggerProvider,
      Provider<UcumController> ucumControllerProvider,
      Provider<UserPrefController> userPrefControllerProvider) {
    return new UnitCacheController_Factory(loggerProvider, ucumControllerProvider, userPrefControllerProvider);
  }

  public static UnitCacheController newInstance(Logger logger, UcumController ucumController,
      UserPrefController userPrefController) {
    return new UnitCacheController(logger, ucumController, userPrefController);
  }
}
