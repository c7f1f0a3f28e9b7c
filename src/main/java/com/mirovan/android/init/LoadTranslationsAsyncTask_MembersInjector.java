/*
 * Sets the five injected fields of a LoadTranslationsAsyncTask from providers stored at
 * construction. injectMembers resolves every provider eagerly, in a fixed order, and passes each
 * result to a static setter that assigns one field directly. None of the five is wrapped in a
 * Lazy, so all five fields hold their objects once injectMembers returns.
 */
package com.mirovan.android.init;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.LanguageController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps providers rather than objects, so each injectMembers call consults them again.
 */
public final class LoadTranslationsAsyncTask_MembersInjector implements MembersInjector<LoadTranslationsAsyncTask> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<LanguageController> languageControllerProvider;

  private final Provider<PreferenceController> preferenceControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  public LoadTranslationsAsyncTask_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<Logger> loggerProvider, Provider<LanguageController> languageControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.loggerProvider = loggerProvider;
    this.languageControllerProvider = languageControllerProvider;
    this.preferenceControllerProvider = preferenceControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
  }

  /**
   * Forwards to the constructor in the same order. The five type arguments all differ, so a
   * reordered call fails to compile.
   */
  public static MembersInjector<LoadTranslationsAsyncTask> create(
      Provider<EventBus> eventBusProvider, Provider<Logger> loggerProvider,
      Provider<LanguageController> languageControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    return new LoadTranslationsAsyncTask_MembersInjector(eventBusProvider, loggerProvider, languageControllerProvider, preferenceControllerProvider, translationsControllerProvider);
  }

  /**
   * A provider that throws stops injection here and leaves the later fields unset. Null results
   * are stored without any check.
   */
  @Override
  public void injectMembers(LoadTranslationsAsyncTask instance) {
    injectEventBus(instance, eventBusProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectLanguageController(instance, languageControllerProvider.get());
    injectPreferenceController(instance, preferenceControllerProvider.get());
    injectTranslationsController(instance, translationsControllerProvider.get());
  }

  /**
   * Writes the protected field directly, which works because this class is in the task's package.
   * Any previous value is overwritten.
   */
  public static void injectEventBus(LoadTranslationsAsyncTask instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectLogger(LoadTranslationsAsyncTask instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectLanguageController(LoadTranslationsAsyncTask instance,
      LanguageController languageController) {
    instance.languageController = languageController;
  }

  public static void injectPreferenceController(LoadTranslationsAsyncTask instance,
      PreferenceController preferenceController) {
    instance.preferenceController = preferenceController;
  }

  public static void injectTranslationsController(LoadTranslationsAsyncTask instance,
      TranslationsController translationsController) {
    instance.translationsController = translationsController;
  }
}
