/*
 * Dagger members injector for DatabaseHelper's two injected fields. injectMembers calls get() on
 * each stored provider every time it runs and assigns the result through the static helpers. Those
 * helpers can write the protected fields directly because they live in the same package.
 */
package com.mirovan.android.datamodel;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DatabaseHelper_MembersInjector implements MembersInjector<DatabaseHelper> {
  private final Provider<Logger> a7LoggerProvider;
  private final Provider<PreferenceController> preferenceControllerProvider;

  public DatabaseHelper_MembersInjector(
      Provider<Logger> a7LoggerProvider,
      Provider<PreferenceController> preferenceControllerProvider) {
    this.a7LoggerProvider = a7LoggerProvider;
    this.preferenceControllerProvider = preferenceControllerProvider;
  }

  public static MembersInjector<DatabaseHelper> create(
      Provider<Logger> a7LoggerProvider,
      Provider<PreferenceController> preferenceControllerProvider) {
    return new DatabaseHelper_MembersInjector(a7LoggerProvider, preferenceControllerProvider);
  }

  @Override
  public void injectMembers(DatabaseHelper instance) {
    // Order matters little here, but both fields must be set before DatabaseHelper's constructor
    // builds SchemaMigrationController.
    injectA7Logger(instance, a7LoggerProvider.get());
    injectPreferenceController(instance, preferenceControllerProvider.get());
  }

  /**
   * Static so that code holding a Logger can set the field without creating an injector.
   */
  public static void injectA7Logger(DatabaseHelper instance, Logger a7Logger) {
    instance.a7Logger = a7Logger;
  }

  public static void injectPreferenceController(DatabaseHelper instance,
      PreferenceController preferenceController) {
    instance.preferenceController = preferenceController;
  }
}
