/*
 * Fills MainApplication's four injected fields (event bus, logger, preference controller, server
 * configuration). The providers are stored at construction, and injectMembers calls get() on each
 * once and writes the result through a static setter. MainApplication.onCreate relies on all four
 * being set by component.inject before it uses them.
 */
package com.mirovan.android;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.network.controllers.ServerConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class MainApplication_MembersInjector implements MembersInjector<MainApplication> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<PreferenceController> preferenceControllerProvider;

  private final Provider<ServerConfig> serverConfigProvider;

  /**
   * Keeps the providers only; no dependency is resolved until injectMembers.
   */
  public MainApplication_MembersInjector(
      Provider<EventBus> eventBusProvider,
      Provider<Logger> loggerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<ServerConfig> serverConfigProvider) {
    this.eventBusProvider = eventBusProvider;
    this.loggerProvider = loggerProvider;
    this.preferenceControllerProvider = preferenceControllerProvider;
    this.serverConfigProvider = serverConfigProvider;
  }

  public static MembersInjector<MainApplication> create(
      Provider<EventBus> eventBusProvider,
      Provider<Logger> loggerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<ServerConfig> serverConfigProvider) {
    return new MainApplication_MembersInjector(eventBusProvider, loggerProvider, preferenceControllerProvider, serverConfigProvider);
  }

  /**
   * Assigns in the order eventBus, logger, preferenceController, serverConfig. A provider that
   * throws leaves the later fields null.
   */
  @Override
  public void injectMembers(MainApplication instance) {
    injectEventBus(instance, eventBusProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectPreferenceController(instance, preferenceControllerProvider.get());
    injectServerConfig(instance, serverConfigProvider.get());
  }

  /**
   * Writes the protected field directly, with no null check, so null is stored as given.
   */
  public static void injectEventBus(MainApplication instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectLogger(MainApplication instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectPreferenceController(MainApplication instance,
      PreferenceController preferenceController) {
    instance.preferenceController = preferenceController;
  }

  public static void injectServerConfig(MainApplication instance, ServerConfig serverConfig) {
    instance.serverConfig = serverConfig;
  }
}
