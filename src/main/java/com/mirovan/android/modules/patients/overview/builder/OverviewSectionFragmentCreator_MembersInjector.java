/*
 * Fills the injected fields of OverviewSectionFragmentCreator using Dagger's MembersInjector
 * contract. It holds one Provider per dependency, supplied through the constructor or the static
 * create factory. injectMembers asks each provider for a value and passes it to a static inject
 * method, which writes the matching protected field directly. The static methods also work on
 * their own to set a single field.
 */
package com.mirovan.android.modules.patients.overview.builder;

import com.mirovan.android.common.ui.AmiLayoutItemFactory;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.datamodel.controllers.AmiContainerLazyCacheController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.CodeableConceptController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * One injectMembers call sets every injected field of the given creator instance.
 */
public final class OverviewSectionFragmentCreator_MembersInjector
        implements MembersInjector<OverviewSectionFragmentCreator> {
    /**
     * One provider per injected field. Each injectMembers call asks every provider anew, and
     * whether that returns a shared or a new instance depends on the provider's binding.
     */
    private final Provider<AmiBaseController> amiBaseControllerProvider;

    private final Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider;

    private final Provider<AmiContainerController> amiContainerControllerProvider;

    private final Provider<AmiDictController> amiDictControllerProvider;

    private final Provider<AmiLayoutItemFactory> amiLayoutItemFactoryProvider;

    private final Provider<CodeableConceptController> codeableConceptControllerProvider;

    private final Provider<GuiDictController> guiDictControllerProvider;

    private final Provider<Logger> loggerProvider;

    private final Provider<PreferenceController> preferenceControllerProvider;

    private final Provider<TamiController> tamiControllerProvider;

    private final Provider<TranslationsController> translationsControllerProvider;

    /**
     * Stores the eleven providers as given, in the same order as the fields; no value is fetched
     * until injectMembers runs.
     */
    public OverviewSectionFragmentCreator_MembersInjector(Provider<AmiBaseController> amiBaseControllerProvider,
            Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider,
            Provider<AmiContainerController> amiContainerControllerProvider,
            Provider<AmiDictController> amiDictControllerProvider,
            Provider<AmiLayoutItemFactory> amiLayoutItemFactoryProvider,
            Provider<CodeableConceptController> codeableConceptControllerProvider,
            Provider<GuiDictController> guiDictControllerProvider, Provider<Logger> loggerProvider,
            Provider<PreferenceController> preferenceControllerProvider,
            Provider<TamiController> tamiControllerProvider,
            Provider<TranslationsController> translationsControllerProvider) {
        this.amiBaseControllerProvider = amiBaseControllerProvider;
        this.amiContainerLazyCacheControllerProvider = amiContainerLazyCacheControllerProvider;
        this.amiContainerControllerProvider = amiContainerControllerProvider;
        this.amiDictControllerProvider = amiDictControllerProvider;
        this.amiLayoutItemFactoryProvider = amiLayoutItemFactoryProvider;
        this.codeableConceptControllerProvider = codeableConceptControllerProvider;
        this.guiDictControllerProvider = guiDictControllerProvider;
        this.loggerProvider = loggerProvider;
        this.preferenceControllerProvider = preferenceControllerProvider;
        this.tamiControllerProvider = tamiControllerProvider;
        this.translationsControllerProvider = translationsControllerProvider;
    }

    /**
     * Static factory that passes its arguments straight to the constructor in the same order.
     */
    public static MembersInjector<OverviewSectionFragmentCreator> create(
            Provider<AmiBaseController> amiBaseControllerProvider,
            Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider,
            Provider<AmiContainerController> amiContainerControllerProvider,
            Provider<AmiDictController> amiDictControllerProvider,
            Provider<AmiLayoutItemFactory> amiLayoutItemFactoryProvider,
            Provider<CodeableConceptController> codeableConceptControllerProvider,
            Provider<GuiDictController> guiDictControllerProvider, Provider<Logger> loggerProvider,
            Provider<PreferenceController> preferenceControllerProvider,
            Provider<TamiController> tamiControllerProvider,
            Provider<TranslationsController> translationsControllerProvider) {
        return new OverviewSectionFragmentCreator_MembersInjector(amiBaseControllerProvider,
                amiContainerLazyCacheControllerProvider, amiContainerControllerProvider,
                amiDictControllerProvider, amiLayoutItemFactoryProvider,
                codeableConceptControllerProvider, guiDictControllerProvider, loggerProvider,
                preferenceControllerProvider, tamiControllerProvider,
                translationsControllerProvider);
    }

    /**
     * Sets all eleven fields in field declaration order, calling get on each provider once per
     * call. Existing values are overwritten. With a null instance the first assignment throws
     * NullPointerException, after the first provider has already been asked for a value.
     */
    @Override
    public void injectMembers(OverviewSectionFragmentCreator instance) {
        injectAmiBaseController(instance, amiBaseControllerProvider.get());
        injectAmiContainerLazyCacheController(instance, amiContainerLazyCacheControllerProvider.get());
        injectAmiContainerController(instance, amiContainerControllerProvider.get());
        injectAmiDictController(instance, amiDictControllerProvider.get());
        injectAmiLayoutItemFactory(instance, amiLayoutItemFactoryProvider.get());
        injectCodeableConceptController(instance, codeableConceptControllerProvider.get());
        injectGuiDictController(instance, guiDictControllerProvider.get());
        injectLogger(instance, loggerProvider.get());
        injectPreferenceController(instance, preferenceControllerProvider.get());
        injectTamiController(instance, tamiControllerProvider.get());
        injectTranslationsController(instance, translationsControllerProvider.get());
    }

    /**
     * Each static inject method writes one field straight into the instance; this works because
     * the fields are protected and this class shares the creator's package.
     */
    public static void injectAmiBaseController(OverviewSectionFragmentCreator instance,
            AmiBaseController amiBaseController) {
        instance.amiBaseController = amiBaseController;
    }

    public static void injectAmiContainerLazyCacheController(
            OverviewSectionFragmentCreator instance,
            AmiContainerLazyCacheController amiContainerLazyCacheController) {
        instance.amiContainerLazyCacheController = amiContainerLazyCacheController;
    }

    public static void injectAmiContainerController(OverviewSectionFragmentCreator instance,
            AmiContainerController amiContainerController) {
        instance.amiContainerController = amiContainerController;
    }

    public static void injectAmiDictController(OverviewSectionFragmentCreator instance,
            AmiDictController amiDictController) {
        // Supplies the tami lookups the creator uses: by id, by tag within a family, and for the
        // catch-all section.
        instance.amiDictController = amiDictController;
    }

    public static void injectAmiLayoutItemFactory(OverviewSectionFragmentCreator instance,
            AmiLayoutItemFactory amiLayoutItemFactory) {
        instance.amiLayoutItemFactory = amiLayoutItemFactory;
    }

    public static void injectCodeableConceptController(OverviewSectionFragmentCreator instance,
            CodeableConceptController codeableConceptController) {
        instance.codeableConceptController = codeableConceptController;
    }

    public static void injectGuiDictController(OverviewSectionFragmentCreator instance,
            GuiDictController guiDictController) {
        // Supplies the ordered subsections and elements the creator walks for each section.
        instance.guiDictController = guiDictController;
    }

    /**
     * The logger set here is the one the creator passes to its comparator and insertion sorter
     * when ordering amis.
     */
    public static void injectLogger(OverviewSectionFragmentCreator instance, Logger logger) {
        instance.logger = logger;
    }

    public static void injectPreferenceController(OverviewSectionFragmentCreator instance,
            PreferenceController preferenceController) {
        // The preference controller set here supplies the limit on multi entries that is read
        // while populating a multi tami.
        instance.preferenceController = preferenceController;
    }

    public static void injectTamiController(OverviewSectionFragmentCreator instance,
            TamiController tamiController) {
        instance.tamiController = tamiController;
    }

    public static void injectTranslationsController(OverviewSectionFragmentCreator instance,
            TranslationsController translationsController) {
        // Last field written by injectMembers; after it, the creator has every dependency it uses,
        // including the one that translates section header ids.
        instance.translationsController = translationsController;
    }
}
