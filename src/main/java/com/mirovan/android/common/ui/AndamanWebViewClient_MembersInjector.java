/*
 * Fills the five dependency fields of an AndamanWebViewClient after the object exists. Providers
 * come in through the constructor or the create factory. injectMembers asks each provider for one
 * value and hands it to the matching static inject method, which assigns the field directly. The
 * static methods can also be called alone to set a single field without touching the others.
 */
package com.mirovan.android.common.ui;

import com.mirovan.android.common.StoreController;
import com.mirovan.android.config.dagger.module.Certificater;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.pdf.PdfController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AndamanWebViewClient_MembersInjector implements MembersInjector<AndamanWebViewClient> {
    /**
     * Providers are held instead of values so each injectMembers call asks for a value at that
     * moment; whether get returns a new or shared instance depends on how the provider was bound.
     */
    private final Provider<Certificater> certificaterProvider;
    private final Provider<Logger> loggerProvider;
    private final Provider<PdfController> pdfControllerProvider;
    private final Provider<StoreController> storeControllerProvider;
    private final Provider<TranslationsController> translationsControllerProvider;

    public AndamanWebViewClient_MembersInjector(Provider<Certificater> certificaterProvider, Provider<Logger> loggerProvider, Provider<PdfController> pdfControllerProvider, Provider<StoreController> storeControllerProvider, Provider<TranslationsController> translationsControllerProvider) {
        this.certificaterProvider = certificaterProvider;
        this.loggerProvider = loggerProvider;
        this.pdfControllerProvider = pdfControllerProvider;
        this.storeControllerProvider = storeControllerProvider;
        this.translationsControllerProvider = translationsControllerProvider;
    }

    /**
     * Static factory equivalent to the constructor, taking the providers in the same order.
     */
    public static MembersInjector<AndamanWebViewClient> create(Provider<Certificater> certificaterProvider, Provider<Logger> loggerProvider, Provider<PdfController> pdfControllerProvider, Provider<StoreController> storeControllerProvider, Provider<TranslationsController> translationsControllerProvider) {
        return new AndamanWebViewClient_MembersInjector(certificaterProvider, loggerProvider, pdfControllerProvider, storeControllerProvider, translationsControllerProvider);
    }

    @Override
    public void injectMembers(AndamanWebViewClient instance) {
        // Fields are set in a fixed order: certificater, logger, pdfController, storeController,
        // translationsController. Each get runs just before its assignment, so if one provider
        // throws, the fields before it are already set and the later ones keep their previous
        // values.
        injectCertificater(instance, this.certificaterProvider.get());
        injectLogger(instance, this.loggerProvider.get());
        injectPdfController(instance, this.pdfControllerProvider.get());
        injectStoreController(instance, this.storeControllerProvider.get());
        injectTranslationsController(instance, this.translationsControllerProvider.get());
    }

    public static void injectCertificater(AndamanWebViewClient instance, Certificater certificater) {
        // Writes the field with no null check, so a null from a provider is stored as is; the
        // field must be reachable from this package for the assignment to compile.
        instance.certificater = certificater;
    }

    public static void injectLogger(AndamanWebViewClient instance, Logger logger) {
        instance.logger = logger;
    }

    public static void injectPdfController(AndamanWebViewClient instance, PdfController pdfController) {
        instance.pdfController = pdfController;
    }

    public static void injectStoreController(AndamanWebViewClient instance, StoreController storeController) {
        instance.storeController = storeController;
    }

    public static void injectTranslationsController(AndamanWebViewClient instance, TranslationsController translationsController) {
        instance.translationsController = translationsController;
    }
}
