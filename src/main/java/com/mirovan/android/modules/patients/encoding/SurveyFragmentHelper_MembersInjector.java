/*
 * Fills the injectable fields of a SurveyFragmentHelper from eleven providers held by this
 * injector. The constructor and create only store the providers, and nothing is resolved until
 * injectMembers runs. That call pulls one object from each provider and passes it to the matching
 * static setter. The static setters can also be called on their own to set a single field, and
 * each one assigns its argument to the field of the same name.
 */
package com.mirovan.android.modules.patients.encoding;

import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiController;
import com.mirovan.android.datamodel.controllers.AmiRefController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.controllers.SurveyController;
import com.mirovan.android.library.datamodel.controllers.dict.FilterController;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SurveyFragmentHelper_MembersInjector implements MembersInjector<SurveyFragmentHelper> {
  /**
   * Providers are kept instead of their objects, so each injection asks for values at that moment
   * rather than when the injector is built.
   */
  private final Provider<AmiBaseController> amiBaseControllerProvider;

  private final Provider<AmiController> amiControllerProvider;

  private final Provider<AmiDictController> amiDictControllerProvider;

  private final Provider<AmiRefController> amiRefControllerProvider;

  private final Provider<EncodingController> encodingControllerProvider;

  private final Provider<FilterController> filterControllerProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<MarkerController> markerControllerProvider;

  private final Provider<RegistrarController> registrarControllerProvider;

  private final Provider<SurveyController> surveyControllerProvider;

  private final Provider<TamiController> tamiControllerProvider;

  /**
   * Each parameter has a distinct type, so a provider passed in the wrong position fails to
   * compile instead of filling the wrong field.
   */
  public SurveyFragmentHelper_MembersInjector(Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiController> amiControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<AmiRefController> amiRefControllerProvider,
      Provider<EncodingController> encodingControllerProvider,
      Provider<FilterController> filterControllerProvider, Provider<Logger> loggerProvider,
      Provider<MarkerController> markerControllerProvider,
      Provider<RegistrarController> registrarControllerProvider,
      Provider<SurveyController> surveyControllerProvider,
      Provider<TamiController> tamiControllerProvider) {
    this.amiBaseControllerProvider = amiBaseControllerProvider;
    this.amiControllerProvider = amiControllerProvider;
    this.amiDictControllerProvider = amiDictControllerProvider;
    this.amiRefControllerProvider = amiRefControllerProvider;
    this.encodingControllerProvider = encodingControllerProvider;
    this.filterControllerProvider = filterControllerProvider;
    this.loggerProvider = loggerProvider;
    this.markerControllerProvider = markerControllerProvider;
    this.registrarControllerProvider = registrarControllerProvider;
    this.surveyControllerProvider = surveyControllerProvider;
    this.tamiControllerProvider = tamiControllerProvider;
  }

  /**
   * Static factory that returns the injector as its MembersInjector interface. It performs no
   * checks, so a null provider surfaces as an exception only when injectMembers calls get on it.
   */
  public static MembersInjector<SurveyFragmentHelper> create(
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiController> amiControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<AmiRefController> amiRefControllerProvider,
      Provider<EncodingController> encodingControllerProvider,
      Provider<FilterController> filterControllerProvider, Provider<Logger> loggerProvider,
      Provider<MarkerController> markerControllerProvider,
      Provider<RegistrarController> registrarControllerProvider,
      Provider<SurveyController> surveyControllerProvider,
      Provider<TamiController> tamiControllerProvider) {
    return new SurveyFragmentHelper_MembersInjector(amiBaseControllerProvider, amiControllerProvider, amiDictControllerProvider, amiRefControllerProvider, encodingControllerProvider, filterControllerProvider, loggerProvider, markerControllerProvider, registrarControllerProvider, surveyControllerProvider, tamiControllerProvider);
  }

  @Override
  public void injectMembers(SurveyFragmentHelper instance) {
    // Each get call is made afresh for every injection, and whether it yields a new or shared
    // object depends on the provider's binding scope, not on this class. Fields are set in a fixed
    // sequence, so if one provider throws, the fields before it stay set and the ones after it are
    // left untouched.
    injectAmiBaseController(instance, amiBaseControllerProvider.get());
    injectAmiController(instance, amiControllerProvider.get());
    injectAmiDictController(instance, amiDictControllerProvider.get());
    injectAmiRefController(instance, amiRefControllerProvider.get());
    injectEncodingController(instance, encodingControllerProvider.get());
    injectFilterController(instance, filterControllerProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectMarkerController(instance, markerControllerProvider.get());
    injectRegistrarController(instance, registrarControllerProvider.get());
    injectSurveyController(instance, surveyControllerProvider.get());
    injectTamiController(instance, tamiControllerProvider.get());
  }

  /**
   * The direct assignment requires the target field to be reachable from this package, so that
   * field cannot be private.
   */
  public static void injectAmiBaseController(SurveyFragmentHelper instance,
      AmiBaseController amiBaseController) {
    instance.amiBaseController = amiBaseController;
  }

  public static void injectAmiController(SurveyFragmentHelper instance,
      AmiController amiController) {
    instance.amiController = amiController;
  }

  public static void injectAmiDictController(SurveyFragmentHelper instance,
      AmiDictController amiDictController) {
    instance.amiDictController = amiDictController;
  }

  public static void injectAmiRefController(SurveyFragmentHelper instance,
      AmiRefController amiRefController) {
    instance.amiRefController = amiRefController;
  }

  /**
   * EncodingController has no import, so it resolves to the type of that name in this same
   * package.
   */
  public static void injectEncodingController(SurveyFragmentHelper instance,
      EncodingController encodingController) {
    instance.encodingController = encodingController;
  }

  public static void injectFilterController(SurveyFragmentHelper instance,
      FilterController filterController) {
    instance.filterController = filterController;
  }

  /**
   * The logger is set like the controllers, with no null check, so a null from its provider leaves
   * the field null.
   */
  public static void injectLogger(SurveyFragmentHelper instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectMarkerController(SurveyFragmentHelper instance,
      MarkerController markerController) {
    instance.markerController = markerController;
  }

  public static void injectRegistrarController(SurveyFragmentHelper instance,
      RegistrarController registrarController) {
    instance.registrarController = registrarController;
  }

  public static void injectSurveyController(SurveyFragmentHelper instance,
      SurveyController surveyController) {
    instance.surveyController = surveyController;
  }

  /**
   * This is the last setter in the sequence, so once it returns every injectable field has been
   * written exactly once for this call.
   */
  public static void injectTamiController(SurveyFragmentHelper instance,
      TamiController tamiController) {
    instance.tamiController = tamiController;
  }
}
