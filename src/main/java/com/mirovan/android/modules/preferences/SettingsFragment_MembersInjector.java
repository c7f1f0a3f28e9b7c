/*
 * Supplies a SettingsFragment with its ten dependencies for Dagger. The constructor, or the static
 * create, stores one Provider per dependency in a final field. Later, injectMembers takes one
 * value from each Provider and hands it to the fragment. The first four values go through
 * AndamanFragment_MembersInjector's static methods. The other six go through this class's own
 * static setters, which write fields of SettingsFragment directly. Provider.get runs on every
 * injectMembers call, so whether two fragments share a controller depends on how each Provider is
 * scoped, not on this class.
 */
package com.mirovan.android.modules.preferences;

import com.mirovan.android.common.ui.ViewsCreator;
import com.mirovan.android.datamodel.controllers.unit.UnitSystemController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.LanguageController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.RoleController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.modules.inout.synchro.BackgroundSynchroController;
import com.mirovan.android.showcase.controller.ShowcaseController;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SettingsFragment_MembersInjector
        implements MembersInjector<com.mirovan.android.modules.preferences.SettingsFragment> {
    /**
     * Only the Providers are kept here; nothing is resolved until injectMembers runs, so building
     * the injector never asks the graph for a controller.
     */
    private final Provider<Logger> loggerProvider;

    private final Provider<ShowcaseController> showcaseControllerProvider;

    private final Provider<TranslationsController> translationsControllerProvider;

    private final Provider<ViewsCreator> viewsCreatorProvider;

    private final Provider<BackgroundSynchroController> backgroundSynchroControllerProvider;

    private final Provider<EventBus> eventBusProvider;

    private final Provider<LanguageController> languageControllerProvider;

    private final Provider<PreferenceController> preferenceControllerProvider;

    private final Provider<RoleController> roleControllerProvider;

    private final Provider<UnitSystemController> unitSystemControllerProvider;

    /**
     * Each parameter has a distinct Provider type, so a swapped argument fails to compile instead
     * of injecting the wrong object into the fragment.
     */
    public SettingsFragment_MembersInjector(
            Provider<Logger> loggerProvider,
            Provider<ShowcaseController> showcaseControllerProvider,
            Provider<TranslationsController> translationsControllerProvider,
            Provider<ViewsCreator> viewsCreatorProvider,
            Provider<BackgroundSynchroController> backgroundSynchroControllerProvider,
            Provider<EventBus> eventBusProvider,
            Provider<LanguageController> languageControllerProvider,
            Provider<PreferenceController> preferenceControllerProvider,
            Provider<RoleController> roleControllerProvider,
            Provider<UnitSystemController> unitSystemControllerProvider) {
        this.loggerProvider = loggerProvider;
        this.showcaseControllerProvider = showcaseControllerProvider;
        this.translationsControllerProvider = translationsControllerProvider;
        this.viewsCreatorProvider = viewsCreatorProvider;
        this.backgroundSynchroControllerProvider = backgroundSynchroControllerProvider;
        this.eventBusProvider = eventBusProvider;
        this.languageControllerProvider = languageControllerProvider;
        this.preferenceControllerProvider = preferenceControllerProvider;
        this.roleControllerProvider = roleControllerProvider;
        this.unitSystemControllerProvider = unitSystemControllerProvider;
    }

    /**
     * The static factory does nothing but call the constructor; it returns the MembersInjector
     * interface, so callers need not name this class.
     */
    public static MembersInjector<com.mirovan.android.modules.preferences.SettingsFragment> create(
            Provider<Logger> loggerProvider,
            Provider<ShowcaseController> showcaseControllerProvider,
            Provider<TranslationsController> translationsControllerProvider,
            Provider<ViewsCreator> viewsCreatorProvider,
            Provider<BackgroundSynchroController> backgroundSynchroControllerProvider,
            Provider<EventBus> eventBusProvider,
            Provider<LanguageController> languageControllerProvider,
            Provider<PreferenceController> preferenceControllerProvider,
            Provider<RoleController> roleControllerProvider,
            Provider<UnitSystemController> unitSystemControllerProvider) {
        return new com.mirovan.android.modules.preferences.SettingsFragment_MembersInjector(
                loggerProvider,
                showcaseControllerProvider,
                translationsControllerProvider,
                viewsCreatorProvider,
                backgroundSynchroControllerProvider,
                eventBusProvider,
                languageControllerProvider,
                preferenceControllerProvider,
                roleControllerProvider,
                unitSystemControllerProvider);
    }

    /**
     * Values are fetched one at a time, just before each is set. If, say, the fifth Provider
     * throws, the four values before it are already on the instance and the six setters from that
     * step on do not run.
     */
    @Override
    public void injectMembers(
            com.mirovan.android.modules.preferences.SettingsFragment instance) {
        com.mirovan.android.common.ui.AndamanFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
        com.mirovan.android.common.ui.AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
        com.mirovan.android.common.ui.AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
        com.mirovan.android.common.ui.AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
        // From here the setters are this class's own. Their target fields must stay visible to
        // this package, or these assignments stop compiling.
        injectBackgroundSynchroController(instance, backgroundSynchroControllerProvider.get());
        injectEventBus(instance, eventBusProvider.get());
        injectLanguageController(instance, languageControllerProvider.get());
        injectPreferenceController(instance, preferenceControllerProvider.get());
        injectRoleController(instance, roleControllerProvider.get());
        injectUnitSystemController(instance, unitSystemControllerProvider.get());
    }

    /**
     * These setters are public and static, so code holding a single dependency can set that one
     * field without a full injector. Each is a bare assignment with no null check: passing null
     * leaves the field null, and a second call overwrites the first value.
     */
    public static void injectBackgroundSynchroController(
            com.mirovan.android.modules.preferences.SettingsFragment instance,
            BackgroundSynchroController backgroundSynchroController) {
        instance.backgroundSynchroController = backgroundSynchroController;
    }

    public static void injectEventBus(
            com.mirovan.android.modules.preferences.SettingsFragment instance,
            EventBus eventBus) {
        instance.eventBus = eventBus;
    }

    public static void injectLanguageController(
            com.mirovan.android.modules.preferences.SettingsFragment instance,
            LanguageController languageController) {
        instance.languageController = languageController;
    }

    public static void injectPreferenceController(
            com.mirovan.android.modules.preferences.SettingsFragment instance,
            PreferenceController preferenceController) {
        instance.preferenceController = preferenceController;
    }

    public static void injectRoleController(
            com.mirovan.android.modules.preferences.SettingsFragment instance,
            RoleController roleController) {
        instance.roleController = roleController;
    }

    public static void injectUnitSystemController(
            com.mirovan.android.modules.preferences.SettingsFragment instance,
            UnitSystemController unitSystemController) {
        instance.unitSystemController = unitSystemController;
    }
}
