/*
 * Fills the dependency fields of a SurveyDashboardFragment from eleven providers. A caller builds
 * the injector through create, passing one provider per dependency, and then calls injectMembers
 * on each fragment instance. That call asks every provider for a value and writes it into the
 * fragment. Four of the values go through AndamanFragment_MembersInjector. The other seven go
 * through the static setters below, which assign the fields directly, so those fields must be
 * visible from this package.
 */
package com.mirovan.android.modules.patients.encoding;

import com.mirovan.android.common.ui.AndamanFragment_MembersInjector;
import com.mirovan.android.common.ui.ViewsCreator;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.AmiContainerMappingEntryController;
import com.mirovan.android.library.datamodel.controllers.SurveyController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.showcase.controller.ShowcaseController;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SurveyDashboardFragment_MembersInjector implements MembersInjector<SurveyDashboardFragment> {
  /**
   * One provider per injected field. The providers are kept as given and are only queried when
   * injectMembers runs, so get is called on each injection, not at construction.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<ShowcaseController> showcaseControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  private final Provider<ViewsCreator> viewsCreatorProvider;

  private final Provider<AmiContainerController> amiContainerControllerProvider;

  private final Provider<AmiContainerMappingEntryController> amiContainerMappingEntryControllerProvider;

  private final Provider<AmiDictController> amiDictControllerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<GuiDictController> guiDictControllerProvider;

  private final Provider<MarkerController> markerControllerProvider;

  private final Provider<SurveyController> surveyControllerProvider;

  /**
   * Stores the providers in parameter order without any null check, so a null provider only fails
   * later, when injectMembers calls get on it.
   */
  public SurveyDashboardFragment_MembersInjector(Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiContainerMappingEntryController> amiContainerMappingEntryControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider, Provider<EventBus> eventBusProvider,
      Provider<GuiDictController> guiDictControllerProvider,
      Provider<MarkerController> markerControllerProvider,
      Provider<SurveyController> surveyControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.showcaseControllerProvider = showcaseControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
    this.viewsCreatorProvider = viewsCreatorProvider;
    this.amiContainerControllerProvider = amiContainerControllerProvider;
    this.amiContainerMappingEntryControllerProvider = amiContainerMappingEntryControllerProvider;
    this.amiDictControllerProvider = amiDictControllerProvider;
    this.eventBusProvider = eventBusProvider;
    this.guiDictControllerProvider = guiDictControllerProvider;
    this.markerControllerProvider = markerControllerProvider;
    this.surveyControllerProvider = surveyControllerProvider;
  }

  /**
   * Static factory that wraps the constructor and returns the injector typed as
   * MembersInjector<SurveyDashboardFragment>.
   */
  public static MembersInjector<SurveyDashboardFragment> create(Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiContainerMappingEntryController> amiContainerMappingEntryControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider, Provider<EventBus> eventBusProvider,
      Provider<GuiDictController> guiDictControllerProvider,
      Provider<MarkerController> markerControllerProvider,
      Provider<SurveyController> surveyControllerProvider) {
    return new SurveyDashboardFragment_MembersInjector(loggerProvider, showcaseControllerProvider, translationsControllerProvider, viewsCreatorProvider, amiContainerControllerProvider, amiContainerMappingEntryControllerProvider, amiDictControllerProvider, eventBusProvider, guiDictControllerProvider, markerControllerProvider, surveyControllerProvider);
  }

  @Override
  public void injectMembers(SurveyDashboardFragment instance) {
    AndamanFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    // From here on, values go through this class's own setters, which are public and static, so a
    // single field can also be set without a full injection.
    injectAmiContainerController(instance, amiContainerControllerProvider.get());
    injectAmiContainerMappingEntryController(instance, amiContainerMappingEntryControllerProvider.get());
    injectAmiDictController(instance, amiDictControllerProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectGuiDictController(instance, guiDictControllerProvider.get());
    injectMarkerController(instance, markerControllerProvider.get());
    injectSurveyController(instance, surveyControllerProvider.get());
  }

  /**
   * Each static setter writes exactly one field and does nothing else: there is no null check and
   * no copy, so the fragment keeps the exact object passed in.
   */
  public static void injectAmiContainerController(SurveyDashboardFragment instance,
      AmiContainerController amiContainerController) {
    instance.amiContainerController = amiContainerController;
  }

  public static void injectAmiContainerMappingEntryController(SurveyDashboardFragment instance,
      AmiContainerMappingEntryController amiContainerMappingEntryController) {
    instance.amiContainerMappingEntryController = amiContainerMappingEntryController;
  }

  public static void injectAmiDictController(SurveyDashboardFragment instance,
      AmiDictController amiDictController) {
    instance.amiDictController = amiDictController;
  }

  /**
   * The EventBus is stored like the controllers; registering the fragment on it is not done here.
   */
  public static void injectEventBus(SurveyDashboardFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectGuiDictController(SurveyDashboardFragment instance,
      GuiDictController guiDictController) {
    instance.guiDictController = guiDictController;
  }

  public static void injectMarkerController(SurveyDashboardFragment instance,
      MarkerController markerController) {
    instance.markerController = markerController;
  }

  /**
   * This is the last setter called by injectMembers, so the survey controller is the final field
   * set on the fragment.
   */
  public static void injectSurveyController(SurveyDashboardFragment instance,
      SurveyController surveyController) {
    instance.surveyController = surveyController;
  }
}
