/*
 * Supplies ZendeskController instances through Dagger's Factory interface: it holds one Provider
 * per constructor dependency and, on each get, takes a value from each and builds the controller
 * through newInstance. create builds the factory from providers, and newInstance builds a
 * controller from dependencies already at hand. Nothing is cached here; each get returns a new
 * controller.
 */
package com.mirovan.android.common;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.AndamanUserController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZendeskController_Factory implements Factory<ZendeskController> {
	/**
	 * Providers are only stored; their values are read lazily, inside get.
	 */
	private final Provider<AmiContainerCacheController> amiContainerCacheControllerProvider;
	private final Provider<AndamanUserController> andamanUserControllerProvider;
	private final Provider<Logger> loggerProvider;
	private final Provider<RegistrarController> registrarControllerProvider;

	private final Provider<TranslationsController> translationsControllerProvider;

	public ZendeskController_Factory(Provider<AmiContainerCacheController> amiContainerCacheControllerProvider, Provider<AndamanUserController> andamanUserControllerProvider, Provider<Logger> loggerProvider, Provider<RegistrarController> registrarControllerProvider, Provider<TranslationsController> translationsControllerProvider) {
		this.amiContainerCacheControllerProvider = amiContainerCacheControllerProvider;
		this.andamanUserControllerProvider = andamanUserControllerProvider;
		this.loggerProvider = loggerProvider;
		this.registrarControllerProvider = registrarControllerProvider;
		this.translationsControllerProvider = translationsControllerProvider;
	}

	@Override
	public ZendeskController get() {
		// Arguments follow the ZendeskController constructor order; all five have distinct types,
		// so a swapped pair would not compile.
		return newInstance(amiContainerCacheControllerProvider.get(), andamanUserControllerProvider.get(), loggerProvider.get(), registrarControllerProvider.get(), translationsControllerProvider.get());
	}

	public static ZendeskController_Factory create(Provider<AmiContainerCacheController> amiContainerCacheControllerProvider, Provider<AndamanUserController> andamanUserControllerProvider, Provider<Logger> loggerProvider, Provider<RegistrarController> registrarControllerProvider, Provider<TranslationsController> translationsControllerProvider) {
		return new ZendeskController_Factory(amiContainerCacheControllerProvider, andamanUserControllerProvider, loggerProvider, registrarControllerProvider, translationsControllerProvider);
	}

	/**
	 * Calls the constructor directly, so callers can build a controller without any providers.
	 */
	public static ZendeskController newInstance(AmiContainerCacheController amiContainerCacheController, AndamanUserController andamanUserController, Logger logger, RegistrarController registrarController, TranslationsController translationsController) {
		return new ZendeskController(amiContainerCacheController, andamanUserController, logger, registrarController, translationsController);
	}
}
