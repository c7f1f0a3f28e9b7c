/*
 * Fills the dependency fields of an AmiBaseFragment from seventeen providers. The constructor, or
 * the static create factory, stores one provider per dependency. Each injectMembers call then asks
 * every provider for a value and hands it to a setter. The first four values go to
 * AndamanFragment_MembersInjector's helpers, and the other thirteen are assigned straight to
 * AmiBaseFragment fields by the static inject methods here. Because those methods are public and
 * static, other code can set a single field without building the whole injector.
 */
package com.mirovan.android.modules.patients.encoding.amibase;

import com.mirovan.android.common.layout.MarkerHelper;
import com.mirovan.android.common.ui.AndamanFragment_MembersInjector;
import com.mirovan.android.common.ui.ViewsCreator;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.datamodel.controllers.AmiContainerLazyCacheController;
import com.mirovan.android.datamodel.controllers.AmiController;
import com.mirovan.android.datamodel.controllers.AmiRefController;
import com.mirovan.android.datamodel.controllers.unit.UnitSystemController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.TimedTrackedEntityController;
import com.mirovan.android.library.datamodel.controllers.TimingController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;
import com.mirovan.android.modules.patients.encoding.EncodingController;
import com.mirovan.android.showcase.controller.ShowcaseController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmiBaseFragment_MembersInjector implements MembersInjector<AmiBaseFragment> {
  /**
   * Each provider is read on every injectMembers call. Whether two fragments get the same instance
   * or fresh ones is decided by the provider's own binding, not here.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<ShowcaseController> showcaseControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  private final Provider<ViewsCreator> viewsCreatorProvider;

  private final Provider<AmiBaseController> amiBaseControllerProvider;

  private final Provider<AmiContainerController> amiContainerControllerProvider;

  private final Provider<AmiController> amiControllerProvider;

  private final Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider;

  private final Provider<AmiDictController> amiDictControllerProvider;

  private final Provider<AmiRefController> amiRefControllerProvider;

  private final Provider<EncodingController> encodingControllerProvider;

  private final Provider<MarkerController> markerControllerProvider;

  private final Provider<MarkerHelper> markerHelperProvider;

  private final Provider<TamiController> tamiControllerProvider;

  private final Provider<TimedTrackedEntityController> timedTrackedEntityControllerProvider;

  private final Provider<TimingController> timingControllerProvider;

  private final Provider<UnitSystemController> unitSystemControllerProvider;

  /**
   * Parameter order must match the field list. Each parameter has its own type argument, so
   * swapping two of them is a compile error rather than a silent mix-up.
   */
  public AmiBaseFragment_MembersInjector(Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiController> amiControllerProvider,
      Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<AmiRefController> amiRefControllerProvider,
      Provider<EncodingController> encodingControllerProvider,
      Provider<MarkerController> markerControllerProvider,
      Provider<MarkerHelper> markerHelperProvider,
      Provider<TamiController> tamiControllerProvider,
      Provider<TimedTrackedEntityController> timedTrackedEntityControllerProvider,
      Provider<TimingController> timingControllerProvider,
      Provider<UnitSystemController> unitSystemControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.showcaseControllerProvider = showcaseControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
    this.viewsCreatorProvider = viewsCreatorProvider;
    this.amiBaseControllerProvider = amiBaseControllerProvider;
    this.amiContainerControllerProvider = amiContainerControllerProvider;
    this.amiControllerProvider = amiControllerProvider;
    this.amiContainerLazyCacheControllerProvider = amiContainerLazyCacheControllerProvider;
    this.amiDictControllerProvider = amiDictControllerProvider;
    this.amiRefControllerProvider = amiRefControllerProvider;
    this.encodingControllerProvider = encodingControllerProvider;
    this.markerControllerProvider = markerControllerProvider;
    this.markerHelperProvider = markerHelperProvider;
    this.tamiControllerProvider = tamiControllerProvider;
    this.timedTrackedEntityControllerProvider = timedTrackedEntityControllerProvider;
    this.timingControllerProvider = timingControllerProvider;
    this.unitSystemControllerProvider = unitSystemControllerProvider;
  }

  /**
   * Only forwards to the constructor; it adds no caching or checks, so each call gives a new
   * injector around the same providers.
   */
  public static MembersInjector<AmiBaseFragment> create(Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiController> amiControllerProvider,
      Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<AmiRefController> amiRefControllerProvider,
      Provider<EncodingController> encodingControllerProvider,
      Provider<MarkerController> markerControllerProvider, Provider<MarkerHelper> markerHelperProvider,
      Provider<TamiController> tamiControllerProvider,
      Provider<TimedTrackedEntityController> timedTrackedEntityControllerProvider,
      Provider<TimingController> timingControllerProvider,
      Provider<UnitSystemController> unitSystemControllerProvider) {
    return new AmiBaseFragment_MembersInjector(loggerProvider, showcaseControllerProvider, translationsControllerProvider, viewsCreatorProvider, amiBaseControllerProvider, amiContainerControllerProvider, amiControllerProvider, amiContainerLazyCacheControllerProvider, amiDictControllerProvider, amiRefControllerProvider, encodingControllerProvider, markerControllerProvider, markerHelperProvider, tamiControllerProvider, timedTrackedEntityControllerProvider, timingControllerProvider, unitSystemControllerProvider);
  }

  /**
   * Runs all seventeen assignments in one pass. None of them reads a field set by another, so
   * their order doesn't change the result.
   */
  @Override
  public void injectMembers(AmiBaseFragment instance) {
    // These four fields are set through AndamanFragment_MembersInjector's helpers rather than by
    // this class, so changes to how they are stored belong there.
    AndamanFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    // From here each value is written directly into an AmiBaseFragment field, which therefore must
    // stay visible within this package.
    injectAmiBaseController(instance, amiBaseControllerProvider.get());
    injectAmiContainerController(instance, amiContainerControllerProvider.get());
    injectAmiController(instance, amiControllerProvider.get());
    injectAmiContainerLazyCacheController(instance, amiContainerLazyCacheControllerProvider.get());
    injectAmiDictController(instance, amiDictControllerProvider.get());
    injectAmiRefController(instance, amiRefControllerProvider.get());
    injectEncodingController(instance, encodingControllerProvider.get());
    injectMarkerController(instance, markerControllerProvider.get());
    injectMarkerHelper(instance, markerHelperProvider.get());
    injectTamiController(instance, tamiControllerProvider.get());
    injectTimedTrackedEntityController(instance, timedTrackedEntityControllerProvider.get());
    injectTimingController(instance, timingControllerProvider.get());
    injectUnitSystemController(instance, unitSystemControllerProvider.get());
  }

  /**
   * Plain assignment with no null check: if the provider yields null, the field is left null, and
   * an earlier value is overwritten.
   */
  public static void injectAmiBaseController(AmiBaseFragment instance,
      AmiBaseController amiBaseController) {
    instance.amiBaseController = amiBaseController;
  }

  public static void injectAmiContainerController(AmiBaseFragment instance,
      AmiContainerController amiContainerController) {
    instance.amiContainerController = amiContainerController;
  }

  /**
   * Like its siblings, it can be called on its own, for example to replace one controller in a
   * fragment built by hand.
   */
  public static void injectAmiController(AmiBaseFragment instance, AmiController amiController) {
    instance.amiController = amiController;
  }

  /**
   * Stores the controller whose name marks it as a lazy cache; this method only assigns it and
   * triggers no loading itself.
   */
  public static void injectAmiContainerLazyCacheController(AmiBaseFragment instance,
      AmiContainerLazyCacheController amiContainerLazyCacheController) {
    instance.amiContainerLazyCacheController = amiContainerLazyCacheController;
  }

  public static void injectAmiDictController(AmiBaseFragment instance,
      AmiDictController amiDictController) {
    instance.amiDictController = amiDictController;
  }

  public static void injectAmiRefController(AmiBaseFragment instance,
      AmiRefController amiRefController) {
    instance.amiRefController = amiRefController;
  }

  /**
   * Sets the fragment's EncodingController, the only dependency here drawn from the encoding
   * package itself.
   */
  public static void injectEncodingController(AmiBaseFragment instance,
      EncodingController encodingController) {
    instance.encodingController = encodingController;
  }

  public static void injectMarkerController(AmiBaseFragment instance,
      MarkerController markerController) {
    instance.markerController = markerController;
  }

  /**
   * MarkerHelper sits beside MarkerController on the fragment; both are assigned independently,
   * and no link between them is made here.
   */
  public static void injectMarkerHelper(AmiBaseFragment instance, MarkerHelper markerHelper) {
    instance.markerHelper = markerHelper;
  }

  public static void injectTamiController(AmiBaseFragment instance,
      TamiController tamiController) {
    instance.tamiController = tamiController;
  }

  public static void injectTimedTrackedEntityController(AmiBaseFragment instance,
      TimedTrackedEntityController timedTrackedEntityController) {
    // Sets the TimedTrackedEntityController field; injectTimingController below sets the separate
    // TimingController field.
    instance.timedTrackedEntityController = timedTrackedEntityController;
  }

  public static void injectTimingController(AmiBaseFragment instance,
      TimingController timingController) {
    instance.timingController = timingController;
  }

  /**
   * The last assignment in injectMembers; adding a new dependency means a field, a constructor and
   * create parameter, a line in injectMembers and a method like this one.
   */
  public static void injectUnitSystemController(AmiBaseFragment instance,
      UnitSystemController unitSystemController) {
    instance.unitSystemController = unitSystemController;
  }
}
