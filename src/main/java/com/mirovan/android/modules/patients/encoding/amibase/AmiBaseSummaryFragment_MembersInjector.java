/*
 * Fills the dependency fields of an AmiBaseSummaryFragment from twelve providers stored at
 * construction. On each injectMembers call it takes one value from every provider. The logger,
 * showcase, translations and views-creator values go through AndamanFragment_MembersInjector. The
 * remaining eight go through this class's static setters, each of which assigns one field on the
 * fragment. Compared with the short-detail injector beside it, it uses a single
 * TranslationsController and no qualifier or container controllers, and adds AmiRefController and
 * MarkerHelper.
 */
package com.mirovan.android.modules.patients.encoding.amibase;

import com.mirovan.android.common.layout.MarkerHelper;
import com.mirovan.android.common.ui.AndamanFragment_MembersInjector;
import com.mirovan.android.common.ui.ViewsCreator;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiController;
import com.mirovan.android.datamodel.controllers.AmiRefController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;
import com.mirovan.android.modules.patients.encoding.EncodingController;
import com.mirovan.android.showcase.controller.ShowcaseController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmiBaseSummaryFragment_MembersInjector implements MembersInjector<AmiBaseSummaryFragment> {
  /**
   * The first four providers serve the fields set through AndamanFragment_MembersInjector; the
   * rest serve this class's own setters.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<ShowcaseController> showcaseControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  private final Provider<ViewsCreator> viewsCreatorProvider;

  private final Provider<AmiBaseController> amiBaseControllerProvider;

  /**
   * This AmiController is the datamodel.controllers class imported above. It is the same class
   * that the short-detail injector stores as oldAmiController.
   */
  private final Provider<AmiController> amiControllerProvider;

  private final Provider<AmiDictController> amiDictControllerProvider;

  private final Provider<AmiRefController> amiRefControllerProvider;

  private final Provider<EncodingController> encodingControllerProvider;

  private final Provider<MarkerController> markerControllerProvider;

  private final Provider<MarkerHelper> markerHelperProvider;

  private final Provider<TamiController> tamiControllerProvider;

  /**
   * Only stores the providers, so nothing is fetched until injectMembers runs. The parameter order
   * must stay the same as in create.
   */
  public AmiBaseSummaryFragment_MembersInjector(Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiController> amiControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<AmiRefController> amiRefControllerProvider,
      Provider<EncodingController> encodingControllerProvider,
      Provider<MarkerController> markerControllerProvider,
      Provider<MarkerHelper> markerHelperProvider,
      Provider<TamiController> tamiControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.showcaseControllerProvider = showcaseControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
    this.viewsCreatorProvider = viewsCreatorProvider;
    this.amiBaseControllerProvider = amiBaseControllerProvider;
    this.amiControllerProvider = amiControllerProvider;
    this.amiDictControllerProvider = amiDictControllerProvider;
    this.amiRefControllerProvider = amiRefControllerProvider;
    this.encodingControllerProvider = encodingControllerProvider;
    this.markerControllerProvider = markerControllerProvider;
    this.markerHelperProvider = markerHelperProvider;
    this.tamiControllerProvider = tamiControllerProvider;
  }

  /**
   * Forwards its twelve providers, in the same order, to the constructor and returns the result as
   * a MembersInjector.
   */
  public static MembersInjector<AmiBaseSummaryFragment> create(
      Provider<Logger> loggerProvider, Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiController> amiControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<AmiRefController> amiRefControllerProvider,
      Provider<EncodingController> encodingControllerProvider,
      Provider<MarkerController> markerControllerProvider,
      Provider<MarkerHelper> markerHelperProvider,
      Provider<TamiController> tamiControllerProvider) {
    return new AmiBaseSummaryFragment_MembersInjector(loggerProvider, showcaseControllerProvider, translationsControllerProvider, viewsCreatorProvider, amiBaseControllerProvider, amiControllerProvider, amiDictControllerProvider, amiRefControllerProvider, encodingControllerProvider, markerControllerProvider, markerHelperProvider, tamiControllerProvider);
  }

  /**
   * Calls get on each provider once per injection, in the order written. If one throws, the later
   * fields keep whatever they held before.
   */
  @Override
  public void injectMembers(AmiBaseSummaryFragment instance) {
    // The fields set through AndamanFragment_MembersInjector's static helpers are filled before
    // this fragment's own fields.
    AndamanFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    injectAmiBaseController(instance, amiBaseControllerProvider.get());
    injectAmiController(instance, amiControllerProvider.get());
    injectAmiDictController(instance, amiDictControllerProvider.get());
    injectAmiRefController(instance, amiRefControllerProvider.get());
    injectEncodingController(instance, encodingControllerProvider.get());
    injectMarkerController(instance, markerControllerProvider.get());
    injectMarkerHelper(instance, markerHelperProvider.get());
    injectTamiController(instance, tamiControllerProvider.get());
  }

  /**
   * The setters below write straight to the fragment's fields with no checks, so a null value just
   * leaves that field null.
   */
  public static void injectAmiBaseController(AmiBaseSummaryFragment instance,
      AmiBaseController amiBaseController) {
    instance.amiBaseController = amiBaseController;
  }

  public static void injectAmiController(AmiBaseSummaryFragment instance,
      AmiController amiController) {
    instance.amiController = amiController;
  }

  public static void injectAmiDictController(AmiBaseSummaryFragment instance,
      AmiDictController amiDictController) {
    instance.amiDictController = amiDictController;
  }

  public static void injectAmiRefController(AmiBaseSummaryFragment instance,
      AmiRefController amiRefController) {
    instance.amiRefController = amiRefController;
  }

  public static void injectEncodingController(AmiBaseSummaryFragment instance,
      EncodingController encodingController) {
    instance.encodingController = encodingController;
  }

  public static void injectMarkerController(AmiBaseSummaryFragment instance,
      MarkerController markerController) {
    instance.markerController = markerController;
  }

  public static void injectMarkerHelper(AmiBaseSummaryFragment instance, MarkerHelper markerHelper) {
    instance.markerHelper = markerHelper;
  }

  public static void injectTamiController(AmiBaseSummaryFragment instance,
      TamiController tamiController) {
    instance.tamiController = tamiController;
  }
}
