/*
 * Performs field injection for the duplicates merge fragment with Dagger's MembersInjector. It
 * keeps one Provider per dependency and asks each for a value only when injectMembers runs.
 * injectMembers first fills the four base-fragment fields through AndamanFragment_MembersInjector,
 * then the fragment's own four @Inject fields through the static setters below. Those setters
 * write the protected fields directly, which works because this class is in the fragment's
 * package.
 */
package com.mirovan.android.modules.patients.merge;

import com.mirovan.android.common.ui.AndamanFragment_MembersInjector;
import com.mirovan.android.common.ui.ViewsCreator;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.modules.merge.controller.AmiContainerMergeController;
import com.mirovan.android.showcase.controller.ShowcaseController;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PatientDuplicatesMergeFragment_MembersInjector implements MembersInjector<PatientDuplicatesMergeFragment> {
  /**
   * One provider per injected field, kept so that values are fetched at injection time rather than
   * at construction.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<ShowcaseController> showcaseControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  private final Provider<ViewsCreator> viewsCreatorProvider;

  private final Provider<AmiContainerMergeController> amiContainerMergeControllerProvider;

  private final Provider<AmiContainerCacheController> amiContainerCacheControllerProvider;

  private final Provider<AmiContainerController> amiContainerControllerProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Only stores the providers; none of them is called until injectMembers.
   */
  public PatientDuplicatesMergeFragment_MembersInjector(
      Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider,
      Provider<AmiContainerMergeController> amiContainerMergeControllerProvider,
      Provider<AmiContainerCacheController> amiContainerCacheControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<EventBus> eventBusProvider) {
    this.loggerProvider = loggerProvider;
    this.showcaseControllerProvider = showcaseControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
    this.viewsCreatorProvider = viewsCreatorProvider;
    this.amiContainerMergeControllerProvider = amiContainerMergeControllerProvider;
    this.amiContainerCacheControllerProvider = amiContainerCacheControllerProvider;
    this.amiContainerControllerProvider = amiContainerControllerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Static factory that builds the same injector as the constructor, from the same eight
   * providers.
   */
  public static MembersInjector<PatientDuplicatesMergeFragment> create(
      Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider,
      Provider<AmiContainerMergeController> amiContainerMergeControllerProvider,
      Provider<AmiContainerCacheController> amiContainerCacheControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<EventBus> eventBusProvider) {
    return new PatientDuplicatesMergeFragment_MembersInjector(
        loggerProvider,
        showcaseControllerProvider,
        translationsControllerProvider,
        viewsCreatorProvider,
        amiContainerMergeControllerProvider,
        amiContainerCacheControllerProvider,
        amiContainerControllerProvider,
        eventBusProvider);
  }

  @Override
  public void injectMembers(PatientDuplicatesMergeFragment instance) {
    // The base-class fields (logger, showcase, translations, views creator) are set before the
    // fragment's own controllers and event bus.
    AndamanFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    injectAmiContainerMergeController(instance, amiContainerMergeControllerProvider.get());
    injectAmiContainerCacheController(instance, amiContainerCacheControllerProvider.get());
    injectAmiContainerController(instance, amiContainerControllerProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * Each static setter assigns a single field, so one dependency can be set without the others.
   */
  public static void injectAmiContainerMergeController(PatientDuplicatesMergeFragment instance,
      AmiContainerMergeController amiContainerMergeController) {
    instance.amiContainerMergeController = amiContainerMergeController;
  }

  public static void injectAmiContainerCacheController(PatientDuplicatesMergeFragment instance,
      AmiContainerCacheController amiContainerCacheController) {
    instance.amiContainerCacheController = amiContainerCacheController;
  }

  public static void injectAmiContainerController(PatientDuplicatesMergeFragment instance,
      AmiContainerController amiContainerController) {
    instance.amiContainerController = amiContainerController;
  }

  public static void injectEventBus(PatientDuplicatesMergeFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
