/*
 * Supplies DatabaseMigrationController instances for dependency injection. It holds providers for
 * the logger, the preference controller and the context. get() asks each provider for a value and
 * passes all three to newInstance, which calls the controller's constructor; the static create
 * builds the factory itself.
 */
package com.mirovan.android.modules.migration;

import android.content.Context;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatabaseMigrationController_Factory implements Factory<DatabaseMigrationController> {
  private final Provider<Logger> loggerProvider;

  private final Provider<PreferenceController> preferenceControllerProvider;

  private final Provider<Context> contextProvider;

  public DatabaseMigrationController_Factory(Provider<Logger> loggerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<Context> contextProvider) {
    this.loggerProvider = loggerProvider;
    this.preferenceControllerProvider = preferenceControllerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DatabaseMigrationController get() {
    // Each call builds a new controller, and its constructor fills the migration queue at once.
    // This class keeps no instance between calls.
    return newInstance(loggerProvider.get(), preferenceControllerProvider.get(), contextProvider.get());
  }

  public static DatabaseMigrationController_Factory create(
      Provider<Logger> loggerProvider, Provider<PreferenceController> preferenceControllerProvider,
      Provider<Context> contextProvider) {
    return new DatabaseMigrationController_Factory(loggerProvider, preferenceControllerProvider, contextProvider);
  }

  public static DatabaseMigrationController newInstance(Logger logger,
      PreferenceController preferenceController, Context context) {
    return new DatabaseMigrationController(logger, preferenceController, context);
  }
}
