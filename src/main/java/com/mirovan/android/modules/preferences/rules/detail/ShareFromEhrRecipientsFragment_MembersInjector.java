/*
 * Puts a fragment's dependencies into its fields and is used as Dagger's MembersInjector for it.
 * It stores one Provider per dependency when it is built. Each call to injectMembers then takes a
 * value from every provider and assigns it. The four base-class fields go through
 * AndamanFragment_MembersInjector first, and the four fields declared on the fragment are set by
 * this class's static helpers, which write the protected fields directly.
 */
package com.mirovan.android.modules.preferences.rules.detail;

import com.mirovan.android.common.ui.AndamanFragment_MembersInjector;
import com.mirovan.android.common.ui.ViewsCreator;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.AndamanUserController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.network.controllers.AndamanContextService;
import com.mirovan.android.showcase.controller.ShowcaseController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareFromEhrRecipientsFragment_MembersInjector
        implements MembersInjector<ShareFromEhrRecipientsFragment> {
	private final Provider<Logger> loggerProvider;
	private final Provider<ShowcaseController> showcaseControllerProvider;
	private final Provider<TranslationsController> translationsControllerProvider;
	private final Provider<ViewsCreator> viewsCreatorProvider;
	private final Provider<AmiContainerCacheController> amiContainerCacheControllerProvider;
	private final Provider<AmiContainerController> amiContainerControllerProvider;
	private final Provider<AndamanContextService> contextServiceProvider;
	private final Provider<AndamanUserController> andamanUserControllerProvider;

	/**
	 * Only stores the providers; no get() is called here, so dependencies are resolved only when
	 * injectMembers runs.
	 */
	public ShareFromEhrRecipientsFragment_MembersInjector(
			Provider<Logger> loggerProvider,
			Provider<ShowcaseController> showcaseControllerProvider,
			Provider<TranslationsController> translationsControllerProvider,
			Provider<ViewsCreator> viewsCreatorProvider,
			Provider<AmiContainerCacheController> amiContainerCacheControllerProvider,
			Provider<AmiContainerController> amiContainerControllerProvider,
			Provider<AndamanContextService> contextServiceProvider,
			Provider<AndamanUserController> andamanUserControllerProvider) {
		this.loggerProvider = loggerProvider;
		this.showcaseControllerProvider = showcaseControllerProvider;
		this.translationsControllerProvider = translationsControllerProvider;
		this.viewsCreatorProvider = viewsCreatorProvider;
		this.amiContainerCacheControllerProvider = amiContainerCacheControllerProvider;
		this.amiContainerControllerProvider = amiContainerControllerProvider;
		this.contextServiceProvider = contextServiceProvider;
		this.andamanUserControllerProvider = andamanUserControllerProvider;
	}

	/**
	 * Static factory that takes its arguments in the same order as the constructor, so callers
	 * never use new directly.
	 */
	public static MembersInjector<ShareFromEhrRecipientsFragment> create(
			Provider<Logger> loggerProvider,
			Provider<ShowcaseController> showcaseControllerProvider,
			Provider<TranslationsController> translationsControllerProvider,
			Provider<ViewsCreator> viewsCreatorProvider,
			Provider<AmiContainerCacheController> amiContainerCacheControllerProvider,
			Provider<AmiContainerController> amiContainerControllerProvider,
			Provider<AndamanContextService> contextServiceProvider,
			Provider<AndamanUserController> andamanUserControllerProvider) {
		return new ShareFromEhrRecipientsFragment_MembersInjector(loggerProvider, showcaseControllerProvider,
				translationsControllerProvider, viewsCreatorProvider, amiContainerCacheControllerProvider,
				amiContainerControllerProvider, contextServiceProvider, andamanUserControllerProvider);
	}

	@Override
	public void injectMembers(ShareFromEhrRecipientsFragment instance) {
		// Every call pulls a fresh value from each provider; whether that value is a shared
		// instance depends on how the provider is scoped.
		AndamanFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
		AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
		AndamanFragment_MembersInjector.injectTranslationsController(instance,
				translationsControllerProvider.get());
		AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
		// The fragment's own fields are set after the inherited ones, in the order the providers
		// were given.
		injectAmiContainerCacheController(instance, amiContainerCacheControllerProvider.get());
		injectAmiContainerController(instance, amiContainerControllerProvider.get());
		injectContextService(instance, contextServiceProvider.get());
		injectAndamanUserController(instance, andamanUserControllerProvider.get());
	}

	/**
	 * Static so that a single field can be set without building a full injector.
	 */
	public static void injectAmiContainerCacheController(ShareFromEhrRecipientsFragment instance,
			AmiContainerCacheController amiContainerCacheController) {
		instance.amiContainerCacheController = amiContainerCacheController;
	}

	public static void injectAmiContainerController(ShareFromEhrRecipientsFragment instance,
			AmiContainerController amiContainerController) {
		instance.amiContainerController = amiContainerController;
	}

	public static void injectContextService(ShareFromEhrRecipientsFragment instance,
			AndamanContextService contextService) {
		instance.contextService = contextService;
	}

	public static void injectAndamanUserController(ShareFromEhrRecipientsFragment instance,
			AndamanUserController andamanUserController) {
		instance.andamanUserController = andamanUserController;
	}
}
