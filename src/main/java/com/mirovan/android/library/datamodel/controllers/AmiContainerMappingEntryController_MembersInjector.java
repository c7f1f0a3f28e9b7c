/*
 * Fills the injectable fields of an existing AmiContainerMappingEntryController from seven Dagger
 * providers. injectMembers resolves the EHR service, device controller and preference controller
 * right away with get(). It wraps the other four providers in DoubleCheck.lazy, so those
 * controllers are built only when the instance first calls get() on its Lazy field, and the Lazy
 * then returns that same object. Each static inject method writes one field directly, so those
 * fields must stay visible to this package.
 */
package com.mirovan.android.library.datamodel.controllers;

import com.mirovan.android.library.network.controllers.AndamanEhrService;
import com.mirovan.android.modules.merge.controller.AmiContainerMergeController;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Holds one provider per injected field and applies them all in a single injectMembers call on
 * each instance passed in.
 */
public final class AmiContainerMappingEntryController_MembersInjector
        implements MembersInjector<AmiContainerMappingEntryController> {
    /**
     * Resolved immediately in injectMembers, so the instance receives a ready service object
     * rather than a provider.
     */
    private final Provider<AndamanEhrService> ehrServiceProvider;

    /**
     * Resolved lazily: the instance receives a Lazy, and this provider is called only on the first
     * Lazy.get().
     */
    private final Provider<A7ItemDTOController> a7ItemDTOControllerProvider;

    private final Provider<AmiContainerCacheController> amiContainerCacheControllerProvider;

    /**
     * Referenced by its full name because it belongs to a different package from the
     * AmiContainerController types imported elsewhere in the codebase.
     */
    private final Provider<com.mirovan.android.datamodel.controllers.AmiContainerController> amiContainerControllerProvider;

    private final Provider<AmiContainerMergeController> amiContainerMergeControllerProvider;

    private final Provider<DeviceController> deviceControllerProvider;

    private final Provider<PreferenceController> preferenceControllerProvider;

    /**
     * Only stores the providers; nothing is resolved until injectMembers runs.
     */
    public AmiContainerMappingEntryController_MembersInjector(
            Provider<AndamanEhrService> ehrServiceProvider,
            Provider<A7ItemDTOController> a7ItemDTOControllerProvider,
            Provider<AmiContainerCacheController> amiContainerCacheControllerProvider,
            Provider<com.mirovan.android.datamodel.controllers.AmiContainerController> amiContainerControllerProvider,
            Provider<AmiContainerMergeController> amiContainerMergeControllerProvider,
            Provider<DeviceController> deviceControllerProvider,
            Provider<PreferenceController> preferenceControllerProvider) {
        this.ehrServiceProvider = ehrServiceProvider;
        this.a7ItemDTOControllerProvider = a7ItemDTOControllerProvider;
        this.amiContainerCacheControllerProvider = amiContainerCacheControllerProvider;
        this.amiContainerControllerProvider = amiContainerControllerProvider;
        this.amiContainerMergeControllerProvider = amiContainerMergeControllerProvider;
        this.deviceControllerProvider = deviceControllerProvider;
        this.preferenceControllerProvider = preferenceControllerProvider;
    }

    /**
     * Static entry point that takes the same seven providers, in the same order, as the
     * constructor.
     */
    public static MembersInjector<AmiContainerMappingEntryController> create(
            Provider<AndamanEhrService> ehrServiceProvider,
            Provider<A7ItemDTOController> a7ItemDTOControllerProvider,
            Provider<AmiContainerCacheController> amiContainerCacheControllerProvider,
            Provider<com.mirovan.android.datamodel.controllers.AmiContainerController> amiContainerControllerProvider,
            Provider<AmiContainerMergeController> amiContainerMergeControllerProvider,
            Provider<DeviceController> deviceControllerProvider,
            Provider<PreferenceController> preferenceControllerProvider) {
        return new AmiContainerMappingEntryController_MembersInjector(
                ehrServiceProvider,
                a7ItemDTOControllerProvider,
                amiContainerCacheControllerProvider,
                amiContainerControllerProvider,
                amiContainerMergeControllerProvider,
                deviceControllerProvider,
                preferenceControllerProvider);
    }

    /**
     * Eager and lazy dependencies are mixed here, so a failure to build the EHR service, device
     * controller or preference controller surfaces during injection, while a failure in one of the
     * four lazy controllers surfaces only at its first use.
     */
    @Override
    public void injectMembers(AmiContainerMappingEntryController instance) {
        injectEhrService(instance, ehrServiceProvider.get());
        // DoubleCheck.lazy creates a separate Lazy for each call, so each injected instance caches
        // its own resolved controller.
        injectA7ItemDTOController(
                instance, DoubleCheck.lazy(a7ItemDTOControllerProvider));
        injectAmiContainerCacheController(
                instance, DoubleCheck.lazy(amiContainerCacheControllerProvider));
        injectAmiContainerController(
                instance, DoubleCheck.lazy(amiContainerControllerProvider));
        injectAmiContainerMergeController(
                instance, DoubleCheck.lazy(amiContainerMergeControllerProvider));
        // Fetched from the provider at injection time and stored as a plain reference.
        injectDeviceController(instance, deviceControllerProvider.get());
        injectPreferenceController(instance, preferenceControllerProvider.get());
    }

    /**
     * Static so that a factory can set the field without creating this injector; the six methods
     * below follow the same pattern.
     */
    public static void injectEhrService(
            AmiContainerMappingEntryController instance,
            AndamanEhrService ehrService) {
        instance.ehrService = ehrService;
    }

    /**
     * Stores the Lazy wrapper itself; the instance must call get() to obtain the controller.
     */
    public static void injectA7ItemDTOController(
            AmiContainerMappingEntryController instance,
            Lazy<A7ItemDTOController> a7ItemDTOController) {
        instance.a7ItemDTOController = a7ItemDTOController;
    }

    public static void injectAmiContainerCacheController(
            AmiContainerMappingEntryController instance,
            Lazy<AmiContainerCacheController> amiContainerCacheController) {
        instance.amiContainerCacheController = amiContainerCacheController;
    }

    public static void injectAmiContainerController(
            AmiContainerMappingEntryController instance,
            Lazy<com.mirovan.android.datamodel.controllers.AmiContainerController> amiContainerController) {
        instance.amiContainerController = amiContainerController;
    }

    public static void injectAmiContainerMergeController(
            AmiContainerMappingEntryController instance,
            Lazy<AmiContainerMergeController> amiContainerMergeController) {
        instance.amiContainerMergeController = amiContainerMergeController;
    }

    public static void injectDeviceController(
            AmiContainerMappingEntryController instance,
            DeviceController deviceController) {
        instance.deviceController = deviceController;
    }

    public static void injectPreferenceController(
            AmiContainerMappingEntryController instance,
            PreferenceController preferenceController) {
        instance.preferenceController = preferenceController;
    }
}
